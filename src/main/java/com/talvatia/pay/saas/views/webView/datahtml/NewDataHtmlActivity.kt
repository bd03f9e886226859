/*
 * Hosts DataHtmlFragment in the container view on a screen with a white status bar. onCreate
 * inflates the binding and sets the content, and initViews adds the fragment.
 */
package com.talvatia.pay.saas.views.webView.datahtml

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityDataHtmlTestBinding
import com.talvatia.pay.saas.fragment.DataHtmlFragment

class NewDataHtmlActivity:BaseActivity() {
    lateinit var binding: ActivityDataHtmlTestBinding
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataHtmlTestBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, ContextCompat.getColor(this, R.color.white), false)
        setContentView(binding.root)
    }

    override fun initViews() {
        fragmentManager = supportFragmentManager
        // A fragment already in the container, such as one restored after recreation, is kept so
        // that no duplicate is added.
        if (fragmentManager!!.findFragmentById(R.id.container) != null) return
        val ft = fragmentManager!!.beginTransaction()
        val mFragment = DataHtmlFragment.getInstance(false)
        ft.add(R.id.container, mFragment, mFragment.javaClass.simpleName)
        // Commits even after state has been saved, accepting that this add may be lost on restore.
        ft.commitAllowingStateLoss()
    }


}
