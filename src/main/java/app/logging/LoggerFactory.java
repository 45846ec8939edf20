/*
 * Caches one JdkLogger per name, handing new loggers the shared event queue and the current debug
 * flag.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import logapi.LoggerProvider;
import logapi.NamedLogger;

public final class LoggerFactory implements LoggerProvider {
   public volatile boolean debugEnabled = false;
   public final ConcurrentHashMap loggers = new ConcurrentHashMap();
   public final LinkedBlockingQueue eventQueue = new LinkedBlockingQueue();

   @Override
   public final synchronized NamedLogger getLogger(String name) {
      JdkLogger logger;
      if ((logger = (JdkLogger) loggers.get(name)) == null) {
         logger = new JdkLogger(name, eventQueue, debugEnabled);
         loggers.put(name, logger);
      }
      return logger;
   }
}
