package ipc.support;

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
}
