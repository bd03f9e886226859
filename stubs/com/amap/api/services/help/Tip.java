/*
 * Stand-in for com.amap.api.services.help.Tip (AMap search SDK, not served): one input tip.
 */
package com.amap.api.services.help;

public class Tip {

    private String name;
    private String district;
    private String address;

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
