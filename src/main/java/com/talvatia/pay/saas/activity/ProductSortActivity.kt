/*
 * Hosts a ProductSortFragment in the contentFl container together with a sort-by-sales toggle.
 * Each tap flips the toggle's selected state and passes the new state to the fragment's
 * updateSort.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.widget.TextView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.product.ProductSortFragment
import com.talvatia.pay.saas.utils.ClickUtils

class ProductSortActivity :BaseActivity(){
    private var fragment: ProductSortFragment? = null
    private var sortBySellTv: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_sort)
    }

    override fun initViews() {
        sortBySellTv = findViewById(R.id.sortBySellTv)
        if(sortBySellTv != null){
            // The toggle's selected state doubles as the sort flag sent to the fragment.
            sortBySellTv!!.setOnClickListener {
                if(ClickUtils.isFastDoubleClick())return@setOnClickListener
                if(sortBySellTv != null){
                    sortBySellTv!!.isSelected = sortBySellTv == null || !sortBySellTv!!.isSelected
                }
                fragment?.updateSort(sortBySellTv?.isSelected ?: false)
            }
        }
        var transaction = supportFragmentManager.beginTransaction()
        // Looking up by tag first reuses a fragment the FragmentManager restored, so a second copy
        // is not added.
        fragment = supportFragmentManager.findFragmentByTag(ProductSortFragment::class.java.simpleName) as? ProductSortFragment
        if (fragment == null) {
            fragment = ProductSortFragment.newInstance()
            transaction.add(R.id.contentFl, fragment!!, fragment!!.javaClass.simpleName)
        }
        // The transaction is committed even when nothing was added, and state loss is allowed if
        // the activity state is already saved.
        transaction.commitAllowingStateLoss()

    }


}
