/*
 * Keeps one trace ID per thread: init assigns a dashless UUID if none is set, getId returns it or
 * an empty string, and remove clears it.
 */
package com.ai.bss.infrastructrue.utils;

import java.util.UUID;

/**
 * 持有当前线程的 Trace ID
 */
public class PersistTracer {

  private static ThreadLocal<String> traceID = new ThreadLocal<>();

  public static void init() {
    if (traceID.get() == null) {
      traceID.set(UUID.randomUUID().toString().replace("-", ""));
    }
  }
  
  public static void remove() {
    traceID.remove();
  }

  public static String getId() {
    if (traceID.get() != null) {
      return traceID.get();
    }
    return "";
  }
  
}
