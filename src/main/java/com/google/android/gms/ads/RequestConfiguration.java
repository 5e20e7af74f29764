/*
 * Request-wide settings built by the nested Builder. The Builder sets both tag values to -1, the
 * rating to null and an empty device id list. Because it exposes only build(), every configuration
 * it produces carries those defaults.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.codec.runtime.StringDecoder;

public class RequestConfiguration {
  
  public static final List<String> e;
  private final int a;
  private final int b;
  private final String c;
  private final List<String> d;

  static {
    StringDecoder.decode("Lw==");
    StringDecoder.decode("ODA=");
    StringDecoder.decode("PA==");
    StringDecoder.decode("JTY=");
    // Arrays.asList returns a fixed-size list. set works on e, but add and remove throw
    // UnsupportedOperationException.
    e = Arrays.asList(
        StringDecoder.decode("JTY="),
        StringDecoder.decode("PA=="),
        StringDecoder.decode("ODA="),
        StringDecoder.decode("Lw=="));
  }
  
  private RequestConfiguration(final int tagForChildDirectedTreatment, final int tagForUnderAgeOfConsent, final String maxAdContentRating, final List<String> testDeviceIds) {
    this.a = tagForChildDirectedTreatment;
    this.b = tagForUnderAgeOfConsent;
    this.c = maxAdContentRating;
    this.d = testDeviceIds;
  }
  
  public String getMaxAdContentRating() {
    // A null rating is reported as the empty string, so callers never get null.
    return c == null ? "" : c;
  }
  
  public int getTagForChildDirectedTreatment() {
    return a;
  }
  
  public int getTagForUnderAgeOfConsent() {
    return b;
  }
  
  public List<String> getTestDeviceIds() {
    // Returns a new list, so changes by the caller do not affect this configuration.
    return new ArrayList<String>(d);
  }
  
  public static class Builder {
    
    private int a;
    private int b;
    private String c;
    private final List<String> d;
    
    public Builder() {
      a = -1;
      b = -1;
      c = null;
      d = new ArrayList<String>();
    }
    
    public RequestConfiguration build() {
      return new RequestConfiguration(a, b, c, d);
    }
  }
}
