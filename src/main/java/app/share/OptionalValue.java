package app.share;

public final class OptionalValue<T> {

    public final T value;

    // Bit 0 of the mask marks the value as left out.
    public OptionalValue(T value, int mask) {
        // Only bit 0 is read: mask 3 drops the value, mask 2 keeps it.
        this.value = (mask & 1) != 0 ? null : value;
    }

    /**
     * Equivalent to a value left out, so value is always null.
     */
    public OptionalValue() {
        this(null, 1);
    }
}
