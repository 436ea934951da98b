/*
 * Checks NumberUtil's null-and-zero predicates across Long, Integer and floating-point values.
 */
package com.ai.bss.infrastructrue.datatype;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NumberUtilTest {

  @Test
  void checksNumbers() {
    // Null and zero are both empty, and a negative nonzero value is not.
    assertTrue(NumberUtil.isEmpty((Long) null));
    assertTrue(NumberUtil.isEmpty(0L));
    assertFalse(NumberUtil.isEmpty(1L));
    assertTrue(NumberUtil.isEmpty((Integer) null));
    assertTrue(NumberUtil.isEmpty(0));
    assertFalse(NumberUtil.isEmpty(-1));

    assertFalse(NumberUtil.isNotEmpty(null));
    assertFalse(NumberUtil.isNotEmpty(0.0f));
    assertTrue(NumberUtil.isNotEmpty(0.5));

    // Null counts as at most zero here, yet isLargerEqualZero rejects null, so null never passes
    // as a nonnegative number.
    assertTrue(NumberUtil.isEmptyOrLessEqualZero(null));
    assertTrue(NumberUtil.isEmptyOrLessEqualZero(-1));
    assertFalse(NumberUtil.isEmptyOrLessEqualZero(0.5));

    assertTrue(NumberUtil.isLargerEqualZero(0));
    assertFalse(NumberUtil.isLargerEqualZero(-0.1));
    assertFalse(NumberUtil.isLargerEqualZero(null));

    assertTrue(NumberUtil.isZero(null));
    assertTrue(NumberUtil.isZero(0.0));
    assertFalse(NumberUtil.isZero(0.1));
    // Null is treated as zero, but the string "0" is not.
    assertFalse(NumberUtil.isZero("0"));
  }
}
