/*
 * Shortcuts over the AudioRecorder singleton: one starts a recording into a fixed external-storage
 * folder, named by the current time in milliseconds, with WAV conversion on; the other stops it.
 */
package com.lorrovik.alib.utils.audio;

import android.os.Environment;

import com.lorrovik.alib.utils.audio.record.AudioRecorder;

public class AudioUtil {

    public static AudioRecorder recorder() {
        return AudioRecorder.get();
    }

    /**
     * Returns the AudioRecordCode value that AudioRecorder.start produces.
     */
    public static int recordStart() {
        return AudioRecorder.get()
                .parent(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/demoapp/audio_demo")
                .name("" + System.currentTimeMillis())
                .autoSave(true)
                .start();
    }

    public static void recordStop() {
        AudioRecorder.get()
                .stop();
    }

}
