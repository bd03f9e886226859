/*
 * Shows a centered dialog listing the goods passed in by newInstance through the fragment
 * arguments. onCreateView makes the window transparent and sizes it to 90% of ViewHelps.widthPs
 * and 80% of ViewHelps.heightPs. onViewCreated then reads the list, and either dismisses with a
 * toast when it is missing or empty or binds it to a vertical RecyclerView. Rows with goodsId
 * -8888 become bold headers ending in a colon. Other rows show a number counted from the nearest
 * header above them.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.DialogShowSpecBindProductBinding
import com.talvatia.pay.saas.model.DetailTempBindGoodModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class BindProductsFragment : AppCompatDialogFragment() {
    lateinit var binding: DialogShowSpecBindProductBinding
    var adapter: QuickAdapter<DetailTempBindGoodModel>? = null
    var list: MutableList<DetailTempBindGoodModel> = ArrayList()
    var count: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val window= dialog?.window
        binding = DialogShowSpecBindProductBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The window is reached through safe calls, so sizing and gravity are skipped when the
        // dialog or its window is null.
        window?.setLayout((ViewHelps.widthPs * 0.90).toInt(), (ViewHelps.heightPs * 0.80).toInt())
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.specBindRw)
        val beans: ArrayList<DetailTempBindGoodModel>? =arguments?.getParcelableArrayList<DetailTempBindGoodModel>(
            INTENT_BIND_SPEC_GOODS)
        // Returning here leaves the adapter unset, so an empty or missing argument list never
        // reaches the RecyclerView.
        if (beans==null  || beans.isEmpty()) {
            AppInfoUtils.toast("已选小料未关联商品，请先关联商品！")
            dismiss();
            return;
        }
        // The adapter reads this list, and the numbering below indexes it by adapter position, so
        // list order must match row order.
        list.addAll(beans)
        binding.closeTv.setOnClickListener { dismiss() }
        binding.specBindRw.setHasFixedSize(false)
        adapter = object : QuickAdapter<DetailTempBindGoodModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_spec_bind_goods
            }

            override fun convert(holder: VH?, data: DetailTempBindGoodModel?, position: Int) {
                // The root view of item_spec_bind_goods must be a TextView, or this cast throws.
                val tv: TextView = holder?.itemView as TextView
                val sb = StringBuilder()
                // goodsId -8888 marks a group header row; numbering restarts after it
                if (data?.goodsId == -8888L) {
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv.setPadding(
                        ViewHelps.dipToPx(5f),
                        ViewHelps.dipToPx(10f),
                        ViewHelps.dipToPx(5f),
                        ViewHelps.dipToPx(6f)
                    )
                    sb.append(data.goodsName).append(":")
                    count = 0
                }else {
                    if (data != null) {
                        if (data.tmpNm == -1) {
                            // The number is the row's distance from the last header before it, and
                            // it is stored in tmpNm only while tmpNm is -1. For example, with a
                            // header at 3, row 4 shows 1. With no header before it, indexOfLast
                            // gives -1, so row 2 shows 3.
                            data.tmpNm = position - list.subList(0, position).indexOfLast { it.goodsId == -8888L }
                        }
                    }
                    tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tv.setPadding(
                        ViewHelps.dipToPx(5f),
                        ViewHelps.dipToPx(5f),
                        ViewHelps.dipToPx(5f),
                        ViewHelps.dipToPx(5f)
                    )
                    sb.append(data?.tmpNm).append("、").append(data?.goodsName).append(";")
                }
                tv.text = sb.toString()
            }
        }
        binding.specBindRw.adapter = adapter
    }

    override fun dismiss() {
        super.dismiss()
    }
    companion object{
        const val INTENT_BIND_SPEC_GOODS = "intent_bind_goods"
        /**
         * The list is stored under INTENT_BIND_SPEC_GOODS, the same key onViewCreated reads back.
         */
        fun newInstance(list:ArrayList<DetailTempBindGoodModel>): BindProductsFragment {
            val arguments = Bundle()
            arguments.putParcelableArrayList(INTENT_BIND_SPEC_GOODS,list)
            val fragment = BindProductsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
