/*
 * Tests StringUtil's relative-time texts, the spelled-out duration between two times, and three
 * empty-string checks. friendlyFormat's wording depends partly on the calendar day, so setup moves
 * the default time zone so that the current moment falls near local noon. Offsets of a few hours
 * then stay within today, and the zone is restored after each test. Expected dates are built with
 * StringUtil.formatDate itself, so these tests check only which pattern is chosen.
 */
package cn.com.pelrara.ttamapnavi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class StringUtilTest {

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private final TimeZone zone = TimeZone.getDefault();

    /** Puts "now" at about 12:00 local time, so that the same-day cases stay on the same day. */
    @Before
    public void noon() {
        // The offset is 12 hours minus the milliseconds since UTC midnight, so local time comes
        // out close to noon. At 03:00 UTC the offset is +9 h, and 03:00 + 9 h = 12:00. At 20:00
        // UTC it is −8 h, which also gives 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * HOUR - System.currentTimeMillis() % DAY), "noon"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    private static String dayPattern(Date date) {
        // Older dates show month and day within the current year and add the year otherwise; five
        // days back can cross New Year, so the test works out which pattern applies.
        return StringUtil.formatDate(date, "yyyy").equals(StringUtil.formatDate(new Date(), "yyyy")) ? "M月d日" : "yyyy年M月d日";
    }

    @Test
    public void friendlyFormatNamesTheTimeSince() {
        assertEquals("未知", StringUtil.friendlyFormat(null));
        // A time an hour in the future counts as just now, the same as one minute ago.
        assertEquals("刚刚", StringUtil.friendlyFormat(ago(-HOUR)));
        assertEquals("刚刚", StringUtil.friendlyFormat(ago(MINUTE)));
        assertEquals("10分钟前", StringUtil.friendlyFormat(ago(10 * MINUTE)));
        assertEquals("半小时前", StringUtil.friendlyFormat(ago(45 * MINUTE)));
        // At 3 h 1 min the text is whole hours; at 7 h 1 min it switches to the clock time in the
        // H时m分 pattern.
        assertEquals("3小时前", StringUtil.friendlyFormat(ago(3 * HOUR + MINUTE)));
        assertEquals(StringUtil.formatDate(ago(7 * HOUR + MINUTE), "H时m分"), StringUtil.friendlyFormat(ago(7 * HOUR + MINUTE)));
        assertEquals("昨天", StringUtil.friendlyFormat(ago(DAY)));
        assertEquals("前天", StringUtil.friendlyFormat(ago(2 * DAY)));
        Date fiveDays = ago(5 * DAY);
        assertEquals(StringUtil.formatDate(fiveDays, dayPattern(fiveDays)), StringUtil.friendlyFormat(fiveDays));
        // 400 days back always lies in an earlier year, so the pattern that includes the year
        // applies.
        assertEquals(StringUtil.formatDate(ago(400 * DAY), "yyyy年M月d日"), StringUtil.friendlyFormat(ago(400 * DAY)));
    }

    @Test
    public void friendlyFormat2ShowsTheFullTimeAfterAnHourOnTheSameDay() {
        assertEquals("刚刚", StringUtil.friendlyFormat2(ago(MINUTE)));
        assertEquals("10分钟前", StringUtil.friendlyFormat2(ago(10 * MINUTE)));
        assertEquals("半小时前", StringUtil.friendlyFormat2(ago(45 * MINUTE)));
        // Unlike friendlyFormat, three hours ago on the same day gives the full yyyy-MM-dd HH:mm
        // date and time.
        assertEquals(StringUtil.formatDate(ago(3 * HOUR), "yyyy-MM-dd HH:mm"), StringUtil.friendlyFormat2(ago(3 * HOUR)));
        assertEquals("昨天", StringUtil.friendlyFormat2(ago(DAY)));
        assertEquals("前天", StringUtil.friendlyFormat2(ago(2 * DAY)));
        assertEquals(StringUtil.formatDate(ago(400 * DAY), "yyyy年M月d日"), StringUtil.friendlyFormat2(ago(400 * DAY)));
    }

    @Test
    public void getDatePoorSpellsOutTheDuration() {
        // From 17 Dec 10:00:00 to 18 Dec 12:00:05 is 1 day, 2 hours, 0 minutes and 5 seconds; the
        // zero minutes are left out. A reversed pair or unparsable text gives "".
        assertEquals("1天2小时5秒", StringUtil.getDatePoor("2026-12-17 10:00:00", "2026-12-18 12:00:05"));
        assertEquals("", StringUtil.getDatePoor("2026-12-18 12:00:05", "2026-12-17 10:00:00"));
        assertEquals("", StringUtil.getDatePoor("yesterday", "2026-12-18 12:00:05"));
        // In this case the zero seconds are written out: 2 minutes exactly gives 2分钟0秒.
        assertEquals("2分钟0秒", StringUtil.getDatePoor(new Date(0), new Date(2 * MINUTE)));
        assertEquals("", StringUtil.getDatePoor(new Date(2 * MINUTE), new Date(0)));
    }

    @Test
    public void emptyChecksDifferInWhatTheyCallEmpty() {
        // isNull accepts only null, not blanks; isNullorSpace also accepts blanks but not the word
        // "null"; isNull2 accepts " NULL " regardless of case and surrounding spaces.
        assertTrue(StringUtil.isNull(null));
        assertFalse(StringUtil.isNull("  "));
        assertTrue(StringUtil.isNullorSpace("  "));
        assertFalse(StringUtil.isNullorSpace("null"));
        assertTrue(StringUtil.isNull2(" NULL "));
    }
}
