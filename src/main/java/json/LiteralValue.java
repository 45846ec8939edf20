/*
 * Abstract JSON element whose text form is its content. toString returns content() directly, so
 * subclasses define both through one method.
 */
package json;

import app.meta.TypeAnnotation;

@TypeAnnotation(with = LiteralValueSerializer.class)
public abstract class LiteralValue extends JsonElement {
    public static final ValueCompanion Companion = new ValueCompanion();

    public abstract String content();

    @Override
    public String toString() {
        return content();
    }
}
