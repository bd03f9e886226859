/*
 * Binds each coupon row of a payment-type form: a name field, a face value field, a real-receipt
 * field and a delete icon, all working on that row's PayMentDisInfo. Typing in the name field
 * writes straight into data.disName through a watcher kept in the view's tag, so a rebind can
 * detach the previous row's watcher before refilling the field. The two amount fields never use
 * the system keyboard: a touch opens the single shared KeyBoardDialog, and when it is dismissed
 * the typed text is parsed into tmFaceValue or tmActualReceipts. Deleting a row removes it from
 * mList and redraws the whole list.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.paytype.PayTypeCreateOrEditActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.PayMentDisInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import java.math.BigDecimal

class PayMentCouponDisInfoAdapter(
    list: MutableList<PayMentDisInfo>,
    layoutId: Int,
    private val activty: PayTypeCreateOrEditActivity
) : BaseAdapter<PayMentDisInfo>(list, layoutId) {

    /**
     * Created lazily on the first touch of any amount field, bound to whichever EditText was
     * touched first; every later touch, in any row, reuses this instance and points it at the
     * touched field through setEtCurrentShow.
     */
    var keyBoardDialog: KeyBoardDialog? = null

    /**
     * One shared instance for all rows: it reports the action as handled only when a key event is
     * present and its key is Enter, and returns false for actions that arrive without a KeyEvent.
     */
    private val actionListener: TextView.OnEditorActionListener =
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if ((event != null) && (KeyEvent.KEYCODE_ENTER == event.keyCode)) {
                    // 回车事件
                    true
                } else {
                    false
                }
            }
        }

    override fun bindItemView(
        position: Int,
        holder: BaseHolder<PayMentDisInfo>?,
        data: PayMentDisInfo
    ) {
        //卡券名称
        val etCouponName =
            holder?.getView<EditText>(R.id.coupon_name_et)


        //卡券面值
        val etFaceAmt =
            holder?.getView<EditText>(R.id.face_amt_et)

        //实收金额
        val etRealAmt =
            holder?.getView<EditText>(R.id.real_amt_title_et)
        //删除按钮
        val ivDelete = holder?.getView<ImageView>(R.id.iv_delete)




        // The fields show the working values tmFaceValue and tmActualReceipts; faceValue and
        // actualReceipts are read only as fallbacks when a field is left empty.
        etFaceAmt?.setText(StringHelp.formatMoneyFen(data.tmFaceValue))
        etRealAmt?.setText(StringHelp.formatMoneyFen(data.tmActualReceipts))

        // The position is the one captured at bind time; notifyDataSetChanged rebinds every row,
        // so later delete taps capture fresh positions. Taps that come too fast after the last one
        // are dropped.
        ivDelete?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mList!!.removeAt(position)
            notifyDataSetChanged()
        }

        etCouponName?.setOnEditorActionListener(actionListener)
        etCouponName?.onEditorAction(EditorInfo.IME_ACTION_NONE)


        // A new watcher is built on every bind, capturing this row's data.
        val textChangeListener = object : OnTextChangeListener() {
            // Null or empty text is stored as an empty string, so disName is never set to null
            // here.
            override fun onTextChange(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    data.disName = ""
                } else {
                    data.disName = text!!
                }
            }
        }

        // The previous watcher must come off before setText below, or refilling a recycled view
        // would fire it and write this row's name into the previously bound row's data, and
        // watchers would pile up. A tag of another type fails the cast and is only logged.
        try {
            if (etCouponName?.tag != null) {
                etCouponName.removeTextChangedListener(etCouponName.tag as OnTextChangeListener)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        etCouponName?.setText(data.disName)
        if (!TextUtils.isEmpty(data.disName)) {
            data.disName?.let { name ->
                etCouponName?.let {
                    try {
                        // Puts the cursor after the restored name; a failing setSelection is
                        // swallowed.
                        it.setSelection(name.length)
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }

        }
        // Attached only after setText so the programmatic fill does not trigger it; the tag keeps
        // it for removal on the next bind.
        etCouponName?.addTextChangedListener(textChangeListener)
        etCouponName?.tag = textChangeListener


        // Returns true for every touch event, so the field never handles touches itself; the
        // custom keyboard opens only on ACTION_UP, after the system soft input is hidden.
        etFaceAmt?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                if (keyBoardDialog == null) {
                    keyBoardDialog = KeyBoardDialog(activty, etFaceAmt, SceneType.NORMAL)
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    KeyboardUtils.hideInput(etFaceAmt, activty)
                    // Limits the value to "10000" and the text to 9 characters, in amount-input
                    // scene, shown as a pop-bubble keyboard at the bottom with a bubble offset of
                    // 60.
                    keyBoardDialog!!
                        //设置当前输入框
                        .setEtCurrentShow(etFaceAmt)
                        //设置当前进入为第一个输入框
                        .setEtFirstSelected(true)
                        //设置打开键盘时，是否支持输入框跟随时时改变
                        .setTextChangeEnable(true)
                        //限制最大的值
                        .setMaxNumber("10000")
                        //编辑框最大的长度
                        .setMaxLength(9)
                        //设置键盘场景，详情请查看SceneType
                        .changeSceneType(SceneType.AMT_INPUT)
                        //设置键盘类型，注意：避免键盘挡住编辑框，尽量先把EditText所在xml最外层父布局全部使用ScrollView
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        //改变键盘弹出时气泡显示的偏移
                        .setBubbleOffset(60f)
                        //设置键盘监听点击事件
                        .setDismissListener(object : KeyBoardDialog.OnKeyBoardClickListener {
                            // An empty field resets tmFaceValue to faceValue and shows it again.
                            // Otherwise the parsed BigDecimal is truncated by toLong: if strToAmt
                            // gave 1250.7, 1250 is stored.
                            override fun onClick(keyBoardDialog: KeyBoardDialog?) {
                                val temText = etFaceAmt.text.toString()
                                if (TextUtils.isEmpty(temText)) {
                                    data.tmFaceValue = data.faceValue
                                    etFaceAmt.setText(StringHelp.formatMoneyFen(data.faceValue))
                                } else {
                                    val temAmt: BigDecimal = AmtHelps.strToAmt(temText)
                                    data.tmFaceValue = temAmt.toLong()
                                }
                            }
                        }).show();


                }
                return true;
            }
        })

        // Same flow as the face value field, but it feeds tmActualReceipts. Because the dialog is
        // shared, it is reconfigured for this field on every open.
        etRealAmt?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                if (keyBoardDialog == null) {
                    keyBoardDialog = KeyBoardDialog(activty, etRealAmt, SceneType.NORMAL)
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    KeyboardUtils.hideInput(etRealAmt, activty)
                    keyBoardDialog!!
                        //设置当前输入框
                        .setEtCurrentShow(etRealAmt)
                        //设置当前进入为第一个输入框
                        .setEtFirstSelected(true)
                        //设置打开键盘时，是否支持输入框跟随时时改变
                        .setTextChangeEnable(true)
                        //限制最大的值
                        .setMaxNumber("10000")
                        //编辑框最大的长度
                        .setMaxLength(9)
                        //设置键盘场景，详情请查看SceneType
                        .changeSceneType(SceneType.AMT_INPUT)
                        //设置键盘类型，注意：避免键盘挡住编辑框，尽量先把EditText所在xml最外层父布局全部使用ScrollView
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        //改变键盘弹出时气泡显示的偏移
                        .setBubbleOffset(60f)
                        //设置键盘监听点击事件
                        .setDismissListener(object : KeyBoardDialog.OnKeyBoardClickListener {
                            // An empty field falls back to actualReceipts, the same way the face
                            // value falls back to faceValue.
                            override fun onClick(keyBoardDialog: KeyBoardDialog?) {
                                val temText = etRealAmt.text.toString()
                                if (TextUtils.isEmpty(temText)) {
                                    data.tmActualReceipts = data.actualReceipts
                                    etRealAmt.setText(StringHelp.formatMoneyFen(data.actualReceipts))
                                } else {
                                    val temAmt: BigDecimal = AmtHelps.strToAmt(temText)
                                    data.tmActualReceipts = temAmt.toLong()
                                }
                            }
                        }).show();


                }
                return true;
            }
        })

    }
}
