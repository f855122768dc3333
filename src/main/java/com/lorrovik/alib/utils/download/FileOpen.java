package com.lorrovik.alib.utils.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded file to the system.
 */
public class FileOpen {

    /**
     * Opens the package installer on an APK. The MIME type is fixed: the downloaded file's
     * extension is guessed from its first bytes and may not say "apk". From Android 7 on the file
     * goes through APKFileProvider (authority: package name + ".utils.download.APKFileProvider").
     */
    public static void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".utils.download.APKFileProvider", file);
            // Without this grant the installer cannot read the content URI and the file does not
            // open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7 a file URI may be handed to another app directly.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
