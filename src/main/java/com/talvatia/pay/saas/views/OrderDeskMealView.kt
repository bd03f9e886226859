/*
 * A relative layout that rebuilds itself from an order. It lays out up to three label-value rows
 * for guest count, meal code and desk name, and hides itself when none of them apply. setModel
 * collects the pairs in that fixed order, then generateView inflates one row per pair and pins it
 * in place with a rule and a fixed id.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.OrderModel

class OrderDeskMealView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    var list = mutableListOf<Pair<String, String>>()

    /**
     * Fixed ids let the start row be placed left of the center row through LEFT_OF.
     */
    val LEFT_VIEW_ID = 10001
    val MID_VIEW_ID = 10002
    val RIGHT_VIEW_ID = 10003

    fun setModel(orderModel: OrderModel) {
        list.clear()
        // Old rows are removed first so that repeated calls do not stack views.
        removeAllViews()
        orderModel.apply {
            if (guestsCount > 0) {
                val pair = Pair("人数：", guestsCount.toString())
                list.add(pair)
            }
            if (!TextUtils.isEmpty(mealCodeStr)) {
                val pair = Pair("取餐号：", mealCodeStr)
                list.add(pair)
            }
            if (!TextUtils.isEmpty(deskName)) {
                val pair = Pair("桌台：", deskName)
                list.add(pair)
            }
            // First entry goes to the end, last to the start, any other in the center
            var i = 0
            // For example, 3 guests and a meal code but no desk give two pairs, so the guest count
            // goes to the end and the meal code to the start. A single pair always goes to the
            // end.
            for (pair in list) {
                if (i == 0) {
                    generateView(pair, RelativeLayout.ALIGN_PARENT_END, RIGHT_VIEW_ID)
                } else if (i == list.size - 1) {
                    generateView(pair, RelativeLayout.ALIGN_PARENT_START, LEFT_VIEW_ID)
                } else {
                    generateView(pair, RelativeLayout.CENTER_IN_PARENT, MID_VIEW_ID)
                }
                i++
            }
        }
        if (list.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    private fun generateView(
        pair: Pair<String, String>,
        alinGravity: Int,
        resID: Int
    ) {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.removeRule(RelativeLayout.CENTER_IN_PARENT)
        params.removeRule(RelativeLayout.CENTER_VERTICAL)
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        params.addRule(alinGravity)
        if (alinGravity == RelativeLayout.ALIGN_PARENT_START) {
            params.addRule(RelativeLayout.LEFT_OF, MID_VIEW_ID)
        }
        // The row is inflated without a parent, so the params built above are set by hand before
        // addView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_content,null)
        view.findViewById<TextView>(R.id.titleTv).text = pair.first
        view.findViewById<TextView>(R.id.contentTv).text = pair.second
        view.layoutParams = params
        view.id = resID
        addView(view)
    }


}
