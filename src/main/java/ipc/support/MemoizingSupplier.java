package ipc.support;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import strings.codec.runtime.StringDecoder;

/**
 * Supplier that computes the delegate's value once and releases the delegate afterwards.
 */
final class MemoizingSupplier<T> implements Supplier<T> {
  private volatile Supplier<T> delegate;
  private volatile boolean initialized;

  @NullableDecl private T value;

  MemoizingSupplier(Supplier<T> delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  @Override
  public final T get() {
    if (!this.initialized) {
      synchronized (this) {
        if (!this.initialized) {
          T t = this.delegate.get();
          this.value = t;
          this.initialized = true;
          this.delegate = null;
          return t;
        }
      }
    }
    return this.value;
  }

  @Override
  public final String toString() {
    Object obj = this.delegate;
    if (obj == null) {
      String valueOf = String.valueOf(this.value);
      obj =
          new StringBuilder(valueOf.length() + 25)
              .append(StringDecoder.decode(""))
              .append(valueOf)
              .append(StringDecoder.decode(""))
              .toString();
    }
    String valueOf2 = String.valueOf(obj);
    return new StringBuilder(valueOf2.length() + 19)
        .append(StringDecoder.decode(""))
        .append(valueOf2)
        .append(StringDecoder.decode(""))
        .toString();
  }
}
