/*
 * Keys a cached entry by a File's path, optionally followed by a colon and its last-modified time
 * so that a changed file gets a new key. The Parameters argument is ignored. A source that is not
 * a File fails the cast.
 */
package app.cache2;

import java.io.File;

import app.load.Parameters;

public final class FileKeyFactory implements CacheKeyFactory {
  public final boolean includeTimestamp;

  public FileKeyFactory(boolean includeTimestamp) {
    this.includeTimestamp = includeTimestamp;
  }

  @Override
  public final String createKey(Object source, Parameters data) {
    File file = (File) source;
    Object key = file.getPath();
    if (includeTimestamp) key = ((String) key) + ":" + file.lastModified();
    return (String) key;
  }
}
