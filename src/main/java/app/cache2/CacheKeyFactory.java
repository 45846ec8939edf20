/*
 * Derives a cache key string from a source object and its load Parameters.
 */
package app.cache2;

import app.load.Parameters;

public interface CacheKeyFactory {
  String createKey(Object source, Parameters data);
}
