/*
 * Holds a LoggerProvider together with a slot index fixed at construction.
 */
package app.logging;

import logapi.LoggerProvider;

public final class LoggerSlot {
   public LoggerProvider logger;
   public final int slotIndex;

   public LoggerSlot(int slotIndex) {
      this.slotIndex = slotIndex;
   }
}
