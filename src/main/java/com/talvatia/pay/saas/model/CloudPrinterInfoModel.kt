/*
 * Describes a cloud printer device record and extends BaseParams. Its public string fields start
 * empty, while its private ones are nullable and reached through getter and setter pairs. Helper
 * methods derive display values from raw codes: tmReserve1 decides ticket versus label, an empty
 * tmNameCn falls back to "--", and an empty tmReserve2 to an empty string. clone() builds a new
 * instance by assigning fields rather than calling Object.clone().
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.params.BaseParams

class CloudPrinterInfoModel : BaseParams(), Cloneable {


    /**
     * tmModel : A70
     * tmNameCn : 测试基础平台
     * tmReserve1 : 1
     * tmSerialNo :
     * status: '1',//租押状态（0租赁 1押金）
     * useCd ：
     * psamIssuer : E
     * tmTmsParam : 1
     * tmTalvatiaId :
     * tmReserve2 : P1 （设备型号）
     * oldUserCd :   //原使用人账号
     *  tmType : 09
     */
    var tmSerialNo: String = "" //机身号
    var tmModel: String = "" //设备型号
    var tmNameCn: String = "" //设备名称
    var tmReserve1: String = "" //打印机类型 0-小票 1-标签
    var tmTmsParam: String = "" //终端状态 2未下发； 1已下发
    var psamIssuer: String = "" //发行机构
    var tmType: String = "" //设备类型
    private var userCd: String? = null

    private var tmTalvatiaId //打印机服务ID
            : String? = null

    private var tmReserve2: String? = null
    private var oldUserCd: String? = null
    private var tmTypeStr //标签设备或小票设备
            : String? = null
    private var status //使用类型 0-租赁 1-押金
            : String? = null

    fun getTmReserve2(): String? {
        return tmReserve2
    }

    fun setTmReserve2(tmReserve2: String?) {
        this.tmReserve2 = tmReserve2
    }


    fun getUserCd(): String? {
        return userCd
    }

    fun setUserCd(userCd: String?) {
        this.userCd = userCd
    }


    fun getTmTypeStr(): String? {
        return tmTypeStr
    }

    fun setTmTypeStr(tmTypeStr: String?) {
        this.tmTypeStr = tmTypeStr
    }
    fun getOldUserCd(): String? {
        return oldUserCd
    }

    fun setOldUserCd(oldUserCd: String?) {
        this.oldUserCd = oldUserCd
    }
    fun getTmTalvatiaId(): String? {
        return tmTalvatiaId
    }

    fun setTmTalvatiaId(tmTalvatiaId: String?) {
        this.tmTalvatiaId = tmTalvatiaId
    }

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    //是否为小票设备
    fun isTicketPrinterType(): Boolean {
        // Only exactly "0" counts as a ticket printer, so the empty default or any other code
        // gives false.
        return "0" == tmReserve1

    }
    /**
     * 表示打印设备显示的类型,tmReserve1为0表示为票据打印设备
     */
     fun getPrinterTypeStr(): String? {
        // Uses the same "0" test as isTicketPrinterType, so the two agree, and anything else,
        // including the empty default, shows as a label printer.
        return if ("0" == tmReserve1) {
            "票据"
        } else "标签"
    }


    fun getShowName(): String? {
        // TextUtils.isEmpty covers the empty default, so a record that was never named shows "--".
        return if (TextUtils.isEmpty(tmNameCn)) "--" else tmNameCn
    }

    //V1 A1  P1 HP50
    fun getDeviceModel(): String {
        // TextUtils.isEmpty also returns true for null, so the !! runs only on a non-empty value.
        return if (TextUtils.isEmpty(tmReserve2)) "" else tmReserve2!!
    }

    /**
     * Creates an instance through the no-argument constructor and assigns fields one by one.
     * Strings are immutable, so the shared references cannot change underneath either object.
     */
    public override fun clone(): CloudPrinterInfoModel {
        val cloudPrinterInfoModel = CloudPrinterInfoModel()
        cloudPrinterInfoModel.tmSerialNo = tmSerialNo
        cloudPrinterInfoModel.tmModel = tmModel
        cloudPrinterInfoModel.tmNameCn = tmNameCn
        cloudPrinterInfoModel.tmReserve2 = tmReserve2
        cloudPrinterInfoModel.userCd = userCd
        cloudPrinterInfoModel.tmTmsParam = tmTmsParam
        cloudPrinterInfoModel.psamIssuer = psamIssuer
        cloudPrinterInfoModel.tmType = tmType
        cloudPrinterInfoModel.oldUserCd = oldUserCd
        cloudPrinterInfoModel.tmTalvatiaId = tmTalvatiaId
        return cloudPrinterInfoModel
    }
}
