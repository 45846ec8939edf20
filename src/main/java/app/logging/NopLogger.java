/*
 * Singleton logger named NOP; toString appends "(NOP)" to the class name.
 */
package app.logging;

public final class NopLogger extends AbstractLogger {
   public static final NopLogger INSTANCE = new NopLogger();

   public String getName() {
      return "NOP";
   }

   public String toString() {
      return this.getClass().getName() + "(NOP)";
   }
}
