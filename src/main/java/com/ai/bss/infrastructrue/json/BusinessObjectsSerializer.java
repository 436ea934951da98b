/*
 * Converts objects to and from JSON text with Jackson. Each call builds its own ObjectMapper with
 * an introspector that skips members declared in classes whose direct superclass is named
 * CharSpecUse or CharValueSpecUse. Jackson's checked exceptions are wrapped in RuntimeException,
 * so callers handle no checked errors. The instance fields (content type, date format, namespace,
 * root element) are plain holders that none of the static methods read.
 */
package com.ai.bss.infrastructrue.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.io.IOException;

public class BusinessObjectsSerializer {

  /**
   * Presets the content type to JSON; the date format, namespace and root element start as null.
   */
  public BusinessObjectsSerializer() {
    setContentType("application/json");
  }

  /**
   * Capitalized alias that only delegates to serialize.
   */
  public static final String Serialize(final Object value) {
    return serialize(value);
  }

  public static final String serialize(final Object value) {
    // A fresh mapper per call means no configuration is shared between calls or threads.
    ObjectMapper mapper = new ObjectMapper();
    mapper.setAnnotationIntrospector(new IgnoreInheritedIntrospector());
    try {
      return mapper.writeValueAsString(value);
    } catch (JsonProcessingException e) {
      throw new RuntimeException(e);
    }
  }

  public static final <T> T deserialize(String jsonStr, Class<T> type) {
    ObjectMapper mapper = new ObjectMapper();
    mapper.setAnnotationIntrospector(new IgnoreInheritedIntrospector());
    try {
      return mapper.readValue(jsonStr, type);
    } catch (JsonParseException e) {
      throw new RuntimeException(e);
    } catch (JsonMappingException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * 反序列化为带泛型参数的集合类型
   */
  public static final <T> T deserialize(String jsonStr, Class<?> collectionType,
      Class<?>... elementType) {
    ObjectMapper mapper = new ObjectMapper();
    mapper.setAnnotationIntrospector(new IgnoreInheritedIntrospector());
    // Builds the full generic type, so collectionType List.class with elementType of some bean
    // class gives List of that bean. Elements then come back as that class rather than as generic
    // maps.
    JavaType type = mapper.getTypeFactory().constructParametricType(collectionType, elementType);
    try {
      return mapper.readValue(jsonStr, type);
    } catch (JsonParseException e) {
      throw new RuntimeException(e);
    } catch (JsonMappingException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Per-instance settings, read and written only through their getters and setters.
   */
  private String contentType;

  public final String getContentType() {
    return contentType;
  }

  public final void setContentType(String value) {
    contentType = value;
  }

  private String dateFormat;

  public final String getDateFormat() {
    return dateFormat;
  }

  public final void setDateFormat(String value) {
    dateFormat = value;
  }

  private String namespace;

  public final String getNamespace() {
    return namespace;
  }

  public final void setNamespace(String value) {
    namespace = value;
  }

  private String rootElement;

  public final String getRootElement() {
    return rootElement;
  }

  public final void setRootElement(String value) {
    rootElement = value;
  }

  // 忽略父类为 CharSpecUse 或 CharValueSpecUse 的类中声明的成员
  private static class IgnoreInheritedIntrospector extends JacksonAnnotationIntrospector {

    @Override
    public boolean hasIgnoreMarker(AnnotatedMember m) {
      // Matches the superclass by simple name ignoring case, so a class of that name in any
      // package counts. Members that do not match fall back to Jackson's normal check, so
      // @JsonIgnore still applies.
      return m.getDeclaringClass().getSuperclass().getSimpleName().equalsIgnoreCase("CharSpecUse")
          || m.getDeclaringClass().getSuperclass().getSimpleName()
              .equalsIgnoreCase("CharValueSpecUse")
          || super.hasIgnoreMarker(m);
    }
  }
}
