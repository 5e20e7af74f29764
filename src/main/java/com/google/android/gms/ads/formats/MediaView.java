/*
 * Frame that keeps media content and an image scale type until their delegates arrive. Each setter
 * stores the value and forwards it if its delegate already exists. a() and b() attach the w2 and
 * y2 delegates and replay a stored value only if its setter was called.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.w2;
import com.google.android.gms.internal.ads.y2;

public class MediaView extends FrameLayout {
    private MediaContent b;
    private boolean c;
    private w2 d;
    private ImageView.ScaleType e;
    private boolean f;
    private y2 g;

    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // The flag tells "never set" apart from "set to null", so a null set explicitly is still
        // passed on when the delegate arrives.
        this.c = true;
        this.b = mediaContent;
        w2 mediaContentDelegate = this.d;
        if (mediaContentDelegate != null) {
            mediaContentDelegate.a(mediaContent);
        }
    }

    // Passes on content that was set before the delegate arrived.
    protected final synchronized void a(w2 delegate) {
        this.d = delegate;
        if (this.c) {
            this.d.a(this.b);
        }
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // Same scheme as the content setter: the flag makes b() replay even a null scale type.
        this.f = true;
        this.e = scaleType;
        y2 scaleTypeDelegate = this.g;
        if (scaleTypeDelegate != null) {
            scaleTypeDelegate.a(scaleType);
        }
    }

    // Passes on a scale type that was set before the delegate arrived.
    protected final synchronized void b(y2 scaleTypeDelegate) {
        this.g = scaleTypeDelegate;
        if (this.f) {
            this.g.a(this.e);
        }
    }
}
