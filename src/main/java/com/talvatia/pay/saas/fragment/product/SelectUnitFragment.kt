/*
 * Shows a dialog of units from DataManager that the user can search and pick from, then returns
 * the pick through OnComfirmListener. newInstance packs the current unit and a weight flag into
 * arguments. onViewCreated reads them, builds the full list `list` and the shown list
 * `adapterList`, and wires the search box. Typing is debounced through `handler`, which calls
 * queryProductType to refill `adapterList` from `list`. Every close path goes through the
 * overridden dismiss.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.adapter.UnitSelectAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSelectUnitBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * 单位选择
 */
class SelectUnitFragment : AppCompatDialogFragment(), View.OnClickListener {

    /**
     * Receives the adapter's selection when the submit button is pressed; with no listener set,
     * submit only closes the dialog.
     */
    var listener: OnComfirmListener? = null
    private var mSelectUnitModel: UnitModel? = null
    lateinit var binding: FragmentSelectUnitBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    /**
     * Every unit allowed for this dialog, with the preselected one first; it is the source each
     * search filters from.
     */
    private val list: MutableList<UnitModel> = ArrayList()
    /**
     * The list given to UnitSelectAdapter; searches clear and refill this same object instead of
     * replacing it.
     */
    private var adapterList: MutableList<UnitModel> = ArrayList()
    private var adapter: UnitSelectAdapter? = null
    private val SEARCH_TYPE = 1
    var isWeightProduct: Boolean? = false//是否称重商品

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog = dialog
        val window = dialog?.window
        binding = FragmentSelectUnitBinding.inflate(inflater)
        searchBinding = binding.inclueSearch
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Sizes the window from ViewHelps: if ViewHelps.widthPs is 1000, the width becomes 950
        // (95%), and the height is 90% of ViewHelps.heightPs.
        val heightPs = (ViewHelps.heightPs * 0.90).toInt()
        val widthPs = (ViewHelps.widthPs * 0.95).toInt()
        window?.setLayout(widthPs, heightPs)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }


    /**
     * 按中/英文名称过滤单位列表
     *
     * @param name 搜索关键字
     */
    @Synchronized
    fun queryProductType(name: String) {
        // An empty keyword restores the whole of `list`. Otherwise a unit is kept when its
        // unitEngId or unitName contains the keyword, ignoring case, and the preselected unit is
        // moved to the front.
        if (TextUtils.isEmpty(name)) {
            adapterList.clear()
            adapterList.addAll(list)
        } else {
            adapterList.clear()
            val tempList: MutableList<UnitModel> = ArrayList()
            for (m in list) {
                if (m.unitEngId.contains(name, true) || m.unitName.contains(name, true)) {
                    if (mSelectUnitModel?.id == m.id) {
                        tempList.add(0, m)
                    } else {
                        tempList.add(m)
                    }
                }
            }
            adapterList.clear()
            adapterList.addAll(tempList)
        }
        adapter?.notifyDataSetChanged()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments both values stay null, so no unit is preselected and no weight filter
        // applies.
        mSelectUnitModel = arguments?.getSerializable(INTENT_SELECT_UNIT) as UnitModel?
        isWeightProduct = arguments?.getBoolean(INTENT_IS_WEIGHT, false)
        list.clear()
        val unitList = DataManager.getInstance().unitList
        // For a weight product only g, kg, jin and liang pass (any case). Example: units [kg, g,
        // pcs] with g preselected give list [g, kg].
        for (m in unitList ?: ArrayList()) {
            //称重商品只能选择重量单位
            if (isWeightProduct == true && !("g".equals(
                    m.unitEngId,
                    ignoreCase = true
                ) || "kg".equals(
                    m.unitEngId,
                    ignoreCase = true
                ) || "jin".equals(
                    m.unitEngId,
                    ignoreCase = true
                ) || "liang".equals(m.unitEngId, ignoreCase = true)
                        )
            ) {
                continue
            }
            if (mSelectUnitModel?.id == m.id) {
                list.add(0, m)
            } else {
                list.add(m)
            }
        }
        adapterList.clear()
        adapterList.addAll(list)
        binding.unitGv.adapter = UnitSelectAdapter(context, adapterList).also { adapter = it }
        // Selection is tracked by unitEngId, both here and on item clicks.
        adapter?.setSelectUnit(mSelectUnitModel?.unitEngId)
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                var txt = text
                if (TextUtils.isEmpty(text)) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                    txt = ""
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }
                // Drops any pending search, so only text left unchanged for 800 ms is searched.
                handler.removeMessages(SEARCH_TYPE)
                val msg = handler.obtainMessage()
                msg.what = SEARCH_TYPE
                msg.obj = txt
                handler.sendMessageDelayed(msg, 800)
            }
        })
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint = "请输入单位中/英文名称"
        binding.cancelBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.unitGv.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view1: View?, position: Int, id: Long ->
                if (position >= adapterList.size) return@OnItemClickListener
                val unitEngId = adapterList[position].unitEngId
                adapter!!.setSelectUnit(unitEngId)
            }
        searchBinding.searchDeleteIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) return
                // Clearing the text fires the change listener, which hides this icon and schedules
                // a full-list restore.
                searchBinding.searchEt.setText("")
            }
        })
    }


    /**
     * Runs on the main looper, so queryProductType and notifyDataSetChanged run on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_TYPE) {
                val txt = msg.obj as String
                queryProductType(txt)
            }
        }
    }
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.cancelBtn.id || id == binding.closeIv.id) {
            dismiss()
        } else if (id == binding.submitBtn.id) {
            submit()
        }
    }

    /**
     * 确定按钮
     */
    private fun submit() {
        // May pass null, for example when there is no adapter; the dialog closes either way.
        listener?.callback(adapter?.getSelectUnit())
        dismiss()
    }

    override fun dismiss() {
        // Cancel, close and submit all end here, so the soft keyboard is hidden on every exit.
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
        super.dismiss()
    }

    interface OnComfirmListener {
        fun callback(unitModel: UnitModel?)
    }

    companion object {
        const val INTENT_SELECT_UNIT = "intent_select_unit"
        const val INTENT_IS_WEIGHT = "intent_WEIGHT_PRODUCT"

        /**
         * Lets Java callers pass only the unit, with isWeightProduct defaulting to false.
         */
        @JvmOverloads
        fun newInstance(selectUnit: UnitModel?, isWeightProduct: Boolean = false): SelectUnitFragment {
            val args = Bundle()
            args.putSerializable(INTENT_SELECT_UNIT, selectUnit)
            args.putBoolean(INTENT_IS_WEIGHT, isWeightProduct)
            val fragment = SelectUnitFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
