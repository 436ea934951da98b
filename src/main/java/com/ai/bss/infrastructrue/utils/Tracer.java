/*
 * Logs the start and end of a timed step at info level and returns timestamps that pair them.
 * begin returns the start in milliseconds, and the caller passes it back to timeConsuming to log
 * the elapsed seconds. When info logging is off or quietMode is set, nothing is logged and 0 is
 * returned. The traceID overloads prefix the text with the given ID, or with the thread's
 * PersistTracer ID when the given ID is empty.
 */
package com.ai.bss.infrastructrue.utils;

import com.ai.bss.infrastructrue.datatype.DateUtil;

import java.sql.Timestamp;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public class Tracer {

  private static Logger log = Logger.getLogger(Tracer.class);

  private static boolean quietMode = false;

  public static final String TRACE_ID = "TraceID:%s; ";

  private static String TRACE_ID_APPEND_CONTENT = "TraceID:%s; %s";

  public static Long begin(String content) {
    if (log.isInfoEnabled() && !quietMode) {
      long startTime = System.currentTimeMillis();
      // %-100s pads the content to 100 columns so the times line up in the log.
      String printContent =
          String.format("%-100s 开始时间:%s", content, DateUtil.timestampToDateTimeString(new Timestamp(startTime)));
      log.info(printContent);
      return startTime;
    }

    return 0L;
  }

  public static Long begin(String traceID, String content) {
    if (log.isInfoEnabled() && !quietMode) {
      if (StringUtils.isEmpty(traceID)) {
        traceID = PersistTracer.getId();
      }

      return begin(String.format(TRACE_ID_APPEND_CONTENT, traceID, content));
    }

    return 0L;
  }

  public static Long timeConsuming(String traceID, String content, Long startTime) {
    if (log.isInfoEnabled() && !quietMode) {
      if (StringUtils.isEmpty(traceID)) {
        traceID = PersistTracer.getId();
      }

      return timeConsuming(String.format(TRACE_ID_APPEND_CONTENT, traceID, content), startTime);
    }

    return 0L;
  }

  public static Long timeConsuming(String content, Long startTime) {
    if (log.isInfoEnabled() && !quietMode) {
      long endTime = System.currentTimeMillis();
      // Float division gives fractional seconds, so 1500 ms becomes 1.5.
      float elapsedTime = (float) (endTime - startTime) / 1000;
      String printContent = String.format("%-100s 开始时间:%s 结束时间:%s 执行耗时:%s秒", content,
          DateUtil.timestampToDateTimeString(new Timestamp(startTime)), DateUtil.timestampToDateTimeString(new Timestamp(endTime)),
              elapsedTime);
      log.info(printContent);
      return endTime;
    }

    return 0L;
  }
}
