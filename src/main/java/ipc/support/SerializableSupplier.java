/*
 * Caches the first value its delegate returns, like MemoizingSupplier, but keeps the delegate so
 * that the supplier can be serialized. The value and the flag are transient, so a deserialized
 * copy starts uncomputed and calls the delegate again on its first get().
 */
package ipc.support;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import strings.codec.runtime.StringDecoder;

/**
 * Serializable supplier that computes the delegate's value once.
 */
final class SerializableSupplier<T> implements Supplier<T>, Serializable {
  /**
   * Kept after the value is computed because it is the only field written during serialization.
   */
  private final Supplier<T> delegate;

  @NullableDecl private transient T value;
  private transient volatile boolean initialized;

  SerializableSupplier(Supplier<T> delegate) {
    delegate = Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }

  @Override
  public final T get() {
    if (!this.initialized) {
      synchronized (this) {
        if (!this.initialized) {
          T computed = this.delegate.get();
          this.value = computed;
          this.initialized = true;
          return computed;
        }
      }
    }
    return this.value;
  }

  @Override
  public final String toString() {
    Object shown;
    // Reads the volatile flag first; the value was written before the flag was set, so it is
    // visible here.
    if (this.initialized) {
      String valueText = String.valueOf(this.value);
      shown =
          new StringBuilder(valueText.length() + 25)
              .append(StringDecoder.decode(""))
              .append(valueText)
              .append(StringDecoder.decode(""))
              .toString();
    } else {
      shown = this.delegate;
    }
    String shownText = String.valueOf(shown);
    return new StringBuilder(shownText.length() + 19)
        .append(StringDecoder.decode(""))
        .append(shownText)
        .append(StringDecoder.decode(""))
        .toString();
  }
}
