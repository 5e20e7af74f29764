/*
 * Wraps one zzvt adapter response for JSON output. The constructor converts the response's d error
 * into an AdError once. b() writes the response's b and c values, an object copied key by key from
 * its e map, and the error's JSON, or a fixed decoded value when there is no error. toString
 * indents the result by two spaces.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzvc;
import com.google.android.gms.internal.ads.zzvt;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import strings.codec.runtime.StringDecoder;

public final class AdapterResponseInfo {

  private final AdError b;
  private final zzvt a;

  private AdapterResponseInfo(final zzvt response) {
    zzvc adResponse;
    a = response;
    adResponse = response.d;
    b = adResponse == null ? null : adResponse.u();
  }

  /**
   * Null in gives null out, so a null response never reaches the private constructor.
   */
  public static AdapterResponseInfo a(zzvt r) {
    if (r != null) {
      return new AdapterResponseInfo(r);
    }
    return null;
  }

  public final JSONObject b() throws JSONException {
    JSONObject json;
    json = new JSONObject();
    json.put(
        StringDecoder.decode(""),
        a.b);
    json.put(
        StringDecoder.decode(""),
        a.c);
    final JSONObject extras = new JSONObject();
    final Iterator<String> iterator = a.e.keySet().iterator();
    while (iterator.hasNext()) {
      final String key = iterator.next();
      // JSONObject.put removes the key when the value is null, so null extras are left out rather
      // than written as JSON null.
      extras.put(key, a.e.get(key));
    }
    json.put(
        StringDecoder.decode(""),
        extras);
    json.put(StringDecoder.decode(""), b == null ? StringDecoder.decode("") : b.e());
    return json;
  }

  @Override
  public final String toString() {
    String jsonStr;
    try {
      jsonStr = b().toString(2);
    } catch (JSONException logException) {
      jsonStr = StringDecoder.decode("");
    }
    return jsonStr;
  }
}
