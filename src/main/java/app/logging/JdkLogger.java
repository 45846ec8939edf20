/*
 * Named logger whose identity is its name alone. equals and hashCode compare only the name, so two
 * instances for one name are interchangeable as map keys. It can look up a log(LogEvent) method on
 * its delegate by reflection and caches whether one exists.
 */
package app.logging;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import logapi.NamedLogger;

import logevents.LogEvent;

public final class JdkLogger implements NamedLogger {
   public Boolean logMethodAvailable;
   public Method logMethod;
   public final String name;
   public volatile NamedLogger delegate;

   public JdkLogger(String name, LinkedBlockingQueue eventQueue, boolean debugEnabled) {
      this.name = name;
   }

   // Looks up the delegate's log(LogEvent) method once and caches the outcome.
   public final boolean isLogAvailable() {
      Boolean available = this.logMethodAvailable;
      // The first lookup decides; later calls return the cached Boolean even if the delegate is
      // replaced.
      if (available != null) {
         return available;
      } else {
         try {
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            available = true;
         } catch (NoSuchMethodException e) {
            available = false;
         }

         this.logMethodAvailable = available;
         return this.logMethodAvailable;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && JdkLogger.class == other.getClass()) {
         JdkLogger that = (JdkLogger)other;
         return this.name.equals(that.name);
      } else {
         return false;
      }
   }

   public String getName() {
      return this.name;
   }

   public int hashCode() {
      return this.name.hashCode();
   }
}
