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

    private boolean saveBitmap(String str, Bitmap bitmap) {
        if (str == null || bitmap == null) {
            return false;
        }
        File file = new File(str);
        if (file.exists() && !file.delete()) {
            return false;
        }
        boolean createNewFile;
        try {
            createNewFile = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            createNewFile = false;
        }
        FileOutputStream fileOutputStream = null;
        boolean compress = false;
        boolean closed = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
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
        return createNewFile && compress && closed;
    }

    public void checkKey(String str) {
        Objects.requireNonNull(str);
    }

    public void checkValue(String str) {
        Objects.requireNonNull(str);
    }

    public boolean getBoolean(String str) {
        return this.prefs.getBoolean(str, false);
    }

    public int getInt(String str) {
        return this.prefs.getInt(str, 0);
    }

    public ArrayList<Integer> getIntList(String str) {
        String[] split = TextUtils.split(this.prefs.getString(str, ""), StringDecoder.decode(""));
        ArrayList arrayList = new ArrayList(Arrays.asList(split));
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        return arrayList2;
    }

    public ArrayList<String> getStringList(String str) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(this.prefs.getString(str, ""), StringDecoder.decode(""))));
    }

    public String getString(String str) {
        return this.prefs.getString(str, "");
    }

    public Object get(String str) {
        return this.prefs.getAll().get(str);
    }

    public void putBoolean(String str, boolean z) {
        checkKey(str);
        this.prefs.edit().putBoolean(str, z).apply();
    }

    public void putInt(String str, int i) {
        checkKey(str);
        this.prefs.edit().putInt(str, i).apply();
    }

    public void putIntList(String str, ArrayList<Integer> arrayList) {
        checkKey(str);
        this.prefs.edit().putString(str, TextUtils.join(StringDecoder.decode(""), (Integer[]) arrayList.toArray(new Integer[arrayList.size()]))).apply();
    }

    public void putStringList(String str, ArrayList<String> arrayList) {
        checkKey(str);
        this.prefs.edit().putString(str, TextUtils.join(StringDecoder.decode(""), (String[]) arrayList.toArray(new String[arrayList.size()]))).apply();
    }

    public String saveImage(Context context, String str, Bitmap bitmap) {
        if (str == null || bitmap == null) {
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        String str2 = externalFilesDir.getPath() + "/" + str;
        if (!externalFilesDir.getPath().equals("")) {
            return saveBitmap(str2, bitmap) ? str2 : null;
        }
        return str2;
    }

    public void putString(String str, String str2) {
        checkKey(str);
        checkValue(str2);
        this.prefs.edit().putString(str, str2).apply();
    }

    public void remove2(String str) {
        this.prefs.edit().remove(str).apply();
    }
}
