/*
 * Turns a View into JSON, either as a new object or written into a given one under context and
 * flags.
 */
package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface ViewSerializer {
    JSONObject serialize(View view);

    void serialize(View view, JSONObject json, SerializationContext context, boolean recursive, boolean forced);
}
