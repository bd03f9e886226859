/*
 * Builds the "more" page: a header with the current user's shop or merchant name, account,
 * business mode and round logo, above a vertical menu list. onViewCreated binds the views and
 * creates the adapter over dataList, then initData fills that list according to the LMAppConfig
 * project flags. A SYNC_SHOP_DATA event rebuilds the list the same way. Each onResume refreshes
 * the header from LoginCtrl's user model and, for a real cashier role, asks SystemNetConfigManager
 * to load its config.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.models.MoreItemModel;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MoreRvAdapter;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SystemNetConfigManager;
import com.talvatia.pay.saas.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多页面
 */
public class MoreFragment extends BaseFragment {

    private ImageView shopImageIv;
    private TextView shopNameTv;
    private TextView shopPeopleTv;
    /**
     * initData clears and refills this one instance in place and then passes it to the adapter
     * again through setData.
     */
    List<MoreItemModel> dataList = new ArrayList();
    private MoreRvAdapter mMoreAdapter;
    private RecyclerView moreRv;
    private TextView shopBusiTv;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_more;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initData, because initData needs mMoreAdapter and returns
        // without filling the list while the adapter is still null.
        initViews();
        initData();
        setListener();
    }

    private void initViews() {
        shopImageIv = (ImageView) findViewById(R.id.shopImageIv);
        shopNameTv = (TextView) findViewById(R.id.shopNameTv);
        shopPeopleTv = (TextView) findViewById(R.id.shopPeopleTv);
        moreRv = (RecyclerView) findViewById(R.id.moreRv);
        shopBusiTv = (TextView) findViewById(R.id.shopBusiTv);
        moreRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If the view is built again on the same fragment instance, the adapter made earlier is
        // reused and attached to the new RecyclerView.
        if (mMoreAdapter == null) {
            mMoreAdapter = new MoreRvAdapter(getActivity(), dataList, R.layout.item_layout_more_item);
        }
        moreRv.setAdapter(mMoreAdapter);
    }

    /**
     * 处理更多列表数据
     */
    private void initData() {
        // Returns when the adapter does not exist yet, since SYNC_SHOP_DATA can call this before
        // initViews has run.
        if (dataList == null || mMoreAdapter == null) {
            return;
        }
        // Clearing first makes each call a full rebuild, so repeated SYNC_SHOP_DATA events do not
        // add duplicate entries.
        dataList.clear();
        LoginCtrl.getInstance().getUserModel();

        // Example: a project that is neither phone POS nor stock gets TYPE_GOODS, TYPE_SHOP,
        // TYPE_ACCOUNT, TYPE_ABOUT_US; a stock project drops TYPE_SHOP; a phone POS project gets
        // only TYPE_ACCOUNT and TYPE_ABOUT_US.
        if (!LMAppConfig.isPhonePosProject()) {//手机POSSAAS不需要以下功能
            dataList.add(new MoreItemModel("商品设置", "TYPE_GOODS", R.mipmap.icon_product_setting));
            if (!LMAppConfig.isStockProject()) {
                dataList.add(new MoreItemModel("门店设置", "TYPE_SHOP", R.mipmap.icon_product_setting));
            }
            if (LMAppConfig.isPhonePosProject()) {
                dataList.add(new MoreItemModel("小票信息设置", "TYPE_TICKET", R.mipmap.icon_product_setting));
                dataList.add(new MoreItemModel("设备管理", "TYPE_DEVICE", R.mipmap.icon_product_setting));
            }
        }

        // These two entries are added in every configuration and always end the list.
        dataList.add(new MoreItemModel("账号信息", "TYPE_ACCOUNT", R.mipmap.icon_acount_info));
        dataList.add(new MoreItemModel("关于我们", "TYPE_ABOUT_US", R.mipmap.icon_about_us));
        mMoreAdapter.setData(dataList);
    }

    private void setListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        // Only SYNC_SHOP_DATA rebuilds the list; every message still reaches the base handler first.
        switch (baseMessage.what) {
            case MessageType.SYNC_SHOP_DATA:
                initData();
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // shopNameTv stays null until initViews has run, so nothing here runs before the view
        // exists; a null user model also skips the logo load and the config load.
        if (shopNameTv != null) {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (userModel == null) {
                return;
            }
            // An empty shop id selects the merchant header; otherwise the shop name and its
            // business-mode text are shown. shopBusiTv is written only in the shop branch, so on a
            // merchant account it keeps whatever text it already had.
            if (TextUtils.isEmpty(userModel.getShopId())) {
                //商户
                shopNameTv.setText(userModel.getMchntName());
                shopPeopleTv.setText("账号：" + userModel.getCashierId());
            } else {
                //门店
                shopNameTv.setText(userModel.getShopName());
                shopBusiTv.setText(ConstHelps.getBusiStr(userModel.getBusiModel()));
                shopPeopleTv.setText("账号：" + userModel.getCashierId());
            }
            // Loads the merchant logo through the application context, cropped to a circle, and
            // shows the app logo while it loads and if loading fails.
            Glide.with(CustomApplicaiton.applicaiton).load(userModel.getMerLogo()).dontAnimate().fitCenter().circleCrop()
                    .placeholder(CustomApplicaiton.appLogo)
                    .error(CustomApplicaiton.appLogo)
                    .into(shopImageIv);

            // This runs on every resume, not just the first one, and passes null to loadConfig.
            if (userModel.isRealCashierRole()) {
                SystemNetConfigManager.getIntance().loadConfig(null);
            }

        }
    }

    @Override
    protected void initView() {

    }
}
