/*
 * Checks licence failure by running code in child JVMs and inspecting their captured output. Each
 * test launches a separate java process on the test classpath, optionally with a directory
 * prepended, and allows it 30 seconds. Two tests start Application with arguments and expect the
 * error on stderr and no argument echoed on stdout. The third starts this class's main, which
 * lists and directly runs every scheduled task.
 */
package org.jeecgframework.web.licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jeecgframework.web.Application;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

/**
 * 两个授权校验任务：每个校验在子 JVM 中经 Application 建立的容器运行，本机未授权，均以授权错误结束.
 */
class LicenceTest {

	/**
	 * The doubled spaces are part of the expected text, and contains matches them literally.
	 */
	private static final String ERROR = "License  is  error!";

	@Test
	void serviceCallEndsInLicenceError() throws Exception {
		// An empty classpath head leaves the test classpath unchanged.
		String[] result = run("", Application.class.getName(), "alpha", "beta");
		assertTrue(result[1].contains(ERROR));
		assertFalse(result[0].contains("alpha") || result[0].contains("beta"));
	}

	@Test
	void missingLicenceKeyEndsInLicenceError() throws Exception {
		Path dir = Files.createTempDirectory("sysConfig");
		Files.writeString(dir.resolve("sysConfig.properties"), "other=x\n");
		// Prepending the temp directory makes a classpath lookup for sysConfig.properties find
		// this file first, and it holds only an unrelated key.
		String[] result = run(dir + File.pathSeparator, Application.class.getName(), "alpha");
		assertTrue(result[1].contains(ERROR));
		assertFalse(result[0].contains("alpha"));
	}

	@Test
	void monthlyTaskEndsInLicenceError() throws Exception {
		String[] result = run("", LicenceTest.class.getName());
		// Stdout must be exactly one task line: the printed task followed by its cron expression,
		// so a second scheduled task would fail this.
		assertEquals(LicenceScheduler.class.getName() + ".lic 0 15 10 15 * ?", result[0].trim());
		assertTrue(result[1].contains(ERROR));
	}

	/** 子 JVM 入口：打印容器中的定时任务及其 cron 表达式，然后运行它. */
	public static void main(String[] args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Application.class);
		for (ScheduledTask task : context.getBean(ScheduledTaskHolder.class).getScheduledTasks()) {
			// The cast assumes every registered task is cron-triggered, and calling the runnable
			// directly avoids waiting for the schedule.
			System.out.println(task + " " + ((CronTask) task.getTask()).getExpression());
			task.getTask().getRunnable().run();
		}
	}

	/** 以本 JVM 的 java 和测试类路径运行子 JVM，等它结束，返回标准输出和标准错误. */
	private static String[] run(String classpathHead, String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", classpathHead + System.getProperty("java.class.path"), mainClass));
		command.addAll(List.of(args));
		File out = File.createTempFile("out", ".txt");
		File err = File.createTempFile("err", ".txt");
		Process process = new ProcessBuilder(command).redirectOutput(out).redirectError(err).start();
		boolean ended = process.waitFor(30, TimeUnit.SECONDS);
		// This runs even after a normal exit, so a child that timed out is killed before the
		// assertion fails.
		process.destroyForcibly();
		assertTrue(ended);
		return new String[] { Files.readString(out.toPath()), Files.readString(err.toPath()) };
	}
}
