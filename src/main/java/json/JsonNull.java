/*
 * A shared literal standing for JSON null. content() and toString() both return the text null, and
 * serializer() returns the dedicated null serializer.
 */
package json;

import serial.Serializer;
import app.meta.TypeAnnotation;

@TypeAnnotation(with = JsonNullSerializer.class)
public final class JsonNull extends LiteralValue {
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public final String content() {
        return "null";
    }

    public final Serializer serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
