/*
 * Lists the products held by ShopCartManager through a ShopCartAdapter. Tapping a row opens an
 * editor chosen by the kind of product. While attached, the fragment listens on EventBus for
 * SHOP_CART messages. On each one it reloads the list and closes its activity once the cart is
 * empty.
 */
package com.talvatia.pay.saas.fragment.product

import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.activity.ProductInfoActivity
import com.talvatia.pay.saas.adapter.ShopCartAdapter
import com.talvatia.pay.saas.databinding.FragmentShopCartBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.model.CartProductModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopCartFragment : BaseFragment() {
    var onItemClickListener =
        AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->

            if (list != null) {
                // Ignores taps beyond the current list. Rows whose product has isPreAmt set are
                // not editable.
                if (position < list!!.size) {
                    val model = list!![position]
                    if (model.productModel.isPreAmt) {
                        return@OnItemClickListener
                    }
                    // The tapped row is stored on ShopCartManager before any of the three branches
                    // runs.
                    ShopCartManager.getInstance().cartProductModel = model
                    // The change-price check comes before the temp-good check, so a product with
                    // both flags gets the time-product dialog.
                    if (model.productModel.isChangePriceProduct) {
                        //单品变价商品
                        DialogUtils.showTimeProductDialog(
                            activity,
                            model,
                            position
                        )
                    } else if (model.productModel.isTempGood) {
                        //临时商品
                        DialogUtils.showTempProductDialog(
                            activity,
                            model,
                            position
                        )
                    } else {
                        startActivity(ProductInfoActivity::class.java, position)
                    }
                }
            }
        }

    protected var list: List<CartProductModel>? = null
    private var adapter: ShopCartAdapter? = null
    lateinit var binding: FragmentShopCartBinding
    override fun contentViewId(): Any {
        binding = FragmentShopCartBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        ShopCartManager.getInstance().sceneType = 1
        adapter = ShopCartAdapter(context, 1).apply {
            setShowAdd(true)
        }
        // The click listener reads this field, so it must hold the manager's list before any row
        // is tapped.
        list = ShopCartManager.getInstance().productList
        adapter?.setDataList(list)
        binding.productListView.adapter = adapter
        binding.productListView.onItemClickListener = onItemClickListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration here pairs with the unregister in onDetach, so events reach the fragment
        // only while it is attached.
        EventBusHelp.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        // SHOP_CART reloads the list from ShopCartManager.
        if (message.what == MessageType.SHOP_CART) {
            list = ShopCartManager.getInstance().productList
            adapter!!.setDataList(list)
            // A null list leaves the activity open; only an empty list finishes it.
            if (list != null && list!!.size == 0) {
                activity?.finish()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelp.unregister(this)
    }
}
