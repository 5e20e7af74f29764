package ipc.support;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import strings.codec.runtime.StringDecoder;

/**
 * Serializable supplier that computes the delegate's value once.
 */
final class SerializableSupplier<T> implements Supplier<T>, Serializable {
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
          T t = this.delegate.get();
          this.value = t;
          this.initialized = true;
          return t;
        }
      }
    }
    return this.value;
  }

  @Override
  public final String toString() {
    Object obj;
    if (this.initialized) {
      String valueOf = String.valueOf(this.value);
      obj =
          new StringBuilder(valueOf.length() + 25)
              .append(StringDecoder.decode(""))
              .append(valueOf)
              .append(StringDecoder.decode(""))
              .toString();
    } else {
      obj = this.delegate;
    }
    String valueOf2 = String.valueOf(obj);
    return new StringBuilder(valueOf2.length() + 19)
        .append(StringDecoder.decode(""))
        .append(valueOf2)
        .append(StringDecoder.decode(""))
        .toString();
  }
}
