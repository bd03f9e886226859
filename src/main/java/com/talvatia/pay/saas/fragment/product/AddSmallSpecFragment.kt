/*
 * A dialog for adding one small spec item (name, price, sort number) under a parent spec template,
 * and optionally for going on to bind products to it. The arguments carry the template id, a list
 * position and the existing item names joined by "/". The complete and bind buttons both go
 * through addSpecDetailTemp, which sends the request once and keeps the returned model in
 * mDetailModel. After that, calls skip the request and run their callback at once. dismiss passes
 * the created item's description and the position to closeCallback, so setCallBack must be called
 * before the dialog can close.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.SelectWebProductsAcitity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentAddSmallSpecBinding
import com.talvatia.pay.saas.model.SmallSpecDetailModel
import com.talvatia.pay.saas.model.SpecModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

class AddSmallSpecFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentAddSmallSpecBinding

    var specTempId: Long? = 0
    var index: Int? = 0
    var mDetailModel: SmallSpecDetailModel? = null
    /**
     * Set through setCallBack. dismiss invokes it on every path, including the early dismiss in
     * onViewCreated, so reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var closeCallback: (String?, Int?) -> Unit
    var keyBoardDialog: KeyBoardDialog? = null

    /**
     * Names already under this template, filled from the "/"-joined argument. They are checked
     * before sending so that a duplicate name is rejected locally.
     */
    var alreadyDetailTempSet = mutableSetOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val window: Window? = dialog?.window
        binding = FragmentAddSmallSpecBinding.inflate(inflater)
        window?.let {
            //设置背景为透明色
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            // Width is 90% of ViewHelps.widthPs, for example 1080 gives 972, and height wraps the
            // content.
            it.setLayout((ViewHelps.widthPs * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        specTempId = arguments?.getLong(INTENT_SPEC_TEMP_ID)
        index = arguments?.getInt(INTENT_POSITION)
        val detail = arguments?.getString(INTENT_DETAIL_LIST)

        // specTempId is null when there are no arguments and 0 when the key is missing, because
        // Bundle.getLong defaults to 0. Both cases close the dialog.
        if (specTempId == null || specTempId == 0L) {
            AppInfoUtils.toast("数据有误！！！")
            dismiss()
            return
        }

        if (!TextUtils.isEmpty(detail)) {
            // For example, "A/B" adds "A" and "B". An empty or null detail adds nothing.
            detail?.split("/")?.let { list -> alreadyDetailTempSet.addAll(list) }
        }

        keyBoardDialog = KeyBoardDialog(activity, binding.addPriceEt, SceneType.NORMAL)

        // The text and the tag start in step, so the `tag as Long` cast in addSpecDetailTemp works
        // even if the keyboard was never opened.
        binding.addPriceEt.setText("0")
        binding.addPriceEt.tag = 0L
        binding.sortEt.setText("0")

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.completeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener


            addSpecDetailTemp {
                dismiss()
            }

        }

        binding.bindProductBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // Once the item exists, product selection opens for this single detailTempId. The
            // "01"/"00" list is passed as it is.
            if (mDetailModel != null) {
                val list = ArrayList<String>()
                list.add("01")
                list.add("00")
                SelectWebProductsAcitity.toThere(
                    requireActivity(),
                    specTempId!!,
                    arrayOf(mDetailModel!!.detailTempId).toLongArray(),
                    0L,
                    list
                )
            } else {

                // 先创建小类，创建成功后再次触发绑定商品
                addSpecDetailTemp {

                    // The callback runs only after a successful request. If no returned entry
                    // matched the name, mDetailModel stays null and nothing more happens.
                    // Otherwise the button is clicked again after 500 ms, and this time it takes
                    // the branch above.
                    if (mDetailModel != null) {
                        binding.bindProductBtn.postDelayed({
                            binding.bindProductBtn.callOnClick()
                        }, 500)
                    }
                }
            }


        }


        // On ACTION_DOWN the system keyboard is hidden and the custom amount keyboard is shown,
        // bound to the price field with a limit of "10000". Returning false lets the EditText
        // still receive the touch.
        binding.addPriceEt.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    KeyboardUtils.hideInput(binding.bigSpecNameEt, activity)
                    keyBoardDialog!!.setEtCurrentShow(binding.addPriceEt).setEtFirstSelected(true)
                            .setTextChangeEnable(true).setMaxNumber("10000")
                            .changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM).setBubbleOffset(60f).setDismissListener {
                                // When the keyboard closes, an empty field is reset to "0"/0L.
                                // Otherwise the text is parsed with AmtHelps.strToAmt and the
                                // result is kept in the tag as a Long, which is the value sent to
                                // the server.
                                val etStr = binding.addPriceEt.text.toString()
                                // tag 保存解析后的金额
                                if (TextUtils.isEmpty(etStr)) {

                                    binding.addPriceEt.setText("0")
                                    binding.addPriceEt.tag = 0L
                                } else {
                                    val decimal = AmtHelps.strToAmt(etStr)
                                    binding.addPriceEt.tag = decimal.toLong()
                                }

                            }.show()
                }
            }
            false
        }

    }


    /**
     * Checks run in this order: name not empty, name not already used, sort not empty, price text
     * not empty. Each failure shows a toast and returns without calling callBack. A request is
     * sent only when mDetailModel is still null.
     */
    fun addSpecDetailTemp(callBack: () -> Unit) {
        if (mDetailModel != null) {
            callBack()
            return
        }

        val bigSpecName = binding.bigSpecNameEt.text.toString()
        if (TextUtils.isEmpty(bigSpecName)) {
            AppInfoUtils.toast(binding.bigSpecNameEt.hint.toString())
            return
        }
        if (alreadyDetailTempSet.contains(bigSpecName)) {
            AppInfoUtils.toast("小类名称不能重复！！！")
            return
        }
        val sortNm = binding.sortEt.text.toString()
        if (TextUtils.isEmpty(sortNm)) {
            AppInfoUtils.toast(binding.sortEt.hint.toString())
            return
        }

        val priceAmtStr = binding.addPriceEt.text.toString()
        val priceAmt = binding.addPriceEt.tag as Long

        if (TextUtils.isEmpty(priceAmtStr)) {
            AppInfoUtils.toast(binding.addPriceEt.hint.toString())
            return
        }

        specTempId?.let {
            // The progress dialog shown here is closed in the listener, whatever the result.
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().addSpecDetailTemp(
                    it,
                    bigSpecName,
                    priceAmt,
                    sortNm.toLong(),
                    object : OnDataListener<SpecModel> {
                        override fun callBack(status: HttpStatus<SpecModel>) {
                            ActivityManager.getInstance().dismissDialog()
                            if (status.success) {

                                // The returned list is searched for the entry whose detailDesc
                                // matches the typed name exactly, with case counting. callBack
                                // still runs if no entry matched.
                                for (model in status.obj?.specDetailTemps!!) {
                                    if (model.detailDesc.equals(bigSpecName, false)) {

                                        mDetailModel = model
                                        break
                                    }
                                }
                                callBack()
                            }
                            // status.msg is shown as a toast after both success and failure.
                            AppInfoUtils.toast(status.msg)
                        }
                    })

        }
    }


    /**
     * Hides the input and reports the created item's description, or null if none was created,
     * together with the position. This happens for the close icon, for completion and for the
     * invalid-argument exit alike.
     */
    override fun dismiss() {
        KeyboardUtils.hideInput(binding.addPriceEt, activity)
        closeCallback.invoke(mDetailModel?.detailDesc, index)
        super.dismiss()
    }

    fun setCallBack(closeCallback: (String?, Int?) -> Unit) {
        this.closeCallback = closeCallback
    }

    companion object {
        const val INTENT_DETAIL_LIST = "intent_spec_detail_list"
        const val INTENT_POSITION = "intent_spec_index"
        const val INTENT_SPEC_TEMP_ID = "intent_spec_temp_id"

        /**
         * Packs the three values into the arguments that onViewCreated reads back. A null detail
         * means no names are loaded for the duplicate check.
         */
        fun newInstance(
            specTempId: Long,
            index: Int,
            detail: String?,
        ): AddSmallSpecFragment? {
            val bundle = Bundle()
            bundle.putLong(INTENT_SPEC_TEMP_ID, specTempId)
            bundle.putInt(INTENT_POSITION, index)
            bundle.putString(INTENT_DETAIL_LIST, detail)
            val fragment = AddSmallSpecFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
