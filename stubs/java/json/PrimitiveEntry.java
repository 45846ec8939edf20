// Stand-in for a kotlinx-serialization JSON element descriptor lambda that app.share.LazyProvider reads.
package json;

public final class PrimitiveEntry {
    public static final Object value = null;
}
