/*
 * Checks StringRowKeyUtil's fixed-width padding, leading-zero removal and affix joining.
 */
package com.ai.bss.infrastructrue.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringRowKeyUtilTest {

  @Test
  void padsToWidthAndKeepsLastCharactersOfLongerInput() {
    // Padding to width 3 gives "007" in front and "700" behind. appendZeros pads in front, and
    // appendNines pads in front with nines. Input longer than the width keeps only its last three
    // characters, so "12345" becomes "345" in every variant.
    assertEquals("007", StringRowKeyUtil.appendZerosInfront("7", 3));
    assertEquals("345", StringRowKeyUtil.appendZerosInfront("12345", 3));
    assertEquals("700", StringRowKeyUtil.appendZerosBehind("7", 3));
    assertEquals("345", StringRowKeyUtil.appendZerosBehind("12345", 3));
    assertEquals("007", StringRowKeyUtil.appendZeros("7", 3));
    assertEquals("345", StringRowKeyUtil.appendZeros("12345", 3));
    assertEquals("997", StringRowKeyUtil.appendNines("7", 3));
    assertEquals("345", StringRowKeyUtil.appendNines("12345", 3));
  }

  @Test
  void removesZeroPrefixAndAddsAffixes() {
    // Only leading zeros are stripped, so trailing zeros stay. All-zero input becomes the empty
    // string.
    assertEquals("1200", StringRowKeyUtil.removeZeroPrefix("001200"));
    assertEquals("", StringRowKeyUtil.removeZeroPrefix("000"));
    assertEquals("r-1", StringRowKeyUtil.addPrefix("1", "r-"));
    assertEquals("1-s", StringRowKeyUtil.addSuffix("1", "-s"));
  }
}
