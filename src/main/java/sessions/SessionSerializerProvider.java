/*
 * Returns the shared SessionSerializers instance as the KSerializer for sessions.
 */
package sessions;

import serialization.KSerializer;

public final class SessionSerializerProvider {
    public final KSerializer serializer() {
        return SessionSerializers.INSTANCE;
    }
}
