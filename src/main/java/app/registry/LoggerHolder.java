/*
 * Keeps one Logger, taken from Logger.getInstance, in a static field.
 */
package app.registry;

import app.logging.Logger;
import app.perf.PerfComponent;

public final class LoggerHolder implements PerfComponent {
  public static final Logger logger = Logger.getInstance();
}
