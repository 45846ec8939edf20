/*
 * Serializable logger base; deserialized instances are replaced by the logger Loggers returns for
 * "NOP".
 */
package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import logapi.Loggers;
import logapi.NamedLogger;

public abstract class AbstractLogger implements NamedLogger, Serializable {
   public Object readResolve() throws ObjectStreamException {
      return Loggers.get("NOP");
   }
}
