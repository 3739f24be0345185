/*
 * Holds image metadata as plain strings: author, camera maker and model, orientation, flash
 * details, GPS latitude and longitude with their reference values, and a location description. It
 * has no logic of its own. Callers fill it either through the all-argument constructor or field by
 * field with setters, and toString prints every field for logging.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media.bean;

/**
 * 图像信息
 */
public class EXIFInfo {
    private String artist;
    private String make;
    private String model;
    private String orientation;
    private String flash;
    private String flashEnergy;
    /**
     * Coordinates are kept as raw text and nothing here parses them into numbers, so any
     * conversion, including sign handling, is left to whoever reads this object.
     */
    private String lat;
    private String lon;
    /**
     * Reference values are stored apart from lat and lon, so a coordinate string alone does not
     * carry its reference.
     */
    private String latRef;
    private String lonRef;
    private String locationDesc;

    /**
     * Leaves every field null until a setter is called.
     */
    public EXIFInfo() {
    }

    /**
     * Arguments are assigned by position with no checks, so swapping two String arguments, such as
     * lat and lon, still compiles and silently stores them in the wrong fields.
     */
    public EXIFInfo(String artist, String make, String model, String orientation, String flash, String flashEnergy, String lat, String lon, String latRef, String lonRef, String locationDesc) {
        this.artist = artist;
        this.make = make;
        this.model = model;
        this.orientation = orientation;
        this.flash = flash;
        this.flashEnergy = flashEnergy;
        this.lat = lat;
        this.lon = lon;
        this.latRef = latRef;
        this.lonRef = lonRef;
        this.locationDesc = locationDesc;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getFlash() {
        return flash;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public String getFlashEnergy() {
        return flashEnergy;
    }

    public void setFlashEnergy(String flashEnergy) {
        this.flashEnergy = flashEnergy;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLatRef() {
        return latRef;
    }

    public void setLatRef(String latRef) {
        this.latRef = latRef;
    }

    public String getLonRef() {
        return lonRef;
    }

    public void setLonRef(String lonRef) {
        this.lonRef = lonRef;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    @Override
    public String toString() {
        // Null fields are printed as the text null inside quotes, for example artist='null', so a
        // missing value shows as 'null' and an empty one as ''.
        return "EXIFInfo{" +
                "artist='" + artist + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", orientation='" + orientation + '\'' +
                ", flash='" + flash + '\'' +
                ", flashEnergy='" + flashEnergy + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", latRef='" + latRef + '\'' +
                ", lonRef='" + lonRef + '\'' +
                ", locationDesc='" + locationDesc + '\'' +
                '}';
    }
}
