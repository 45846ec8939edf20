/*
 * Returns the shared serializer for any JSON element; JsonElement exposes it as Companion.
 */
package json;

import serial.Serializer;

public final class ObjectCompanion {

    public final Serializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }

}
