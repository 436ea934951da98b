/*
 * Checks CommonUtil's null-tolerant comparisons and defaults. objectEquals compares with equals,
 * not identity, as the separately built string shows.
 */
package com.ai.bss.infrastructrue.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommonUtilTest {

  @Test
  void comparesValuesNullSafely() {
    assertTrue(CommonUtil.objectEquals(null, null));
    assertTrue(CommonUtil.objectEquals("a", new String("a")));
    assertFalse(CommonUtil.objectEquals("a", null));
    assertFalse(CommonUtil.objectEquals(null, "a"));

    // longEquals treats null as 0, and stringDataEquals treats null as the empty string.
    // getLongNotNull and getStringNotNull fall back to those same defaults and otherwise give the
    // value or its string form.
    assertTrue(CommonUtil.longEquals(null, 0L));
    assertTrue(CommonUtil.longEquals(1000L, 1000L));
    assertFalse(CommonUtil.longEquals(1L, 2L));

    assertTrue(CommonUtil.stringDataEquals(null, ""));
    assertFalse(CommonUtil.stringDataEquals("a", "b"));

    assertEquals(0L, CommonUtil.getLongNotNull(null));
    assertEquals(7L, CommonUtil.getLongNotNull(7L));
    assertEquals("", CommonUtil.getStringNotNull(null));
    assertEquals("5", CommonUtil.getStringNotNull(5));
  }
}
