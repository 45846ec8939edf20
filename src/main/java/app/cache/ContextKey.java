/*
 * Immutable pair of an Android Context and a string key, with a shared static HashMap.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

public final class ContextKey {
   public final Context context;
   public final String key;
   public static final HashMap instances = new HashMap();

   public ContextKey(Context context, String key) {
      this.context = context;
      this.key = key;
   }
}
