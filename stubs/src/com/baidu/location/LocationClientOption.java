// Stand-in for the Baidu location SDK (not served here): how a LocationClient should locate. The
// stand-in keeps the settings; with no location service here they change no answer.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress;
    private boolean openGps;
    private boolean locationNotify;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;
    private boolean enableSimulateGps;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        locationMode = other.locationMode;
        coorType = other.coorType;
        scanSpan = other.scanSpan;
        needAddress = other.needAddress;
        openGps = other.openGps;
        locationNotify = other.locationNotify;
        ignoreKillProcess = other.ignoreKillProcess;
        ignoreCacheException = other.ignoreCacheException;
        enableSimulateGps = other.enableSimulateGps;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    /** gcj02, bd09 or bd09ll. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** ms between answers; below 1000 means one answer per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }
}
