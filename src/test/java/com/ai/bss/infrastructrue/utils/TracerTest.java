/*
 * Captures Tracer's log4j output in a StringWriter and checks the shape of each line. The appender
 * is added before each test and removed after it, and the teardown also clears the trace id so no
 * test sees another's id.
 */
package com.ai.bss.infrastructrue.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.bss.infrastructrue.datatype.DateUtil;
import java.io.StringWriter;
import java.sql.Timestamp;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TracerTest {

  private final StringWriter out = new StringWriter();
  /**
   * The pattern writes only the message and a newline, so each captured line starts with the
   * logged content.
   */
  private final WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);

  @BeforeEach
  void addAppender() {
    Logger.getLogger(Tracer.class).addAppender(appender);
  }

  @AfterEach
  void removeAppender() {
    Logger.getLogger(Tracer.class).removeAppender(appender);
    PersistTracer.remove();
  }

  private String[] lines() {
    // \R matches any line break, so the split works with any platform separator.
    return out.toString().split("\\R");
  }

  private static String time(long millis) {
    // Formats with DateUtil, so expected times match the log's millisecond text.
    return DateUtil.timestampToDateTimeString(new Timestamp(millis));
  }

  @Test
  void logsTimedStepWithContentAndTimes() {
    long before = System.currentTimeMillis();
    // Without a trace id, both lines start with the content and carry no trace-id prefix. The
    // first line ends with the start label and time. The second shows start, end and elapsed
    // labels in that order.
    Long start = Tracer.begin("load");
    Long end = Tracer.timeConsuming("load", start);

    assertTrue(start >= before && end >= start);
    String[] lines = lines();
    assertEquals(2, lines.length);
    assertTrue(lines[0].startsWith("load ") && lines[0].endsWith("开始时间:" + time(start)), lines[0]);
    assertTrue(lines[1].startsWith("load ")
        && lines[1].contains("开始时间:" + time(start) + " 结束时间:" + time(end) + " 执行耗时:"), lines[1]);
  }

  @Test
  void emptyTraceIdFallsBackToPersistTracer() {
    PersistTracer.init();
    // The empty trace id makes begin prefix the thread's PersistTracer id, while the nonempty
    // "abc" is used as given.
    Long start = Tracer.begin("", "load");
    Tracer.timeConsuming("abc", "load", start);

    String[] lines = lines();
    assertTrue(lines[0].startsWith("TraceID:" + PersistTracer.getId() + "; load "), lines[0]);
    assertTrue(lines[1].startsWith("TraceID:abc; load ") && lines[1].contains("执行耗时:"), lines[1]);
  }
}
