/*
 * Checks that sr.contains accepts only an exact, untrimmed match.
 */
package org.springframework.web.filter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * 授权列表比对规则.
 */
class srTest {

	@Test
	void matchesOnlyAnExactEntry() {
		// Splitting on a bare comma keeps the leading space, so the second entry is "
		// 02-FC-00-00-00-01" and the plain MAC does not match.
		String[] licences = "host-a, 02-FC-00-00-00-01".split(",");
		assertTrue(sr.contains(licences, "host-a"));
		assertFalse(sr.contains(licences, "02-FC-00-00-00-01"));
		assertFalse(sr.contains(licences, null));
	}
}
