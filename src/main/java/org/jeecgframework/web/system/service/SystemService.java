/*
 * Identity service: call returns its argument unchanged, giving interceptors a plain method to
 * wrap.
 */
package org.jeecgframework.web.system.service;

import org.springframework.stereotype.Service;

/**
 * 系统服务：代替本模块之外的 Web 应用服务层，供授权切面拦截.
 */
@Service
public class SystemService {

	/**
	 * 返回传入的参数.
	 */
	public String call(String arg) {
		return arg;
	}
}
