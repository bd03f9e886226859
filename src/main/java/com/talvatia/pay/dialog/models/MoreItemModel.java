/*
 * Plain data holder pairing a display name with a type string, expected to be one of the TYPE_
 * constants below, and an optional icon resource id.
 */
package com.talvatia.pay.dialog.models;

public class MoreItemModel {

    public String type;
    public String name;
    public int iconResId;

    public static final String TYPE_SHOP="TYPE_SHOP";
    public static final String TYPE_TICKET="TYPE_TICKET";
    public static final String TYPE_GOODS="TYPE_GOODS";
    public static final String TYPE_ACCOUNT="TYPE_ACCOUNT";
    public static final String TYPE_DESK="TYPE_DESK";
    public static final String TYPE_ABOUT_US="TYPE_ABOUT_US";
    public static final String TYPE_DEVICE="TYPE_DEVICE";


    /**
     * Leaves iconResId at 0.
     */
    public MoreItemModel(String name,String type){
        this.name=name;
        this.type=type;
    }

    public MoreItemModel(String name,String type, int iconResId){
        this.name=name;
        this.type=type;
        this.iconResId=iconResId;
    }

}
