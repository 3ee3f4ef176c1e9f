/*
 * Pins the length limits at their edges: an eleven-digit phone number passes and ten digits fail,
 * and a six-character password passes and five characters fail.
 */
package com.fenterex.home.iot.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login and register forms' input rules. */
public class StringUtilTest {

    @Test
    public void phoneNeedsElevenCharactersAndPasswordSix() {
        assertTrue(StringUtil.isPhoneValid("13800000000"));
        assertFalse(StringUtil.isPhoneValid("1380000000"));
        assertTrue(StringUtil.isPasswordValid("abc123"));
        assertFalse(StringUtil.isPasswordValid("abc12"));
    }
}
