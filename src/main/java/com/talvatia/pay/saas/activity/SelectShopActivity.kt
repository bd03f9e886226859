/*
 * Shows the shop-selection screen by placing a SelectShopFragment, created with true, into the
 * window's content area. The activity inflates its own binding and sets a white status bar first.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.databinding.ActivitySelectShopBinding
import com.talvatia.pay.saas.fragment.SelectShopFragment

class SelectShopActivity :BaseActivity(){
    lateinit var binding : ActivitySelectShopBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectShopBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }

    override fun initViews() {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment goes into android.R.id.content rather than a binding view. The tag allows
        // later lookup, and committing with state loss lets the transaction run even after the
        // state is saved.
        transaction.add(android.R.id.content,SelectShopFragment.newInstance(true),"activity_select_shop")
        transaction.commitAllowingStateLoss()
    }
}
