package share.system.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the share library's file helper (not served): the content URI of a file, through the app's
 * FileProvider (authority: package name + ".fileprovider", declared in the manifest with res/xml/share_paths.xml).
 */
public final class UriCompat {
    private UriCompat() {
    }

    /** The content type is the one the file is shared as; a file always goes through the FileProvider. */
    public static Uri getUriForFile(Context context, String contentType, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
