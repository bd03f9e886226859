/*
 * Wine storage request: customer phone, location, storage days, remark, and one WineDetail per
 * product with its kept quantity.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 存酒
 */
public class KeepWineParams extends BaseParams {
    public String phone;//手机号
    public String keepPlace;//存放位置
    public String expireValues;//存放天数
    public String remrak;//备注
    public List<WineDetail> keepWineDetail = new ArrayList<>();

    public static class WineDetail {
        public long goodsId;
        public String goodsName;
        public String goodsUnit;
        public double keepNumber;//存酒数量
    }
}
