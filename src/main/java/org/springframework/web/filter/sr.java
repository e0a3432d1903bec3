package org.springframework.web.filter;

/**
 * 授权校验用的数组工具：判断授权列表中是否有与给定值完全相同的一项.
 */
public class sr {

	/**
	 * 数组中有一项与 value 完全相同（不去空格、不忽略大小写）时返回 true；value 为 null 时返回 false.
	 */
	public static boolean contains(String[] array, String value) {
		if (value == null) {
			return false;
		}
		for (String item : array) {
			if (value.equals(item)) {
				return true;
			}
		}
		return false;
	}
}
