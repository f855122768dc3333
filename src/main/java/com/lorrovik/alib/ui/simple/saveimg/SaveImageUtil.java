/*
 * Saves the rendered drawing cache of an ImageView as a JPEG file on external storage and reports
 * the outcome with a toast. The bitmap is captured on the calling thread, then a new thread
 * creates the folder and writes the file. On success it switches back to the UI thread to
 * broadcast a media scan of the file and show a success message. Any Throwable instead yields a
 * failure message, also shown on the UI thread.
 */
package com.lorrovik.alib.ui.simple.saveimg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SaveImageUtil {

    /**
     * A null view does nothing, with no toast.
     */
    public static void saveImageViewFile(final Activity activity, final ImageView image_view) {
        if (image_view != null) {
            // The view is drawn here on the UI thread; only the file work runs on the new thread.
            image_view.buildDrawingCache(true);
            image_view.buildDrawingCache();
            // This bitmap is read later by the worker thread, so it must stay valid until compress
            // runs.
            final Bitmap bmp = image_view.getDrawingCache();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        String parent = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhaotoubang/images_ztb";
                        File folder = new File(parent);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // The name is the current time to the second, so two saves in the same
                        // second share a name and the earlier file is deleted just below.
                        String file_name = StringFormatUtil.dateFormat(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";

                        final File file = new File(parent, file_name);
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();

                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        // JPEG at quality 80 out of 100.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        bos.flush();
                        bos.close();

                        // The scan broadcast asks the media scanner to index the new file; both it
                        // and the toast run on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri uri = Uri.fromFile(file);
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                ToastUtils.show("保存成功");
                            }
                        });

                    } catch (Throwable e) {
                        // Throwable is caught, so even an error such as running out of memory
                        // during compress ends in the failure toast.
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("保存失败");
                            }
                        });
                    }
                }
            }).start();
        }
    }

}
