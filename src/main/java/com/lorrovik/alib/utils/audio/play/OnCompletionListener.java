/*
 * Single-method callback that receives an AudioPlayer.
 */
package com.lorrovik.alib.utils.audio.play;

public interface OnCompletionListener {
    void onCompletion(AudioPlayer player);
}
