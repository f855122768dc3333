/*
 * Starts downloads in two ways. managerDownload hands a URL to the system DownloadManager and
 * returns the id that cancelManagerDownLoad takes to stop and remove it. customDownload streams
 * the URL itself on a new thread, names the file from its first bytes via FileType, and reports
 * progress and completion through a DownLoadListener, which can also stop the copy.
 */
package com.lorrovik.alib.utils.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.lorrovik.alib.utils.StringFormatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class DownLoadUtil {

    /**
     * Returns 0 without enqueuing anything when url is empty, and throws NullPointerException when
     * file_path is empty; an empty title or description falls back to a default label.
     */
    public static long managerDownload(Context context, String title, String description, String url, String file_path, String file_name){
        long downloadId = 0;
        if(!TextUtils.isEmpty(url)) {
            DownloadManager.Request mDownloadRequest = new DownloadManager.Request(Uri.parse(url));
            // 通知栏显示的内容
            mDownloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            title = TextUtils.isEmpty(title) ? "下载" : title;
            description = TextUtils.isEmpty(description) ? "下载" : description;
            mDownloadRequest.setTitle(title);
            mDownloadRequest.setDescription(description);
            if(TextUtils.isEmpty(file_path)) {
                throw new NullPointerException();
            } else {
                File folder = new File(file_path);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // Without a name, the current time is used, e.g. "2024-01-05_13-07-09", with no
                // colons, which FAT-style shared storage rejects in file names.
                file_name = TextUtils.isEmpty(file_name) ? StringFormatUtil.dateFormat(new Date(), "yyyy-MM-dd_HH-mm-ss") : file_name;
                File file = new File(file_path, file_name);
                // Any file already at the target path is deleted first, so no earlier file remains
                // at the destination.
                if(file.exists()) {
                    file.delete();
                }
                mDownloadRequest.setDestinationUri(Uri.fromFile(file));
            }
            DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = mDownloadManager.enqueue(mDownloadRequest);
        }
        return downloadId;
    }

    /**
     * DownloadManager.remove stops the download if it is still running and deletes its file,
     * partial or complete, along with its record.
     */
    public static void cancelManagerDownLoad(Context context, long downloadId){
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.remove(downloadId);
    }

    /**
     * Returns at once, and every listener call runs on the new thread rather than the caller's.
     * The file is named file_name plus a guessed suffix, e.g. "photo" becomes "photo.jpg" when the
     * first bytes match the jpg signature, or stays "photo" when nothing matches.
     */
    public static void customDownload(final String url_string, final String file_path, final String file_name, final DownLoadListener downLoadListener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(url_string);
                    URLConnection conn = url.openConnection();
                    InputStream is = conn.getInputStream();
                    // getContentLength gives -1 when the server sends no length; the progress
                    // clamp below then keeps every report at 0.
                    float contentLength = conn.getContentLength();
                    Log.e(getClass().getSimpleName(), "contentLength = "+contentLength);
                    float download_len = 0;
                    File folder = new File(file_path);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    byte[] bs = new byte[1024];
                    // The first chunk is read before the file is created because its bytes decide
                    // the suffix.
                    int len = is.read(bs);
                    // Only the first 20 of the buffer's 1024 bytes are examined by the guesser.
                    StringBuilder suffix = new StringBuilder(FileType.guessSuffixFromStartBytes(bs));
                    if(suffix.length() > 0) {
                        suffix.insert(0, ".");
                    }
                    File file = new File(file_path, file_name + suffix);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    OutputStream os = new FileOutputStream(file);
                    do {
                        os.write(bs, 0, len);
                        download_len += len;
                        if (downLoadListener != null) {
                            // Adding 0.5 before the cast rounds to nearest: 1000 of 3000 bytes
                            // gives 33.8, so 33, and 2000 of 3000 gives 67.2, so 67.
                            int progress = (int) (download_len / contentLength * 100 + 0.5F);
                            progress = progress < 0 ? 0 : progress;
                            progress = progress > 100 ? 100 : progress;
                            downLoadListener.onProgress(progress);
                            // The array is refilled by the next read and the listener gets no
                            // length, so it must copy the data to keep it, and after a short final
                            // chunk the array's tail still holds older bytes.
                            downLoadListener.onProgress(bs, progress);
                        }
                        len = is.read(bs);
                    } while (len != -1 && (downLoadListener == null || !downLoadListener.cancel()));
                    Log.e(getClass().getSimpleName(), "download-finish");
                    os.close();
                    is.close();
                    if (downLoadListener != null) {
                        downLoadListener.onOver(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (downLoadListener != null) {
                        downLoadListener.onOver(null);
                    }
                }
            }
        }).start();
    }



}
