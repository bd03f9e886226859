/*
 * Shows a bottom-anchored dialog listing quarter-hour times of day as HHmm integers, so 08:15 is
 * 815. newInstance packs the selected time and the start and end bounds into the arguments bundle.
 * onCreateView reads them back and sizes the window, then onViewCreated builds the list and binds
 * it to a single-column grid. Tapping an enabled row passes the integer and its HH:mm text to the
 * listener and dismisses the dialog. The list is built only while empty, so its bounds come from
 * the first onViewCreated of an instance.
 */
package com.talvatia.pay.ui.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.ui.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.ui.databinding.FragmentSelectTimesBinding
import com.talvatia.pay.ui.utils.DisplayUtil
import com.talvatia.pay.ui.utils.RecyclerViewUitl
import java.util.LinkedHashSet
import java.util.LinkedList

class SelectTimeFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentSelectTimesBinding
    var listener: OnSelectTimeListener? = null

    /**
     * 选择时间回调
     */
    fun interface OnSelectTimeListener {
        fun selectTxt(time: Int, timeStr: String)
    }

    fun setSelectListener(listener:OnSelectTimeListener?){
        this.listener = listener
    }



    var selectTimes: Set<String> = LinkedHashSet()
    var times: LinkedList<Int> = LinkedList()
    var startTime: Int? = 0
    var endTime: Int? = 2345


    var adapter:QuickAdapter<Int>? = null

    /**
     * 选定的时间
     */
    var selectTime: Int? = -1

    /**
     * 间隔
     */
    var minus: Array<String>

    init {
        // Minute suffixes appended to each hour; handleTimes concatenates them, so the order here
        // is the order of rows within each hour.
        minus = arrayOf("00", "15", "30", "45")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        val view =inflater.inflate(R.layout.fragment_select_times, window?.findViewById<ViewGroup>(android.R.id.content) ?: container,false)
        binding = FragmentSelectTimesBinding.bind(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width and half the display height: on a 2000 px tall display the window is 1000 px
        // high, anchored to the bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,(DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.5f).toInt())
        window?.setGravity(Gravity.BOTTOM)
         // These are read here, before onViewCreated runs handleTimes, because the list filter and
         // the row states depend on them; missing keys fall back to -1, 0 and 2345, the same
         // defaults as newInstance.
         selectTime = arguments?.getInt(SELECT_TIME,-1)
         startTime = arguments?.getInt(START_TIME,0)
         endTime = arguments?.getInt(END_TIME,2345)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleTimes()
        if (times.isEmpty()){
            binding.emptyView.visibility = View.VISIBLE
        }else{
            binding.emptyView.visibility = View.GONE
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        //设置RecyclerView
        RecyclerViewUitl.setGrid(binding.selectTimeRw,1)
        adapter = object :QuickAdapter<Int>(times){
            override fun getLayoutId(viewType: Int): Int = R.layout.item_select_time

            override fun convert(holder: VH?, data: Int?, position: Int) {
                val txtView = holder?.itemView as TextView
                txtView.text = getTimeTxt(data!!)
                txtView.isEnabled = true
                //不可点击
                if (data < startTime!!){
                    txtView.isEnabled = false
                }else if (data > endTime!!){
                    txtView.isEnabled = false
                }
                // Highlights the row equal to the preselected time; the default -1 matches no row.
                txtView.isSelected = data == selectTime
                if (txtView.isEnabled){
                    txtView.setOnClickListener {
                        listener?.selectTxt(data,txtView.text.toString())
                        dismiss()
                    }
                }
            }

        }
        binding.selectTimeRw.adapter = adapter
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }


    /**
     * 将 24 小时制的时间数字格式化为 HH:mm，不足四位时前面补零，例如输入 800 输出 08:00
     */
    fun getTimeTxt(time: Int): String {
        // Pads by digit count: 5 gives 00:05, 45 gives 00:45, 815 becomes 0815 and then 08:15, and
        // 1230 becomes 12:30; longer values are returned unchanged.
        val timeText = StringBuffer()
        val content = time.toString()
        timeText.append(content)
        if (timeText.length == 1) {
            timeText.insert(0, "00:0")
        } else if (timeText.length == 2) {
            timeText.insert(0, "00:")
        } else if (timeText.length == 3) {
            timeText.insert(0, "0")
            timeText.insert(2, ":")
        } else if (timeText.length == 4) {
            timeText.insert(2, ":")
        }
        return timeText.toString()
    }

    /**
     * 演算出所有的时间，按照15分钟为界限划分
     */
    private fun handleTimes() {
        // Builds the list only once: for hour 8 and suffix 15 the string 0815 parses to 815. Both
        // bounds are exclusive, so with the defaults 0 and 2345 the times 00:00 and 23:45 are left
        // out, leaving 94 of the 96 quarter hours.
        if (times.isEmpty()) {
            for (i in 0..23) {
                for (s in minus) {
                    val builder = java.lang.StringBuilder()
                    //小于10的时候，前面补零
                    if (i.toString().length == 1) {
                        builder.append(0).append(i).append(s)
                    } else {
                        builder.append(i).append(s)
                    }
                    var time = Integer.parseInt(builder.toString())
                    if (time > startTime!! && time < endTime!!){
                        times.add(Integer.parseInt(builder.toString()))
                    }


                }
            }
        }
    }
    companion object {
        val START_TIME = "start_time"
        val END_TIME = "end_time"
        val SELECT_TIME = "select_time"
         @JvmOverloads
         fun newInstance(selectTm:Int = -1,startTm:Int = 0 ,endTm:Int = 2345):SelectTimeFragment{
             val b = Bundle()
             b.apply {
                 putInt(START_TIME,startTm)
                 putInt(END_TIME,endTm)
                 putInt(SELECT_TIME,selectTm)
             }
             val fragment = SelectTimeFragment()
            fragment.arguments = b
             return fragment
        }

    }
}
