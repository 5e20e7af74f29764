/*
 * Wraps a pw2 response for debug output. The response id and mediation adapter class name are
 * fetched on each call, while the per-adapter responses are collected once at construction. d()
 * puts these into JSON, and toString prints it indented by two spaces. Remote failures are logged
 * through xl and become null values, which d() replaces with a fixed decoded placeholder.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.d0;
import com.google.android.gms.internal.ads.ju2;
import com.google.android.gms.internal.ads.pw2;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.zzvt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.codec.runtime.StringDecoder;

public final class ResponseInfo {

  private final List<AdapterResponseInfo> b;
  private final pw2 a;

  private ResponseInfo(final pw2 delegate) {
    this.a = delegate;
    b = new ArrayList<AdapterResponseInfo>();
    // The adapter list is filled only while the B4 flag is true. With the flag off, a null list or
    // a failing E1 call, it stays empty and d() writes an empty array.
    if (ju2.e().c(d0.B4).booleanValue()) {
      try {
        final List<zzvt> responsesDelegate = delegate.E1();
        if (responsesDelegate != null) {
          Iterator<zzvt> iterator = responsesDelegate.iterator();
          while (iterator.hasNext()) {
            zzvt adResponse = iterator.next();
            b.add(
                AdapterResponseInfo.a(adResponse));
          }
        }
      } catch (final RemoteException logException) {
        xl.c(StringDecoder.decode(""), logException);
      }
    }
  }

  /**
   * Null in gives null out, which lets getResponseInfo callers receive null.
   */
  public static ResponseInfo c(pw2 delegate) {
    if (delegate != null) {
      return new ResponseInfo(delegate);
    }
    return null;
  }

  public final String getMediationAdapterClassName() {
    try {
      // A RemoteException is logged and turned into null. The id getter below does the same, and
      // d() checks for that null.
      return a.d();
    } catch (final RemoteException logException) {
      xl.c(StringDecoder.decode(""), logException);
      return null;
    }
  }

  public final String getResponseId() {
    try {
      return a.G3();
    } catch (final RemoteException logException) {
      xl.c(StringDecoder.decode(""), logException);
      return null;
    }
  }

  public final JSONObject d() throws JSONException {
    JSONObject json;
    String responseId;
    String mediationAdapterClassName;
    JSONArray array;
    json = new JSONObject();
    responseId = getResponseId();
    if (responseId == null) {
      json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    } else {
      json.put(StringDecoder.decode(""), responseId);
    }
    mediationAdapterClassName = getMediationAdapterClassName();
    if (mediationAdapterClassName == null) {
      json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    } else {
      json.put(StringDecoder.decode(""), mediationAdapterClassName);
    }
    array = new JSONArray();
    // Each adapter's JSON is appended in the order the responses were collected.
    for (AdapterResponseInfo adResponse : b) {
      array.put(adResponse.b());
    }
    json.put(StringDecoder.decode(""), array);
    return json;
  }

  @Override
  public final String toString() {
    String jsonStr;
    try {
      jsonStr = d().toString(2);
    } catch (JSONException logException) {
      jsonStr = StringDecoder.decode("");
    }
    return jsonStr;
  }
}
