/*
 * A white, flat, rounded card with an optional title and a four-column grid of function menu
 * entries. setData replaces the contents of the list the adapter was built on and triggers a full
 * rebind. Each bound cell loads its icon with Glide, may rename store-wine entries based on the
 * logged-in user, and passes taps to FuncMenuManager.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewPagerCommonFuncBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration

class MainFuncView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {
    var adapter: QuickAdapter<FuncMenuModel>? = null
    var list = mutableListOf<FuncMenuModel>()
    /**
     * Every cell shares these options, which round the bitmap corners by 8 pixels and show a local
     * placeholder while the icon loads.
     */
    val options = RequestOptions.bitmapTransform(RoundedCorners(8))
        .placeholder(R.mipmap.pic_new_smalls)

    var title: String? = ""
    private lateinit var binding: ViewPagerCommonFuncBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pager_common_func, this)
        binding = ViewPagerCommonFuncBinding.bind(rootView)
        radius = ViewHelps.dipToPx(6f).toFloat()
        cardElevation = 0f
        setCardBackgroundColor(Color.WHITE)
        initView()
    }

    private fun initView() {
        RecyclerViewUitl.setGrid(binding.funcRw, 4)
        binding.funcRw.addItemDecoration(
            GridItemDecoration(
                context,
                ContextCompat.getDrawable(context, R.drawable.product_driver_line)
            )
        )
        adapter = object : QuickAdapter<FuncMenuModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.layout_menu
            }

            override fun convert(holder: VH?, data: FuncMenuModel, position: Int) {
                val iconIv = holder?.getView<ImageView>(R.id.imageIv)
                var funcName = data.getFuncName()
                // Menus whose id belongs to the STORE_WINE function set get one of two fixed
                // labels, picked by whether the logged-in user is a desk business. All other menus
                // keep their own name.
                if (SupportFuncMenuModel.STORE_WINE.funcIds.contains(data.menuId)) {
                    val userModel = LoginCtrl.getInstance().userModel
                    if (userModel.isDeskBusi) {
                        funcName = "存取酒"
                    } else {
                        funcName = "寄存"
                    }
                }
                holder?.setText(R.id.txtTv, funcName)
                if (iconIv != null) {
                    // The icon is loaded from menuIcon, and the local cacheIconResID is shown
                    // instead if that load fails.
                    GlideHelp.requestManager().load(data.menuIcon).error(data.cacheIconResID)
                        .apply(options).into(iconIv)
                }
                // A new listener is set on every bind, so a recycled row acts on the model it
                // currently shows.
                holder?.itemView?.setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        FuncMenuManager.funcAction(data, context)
                    }
                })
            }
        }
        binding.funcRw.adapter = adapter
    }

    fun setData(title: String?, pList: List<FuncMenuModel>?) {
        this.title = title
        // An empty or null title leaves the previous title text on screen, while the stored title
        // field still takes the new value.
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.text = title
        }
        list!!.clear()
        // A null list clears the grid rather than keeping the old entries.
        if (pList != null) {
            list!!.addAll(pList)
        }
        adapter?.notifyDataSetChanged()
    }
}
