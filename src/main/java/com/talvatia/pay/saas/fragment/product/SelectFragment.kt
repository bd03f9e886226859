/*
 * Shows a bottom-anchored dialog listing key-value choices, in single or multiple selection mode.
 * The mode is passed in the arguments bundle from newInstance and read in onViewCreated, where the
 * adapter is built over chooseList. setData refills that same list, so it can be called before or
 * after the view exists. Confirming hands the adapter's checked items to listener and closes the
 * dialog, and cancelling just closes it.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.ChooseListDialogAdapter
import com.talvatia.pay.saas.databinding.FragmentSelectBinding
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter

/**
 * 下拉列表框
 */
class SelectFragment : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentSelectBinding


    /**
     * Null until onViewCreated, so setData called earlier fills the list without notifying.
     */
    private var mAdapter: ChooseListDialogAdapter? = null

    private val chooseList: MutableList<KeyValueModel> = ArrayList()

    private val selectList: MutableList<KeyValueModel> = ArrayList()

    /*选择多选*/
    private var isMuliple: Boolean? = false

    var listener: OnComfirmListener? = null//确定后

    companion object {
        const val INTENT_CAN_MORE_SELECT = "intent_more_select"

        fun newInstance(
            isMuliple: Boolean,
        ): SelectFragment {
            val args = Bundle()
            args.putBoolean(INTENT_CAN_MORE_SELECT, isMuliple)
            val listFragment = SelectFragment()
            listFragment.arguments = args
            return listFragment
        }
    }

    /**
     * Copies the items instead of keeping the caller's list.
     */
    fun setData(list: List<KeyValueModel>) {
        chooseList.clear()
        chooseList.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog?.window
        binding = FragmentSelectBinding.inflate(inflater)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // -1 is MATCH_PARENT for full width. Height is 60% of ViewHelps.heightPs, so 2000 gives
        // 1200.
        window?.setLayout(-1, (ViewHelps.heightPs * 0.6).toInt())
        window?.setGravity(Gravity.BOTTOM)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nullable because arguments may be absent; the == true check below treats null the same
        // as false.
        isMuliple = arguments?.getBoolean(INTENT_CAN_MORE_SELECT, false)

        RecyclerViewUitl.setVertcal(binding.rv)
        mAdapter = ChooseListDialogAdapter(chooseList, R.layout.item_choose_dialog_list)
        binding.rv.adapter = mAdapter

        mAdapter?.setMuliple(isMuliple == true)
        mAdapter?.setOnItemClick(object : BaseAdapter.OnItemClickListener<KeyValueModel> {
            override fun onItemClick(postion: Int, view: View, item: KeyValueModel) {
                // Only passes the tapped position on; how the checked set changes is left to the
                // adapter.
                mAdapter!!.setClickPosition(postion)
            }

        })

        binding.submit.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        val id: Int? = v?.id
        // A null view, or an id that matches neither button, does nothing.
        if (id != null) {
            if (id == binding.cancel.id) {

                dismiss()
            } else if (id == binding.submit.id)
                submit()
        }


    }


    /**
     * Dismisses even when no adapter or listener is set, and in that case the selection is
     * dropped.
     */
    private fun submit() {
        if (mAdapter != null && listener != null) {
            listener!!.callback(mAdapter!!.getChecks());
        }
        dismiss();
    }


    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Receives whatever getChecks returns, typed only as a list of unknown elements.
     */
    fun interface OnComfirmListener {
        fun callback(selectKeyValues: MutableList<*>)
    }

    interface OnCloseListener {
        fun onClick(fg: SelectFragment, isConfirm: Boolean, models: List<KeyValueModel>)
    }


}
