package app.formatting;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import logging.Logger;

import java.io.File;

/**
 * Utility to get a Uri for a file with FileProvider when available
 */
public class FileUris {

    /**
     * Converts a java.io.File to a content:// Uri using FileProvider if available
     *
     * @param context Context
     * @param file    File to convert to Uri
     * @return Uri or null on error
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // The authority must match the FileProvider authority declared in the manifest,
                // which is the package name plus ".provider".
                final String authority = context.getApplicationContext().getPackageName() + ".provider";
                 return FileProvider.getUriForFile(context,
                        authority, file);
            } catch (IllegalArgumentException e) {
                // FileProvider throws IllegalArgumentException for a file outside its configured
                // paths. That case returns null.
                Logger.log("getUriFromFile : " + e.toString());
            }
        } else {
            return Uri.fromFile(file);
        }
        return null;
    }
}
