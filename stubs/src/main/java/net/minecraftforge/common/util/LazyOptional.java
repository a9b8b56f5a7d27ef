// Stand-in for Forge: a value made on first use, which can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    /**
     * The supplier runs on every call; Forge's LazyOptional runs it once and keeps the value.
     */
    public Optional<T> resolve() {
        return Optional.ofNullable(supplier == null ? null : supplier.get());
    }

    public void invalidate() {
        if (this != EMPTY) {
            supplier = null;
        }
    }
}
