/*
 * Creates or edits a payment type and can delete an existing one. onCreate inflates the binding
 * and treats a non-null passed model as edit mode; initViews then reads both to wire the listeners
 * and fill the form. save turns the form into a PayMentMode and passes it to editPayType or
 * createPayType. Those methods and deletePayType call DataManager, and on success run syncShopInfo
 * and finish after 500 ms. The progress dialog that save shows is dismissed on every return and in
 * every callback.
 */
package com.talvatia.pay.saas.activity.paytype

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.PayMentCouponDisInfoAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityCreateOrEditPayTypeBinding
import com.talvatia.pay.saas.model.PayMentDisInfo
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class PayTypeCreateOrEditActivity : BaseActivity() {

    /**
     * Set in onCreate; initViews and the click handlers read it, so they depend on onCreate
     * running first.
     */
    lateinit var binding: ActivityCreateOrEditPayTypeBinding
    /**
     * A null value means a new type is being created; in edit mode save changes this same object
     * in place before sending it.
     */
    var payTypeModel: PayMentMode? = null
    var isEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateOrEditPayTypeBinding.inflate(layoutInflater)
        // The cast allows null, but a non-null model of any other type throws ClassCastException.
        payTypeModel = model as PayMentMode?
        isEdit = payTypeModel != null
        setContentView(binding.root)
    }

    /**
     * Coupon rows shown by the adapter; save checks each entry and submits the list as the model's
     * discountList.
     */
    var list: MutableList<PayMentDisInfo> = ArrayList()
    private var adpater: PayMentCouponDisInfoAdapter? = null
    override fun initViews() {
        // Hidden by default and shown again only in edit mode when canDelete() is true.
        binding.deleteIv.visibility = View.GONE
        adpater = PayMentCouponDisInfoAdapter(list, R.layout.item_paytype_add_copon, this)
        RecyclerViewUitl.setVertcal(binding.couponRw)
        binding.couponRw.adapter = adpater
        binding.deleteIv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            deletePayType()
        }
        //添加优惠券
        binding.addCouponBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Adds a blank entry, which save rejects until it has a disName and a tmFaceValue
            // above 0.
            list.add(PayMentDisInfo())
            adpater?.notifyDataSetChanged()
        }
        // The free button hides both groups and the coupon button shows only the coupon group. Any
        // other id, including the account button, shows only the account group.
        binding.payTypeRp.setOnCheckedChangeListener { group: RadioGroup, i: Int ->
            if (i == R.id.payTypeFreeRb) {
                binding.typeAccountGp.visibility = View.GONE
                binding.typeCouponGp.visibility = View.GONE
            } else if (i == R.id.payTypeCouponRb) {
                binding.typeAccountGp.visibility = View.GONE
                binding.typeCouponGp.visibility = View.VISIBLE
            } else {
                binding.typeAccountGp.visibility = View.VISIBLE
                binding.typeCouponGp.visibility = View.GONE
            }
        }
        if (isEdit) {
            binding.openGp.visibility = View.VISIBLE
            payTypeModel?.apply {
                binding.payTypeNameEt.setText(payName)
                // Code "02" has no radio button, so the groups are hidden by hand and nothing is
                // checked; save then sees -1 and keeps "02".
                when (types) {
                    "00" -> {
                        binding.payTypeRp.check(R.id.payTypeccountRb)
                    }

                    "01" -> {
                        binding.payTypeRp.check(R.id.payTypeCouponRb)
                        list.clear()
                        if (discountList != null) {
                            list.addAll(discountList!!)
                            for (info in list) {
                                // save checks tmFaceValue and copies the tm pair back into
                                // actualReceipts and faceValue, so the stored values must be
                                // loaded here first.
                                info.tmActualReceipts = info.actualReceipts
                                info.tmFaceValue = info.faceValue
                            }
                        }
                    }

                    "03" -> {
                        binding.payTypeRp.check(R.id.payTypeFreeRb)
                    }

                    "02" -> {
                        binding.typeAccountGp.visibility = View.GONE
                        binding.typeCouponGp.visibility = View.GONE
                    }
                }
                // Types that cannot be deleted also lock the name field, with no focus and a
                // transparent background.
                if (canDelete()) {
                    binding.deleteIv.visibility = View.VISIBLE
                    binding.payTypeNameEt.setBackgroundResource(R.drawable.edittext_bg)
                } else {
                    binding.deleteIv.visibility = View.GONE
                    binding.payTypeNameEt.setBackgroundResource(R.color.tran)
                    binding.payTypeNameEt.setClickable(false)
                    binding.payTypeNameEt.setFocusableInTouchMode(false)
                    binding.payTypeNameEt.setFocusable(false)
                }
                // save writes this switch back to showState or state, depending on isDefine().
                binding.openSw.isChecked = isOpen()
                binding.supportVipChargeSw.isChecked = isSupportRecharge()
                // The type cannot be changed while editing, but the hidden group's checked id
                // still decides the type that save sends.
                binding.payTypeRp.visibility = View.GONE
                binding.payTypeTitleTv.visibility = View.GONE
                // Runs after check() has already fired the listener, so it overrides the account
                // group that the listener showed.
                if (isAccountPay()) {
                    binding.typeAccountGp.visibility = View.GONE
                }
            }
        } else {
            binding.openGp.visibility = View.GONE
            // check() fires the listener above, so a new type opens on the account form with its
            // group shown.
            binding.openSw.isChecked = true
            binding.payTypeRp.check(R.id.payTypeccountRb)
        }
        // Needed after the "01" branch refills list.
        adpater?.notifyDataSetChanged()
        binding.saveBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            save()
        }
    }

    fun save() {
        // Shown before validation, so each early return below must dismiss it.
        ActivityManager.getInstance().showDialog()
        // An edited type "02" keeps its type; any other selection, including none checked (-1),
        // is saved as type "00".
        val type = if (binding.payTypeRp.checkedRadioButtonId == R.id.payTypeCouponRb) {
            "01"
        } else if (binding.payTypeRp.checkedRadioButtonId == R.id.payTypeFreeRb) {
            "03"
        } else if (isEdit && payTypeModel?.types == "02") {
            "02"
        } else {
            "00"
        }
        val name = binding.payTypeNameEt.text.toString()
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast("请输入名称！！")
            ActivityManager.getInstance().dismissDialog()
            return
        }
        var model: PayMentMode? = null

        if (isEdit) {
            // Changes payTypeModel itself, so fields set before a failed coupon check stay on that
            // object.
            model = payTypeModel
            model?.apply {
                if (isDefine()) {
                    // The two fields encode "on" the other way round. With the switch on,
                    // showState becomes "01" for a defined type; otherwise state becomes "00".
                    showState = if (binding.openSw.isChecked) "01" else "00"
                } else {
                    state = if (binding.openSw.isChecked) "00" else "01"
                }
            }
        } else {
            model = PayMentMode()
            // New types always start with showState "00" and state "01"; the open switch is hidden
            // and not read.
            model.showState = "00"
            model.state = "01"
        }
        model?.payName = name
        model?.types = type
        if (type == "00") {
            // Only type "00" keeps the recharge switch. Types "01" and "03" force supportRecharge
            // to "00", account/free types drop discountList, and type "02" keeps its stored values.
            model?.supportRecharge = if (binding.supportVipChargeSw.isChecked) "01" else "00"
            model?.discountList = null
        } else if (type == "01") {//优惠券
            if (list.isEmpty()) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast("请添加券内容！")
                return
            }
            for (info in list) {
                if (TextUtils.isEmpty(info.disName)) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast("有券名为空，请确认！")
                    return
                }
                // Only the face value must be positive; tmActualReceipts is not checked.
                if (info.tmFaceValue <= 0) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast("券的面值要大于0，请确认！")
                    return
                }
                // Values are copied back entry by entry. If a later entry fails, earlier entries
                // have already been changed.
                info.actualReceipts = info.tmActualReceipts
                info.faceValue = info.tmFaceValue
            }
            model?.discountList = list
            model?.supportRecharge = "00"
        } else if (type != "02") {
            model?.discountList = null
            model?.supportRecharge = "00"
        }
        if (isEdit) editPayType(model)
        else createPayType(model)
    }

    /**
     * A null model only dismisses the dialog. Every server reply shows status.msg; on success the
     * screen finishes after syncShopInfo, whatever that call returns.
     */
    private fun editPayType(payModel: PayMentMode?) {
        if (payModel == null) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance()
            .payTypeEdit(payModel, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    AppInfoUtils.toast(status.msg)
                    if (status.success) {
                        DataManager.getInstance().syncShopInfo(true, object : OnDataListener<Any>{
                            override fun callBack(status: HttpStatus<Any>?) {
                                ActivityManager.getInstance().dismissDialog()
                                // The screen closes 500 ms after the sync reply; on failure it
                                // stays open for another try.
                                binding.getRoot().postDelayed({ finish() }, 500)
                            }

                        })
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                    }
                }
            })
    }

    /**
     * Requires a model that has a payId. The success chain is the same as in editPayType: sync
     * shop info, dismiss the dialog, then finish.
     */
    private fun deletePayType() {
        if (payTypeModel == null || payTypeModel?.payId == null) {
            AppInfoUtils.toast("数据有误！")
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance().payTypeDetele(payTypeModel!!.payId!!, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                AppInfoUtils.toast(status.msg)
                if (status.success) {
                    DataManager.getInstance().syncShopInfo(true, object : OnDataListener<Any>{
                        override fun callBack(status: HttpStatus<Any>?) {
                            ActivityManager.getInstance().dismissDialog()
                            binding.getRoot().postDelayed({ finish() }, 500)
                        }

                    })
                } else {
                    ActivityManager.getInstance().dismissDialog()
                }
            }
        })
    }

    /**
     * Mirrors editPayType but calls payTypeCreate. On failure it only dismisses the dialog, so the
     * form stays filled in for another try.
     */
    private fun createPayType(payModel: PayMentMode?) {
        if (payModel == null) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance()
            .payTypeCreate(payModel, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    AppInfoUtils.toast(status.msg)
                    if (status.success) {
                        DataManager.getInstance().syncShopInfo(true, object : OnDataListener<Any>{
                            override fun callBack(status: HttpStatus<Any>?) {
                                ActivityManager.getInstance().dismissDialog()
                                binding.getRoot().postDelayed({ finish() }, 500)
                            }

                        })

                    } else {
                        ActivityManager.getInstance().dismissDialog()
                    }
                }
            })
    }
}
