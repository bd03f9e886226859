/*
 * A custom LinearLayout that inflates view_time_select into itself and exposes its start and end
 * time text views. At construction it also fills times with all 96 quarter-hour labels from 00:00
 * to 23:45 in HH:mm form. getStartTime and getEndTime read back integers kept in those views'
 * tags.
 */
package com.talvatia.pay.ui.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.databinding.ViewTimeSelectBinding
import java.util.LinkedHashSet
import java.util.LinkedList

class TimeGuantumView(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attributeSet, defStyleAttr) {


    var onSelectTimeListener: OnClickListener? = null

    fun setOnTimeListener(listener:OnClickListener?){
        onSelectTimeListener = listener
    }

    /**
     * 选取的时间
     */
    var selectTimes: Set<String> = LinkedHashSet()



    /**
     * 设置显示的范围
     */
    var times: LinkedList<String> = LinkedList()

    var binding: ViewTimeSelectBinding

    /**
     * 间隔
     */
    var minus: Array<String>

    init {
        // Inflated with this as root, so the layout is attached to this view and the binding wraps
        // it.
        binding = ViewTimeSelectBinding.bind(inflate(context, R.layout.view_time_select,this))
        context?.obtainStyledAttributes(attributeSet, R.styleable.TimeGuantumView)?.recycle()
        initViews()
        // Must be assigned before handleTimes, which iterates it.
        minus =  arrayOf( "00", "15", "30", "45")
        handleTimes()
    }

    constructor(context: Context?) : this(context, null, 0) {}

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    /**
     *
     *
     * 点击回调
     *
     *
     */
    interface OnClickTimeListener {
        fun selectTime(textView: TextView?)
    }

    private fun initViews() {
    }

    /**
     * 演算出所有的时间，按照15分钟为界限划分
     */
    private fun handleTimes() {
        if (times.isNotEmpty()) return
        for (i in 0..23) {
            for (s in minus) {
                val builder = java.lang.StringBuilder()
                //小于10的时候，前面补零，保持 08:00 的时间格式
                if (i.toString().length == 1) {
                    // Hour 8 with suffix 30 gives 08:30; hours 10 to 23 need no padding.
                    builder.append(0).append(i).append(":").append(s)
                } else {
                    builder.append(i).append(":").append(s)
                }
                times.add(builder.toString())
            }
        }
    }

    /**
     * 上下文
     */
    var mContext: Context? = null
    fun unwrap(context: Context?): AppCompatActivity? {
        var context = context
        // Walks down the wrapper chain until an Activity is reached; the result is cast to
        // AppCompatActivity, and null is returned only when the input is null.
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as AppCompatActivity?
    }

    fun getStartTimeTextView():TextView{
        return binding.startTimeTv
    }

    fun getEndTimeTextView():TextView{
        return binding.endTimeTv
    }

    fun getStartTime():Int{
        // The tag holds the chosen time as an Int; -1 means none has been stored.
        return if (binding.startTimeTv.tag!=null){
            binding.startTimeTv.tag as Int
        }else{
            -1
        }
    }
    fun getEndTime():Int{
        return if (binding.endTimeTv.tag!=null){
            binding.endTimeTv.tag as Int
        }else{
            -1
        }
    }


}
