/*
 * Binds each recognized dish row of an editable list: a name field, a price field edited through a
 * custom keypad dialog, a unit picker, a delete icon and a hint line. Name edits are written back
 * into the row's OCRDishModel and recompute the hint. The hint is red for an empty or duplicated
 * name, and blue when the model reports an existing store product with that name. Price edits land
 * in tmPrice when the keypad is dismissed, and unit picks rebind the row. Each name field's text
 * watcher is kept in its tag so that a recycled view can drop the previous row's watcher before
 * new text is set.
 */
package com.talvatia.pay.saas.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ai.AiGetDishActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import java.math.BigDecimal

/**
 * Row adapter over the dish list; the activity supplies the fragment manager for the unit picker,
 * the context for the keypad and hint colors, and the keyboard-hiding target.
 */
class OCRProductAdapter(list: MutableList<OCRDishModel>, layoutId: Int,activty:AiGetDishActivity) : BaseAdapter<OCRDishModel>(list, layoutId) {
    var activty: AiGetDishActivity
    /**
     * Created lazily on the first price touch and then shared by every row; setEtCurrentShow
     * points it at the touched field each time.
     */
    var keyBoardDialog: KeyBoardDialog? = null
    var deteleListener: DeteleListener? = null

    /**
     * Shown in blue only when hasnSameNameGood() is true and no red error applies.
     */
    val SAME_DISH_HINT="店内已存在同名商品，保存后不会再创建。"

