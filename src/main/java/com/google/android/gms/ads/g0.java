/*
 * Defines one Feature constant with version 1, and a one-element array holding that same instance.
 */
package com.google.android.gms.ads;

import strings.codec.runtime.StringDecoder;

import com.google.android.gms.common.Feature;

public final class g0
{
    public static final Feature a = new Feature(StringDecoder.decode(""), 1L);
    public static final Feature[] b = {a};
}
