/*
 * Builds an annotation-driven Spring context over this package with component scanning, AspectJ
 * proxies and scheduling. It then passes each command-line argument through the SystemService bean
 * and prints each returned value on its own line.
 */
package org.jeecgframework.web;

import org.jeecgframework.web.system.service.SystemService;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动类：建立 Spring 容器（授权切面与定时校验），把每个命令行参数交给系统服务并打印结果.
 */
@Configuration
@ComponentScan("org.jeecgframework.web")
@EnableAspectJAutoProxy
@EnableScheduling
public class Application {

	public static void main(String[] args) {
		// 容器保持打开，LicenceScheduler 在程序运行期间按月校验
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Application.class);
		// The bean must come from the context so that any aspect proxying call is applied; a
		// SystemService built with new would bypass it.
		SystemService systemService = context.getBean(SystemService.class);
		for (String arg : args) {
			// If an interceptor throws here, main ends before any later argument is printed.
			System.out.println(systemService.call(arg));
		}
	}
}
