package ipc.support;

import android.os.Looper;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

/** Argument checks. */
public final class Preconditions {

  /** Ensures that an object reference is not null, throwing a {@link NullPointerException} otherwise. */
  @NonNullDecl
  public static <T> T checkNotNull(@NonNullDecl T reference) {
    if (reference != null) {
      return reference;
    }
    throw new NullPointerException();
  }

  /** Ensures that an object reference is not null, throwing a {@link NullPointerException} with the message otherwise. */
  @NonNullDecl
  public static <T> T checkNotNull(@NonNullDecl T reference, Object errorMessage) {
    if (reference != null) {
      return reference;
    }
    throw new NullPointerException(String.valueOf(errorMessage));
  }

  /** Ensures that the caller is not on the main thread, throwing an {@link IllegalStateException} otherwise. */
  public static void checkNotMainThread() {
    Looper mainLooper = Looper.getMainLooper();
    if (mainLooper != null && mainLooper.getThread() == Thread.currentThread()) {
      throw new IllegalStateException();
    }
  }
}
