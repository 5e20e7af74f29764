/*
 * Wraps the default SharedPreferences with typed getters that fall back to false, 0 or the empty
 * string. The setters reject a null key and save through apply. Int and string lists are stored as
 * one string joined with a decoded delimiter and split back on read, so elements must not contain
 * that delimiter. saveImage also writes a bitmap as a PNG into the app's external files directory,
 * replacing any file of the same name.
 */
package anime.color.by.number.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class SettingsStore {
    private SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean saveBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) {
            return false;
        }
        File file = new File(path);
        // An existing file that cannot be deleted aborts the save with false.
        if (file.exists() && !file.delete()) {
            return false;
        }
        boolean created;
        try {
            // A failed create does not stop the write below, but the method then returns false.
            created = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            created = false;
        }
        FileOutputStream fileOutputStream = null;
        boolean compressed = false;
        boolean closed = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            // The quality value is ignored for lossless PNG.
            compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    closed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // True only when creation, compression, flush and close all succeeded.
        return created && compressed && closed;
    }

    public void checkKey(String key) {
        Objects.requireNonNull(key);
    }

    public void checkValue(String value) {
        Objects.requireNonNull(value);
    }

    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public ArrayList<Integer> getIntList(String key) {
        // TextUtils.split treats the delimiter as a regular expression and returns an empty array
        // for an empty string, so a missing key yields an empty list. A non-numeric part throws
        // NumberFormatException. For example, putIntList of [3, 7] reads back as [3, 7].
        String[] parts = TextUtils.split(this.prefs.getString(key, ""), StringDecoder.decode(""));
        ArrayList texts = new ArrayList(Arrays.asList(parts));
        ArrayList<Integer> values = new ArrayList<>();
        Iterator it = texts.iterator();
        while (it.hasNext()) {
            values.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        return values;
    }

    public ArrayList<String> getStringList(String key) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(this.prefs.getString(key, ""), StringDecoder.decode(""))));
    }

    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public Object get(String key) {
        // Returns the raw stored value, or null when the key is absent.
        return this.prefs.getAll().get(key);
    }

    public void putBoolean(String key, boolean value) {
        checkKey(key);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        checkKey(key);
        this.prefs.edit().putInt(key, value).apply();
    }

    public void putIntList(String key, ArrayList<Integer> values) {
        checkKey(key);
        this.prefs.edit().putString(key, TextUtils.join(StringDecoder.decode(""), values.toArray(new Integer[values.size()]))).apply();
    }

    public void putStringList(String key, ArrayList<String> values) {
        checkKey(key);
        this.prefs.edit().putString(key, TextUtils.join(StringDecoder.decode(""), values.toArray(new String[values.size()]))).apply();
    }

    public String saveImage(Context context, String fileName, Bitmap bitmap) {
        if (fileName == null || bitmap == null) {
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        String path = externalFilesDir.getPath() + "/" + fileName;
        // Only a non-empty directory path leads to a write, which returns the path on success and
        // null on failure.
        if (!externalFilesDir.getPath().equals("")) {
            return saveBitmap(path, bitmap) ? path : null;
        }
        return path;
    }

    public void putString(String key, String value) {
        checkKey(key);
        // Only putString also rejects a null value.
        checkValue(value);
        this.prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
