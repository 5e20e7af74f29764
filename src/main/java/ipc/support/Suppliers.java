/*
 * memoize returns an existing memoizing supplier unchanged, so wrapping twice adds no extra layer,
 * and picks the serializable variant only when the delegate itself is Serializable.
 */
package ipc.support;

import java.io.Serializable;

/**
 * Factory for suppliers that compute their value only once.
 */
public final class Suppliers {

    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        return (delegate instanceof MemoizingSupplier) || (delegate instanceof SerializableSupplier)
                ? delegate
                : ((delegate instanceof Serializable)
                   ? new SerializableSupplier<>(delegate)
                   : new MemoizingSupplier<>(delegate));
    }
}
