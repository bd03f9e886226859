/*
 * Holds a terminal's binding state, with merchant, shop and institution names before and after
 * rebinding, and renders the old or the new names as text.
 */
package com.talvatia.pay.saas.model

class BindTermIndoModel : BaseModel() {
     var allowChangeBinding: Boolean = false; //是否允许绑定新商户
     var termId: String = "" //终端号
     /* 商户名称 */
     var beforeMchntName: String = ""
     /* 门店 */
     var beforeShopName: String = ""
     /* 所属收单机构 */
     var beforeInsName: String = ""

     var afterMchntName: String = ""
     var afterShopName: String = ""
     var afterInsName: String = ""
     var errorCode: String = "SAAS100006" //提示语类型，默认 SAAS100006

     fun getOldMchntInfo(): String {

          // trimIndent drops the blank first and last lines and the common indent, leaving three
          // lines.
          return """
      终端号：$termId
      原商户名：$beforeMchntName
      原门店名：$beforeShopName
    """.trimIndent()

     }
     fun getNewMchntInfo(): String {

          return """
      终端号：$termId
      新商户名：$afterMchntName
      新门店名：$afterShopName
    """.trimIndent()

     }

}
