// Stand-in for the Baidu location SDK (not served here): one location answer. The stand-in never
// has a fix, so its answers carry an error type and no coordinates.
package com.baidu.location;

public class BDLocation {

    /** The location service could not locate. */
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private String city;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
