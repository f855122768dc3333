/*
 * Recording format shared by AudioRecorder and the WAV header writer: 44100 Hz, two channels,
 * 16-bit PCM.
 */
package com.lorrovik.alib.utils.audio.record;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * The byte rate works out to 44100 × 2 × 16 / 8 = 176400 bytes per second. The buffer size is the
 * platform minimum for this format, computed once when the class loads, and it sizes both the
 * AudioRecord and the writer's read buffer.
 */
public class AudioConstants {

    /**
     * 音频采样率
     */
    static final int AUDIO_SAMPLE_RATE = 44100;
    /**
     * 音频通道(单声道/双声道)
     */
    static final int AUDIO_CHANNELS = 2;
    /**
     * 音频录制通道(mono/stereo)
     */
    static final int AUDIO_NATIVE_CHANNEL_IN_STEREO = AudioFormat.CHANNEL_IN_STEREO;
    /**
     * 音频数据格式: PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
     */
    static final int AUDIO_NATIVE_ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 音频录制BPP(比特/采样)
     */
    static final int AUDIO_BITS_PER_SAMPLE = 16;
    /**
     * 音频录制速率(字节/秒) = 采样率 * 声道数 * 数位宽度/8
     */
    static final int AUDIO_BYTE_RATE = AUDIO_SAMPLE_RATE * AUDIO_CHANNELS * AUDIO_BITS_PER_SAMPLE / 8;
    /**
     * 录制的文件名
     */
    static final String AUDIO_RAW_FILENAME = "TAudioTempRaw";

    /**
     * 音频录制BUFFER大小
     */
    static final int AUDIO_BUFFER_SIZE = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE
            , AUDIO_NATIVE_CHANNEL_IN_STEREO, AUDIO_NATIVE_ENCODING_PCM_16BIT);


}
