/*
 * Checks the JSON wrapper built on Jackson. It covers field output in declared order, the two
 * spellings of serialize and the trimmed output for CharSpecUse and CharValueSpecUse subclasses.
 * It also covers typed list reading and the wrapping of parse errors in a RuntimeException.
 */
package com.ai.bss.infrastructrue.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.JsonProcessingException;
import java.util.List;
import org.junit.jupiter.api.Test;

class BusinessObjectsSerializerTest {

  /**
   * Public fields let Jackson read and write without accessors, and the expected JSON lists them
   * in declared order.
   */
  public static class Item {
    public String name;
    public int count;
  }

  public static class CharSpecUse {
    public String spec = "s";
  }

  /**
   * Feature adds hidden, but the test expects only spec in the output, so only the members
   * declared on CharSpecUse are written. FeatureValue works the same way with CharValueSpecUse.
   */
  public static class Feature extends CharSpecUse {
    public String hidden = "h";
  }

  public static class CharValueSpecUse {
    public String value = "v";
  }

  public static class FeatureValue extends CharValueSpecUse {
    public String hidden = "h";
  }

  @Test
  void serializeWritesJson() {
    Item item = new Item();
    item.name = "apple";
    item.count = 3;

    assertEquals("{\"name\":\"apple\",\"count\":3}", BusinessObjectsSerializer.serialize(item));
    // The capitalised Serialize gives identical output.
    assertEquals(BusinessObjectsSerializer.serialize(item), BusinessObjectsSerializer.Serialize(item));
  }

  @Test
  void serializeLeavesOutMembersOfCharSpecUseSubclasses() {
    assertEquals("{\"spec\":\"s\"}", BusinessObjectsSerializer.serialize(new Feature()));
    assertEquals("{\"value\":\"v\"}", BusinessObjectsSerializer.serialize(new FeatureValue()));
  }

  @Test
  void deserializeReadsObjectsAndTypedLists() {
    assertEquals("apple", BusinessObjectsSerializer.deserialize("{\"name\":\"apple\"}", Item.class).name);

    // The raw List class plus the element class produce a list whose elements are Item objects,
    // not maps.
    List<Item> items = BusinessObjectsSerializer.deserialize(
        "[{\"name\":\"a\",\"count\":1},{\"name\":\"b\"}]", List.class, Item.class);
    assertEquals(2, items.size());
    assertEquals(1, items.get(0).count);
    assertEquals("b", items.get(1).name);
  }

  @Test
  void deserializeWrapsMalformedJson() {
    // Malformed JSON is rethrown as a RuntimeException whose cause is Jackson's
    // JsonProcessingException, in both the single-object and the list forms.
    RuntimeException single = assertThrows(RuntimeException.class,
        () -> BusinessObjectsSerializer.deserialize("{name", Item.class));
    assertInstanceOf(JsonProcessingException.class, single.getCause());

    RuntimeException list = assertThrows(RuntimeException.class,
        () -> BusinessObjectsSerializer.deserialize("[{\"name\":", List.class, Item.class));
    assertInstanceOf(JsonProcessingException.class, list.getCause());
  }
}
