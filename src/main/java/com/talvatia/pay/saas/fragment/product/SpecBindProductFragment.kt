/*
 * Shows a centered dialog for binding products to several spec template values; the caller must
 * supply the template id, the detail id array and the spec name through newInstance. Arguments are
 * checked when the view is created, and the dialog closes at once if any are missing. The menu
 * list is fetched when the dialog opens, and the bound-goods data is fetched again on every
 * resume. That data fills bindGoods, the count label and menuMapGoods, which the bind button then
 * passes to SelectWebProductsAcitity. Every dismissal runs the close callback first.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.LongSparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.SelectWebProductsAcitity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSpecBindProdutcBinding
import com.talvatia.pay.saas.model.DetailTempBindGoodModel
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

class SpecBindProductFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentSpecBindProdutcBinding
    /**
     * Replaced whole, not appended, by both loadGoodsMenuList and the menu tap handler, so it
     * always holds the latest successful fetch.
     */
    var menuList = ArrayList<GoodsMenuModel>()
    var selectMenuModel: GoodsMenuModel? = null
    /**
     * Left unset unless setCloseCallBack is called; dismiss catches the resulting access exception
     * so closing still works.
     */
    private lateinit var closeCallback: (() -> Unit)
    fun setCloseCallBack(closeCallback: (() -> Unit)) {
        this.closeCallback = closeCallback
    }


    companion object {
        const val INTENT_SPEC_TEMP_ID_LIST = "intent_spec_detail_id_lisst" //具体的 多个模板值id
        const val INTENT_SPEC_TEMP_ID = "intent_spec_temp_id"
        const val INTENT_SPEC_NAME = "intent_spec_name"
        /**
         * Packs the three values under the companion keys that onViewCreated reads back.
         */
        fun newInstance(
            specTempId: Long,
            detailIdArray: LongArray, specsName: String
        ): SpecBindProductFragment {
            val args = Bundle()
            args.putLongArray(INTENT_SPEC_TEMP_ID_LIST, detailIdArray)
            args.putString(INTENT_SPEC_NAME, specsName)
            args.putLong(INTENT_SPEC_TEMP_ID, specTempId)
            val bindProductsFragment = SpecBindProductFragment()
            bindProductsFragment.arguments = args
            return bindProductsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog?.window
        binding = FragmentSpecBindProdutcBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The width is 90% of ViewHelps.widthPs, so 1080 gives 972, and the height wraps the
        // content.
        window?.setLayout((ViewHelps.widthPs * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    var detailIdList = mutableListOf<Long>()
    var specTempId: Long? = 0L
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val specDetailIds = arguments?.getLongArray(INTENT_SPEC_TEMP_ID_LIST)
        // Reads 0 when the key is absent, which the guard below treats as invalid.
        specTempId = arguments?.getLong(INTENT_SPEC_TEMP_ID, 0)
        val specName = arguments?.getString(INTENT_SPEC_NAME, "--")
        // Cleared first so that a recreated view does not add the same ids twice.
        detailIdList.clear()
        // Rejects a null or empty id array or a zero template id.
        if (specDetailIds == null || specDetailIds.isEmpty() || specTempId == 0L) {
            AppInfoUtils.toast("数据有误！！！")
            dismiss()
            return
        }

        specDetailIds.forEach {
            detailIdList.add(it)
        }
        binding.bigSpecNameEt.setText(specName)
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            sumbit()
        }

        binding.productCountTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // This label and the title below both open the same list of currently bound goods from
            // bindGoods.
            BindProductsFragment.newInstance(bindGoods).showNow(
                childFragmentManager,
                "spec_tm"
            )
        }
        binding.bindProductTitleTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            BindProductsFragment.newInstance(bindGoods).showNow(
                childFragmentManager,
                "spec_tm"
            )
        }

        binding.bindProductBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            val menuId = selectMenuModel?.menuId
            if (menuId == null) {
                // The field's hint text doubles as the prompt telling the user to pick a menu.
                AppInfoUtils.toast(binding.selectMenuTv.hint.toString())
                return@setOnClickListener
            }
            val channels = ArrayList<String>()
            // The cashier box adds "01" and the small box adds "00". With only the small box
            // checked, channels is ["00"].
            if (binding.cashierCb.isChecked) {
                channels.add("01")
            }
            if (binding.smallCb.isChecked) {
                channels.add("00")
            }
            // 都未勾选时默认选中全部渠道
            if (channels.isEmpty()) {
                // If neither box is checked, both codes are sent and both boxes are ticked so the
                // UI matches what was sent.
                channels.add("01")
                channels.add("00")
                binding.cashierCb.isChecked = true
                binding.smallCb.isChecked = true
            }

            //获取之前绑定的信息
            val hadBindGoodsIds = menuMapGoods?.get(menuId)?.toLongArray() ?: longArrayOf()
            // specTempId cannot be null here, because a null arguments bundle also leaves
            // specDetailIds null and returns at the guard.
            SelectWebProductsAcitity.toThere(requireActivity(), specTempId!!,
                detailIdList.toLongArray(), menuId, channels, hadBindGoodsIds
            )
        }


        binding.selectMenuTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().getGoodsMenuList { status ->
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    menuList.clear()
                    // Refetches on each tap so the picker shows current menus, and gives no choice
                    // when the list comes back empty.
                    menuList.addAll(status.obj as Collection<GoodsMenuModel>)
                    if (menuList.isEmpty()) {
                        AppInfoUtils.toast("没有可选数据！！")
                        return@getGoodsMenuList
                    }
                    showSelectMenuDialog()
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        }
        binding.productCountTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        //加载分类信息

        ActivityManager.getInstance().showDialog()
        // The loading dialog shown just above is dismissed inside the callback, whether or not the
        // fetch succeeds.
        loadGoodsMenuList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from SelectWebProductsAcitity refreshes the count and
        // per-menu bindings.
        loadSpecTempBindGoods()
    }


    /**
     * Handed to BindProductsFragment as it stands at click time, and refilled by
     * loadSpecTempBindGoods.
     */
    var bindGoods = ArrayList<DetailTempBindGoodModel>()
    //各分类中已经绑定到模板值的商品
    var menuMapGoods: LongSparseArray<HashSet<Long>>? = null

    private fun showSelectMenuDialog() {
        val selectFragment = SelectFragment.newInstance(false)
        selectFragment.setData(menuList)
        selectFragment.showNow(childFragmentManager, "select_fragment")
        // Only the first selection is used. An empty confirm clears the chosen menu, so the bind
        // button prompts again.
        selectFragment.listener = SelectFragment.OnComfirmListener { selects ->
            if (selects.isNotEmpty()) {
                selectMenuModel = selects[0] as GoodsMenuModel
                binding.selectMenuTv.text = selectMenuModel?.menuName
                binding.selectMenuTv.tag = selectMenuModel?.menuId
            } else {
                selectMenuModel = null
                binding.selectMenuTv.text = ""
                binding.selectMenuTv.tag = 0L
            }
        }
    }


    /**
     * The submit button only closes the dialog, which still triggers the close callback through
     * dismiss.
     */
    private fun sumbit() {
        dismiss()
    }

    private fun loadGoodsMenuList() {
        DataManager.getInstance().getGoodsMenuList { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                menuList.clear()
                menuList.addAll(status.obj as Collection<GoodsMenuModel>)
            }
        }
    }


    //加载 【模板值】 集合对应的商品信息和绑定商品数量
    private fun loadSpecTempBindGoods() {
        // Queries by detailIdList, so it returns nothing useful if the argument guard emptied the
        // list.
        DataManager.getInstance()
            .getSpecTempBindGoods(detailIdList) { status ->
                if (status.success) {
                    val result = status.obj
                    bindGoods.clear()
                    result.bindGoods?.let { bindGoods.addAll(it) }
                    binding.productCountTv.text = "${result.bindCount}"
                    // menuMapGoods stays null until the first successful load, and the bind button
                    // then sends an empty id array.
                    menuMapGoods = result.menuMapGoods
                } else {
                    // On failure only the label is reset; bindGoods and menuMapGoods keep their
                    // values from the last successful load.
                    binding.productCountTv.text = "0"
                }
            }
    }

    override fun dismiss() {
        try {
            // Runs before super.dismiss, so the callback sees the dialog still attached.
            closeCallback.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }
}
