/*
 * A linear layout that inflates its own item layout, reads the isAmt flag from XML attributes when
 * it is built and, when that flag is set, shows a model's name as its title.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewDataItemBinding
import com.talvatia.pay.saas.model.DataItemModel

class DataItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var data: DataItemModel? = null
    lateinit var binding: ViewDataItemBinding
    var isAmt = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_data_item, this)
        binding = ViewDataItemBinding.bind(rootView)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DataItemView)
        // The flag defaults to false when the attribute is absent, and the typed array is recycled
        // right after it is read.
        isAmt = typedArray.getBoolean(R.styleable.DataItemView_isAmt, false)
        typedArray.recycle()
    }

    fun setData(data: DataItemModel) {
        // The model is stored on every call, but the title text changes only when isAmt is true.
        this.data = data
        if (isAmt) {
            binding.valueTitleTv.text = data.name
        }
    }
}
