/*
 * A bottom-sheet style dialog that lets the user pick a start and end date from a CalendarList.
 * Limits come in through newInstance arguments and are read in onViewCreated. The calendar's
 * callback stores the chosen strings in startTime and endTime. The submit button checks them and
 * hands them to listener.
 */
package org.devio.hi.ui.cityselector

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.timeSelector.CalendarList
import com.talvatia.pay.ui.utils.DisplayUtil

class DateSelectorDialogFragment: AppCompatDialogFragment() {
    var calendarList: CalendarList? = null
    var startTime = ""
    var endTime = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // The window's content view supplies layout params; attachToRoot is false because the
        // dialog adds the view itself.
        val rootView = inflater.inflate(
            R.layout.fragment_select_time,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container, false
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Height is 80% of the display, so a 2000 px screen gives a 1600 px dialog.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.8f).toInt()
        )

        window?.setGravity(Gravity.BOTTOM)
        return rootView
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancel_button)
            .setOnClickListener { dismiss() }
        // Both values are null if arguments is null, and 0 if the key is missing.
        val limitDay = arguments?.getLong(INTENT_LIMIT_DAYS, 0)
        val MaxShowDay = arguments?.getLong(INTENT_MAX_SHOW_DAYS, 0)
        calendarList = view.findViewById(R.id.calendarList)
        calendarList?.setLimitDay(limitDay)
        calendarList?.setMaxShowDay(MaxShowDay)
        // Each selection overwrites both fields, so submit sees only the latest pair.
        calendarList?.setOnDateSelected{startTime,endTime ->
            this.startTime = startTime
            this.endTime = endTime
        }
        // The hint shows the calendar's limit, read back after setLimitDay.
        view.findViewById<TextView>(R.id.showDayTv).setText("查询时段不超过"+calendarList?.getLimitDay()+"天")
        requireView().findViewById<TextView>(R.id.sunbit_button)
            .setOnClickListener {
                // An empty start is rejected first, so a missing end is reported only once a start
                // exists.
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(endTime)) {
                    Toast.makeText(context, "请选择结束时间", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The dialog closes even when no listener is set, so the selection is then
                // dropped.
                listener?.selectedTime(startTime,endTime)
                dismiss()
            }
    }

    var listener : SelectTimeListener? = null

    interface SelectTimeListener {
        fun selectedTime(startTime:String,endTime:String)
    }

    companion object {
        const val INTENT_LIMIT_DAYS = "intent_limit_day"//最大日期限制
        const val INTENT_MAX_SHOW_DAYS = "intent_max_show_day"//最大显示天数
        /**
         * Missing limits default to 0 and are passed as is to CalendarList.
         */
        fun newInstance(limitDay: Long = 0, maxDay: Long = 0) =
            DateSelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(INTENT_LIMIT_DAYS,limitDay)
                    putLong(INTENT_MAX_SHOW_DAYS,maxDay)
                }
            }
    }
}
