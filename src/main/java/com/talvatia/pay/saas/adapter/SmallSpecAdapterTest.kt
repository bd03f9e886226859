/*
 * Binds editable small-spec rows: each name is edited in place, each price is entered through a
 * shared bubble keyboard, and rows are multi-selected by position in selectSet. A row is deleted
 * either locally or through a caller's callback. setSelectCallBack must run before any row is
 * toggled, and setDeleteItemallBack must run before a row with detailTempId of 100 or more is
 * deleted, because both callbacks are lateinit and an unset one throws on use. isEnble applies to
 * every row, and one keyboard dialog is created lazily and reused.
 */
package com.talvatia.pay.saas.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.SmallSpecDetailModel
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder

class SmallSpecAdapterTest(context: Context, list: MutableList<SmallSpecDetailModel>, layoutid: Int) :
    BaseAdapter<SmallSpecDetailModel>(list, layoutid) {

    /**
     * Invoked after every select toggle so the caller can react to the changed selectSet.
     */
    private lateinit var selectCallBack: () -> Unit

    var context: Context
    /**
     * Receives the item and its position when the row is not removed locally.
     */
    private lateinit var deleteItemCallback: (data: SmallSpecDetailModel, position: Int) -> Unit
    fun setSelectCallBack(selectCallBack: () -> Unit) {
        this.selectCallBack = selectCallBack
    }
    fun setDeleteItemallBack(callBack: (data: SmallSpecDetailModel, position: Int) -> Unit) {
        deleteItemCallback = callBack
    }

    /**
     * Holds adapter positions, not item identities, so a local delete has to shift every index
     * above the removed row.
     */
    var selectSet = mutableSetOf<Int>()

    init {
        this.context = context
    }
    var isEnble: Boolean = true
    /**
     * Adds every index from 0 to size-1. Indices already present stay, since it is a set.
     */
    fun allSelect() {
        //全选
        repeat(mList.size) {
            selectSet?.add(it)
        }
        notifyDataSetChanged()
    }
    var keyBoardDialog: KeyBoardDialog? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun bindItemView(position: Int, holder: BaseHolder<SmallSpecDetailModel>?, data: SmallSpecDetailModel) {
        val nameEt = holder?.getView<EditText>(R.id.small_spec_name_et)
        val priceEt = holder?.getView<EditText>(R.id.small_spec_price_et)
        val productCountTv = holder?.getView<TextView>(R.id.productCountTv)
        val specSelectIv = holder?.getView<ImageView>(R.id.specSelectIv)
        val deleteIv = holder?.getView<ImageView>(R.id.iv_detlete)
        val sortIv = holder?.getView<ImageView>(R.id.sort_iv)

        // When isEnble is false, the row is made read-only: fields and the item are disabled,
        // delete and sort icons are removed, and the select icon keeps its space but is hidden.
        if (!isEnble) {
            nameEt?.isEnabled = false
            priceEt?.isEnabled = false
            deleteIv?.visibility = View.GONE
            sortIv?.visibility = View.GONE
            specSelectIv?.visibility = View.INVISIBLE
            holder?.itemView?.isEnabled = false
        }

        // A new listener is built on each bind and captures this row's data, so name edits land in
        // the item now shown.
        val onTextChangeListener = object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                data.detailDesc = text
            }

        }
        // 清空之前的监听
        try {
            // Removing the listener kept in the tag before setText stops a recycled EditText from
            // writing this row's name into the previous item's detailDesc. A tag of another type
            // throws here and is caught.
            if (nameEt?.tag!=null) {
                var oldTextWather: OnTextChangeListener? = nameEt.tag as OnTextChangeListener
                nameEt.removeTextChangedListener(oldTextWather)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //价格 显示必须分钟单位的
        priceEt?.setText(StringHelp.formatMoneyFen(data.getShowAmt()))
        //显示名称
        nameEt?.setText(data.detailDesc)
        // Reassigned on every bind, so detailSn follows the current display order.
        data.detailSn = position.toLong()
        productCountTv?.text = "${data.relateGoodsCount}"

        // 添加监听
        nameEt?.addTextChangedListener(onTextChangeListener)
        // 设置带监听的标记
        nameEt?.tag = onTextChangeListener

        specSelectIv?.setOnClickListener {
            // add returns false when the position is already present, which turns the tap into a
            // toggle. The whole list is then redrawn.
            if (!selectSet.add(position)) selectSet.remove(position)
            selectCallBack.invoke()
            notifyDataSetChanged()
        }
        specSelectIv?.isSelected = selectSet.contains(position)
        deleteIv?.setOnClickListener {
            //防暴推
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Rows with detailTempId below 100 are removed only from the list. Example: deleting
            // position 2 with selection {1, 2, 4} leaves {1, 3}.
            if (data.detailTempId < 100) {
                mList.removeAt(position)
                val shifted = selectSet.filter { it != position }.map { if (it > position) it - 1 else it }
                selectSet.clear()
                selectSet.addAll(shifted)
                notifyDataSetChanged()
            }else{
                deleteItemCallback(data,position)
            }
        }
        priceEt?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("SetTextI18n")
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Built on the first touch of any price field and then reused. Each press points
                // it at the touched field with setEtCurrentShow.
                if (null == keyBoardDialog) {
                    keyBoardDialog =
                        KeyBoardDialog(AppUtils.unwrap(context), priceEt, SceneType.NORMAL)
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Hides the system keyboard from the name field so it does not overlap the
                    // custom one.
                    KeyboardUtils.hideInput(nameEt, AppUtils.unwrap(context))
                    keyBoardDialog!!
                        .setEtCurrentShow(priceEt)
                        .setEtFirstSelected(true)
                        .setTextChangeEnable(true)
                        .setMaxNumber("10000")
                        .setMaxLength(9)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60f)
                        .setDismissListener(object : KeyBoardDialog.OnKeyBoardClickListener {
                            // On dismiss, an empty field resets tmpPrice to price and shows the
                            // formatted price again. Otherwise the text is parsed by
                            // AmtHelps.strToAmt into tmpPrice, and price itself is left unchanged.
                            override fun onClick(dialog: KeyBoardDialog) {
                                val amt = priceEt?.text.toString()
                                if (TextUtils.isEmpty(amt)) {
                                    data.tmpPrice = data.price
                                    priceEt?.setText(StringHelp.formatMoneyFen(data.getShowAmt()))
                                } else {
                                    val strToAmt = AmtHelps.strToAmt(amt)
                                    data.tmpPrice = strToAmt.toLong()
                                }
                            }
                        })
                        .show()
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it as
                // usual.
                return false
            }
        })

    }

    /**
     * Item ids equal positions, so an item's id changes when a row above it is removed.
     */
    override fun getItemId(position: Int) = position.toLong()

}
