/*
 * Wine pickup request. It holds the stored-wine number, phone, SMS code or a flag to skip it, and
 * one TakeWine per detail line. clear resets it for reuse.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 取酒
 */
public class TakeWineParams extends BaseParams {
    public String keepNo;//存酒单号
    public String phone;
    public String checkCode;//短信验证码
    public boolean ignoreCheckCode;//不需要验证码
    public List<TakeWine> keepWineDetail = new ArrayList<>();

    /**
     * Resets every field to its initial value and empties keepWineDetail in place, so existing
     * references to it stay valid.
     */
    public void clear() {
        keepNo = null;
        phone = null;
        checkCode = null;
        ignoreCheckCode = false;
        keepWineDetail.clear();
    }

    public static class TakeWine {
        public long detailNo;//存酒明细编号
        public long goodsId;
        public double takeNumber;//取酒数量
    }
}
