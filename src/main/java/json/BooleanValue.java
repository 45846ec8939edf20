/*
 * JsonValue subtype that adds nothing; it only passes its kind and serializers module to the
 * parent.
 */
package json;

import modules.SerializersModule;

public final class BooleanValue extends JsonValue {

    public BooleanValue(Kind type, SerializersModule context) {
        super(type, context);
    }


}
