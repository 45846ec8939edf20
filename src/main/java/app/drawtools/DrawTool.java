/*
 * Contract for drawing tools: a persistence query plus reset and cancel.
 */
package app.drawtools;

public interface DrawTool {

   boolean isPersistent();

   void reset();

   void cancel();
}
