/*
 * Repeats the aspect's check on a monthly Spring schedule instead of on service calls. It loads
 * the "licence" entries from the sysConfig bundle into its own static array. It compares them with
 * two aaaaaa values through sr.contains, and stops the JVM after printing a banner when both
 * comparisons fail or anything throws.
 */
package org.jeecgframework.web.licence;

import java.util.ResourceBundle;

import org.apache.commons.aaaaaa;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.sr;

@Component
public class LicenceScheduler { 
	
	/**
	 * Separate from the aspect's array, so the bundle is read again on this class's first run.
	 */
	private static String[] licences;

	// 每月15日10:15校验授权
	@Scheduled(cron="0 15 10 15 * ?")
    public void lic() {
		try {
	    	if(licences==null||licences.length==0){
	    		ResourceBundle bundle = ResourceBundle.getBundle("sysConfig");
	    		// A missing bundle or key throws here and leads to the shutdown in the catch.
	    		licences = bundle.getString("licence").split(",");
	    	}
	    	if (!sr.contains(licences, aaaaaa.getssssserver())&&!sr.contains(licences, aaaaaa.getssss())) {
				System.err.println("===================================================");
				System.err.println("==        <<< License  ERROR !!! >>>             ==");
				System.err.println("==        Sample  Framework                      ==");
				System.err.println("==        License  is  error!                    ==");
				System.err.println("==        Mail :  admin@mail.example             ==");
				System.err.println("===================================================");
				// Exit status 0 stops the JVM, including all request handling, not just this task.
				System.exit(0);
			}
		} catch (Exception e) {
				// Any exception is handled like a failed check.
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
