/*
 * Before each call to any method of a type in the system service package, loads the
 * comma-separated "licence" entries from the sysConfig bundle once into a static array. It then
 * passes that array and two values from aaaaaa to sr.contains. If both calls return false, or any
 * step throws, it prints an error banner to stderr and stops the JVM.
 */
package org.jeecgframework.web.licence;

import java.util.ResourceBundle;

import org.apache.commons.aaaaaa;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.sr;

/**
 * @Description:服务层拦截器，在针对Service层操作的时候，均进行验证授权.
 */
@Aspect
@Component
public class LicenceAspect {

	/**
	 * Stays null until the first advised call fills it. Later calls reuse it.
	 */
	private static String[] licences;
	

	/**
	 * Matches any method with any arguments on types directly in this package, not in its
	 * subpackages.
	 */
	@Before("execution(* org.jeecgframework.web.system.service.*.*(..))")
	public void beforeMethod(JoinPoint joinPoint) throws Exception {
		  try {
	    	if(licences==null||licences.length==0){
	    		ResourceBundle bundle = ResourceBundle.getBundle("sysConfig");
	    		// getBundle throws if sysConfig or the key is missing, which the catch turns into
	    		// shutdown. Entries are not trimmed, so "a, b" gives "a" and " b".
	    		licences = bundle.getString("licence").split(",");
	    	}
	    	// The application continues only when at least one of the two sr.contains calls
	    	// returns true.
	    	if (!sr.contains(licences, aaaaaa.getssssserver())&&!sr.contains(licences, aaaaaa.getssss())) {
				System.err.println("===================================================");
				System.err.println("==        <<< License  ERROR !!! >>>             ==");
				System.err.println("==        Sample  Framework                      ==");
				System.err.println("==        License  is  error!                    ==");
				System.err.println("==        Mail :  admin@mail.example             ==");
				System.err.println("===================================================");
				// Exit status 0 ends the whole JVM, so the intercepted service method never runs.
				System.exit(0);
			}
	  		} catch (Exception e) {
				// Failures while loading or checking end exactly like a failed check.
				System.err.println("===================================================");
				System.err.println("==        <<< License  ERROR !!! >>>             ==");
				System.err.println("==        Sample  Framework                      ==");
				System.err.println("==        License  is  error!                    ==");
				System.err.println("==        Mail :  admin@mail.example             ==");
				System.err.println("===================================================");
				System.exit(0);
		   	}
	}
}
