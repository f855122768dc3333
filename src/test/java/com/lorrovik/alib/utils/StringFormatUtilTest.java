/*
 * Pins StringFormatUtil's phone, password and date helpers with sample inputs, including empty and
 * malformed ones. It also checks that the pass_hint string states the same 6-16 letter-or-digit
 * rule that isPassFormat enforces.
 */
package com.lorrovik.alib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrovik.alib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone, password and date rules the account, order and tools screens rest on.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class StringFormatUtilTest {

    @Test
    public void phoneRule() {
        assertTrue(StringFormatUtil.cellCheck("13800138000"));
        // Eleven digits starting "13" pass; the second digit "2" fails, and so do 10 and 12
        // digits.
        assertFalse(StringFormatUtil.cellCheck("12800138000"));
        assertFalse(StringFormatUtil.cellCheck("1380013800"));
        assertFalse(StringFormatUtil.cellCheck("138001380001"));
    }

    @Test
    public void passwordRuleMatchesItsHint() {
        // The length limits are checked at both ends: 6 and 16 characters pass, 5 and 17 fail; a
        // space or "!" fails at any length.
        assertTrue(StringFormatUtil.isPassFormat("abc123"));
        assertTrue(StringFormatUtil.isPassFormat("abcdefgh12345678"));
        assertFalse(StringFormatUtil.isPassFormat("abc12"));
        assertFalse(StringFormatUtil.isPassFormat("abcdefgh123456789"));
        assertFalse(StringFormatUtil.isPassFormat("abc 123!"));
        assertEquals("密码为6-16位字母或数字", RuntimeEnvironment.getApplication().getString(R.string.pass_hint));
    }

    @Test
    public void dateRules() {
        // Parsing and formatting back with the same zone gives the same calendar day.
        long day = StringFormatUtil.formatToLong("20240503", "yyyyMMdd");
        assertEquals("2024-05-03", StringFormatUtil.dateFormat(day, "yyyy-MM-dd"));
        // Server times are millisecond texts; anything else is shown as it came.
        assertEquals("2024-05-03 00:00", StringFormatUtil.dateFormat(String.valueOf(day), "yyyy-MM-dd HH:mm"));
        // Non-numeric text such as "待定" is returned unchanged, not rejected.
        assertEquals("待定", StringFormatUtil.dateFormat("待定", "yyyy-MM-dd"));
        // Empty input gives 0 and null instead of throwing.
        assertEquals(0, StringFormatUtil.formatToLong("", "yyyyMMdd"));
        assertNull(StringFormatUtil.formatToDate("", "yyyy-MM-dd HH:mm"));
        // The date dialog sends month and day without padding.
        assertEquals(StringFormatUtil.formatToDate("2024/03/05 09:30", "yyyy/MM/dd HH:mm"),
                StringFormatUtil.formatToDate("2024/3/5 09:30", "yyyy/MM/dd HH:mm"));
    }
}
