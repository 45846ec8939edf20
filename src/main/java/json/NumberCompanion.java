/*
 * Returns the shared serializer instance for JSON numbers.
 */
package json;

import serial.Serializer;

public final class NumberCompanion {

    public final Serializer serializer() {
        return NumberSerializer.INSTANCE;
    }

}
