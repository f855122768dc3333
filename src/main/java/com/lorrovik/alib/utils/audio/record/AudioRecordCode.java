/*
 * Result codes returned by AudioRecorder.start, with a Chinese message for each, shown to the user
 * through getCodeInfo.
 */
package com.lorrovik.alib.utils.audio.record;

public class AudioRecordCode {

    public static final int RECORD_START_SUCCESS = 1;
    public static final int RECORD_INIT_FAILED = 2;
    public static final int RECORD_STATE_RECORDING = 3;
    public static final int RECORD_UNKNOWN = 4;

    public static String getCodeInfo(int code) {
        String msg;
        switch (code) {
            case RECORD_START_SUCCESS:
                msg = "录音开始成功";
                break;
            case RECORD_INIT_FAILED:
                msg = "初始化失败，请检查录音权限或参数配置";
                break;
            case RECORD_STATE_RECORDING:
                msg = "正在录音中";
                break;
            // RECORD_UNKNOWN has no case of its own, so it shares this message with any unlisted
            // value.
            default:
                msg = "无法识别的错误";
                break;
        }
        return msg;
    }
}
