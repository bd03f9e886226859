/*
 * Reports network printer IPs, one PrintTermInfoReq per printer terminal id and IP address.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报网络打印机的IP
 */
public class NetTicketUpdateParams extends BaseParams {
    private List<PrintTermInfoReq> printTermList = new ArrayList<>();

    public List<PrintTermInfoReq> getPrintTermList() {
        return printTermList;
    }

    /**
     * Replaces the whole list; after passing null, the getter returns null.
     */
    public void setPrintTermList(List<PrintTermInfoReq> printTermList) {
        this.printTermList = printTermList;
    }

    public static class PrintTermInfoReq {
        /**
         * Set only through the constructor, and it has no getter.
         */
        private String tmTalvatiaId;//打印机终端id
        private String printIp;//打印机IP

        public PrintTermInfoReq(String tmTalvatiaId, String printIp) {
            this.tmTalvatiaId = tmTalvatiaId;
            this.printIp = printIp;
        }
    }
}
