/*
 * Shows two CreditOrderFragment lists in a ViewPager, built with true for page 0 and false for
 * page 1, and titled by the hangbill_gua and hangbill_writeoff strings. Tab clicks and page swipes
 * are kept in step. Each page change hides the keyboard, marks only the selected fragment as shown
 * and stores it in currentFragment, which the query button uses. Both fragments share one search
 * box. On an APOS A8 device a second input copies its text into that search box.
 */
package com.talvatia.pay.saas.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.order.CreditOrderFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.route.FyRoute;

import java.util.ArrayList;
import java.util.List;

//挂单
@Route(path = "/credit/order", extras = 1)
public class CreditOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page order matters: each index matches the ViewPager position and the tab position that
     * hideFragment receives.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private SegmentTabLayout tabLayout;
    EditText searchEt;
    ImageView scanIv;
    EditText redIntEt;
    View queryRl;
    private CreditOrderFragment creditOrderFragment;//挂单
    private CreditOrderFragment cancelBillFragment;//销单
    /**
     * Fragment on the selected page, used by the query button and by onResume.
     */
    private CreditOrderFragment currentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Route extras are injected before the content view is set.
        FyRoute.INSTANCE.inject(this);
        setContentView(R.layout.activity_credit_order);
    }

    @Override
    protected void initViews() {
        redIntEt = (EditText) findViewById(R.id.redIntEt);
        searchEt = (EditText) findViewById(R.id.search_et);
        scanIv = (ImageView) findViewById(R.id.scanIv);
        tabLayout = findViewById(R.id.tabLayout);
        // Page 0 is set as current from the start, so the query button works before any
        // page-change event fires.
        currentFragment=creditOrderFragment = CreditOrderFragment.newInstance(true);
        cancelBillFragment = CreditOrderFragment.newInstance(false);
        // Both pages read the same search box, so its text applies to whichever list is queried.
        creditOrderFragment.setSearchEt(searchEt);
        cancelBillFragment.setSearchEt(searchEt);
        fragments.add(creditOrderFragment);
        fragments.add(cancelBillFragment);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager());
        fragmentPageAdapter.setFragments(fragments);
        viewPager.setAdapter(fragmentPageAdapter);

        tabLayout = findViewById(R.id.tabLayout);
        String[] title = {
                getString(R.string.hangbill_gua),
                getString(R.string.hangbill_writeoff)
        }; //选项卡文字
        tabLayout.setTabData(title);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection only moves the pager. The pager listener then updates the tab and
                // fragment visibility.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Example: swiping to page 1 makes cancelBillFragment current and shown, and marks
                // page 0 hidden.
                hideFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.queryRl).setOnClickListener(this);
        // Only on the APOS A8 model is the extra input wired up. Any non-empty text it receives is
        // copied into the search box.
        if(Build.MODEL.equalsIgnoreCase("APOS A8")){
            redIntEt.addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String newText) {
                    if (!TextUtils.isEmpty(newText)) {
                        searchEt.setText(newText);
                    }
                }
            });
            //在按下按键才清理输入框
            redIntEt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The field is cleared on the key-down of the focus key. Returning false lets
                    // the key event continue through normal handling.
                    if(keyCode == KeyEvent.KEYCODE_FOCUS&&event.getAction()==KeyEvent.ACTION_DOWN){
                        redIntEt.setText("");
                    }
                    return false;
                }
            });
        }
    }

    private void hideFragment(int showPosition) {
        // The keyboard is hidden on every page change, before visibility is updated.
        KeyboardUtils.hideInput(searchEt,this);
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (i == showPosition) {
                currentFragment= (CreditOrderFragment) fragment;
                currentFragment.onHiddenChanged(false);
            } else {
                fragment.onHiddenChanged(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every fragment gets the resume call, not just the visible one.
        // The shown page is marked shown again (onPause marks every page hidden); that call runs
        // its onResumeCommon too.
        for (BaseFragment fragment : fragments) {
            if (fragment == currentFragment) {
                fragment.onHiddenChanged(false);
            } else {
                fragment.onResumeCommon();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseFragment fragment : fragments) {
            fragment.onHiddenChanged(true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // backBtn closes the screen; queryRl runs a query on the current page.
        if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.queryRl) {
            // The query acts only on the selected page's fragment.
            if(currentFragment!=null){
                currentFragment.queryOrderList();
            }
        }
    }
}
