/*
 * Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, not served): one location
 * result. Error code 0 is a fix; the stand-in client only ever reports a failure, with no place.
 */
package com.amap.api.location;

public class AMapLocation extends android.location.Location {

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public float getAccuracy() {
        return 0;
    }

    public String getCoordType() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAddress() {
        return "";
    }

    public String getPoiName() {
        return "";
    }
}
