/*
 * Starts one real annotation context over the utils package for the whole class. Scanning
 * registers SpringApplicationContext as a bean, which receives the context, and its static lookups
 * then go through it. All tests share that context, so the Widget registration stays for any later
 * test in the class.
 */
package com.ai.bss.infrastructrue.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class SpringApplicationContextTest {

  public static class Widget {
  }

  /**
   * Static because the BeforeAll and AfterAll methods are static under the default per-method test
   * lifecycle.
   */
  private static AnnotationConfigApplicationContext context;

  @BeforeAll
  static void startContext() {
    context = new AnnotationConfigApplicationContext("com.ai.bss.infrastructrue.utils");
  }

  @AfterAll
  static void closeContext() {
    context.close();
  }

  @Test
  void springHandsOverTheContextForLookups() {
    // The static holder returns the very context the test built. The bean's name is the
    // decapitalised simple class name.
    assertSame(context, SpringApplicationContext.getApplicationContext());
    assertTrue(SpringApplicationContext.containsBean("springApplicationContext"));
    assertInstanceOf(SpringApplicationContext.class, SpringApplicationContext.getBean("springApplicationContext"));
    assertSame(context.getBean(SpringApplicationContext.class),
        SpringApplicationContext.getBean(SpringApplicationContext.class));
  }

  @Test
  void missingBeansGiveNullOrThrowByMethod() {
    // The name and type lookups return null for a missing bean, whereas getBeanByClass throws
    // NoSuchBeanDefinitionException.
    assertFalse(SpringApplicationContext.containsBean("missing"));
    assertNull(SpringApplicationContext.getBean("missing"));
    assertNull(SpringApplicationContext.getBean(Runnable.class));
    assertThrows(NoSuchBeanDefinitionException.class, () -> SpringApplicationContext.getBeanByClass(Runnable.class));
  }

  @Test
  void registerBeanDefinitionNamesBeanByClassName() {
    // The bean is named by the fully qualified class name and is then found both by that name and
    // by type. Widget's implicit public constructor lets Spring instantiate it.
    SpringApplicationContext.registerBeanDefinition(Widget.class);

    assertInstanceOf(Widget.class, SpringApplicationContext.getBean(Widget.class.getName()));
    assertInstanceOf(Widget.class, SpringApplicationContext.getBeanByClass(Widget.class));
  }
}
