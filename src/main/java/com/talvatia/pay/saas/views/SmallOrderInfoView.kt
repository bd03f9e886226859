/*
 * Fills a compact order card from an OrderModel, choosing a delivery layout (contact, address,
 * distance, copy-on-tap) when isCellOrder is true and a pickup layout (order or member phone)
 * otherwise. setOrderInfo can run many times on the same inflated view, so each branch sets
 * visibility, text and click listeners itself rather than relying on layout defaults. The name
 * row's final text is read back to decide whether the phone needs its own field. Tap handlers copy
 * text, show member details or dial the customer, and the logged-in user's isBusiGas flag decides
 * whether the desk-meal sub-view is shown.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutSmallOrderInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp

class SmallOrderInfoView : LinearLayout {
    var binding: LayoutSmallOrderInfoBinding


    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflating with this as parent attaches the layout's views directly as children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_small_order_info, this)
        // In the constructor the view has no parent yet, so rootView is this view itself and the
        // binding resolves its child views.
        binding = LayoutSmallOrderInfoBinding.bind(rootView)
    }

    fun setOrderInfo(orderModel: OrderModel?) {
        if (orderModel != null) {
            visibility = VISIBLE
            var address: String = orderModel.address
            var phone = ""
            var ps_tm = ""
            // Delivery orders take contact and phone from orderAddressInfo and label the time row
            // as a delivery time; other orders are treated as pickup.
            if (orderModel.isCellOrder) {
                if (orderModel.orderAddressInfo != null) {
                    phone = orderModel.orderAddressInfo.phone
                    binding.userNameTv.text = (orderModel.orderAddressInfo.contacterName + " "
                            + orderModel.orderAddressInfo.phone)
                    // Distance is shown only when both gitu and titu are non-empty; otherwise the
                    // field is INVISIBLE, so it keeps its layout space but shows nothing.
                    if (!TextUtils.isEmpty(orderModel.orderAddressInfo.gitu)
                        && !TextUtils.isEmpty(orderModel.orderAddressInfo.titu)
                    ) {
                        val distance: String? = StringHelp.getDistanceShop(
                            orderModel.orderAddressInfo.gitu,
                            orderModel.orderAddressInfo.titu
                        )
                        binding.addressDistanceTv.visibility = VISIBLE
                        binding.addressDistanceTv.text = "[$distance]"
                    } else {
                        binding.addressDistanceTv.text = ""
                        binding.addressDistanceTv.visibility = INVISIBLE
                    }
                } else {
                    binding.userNameTv.text = ""
                }
                binding.addressTv.text = address
                // The listener captures the address from this call, so tapping copies the current
                // order's address, not one from an earlier bind.
                binding.addressTv.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        AppInfoUtils.toast("复制成功!")
                        StringHelp.copyString(address)
                    }
                })
                ps_tm = "配送时间"
                binding.siteRl.visibility = VISIBLE
            } else {
                address = ""
                binding.addressDistanceTv.text = ""
                binding.addressDistanceTv.visibility = INVISIBLE
                if (!TextUtils.isEmpty(address)) {
                    binding.siteRl.visibility = VISIBLE
                    binding.addressTv.text = address
                    binding.addressTv.setOnClickListener(null)
                } else {
                    binding.siteRl.visibility = View.GONE
                }

                // contactMobile wins over memberPhone; only a label goes into userNameTv, while
                // the number itself is kept in phone for the separate phone field.
                if (!TextUtils.isEmpty(orderModel.contactMobile)) {
                    phone = orderModel.contactMobile
                    binding.userNameTv.text = "下单手机号："
                } else if (!TextUtils.isEmpty(orderModel.memberPhone)) {
                    phone = orderModel.memberPhone
                    binding.userNameTv.text = "会员手机号："
                } else {
                    binding.userNameTv.text = ""
                }
                ps_tm = "自取时间"
            }

            // The time row appears only when mealTm is set, titled with the delivery or pickup
            // label picked above.
            if (!TextUtils.isEmpty(orderModel.mealTm)) {//有就餐时间开始显示
                binding.timeRl.visibility = VISIBLE
                binding.deliverTmTitleTv.text = ps_tm
                binding.deliverTmTv.text = orderModel.mealTm
            } else {
                binding.timeRl.visibility = View.GONE
            }
            // Both listeners are cleared first because the view may be rebound, and a listener
            // left from a previous order would copy that order's phone.
            binding.userNameTv.setOnClickListener(null)
            binding.userPhoneTv.setOnClickListener(null)
            // The name row's text decides the layout below: an empty name row hides the whole
            // phone row.
            val userName = binding.userNameTv.text.toString().trim()
            if (!TextUtils.isEmpty(userName)) {
                binding.phoneRl.visibility = VISIBLE
                // Delivery example: name "Li" and phone "1380000" give "Li 1380000", which
                // contains the phone, so the separate field is hidden and tapping the name copies
                // the number. Pickup labels hold no number, so the phone gets its own tappable
                // field.
                if (!TextUtils.isEmpty(phone) && !userName.contains(phone)) {
                    binding.userPhoneTv.visibility = VISIBLE
                    binding.userPhoneTv.text = phone
                    binding.userPhoneTv.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            AppInfoUtils.toast("复制成功！")
                            StringHelp.copyString(phone)
                        }
                    })
                } else {
                    binding.userPhoneTv.visibility = View.GONE
                    if (userName.contains(phone)) {
                        binding.userNameTv.setOnClickListener(object : OnClickListener {
                            override fun onClick(v: View?) {
                                AppInfoUtils.toast("复制成功！")
                                StringHelp.copyString(phone)
                            }
                        })
                    }
                }
            } else {
                binding.phoneRl.visibility = View.GONE
            }

            // The VIP icon appears only for orders with a member phone; tapping it shows the
            // member's nickname and phone.
            if (TextUtils.isEmpty(orderModel.memberPhone)) {
                binding.customerVipIv.visibility = View.GONE
            } else {
                binding.customerVipIv.visibility = VISIBLE
                binding.customerVipIv.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        // The raw string has no trimIndent, so its line breaks and leading spaces
                        // go into the alert text as written.
                        DialogUtils.showAlert(
                            AppUtils.unwrap(context),
                            """
             会员昵称：${orderModel.memberNickName}
             会员手机号：${orderModel.memberPhone}
             """, null
                        )
                    }
                })
            }
            binding.userPhoneBtn.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return
                    }
                    // The number is chosen at tap time: the address contact's phone for delivery
                    // orders, contactMobile otherwise, then memberPhone if that is empty.
                    var callPhone: String?
                    if (orderModel.isCellOrder) {
                        callPhone = orderModel.getOrderAddressInfo()?.getPhone()
                    } else {
                        callPhone = orderModel.contactMobile
                    }
                    if (TextUtils.isEmpty(callPhone)) {
                        callPhone = orderModel.memberPhone
                    }
                    // POS devices only display the number in an alert; other devices ask for
                    // confirmation and then place the call.
                    if (CustomApplicaiton.isPosDevice) {
                        DialogUtils.showAlert(AppUtils.unwrap(context), "顾客电话：$callPhone", null)
                    } else {
                        DialogUtils.showWarnDialog(AppUtils.unwrap(context),
                            "确认拨打客户的电话？",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                    AppInfoUtils.callPhoneNoPermission(callPhone)
                                }
                            })
                    }
                }
            })
            val userModel = LoginCtrl.getInstance().userModel
            // For users with isBusiGas the desk-meal sub-view is hidden, and the whole card is
            // hidden too when there is no phone row left to show.
            if (userModel != null && userModel.isBusiGas) {
                binding.orderDeskMealView.visibility = GONE
                if (binding.phoneRl.visibility == GONE) {
                    this.visibility = GONE
                } else {
                    this.visibility = VISIBLE
                }
            } else {
                binding.orderDeskMealView.visibility = VISIBLE
                binding.orderDeskMealView.setModel(orderModel)
            }
        } else {
            this.visibility = GONE
        }
    }
}