    /**
     * Reports the action as handled only for Enter key events; IME actions that arrive without an
     * event fall through to default handling.
     */
    var actionListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER

        }
    }

    init {
        this.activty = activty
    }

    protected override fun bindItemView(
        position: Int,
        holder: BaseHolder<OCRDishModel>?,
        data: OCRDishModel
    ) {
        // The holder may be null, so each view is nullable and every use below is null-safe.
        val view: EditText? = holder?.getView<EditText>(R.id.productNameEt)
        val priceEt: EditText? = holder?.getView<EditText>(R.id.priceEt)
        val unitEt: TextView? = holder?.getView<TextView>(R.id.unitEt)
        val deleteIv: ImageView? = holder?.getView<ImageView>(R.id.deleteIv)
        val hintTv = holder?.getView<TextView>(R.id.hintTv)
        unitEt?.setText(StringHelp.getUnitName(data.unit))
        // Shows the working price tmPrice, not the original price, so earlier keypad edits survive
        // rebinding.
        priceEt?.setText(StringHelp.formatMoneyFen(data.tmPrice))

        unitEt?.setOnClickListener{
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val fragment: SelectUnitFragment = SelectUnitFragment.newInstance(null)
            fragment.listener = object : SelectUnitFragment.OnComfirmListener {
                override fun callback(unitModel: UnitModel?) {
                    if (unitModel == null) {
                        return
                    }
                    // Position is captured at bind time; notifyItemChanged rebinds this row so
                    // unitEt shows the new unit name.
                    data.unit = unitModel.getUnitEngId()
                    notifyItemChanged(position)
                }
            }
            fragment.showNow(activty.getSupportFragmentManager(), "select_unit")
        }

        view?.setOnEditorActionListener(actionListener)
        view?.onEditorAction(EditorInfo.IME_ACTION_NONE)
        val listener: OnTextChangeListener = object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                // Null and empty text are both stored as "", so the checks below never see a null
                // name.
                if (TextUtils.isEmpty(text)) {
                    data.name = ""
                } else {
                    data.name = text
                }
                var goodsHasError = false
                if (TextUtils.isEmpty(data.name)) {
                    hintTv?.setText("商品名称不能为空")
                    hintTv?.setTextColor(Color.RED)
                    goodsHasError = true
                } else {

                    // The scan includes this row itself, so a count above one means another row
                    // shares the name; with names [A, A, B], both A rows show the red hint.
                    val dishes:MutableList<OCRDishModel> = getData()
                    val sameNameDishes=ArrayList<OCRDishModel>()
                    for (dish in dishes){
                        if (data.name.equals(dish.name))
                            sameNameDishes.add(dish);
                    }

                    if (sameNameDishes.size>1) {
                        hintTv?.setText("菜品不能重复")
                        hintTv?.setTextColor(Color.RED)
                        goodsHasError = true
                    }else
                        goodsHasError=false;

                }
                // The blue hint cannot replace a red one, but it still makes the hint visible.
                if (data.hasnSameNameGood() && !goodsHasError){
                    hintTv?.setText(SAME_DISH_HINT)
                    hintTv?.setTextColor(ContextCompat.getColor(activty,R.color.blue_hint))
                    goodsHasError=true;
                }
                if (goodsHasError) {
                    hintTv?.setVisibility(View.VISIBLE)
                } else {
                    hintTv?.setVisibility(View.GONE)
                }
            }
        }
        // Without this removal, setText below would fire the previous row's watcher and write this
        // row's name into that row's model, and watchers would pile up on recycled views.
        try {
            if (view?.getTag() != null) {
                view?.removeTextChangedListener(view.getTag() as OnTextChangeListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Placed before the new watcher is attached, so this programmatic text does not trigger
        // it; the cursor is then moved to the end.
        view?.setText(data.name)
        if (!TextUtils.isEmpty(data.name)) {
            val name = data.name
            if (name != null) {
                view?.setSelection(name.length)
            }
        }
        // Only user edits reach the watcher, which is why the hint is also computed once at the
        // end of binding.
        view?.addTextChangedListener(listener)
        deleteIv?.setOnClickListener {

            // Passes the position captured when the row was bound; the listener decides what to
            // remove.
            deteleListener?.onDeteleAction(position);
        }

        // Kept so the next bind of this recycled view can detach this watcher.
        view?.setTag(listener)

        if (priceEt != null) {

            // Returns false so the EditText still handles the touch itself, for example focus and
            // the cursor, while the system keyboard is hidden.
            priceEt.setOnTouchListener(object :View.OnTouchListener{
                override fun onTouch(view: View?, event: MotionEvent): Boolean {

                    if (keyBoardDialog == null) {
                        keyBoardDialog = KeyBoardDialog(activty, priceEt, SceneType.NORMAL)
                    }

                    // The keypad opens only on finger-up, capped at a value of 10000 and 9
                    // characters.
                    if (event.action == MotionEvent.ACTION_UP) {
                        //一定要屏蔽弹出系统键盘
                        KeyboardUtils.hideInput(priceEt, activty)
                        keyBoardDialog!!.setEtCurrentShow(priceEt)
                            .setEtFirstSelected(true)
                            .setTextChangeEnable(true)
                            .setMaxNumber("10000")
                            .setMaxLength(9)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(60f)
                            .setDismissListener(object : KeyBoardDialog.OnKeyBoardClickListener {
                                override fun onClick(dialog:KeyBoardDialog) {
                                    // An empty field on dismiss resets tmPrice to the original
                                    // price and shows that value again.
                                    val strPrice = priceEt.getText().toString()
                                    if (TextUtils.isEmpty(strPrice)) {
                                        data.tmPrice = data.price
                                        priceEt.setText(StringHelp.formatMoneyFen(data.price))
                                        return
                                    }
                                    // toLong drops any fractional part of the amount that strToAmt
                                    // returns.
                                    val decimal: BigDecimal = AmtHelps.strToAmt(strPrice)
                                    data.tmPrice = decimal.toLong()
                                }
                            })
                            .show()

                    }
                    return false
                }

            })

        }


        //默认处理提示信息
        var goodsHasError = false
        // Repeats the watcher's checks so that a freshly bound row shows the correct hint before
        // any edit.
        if (TextUtils.isEmpty(data.name)) {
            hintTv?.setText("商品名称不能为空")
            hintTv?.setTextColor(Color.RED)
            goodsHasError = true
        } else {
            val dishes:MutableList<OCRDishModel> = getData()
            val sameNameDishes=ArrayList<OCRDishModel>()
            for (dish in dishes){
                if (data.name.equals(dish.name))
                    sameNameDishes.add(dish);
            }

            if (sameNameDishes.size>1) {
                hintTv?.setText("菜品不能重复")
                hintTv?.setTextColor(Color.RED)
                goodsHasError = true
            }else
                goodsHasError=false;

        }
        if (data.hasnSameNameGood() && !goodsHasError){
            hintTv?.setText(SAME_DISH_HINT)
            hintTv?.setTextColor(ContextCompat.getColor(activty,R.color.blue_hint))
            goodsHasError=true;
        }
        if (goodsHasError) {
            hintTv?.setVisibility(View.VISIBLE)
        } else {
            hintTv?.setVisibility(View.GONE)
        }

    }

    /**
     * The implementer receives the bind-time position of the row whose delete icon was tapped.
     */
    interface DeteleListener {
        fun onDeteleAction(position: Int)
    }


}
