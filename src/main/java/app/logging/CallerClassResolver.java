/*
 * Exposes SecurityManager's protected getClassContext, the classes on the current call stack.
 */
package app.logging;

public final class CallerClassResolver extends SecurityManager {
   public Class[] getClassContext() {
      return super.getClassContext();
   }
}
