package ipc.support;

/**
 * Supplies a value.
 */
public interface Supplier<T> {
    T get();
}
