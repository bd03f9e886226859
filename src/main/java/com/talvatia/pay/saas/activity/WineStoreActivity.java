/*
 * Shows a customer's stored-wine records found by phone number and lets staff take wine out of one
 * record. A phone query (an 11-character entry or the query button) fills the left list through
 * DataManager; the first record is selected and its items appear in the right RecyclerView through
 * WineDetailAdapter. Taking wine builds TakeWineParams from each item's temporary take quantity,
 * sends it, and on success re-queries the same phone and prints a receipt. When the shop config
 * requires SMS, a 6-character code gates the take button and a 60-second timer throttles code
 * requests; otherwise notifyChangle enables the button once any item has a positive quantity.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.StoreWineLeftAdapter;
import com.talvatia.pay.saas.adapter.WineDetailAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.KeepWineSuccessMessage;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/wine/store")
public class WineStoreActivity extends BaseActivity implements WineDetailAdapter.SelectProductListener {
    private View newAddPositionBtn, queryTv, storePositionBtn;
    private EditText queryEt;
    private View bottomBtnLl;
    private TextView getCheckCodeBtn, getWineTv;
    private EditText checkCodeEt;
    private View smsCodeLl;
    RecyclerView wineDetailsRw;
    private WineDetailAdapter detailAdapter;
    private View wineRocardLl;
    private TextView infoCanGetCountTv, infoExpireTv, infoOperatorTv, infoPhoneTv, infoPositionNmTv;
    private TextView infoStoreTmTv;
    private NoDataView noDataView;
    /**
     * Countdown for the code-request button; set to null in onDestroy, which is why every use
     * checks for null first.
     */
    private CountDownTimer timer;
    private View deleteBtn;
    /**
     * One request object reused for every take; takeWine clears it before filling it again.
     */
    TakeWineParams params = new TakeWineParams();
    /**
     * Same list instance handed to WineDetailAdapter, so it is cleared and refilled in place and
     * then the adapter is notified; replacing the reference would detach it from the adapter.
     */
    private List<WineInfoModel> wineInfoModelList = new ArrayList<>();
    /**
     * Same list instance given to StoreWineLeftAdapter; queryWineRecords refills it in place.
     */
    private List<WineStoreRecordModel> wineStoreRecordModelList = new ArrayList<>();
    /**
     * Chooses between the two wordings of the take button and its toasts.
     */
    private boolean isDeskBusi = false;
    private StoreWineLeftAdapter leftAdapter;
    /**
     * Record shown on the right; read by the code request and by takeWine, and null when a query
     * returned nothing or failed.
     */
    private WineStoreRecordModel selectWineRecordModel;
    private ListView leftListView;
    private KeyBoardDialog keyBoardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        setContentView(R.layout.activuty_main_store_wine);
    }

    @Override
    protected void initViews() {
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        leftListView = findViewById(R.id.leftListView);
        deleteBtn = findViewById(R.id.search_delete_fl);
        storePositionBtn = findViewById(R.id.storePositionBtn);
        newAddPositionBtn = findViewById(R.id.newAddPositionBtn);
        queryEt = findViewById(R.id.search_et);
        smsCodeLl = findViewById(R.id.smsCodeLl);
        wineDetailsRw = findViewById(R.id.wineDetailsRw);
        noDataView = findViewById(R.id.noDataView);
        wineRocardLl = findViewById(R.id.wineRocardLl);
        infoPhoneTv = findViewById(R.id.infoPhoneTv);
        queryTv = findViewById(R.id.queryTv);
        infoPositionNmTv = findViewById(R.id.infoPositionNmTv);
        infoOperatorTv = findViewById(R.id.infoOperatorTv);
        infoCanGetCountTv = findViewById(R.id.infoCanGetCountTv);
        infoPositionNmTv = findViewById(R.id.infoPositionNmTv);
        infoExpireTv = findViewById(R.id.infoExpireTv);
        infoStoreTmTv = findViewById(R.id.infoStoreTmTv);
        getWineTv = findViewById(R.id.getWineTv);
        checkCodeEt = findViewById(R.id.checkCodeEt);
        bottomBtnLl = findViewById(R.id.bottomBtnLl);
        getCheckCodeBtn = findViewById(R.id.getCheckCodeBtn);
        findViewById(R.id.backBtn).setOnClickListener(this);
        getWineTv.setOnClickListener(this);
        newAddPositionBtn.setOnClickListener(this);
        storePositionBtn.setOnClickListener(this);
        getCheckCodeBtn.setOnClickListener(this);
        // Starts disabled; only a valid code or, without SMS, a positive quantity enables it.
        getWineTv.setEnabled(false);
        queryEt.clearFocus();
        RecyclerViewUitl.setVertcal(wineDetailsRw);
        wineDetailsRw.setAdapter(detailAdapter = new WineDetailAdapter(wineInfoModelList, R.layout.item_wine_detail));
        detailAdapter.setListener(this);

        leftListView.setAdapter(leftAdapter = new StoreWineLeftAdapter(this));
        leftAdapter.setData(wineStoreRecordModelList);
        queryTv.setOnClickListener(this);
        leftListView.setOnItemClickListener(onItemClickListener);
        // 60000 ms with 1000 ms ticks: at 45300 ms left the label shows 45 in brackets and the
        // button stays disabled; onFinish re-enables it and restores the request label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCheckCodeBtn.setEnabled(false);
                getCheckCodeBtn.setText("（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                getCheckCodeBtn.setEnabled(true);
                getCheckCodeBtn.setText("获取验证码");
            }
        };
        queryEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Returning false leaves every key to the default handling.
                return false;
            }
        });
        queryEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Query automatically once a full 11-digit phone number is entered
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    // A 10-character entry does nothing; typing the 11th character queries at once
                    // without the phone format check used by the query button.
                    queryWineRecords(s);
                }
            }

        });
        checkCodeEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // The take button is enabled only for exactly six characters, so a 5- or
                // 7-character code leaves it disabled.
                if (TextUtils.isEmpty(s) || s.length() != 6) {
                    getWineTv.setEnabled(false);
                } else {
                    getWineTv.setEnabled(true);
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text listener then sees an empty string, which does not query.
                queryEt.setText("");
            }
        });
        // The SMS row's visibility follows the shop config read once here; takeWine and
        // notifyChangle read the config again on each call.
        if (SSAppConfig.getShopConfig().isFetchGoodsNeedSms()) {
            smsCodeLl.setVisibility(View.VISIBLE);
        } else {
            smsCodeLl.setVisibility(View.GONE);
        }
        if (isDeskBusi) {
            getWineTv.setText("取酒");
        } else {
            getWineTv.setText("提取");
        }
    }

    /**
     * Calls inside ClickUtils' fast-click window are dropped, whether they come from a tap, the
     * text listener or the refresh after a take. The callback clears the list and selection before
     * checking success, so a failed query leaves the empty view showing.
     */
    private void queryWineRecords(String content) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        DataManager.getInstance().getKeepWineRecords(content, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                selectWineRecordModel = null;
                wineStoreRecordModelList.clear();
                if (status.success) {
                    wineStoreRecordModelList.addAll((Collection<WineStoreRecordModel>) status.obj);
                    if (!wineStoreRecordModelList.isEmpty()) {
                        // Flagging the first record lets the left adapter highlight it, matching
                        // the record selected for the detail pane.
                        wineStoreRecordModelList.get(0).isSelect = true;
                        selectWineRecordModel = wineStoreRecordModelList.get(0);
                    }
                } else {
                    AppInfoUtils.toast("查询存放记录失败！");
                }
                queryEt.clearFocus();
                // A null selection here makes selectWineRecord hide the record pane and show the
                // no-data view.
                selectWineRecord(selectWineRecordModel);
                KeyboardUtils.hideInput(queryEt, WineStoreActivity.this);
            }
        });
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (position > wineStoreRecordModelList.size()) {
                return;
            }

            // Tapping the record that is already selected, judged by keep number, changes nothing.
            if (selectWineRecordModel != null) {
                if (wineStoreRecordModelList.get(position).getKeepNo() == selectWineRecordModel.getKeepNo()) {
                    return;
                }
            }
            // After this loop exactly the tapped row has isSelect set, and it becomes the selected
            // record.
            for (int i = 0; i < wineStoreRecordModelList.size(); i++) {
                WineStoreRecordModel model = wineStoreRecordModelList.get(i);
                if (position == i) {
                    model.isSelect = true;
                    selectWineRecordModel = model;
                } else {
                    model.isSelect = false;
                }
            }
            leftAdapter.notifyDataSetChanged();
            selectWineRecord(wineStoreRecordModelList.get(position));
        }
    };

    /**
     * The detail list and the adapter's model are cleared first so no item from the previous
     * record survives; a null model then shows only the no-data view.
     */
    private void selectWineRecord(WineStoreRecordModel model) {
        wineInfoModelList.clear();
        detailAdapter.setModel(null);
        if (model == null) {
            wineRocardLl.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            infoCanGetCountTv.setText(model.getTotalRemainNumber() + "");
            infoExpireTv.setText(model.getExpireTime());
            infoOperatorTv.setText(model.getCashierIdTxt());
            infoPhoneTv.setText("手机号码：" + model.getPhone());
            // Expire and keep times are parsed to milliseconds by DateFormatUtils.str2Long and
            // reformatted as yy-MM-dd HH:mm.
            infoExpireTv.setText("过期时间：" + new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA).format(new Date(DateFormatUtils.str2Long(model.getExpireTimeO(), true, true))));
            infoStoreTmTv.setText("存放时间：" + new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA).format(new Date(DateFormatUtils.str2Long(model.getKeepTime(), true, true))));
            infoPositionNmTv.setText(model.getKeepPlace());
            wineInfoModelList.addAll(model.getDetailList());
            detailAdapter.setModel(model);
            wineRocardLl.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // The bottom bar appears only for records that allow taking; the button is re-checked
            // against the current code field because a code may have been typed before switching
            // records.
            if (model.isCanTakeWine()) {
                bottomBtnLl.setVisibility(View.VISIBLE);
                String txt = checkCodeEt.getText().toString();
                if (!TextUtils.isEmpty(txt) && txt.length() == 6) {
                    getWineTv.setEnabled(true);
                } else {
                    getWineTv.setEnabled(false);
                }
            } else {
                bottomBtnLl.setVisibility(View.GONE);
            }
        }
        // Both adapters are refreshed in either branch so the list highlight and detail pane stay
        // in step.
        detailAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.queryTv) {
            String content = queryEt.getText().toString();
            if (TextUtils.isEmpty(content)) {
                AppInfoUtils.toast("请输入手机号码");
                return;
            }
            // The button path checks for empty input and phone format before querying, unlike the
            // automatic 11-character trigger.
            if (!StringHelp.validateMobilePhone(content)) {
                AppInfoUtils.toast("请输入正确手机号码");
                return;
            }
            queryWineRecords(content);
        } else if (id == R.id.storePositionBtn) {
            SelectWinePosActivitiy.toThere(this, false);
        } else if (id == R.id.newAddPositionBtn) {
            startActivity(KeepWineActivity.class);
        } else if (id == R.id.getWineTv) {
            takeWine();
        } else if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.getCheckCodeBtn) {
            // The code is sent to the selected record's phone, not to the text in the search
            // field.
            if (selectWineRecordModel == null) {
                return;
            }
            // Disabled at once so repeated taps cannot send more requests while one is pending; on
            // success the timer keeps it disabled, and on failure cancel plus onFinish re-enables
            // it and restores its label.
            getCheckCodeBtn.setEnabled(false);
            final String phone = selectWineRecordModel.getPhone();
            DataManager.getInstance().getSmsCode(phone, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        AppInfoUtils.toast("已向" + StringHelp.keepPhoneScreat(phone) + "发送验证码，请查收!");
                        if (timer != null) {
                            timer.start();
                        }
                    } else {
                        if (timer != null) {
                            timer.cancel();
                            timer.onFinish();
                        }
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Empties the shared shopping cart every time this screen comes to the front.
        ShopCartManager.getInstance().clearProducts();
    }


    private void takeWine() {
        // Progress is shown before any check, so every early return below must dismiss it.
        showProgress();
        KeyboardUtils.hideInput(checkCodeEt, this);
        if (selectWineRecordModel == null) {
            dismissProgress();
            return;
        }

        params.clear();
        PrintTakeWineModel printModel = new PrintTakeWineModel();
        double count = 0;
        // Only items with a positive temporary take quantity are sent and printed; an item with 5
        // left and 2 taken prints a take count of 2 and a kept count of 3, and count sums the
        // taken amounts.
        for (WineInfoModel model : selectWineRecordModel.getDetailList()) {
            if (model.getTmpTakeNumber() <= 0) {
                continue;
            }
            TakeWineParams.TakeWine wine = new TakeWineParams.TakeWine();
            wine.detailNo = model.getDetailNo();
            wine.takeNumber = model.getTmpTakeNumber();
            count += wine.takeNumber;
            wine.goodsId = model.getGoodsId();
            params.keepWineDetail.add(wine);

            PrintTakeWineModel.Wine wine1 = new PrintTakeWineModel.Wine();
            wine1.takeCount = StringHelp.formatDoubleCount(wine.takeNumber);
            wine1.keepCount = StringHelp.formatDoubleCount(model.getRemainNumber() - wine.takeNumber);
            wine1.productName = model.getGoodsName();
            wine1.unint = model.getGoodsUnit();
            printModel.list.add(wine1);
        }
        // All quantities zero means nothing to send, so stop with a toast.
        if (count == 0) {
            dismissProgress();
            AppInfoUtils.toast(isDeskBusi ? "取酒数量不能为0" : "数量不能为0");
            return;
        }
        // Only emptiness is checked here; the six-character rule is kept by the button enabling in
        // the code field listener.
        if (SSAppConfig.getShopConfig().isFetchGoodsNeedSms()) {
            String txt = checkCodeEt.getText().toString();
            if (TextUtils.isEmpty(txt)) {
                dismissProgress();
                AppInfoUtils.toast("请输入验证码！");
                return;
            }
            params.checkCode = txt;
        }
        params.keepNo = selectWineRecordModel.getKeepNo() + "";
        params.phone = selectWineRecordModel.getPhone();
        printModel.phone = params.phone;
        // The server is told to skip the code check exactly when the shop does not require SMS.
        params.ignoreCheckCode = !SSAppConfig.getShopConfig().isFetchGoodsNeedSms();
        printModel.totalCount = StringHelp.formatDoubleCount(count);

        printModel.keepPosition = selectWineRecordModel.getKeepPlace();
        printModel.opertarName = selectWineRecordModel.getCashierId();
        printModel.overTime = selectWineRecordModel.getExpireTimeO();
        printModel.startTime = selectWineRecordModel.getKeepTime();
        printModel.takeTime = StringHelp.formatDateSDF10(System.currentTimeMillis());
        // The receipt model is captured by the callback and printed only after the server reports
        // success.
        DataManager.getInstance().takeWine(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    if (!TextUtils.isEmpty(params.phone)) {
                        // Re-querying the same phone reloads the records so remaining quantities
                        // and selection reflect the take.
                        queryWineRecords(params.phone);
                    }
                    // Clearing the code also disables the take button through the code field's
                    // text listener; the timer reset frees the code button for the next take.
                    checkCodeEt.setText("");
                    if (timer != null) {
                        timer.cancel();
                        timer.onFinish();
                    }
                    checkCodeEt.clearFocus();
                    PrintManager.getInstance().printTakeWineOrder(printModel);
                    AppInfoUtils.toast(isDeskBusi ? "取酒成功" : "取出成功");
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                dismissProgress();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage messaage) {
        // Only the stored-wine message is handled; filling the search field fires its text
        // listener, so an 11-character phone queries at once, and the cursor is put at the end.
        switch (messaage.what) {
            // wine stored successfully: fill in the phone number to show its records
            case MessageType.KEEP_WINE_SUCCESS:
                KeepWineSuccessMessage message = (KeepWineSuccessMessage) messaage;
                queryEt.setText(message.phone);
                queryEt.setSelection(message.phone.length());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels any countdown and restores the button, then drops the timer so the null checks
        // in pending callbacks skip it.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }

    /**
     * Called through WineDetailAdapter's listener when quantities change; with SMS required it
     * does nothing and the button depends only on the code length. It scans wineInfoModelList,
     * which holds the selected record's items.
     */
    @Override
    public void notifyChangle() {
        if (!SSAppConfig.getShopConfig().isFetchGoodsNeedSms()) {
            boolean chang = false;
            for (WineInfoModel product : wineInfoModelList) {
                if (product.getTmpTakeNumber() > 0) {
                    chang = true;
                    break;
                }
            }
            if (chang) {
                getWineTv.setEnabled(true);
            } else {
                getWineTv.setEnabled(false);
            }
        }
    }
}
