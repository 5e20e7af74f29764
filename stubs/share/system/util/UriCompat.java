package share.system.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the share library's file helper (not served): the content URI of a file, handed on to androidx
 * FileProvider under the authority the caller gives (a FileProvider is declared in the manifest with
 * res/xml/share_paths.xml).
 */
public final class UriCompat {
    private UriCompat() {
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
