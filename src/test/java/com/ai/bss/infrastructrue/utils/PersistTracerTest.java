/*
 * Checks that PersistTracer holds one trace id per thread, that init keeps an existing id, and
 * that remove clears it.
 */
package com.ai.bss.infrastructrue.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import org.junit.jupiter.api.Test;

class PersistTracerTest {

  @Test
  void holdsOneIdPerThreadUntilRemoved() throws Exception {
    // Clears any id left in this thread first. A missing id reads as the empty string, not null.
    PersistTracer.remove();
    assertEquals("", PersistTracer.getId());

    PersistTracer.init();
    String id = PersistTracer.getId();
    // The id is 32 lowercase hex characters, and a second init keeps it.
    assertTrue(id.matches("[0-9a-f]{32}"), id);
    PersistTracer.init();
    assertEquals(id, PersistTracer.getId());

    // The other thread gets its own, different id, and this thread's id is untouched. get blocks
    // until that thread completes.
    CompletableFuture<String> otherId = new CompletableFuture<>();
    Thread other = new Thread(() -> {
      PersistTracer.init();
      otherId.complete(PersistTracer.getId());
    });
    other.start();
    assertTrue(!otherId.get().equals(id) && otherId.get().length() == 32);
    assertEquals(id, PersistTracer.getId());

    PersistTracer.remove();
    assertEquals("", PersistTracer.getId());
  }
}
