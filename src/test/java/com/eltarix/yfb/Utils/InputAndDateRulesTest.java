/*
 * JUnit checks of the app's input rules and date conversions, run as plain assertions on static
 * helpers and the DateUtil singleton with no app or screen started. Each test feeds fixed strings
 * or timestamps to one group of helpers and asserts the exact result. The date tests chain parse,
 * format, compare and Calendar round trips, so a change in one helper's format or strictness shows
 * up in the tests that use its output.
 */
package com.eltarix.yfb.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltarix.common_base.util.DateUtil;
import com.eltarix.common_base.util.TimeUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * The shared input and date rules the jobs rest on: the phone check of login/binding, the e-mail and phone
 * checks of the contact forms, the keyword rules of guidance and subscription, the masking of contact phones,
 * and the date conversions of the search filters and the member pages.
 */
public class InputAndDateRulesTest {

    /** Noon UTC on 2024-03-05, the same calendar day in every time zone within 11 hours of UTC. */
    private static final long MARCH_5_2024 = 1709640000000L;

    @Test
    public void loginAndBindAcceptOnlyAnElevenDigitMobileNumber() {
        assertTrue(RegexUtil.checkCellPhone("13900001234"));
        assertFalse(RegexUtil.checkCellPhone("1390000123"));
        assertFalse(RegexUtil.checkCellPhone("12900001234"));
        assertFalse(RegexUtil.checkCellPhone("139 0000 1234"));
        // A null number must give false rather than throw.
        assertFalse(RegexUtil.checkCellPhone(null));
    }

    @Test
    public void celebrityContactPhoneMayBeALandline() {
        assertTrue(RegexUtil.nationalPhone("010-12345678"));
        assertTrue(RegexUtil.nationalPhone("0571-8888888-123"));
        assertFalse(RegexUtil.nationalPhone("12345"));
    }

    @Test
    public void contactFormsWantAnEmailWithADomain() {
        assertTrue(RegexUtil.checkEmail("li.ming@example.com.cn"));
        assertFalse(RegexUtil.checkEmail("li.ming@example"));
        assertFalse(RegexUtil.checkEmail("li ming@example.com"));
    }

    @Test
    public void contactPhonesShowWithTheMiddleFourDigitsHidden() {
        assertEquals("138****5678", RegexUtil.disposePhone("13812345678"));
        // Anything that is not an eleven-digit mobile number comes back unchanged.
        assertEquals("010-1234", RegexUtil.disposePhone("010-1234"));
    }

    @Test
    public void highlightedTitlesLoseTheirMarkup() {
        // Tags are dropped, &nbsp; becomes a space and &lt; becomes "<".
        assertEquals("水泥 采购<", RegexUtil.fillterH5("<em>水泥</em>&nbsp;采购&lt;"));
    }

    @Test
    public void guidanceKeywordsRefuseSymbolsRepeatsSpacesAndTooBroadWords() {
        assertFalse(RegexUtil.checkIllegalInput("水泥"));
        assertTrue(RegexUtil.checkIllegalInput("水泥!"));
        // Three repeats of one letter count as illegal even with no symbol in them.
        assertTrue(RegexUtil.checkIllegalInput("aaa"));
        assertTrue(RegexUtil.checkBlankSpace("水 泥"));
        assertFalse(RegexUtil.checkArtistName("水泥-钢材"));
        assertTrue(RegexUtil.checkIsNumber("2024"));
        // Spaces around a broad word still count as that word.
        assertTrue(RegexUtil.containKeywords(" 招标 "));
        assertFalse(RegexUtil.containKeywords("水泥"));
    }

    @Test
    public void monthLabelsOfTheTimeFilterBecomeYearDashMonth() {
        assertEquals("2024-04", DateUtil.INSTANCE.convertDate("2024年04月"));
        // A relative label with no year and month gives null, not a date string.
        assertNull(DateUtil.INSTANCE.convertDate("近一个月"));
    }

    @Test
    public void dateFieldsParseStrictlyAndFallBackToAMonth() {
        // February 30 must fail to parse rather than roll over into March.
        assertNull(DateUtil.INSTANCE.getDate("2024-02-30"));
        Date month = DateUtil.INSTANCE.getDateByFormat("2024-04");
        assertEquals("2024-04-01", DateUtil.INSTANCE.getTime(month));
        // Single-digit month and day parse to the same instant as the month-only form above.
        Date day = DateUtil.INSTANCE.getDate("2024-4-1");
        assertTrue(DateUtil.INSTANCE.compareAndEqualDate(day, month));
        // compareDate is strict: equal dates give false, while compareAndEqualDate accepts them.
        assertFalse(DateUtil.INSTANCE.compareDate(day, month));
        Calendar next = DateUtil.INSTANCE.dateToCalendar(day);
        next.add(Calendar.DAY_OF_MONTH, 1);
        // With the first date one day earlier, compareDate turns true.
        assertTrue(DateUtil.INSTANCE.compareDate(day, DateUtil.INSTANCE.calendarToDate(next)));
    }

    @Test
    public void memberExpiryTimestampsShowAsDays() {
        // 1709640000000 / 1000 = 1709640000, plus "000" rebuilds the same millisecond string,
        // shown with dots.
        assertEquals("2024.03.05", TimeUtil.string2Date(String.valueOf(MARCH_5_2024 / 1000) + "000"));
        assertEquals("2024-03-05", TimeUtil.string2Date2(String.valueOf(MARCH_5_2024)));
        assertEquals("长期", TimeUtil.string2Date("长期"));
    }

    @Test
    public void stayTimeIsWholeSeconds() {
        // 13999 - 1000 = 12999 ms, truncated to 12 seconds rather than rounded.
        assertEquals("12", TimeUtil.getTimeDiff(1_000L, 13_999L));
    }
}
