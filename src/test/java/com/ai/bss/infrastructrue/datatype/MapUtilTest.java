/*
 * Checks MapUtil's map builders from pair arrays, alternating varargs and bean arrays, its
 * odd-count rejection, and initialHashMap's replacement rule.
 */
package com.ai.bss.infrastructrue.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MapUtilTest {

  @Test
  void buildsMapsFromArraysPairsAndBeans() throws Exception {
    // Each inner array is a key followed by its value. A null array yields an empty map, not null.
    assertEquals(Map.of("a", 1, "b", 2), MapUtil.getHashMapFromArray(new Object[][] {{"a", 1}, {"b", 2}}));
    assertTrue(MapUtil.getHashMapFromArray(null).isEmpty());

    // Arguments alternate key and value.
    assertEquals(Map.of("a", 1, "b", 2), MapUtil.getHashMapFromMapData("a", 1, "b", 2));
    assertTrue(MapUtil.getHashMapFromMapData().isEmpty());

    // Each element is keyed by the named property's value. For "ab" and "c" the keys are their
    // lengths, 2 and 1.
    assertEquals(Map.of(2, "ab", 1, "c"), MapUtil.getHashMapFromBeanArray(new String[] {"ab", "c"}, "length"));
    assertTrue(MapUtil.getHashMapFromBeanArray(new String[0], "length").isEmpty());
  }

  @Test
  void getHashMapFromMapDataRejectsOddCount() {
    // An odd count leaves the last key without a value and raises IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> MapUtil.getHashMapFromMapData("a", 1, "b"));
  }

  @Test
  void initialHashMapReplacesOnlyNullOrEmptyMaps() {
    assertTrue(MapUtil.initialHashMap(null).isEmpty());
    Map<String, Integer> empty = new HashMap<>();
    // An empty map is replaced by a new instance, while a filled map is returned as the same
    // object.
    assertNotSame(empty, MapUtil.initialHashMap(empty));
    Map<String, Integer> filled = new HashMap<>(Map.of("a", 1));
    assertSame(filled, MapUtil.initialHashMap(filled));
  }
}
