/*
 * A white, flat, rounded card that shows data items in a two-column grid and opens the data detail
 * screen from its define-data link. The adapter wraps the same mutable list that setData refills,
 * so each refresh clears and refills that list and then asks for a full rebind.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.MainDataActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewMainShowDataBinding
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration

class MainDataShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {
    /**
     * The adapter built in init holds this list by reference, which is why setData edits it in
     * place.
     */
    private val datas = mutableListOf<DataItemModel>()

    lateinit var binding: ViewMainShowDataBinding
    private var adapter: QuickAdapter<DataItemModel>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_show_data, this)
        binding = ViewMainShowDataBinding.bind(rootView)
        setCardBackgroundColor(Color.WHITE)
        // The corner radius is 6 dp converted to pixels, and the zero elevation means the card
        // draws no shadow.
        radius = ViewHelps.dipToPx(6f).toFloat()
        cardElevation = 0f
        RecyclerViewUitl.setGrid(binding.dataRw, 2)
        binding.dataRw.addItemDecoration(
            GridItemDecoration(
                context,
                ContextCompat.getDrawable(context, R.drawable.data_driver_line)
            )
        )
        adapter = object : QuickAdapter<DataItemModel>(datas) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.view_data_item
            }

            override fun convert(holder: VH?, data: DataItemModel?, position: Int) {
                data?.apply {
                    // Items of the amount type are formatted as money with a currency symbol, and
                    // all other items as a plain count, both from the same amount field.
                    if (isShowAmt()) {
                        holder?.setText(R.id.valueTv, StringHelp.formatSymbolMoneyFen(amount))
                    } else {
                        holder?.setText(R.id.valueTv, StringHelp.formatDoubleCountByEps(amount))
                    }

                    holder?.setText(R.id.valueTitleTv, name)
                }
            }
        }
        binding.dataRw.adapter = adapter
        binding.defineDataTv.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // A second tap that comes too soon is dropped, so one click does not start the
                // detail activity twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                context.startActivity(Intent(context, MainDataActivity::class.java))
            }
        })
    }

    fun setData(data: MutableList<DataItemModel>) {
        datas!!.clear()
        datas.addAll(data)
        // The empty-state view is hidden on every call, including when the incoming list is empty.
        binding.noDataView.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }
}
