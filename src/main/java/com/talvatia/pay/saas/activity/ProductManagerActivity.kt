/*
 * Shows a product management screen with two tabs, one for on-sale products and one for sold-out
 * products, each backed by a fragment in a ViewPager. Tab clicks and page swipes both end in
 * updateTabLayout, which marks the matching label and count views as selected. Page changes also
 * call hideFragment, which tells each fragment whether it is the visible page. The counts for both
 * tabs come from a DataManager callback wrapped in a coroutine. They are refreshed on every resume
 * and whenever an EventBus message reports a tab or sold-out change.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.adapter.FragmentPageAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityProductManagerTestBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.fragment.product.ProductManagerFragment
import com.talvatia.pay.saas.fragment.product.SellOutProductsFragment
import com.talvatia.pay.saas.model.TabEntity
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.ClickUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/product/manage")
class ProductManagerActivity : com.talvatia.pay.saas.activity.BaseActivity() {
    /**
     * Assigned in onCreate; initViews and every listener read views through it.
     */
    lateinit var binding: ActivityProductManagerTestBinding
    /**
     * Created lazily and overwritten with fixed values by getProductQueryParamsP.
     */
    var productQueryParams: ProductQueryParams? = null

    lateinit var productManagerFragment: ProductManagerFragment
    lateinit var sellOutFragment: SellOutProductsFragment

    /**
     * Order matters: index 0 is the product manager fragment and index 1 the sold-out fragment.
     * Tab positions, pager positions and hideFragment all use these indices.
     */
    var fragments: MutableList<BaseFragment> = ArrayList<BaseFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        binding = ActivityProductManagerTestBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
    }

    override fun initViews() {
        useScannerKey = true
        isSupportA8Scan = true
        val mTabEntities = ArrayList<CustomTabEntity>()
        // Two entries give the tab layout one tab for each fragment in the list.
        val mTitles = arrayOf<String>("        ", "      ")
        for (i in mTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i]
                )
            )
        }

        binding.tabLayout.setTabData(mTabEntities)

        productManagerFragment = ProductManagerFragment.newInstance()
        sellOutFragment = SellOutProductsFragment.newInstance()

        fragments.add(productManagerFragment)
        fragments.add(sellOutFragment)
        // Tab clicks drive the pager, and the pager's onPageSelected then updates the tabs and
        // fragment visibility as well.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                updateTabLayout(position)
                binding.viewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })


        // With only two pages, a limit of 3 keeps both fragments alive instead of destroying the
        // one off screen.
        binding.viewPager.setOffscreenPageLimit(3)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateTabLayout(position)
                // Setting the current tab here keeps the tab layout in step after a swipe.
                binding.tabLayout.currentTab = position
                hideFragment(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // onPageSelected does not fire for the starting page, so tab state and fragment visibility
        // for page 0 are set directly.
        updateTabLayout(0)
        binding.tabLayout.currentTab = 0
        val fragmentPageAdapter = FragmentPageAdapter(supportFragmentManager)
        fragmentPageAdapter.setFragments(this.fragments)
        binding.viewPager.setAdapter(fragmentPageAdapter)
        binding.viewPager.setCurrentItem(0)
        hideFragment(0)
        binding.back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Ignore rapid repeat taps.
                if(ClickUtils.isFastDoubleClick())return
                // Back is handed to the product manager fragment while it is not hidden; otherwise
                // the screen closes.
                if (!productManagerFragment.isHidden()) {
                    productManagerFragment.onBackAction()
                } else {
                    finish()
                }
            }
        })

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // These message types change the product counts shown on the tabs
        when (message?.what) {
            MessageType.UPDATE_TAB -> {
                updateTabCount()
            }
            MessageType.UPDATE_SELL_OUT_PRODUCT -> {
                updateTabCount()
            }
        }
    }
     /**
      * Runs on the main dispatcher and writes each count only when it is non-null, so a failed
      * fetch leaves the previous text in place. For example, a result of (12, 3) shows "(12)" and
      * "(3)".
      */
     private   fun updateTabCount() {

        lifecycleScope.launch (Dispatchers.Main){
            val result = getCount()
            result.first?.let {
                binding.sellCountTv.text = "(${it})"
            }
            result.second?.let {
                binding.sellOutCountTv.text = "(${it})"
            }

        }
    }

    // Pair of (on-sale count, sold-out count)
    suspend  fun getCount(): Pair<Int?, Int?> {
        // Turns the listener callback into a suspend call that resumes once. If the status is
        // null, or its obj is null or not a Pair, it falls back to (null, null).
        return suspendCancellableCoroutine {
            DataManager.getInstance().getSpProductSellOutCount(object :OnDataListener<Pair<Int, Int>>{
                override fun callBack(status: HttpStatus<Pair<Int, Int>>?) {
                    it.resume(status?.obj as? Pair<Int?, Int?> ?: Pair(null, null))
                }

            })
        }
    }

    /**
     * Reuses one instance and resets it on every call: type 0, empty search text, scene type 22
     * and sold-out screening on.
     */
    protected fun getProductQueryParamsP(): ProductQueryParams? {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams?.type = 0L
        productQueryParams?.seachText = ""
        productQueryParams?.sceneType = 22
        productQueryParams?.screenSelloutProduct = true
        return productQueryParams
    }

    /**
     * Index 0 selects the on-sale label and count; any other index selects the sold-out ones.
     */
    fun updateTabLayout(index: Int) {
        if (index == 0) {
            binding.sellCountTv.setSelected(true)
            binding.sellTv.setSelected(true)
            binding.sellOutCountTv.setSelected(false)
            binding.sellOutTv.setSelected(false)
        } else {
            binding.sellCountTv.setSelected(false)
            binding.sellTv.setSelected(false)
            binding.sellOutCountTv.setSelected(true)
            binding.sellOutTv.setSelected(true)
        }
    }

    /**
     * Each resume refreshes the tab counts and calls onResumeCommon on every fragment in list
     * order.
     */
    override fun onResume() {
        super.onResume()
        updateTabCount()
        for (i in fragments.indices) {
            fragments.get(i).onResumeCommon()
        }
    }

    /**
     * Passes false only to the fragment at selectPosition and true to all the others.
     */
    private fun hideFragment(selectPosition: Int) {
        for ((index, fragment) in fragments.withIndex()) {
            if (selectPosition == index) {
                fragment.onHiddenChanged(false)
            } else {
                fragment.onHiddenChanged(true)
            }
        }
    }
}
