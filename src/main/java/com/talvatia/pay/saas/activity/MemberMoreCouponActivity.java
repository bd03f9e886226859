/*
 * Lists a member's coupons, with an available tab and an unavailable tab, in three modes chosen by
 * how the screen is opened. With toThere(activity, model), both tabs show and nothing is handed
 * back. With forCard true, only the available page exists, the tab bar is hidden and the member
 * goes back as a result on back. With toThereForPayOrder, the selected coupons go to the caller
 * through the static liveData and not through the activity result. Tab taps and page swipes are
 * kept in step, and hideFragment tells each page whether it is the one shown.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.member.MemberCouponFragment;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.model.vip.CustomerModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberMoreCouponActivity extends BaseActivity {

    private static final String INTENT_HANDLE_COUPON = "handle_coupon";
    private static final String INTENT_PAY_ORDER = "pay_order";
    /**
     * Intent key for the ids of coupons already selected. toThereForPayOrder sets it, and it is
     * public so other code can read the same key.
     */
    public static final String INTENT_COUPON_LIST = "coupon_list";
    private static final String INTENT_COUPON_ORDER = "coupon_order";
    /**
     * Request code for the pay-order launch in toThereForPayOrder.
     */
    public static final int MEMBER_ORDER = 88;
    /**
     * Request code for toThere. MemberInfoActivity checks it in onActivityResult.
     */
    public static final int MEMBER_UPDATE = 77;
    /**
     * True when opened with forCard. Only the available page is built and back returns the member.
     */
    private boolean isCanHanleCoupon = false;
    /**
     * True only for a toThereForPayOrder launch, which turns on coupon submission through
     * liveData.
     */
    private boolean isPayOrder = false;
    private CustomerModel model;
    ArrayList<CustomTabEntity> tabEntitys;
    MemberCouponFragment canUseFragment;
    MemberCouponFragment notCanUseFragment;
    List<BaseFragment> fragments = new ArrayList<>();
    private String orderNo = "";
    private Set<CouponModel> selectSet = new HashSet<>();
    /**
     * Shared by all instances and created only in toThereForPayOrder. It is null in pay-order mode
     * when the screen is restored after the process was recreated.
     */
    private static MutableLiveData<Set<CouponModel>> liveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_more_coupon);
        isCanHanleCoupon = getIntent().getBooleanExtra(INTENT_HANDLE_COUPON, false);
        isPayOrder = getIntent().getBooleanExtra(INTENT_PAY_ORDER, false);
        orderNo = getIntent().getStringExtra(INTENT_COUPON_ORDER);
        initView();
        initData();
        setListener();
    }

    @Override
    protected boolean onBackAction() {
        // Only in forCard mode does back put the member under "model" with RESULT_OK before
        // closing. In every mode super.onBackAction still runs afterwards.
        if (isCanHanleCoupon) {
            Intent intent = new Intent();
            intent.putExtra("model", model);
            setResult(RESULT_OK, intent);
            finish();
            fragments.clear();
            canUseFragment = null;
            notCanUseFragment = null;
        }
        return super.onBackAction();
    }

    private void setListener() {
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect " + position);
                // A tab tap moves the pager. The page listener below moves the tab on a swipe, so
                // the two stay in step.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                typeTabLayout.setCurrentTab(i);
                hideFragment(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initData() {
        model = (CustomerModel) getIntent().getSerializableExtra("model");
        fragments.clear();
        // The available page is always built and always first, and only it gets the handle and
        // pay-order flags.
        canUseFragment = MemberCouponFragment.newInstance(model, orderNo, true);
        canUseFragment.setCanHandle(isCanHanleCoupon);
        canUseFragment.setPayOrder(isPayOrder);
        fragments.add(canUseFragment);
        // In forCard mode the unavailable page is not built, and the tab bar is hidden because it
        // would still list two tabs.
        if (isCanHanleCoupon) {
            typeTabLayout.setVisibility(View.GONE);
        } else {
            notCanUseFragment = MemberCouponFragment.newInstance(model, orderNo, false);
            fragments.add(notCanUseFragment);
        }
        tabEntitys = new ArrayList<>();
        // Both tab entries are always added, in the same order as the pages: available, then
        // unavailable.
        tabEntitys.add(new TabEntity("可用优惠券", DataConstants.OrderReceiveType.NEW_ORDER));
        tabEntitys.add(new TabEntity("不可用优惠券", DataConstants.OrderReceiveType.WAIT_PAY));
        typeTabLayout.setTabData(tabEntitys);
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setListener attaches the page listener after this method, so the first page's shown
        // state is set directly here.
        hideFragment(0);
        if (isPayOrder) {
            canUseFragment.setCouponListener(new MemberCouponFragment.SelectCouponListener() {
                @Override
                public void sumbitSelectCoupons(Set<CouponModel> sets) {
                    // A submit posts the chosen set to the caller's observer and closes the
                    // screen. liveData can be null when the screen comes back after the process
                    // was recreated; then nothing is posted.
                    if (liveData != null) {
                        liveData.postValue(sets);
                    }
                    finish();
                }
            });
            if (titleBarLayout != null) {
                // In pay-order mode the title-bar back button also hands back the current
                // selection, so leaving this way keeps what was picked.
                titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveData != null) {
                            liveData.postValue(canUseFragment.getSelectCouponSet());
                        }
                        finish();
                    }
                });
            }

        }
    }

    private void initView() {
        titleBarLayout.setLeftTitle("");
        titleBarLayout.setTitle("优惠券");
        typeTabLayout = findViewById(R.id.typeTabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    private ViewPager viewPager;
    private CommonTabLayout typeTabLayout;

    private void hideFragment(int index) {
        // Sends onHiddenChanged(false) to the page at index and true to each other page. For
        // example, with two pages and index 1, page 0 is told it is hidden and page 1 that it is
        // shown.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    public static void toThere(Activity activity, CustomerModel model) {
        toThere(activity, model, false);
    }

    public static void toThere(Activity activity, CustomerModel model, boolean forCard) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, MemberMoreCouponActivity.class);
        intent.putExtra("model", model);
        intent.putExtra(INTENT_HANDLE_COUPON, forCard);
        ActivityCompat.startActivityForResult(activity, intent, MEMBER_UPDATE, activityOptionsCompat.toBundle());
    }

    /**
     * Opens the screen in pay-order mode. The result reaches the observer through liveData instead
     * of onActivityResult, even though the launch uses request code 88.
     */
    public static void toThereForPayOrder(AppCompatActivity activity, CustomerModel model, String orderNo,
                                          Set<CouponModel> sets, Observer<Set<CouponModel>> observable) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        // Created fresh for each call, so no earlier value or observer carries over. The observer is
        // tied to that activity's lifecycle.
        if (liveData != null) {
            liveData.removeObservers(activity);
        }
        liveData = new MutableLiveData<>();
        liveData.observe(activity, observable);
        ArrayList<String> linkedList = null;
        // Only coupon ids are passed on, and null entries are skipped. A null set adds no list
        // extra, while an empty set adds an empty list.
        if (sets != null) {
            linkedList = new ArrayList<>();
            for (CouponModel couponModel : sets) {
                if (couponModel == null)
                    continue;
                linkedList.add(couponModel.getCouponId());
            }
        }
        Intent intent = new Intent(activity, MemberMoreCouponActivity.class);
        intent.putExtra("model", model);
        intent.putExtra(INTENT_PAY_ORDER, true);
        intent.putExtra(INTENT_COUPON_ORDER, orderNo);
        if (linkedList != null)
            intent.putStringArrayListExtra(INTENT_COUPON_LIST, linkedList);
        // Pay-order mode always builds both pages and keeps the tab bar.
        intent.putExtra(INTENT_HANDLE_COUPON, false);
        ActivityCompat.startActivityForResult(activity, intent, MEMBER_ORDER, activityOptionsCompat.toBundle());
    }

    @Override
    protected void initViews() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the field is static, the null goes to whatever observer the latest pay-order
        // launch registered. This includes launches made in other modes and any observer that is
        // still active.
        if (liveData!=null){
            liveData.setValue(null);
        }
    }
}
