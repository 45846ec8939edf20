/*
 * Abstract root of JSON elements. Its Companion returns the same serializer that the annotation
 * names.
 */
package json;

import app.meta.TypeAnnotation;

@TypeAnnotation(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public static final ObjectCompanion Companion = new ObjectCompanion();

}
