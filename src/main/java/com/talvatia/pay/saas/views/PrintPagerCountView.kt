/*
 * A titled counter view that inflates layout_print_count into itself, shows the print_title
 * attribute as its title and wraps an AmountView whose value changes are cut to Int and passed to
 * any registered ValueChangeCallback; initCount seeds that AmountView, and getCount reads it back
 * directly.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutPrintCountBinding
import com.talvatia.pay.ui.amountView.AmountView

class PrintPagerCountView : RelativeLayout {
    lateinit var binding: LayoutPrintCountBinding
    var title: String? = ""
    /**
     * Updated only by the AmountView listener, so it stays 0 until the first change event even
     * after initCount.
     */
    var currentCount: Int = 0
    var initCount: Int = 1
    var amountView: AmountView? = null
    var callback: ValueChangeCallback? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        // Passing this as root attaches the inflated layout to this view, and bind then looks up
        // its children.
        binding = LayoutPrintCountBinding.bind(View.inflate(context,
            R.layout.layout_print_count, this
        ))
        val typedArray =
            getContext().obtainStyledAttributes(attributeSet, R.styleable.PrintPagerCountView)

        title = typedArray.getString(R.styleable.PrintPagerCountView_print_title)
        typedArray.recycle()
        initView()
    }

    fun setListener(callback: ValueChangeCallback?) {
        this.callback = callback
    }

    private fun initView() {
        binding.titleTv.text = title
        // The Double is truncated toward zero, so 2.9 reports 2.
        binding.amountView.setAmountValueChangedListener { amountValue: Double ->
            currentCount = amountValue.toInt()
            callback?.callback(currentCount)
        }
    }

    fun setTitle1(title: String?) {
        this.title = title
        binding.titleTv.text = title
    }

    fun initCount(count: Int) {
        initCount = count
        binding.amountView.setInitValue(initCount.toDouble())
    }

    /**
     * Reads the AmountView rather than currentCount, so a value set through initCount is returned
     * before any change event fires.
     */
    fun getCount(): Int {
        return binding.amountView.amountValue.toInt()
    }

    interface ValueChangeCallback {
        fun callback(count: Int)
    }
}
