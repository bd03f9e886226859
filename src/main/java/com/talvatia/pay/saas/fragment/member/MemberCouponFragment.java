/*
 * Shows a member's coupons in a refreshable list and lets staff either redeem a coupon on the
 * server or pick one coupon for an order and hand it back to the host. The arguments supply the
 * member, the order number and whether the usable or the unusable list is shown. setPayOrder and
 * setCanHandle must be called before initView, which builds the adapter and wires the listeners
 * from those flags. Coupon ids passed in the host activity's intent preselect matching coupons.
 * couponModelList and selectCouponSet are shared by the paging, redemption and selection
 * callbacks, and page one is always rebuilt from the member's cached usable coupons.
 */
package com.talvatia.pay.saas.fragment.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.NumInputDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberCouponAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberCouponFragment extends BaseFragment {

    private Context mContext;

    private RecyclerView memberCouponRv;
    private NoDataView noDataView;
    private SmartRefreshLayout srf;
    private MemberCouponAdapter memberCouponAdapter;
    private TextView sumbitBtn;

    private CustomerModel vipModel;

    private boolean isPayOrder = false;
    private boolean isCanHandle = false;

    private String orderNo = "";

    /**
     * Holds at most one coupon after a tap in selectCoupon, but handleOrderCoupons can fill it
     * with one coupon per preselected id.
     */
    private Set<CouponModel> selectCouponSet = new HashSet<>();
    private List<CouponModel> couponModelList = new ArrayList<>();

    /**
     * Ids from the host intent's "coupon_list" extra. The first tap in selectCoupon clears them,
     * so they stop driving the selection and the submit shortcut.
     */
    private ArrayList<String> selectIds = null;
    /**
     * Set in initView when the extra held ids and never reset afterwards.
     */
    private boolean hasSelectEdToThere = false;// 是否已选成功


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the arguments lack "orderNo", getString returns null and replaces the empty-string
        // default. isCanUse falls back to false.
        if (getArguments() != null) {
            vipModel = (CustomerModel) getArguments().getSerializable("model");
            isCanUse = getArguments().getBoolean("isCanUse",false);
            orderNo = getArguments().getString("orderNo");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Read only in initView, when the adapter and listeners are set up, so calling this later has
     * no effect on them.
     */
    public void setPayOrder(boolean payOrder) {
        isPayOrder = payOrder;
    }

    /**
     * Like setPayOrder, this only takes effect if it is called before initView runs.
     */
    public void setCanHandle(boolean canHandle) {
        isCanHandle = canHandle;
    }

    public static MemberCouponFragment newInstance(CustomerModel vipModel,String orderNo,boolean isCanUse) {
        MemberCouponFragment fragment = new MemberCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", vipModel);
        args.putString("orderNo", orderNo);
        args.putBoolean("isCanUse", isCanUse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_member_coupon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Receives the fragment's own selectCouponSet field rather than a copy, so later taps change
     * the set the listener holds.
     */
    public interface SelectCouponListener {
        void sumbitSelectCoupons(Set<CouponModel> couponModels);
    }

    SelectCouponListener couponListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for the layout manager and the dialogs. The amount dialog casts it to Activity, so
        // the host must be an Activity.
        mContext = context;

    }

    @Override
    protected void initView() {
        selectIds = getMainActivity().getIntent().getStringArrayListExtra("coupon_list");
        if (selectIds != null && !selectIds.isEmpty()) {
            hasSelectEdToThere = true;
        }
        memberCouponRv = findViewById(R.id.memberCouponRv);
        noDataView = findViewById(R.id.noDataView);
        srf = findViewById(R.id.srf);

        noDataView.setNoDataInfo(getString(R.string.hangbill_no_data), R.mipmap.iv_member_coupon_empty);

        sumbitBtn = findViewById(R.id.sumbitBtn);
        memberCouponRv.setLayoutManager(new LinearLayoutManager(mContext));

        memberCouponAdapter = new MemberCouponAdapter(new ArrayList<>(), R.layout.item_layout_member_coupon);
        memberCouponAdapter.setCanHandle(isCanHandle);
        memberCouponAdapter.setPayOrder(isPayOrder);
        memberCouponRv.setAdapter(memberCouponAdapter);

        couponModelList.clear();
        // These cached usable coupons are also what page one shows again after every
        // pull-to-refresh.
        couponModelList.addAll(vipModel.getCanUseCouponList());

        handleOrderCoupons(couponModelList);

        setListener();
    }

    /**
     * For each preselected id, adds the first coupon whose id matches it and skips ids with no
     * match. For example, ids [A, B] against a list holding only B select just B. It only matches
     * in the usable view.
     */
    private void handleOrderCoupons(List<CouponModel> couponModels){
        if (vipModel != null){
            if (selectIds != null && !selectIds.isEmpty() && isCanUse && couponModels != null){
                selectCouponSet.clear();
                for (String id:selectIds){
                    for (CouponModel m:couponModels
                    ) {
                        if (m!=null &&  id.equals(m.getCouponId())){
                            selectCouponSet.add(m);
                            break;
                        }
                    }
                }
            }



            // The list shown is couponModelList or the member's unusable list, not the parameter.
            // The parameter is only used for matching.
            setData(isCanUse?couponModelList:vipModel.getCannotUseCouponList(),isCanUse);
        }
    }

    private void setListener() {
        // Only the usable view pages. The unusable view shows just the member's cached list.
        if (isCanUse) {
            srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getMoreCoupons(true);

                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getMoreCoupons(false);
                }
            });
        }else {
            srf.setOnRefreshLoadMoreListener(null);
        }

        if (isPayOrder) {
            sumbitBtn.setVisibility(View.VISIBLE);
            sumbitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (couponListener != null) {

                        // When preselected ids came in, none matched a loaded coupon and the user
                        // hasn't tapped one since, submitting closes the activity instead of
                        // sending an empty set.
                        if (hasSelectEdToThere && selectIds!=null && !selectIds.isEmpty() && selectCouponSet.isEmpty()){
                            getActivity().finish();
                        }else{
                            couponListener.sumbitSelectCoupons(selectCouponSet);

                        }
                    }
                }
            });
        }

        if (isCanHandle|| isPayOrder) {
            memberCouponAdapter.setListener(new MemberCouponAdapter.HandleCouponListener() {
                @Override
                public void handle(int position) {
                    // Only the upper bound is checked against the current list.
                    if (position >= couponModelList.size()) {
                        return;
                    }
                    CouponModel couponModel = couponModelList.get(position);

                    if (couponModel.isSingleProductCoupon()) {
                        String couponName = couponModel.getCouponName();
                        CommomDialog dialog = new CommomDialog(mContext, "是否核销 {" + couponName + "}?")
                                .setNegativeButton("取消")
                                .setPositiveButton("确认");
                        dialog.setTitle("核销单品券");
                        dialog.setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Single-product coupons are redeemed with an amount of 0
                                    // after confirmation.
                                    handUseCoupon(position, 0, couponModel);
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();


                    } else {//其他直接输入金额核销
                        // For favbType "00" the dialog opens prefilled. Both the prefill and the
                        // limit passed next are couponFee divided by 100 with long division, so a
                        // fee of 1050 gives 10.
                        long default_amt = 0;
                        if ("00".equals(couponModel.getFavbType())) {
                            default_amt = couponModel.getCouponFee() / 100;
                        }
                        //输入数字金额对话框
                        DialogUtils.showInputNumDialog((Activity) mContext, default_amt, couponModel.getCouponFee() / 100, null, "请输入核销金额", true, new NumInputDialog.InputNumListener() {
                            @Override
                            public void inputCallBack(String data) {
                                if (TextUtils.isEmpty(data)) {
                                    AppInfoUtils.toast("请输入核销金额");
                                    return;
                                }
                                // The literal inputs "0" and "0." are rejected here, and any other
                                // input that parses to zero is rejected after AmtHelps.strToAmt.
                                if ("0".equals(data) || "0.".equals(data)) {// 核销金额不能为0
                                    AppInfoUtils.toast("核销金额不能为0");
                                    return;
                                }
                                // Catches other spellings of zero that the literal checks above
                                // miss.
                                long amt = AmtHelps.strToAmt(data).longValue();
                                if (amt == 0) {
                                    AppInfoUtils.toast("核销金额不能为0");
                                    return;
                                }
                                handUseCoupon(position, amt, couponModel);
                            }
                        });
                    }
                }

                @Override
                public void selectCoupon(int position) {

                    if (position >= couponModelList.size()){
                        return;
                    }

                    CouponModel couponModel = couponModelList.get(position);

                    // Any tap discards the preselected ids. Later calls to handleOrderCoupons then
                    // keep the user's choice, and submit no longer takes the finish shortcut.
                    if (selectIds != null) {
                        selectIds.clear();
                    }
                    // Keeps single selection: tapping the selected coupon deselects it, and
                    // tapping another one replaces it.
                    if (selectCouponSet.contains(couponModel)) {
                        selectCouponSet.clear();
                    } else {
                        selectCouponSet.clear();
                        selectCouponSet.add(couponModel);
                    }
                    memberCouponAdapter.setSelectCouponSet(selectCouponSet);
                }
            });

        }


    }


    private void handUseCoupon(int postion, long amt, CouponModel couponModel) {
        // The progress dialog is dismissed at the end of the callback whether the call succeeded
        // or not.
        ActivityManager.getInstance().showDialog();

        HandleCouponParams params = new HandleCouponParams();
        params.couponAmt = amt;
        params.couponId = couponModel.getCouponId();
        params.userName = vipModel.getShowName();
        params.offlineCardNo = vipModel.getOfflineCardNo();
        params.openId = vipModel.getOpenId();
        params.phone = vipModel.getPhone();
        // Each redemption uses exactly one coupon.
        params.couponNum = 1;
        params.couponName = couponModel.getCouponName();


        DataManager.getInstance().handUsdConpon(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                AppInfoUtils.toast(data.msg);
                if (data.success) {
                    // On success the coupon is read again by position, with a range check, because
                    // the list may have changed during the request.
                    if (couponModelList != null && couponModelList.size() > postion) {
                        CouponModel couponModel = couponModelList.get(postion);
                        // The fee is overwritten with the redeemed amount (0 for single-product
                        // coupons) before the receipt prints.
                        couponModel.setCouponFee(amt);
                        PrintManager.getInstance().printHandelCoupon(vipModel, couponModel);

                        // Removed from both the visible list and the member's cached list, so a
                        // later refresh does not bring it back. The member's coupon count drops by
                        // one.
                        couponModelList.remove(postion);
                        vipModel.getCanUseCouponList().remove(couponModel);
                        vipModel.setCouponSum(vipModel.getCouponSum()-1);
                    }
                    memberCouponAdapter.notifyDataSetChanged();
                }

                ActivityManager.getInstance().dismissDialog();

            }
        });
    }

    // 上拉加载更多
    PageParams pageParams;

    // 标记，防止上拉加载
    boolean isRequesting = false;

    private boolean isCanUse;

    /**
     * 分页获取优惠券
     */
    private void getMoreCoupons(boolean islazy) {

        // Drops refresh or load-more gestures while a request is pending. Each exit path below
        // resets the flag.
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // Created on first use with 50 coupons per page.
        if (pageParams == null) {
            pageParams = new PageParams();
            pageParams.pageSize = 50;
            pageParams.pageIndex = 1;
        }

        // The first load-more moves the index from 1 to 2 and queries page 2. A refresh resets it
        // to 1.
        if (islazy) {
            pageParams.pageIndex++;
        } else {
            pageParams.pageIndex = 1;
        }

        // 获取优惠券
        if (pageParams.pageIndex == 1) {
            //获取缓存中的优惠券数据
            couponModelList.clear();
            couponModelList.addAll(vipModel.getCanUseCouponList());

            if (isPayOrder){
                handleOrderCoupons(couponModelList);
            }

            memberCouponAdapter.notifyDataSetChanged();
            isRequesting = false;
            srf.finishLoadMore(1000);
            srf.finishRefresh(1000);
            return;
        }


        // 从服务器获取优惠券
        if (!isPayOrder) {
            //不是点餐
            DataManager.getInstance().queryCustomerInfosNoOrder(pageParams,
                    !TextUtils.isEmpty(vipModel.getPhone()) ? vipModel.getPhone() : vipModel.getOfflineCardNo(),
                    new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus data) {
                            if (data.success) {
                                List<CustomerModel> list = (List<CustomerModel>) data.obj;

                                if (list != null && !list.isEmpty()) {
                                    CustomerModel model = list.get(0);
                                    if (model != null) {

                                        List<CouponModel> models = model.getCanUseCouponList();
                                        if (models != null) {
                                            if (islazy) {
                                                couponModelList.addAll(models);
                                            } else {
                                                couponModelList.clear();
                                                couponModelList.addAll(models);
                                            }
                                            // An empty page after a load-more means there is
                                            // nothing further to fetch.
                                            if (islazy && models.isEmpty()) {
                                                AppInfoUtils.toast("已获取所有优惠券啦");
                                            }
                                            memberCouponAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // When no customer comes back, the page index stays advanced,
                                    // so the next load-more requests the following page.
                                    AppInfoUtils.toast("暂无数据！");
                                    srf.finishLoadMore();
                                    srf.finishRefresh();
                                    isRequesting = false;
                                    return;
                                }


                            }
                            // On failure the index steps back, so the next load-more asks for the
                            // same page again. For example, a failed page 3 leaves 2, and the next
                            // attempt requests 3.
                            if (!data.success) {
                                pageParams.pageIndex--;
                            }
                            isRequesting = false;
                            srf.finishLoadMore();
                            srf.finishRefresh();
                        }
                    });

        } else {

            // For an order, coupons are queried by order number and the member's openId, and the
            // result is already a list of CouponModel.
            DataManager.getInstance().getMoreCoupons(pageParams, orderNo, vipModel.getOpenId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus data) {
                    if (data.success) {
                        List<CouponModel> models = (List<CouponModel>) data.obj;
                        if (models != null) {
                            if (islazy) {
                                couponModelList.addAll(models);
                            } else {
                                couponModelList.clear();
                                couponModelList.addAll(models);
                            }

                            // Matching runs against the whole loaded list, and
                            // selectCouponSet is rebuilt from it.
                            handleOrderCoupons(couponModelList);

                            if (islazy && models.isEmpty()) {
                                AppInfoUtils.toast("已获取所有优惠券啦");
                            }
                            memberCouponAdapter.notifyDataSetChanged();
                        }
                    }
                    if (!data.success) {
                        pageParams.pageIndex--;
                    }
                    isRequesting = false;
                    srf.finishLoadMore();
                    srf.finishRefresh();
                }
            });

        }

    }


    public void setData(List<CouponModel> models,boolean isCanUse) {
        // With a null or empty list, the empty view shows and the adapter's data, selection and
        // usable flag are left as they were.
        if (models != null && !models.isEmpty()) {
            noDataView.setVisibility(View.GONE);
            memberCouponRv.setVisibility(View.VISIBLE);
            memberCouponAdapter.setData(models);
            memberCouponAdapter.setSelectCouponSet(selectCouponSet);
            memberCouponAdapter.setCanUse(isCanUse);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            memberCouponRv.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the live field itself, so changes made by later taps are visible through it.
     */
    public Set<CouponModel> getSelectCouponSet() {
        return selectCouponSet;
    }

    public void setCouponListener(SelectCouponListener couponListener) {
        this.couponListener = couponListener;
    }

}
