package com.talvatia.pay.saas.model

class ShopSimpleInfoModel : BaseModel() {
    /**商家号*/
    var mchntCd:String? = null
    /**门店Id*/
    var shopId:String? = null
    var shopName:String? = null
    /**店铺logo**/
    var shopLogo:String = ""
    /**商户系统类型 00-美团图途，01-商户后台**/
    var systemType:String? = null
    var channelType:String? = null
    var version:String? = null
    var tmTalvatiaId:String? = null
    /**app类型： 01: 收银台；02:配送； 默认说本配送；  03：  小程序  04收银员 05web收银  07 商户app*/
    var appType:String? = null
    var appSn:String? = null

    var titu:String? = null
    /**外卖营业状态:00.营业 01.暂停营业 多门店暂停 具体门店无订单配送配置暂停营业*/
    var takeOut:String? = null
    /**
     * 堂食状态 00.营业 01.暂停营业
     */
    var eatInState:String? = null
    var gitu:String? = null
    /**门店状态： 01：正常； 02 店铺审核中； 03：未提交审核； 00：已注销； 04：已拒绝； 05：餐道停用； 06：店铺等待入驻； 07：店铺等待入驻失败*/
    var openState:String? = null
    /**门店reserve1状态：00:不可以  01:可以  商户app 收银台需要收银员角色也要可以收银修改  reserve1：*/
    var reserve1:String? = null
    /**门店营业时间 格式：HH:mm-HH:mm tip:最后一个元素的格式为：关 如果美团配送，一直是”24小时“营业 外卖&堂吃配置其一，即使其营业时间关闭，也为营业状态*/
    var takeOutOpenTimeList:Array<String>? = null
    /**门店堂食营业时间 格式：HH:mm-HH:mm tip:最后一个元素的格式为：关 如果美团配送，一直是”24小时“营业 外卖&堂吃配置其一，即使其营业时间关闭，也为营业状态*/
    var eatInOpenTimeList:Array<String>? = null
    var sign:String? = null
    /**门店地址*/
    var address:String? = null
    /**门店城市 | cityId */
    var cityId:String? = null
    var cityName:String? = null
    var phone:String? = null
    /**联系人*/
    var contacts:String? = null
    var busiModel:String? = null
    var cashierId:String? = null

    /**
     * Only "01" counts as open, and null gives false.
     */
    val isOpen:Boolean get() = "01" == openState

    /**目前收银台里的值：00可以；01不可以-恰恰相反*/
    fun canSellByCashierApp():Boolean{
        return "01" == reserve1
    }

    /**外卖营业状态*/
    fun canSellByTakeOut():Boolean{
        // True only for "01"; null gives false.
        return "01" == takeOut
    }
    /**堂食营业状态*/
    fun isSellByEatIn():Boolean{
        // True only for "01"; null gives false.
        return "01" == eatInState
    }

}
