package app.order.model;

import java.io.Serializable;

/**
 * A located position: city code and coordinates as text. Passed between screens as the
 * "location" extra; an empty instance reads as null values.
 */
public class LocationInfo implements Serializable {
    public String cityCode;
    /**
     * Coordinates are kept as text and passed on without parsing.
     */
    public String longitude;
    public String latitude;

    /**
     * For when no position is known; all three fields stay null.
     */
    public LocationInfo() {
    }

    public LocationInfo(String cityCode, String longitude, String latitude) {
        this.cityCode = cityCode;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
