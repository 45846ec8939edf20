/*
 * Returns the shared serializer instance for JSON arrays.
 */
package json;

import serial.Serializer;

public final class ArrayCompanion {

    public final Serializer serializer() {
        return JsonArraySerializer.INSTANCE;
    }

}
