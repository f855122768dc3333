package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. The stand-in client reports the
 * platform's last known location once per start(), so these settings are accepted and change
 * nothing.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setTimeOut(int timeOut) {
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }
}
