/*
 * Shows a full-screen, transparent dialog where the user picks a product and then one of the guns
 * bound to it, and reports both to `oilListener`. Products are collected from the stored gun
 * terminals, with duplicates dropped and the rest sorted by `goodsId`. The preset or first product
 * is selected, and its guns fill the second grid. Tapping a gun fires the hidden submit button,
 * which calls the listener and dismisses. Preset ids from the arguments are used only once, and an
 * empty list shows a no-data view whose button syncs products and reloads.
 */
package com.talvatia.pay.saas.dialog.oil

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentSelectOilBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.GasTermModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.NoDataView
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

class SelectOilDialog : AppCompatDialogFragment() {
    lateinit var binding: FragmentSelectOilBinding
    var oilListener: SelectOilListener? = null
    private var productAdapter: QuickAdapter<ProductModel>? = null
    private var gunAdapter: QuickAdapter<GasTermModel>? = null
    var selectOil: ProductModel? = null
    private var oilProductList: MutableList<ProductModel> = ArrayList()
    private val oilGunList: MutableList<GasTermModel> = ArrayList()
    private var initSelectOiLId: Long? = null
    private var initSelectOiLGunId: String? = null
    /**
     * Read only in `onViewCreated` and passed to `maskView`, so it must be set before the dialog's
     * view is created.
     */
    var showRect: Rect? = null
    var oilGun: GasTermModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The window draws no background and no dimming and fills the screen, so only the inflated
        // layout decides what the user sees.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setDimAmount(0f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // The display-cutout mode needs API 28; `SHORT_EDGES` lets the content extend into the
            // cutout area.
            if (Build.VERSION.SDK_INT >= 28) {
                val attr = attributes
                //让内容区域全屏
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = attr
            }
            setGravity(Gravity.CENTER)
        }
        binding = FragmentSelectOilBinding.inflate(inflater)
        initSelectOiLId = arguments?.getLong(SELECT_OIL)
        initSelectOiLGunId = arguments?.getString(SELECT_OIL_GUN)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RecyclerViewUitl.setGrid(binding.oilRw, 4)
        RecyclerViewUitl.setGrid(binding.oilGunRw, 4)
        context?.let {
            binding.oilRw.addItemDecoration(
                GridItemDecoration(
                    it, ContextCompat.getDrawable(it, R.drawable.product_driver_line_new)
                )
            )
            binding.oilGunRw.addItemDecoration(
                GridItemDecoration(
                    it, ContextCompat.getDrawable(it, R.drawable.product_driver_line_new)
                )
            )
        }

        oilProductList = SqliteProductManager.getInstance().findGasProducts()
        binding.noDataView.setListener(object : NoDataView.NoViewClickListener {
            override fun btnClick() {
                syncProduct()
            }
        })


        binding.closeIv.setOnClickListener { dismiss() }
        showRect?.run {
            binding.maskView.setRect(this)
        }
        // The button stays hidden; it is fired only through `callOnClick` when a gun is tapped.
        binding.sumbitBtn.visibility = View.GONE
        binding.sumbitBtn.setOnClickListener {
            // Repeated taps within the `ClickUtils` interval are ignored, so the listener and
            // `dismiss` run once.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            oilListener?.selectOil(oilGun, selectOil)
            dismiss()
        }

        productAdapter = object : QuickAdapter<ProductModel>(oilProductList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_oil_select
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: VH?, data: ProductModel, position: Int) {
                val txtView = holder?.itemView as TextView
                txtView.text = data.goodsName
                // Recycled item views keep their old selected state, so the state is reset before
                // the highlight is matched by `goodsId`.
                txtView.isSelected = false
                if (selectOil != null && selectOil!!.goodsId == data.goodsId) {
                    txtView.isSelected = true
                }
                txtView.setOnClickListener {
                    // Tapping the product that is already selected does nothing; any other tap
                    // reloads its guns, and that reload also refreshes this adapter so the
                    // highlight moves.
                    if (!txtView.isSelected) {
                        selectOil = data
                        loadBindGuns()
                    }
                }
            }
        }
        binding.oilRw.adapter = productAdapter


        gunAdapter = object : QuickAdapter<GasTermModel>(oilGunList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_oil_select
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: VH?, data: GasTermModel, position: Int) {
                val tv = holder?.itemView as TextView
                tv.text = data.tableNm
                tv.isSelected = false
                if (oilGun != null && oilGun!!.termId == data.termId) {
                    tv.isSelected = true
                }
                // One tap on a gun both selects it and submits, so the listener gets the tapped
                // gun together with the current product.
                tv.setOnClickListener {
                    oilGun = data
                    binding.sumbitBtn.callOnClick()
                }
            }
        }
        binding.oilGunRw.adapter = gunAdapter

        loadOilProducts()
    }


    /**
     * Always clears the chosen gun first, so switching products never keeps a gun from the
     * previous product; with no product selected, the gun grid ends up empty.
     */
    internal fun loadBindGuns() {
        oilGun = null
        oilGunList.clear()
        selectOil?.run {
            val guns = SqliteProductManager.getInstance().findGasTermListByProductId(goodsId)
            oilGunList.addAll(guns)
            if (guns.isNotEmpty()) {
                if (initSelectOiLGunId != null) {
                    // If the preset id matches none of the guns, `oilGun` stays null. The preset
                    // is cleared either way, so it only affects the first product that has guns.
                    oilGun = guns.firstOrNull { it.termId == initSelectOiLGunId }
                    initSelectOiLGunId = null
                }
            }
        }
        productAdapter?.notifyDataSetChanged()
        gunAdapter?.notifyDataSetChanged()
    }

    /**
     * Products come from the gun terminal list, not straight from the product table, so only
     * products with at least one terminal appear. For example, terminals with `goodsId` 7, 3, 7
     * give the list [3, 7], and product 3 is selected when there is no preset.
     */
    private fun loadOilProducts() {
        val termList = SqliteProductManager.getInstance().findGasTermList()

        oilProductList.clear()
        val array: MutableSet<Long> = LinkedHashSet()
        termList?.forEach {
            val product = SqliteProductManager.getInstance().findGasProduct(it.goodsId)
            // `add` returns false for an id already seen, so each product appears once even when
            // several terminals share it.
            if (product != null && array.add(product.goodsId)) {
                run {
                    if (initSelectOiLId != null && initSelectOiLId!! == product.goodsId) {
                        selectOil = product
                        initSelectOiLId = null
                    }
                    oilProductList.add(product)
                }
            }
        }
        if (oilProductList.size > 0) {
            Collections.sort(oilProductList, object : Comparator<ProductModel> {
                override fun compare(o1: ProductModel, o2: ProductModel): Int {
                    return o1.goodsId.compareTo(o2.goodsId)
                }
            })
            // A selection that survives a reload, such as after a sync, is kept, and the highlight
            // is matched again by `goodsId`.
            if (selectOil == null) {
                selectOil = oilProductList[0]
            }
        }

        // This runs even when the list is empty, so the gun list is cleared and both grids are
        // refreshed.
        loadBindGuns()

        if (oilProductList.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
            binding.productView.visibility = View.GONE
        } else {
            binding.noDataView.visibility = View.GONE
            binding.productView.visibility = View.VISIBLE
        }
    }

    private fun syncProduct() {
        // A new sync is refused while one is already running, and the user is told so with a
        // toast.
        if (ProductSyncManager.getInstance().isSync) {
            AppInfoUtils.toast("有商品正在同步中")
            return
        }
        // The hosting context is cast to `BaseActivity`. The callback reloads the products
        // whatever the reported success, so the grids reflect the database either way.
        DialogUtils.updateProduct(context as BaseActivity?,
            true) { success: Boolean, msg: String?, result: String? -> loadOilProducts() }
    }

    interface SelectOilListener {
        fun selectOil(oilGun: GasTermModel?, selectOil: ProductModel?)
    }

    companion object {
        const val SELECT_OIL = "intent_select_oil"
        const val SELECT_OIL_GUN = "intent_select_oil_gun"

        /**
         * @param selectOilGunId 默认油枪id
         * @param selectOiLId 默认油品id
         */
        fun newInstance(
            selectOiLId: Long?,
            selectOilGunId: String?,
        ): SelectOilDialog {
            // The product id is stored as a `Serializable` so that a null id can be put in the
            // bundle; `onCreateView` reads it back with `getLong`.
            val args = Bundle()
            args.putString(SELECT_OIL_GUN, selectOilGunId)
            args.putSerializable(SELECT_OIL, selectOiLId)
            val fragment = SelectOilDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
