/*
 * Hosts the desk list fragment and shows a blinking badge with a count reported by
 * NetPrintStatusManager. onCreate starts a timed check through doNetPrintTimerTask, whose listener
 * passes each count to updateNetPrintNotUseCount. Tapping the info button stops the timer and runs
 * DialogUtils.checkNetPrint. On success it shows a NetPrintStatusDialog, and dismissing that
 * dialog starts the timed check again. onResume and onPause toggle the DeskStateManager stop flag,
 * and onDestroy removes the timer and its listener.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NetPrintStatusDialog;
import com.talvatia.pay.saas.fragment.heavyMeal.HeavyDeskListFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnNetPrintStatusTimerListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;

@Route(path = "/desk/list", extras = 1)
public class DeskListActivity extends BaseActivity{

    private FragmentManager fragmentManager;
    private HeavyDeskListFragment fragment;
    private TextView netPrintNotUseCountTv;
    private ImageButton netPrintInfoBtn;
    private View netPrintInfoLayout;
    NetPrintStatusDialog netPrintStatusDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);

        setContentView(R.layout.activity_desk_list);
        // Uses netPrintNotUseCountTv, so it relies on initViews having bound that view before this
        // call.
        doNetPrintTimerTask();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume and set on every pause, so the flag is false only while this
        // screen is in the foreground.
        DeskStateManager.getInstance().setStop(false);
        LMAppConfig.appSn = AppInfoUtils.getAppSN();
        // The fragment is null until initViews runs; after that, each resume signals it as shown
        // again.
        if(fragment != null){
            fragment.onHiddenChanged(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DeskStateManager.getInstance().setStop(true);
        ActivityManager.getInstance().dismissDialog();
    }

    @Override
    public void onDestroy() {
        // The timer and listener are dropped before super.onDestroy so later check results cannot
        // reach this activity's views.
        NetPrintStatusManager.getInstance().removeTimer();
        NetPrintStatusManager.getInstance().setOnNetPrintStatusTimerListener(null);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = new HeavyDeskListFragment();
        // Tagged with the fragment's simple class name, and replaces whatever is in contentFl.
        fragmentTransaction.replace(R.id.contentFl, fragment,fragment.getClass().getSimpleName());
        // Allows the commit even after the activity's state has been saved.
        fragmentTransaction.commitAllowingStateLoss(); // 执行添加操作
        netPrintNotUseCountTv = findViewById(R.id.netPrintNotUseCountTv);
        netPrintInfoLayout = findViewById(R.id.netPrintInfoLayout);
        netPrintInfoBtn = findViewById(R.id.netPrintInfoBtn);
        // Leaving through the title bar empties the shopping cart before finishing.
        titleBarLayout.setLeftClickListener(view -> {
            ShopCartManager.getInstance().clearProducts();
            finish();
        });

        netPrintInfoBtn.setOnClickListener(view -> {
            // The timer stays stopped during the check and restarts only when the status dialog is
            // dismissed.
            NetPrintStatusManager.getInstance().removeTimer();
            DialogUtils.checkNetPrint(this,new Callback(){

                @Override
                public void onCallback(boolean isSuccess, String msg, Object data) {
                    Log.i(TAG, isSuccess+"");
                    Log.i(TAG, msg+"");
                    Log.i(TAG, data+"");
                    if(isSuccess){
                        // The check may finish after the activity is gone, so no dialog is built
                        // then.
                        if(!isActivityExist()){
                            return;
                        }
                        netPrintStatusDialog  = new NetPrintStatusDialog(getActivity(),R.style.Dialog);

                        netPrintStatusDialog.show();
                        netPrintStatusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                doNetPrintTimerTask();
                            }
                        });
                    }

                }
            });
        });
    }


    final void doNetPrintTimerTask() {
        // The badge stays hidden until the first check reports a count.
        netPrintNotUseCountTv.setVisibility(View.INVISIBLE);
        NetPrintStatusManager.getInstance().startCheckWithTimerTask(60000,1);
        NetPrintStatusManager.getInstance().setOnNetPrintStatusTimerListener(new OnNetPrintStatusTimerListener() {
            @Override
            public void onNetPrintCheckEnd(int netPrintNotUseCount) {
                Log.i(TAG, "netPrintNotUseCount="+netPrintNotUseCount);
                updateNetPrintNotUseCount(netPrintNotUseCount);
            }
        });
    }

    private void updateNetPrintNotUseCount(int netPrintNotUseCount) {
        // Returns early if the views are not bound yet.
        if(netPrintInfoBtn == null || netPrintNotUseCountTv == null) return;
        // Any running blink is cleared first so a new one does not start on top of it.
        netPrintInfoBtn.clearAnimation();
        netPrintNotUseCountTv.clearAnimation();
        if (netPrintNotUseCount>0){
            // Caps the badge text, so 150 shows as "99" and 7 shows as "7".
            String  netPrintNotUseCounStr = netPrintNotUseCount>99?"99":netPrintNotUseCount+"";
            netPrintNotUseCountTv.setText(netPrintNotUseCounStr);
            netPrintNotUseCountTv.setVisibility(View.VISIBLE);
            netPrintInfoBtn.startAnimation(getAlphaAnimation(1000));
            netPrintNotUseCountTv.startAnimation(getAlphaAnimation(1000));

        }else{
            netPrintNotUseCountTv.setVisibility(View.INVISIBLE);
            netPrintInfoBtn.clearAnimation();
            netPrintNotUseCountTv.clearAnimation();
        }
    }

    private Animation getAlphaAnimation(long time) {
        Animation aa = new AlphaAnimation(0.1F,1.0F);
        // A repeat count of -1 means infinite, and REVERSE fades from 0.1 to 1 and back, so with
        // 1000 ms each way it blinks until clearAnimation is called.
        aa.setRepeatCount(-1);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setDuration(time);
        return aa;
    }

    public static void toThere(Activity activity) {
        activity.startActivity(new Intent(activity, DeskListActivity.class));
    }
}
