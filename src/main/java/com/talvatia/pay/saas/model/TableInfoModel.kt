package com.talvatia.pay.saas.model

import java.io.Serializable

class TableInfoModel(var tableId:Long,var tableNm:String):Serializable{

    var areaId:Long? = null //餐桌区域ID
    var seatNum:Int = 0//餐桌座位数

    var tableSn:Long? = null//显示顺序

    var tableState:String = "00"       //餐桌状态 00 空闲 01 占用(开台) 03锁定 04临时有客（挂单）05 清洁 06 维修
    var qrCodeUrl:String? = null //餐桌二维码已包含url，直接进行图片生成二维码即可

    /**
     * 是否可编辑
     */
    fun canEdit():Boolean{
        // Only tables with a positive ID in the free state "00" are editable. Any ID of zero or
        // below returns false.
        return if (tableId>0){
            "00" == tableState
        }else{
            false
        }
    }
}
