/*
 * Wraps a delegate so that its value is computed once and cached, using double-checked locking on
 * a volatile flag, and then drops the delegate reference. Before the first successful get(),
 * toString shows the delegate; after it, toString shows the cached value.
 */
package ipc.support;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import strings.codec.runtime.StringDecoder;

/**
 * Supplier that computes the delegate's value once and releases the delegate afterwards.
 */
final class MemoizingSupplier<T> implements Supplier<T> {
  /**
   * Set to null after the value is cached, so toString treats a null delegate as meaning the value
   * is ready.
   */
  private volatile Supplier<T> delegate;
  private volatile boolean initialized;

  /**
   * Not volatile: it is written before the volatile initialized flag, so any reader that sees the
   * flag true also sees this value.
   */
  @NullableDecl private T value;

  MemoizingSupplier(Supplier<T> delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  @Override
  public final T get() {
    if (!this.initialized) {
      synchronized (this) {
        if (!this.initialized) {
          // If the delegate throws, initialized stays false and the next get() calls the delegate
          // again.
          T computed = this.delegate.get();
          this.value = computed;
          this.initialized = true;
          this.delegate = null;
          return computed;
        }
      }
    }
    return this.value;
  }

  @Override
  public final String toString() {
    Object shown = this.delegate;
    if (shown == null) {
      String valueText = String.valueOf(this.value);
      shown =
          new StringBuilder(valueText.length() + 25)
              .append(StringDecoder.decode(""))
              .append(valueText)
              .append(StringDecoder.decode(""))
              .toString();
    }
    String shownText = String.valueOf(shown);
    return new StringBuilder(shownText.length() + 19)
        .append(StringDecoder.decode(""))
        .append(shownText)
        .append(StringDecoder.decode(""))
        .toString();
  }
}
