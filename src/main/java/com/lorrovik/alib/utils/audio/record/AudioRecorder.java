/*
 * Singleton that records 16-bit stereo PCM from the microphone into a file and can convert it to
 * WAV. The parent, name and autoSave setters configure the next start(). start() creates the file,
 * opens an AudioRecord and starts a writer thread that copies buffers until stop() clears the
 * recording flag. The writer then releases the recorder, converts the file if autoSave is on, and
 * calls the stored callback. With autoSave off, save() converts the file later on its own thread.
 * The fields shared across threads are volatile.
 */
package com.lorrovik.alib.utils.audio.record;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class AudioRecorder {

    private static AudioRecorder instance;

    /**
     * Default folder; parent() replaces it for every later recording.
     */
    private String audioFileParent = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/demoapp/audio_demo";
    /**
     * Used by a single start(): buildAudioFile clears it, so a start without a new name() gets a
     * timestamp name.
     */
    private String audioFileName;
    private File audioFile;
    private boolean audioAutoSave = true;
    private volatile AudioRecord audioRecord;

    /**
     * True from the beginning of start() until the writer thread ends, stop() succeeds, or setup
     * fails.
     */
    private volatile boolean recording;
    /**
     * Read by the writer thread when it finishes. Both overloads of stop and save replace it, and
     * the no-argument forms reuse the last one stored.
     */
    private volatile onRecordOverCallback onRecordOverCallback;

    public static synchronized AudioRecorder get() {
        if (instance == null)
            instance = new AudioRecorder();
        return instance;
    }

    private AudioRecorder() {
    }

    public AudioRecorder parent(String parent) {
        this.audioFileParent = parent;
        return this;
    }

    public AudioRecorder name(String name) {
        this.audioFileName = name;
        return this;
    }

    public AudioRecorder autoSave(boolean autoSave) {
        this.audioAutoSave = autoSave;
        return this;
    }

    /**
     * recording is set before setup so a second start() during setup gets RECORD_STATE_RECORDING.
     */
    public int start() {
        int error_code = AudioRecordCode.RECORD_START_SUCCESS;
        try {
            if (recording) error_code = AudioRecordCode.RECORD_STATE_RECORDING;
            else {
                recording = true;
                buildAudioFile();
                initAudioRecord();
                audioRecord.startRecording();
                writeAudioFileData();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            error_code = AudioRecordCode.RECORD_INIT_FAILED;
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            recording = false;
        } catch (Throwable e) {
            e.printStackTrace();
            error_code = AudioRecordCode.RECORD_UNKNOWN;
            recording = false;
        }
        return error_code;
    }

    public void stop() {
        stop(onRecordOverCallback);
    }

    /**
     * Throws inside the try if start() was never called, because audioRecord is then null; the
     * callback is stored first, so the writer thread sees it once the recorder stops.
     */
    public void stop(onRecordOverCallback call_back) {
        try {
            this.onRecordOverCallback = call_back;
            audioRecord.stop();
            recording = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void save() {
        save(onRecordOverCallback);
    }

    public void save(onRecordOverCallback call_back) {
        // Does nothing while recording or when autoSave is on, because in those cases the writer
        // thread handles conversion.
        if (!audioAutoSave && !recording) {
            this.onRecordOverCallback = call_back;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Converts the file from the latest start(). The callback is read through the
                    // singleton when conversion ends, so a callback stored in the meantime is the
                    // one called.
                    String path = AudioFileUtil.saveToWave(audioFile);
                    if (instance.onRecordOverCallback != null)
                        instance.onRecordOverCallback.onOver(path);
                }
            }).start();
        }
    }

    private void buildAudioFile() {
        try {
            File folder = new File(audioFileParent);
            if (!folder.exists())
                folder.mkdirs();
            if (TextUtils.isEmpty(audioFileName))
                audioFileName = "" + System.currentTimeMillis();
            audioFile = new File(audioFileParent, audioFileName);
            audioFileName = null;
            // An existing file with the same name is replaced, not appended to.
            if (audioFile.exists())
                audioFile.delete();
            audioFile.createNewFile();
        } catch (Throwable e) {
            // start() reports the failure instead of a recording that writes nothing.
            throw new IllegalStateException(e);
        }
    }

    private void initAudioRecord() {
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioConstants.AUDIO_SAMPLE_RATE
                , AudioConstants.AUDIO_NATIVE_CHANNEL_IN_STEREO, AudioConstants.AUDIO_NATIVE_ENCODING_PCM_16BIT
                , AudioConstants.AUDIO_BUFFER_SIZE);
    }

    private void releaseAudioRecord() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Runs the copy loop on a new thread so that start() returns as soon as recording begins.
     */
    private void writeAudioFileData() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    int audio_data_buffer_size = 0;
                    byte[] audio_data = new byte[AudioConstants.AUDIO_BUFFER_SIZE];
                    FileOutputStream audio_recorder_out_stream = new FileOutputStream(audioFile);
                    // The read happens before the flag check, so the buffer read after stop() is
                    // dropped. The loop also ends when read returns 0 or a negative error code.
                    while ((audio_data_buffer_size = audioRecord.read(audio_data, 0, AudioConstants.AUDIO_BUFFER_SIZE)) > 0 && recording)
                        audio_recorder_out_stream.write(audio_data, 0, audio_data_buffer_size);
                    audio_recorder_out_stream.close();
                    // Released only after the output stream is closed, so saveToWave reads a
                    // complete file.
                    releaseAudioRecord();
                    // With autoSave off the callback gets an empty string, and the WAV path comes
                    // later from save().
                    String save_path = "";
                    if (audioAutoSave) save_path = AudioFileUtil.saveToWave(audioFile);
                    if (onRecordOverCallback != null)
                        onRecordOverCallback.onOver(save_path);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Cleared even when the writer fails, so start() can run again.
                recording = false;
            }
        }).start();
    }

    /**
     * Receives the WAV path, or an empty string when autoSave is off.
     */
    public interface onRecordOverCallback {
        void onOver(String save_path);
    }
}
