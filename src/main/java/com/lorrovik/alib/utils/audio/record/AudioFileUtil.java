/*
 * Turns a raw PCM recording into a WAV file. saveToWave renames the file and then calls
 * writeWaveFileHeader, which rewrites the whole file in place with a 44-byte RIFF header built
 * from AudioConstants in front of the samples. The returned path is the file to use afterwards.
 */
package com.lorrovik.alib.utils.audio.record;

import java.io.File;
import java.io.RandomAccessFile;

public class AudioFileUtil {

    public static String saveToWave(File audio_file) {

        String file_name = audio_file.getName();
        String path;
        // Any name ending in "wav", even without a dot, counts as already converted: the path
        // comes back unchanged and no header is added.
        if (file_name.endsWith("wav")) path = audio_file.getPath();
        else {
            // ".wav" is appended to the name, so "rec" becomes "rec.wav".
            File wav_file = new File(audio_file.getParent(), file_name + ".wav");
            audio_file.renameTo(wav_file);
            writeWaveFileHeader(wav_file);
            path = wav_file.getPath();
        }
        return path;
    }

    /**
     * Puts the 44-byte header in front of the raw PCM, which is read and written back after it.
     */
    public static void writeWaveFileHeader(File audio_file) {

        try {
            // The length is taken before the header exists, so it is the PCM size alone. The RIFF
            // size counts everything after its first 8 bytes, which is 44 − 8 = 36 header bytes
            // plus the data. For example, 1000 data bytes give 1036.
            long originalDataLen = audio_file.length();
            long totalFileLen = originalDataLen + 36;

            // Multi-byte fields are little-endian, low byte first: 44100 is 0xAC44, giving bytes
            // 0x44, 0xAC, 0, 0. Block align is 2 channels × 2 bytes = 4.
            byte[] header = new byte[]{'R', 'I', 'F', 'F',//0-3
                    (byte) (totalFileLen & 0xff),//4
                    (byte) ((totalFileLen >> 8) & 0xff),//5
                    (byte) ((totalFileLen >> 16) & 0xff),//6
                    (byte) ((totalFileLen >> 24) & 0xff),//7
                    'W', 'A', 'V', 'E',//8-11
                    'f', 'm', 't', ' ',//12-15
                    16, 0, 0, 0,//16-19
                    1, 0,//20-21 pcm
                    (byte) AudioConstants.AUDIO_CHANNELS, 0,//22-23
                    (byte) (AudioConstants.AUDIO_SAMPLE_RATE & 0xff),//24
                    (byte) ((AudioConstants.AUDIO_SAMPLE_RATE >> 8) & 0xff),//25
                    (byte) ((AudioConstants.AUDIO_SAMPLE_RATE >> 16) & 0xff),//26
                    (byte) ((AudioConstants.AUDIO_SAMPLE_RATE >> 24) & 0xff),//27
                    (byte) (AudioConstants.AUDIO_BYTE_RATE & 0xff),//28
                    (byte) ((AudioConstants.AUDIO_BYTE_RATE >> 8) & 0xff),//29
                    (byte) ((AudioConstants.AUDIO_BYTE_RATE >> 16) & 0xff),//30
                    (byte) ((AudioConstants.AUDIO_BYTE_RATE >> 24) & 0xff),//31
                    (byte) (AudioConstants.AUDIO_CHANNELS * (AudioConstants.AUDIO_BITS_PER_SAMPLE / 8)), 0,//32-33
                    (byte) AudioConstants.AUDIO_BITS_PER_SAMPLE, 0,//34-35
                    'd', 'a', 't', 'a',//36-39
                    (byte) (originalDataLen & 0xff),//40
                    (byte) ((originalDataLen >> 8) & 0xff),//41
                    (byte) ((originalDataLen >> 16) & 0xff),//42
                    (byte) ((originalDataLen >> 24) & 0xff)//43
            };
            RandomAccessFile audio_random_access_file = new RandomAccessFile(audio_file, "rw");
            // The whole PCM body is held in one array, so its length must fit in an int.
            byte[] data = new byte[(int) originalDataLen];
            audio_random_access_file.readFully(data);
            // readFully leaves the pointer at the end. Seeking to 0 lets the header overwrite the
            // start, and writing the data after it shifts the samples 44 bytes on and grows the
            // file.
            audio_random_access_file.seek(0);
            audio_random_access_file.write(header, 0, 44);
            audio_random_access_file.write(data);
            audio_random_access_file.close();
        } catch (Throwable e) {
            // Errors are only printed; saveToWave still returns the .wav path.
            e.printStackTrace();
        }
    }
}
