/*
 * Checks DateUtil's conversions between text, Date and Timestamp, its day arithmetic and its
 * day-boundary helpers. All parsing goes through the date helper, which uses dateTimeStringToDate.
 * Expected results are compared as formatted text.
 */
package com.ai.bss.infrastructrue.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.Date;
import org.junit.jupiter.api.Test;

class DateUtilTest {

  /**
   * The text carries milliseconds, so each round trip proves the format keeps all three fraction
   * digits.
   */
  private static final String TEXT = "2026-12-17 08:09:10.123";

  private static Date date(String text) {
    return DateUtil.dateTimeStringToDate(text);
  }

  @Test
  void convertsDatesToAndFromText() {
    Timestamp timestamp = DateUtil.dateTimeStringToTimestamp(TEXT);
    assertEquals(TEXT, DateUtil.timestampToDateTimeString(timestamp));

    Date date = date(TEXT);
    assertEquals(TEXT, DateUtil.dateToDateTimeString(date));
    // The short form keeps only the year, month and day.
    assertEquals("2026-12-17", DateUtil.dateToShortDateTimeString(date));
    assertEquals(timestamp, DateUtil.dateToTimestamp(date));
  }

  @Test
  void dateTimeStringToDateGivesNowForTextThatDoesNotParse() {
    long before = System.currentTimeMillis();
    // Text that does not match the pattern yields the current time instead of an exception. The
    // result is therefore bracketed between two clock readings.
    long parsed = date("2026/12/17").getTime();
    assertTrue(parsed >= before && parsed <= System.currentTimeMillis());
  }

  @Test
  void getNextDayCarriesOverMonthsBothWays() {
    // The day count is signed and carries across months. Plus one from the 31st of January gives
    // the 1st of February, and minus one from the 1st of March gives the 28th of February. The
    // time of day is kept both times.
    assertEquals("2026-02-01 10:00:00.000",
        DateUtil.dateToDateTimeString(DateUtil.getNextDay(date("2026-01-31 10:00:00.000"), 1)));
    assertEquals("2026-02-28 10:00:00.000",
        DateUtil.dateToDateTimeString(DateUtil.getNextDay(date("2026-03-01 10:00:00.000"), -1)));
  }

  @Test
  void getBeginOfManyDaysAgoIsNeverEarlierThanThreshold() {
    Date now = date("2026-12-17 15:30:00.000");
    // Three days back from the 17th gives midnight of the 14th. When the threshold falls later
    // than that, the threshold itself is returned.
    assertEquals("2026-12-14 00:00:00.000",
        DateUtil.getBeginOfManyDaysAgo(now, -3, "2026-01-01 00:00:00.000"));
    assertEquals("2026-12-15 12:00:00.000",
        DateUtil.getBeginOfManyDaysAgo(now, -3, "2026-12-15 12:00:00.000"));
  }

  @Test
  void getEndOfYesterdayEndsThePreviousDay() {
    // Just after midnight on the first day of the year, the end of yesterday is the last
    // millisecond of the previous year's last day.
    assertEquals("2025-12-31 23:59:59.999", DateUtil.getEndOfYesterday(date("2026-01-01 00:30:00.000")));
  }
}
