/*
 * Shows two order lists as pages of a ViewPager, with a two-tab CommonTabLayout above it. initView
 * builds the tab titles and the child fragments in the same order. It then wires a tab listener
 * and a page listener, each of which moves the other widget, so tapping a tab or swiping a page
 * keeps both in step. Whenever position 0 is chosen, the charge fragment is told it is hidden, and
 * resume events are forwarded to both children.
 */
package com.talvatia.pay.saas.fragment.oil;

import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.member.VipShopChargeFragment;
import com.talvatia.pay.saas.model.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class OilOrderFragment extends BaseFragment {
    private OilOrderListFragment oilOrderListFragment;
    private VipShopChargeFragment vipShopChargeFragment;
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;
    /**
     * Page list handed to the adapter; index 0 is the order list and index 1 the charge fragment,
     * matching the tab titles at the same positions.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    public static OilOrderFragment newInstance() {
        OilOrderFragment fragment = new OilOrderFragment();
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_oil_order;
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        // Both children are created in initView, so they are still null if a resume arrives before
        // the view is built, and forwarding is skipped then.
        if (oilOrderListFragment != null) {
            oilOrderListFragment.onResumeCommon();
        }
        if (vipShopChargeFragment != null) {
            vipShopChargeFragment.onResumeCommon();
        }
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        String[] titles = new String[]{"油站订单", "充值订单"};
        final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabItems.add(new TabEntity(titles[i]));
        }
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Choosing tab 0 marks the charge page hidden before the pager moves; choosing tab
                // 1 makes no matching call.
                if (vipShopChargeFragment != null && i == 0) {
                    vipShopChargeFragment.onHiddenChanged(true);
                }
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        fragments.add(oilOrderListFragment = OilOrderListFragment.Companion.newStance());

        fragments.add(vipShopChargeFragment = VipShopChargeFragment.Companion.newStance());

        // With only two pages, a limit of 2 keeps both child fragments alive while the pager is
        // shown, so switching tabs keeps their loaded state.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors the tab listener for swipes: page 0 again marks the charge fragment
                // hidden, and the tab highlight follows the pager.
                if (vipShopChargeFragment != null && i == 0) {
                    vipShopChargeFragment.onHiddenChanged(true);
                }
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.i("  订单列表 1111  onHiddenChanged   hidden ： " + hidden);
    }
}
