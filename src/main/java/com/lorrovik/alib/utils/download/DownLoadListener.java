/*
 * Callback base for customDownload: each hook defaults to doing nothing, and cancel() returning
 * true stops the copy after the current chunk.
 */
package com.lorrovik.alib.utils.download;

import android.support.annotation.IntRange;

import java.io.File;

public abstract class DownLoadListener {
    public void onProgress(@IntRange(from = 0, to = 100) int progress){}
    public void onProgress(byte[] now_bytes, @IntRange(from = 0, to = 100) int progress){}
    public void onOver(File file){}
    public boolean cancel(){return false;}
}
