/*
 * Shows one member's details and keeps them current. On a VIP_UPDATE event or a result from
 * MemberMoreCouponActivity it runs a member lookup by the member's query text. The first member
 * found replaces the shown model.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoActivity extends BaseActivity {
    private TitleBarView titleBaseView;
    private MemberInfoUView memberInfoView;
    private CustomerModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The member is read before super.onCreate, so it is already set when initViews passes it
        // to the view.
        model = (CustomerModel) getModel();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
    }

    @Override
    protected void initViews() {
        titleBaseView = findViewById(R.id.titleBaseView);
        memberInfoView = findViewById(R.id.memberInfoView);
        memberInfoView.setModel(model);
        titleBaseView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberInfoActivity.this.finish();
            }
        });

    }

    private void queryMemberInfos(String queryTxt) {
        // An empty query sends no request and leaves the shown member as is.
        if (TextUtils.isEmpty(queryTxt)) {
            return;
        }
        // -1L means the lookup is not tied to any order.
        DataManager.getInstance().queryCustomerInfos(-1L, queryTxt, new OnDataListener<List<CustomerModel>>() {
            @Override
            public void callBack(HttpStatus<List<CustomerModel>> status) {
                if (status.success) {
                    List<CustomerModel> customers = status.obj;
                    // Takes the first match when there are several. An empty list keeps the
                    // current member.
                    if (customers.size() > 0) {
                        model = customers.get(0);
                        memberInfoView.setModel(model);
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        if (message.what == MessageType.VIP_UPDATE) {
            VipUpdateMessage vipMessage = (VipUpdateMessage) message;
            // With no query text in the event, the shown member's own query text is used. It is
            // written back into the event object itself.
            if (TextUtils.isEmpty(vipMessage.queryVipTxt) && model!=null) {
                vipMessage.queryVipTxt = model.getQueryTxt();
            }
            queryMemberInfos(vipMessage.queryVipTxt);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MemberMoreCouponActivity returns the member under "model" from onBackAction.
        if (requestCode == MemberMoreCouponActivity.MEMBER_UPDATE) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK updates the screen. The returned member replaces the current one
                // and is then fetched fresh by its query text.
                model = (CustomerModel) data.getSerializableExtra("model");
                queryMemberInfos(model.getQueryTxt());
            }
        }
    }
}
