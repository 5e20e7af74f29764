/*
 * Holds video lifecycle callbacks and the qw2 delegate under one lock, so either can arrive first.
 * Setting callbacks while a delegate is present registers them at once, wrapped in k. b() installs
 * a delegate and replays any callbacks already stored.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.qw2;
import com.google.android.gms.internal.ads.xl;

import javax.annotation.concurrent.GuardedBy;

import strings.codec.runtime.StringDecoder;

public final class VideoController {
  
  @GuardedBy("lock")
  private VideoLifecycleCallbacks c;

  private final Object lock = new Object();
  
  @GuardedBy("lock")
  private qw2 b;

  public final void setVideoLifecycleCallbacks(final VideoLifecycleCallbacks callbacks) {
    // Null callbacks are rejected before the lock is taken.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(callbacks, StringDecoder.decode(""));
    synchronized (lock) {
      c = callbacks;
      // Without a delegate, the callbacks are only stored, and b() registers them once one
      // arrives.
      if (b == null) {
        return;
      }
      try {
        b.x4(new com.google.android.gms.internal.ads.k(callbacks));
      } catch (final RemoteException ex) {
        xl.c(StringDecoder.decode(""), ex);
      }
    }
  }

  public final void b(qw2 d) {
    synchronized(lock) {
      b = d;
      if (c != null) {
        // This call takes the same lock again while holding it, which works because Java monitors
        // are reentrant.
        setVideoLifecycleCallbacks(c);
      }
    }
  }

  public final qw2 c() {
    synchronized(lock) {
      return b;
    }
  }

  /**
   * Every callback defaults to a no-op, so subclasses override only the events they need.
   */
  public static class VideoLifecycleCallbacks {
    public void onVideoEnd() {}
    public void onVideoMute(boolean muted) {}
    public void onVideoPause() {}
    public void onVideoPlay() {}
    public void onVideoStart() {}
  }
}
