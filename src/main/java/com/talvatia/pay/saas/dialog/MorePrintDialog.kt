/*
 * Builds a bubble popup that lists print actions for one order, using a View subclass only as a
 * holder. Construction inflates the layout, binds a QuickAdapter over mList and creates the
 * BubblePopupWindow. setData then fills mList in sort order, and tapping a row hands the current
 * orderModel and that row's action to the registered listener. anchor must be set before show, or
 * nothing appears.
 */
package com.talvatia.pay.saas.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import java.util.Collections

class MorePrintDialog(private val mActivity: Activity) : View(mActivity) {

    /**
     * sort sets display order apart from declaration order, so PRINT_LABEL (1) is listed before
     * PRINT_BACK (2), and mnName is the row text.
     */
    enum class ORDER_PRINT_ACTION(val sort: Int, val mnName: String) {
        PRINT_ORDER(0, "打印"),
        PRINT_BACK(2, "打印后厨"),
        PRINT_VIP_POINT(3, "加积分"),
        PRINT_DRAW_INVOICE(4, "开发票"),
        PRINT_LABEL(1, "补打标签");

        /**
         * Compares by label text only, and null gives false.
         */
        fun equals(other: ORDER_PRINT_ACTION?): Boolean {
            if (other == null) return false
            return mnName == other.mnName
        }
    }


    interface OnPrintHListener {
        fun print(orderModel: OrderModel?, action: ORDER_PRINT_ACTION)
    }

    private var mBubbleWindow: BubblePopupWindow? = null
    private var mView: View? = null
    private var listener: OnPrintHListener? = null
    /**
     * The adapter holds this same list, which setData changes in place before notifying it.
     */
    private val mList: MutableList<ORDER_PRINT_ACTION> = ArrayList()
    private var printRw: RecyclerView? = null
    var mAdapter: QuickAdapter<ORDER_PRINT_ACTION>? = null
    var orderModel: OrderModel? = null
    var anchor: View? = null

    init {
        initView()
    }


    fun setOnPrintListener(l: OnPrintHListener) {
        listener = l
    }


    //自定义气泡PopupWindow
    private fun createBubbleView() {
        if (mBubbleWindow == null) {
            mBubbleWindow = BubblePopupWindow(mActivity)
        }
        mBubbleWindow?.setBubbleView(mView)
        mBubbleWindow?.setOnDismissListener {

        }
    }


    fun setData(list: Set<ORDER_PRINT_ACTION>) {
        mList.clear()
        mList.addAll(list)
        // For example, {PRINT_BACK, PRINT_ORDER, PRINT_LABEL} becomes PRINT_ORDER, PRINT_LABEL,
        // PRINT_BACK (sort 0, 1, 2).
        Collections.sort(mList, Comparator { o1, o2 -> o1.sort.compareTo(o2.sort) })
        mAdapter?.notifyDataSetChanged()
    }

    private fun initView() {

        if (mView == null)
            mView = View.inflate(mActivity, R.layout.layout_pop_more_print, null)
        printRw = mView!!.findViewById(R.id.rw)
        RecyclerViewUitl.setVertcal(printRw)
        mAdapter = object : QuickAdapter<ORDER_PRINT_ACTION>(mList) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_order_print
            }

            override fun convert(holder: VH?, data: ORDER_PRINT_ACTION, position: Int) {
                val tv = holder?.getView<TextView>(R.id.nameTv)!!
                tv.text = data.mnName
                tv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // orderModel and listener are read at tap time, so values set after binding
                    // are used, and a null listener ignores the tap.
                    listener?.print(orderModel, data)
                }
            }
        }
        printRw?.adapter = mAdapter


        createBubbleView()
    }


    fun dismissWithAnimation() {
        try {
            mBubbleWindow?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show() {
        if (anchor != null && mView != null) {
            mBubbleWindow?.show(anchor)

        }
    }


}
