/*
 * AdError that also carries the ResponseInfo of the failed load and adds it to the JSON form under
 * its own key.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.d0;
import com.google.android.gms.internal.ads.ju2;

import org.json.JSONException;
import org.json.JSONObject;

import strings.codec.runtime.StringDecoder;

public final class LoadAdError extends AdError {

  private final ResponseInfo e;

  public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo info) {
    super(code, message, domain, cause);
    this.e = info;
  }

  @Override
  public final JSONObject e() throws JSONException {
    // The superclass fills in code, message, domain and cause first, and the response info is
    // added on top.
    JSONObject json = super.e();
    ResponseInfo responseInfo = getResponseInfo();
    if (responseInfo == null) {
      json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    } else {
      json.put(StringDecoder.decode(""), responseInfo.d());
    }
    return json;
  }

  public final ResponseInfo getResponseInfo() {
    // The info is returned only while the B4 flag read through ju2.e() is true. Otherwise the
    // result is null even if info was given, and e() writes the fixed decoded value.
    return ju2.e().c(d0.B4).booleanValue() ? e : null;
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
