/*
 * Builds a horizontal quantity stepper from a minus button, a numeric text field and a plus
 * button, styled by the attributes AttrsParse reads at construction. Each click moves the value by
 * one and clamps it to the stored minimum and maximum. It then redraws the field and passes the
 * new value to the registered listener. The bounds and the stored initial value live in one shared
 * Attrs instance, which the setters change in place.
 */
package com.talvatia.pay.ui.amountView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 物品数量控制器
 * 减号+数量+加号
 *
 */

class AmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    
    /**
     * Parsed once, before every other initializer that reads it. Its min, max and initial value
     * are mutable, so the setters below change it in place and each click reads the latest bounds.
     */
    private val amountViewAttrs: AttrsParse.Attrs =
        AttrsParse.parseAmountViewAtts(context, attrs, defStyleAttr)
    
    /**
     * Assigned in applyAttrs during init, so these are ready once construction returns.
     */
    lateinit var decreaseBtn: TextView
    lateinit var increaseBtn: TextView
    lateinit var amountView: EditText
    
    //默认当前数量
    var amountValue: Double = amountViewAttrs.amountValue
        /**
         * Only clicks, setInitValue and updateValue change the value.
         */
        private set
    
    /**
     * Keeps at most three fraction digits and drops trailing zeros, so 3.0 shows as "3" and 2.5 as
     * "2.5". It is declared above init so that it already exists when applyAttrs formats the first
     * value.
     */
    val threeFormatter: NumberFormat = DecimalFormat("#.###")
    
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        applyAttrs()
    }
    
    private fun applyAttrs() {
        increaseBtn = generateBtn(true)
        increaseBtn.text = "+"
        decreaseBtn = generateBtn(false)
        decreaseBtn.text = "-"
        amountView = generateAmountView()
        amountView.setText(formatDoubleCount(amountValue))
        
        // The order of the addView calls sets the left-to-right layout: minus, field, plus.
        addView(decreaseBtn)
        addView(amountView)
        addView(increaseBtn)
        //减小
        decreaseBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // With min 1, a value of 3.5 becomes 2.5, a value of 1.4 snaps to 1.0 and a value
                // below min is raised to min.
                if (amountValue > amountViewAttrs.amountMinValue) {
                    if (amountValue - amountViewAttrs.amountMinValue >= 1) {
                        amountValue += -1.0
                        
                    } else {
                        amountValue = amountViewAttrs.amountMinValue
                    }
                } else {
                    amountValue = amountViewAttrs.amountMinValue
                }
                amountView.setText(formatDoubleCount(amountValue))
                // The listener is lateinit, so setAmountValueChangedListener must be called before
                // the first click on either button.
                amountValueChangedCallback(amountValue)
            }
        })
        //增加
        increaseBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // It only steps while below max and then clamps. With max 5, a value of 4.6
                // becomes 5.6 and is cut to 5.
                if (amountValue < amountViewAttrs.amountMaxValue) {
                    amountValue += 1.0
                }
                if (amountValue > amountViewAttrs.amountMaxValue) {
                    amountValue = amountViewAttrs.amountMaxValue
                }
                amountView.setText(formatDoubleCount(amountValue))
                amountValueChangedCallback(amountValue)
            }
        })
    }
    
    /**
     * The current value is not re-clamped here. The next click applies the new bound.
     */
    fun setMaxValue(maxValue: Double) {
        amountViewAttrs.amountMaxValue = maxValue
    }
    
    fun setMinValue(minValue: Double) {
        amountViewAttrs.amountMinValue = minValue
    }
    
    /**
     * Unlike updateValue, this also overwrites the stored initial value in Attrs. Neither method
     * notifies the listener.
     */
    fun setInitValue(value: Double) {
        amountValue = value
        amountViewAttrs.amountValue = value
        amountView.setText(formatDoubleCount(amountValue))
    }
    
    fun updateValue(value: Double) {
        amountValue = value
        amountView.setText(formatDoubleCount(amountValue))
    }
    
    private fun generateAmountView(): EditText {
        val amountView = EditText(context)
        // When canEdit is false the field is disabled, so the value can change only through the
        // buttons and the setters.
        amountView.isEnabled = amountViewAttrs.canEdit
        amountView.setPadding(0, 0, 0, 0)
        amountView.setTextColor(amountViewAttrs.amountTextColor)
        amountView.setBackgroundColor(amountViewAttrs.amountBackgound)
        amountView.gravity = Gravity.CENTER
        amountView.includeFontPadding = false
        val layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                leftMargin = amountViewAttrs.margin
                rightMargin = amountViewAttrs.margin
            }
        amountView.layoutParams = layoutParams
        // amountSize sets only a minimum width, so wider numbers still widen the field.
        amountView.minWidth = amountViewAttrs.amountSize
        amountView.isCursorVisible = false
        
        return amountView
    }
    
    /**
     * 生成按钮
     */
    private fun generateBtn(isAdd: Boolean): TextView {
        val btn = TextView(context)
        // Clears any default background before the drawable or colour below is applied.
        btn.setBackgroundResource(0)
        btn.includeFontPadding = false
        if (isAdd) {
            // A custom drawable wins. Without one, both buttons share the plain btnBackground
            // colour.
            if (amountViewAttrs.increaseBackgound != null) {
                btn.background = amountViewAttrs.increaseBackgound
            } else {
                btn.setBackgroundColor(amountViewAttrs.btnBackground)
            }
        } else {
            if (amountViewAttrs.decreaseBackgound != null) {
                btn.background = amountViewAttrs.decreaseBackgound
            } else {
                btn.setBackgroundColor(amountViewAttrs.btnBackground)
            }
        }
        
        val paint = btn.paint
        paint.isFakeBoldText = true
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, amountViewAttrs.btnTextSize)
        btn.setTextColor(amountViewAttrs.btnTextColor)
        // Marks only the plus button as selected, so state-dependent drawables or text colours can
        // tell the two buttons apart.
        btn.isSelected = isAdd
        btn.layoutParams = LayoutParams(amountViewAttrs.btnSize, amountViewAttrs.btnSize)
        btn.gravity = Gravity.CENTER
        return btn
    }
    
    fun getMaxValue(): Double {
        return amountViewAttrs.amountMaxValue
    }
    
    fun getMinValue(): Double {
        return amountViewAttrs.amountMinValue
    }
    
    private lateinit var amountValueChangedCallback: (Double) -> Unit
    fun setAmountValueChangedListener(amountValueChangedCallback: (Double) -> Unit) {
        this.amountValueChangedCallback = amountValueChangedCallback
    }
    
    /**
     * A null count shows as "0". Any other value goes through threeFormatter.
     */
    fun formatDoubleCount(goodsCount: Double?): String {
        if (null == goodsCount) {
            return "0"
        }
        return threeFormatter.format(goodsCount)
    }
    
    /**
     * GONE removes the buttons from layout, so the field takes up their space.
     */
    fun hideBtn() {
        increaseBtn.visibility = GONE
        decreaseBtn.visibility = GONE
    }
}
