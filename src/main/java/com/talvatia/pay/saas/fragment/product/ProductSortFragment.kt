/*
 * Shows the product list for the sort scene. After the base setup, it adds drag-to-reorder on the
 * product grid, hides the back button, top layout and scan icon, and shows the complete-sort
 * label. Edit, price and sell-out taps from both the product and search adapters go through one
 * shared listener. A single reused query params object keeps the sell-count flag between reloads.
 */
package com.talvatia.pay.saas.fragment.product

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.listener.OnItemActionListener
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback

class ProductSortFragment : BaseProductTypeFragmentTest() {
    companion object {


        fun newInstance(): ProductSortFragment {
            val fragment = ProductSortFragment()
            return fragment
        }
    }

    var completeSortTv: TextView? = null

    var topLayout: View? = null

    override fun initView() {
        // Assigned before the base setup, so the field is already set when super.initView() runs.
        completeSortTv = findViewById(R.id.completeSortTv)
        super.initView()

        // Built after super.initView(), so the drag callback gets productAdapter and productList
        // as they are after the base setup.
        val itemTouchHelper =
            ItemTouchHelper(ItemDragCallback(productAdapter, productList))
        itemTouchHelper.attachToRecyclerView(productGridView)


        completeSortTv?.visibility = View.VISIBLE

        backBtn.visibility = View.GONE

        topLayout = findViewById(R.id.topLayout)

        productAdapter.setOnActionListener(onActionListener)
        searchAdapter.setOnActionListener(onActionListener)

        topLayout?.visibility = View.GONE


        scanIv.visibility = View.GONE

        // The icon is hidden, but a tap still opens the scanner, and its result comes back through
        // observer below.
        scanIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            FyAbility.openHmsScanActivity(getMainActivity() as AppCompatActivity, observer)

        }
        completeSortTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener;

            }
        }
    }

    /**
     * Needs productQueryParams to be set already, normally by getProductQueryParams, or the !!
     * throws. Reloads the currently selected type index so the new flag takes effect.
     */
    fun updateSort(sort: Boolean) {
        productQueryParams!!.sortBySellCount = sort;
        onProductTypeClick(productTypeIndex);
    }

    /**
     * Finishes the host activity only when the base handler returns true, and always reports the
     * back press as handled.
     */
    override fun onBackAction(): Boolean {
        if (super.onBackAction()) {
            getMainActivity().finish();
        }
        return true;
    }

    /**
     * Puts a non-empty scanned code into the search box with the cursor after its last character:
     * a 13-character code leaves the selection at 13. Null or empty results are ignored.
     */
    var observer: Observer<String> = object : Observer<String> {
        override fun onChanged(code: String?) {
            if (!TextUtils.isEmpty(code)) {
                searchEt.requestFocus()
                searchEt.setText(code)
                try {
                    val text = searchEt.text.toString()
                    searchEt.setSelection(text.length)
                } catch (e: NumberFormatException) {
                    println(e.message)
                }
            }
        }
    }

    /**
     * Taps that come too quickly or carry no item are dropped. Others are sent to the matching
     * ProductUtils action by the clicked view's id, and any other id is ignored.
     */
    var onActionListener: OnItemActionListener = object : OnItemActionListener {
        override fun onItemAction(
            adapter: RecyclerView.Adapter<*>,
            view: Int,
            item: ProductModel?,
            position: Int
        ) {
            if (ClickUtils.isFastDoubleClick() || item == null) {
                return;
            }
            if (view == R.id.editInfoBtn) {
                ProductUtils.prouctEditAction(getMainActivity(), item, position);
            } else if (view == R.id.editPriceBtn) {
                ProductUtils.prouctEditPriceAction(getMainActivity(), item, adapter, position);
            } else if (view == R.id.overStockBtn) {
                ProductUtils.prouctSellOutAction(item, adapter, position);
            }
        }


    }

    override fun onClickModel(model: ProductModel) {
    }

    override fun onClickModel(model: ProductModel, isDelete: Boolean) {
    }

    override fun getScenesType(): Int {
        return ShopCartScenes.PRODUCT_SORT;
    }

    /**
     * Creates the params object once and then reuses it. Each call overwrites type, search text
     * and scene, while sortBySellCount set by updateSort stays.
     */
    override fun getProductQueryParams(typeid: Long, queryTxt: String): ProductQueryParams {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams!!.type = typeid
        productQueryParams!!.seachText = queryTxt;
        productQueryParams!!.sceneType = getScenesType();
        return productQueryParams!!
    }

}
