package com.lorrovik.alib.utils.audio.play;

/**
 * The player that OnCompletionListener names. Nothing plays audio, so it has no members.
 */
public class AudioPlayer {
}
