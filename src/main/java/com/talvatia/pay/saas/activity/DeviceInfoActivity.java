/*
 * Hosts one device-configuration fragment, chosen by the "type" extra, in the deviceInfoFragmentRl
 * container under a title bar labelled from the "title" extra. actionStart builds the intent with
 * both extras; initView reads them and shows the receipt printer, network printer or cloud
 * printing fragment, skipping this when the container already holds a fragment after recreation.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.fragment.config.CloudPrintFragment;
import com.talvatia.pay.saas.fragment.config.NetPrintFragment;
import com.talvatia.pay.saas.fragment.config.TicketPrintFragment;

/**
 * 配置设备信息
 */
public class DeviceInfoActivity extends BaseActivity implements SettingConst.SystemConfigType {
    private String nowType;
    private CloudPrintFragment cloudPrintFragment;
    private NetPrintFragment netPrintFragment;
    private TicketPrintFragment ticketPrintFragment;
    private String title = "设备信息";
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a fragment that is already added; otherwise removes it and adds it to the container in
     * two separate commits.
     */
    private void transactionFragment(Fragment mFragment) {
        //调用mFragmentManager.executePendingTransactions()方法：是立即执行
        mFragmentManager.executePendingTransactions();
        // Flushing first makes isAdded reflect commits still queued from earlier calls.
        if (mFragment.isAdded()) {
            mFragmentManager.beginTransaction().show(mFragment).commit();
        } else {
            mFragmentManager.beginTransaction().remove(mFragment).commit();
            mFragmentManager.beginTransaction().add(R.id.deviceInfoFragmentRl, mFragment).show(mFragment).commit();
        }
    }

    private void initView() {
        titleBarLayout.setLeftTitle("返回");
        titleBarLayout.setLeftTextSize(14);
        titleBarLayout.setTitleTextSize(16);
        // Both extras come from actionStart; a missing type throws NullPointerException at the
        // switch below.
        nowType = this.getIntent().getStringExtra("type");
        title = this.getIntent().getStringExtra("title");
        titleBarLayout.setTitle(title);
        mFragmentManager = getSupportFragmentManager();
        // A fragment restored into the container after recreation is kept as is.
        if (mFragmentManager.findFragmentById(R.id.deviceInfoFragmentRl) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Unmatched types add no fragment and leave the container empty.
        switch (nowType) {
            case "005001"://小票打印机
                initTicketPrintFragment();
                transactionFragment(ticketPrintFragment);
                break;
            case "005003_net"://网络打印机（驱动配置）
                initNetPrintFragment();
                // This case returns before the final commit below; the fragment was already
                // committed by transactionFragment.
                netPrintFragment.setType("005003_net");
                transactionFragment(netPrintFragment);
                return;
            case "005cloud"://云打印
                if (cloudPrintFragment == null) {
                    cloudPrintFragment = new CloudPrintFragment();
                }
                transactionFragment(cloudPrintFragment);
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }





    @Override
    protected void initViews() {

    }


    @Override
    protected boolean onBackAction() {
        nowType.hashCode();
        return super.onBackAction();
    }

    /**
     * 启动Activity
     */
    public static void actionStart(Context context, String type, String title) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Creates the fragment lazily, so repeated calls reuse one instance.
     */
    private void initNetPrintFragment() {
        if (netPrintFragment == null) {
            netPrintFragment = new NetPrintFragment();
        }
    }

    private void initTicketPrintFragment() {
        if (ticketPrintFragment == null) {
            ticketPrintFragment = new TicketPrintFragment();
        }
    }

    private void initData() {
    }

    private void setListener() {
    }

}
