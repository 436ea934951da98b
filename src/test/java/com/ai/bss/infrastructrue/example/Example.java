/*
 * Runs the library end to end: configure log4j, start a Spring context scanning the utils package,
 * then set a per-thread trace id. It then copies bean properties, round-trips JSON, does date
 * arithmetic and pads a row key. Finally it registers a bean at run time and logs the elapsed
 * time. The context must be open before the SpringApplicationContext calls, because that class
 * receives the context from Spring. PersistTracer.init must come before Tracer.begin with an empty
 * trace id, so the log uses this thread's id.
 */
package com.ai.bss.infrastructrue.example;

import com.ai.bss.infrastructrue.datatype.BeanUtil;
import com.ai.bss.infrastructrue.datatype.DateUtil;
import com.ai.bss.infrastructrue.datatype.StringRowKeyUtil;
import com.ai.bss.infrastructrue.json.BusinessObjectsSerializer;
import com.ai.bss.infrastructrue.utils.PersistTracer;
import com.ai.bss.infrastructrue.utils.SpringApplicationContext;
import com.ai.bss.infrastructrue.utils.Tracer;
import org.apache.log4j.BasicConfigurator;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Calls a few of the library's jobs as a caller does: mvn -B -q test-compile exec:java
 */
public class Example {

  /**
   * Public and static with an implicit no-argument constructor and public accessors, so both
   * Jackson and Spring can build it.
   */
  public static class Item {
    private String name;
    private Long count;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public Long getCount() {
      return count;
    }

    public void setCount(Long count) {
      this.count = count;
    }
  }

  public static void main(String[] args) throws Exception {
    // Gives log4j a console appender, so Tracer's lines are printed.
    BasicConfigurator.configure();
    // Try-with-resources closes the context once the run ends.
    try (AnnotationConfigApplicationContext context =
        new AnnotationConfigApplicationContext("com.ai.bss.infrastructrue.utils")) {
      PersistTracer.init();
      // The empty trace id falls back to the thread's PersistTracer id. The returned start millis
      // is handed to timeConsuming at the end.
      Long start = Tracer.begin("", "example");

      Item src = new Item();
      src.setName("apple");
      src.setCount(0L);
      Item dest = new Item();
      dest.setName("pear");
      dest.setCount(5L);
      // The source count of 0 is skipped, so the destination keeps 5 while its name becomes apple.
      BeanUtil.copyNotEmptyProperties(src, dest);
      System.out.println("copied: name=" + dest.getName() + " count=" + dest.getCount());

      String json = BusinessObjectsSerializer.serialize(dest);
      System.out.println("json: " + json);
      Item back = BusinessObjectsSerializer.deserialize(json, Item.class);
      System.out.println("read back: name=" + back.getName() + " count=" + back.getCount());

      // The day step crosses the year end.
      System.out.println("next day: " + DateUtil.dateToDateTimeString(
          DateUtil.getNextDay(DateUtil.dateTimeStringToDate("2026-12-31 08:00:00.000"), 1)));
      // Pads "42" to eight characters, giving "00000042".
      System.out.println("row key: " + StringRowKeyUtil.appendZerosInfront("42", 8));

      // The bean is registered under the class's fully qualified name, which is the name the
      // lookup uses.
      SpringApplicationContext.registerBeanDefinition(Item.class);
      System.out.println("registered bean: "
          + SpringApplicationContext.getBean(Item.class.getName()).getClass().getName());

      Tracer.timeConsuming("", "example", start);
      // Clears this thread's trace id.
      PersistTracer.remove();
    }
  }
}
