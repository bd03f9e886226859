/*
 * Reads the AmountView styleable attributes into one Attrs value, supplying a default for each one
 * that is missing. The view reads its colours, sizes, drawables, edit flag and numeric bounds from
 * the result. The view keeps the same instance and changes its value, min and max fields later.
 */
package com.talvatia.pay.ui.amountView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.utils.DisplayUtil

object AttrsParse {
    
    /**
     * 解析
     */
    fun parseAmountViewAtts(context: Context, attrs: AttributeSet?,defStyleAttr:Int): Attrs {
        // A value set directly on the element comes first, then the style named by defStyleAttr in
        // the theme, then AmountStyle. The literal defaults below apply only when none of these
        // sets the attribute.
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.AmountView, defStyleAttr, R.style.AmountStyle)
        // getDimensionPixelSize rounds the dimension to whole pixels. The default is 14dp,
        // converted by DisplayUtil.
        val btnTextSize = a.getDimensionPixelSize(
            R.styleable.AmountView_btn_next_size,
            DisplayUtil.dp2px(14f)
        )
        val btnTextColor = a.getColorStateList(R.styleable.AmountView_btn_color)
        val btnSize = a.getDimensionPixelSize(
            R.styleable.AmountView_btn_size, DisplayUtil.dp2px(20f)
        )
        // getDimensionPixelOffset truncates rather than rounds. A missing margin gives 0.
        val margin = a.getDimensionPixelOffset(R.styleable.AmountView_btn_margin, 0)
        val btnBackground = a.getColor(
            R.styleable.AmountView_btn_background,
            Color.parseColor("#eeeeee")
        )
        val amountTextSize = a.getDimensionPixelSize(
            R.styleable.AmountView_amount_text_size, DisplayUtil.dp2px(14f)
        )
        val amountTextColor = a.getColor(
            R.styleable.AmountView_amount_color, Color.parseColor("#000000")
        )
        val amountSize = a.getDimensionPixelSize(
            R.styleable.AmountView_amount_size, DisplayUtil.dp2px(20f)
        )
        val amountBackgound = a.getColor(
            R.styleable.AmountView_amount_background, Color.WHITE
        )
        
        // Both drawables are null when not set, and the view then falls back to btnBackground.
        val addBackground = a.getDrawable(R.styleable.AmountView_btn_add_background)
        val decreaseBackgound = a.getDrawable(R.styleable.AmountView_btn_decrease_background)
        
        // The value and the minimum both default to 1. The maximum defaults to Float.MAX_VALUE,
        // which in practice leaves the stepper unbounded above.
        val amountValue = a.getFloat(R.styleable.AmountView_value, 1f)
        val amountMinValue = a.getFloat(R.styleable.AmountView_min_value, 1f)
        val amountMaxValue = a.getFloat(R.styleable.AmountView_max_value, Float.MAX_VALUE)
        
        val canEdit = a.getBoolean(
            R.styleable.AmountView_amount_can_edit, true
        )
        // Recycling is done only after every read, because the TypedArray must not be used once it
        // is recycled.
        a.recycle()
        
        // Pixel sizes become Float for text sizing, and the float values become Double to match
        // the view's arithmetic.
        return Attrs(
            btnTextSize = btnTextSize.toFloat(),
            btnTextColor = btnTextColor,
            btnSize = btnSize,
            margin = margin,
            btnBackground = btnBackground,
            amountTextSize = amountTextSize.toFloat(),
            amountTextColor = amountTextColor,
            amountSize = amountSize,
            amountBackgound = amountBackgound,
            amountValue = amountValue.toDouble(),
            amountMinValue = amountMinValue.toDouble(),
            amountMaxValue = amountMaxValue.toDouble(),
            canEdit = canEdit,
            increaseBackgound = addBackground,
            decreaseBackgound = decreaseBackgound
        )
    }
    
    /**
     * 自定义属性类
     */
    data class Attrs(
        val btnTextSize: Float,
        val btnTextColor: ColorStateList?,
        val btnSize: Int,
        val margin: Int,
        val btnBackground: Int,
        val amountTextSize: Float,
        val amountTextColor: Int,
        val amountSize: Int,
        val amountBackgound: Int,
        var amountValue: Double,
        var amountMinValue: Double,
        var amountMaxValue: Double,
        val increaseBackgound: Drawable?,
        val decreaseBackgound: Drawable?,
        val canEdit: Boolean
    )
}
