/*
 * Text-only tab item for the FlycoTabLayout tab bar, optionally carrying an order receive type for
 * the tab.
 */
package com.talvatia.pay.saas.model;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.talvatia.pay.saas.constants.DataConstants;

/**
 * 文字标签页(无图标)
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    /**
     * Null when the tab is built with the title-only constructor.
     */
    private DataConstants.OrderReceiveType receiveType;

    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, DataConstants.OrderReceiveType receiveType) {
        this.title = title;
        this.receiveType = receiveType;
    }

    public DataConstants.OrderReceiveType getReceiveType() {
        return receiveType;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 stands for no icon resource, for both the selected and unselected states.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
