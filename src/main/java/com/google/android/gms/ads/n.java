package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.d0;
import com.google.android.gms.internal.ads.ju2;

import org.json.JSONException;
import org.json.JSONObject;

import strings.codec.runtime.StringDecoder;

public final class n extends a_2 {

  private final t e;

  public n(int code, String message, String domain, a_2 cause, t info) {
    super(code, message, domain, cause);
    this.e = info;
  }

  @Override
  public final JSONObject e() throws JSONException {
    JSONObject json = super.e();
    t mediationInfo = f();
    if (mediationInfo == null) {
      json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    } else {
      json.put(StringDecoder.decode(""), mediationInfo.d());
    }
    return json;
  }

  public final t f() {
    com.google.android.gms.internal.ads.r<Boolean> option = d0.B4;
    Boolean choice = ju2.e().c(option);
    return choice.booleanValue() ? e : null;
  }

  @Override
  public final String toString() {
    String jsonStr;
    try {
      jsonStr = e().toString(2);
    } catch(JSONException logException) {
      jsonStr = StringDecoder.decode("");
    }
    return jsonStr;
  }
}
