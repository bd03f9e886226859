/*
 * Lets the user pick up to three time periods, each a TimeGuantumView row held in viewList and
 * shown in a RecyclerView through a QuickAdapter that puts the row view inside each item layout.
 * Tapping a row's start or end text opens SelectTimeFragment, limited by getCanSelectTimes from
 * the neighbouring rows. The chosen text goes on the TextView and its Int value in its tag.
 * initData fills rows from "start-end" strings, and getSelectedTimes turns rows that have both
 * ends back into that form. The add button hides once three rows exist and shows again after a
 * delete.
 */
package com.talvatia.pay.saas.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewSelectMoreTimesBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.ui.utils.RecyclerViewUitl
import com.talvatia.pay.ui.views.SelectTimeFragment
import com.talvatia.pay.ui.views.TimeGuantumView

/**
 * summary: 自定义view描述 多个时间段选择
 */
class SelectMoreTimesView : RelativeLayout {
    lateinit var binding: ViewSelectMoreTimesBinding
    /**
     * Backing list of the adapter; index order is the display order that getCanSelectTimes relies
     * on.
     */
    var viewList: MutableList<TimeGuantumView> = mutableListOf()
    var quickAdapter: QuickAdapter<TimeGuantumView>? = null
    var titleTxt: String? = ""

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        binding = ViewSelectMoreTimesBinding.bind(inflate(getContext(), R.layout.view_select_more_times, this))
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SelectMoreTimesView)

        titleTxt = typedArray?.getString(R.styleable.SelectMoreTimesView_st_title)
        typedArray?.recycle()
        initViews()
    }

    fun initViews() {
        binding.titleTv.text = titleTxt
        RecyclerViewUitl.setVertcal(binding.eatInRw)
        // Reset and seed one empty row, so the list starts with exactly one period.
        viewList.clear()
        viewList.add(TimeGuantumView(context))
        quickAdapter = object : QuickAdapter<TimeGuantumView>(viewList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_time
            }

            override fun convert(holder: VH, data: TimeGuantumView, position: Int) {
                // A TimeGuantumView can have only one parent, so the recycled item container is
                // emptied before the row is attached to it.
                var layout = holder.itemView as LinearLayout
                layout.removeAllViews()
                layout.addView(data)

                // The first row never gets a delete action, so at least one period remains.
                if (position == 0) {
                    data.binding.deleteIv.visibility = View.INVISIBLE
                } else {
                    data.binding.deleteIv.visibility = View.VISIBLE
                    data.binding.deleteIv.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }

                            // All rows are detached from their containers first, so the full
                            // rebind after removal can put each row into its new position without
                            // a parent clash.
                            layout.removeAllViews()
                            viewRemove()

                            // position was captured at bind time; notifyDataSetChanged rebinds
                            // every item, so later clicks get the updated positions.
                            viewList.removeAt(position)
                            notifyDataSetChanged()

                            // A delete always leaves fewer than three rows, so adding is possible
                            // again.
                            binding.addEatInHintIv.visibility = View.VISIBLE
                        }
                    })
                }

                data.getStartTimeTextView().setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        var tv_time = v as TextView
                        // -1 tells the picker there is no current value. The tag is read only when
                        // text is present, because initData and selectTxt always set text and an
                        // Int tag together.
                        var times: Int = -1
                        var startTimeStr = tv_time.text.toString()
                        if (!TextUtils.isEmpty(startTimeStr)) {
                            times = tv_time.tag as Int
                        }
                        val pair = getCanSelectTimes(position, true)
                        val timeSelectFragment = SelectTimeFragment.newInstance(times, pair.first, pair.second)
                        // unwrap finds the hosting activity; the !! throws if none is found.
                        timeSelectFragment.show(unwrap(context)?.supportFragmentManager!!, "start-time")
                        timeSelectFragment.setSelectListener(object : SelectTimeFragment.OnSelectTimeListener {
                            override fun selectTxt(time: Int, timeStr: String) {
                                tv_time.text = timeStr
                                tv_time.tag = time
                            }
                        })
                    }
                })


                data.getEndTimeTextView().setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        var tv_time = v as TextView
                        var times: Int = -1
                        var endTimeStr = tv_time.text.toString()
                        if (!TextUtils.isEmpty(endTimeStr)) {
                            times = tv_time.tag as Int
                        }
                        val pair = getCanSelectTimes(position, false)
                        val timeSelectFragment = SelectTimeFragment.newInstance(times, pair.first, pair.second)
                        timeSelectFragment.show(unwrap(context)?.supportFragmentManager!!, "end-time")

                        timeSelectFragment.setSelectListener(object : SelectTimeFragment.OnSelectTimeListener {
                            override fun selectTxt(time: Int, timeStr: String) {
                                tv_time.text = timeStr
                                tv_time.tag = time
                            }
                        })
                    }
                })
            }
        }
        binding.eatInRw.adapter = quickAdapter

        binding.addEatInHintIv.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                addEatInTimeView()
            }
        })
    }

    /**
     * Empties every item container of the RecyclerView so that no row view still has a parent when
     * the list changes.
     */
    internal fun viewRemove() {
        val size = viewList.size
        for (index in 0 until size) {
            var view = binding.eatInRw.getChildAt(index) as LinearLayout
            view.removeAllViews()
        }
    }

    /**
     * A new row is refused while any existing row still lacks a start or an end time.
     */
    private fun addEatInTimeView() {
        for (view: TimeGuantumView in viewList) {
            if (view.getStartTime() == -1 || view.getEndTime() == -1) {
                AppInfoUtils.toast("请先选择时间！")
                return
            }
        }


        // Rows are capped at three.
        if (viewList.size < 3) {
            var view = TimeGuantumView(context)
            viewList.add(view)

            quickAdapter!!.notifyDataSetChanged()
        }
        if (viewList.size >= 3) {
            binding.addEatInHintIv.visibility = View.INVISIBLE
        }
    }

    /**
     * 获取当前可选择的时间范围（开始时间与结束时间间至少隔15分钟）
     */
    fun getCanSelectTimes(currentIndex: Int, forStartTime: Boolean): Pair<Int, Int> {
        // Default range is 0..2345. Example: rows (800,1000),(1200,1430), currentIndex 1,
        // forStartTime true: row 0 is earlier with end 1000, so start becomes 1015. Row 1's own
        // end 1430 gives end 1415. Result (1015,1415).
        var canStartTime = 0
        var canEndTime = 2345

        var count: Int = 0
        for (time: TimeGuantumView in viewList) {
            // Each earlier row with an end overwrites the lower bound, so the last such row before
            // currentIndex wins.
            if (count < currentIndex && time.getEndTime() != -1) {
                canStartTime = time.getEndTime() + 15
            }

            if (count == currentIndex) {
                if (forStartTime) {
                    if (time.getEndTime() != -1) {
                        canEndTime = time.getEndTime() - 15
                    }
                } else {
                    // When picking an end, it must be at least 15 after this row's own start.
                    if (time.getStartTime() != -1) {
                        canStartTime = time.getStartTime() + 15
                    }
                }
            }

            if (count > currentIndex && time.getStartTime() != -1) {
                // minOf keeps the tightest upper bound among all later rows that have a start.
                canEndTime = minOf(canEndTime, time.getStartTime() - 15)
            }

            count++;
        }
        return Pair(canStartTime, canEndTime)
    }


    /**
     * Follows baseContext through wrapper contexts until an Activity is reached. A null context
     * returns null.
     */
    fun unwrap(context: Context?): AppCompatActivity? {
        var context = context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as AppCompatActivity?
    }


    /**
     * Array index maps to row index. Null or empty entries are skipped, but they still keep their
     * index position.
     */
    fun initData(timeArry: Array<String>?) {
        if (timeArry == null) {
            return
        }

        val length = timeArry.size

        for (index: Int in 0 until length) {
            var timeStr = timeArry.get(index)
            if (TextUtils.isEmpty(timeStr)) {
                continue
            }

            // Reuses an existing row at that index, or appends a new one.
            var view: TimeGuantumView = if (viewList.size > index) {
                viewList.get(index)
            } else {
                var view = TimeGuantumView(context)
                viewList.add(view)
                view
            }
            var timeList = timeStr.split("-")
            if (timeList.size >= 2) {
                var startTime = timeList.get(0)
                var endTime = timeList.get(1)
                if (!TextUtils.isEmpty(startTime)) {
                    view.getStartTimeTextView().text = startTime
                    // The tag is the time with ":" removed, so "09:30" is stored as 930.
                    view.getStartTimeTextView().tag = startTime.replace(":", "").toInt()
                }
                if (!TextUtils.isEmpty(endTime)) {
                    view.getEndTimeTextView().text = endTime
                    view.getEndTimeTextView().tag = endTime.replace(":", "").toInt()
                }
            }
        }
    }

    /**
     *  判断是否全部选择时间段开始时间 结束时间
     *  判断toatal是否成对，如果成对则全部选择，反之没有
     *  取余结果 == 0 则成对，反之未选择
     */
    fun isAllViewSelected(): Boolean {
        var toatal = 0
        for (view: TimeGuantumView in viewList) {
            if (view.getEndTime() != -1) {
                toatal++
            }
            if (view.getStartTime() != -1) {
                toatal++
            }
        }

        Log.i("select_e", "  取余 ： ${toatal % 2 == 0}")
        return toatal % 2 == 0
    }

    fun getHintTxt(): String {
        // The title from the st_title attribute is placed inside the prompt.
        return "请选择${titleTxt}时间"
    }

    /**
     *
     * @return 获取选择的时间结果
     */
    fun getSelectedTimes(): Array<String> {
        var times = mutableListOf<String>()

        for (view: TimeGuantumView in viewList) {
            val startStr = view.getStartTimeTextView().text.toString()
            val endStr = view.getEndTimeTextView().text.toString()

            if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
                times.add("$startStr-$endStr")
            }
        }
        return times.toTypedArray()
    }
}
