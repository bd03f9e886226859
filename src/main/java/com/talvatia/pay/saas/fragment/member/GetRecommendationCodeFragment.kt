/*
 * Shows a dialog that collects a phone number, contact name, shop name and city to request an
 * invite code. The phone field can be prefilled from the argument set by newInstance. The province
 * list is parsed from the asset province.json and feeds a city selector; if the list is empty or
 * fails to parse, the city field is disabled. On submit, the fields are checked in order, a
 * progress dialog is shown, and DataManager.getInviteCode is called. Its reply message is toasted,
 * and the dialog closes only on success.
 */
package com.talvatia.pay.saas.fragment.member

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.DalogRecommendationCodeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.ui.utils.DisplayUtil
import com.google.gson.reflect.TypeToken
import org.devio.hi.ui.cityselector.CitySelectorDialogFragment
import org.devio.hi.ui.cityselector.Province

class GetRecommendationCodeFragment : AppCompatDialogFragment(), View.OnClickListener {
    lateinit var binding: DalogRecommendationCodeBinding

    /**
     * The last chosen province is passed back into the selector so it opens at that choice.
     * provices is filled in onViewCreated.
     */
    var selectProvince:Province?=null
    var provices:List<Province>?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DalogRecommendationCodeBinding.inflate(layoutInflater);
        var window = getDialog()?.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 95% of the display height, so an 800 px tall display gives a 760 px wide
        // dialog; the height wraps the content.
        window?.setLayout((DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.95f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to an empty string when newInstance was not used or was given no mobile.
        val mobile: String? = arguments?.getString(INTENT_MOBILE, "")
        if (!TextUtils.isEmpty(mobile)){
            binding.phoneEt.setText(mobile)
            // Moves the cursor to the end of the prefilled number.
            binding.phoneEt.setSelection(mobile!!.length)
        }
        binding.submitBtn.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Taps that ClickUtils treats as a fast double click are ignored, so a second
                // request or a second selector is not opened.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                submitInfo()
            }
        })
        binding.cancelBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        binding.cityEt.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The non-null assertion relies on cityEt being disabled whenever provices is null
                // or empty, because a disabled view gets no clicks.
                val fragment = CitySelectorDialogFragment.newInstance(selectProvince,provices!!)
                fragment.setCitySelectListener(object:
                    CitySelectorDialogFragment.onCitySelectListener {
                    override fun onCitySelect(province: Province) {
                        selectProvince=province
                        binding.cityEt.setText(province.getAllContent())
                    }

                })
                // showNow commits at once on the child manager, under the tag "city".
                fragment.showNow(this@GetRecommendationCodeFragment.childFragmentManager, "city")
            }
        })
        // Parsed after the listeners are set, but before any click can reach them, so the enabled
        // state below is settled first.
        provices= ObjectJsonMapper.parseJsonList(
            StringUtil.getJson(
                CustomApplicaiton.applicaiton,
                "province.json"
            ), object : TypeToken<List<Province>>() {}
        )
        if (provices == null || provices!!.isEmpty()) {
            binding.cityEt.isEnabled = false
        } else {
            binding.cityEt.isEnabled = true
        }
    }

    /**
     * Matches the clicked view by identity against the two buttons. Any other view does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null){
            when(v){
                binding.closeBtn->dismiss()
                binding.cancelBtn->dismiss()
            }
        }
    }


    /**
     * The checks run in order, and the first failure shows a toast and stops. An empty field shows
     * its own hint as the message.
     */
    private fun submitInfo() {
        val phone = binding.phoneEt.getText().toString()
        if (TextUtils.isEmpty(phone)) {
            AppInfoUtils.toast(binding.phoneEt.getHint().toString())
            return
        }
        if (phone.length != 11) {
            AppInfoUtils.toast("请输入11位手机号")
            return
        }
        // The number must begin with 1 but not with 11 or 12. For example, "13812345678" passes
        // and "12812345678" is rejected.
        if (!phone.startsWith("1") || phone.startsWith("11") || phone.startsWith("12")) {
            AppInfoUtils.toast("请输入合法的手机号")
            return
        }
        val contact = binding.contactManEt.getText().toString()
        if (TextUtils.isEmpty(contact)) {
            AppInfoUtils.toast(binding.contactManEt.getHint().toString())
            return
        }
        val shopName = binding.shopNameEt.getText().toString()
        if (TextUtils.isEmpty(shopName)) {
            AppInfoUtils.toast(binding.shopNameEt.getHint().toString())
            return
        }
        val city = binding.cityEt.getText().toString()
        if (TextUtils.isEmpty(city)) {
            AppInfoUtils.toast(binding.cityEt.getHint().toString())
            return
        }
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getInviteCode(
            phone, contact, shopName, city,
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>?) {
                    // The progress dialog is closed on every callback. A null status only closes
                    // it, with no toast.
                    ActivityManager.getInstance().dismissDialog()
                    if (status != null) {
                        AppInfoUtils.toast(status.msg)
                        // On failure the dialog stays open so the user can correct the fields and
                        // submit again.
                        if (status.success) {
                            dismiss()
                        }
                    }
                }
            })
    }
    companion object{
        /**
         * The same key is used by newInstance to store the mobile and by onViewCreated to read it.
         */
        val INTENT_MOBILE="intent_mobile"
        fun newInstance(mobile:String?):GetRecommendationCodeFragment{
            val bundle =Bundle();
            bundle.putString(INTENT_MOBILE,mobile)
            val dialog =GetRecommendationCodeFragment()
            dialog.arguments=bundle;
            return dialog;
        }
    }
}
