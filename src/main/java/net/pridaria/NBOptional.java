/*
 * Holds a value that may be absent: of refuses null, empty hands out one shared instance, and get
 * throws when nothing is present, so callers check isPresent first.
 */
package net.pridaria;

/**
 * A value that may be absent, usable on every Android API level.
 */
public final class NBOptional<T> {
    /**
     * One instance serves every type argument because it holds no value.
     */
    private static final NBOptional<?> EMPTY = new NBOptional<>(null);

    private final T value;

    private NBOptional(T value) {
        this.value = value;
    }

    public static <T> NBOptional<T> of(T value) {
        if (value == null) throw new NullPointerException("value");
        return new NBOptional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> NBOptional<T> empty() {
        return (NBOptional<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) throw new IllegalStateException("No value present");
        return value;
    }
}
