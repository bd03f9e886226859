/*
 * Member registration form with blank string defaults, level 1 and zero experience; merchantCode
 * takes LMAppConfig.mchntCd's value when each instance is created.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;

import java.util.ArrayList;
import java.util.List;

public class RegsiterCustomerParams extends BaseParams {
    public String userName="";
    public String userbirth="";
    public String sex="";
    public String pwd="";
    public String offlineCardNo="";
    public String phone="";
    public int levelValue = 1;
    public int experience=0;

    public String merchantCode= LMAppConfig.mchntCd;
    public List<MchntReserveFieldModel> reservelistStr=new ArrayList<>();
}
