/*
 * Holds an ad error's code, message, domain and an optional cause error, and renders them as JSON
 * for toString. d() converts the error and its direct cause into zzvc objects, passing null as the
 * cause's own cause, so levels below the direct cause are dropped. e() nests the cause's JSON by
 * calling e() on it recursively, so a chain of any depth is written out.
 */
package com.google.android.gms.ads;

import strings.codec.runtime.StringDecoder;

import com.google.android.gms.internal.ads.zzvc;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError
{
    private final int a;
    private final String b;
    private final String c;
    private final AdError d;

    static
    {
        StringDecoder.decode("");
    }

    public AdError(int code, String message, String domain)
    {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = null;
    }

    public AdError(int code, String message, String domain, AdError cause)
    {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
    }

    public int getCode()
    {
        return this.a;
    }

    public String getDomain()
    {
        return this.c;
    }

    public String getMessage()
    {
        return this.b;
    }

    public final zzvc d()
    {
        zzvc internalError = null;

        if (this.d != null)
        {
            AdError adError = this.d;
            internalError = new zzvc(adError.a, adError.b, adError.c, null, null);
        }

        return new zzvc(this.a, this.b, this.c, internalError, null);
    }

    public JSONObject e() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put(StringDecoder.decode(""), this.a);
        json.put(StringDecoder.decode(""), this.b);
        json.put(StringDecoder.decode(""), this.c);

        if (this.d != null)
        {
            json.put(StringDecoder.decode(""), this.d.e());
        }
        else
        {
            // With no cause, a fixed decoded value is stored under the cause key, so the key is
            // present in both cases.
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return json;
    }

    @Override
    public String toString()
    {
        try
        {
            // Pretty-prints with an indent of two spaces. If serialization fails, a fixed decoded
            // string is returned instead of throwing.
            return e().toString(2);
        }
        catch (JSONException e)
        {
            return StringDecoder.decode("");
        }
    }
}
