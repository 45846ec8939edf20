/*
 * Returns the literal-value serializer; LiteralValue exposes it as Companion.
 */
package json;

import serial.Serializer;

public final class ValueCompanion {

    public final Serializer serializer() {
        return LiteralValueSerializer.INSTANCE;
    }

}
