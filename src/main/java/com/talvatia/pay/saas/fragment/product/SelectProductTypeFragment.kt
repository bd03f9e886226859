/*
 * Shows a centered, see-through dialog that lists product groups, loads them from DataManager and
 * can filter them by a search box. onViewCreated reads the arguments, builds a MultiAdapter and
 * hands it the shared list, the selected-model set and the selected ids. It also starts an
 * unfiltered load. Typing is debounced through the handler, which calls queryProductType, and each
 * query refills list in place before notifying the adapter. Submit passes the adapter's checked
 * set to listener and then dismisses, hiding the keyboard first.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.adapter.MultiAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentProductTypeBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.dialog.AddTypeDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SelectProductTypeFragment : AppCompatDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentProductTypeBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    var listener: OnComfirmListener? = null
    private var selectList: MutableList<Long>? = null
    var list = mutableListOf<ProductTypeModel>()
    var adapter: MultiAdapter? = null
    private var canCheck = false
    /**
     * The default LinkedHashSet keeps models in insertion order; the adapter gets this same set
     * instance in onViewCreated.
     */
    private var selectModelSet: MutableSet<ProductTypeModel> = LinkedHashSet<ProductTypeModel>()
    /**
     * Message code for debounced search messages; both the watcher and the add-type callback
     * remove pending ones by this code.
     */
    private val SEARCH_TYPE = 1;
    fun setSelectSet(set: Set<ProductTypeModel>?) {
        // The set is cast, not copied, so it must already be a mutable set. Call this before
        // onViewCreated, which passes selectModelSet to the adapter.
        this.selectModelSet = set as MutableSet<ProductTypeModel>
    }

    // Runs the delayed search query posted by the search text watcher
    private val handler: Handler = object : Handler() {
        // super runs normal handling first, then a SEARCH_TYPE message runs the query with the
        // text stored in obj.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_TYPE) {
                // The watcher always stores a non-null String here, because it replaces empty or
                // null text with "".
                val s = msg.obj as String
                queryProductType(s)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentProductTypeBinding.inflate(inflater)
        searchBinding = binding.inclueSearch
        // A transparent window background lets the layout's own shape show.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.decorView?.setBackgroundColor(0x00000000)
        // Sizes the window from ViewHelps values, for example a widthPs of 1080 gives 1026 pixels
        // of width.
        window?.setLayout(
            (ViewHelps.widthPs * 0.95).toInt(), (ViewHelps.heightPs * 0.9).toInt()
        )
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    fun queryProductType(txt: String) {
        // list is the same instance given to the adapter in setList, so it is refilled in place
        // on Main, just before the adapter is notified.
        lifecycleScope.launch(Dispatchers.Default) {
            val datas = getDatas(txt)
            // The result is applied on Main because list is read by the adapter and the views are
            // touched here.
            lifecycleScope.launch(Dispatchers.Main) {
                list.clear()
                if (datas != null) {
                    list.addAll(datas)
                }
                // A non-empty search and an empty search set different no-data messages, but both
                // show the view only when list is empty.
                if (!TextUtils.isEmpty(txt)) {
                    binding.noDataIv.setNoDataTv("没有分组，请新建或同步商品数据")
                    if (list.isEmpty()) {
                        binding.noDataIv.visibility = View.VISIBLE
                    } else binding.noDataIv.visibility = View.GONE
                } else {
                    binding.noDataIv.setNoDataTv("没有分数数据")

                    if (list.isEmpty()) {
                        binding.noDataIv.visibility = View.VISIBLE
                    } else binding.noDataIv.visibility = View.GONE
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val integerArrayList =
            arguments?.getIntegerArrayList(INTENT_SELECT_LIST)
        // The incoming Integer ids become Longs; with no argument the adapter gets an empty list,
        // not null.
        selectList = java.util.ArrayList()

        integerArrayList?.forEach {
            selectList?.add(it.toLong())
        }
        // This expects arguments to be set, as newInstance does.
        canCheck = arguments?.getBoolean(INTENT_CAN_CHECK_TYPE, false)!!
        if (canCheck) {
            binding.bottomLy.visibility = View.VISIBLE
        } else {
            binding.bottomLy.visibility = View.GONE
        }
        val adapter = MultiAdapter(context)
        this.adapter = adapter
        adapter.setCanCheck(canCheck)
        this.adapter?.setList(list, selectModelSet, selectList)
        binding.spinListView.adapter = adapter
        binding.addTypeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            DialogUtils.showAddTypeDialog(context, object : AddTypeDialog.OnTypeListener {
                override fun typeCallback(typeName: String?) {
                    // Clearing the text makes the watcher post a delayed empty search; removing
                    // that message keeps only the immediate query below.
                    searchBinding.searchEt.setText("")
                    handler.removeMessages(SEARCH_TYPE)
                    queryProductType("")
                }
            })
        }
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                var text = text
                if (TextUtils.isEmpty(text)) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                    // Null becomes "" so the handler's String cast succeeds.
                    text = ""
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }
                // Debounce: each change cancels the pending search and schedules a new one 800 ms
                // later. So typing "a" then "ab" within 800 ms queries only "ab", 800 ms after the
                // last key.
                handler.removeMessages(SEARCH_TYPE)
                val msg = handler.obtainMessage()
                msg.what = SEARCH_TYPE
                msg.obj = text
                handler.sendMessageDelayed(msg, 800)
            }
        })
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            searchBinding.searchEt.setText("")
        }
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint = "请输入分组名称"
        binding.cancelBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        // The initial load runs on the main dispatcher and suspends in getDatas until the callback
        // resumes. If it returns null, the list is cleared but the no-data view is left as it is.
        lifecycleScope.launchWhenCreated {
            val datas = getDatas("")
            list.clear()
            if (datas != null) {
                list.addAll(datas)
                if (list.isEmpty()) {
                    binding.noDataIv.visibility = View.VISIBLE
                } else {
                    binding.noDataIv.visibility = View.GONE
                }
            }
            this@SelectProductTypeFragment.adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        // The ids come from the binding, so they are compared as values at runtime rather than as
        // constants.
        when (v?.id) {
            binding.cancelBtn.id -> {
                dismiss()
            }
            binding.closeIv.id -> {
                dismiss()
            }
            binding.submitBtn.id -> {
                submit()
            }
        }
    }

    private fun submit() {
        // Passes whatever the adapter reports as checked, or null if no adapter was created.
        listener?.callback(adapter?.getCheckedSet())
        dismiss()
    }


    interface OnComfirmListener {
        fun callback(checkSet: Set<ProductTypeModel>?)
    }

    override fun dismiss() {
        // Runs before each dismiss path (cancel, close and submit) and needs searchBinding, so the
        // view must already exist.
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
        super.dismiss()
    }

    companion object {
        const val INTENT_SELECT_LIST = "intent_select_product_type"
        const val INTENT_CAN_CHECK_TYPE = "intent_can_check_type"

        /**
         * Lets Java callers use newInstance() without arguments, which gives a dialog where
         * checking is off.
         */
        @JvmOverloads
        fun newInstance(canCheck: Boolean = false): SelectProductTypeFragment {
            val bundle = Bundle()
            bundle.putBoolean(INTENT_CAN_CHECK_TYPE, canCheck)
            val fragment = SelectProductTypeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bridges the callback to a suspend call: it resumes with status.obj whether or not the
     * request succeeded, so a failure yields null after a toast. The
     * status must be non-null, and the toast is posted through a view so it runs on the UI thread.
     */
    suspend fun getDatas(txt: String): List<ProductTypeModel>? =
        suspendCancellableCoroutine { con ->
            DataManager.getInstance().getSpProductTypeList(
                txt,
                "0",
                object : OnDataListener<List<ProductTypeModel>> {
                    override fun callBack(status: HttpStatus<List<ProductTypeModel>>?) {
                        if (!status!!.success) {
                            binding.searchFl.post { AppInfoUtils.toast(status.msg) }
                        }
                        // Resumes exactly once per callback, so the waiting coroutine continues on
                        // its own dispatcher.
                        con.resume(status.obj)
                    }
                })
        }
}
