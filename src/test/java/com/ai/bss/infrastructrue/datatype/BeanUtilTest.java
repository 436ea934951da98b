/*
 * Checks BeanUtil's property copying, property-map extraction, emptiness test and field-annotation
 * lookup against small fixture classes. Item is a plain JavaBean that serves as source,
 * destination and introspection target. Base and Child carry the runtime-retained Mark annotation
 * to test lookup across inheritance. Each test builds its own objects, so the only state that
 * carries between calls is the descriptor-map cache, which is checked by identity.
 */
package com.ai.bss.infrastructrue.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class BeanUtilTest {

  /**
   * Public with public accessors, so bean introspection finds the name, count, price and tags
   * properties, plus class from getClass.
   */
  public static class Item {
    private String name;
    private Long count;
    private Double price;
    private List<String> tags;

    Item(String name, Long count, Double price, List<String> tags) {
      this.name = name;
      this.count = count;
      this.price = price;
      this.tags = tags;
    }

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

    public Double getPrice() {
      return price;
    }

    public void setPrice(Double price) {
      this.price = price;
    }

    public List<String> getTags() {
      return tags;
    }

    public void setTags(List<String> tags) {
      this.tags = tags;
    }
  }

  /**
   * Runtime retention is needed for reflection to see Mark while the tests run; with the default
   * retention the lookup would find nothing.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @interface Mark {
    String value();
  }

  static class Base {
    @Mark("base-id") String id;
    @Mark("base-name") String name;
  }

  /**
   * Child redeclares name, hiding Base.name, so both classes annotate a field of that name; plain
   * carries no Mark and never shows up in the lookup.
   */
  static class Child extends Base {
    @Mark("child-name") String name;
    String plain;
  }

  @Test
  void copyNotEmptyPropertiesSkipsEmptyAndZeroValues() throws Exception {
    Item dest = new Item("pear", 5L, 1.0, List.of("x"));

    // The source holds an empty string, a zero Long, a null Double and an empty list, and none of
    // them overwrites the destination.
    BeanUtil.copyNotEmptyProperties(new Item("", 0L, null, List.of()), dest);
    assertEquals(List.of("pear", 5L, 1.0, List.of("x")),
        List.of(dest.getName(), dest.getCount(), dest.getPrice(), dest.getTags()));

    // Name, count and tags are copied, but a price of 0.0 is skipped, so a zero Double is treated
    // as empty just as a zero Long is.
    BeanUtil.copyNotEmptyProperties(new Item("apple", 3L, 0.0, List.of("y")), dest);
    assertEquals(List.of("apple", 3L, 1.0, List.of("y")),
        List.of(dest.getName(), dest.getCount(), dest.getPrice(), dest.getTags()));
  }

  @Test
  void copyNotEmptyPropertiesFiltersByIncludeAndExcludeNames() throws Exception {
    Item dest = new Item("pear", 5L, 1.0, null);

    // Count is both included and excluded, and the exclusion wins, so only name is copied. Price
    // and tags lie outside the include list and stay as they were, even though the source has
    // values for them.
    BeanUtil.copyNotEmptyProperties(new Item("apple", 3L, 2.0, List.of("y")), dest,
        List.of("name", "count"), List.of("count"));

    assertEquals("apple", dest.getName());
    assertEquals(5L, dest.getCount());
    assertEquals(1.0, dest.getPrice());
    assertNull(dest.getTags());
  }

  @Test
  void copyNotEmptyPropertiesRejectsUnknownIncludeNameBeforeWriting() {
    Item dest = new Item("pear", 5L, 1.0, null);

    // The unknown include name raises IllegalArgumentException, and the destination's name is
    // still unchanged even though name is listed first. The names are therefore checked before any
    // property is written.
    assertThrows(IllegalArgumentException.class, () -> BeanUtil.copyNotEmptyProperties(
        new Item("apple", 3L, 2.0, null), dest, List.of("name", "missing"), null));
    assertEquals("pear", dest.getName());
  }

  @Test
  void getBeanClassPropertyDescriptorMapIsKeyedByNameAndCached() throws Exception {
    // Keys are property names, including class from Object.getClass. The second call returns the
    // same map instance, so any change to it would be seen by later callers.
    var map = BeanUtil.getBeanClassPropertyDescriptorMap(Item.class);

    assertEquals(Set.of("class", "name", "count", "price", "tags"), map.keySet());
    assertEquals(Long.class, map.get("count").getPropertyType());
    assertSame(map, BeanUtil.getBeanClassPropertyDescriptorMap(Item.class));
  }

  @Test
  void getPropertyValueMapFromBeanAppliesNullEmptyAndZeroFlags() throws Exception {
    Item item = new Item("", 0L, null, List.of("a"));
    // Excluding class keeps the Class object out of the maps being compared.
    List<String> noClass = List.of("class");

    Map<String, Object> expected = new HashMap<>();
    expected.put("price", null);
    expected.put("tags", List.of("a"));
    // The three flags are read from these results. The first flag set drops the null price. The
    // second and third together drop the empty name and the zero count. With all three false,
    // every property is kept.
    assertEquals(expected, BeanUtil.getPropertyValueMapFromBean(item, null, noClass, false, true, true));

    expected.put("name", "");
    expected.put("count", 0L);
    assertEquals(expected, BeanUtil.getPropertyValueMapFromBean(item, null, noClass, false, false, false));

    expected.remove("price");
    assertEquals(expected, BeanUtil.getPropertyValueMapFromBean(item, null, noClass, true, false, false));
  }

  @Test
  void getPropertyValueMapFromBeanFiltersByIncludeNames() throws Exception {
    Item item = new Item("apple", 3L, null, null);

    // The include list narrows the map to name. With no filters, the class entry holds Item.class.
    // A null bean yields null rather than an empty map.
    assertEquals(Map.of("name", "apple"),
        BeanUtil.getPropertyValueMapFromBean(item, List.of("name"), null, false, false, false));
    assertEquals(Item.class,
        BeanUtil.getPropertyValueMapFromBean(item, null, null, false, false, false).get("class"));
    assertNull(BeanUtil.getPropertyValueMapFromBean(null, null, null, false, false, false));
  }

  @Test
  void isEmptyTellsEmptyValues() {
    // Zero-length arrays of both primitive and object type count as empty.
    for (Object value : new Object[] {null, "", new int[0], new String[0], List.of(), Map.of()})
      assertTrue(BeanUtil.isEmpty(value), String.valueOf(value));
    // A blank string and the number 0 are not empty here, whereas copyNotEmptyProperties does skip
    // zero values.
    for (Object value : new Object[] {" ", new int[1], List.of(1), Map.of(1, 1), 0})
      assertFalse(BeanUtil.isEmpty(value), String.valueOf(value));
  }

  @Test
  void getClassFieldAnnotationInfoWithAndWithoutSuperclasses() {
    // With superclasses included, keys from Child and Base merge, and Child's mark wins for the
    // shared name field.
    Map<String, Mark> withSuper = BeanUtil.getClassFieldAnnotationInfo(Child.class, Mark.class, true);
    assertEquals(Set.of("id", "name"), withSuper.keySet());
    assertEquals("child-name", withSuper.get("name").value());

    // Without superclasses only Child's own annotated field is returned, and plain is left out.
    assertEquals(Set.of("name"), BeanUtil.getClassFieldAnnotationInfo(Child.class, Mark.class, false).keySet());

    // A null class or a null annotation type gives null rather than an empty map.
    assertNull(BeanUtil.getClassFieldAnnotationInfo(null, Mark.class, true));
    assertNull(BeanUtil.getClassFieldAnnotationInfo(Child.class, null, true));
  }
}
