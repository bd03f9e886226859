/*
 * Screen opened through the /order/list route that hosts one TypeOrderFragment in the fl
 * container. onCreate injects the route arguments and sets the layout, and initViews swaps in the
 * fragment.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.order.TypeOrderFragment
import com.talvatia.pay.saas.route.FyRoute

@Route(path = "/order/list")
public class OrderListActivity : BaseActivity() {

    private var fragmentManager: FragmentManager? = null
    var fragment: TypeOrderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        setContentView(R.layout.activity_order_cart)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViews() {
        fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragment = TypeOrderFragment.getInstance(false)
        if (fragment != null) {
            // The class simple name is used as the fragment tag, so findFragmentByTag can find it
            // later.
            fragmentTransaction.replace(R.id.fl, fragment!!, fragment!!.javaClass.simpleName)
        }
        // commitAllowingStateLoss commits even after state is saved, but the change can be lost if
        // the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
