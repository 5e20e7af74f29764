package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.codec.runtime.StringDecoder;

public class s {
  
  public static final List<String> e;
  private final int a;
  private final int b;
  private final String c_4;
  private final List<String> d;

  static {
    StringDecoder.decode("Lw==");
    StringDecoder.decode("ODA=");
    StringDecoder.decode("PA==");
    StringDecoder.decode("JTY=");
    e = Arrays.asList(
        StringDecoder.decode("JTY="),
        StringDecoder.decode("PA=="),
        StringDecoder.decode("ODA="),
        StringDecoder.decode("Lw=="));
  }
  
  private s(final int width, final int height, final String description, final List<String> keywords) {
    this.a = width;
    this.b = height;
    this.c_4 = description;
    this.d = keywords;
  }
  
  public String a() {
    return c_4 == null ? "" : c_4;
  }
  
  public int b() {
    return a;
  }
  
  public int c() {
    return b;
  }
  
  public List<String> d() {
    return new ArrayList<String>(d);
  }
  
  public static class a_2 {
    
    private int a;
    private int b;
    private String c;
    private final List<String> d;
    
    public a_2() {
      a = -1;
      b = -1;
      c = null;
      d = new ArrayList<String>();
    }
    
    public s a() {
      return new s(a, b, c, d);
    }
  }
}
