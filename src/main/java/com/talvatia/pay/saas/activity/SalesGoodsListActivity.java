/*
 * Shows a goods sales statistics screen for a time range. On start it reads the begin time, end
 * time and query type from the launching intent and fetches a statistics model through
 * DataManager. The result fills a three-column summary grid and a per-item list. Tapping the name
 * header switches the list between merged and unmerged channel views. The spec and group headers
 * open selection dialogs whose onSubmit and onEmpty callbacks filter the list, and the radio group
 * switches between detail and all modes and re-renders the current view without a dialog.
 * salesGoodsStatisModel holds the fetched data, while sortSalesGoodsStatisModel is a lazily made
 * copy of its totals whose list is replaced per view; printing prefers the copy and uses the
 * summed selection for spec and group views.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeActivity;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeBaseActivity;
import com.talvatia.pay.saas.adapter.SalesGoodsAdapter;
import com.talvatia.pay.saas.adapter.SalesGoodsTopStaticAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.SalesListSelectDialog;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.SalesGoodsTopStaticModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售商品列表
 */
public class SalesGoodsListActivity extends BaseActivity implements OnSalesListSelectDialogSubmitListener,
        RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "SalesGoodsListActivity";
    /**
     * 销售统计model
     */
    private SalesGoodsStatisModel salesGoodsStatisModel = null;
    /**
     * Created once by handleNullData with the fetched totals copied in. Each channel, spec or
     * group view replaces its specDataList, so it always matches what the list shows, and
     * handlePrint prints it ahead of salesGoodsStatisModel.
     */
    private SalesGoodsStatisModel sortSalesGoodsStatisModel = null;

    private View printLl;

    private TextView goodsNameSalesGoodsItemTv;
    private RecyclerView topStaticRv;
    private RecyclerView salesGoodsListRv;
    private SalesGoodsAdapter bottomDetailsAdapter;
    private TextView specSalesGoodsItemTv;
    private TextView groupSalesGoodsItemTv;

    private RadioGroup salesCheckRg;
    private RadioButton allRb;
    private RadioButton detailRb;
    /**
     * Flipped on each name-header tap in TYPE_CHANNEL. showDefaultUI sets it to true just before
     * showUIByType(true) flips it, so the first view after loading is unmerged with an orange name
     * header.
     */
    private boolean isMerge = true;
    /**
     * Overwritten in initData by the intent extra, which is null when toThere was given an empty
     * query type; handlePrint only checks whether it equals LOCAL_QUERY.param.
     */
    private String queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
    /**
     * Starts true to match detailRb being checked in initViews; onCheckedChanged sets it, and
     * every list builder passes it on.
     */
    private boolean isShowDetail = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sales_goods_list);
    }

    @Override
    protected void initViews() {
        setTitle("商品销售列表");

        printLl = findViewById(R.id.printLl);

        goodsNameSalesGoodsItemTv =(TextView) findViewById(R.id.goodsNameSalesGoodsItemTv);

        topStaticRv = (RecyclerView) findViewById(R.id.topStaticRv);
        salesGoodsListRv = (RecyclerView) findViewById(R.id.salesGoodsListRv);
        specSalesGoodsItemTv = (TextView) findViewById(R.id.specSalesGoodsItemTv);
        groupSalesGoodsItemTv = (TextView) findViewById(R.id.groupSalesGoodsItemTv);

        salesCheckRg = (RadioGroup) findViewById(R.id.salesCheckRg);
        allRb = (RadioButton) findViewById(R.id.allRb);
        detailRb = (RadioButton) findViewById(R.id.detailRb);

        // Three grid columns with six summary cells give two rows: the counts on top (total, free,
        // returned) and the amounts below, in the same order.
        topStaticAdapter =new SalesGoodsTopStaticAdapter(new ArrayList<>(),R.layout.item_layout_sales_goods_top_static);
        topStaticRv.setLayoutManager(new GridLayoutManager(this, 3));
        topStaticRv.setAdapter(topStaticAdapter);

        bottomDetailsAdapter =new SalesGoodsAdapter(new ArrayList<>(),R.layout.item_layout_sales_goods);
        salesGoodsListRv.setLayoutManager(new LinearLayoutManager(this));
        salesGoodsListRv.setAdapter(bottomDetailsAdapter);
        // Checked before setListener runs, so no checked-change callback fires and nothing is
        // rendered before data arrives.
        detailRb.setChecked(true);
        handleViewShowByBusi();

        // Starts the fetch before listeners are attached; taps made before the response is in go
        // through handleNullData.
        initData();

        setListener();
    }

    /**
     * 根据不同的商户模式，显示不同的界面
     */
    private void handleViewShowByBusi() {
        String busiModel =LoginCtrl.getInstance().getUserModel().getBusiModel();
        switch (busiModel){
            case "5":
        }

    }

    /**
     * The activity is the single click listener, and onClick dispatches by view id.
     */
    private void setListener() {
        printLl.setOnClickListener(this);
        specSalesGoodsItemTv.setOnClickListener(this);
        groupSalesGoodsItemTv.setOnClickListener(this);
        goodsNameSalesGoodsItemTv.setOnClickListener(this);
        salesCheckRg.setOnCheckedChangeListener(this);
    }

    private void initData() {
        String beginTime =getIntent().getStringExtra("beginTime");
        String endTime =getIntent().getStringExtra("endTime");
        // Each extra is null when the caller did not supply it and is passed to
        // getSalesGoodsSpacList as it is.
        queryType =getIntent().getStringExtra(ShiftChangeBaseActivity.QUERY_TYPE);
        DataManager.getInstance().getSalesGoodsSpacList(queryType,beginTime,endTime,new OnDataListener<SalesGoodsStatisModel>(){
            @Override
            public void callBack(HttpStatus<SalesGoodsStatisModel> status) {
                // On failure salesGoodsStatisModel stays null, so a later header tap or radio
                // change reaches handleNullData, which re-requests once.
                if (status.success){
                    salesGoodsStatisModel =status.obj;
                    statisticsUI(status.obj);
                }else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * Summary labels, reset by initStaticText before every summary build so they follow the
     * logged-in user's business type.
     */
    private  String freeCountStr ="赠菜数量";
    private  String freeAmtStr ="赠菜金额";
    private  String backCountStr ="退菜数量";
    private  String backAmtStr ="退菜金额";


    /**
     * topStaticAdapter 中 保存的静态信息
     */
    private  SalesGoodsTopStaticAdapter topStaticAdapter;
    /**
     * One reused list, cleared and refilled before each setData call on topStaticAdapter.
     */
    private List<SalesGoodsTopStaticModel> topStaticModels = new ArrayList<>();

    /**
     * 更新统计信息
     */
    private void statisticsUI(SalesGoodsStatisModel statisModel) {
        topStaticModels.clear();
        initStaticText();
        topStaticModels.add(new SalesGoodsTopStaticModel("总数量",statisModel.totalNumber+"件"));
        topStaticModels.add(new SalesGoodsTopStaticModel(freeCountStr,statisModel.totalFreeNum+""));
        topStaticModels.add(new SalesGoodsTopStaticModel(backCountStr,statisModel.totalBackNum+""));
        topStaticModels.add(new SalesGoodsTopStaticModel("总价", StringHelp.formatSymbolMoneyFen(statisModel.totalSaleAmt)));
        topStaticModels.add(new SalesGoodsTopStaticModel(freeAmtStr, StringHelp.formatSymbolMoneyFen(statisModel.totalFreeAmt)));
        topStaticModels.add(new SalesGoodsTopStaticModel(backAmtStr, StringHelp.formatSymbolMoneyFen(statisModel.totalBackAmt)));

        topStaticAdapter.setData(topStaticModels);
        // The full spec list is shown briefly; showDefaultUI replaces it at once with the channel
        // list from showMergeChannelList.
        bottomDetailsAdapter.setData(statisModel.specDataList);
        showDefaultUI();
        // Rebuilds the summary from the whole-model totals, so it matches the unfiltered channel
        // view.
        showSelectStaticInfo(statisModel,false);
    }

    private void initStaticText(){
        // Retail users get gift and return wording; everyone else gets the dish wording.
        if (LoginCtrl.getInstance().getUserModel().isRetailBusi()){//零售
            freeCountStr ="赠品数量";
            freeAmtStr ="赠品金额";
            backCountStr ="退货数量";
            backAmtStr ="退货金额";
        }else {//餐饮
            freeCountStr ="赠菜数量";
            freeAmtStr ="赠菜金额";
            backCountStr ="退菜数量";
            backAmtStr ="退菜金额";
        }
    }

    private void showDefaultUI(){
        // Selecting TYPE_CHANNEL with isMerge set to true makes showUIByType flip it to false, so
        // the default view is always unmerged.
        curType = TYPE_CHANNEL;
        isMerge =true;
        showUIByType(true);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the id is matched against this screen's
        // views.
        super.onClick(view);
        int id =view.getId();
        if (id == R.id.firstTitleRl){//返回
            finish();
        }else if (id == R.id.goodsNameSalesGoodsItemTv){//图标合并
            curType = TYPE_CHANNEL;
            showUIByType(true);
        }else if (id == R.id.printLl){//打印
            // The copy's list reflects the current view; if neither model exists yet, nothing is
            // printed.
            if (sortSalesGoodsStatisModel != null){
                handlePrint(sortSalesGoodsStatisModel);
            }else if (salesGoodsStatisModel != null){
                handlePrint(salesGoodsStatisModel);
            }
        }else if (id == R.id.specSalesGoodsItemTv){//规格
            curType = TYPE_SPEC;
            showUIByType(true);
        } else if (id == R.id.groupSalesGoodsItemTv){//分组
            curType = TYPE_GROUP;
            showUIByType(true);
        }

    }

    /**
     * 处理打印
     */
    private void  handlePrint(SalesGoodsStatisModel statisModel){
        // In spec or group view the count and amount come from the last selection sums. For
        // example, checked rows of 3 and 2 items worth 1500 and 800 print 5 and 2300. If no row
        // was flagged the sums stay 0, because showSelectStaticInfo resets them first.
        double printGoodCount =statisModel.totalNumber;//打印商品数量
        long printResultAmt =statisModel.totalSaleAmt;//打印商品销售金额
        if (curType == TYPE_GROUP || curType == TYPE_SPEC){//设置统计信息
            printGoodCount =totalSelectNumber;
            printResultAmt =totalSelectPrice;
        }
        // The second argument is true only when queryType equals LOCAL_QUERY.param.
        PrintManager.getInstance().printSalesGoodsSpacStatis(statisModel,TextUtils.equals(DataConstants.ShiftChangeType.LOCAL_QUERY.param, queryType),isShowDetail,printGoodCount,printResultAmt);
    }


    /**
     * 根据类型显示不同的 UI
     * @param showDialog 是否显示弹窗
     */
    private void showUIByType(boolean showDialog) {
        // showDialog is true for header taps and false for radio changes. Without it the channel
        // case re-lists without flipping isMerge, and the spec and group cases call onSubmit
        // directly with the current checks.
        switch (curType) {
            case TYPE_CHANNEL:
                if (showDialog) {
                    btnInit();
                    if (isMerge) {
                        isMerge = false;
                        goodsNameSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.orange));
                    } else {
                        isMerge = true;
                        goodsNameSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    }
                }
                showMergeChannelList(isMerge,isShowDetail);
                break;
            case TYPE_SPEC:
                if (showDialog) {
                    showSpecDialog();
                } else {
                    onSubmit(false);
                }
                break;
            case TYPE_GROUP:
                if (showDialog) {
                    showGroupDialog();
                } else {
                    onSubmit(true);
                }

                break;
        }
    }

    /**
     * 显示规格弹窗
     */
    private void showSpecDialog() {
        // Requires a loaded model with a non-empty spec list; otherwise it only shows a toast.
        // Setting isMerge to true means the next name tap shows the unmerged list.
        if (salesGoodsStatisModel != null && salesGoodsStatisModel.getSpecCheckModels() != null && salesGoodsStatisModel.getSpecCheckModels().size() != 0) {
            btnInit();
            isMerge = true;
            // The spec dialog is created on first use and reused; setData with false loads spec
            // choices into it each time.
            if (dialog == null) {
                dialog = new SalesListSelectDialog(getActivity(),R.style.Dialog);
                dialog.setOnSpecSelectDialogSubmitListener(this);
            }
            dialog.setData(salesGoodsStatisModel, false);
            dialog.show();
        } else {
            toast("暂无规格信息");
        }

    }

    /**
     * 显示分组弹窗
     */
    private void showGroupDialog() {
        if (salesGoodsStatisModel != null && salesGoodsStatisModel.getGroupCheckModels() != null && salesGoodsStatisModel.getGroupCheckModels().size() != 0) {
            btnInit();
            isMerge = true;
            // Groups use a separate dialog instance, loaded with setData(model, true), so the spec
            // and group dialogs keep their own state.
            if (groupListSelectDialog == null) {
                groupListSelectDialog = new SalesListSelectDialog(getActivity(),R.style.Dialog);
                groupListSelectDialog.setOnSpecSelectDialogSubmitListener(this);
            }
            groupListSelectDialog.setData(salesGoodsStatisModel, true);
            groupListSelectDialog.show();
        } else {
            toast("暂无分组信息");
        }
    }

    /**
     * 显示统计的商品列表
     * @param isMerge 是否合并商品
     * @param isShowDetail 是否显示详情
     */
    private void showMergeChannelList(boolean isMerge,boolean isShowDetail) {
        // Returns early while no data is loaded; otherwise the list comes from
        // getChannelSpecDataList with the given merge and detail flags.
        if (!handleNullData()) return;
        sortSalesGoodsStatisModel.specDataList = salesGoodsStatisModel.getChannelSpecDataList(isMerge,isShowDetail);
        bottomDetailsAdapter.setData(sortSalesGoodsStatisModel.specDataList);
        showSelectStaticInfo(sortSalesGoodsStatisModel,false);
    }

    /**
     * Counts re-requests made by handleNullData; it is never reset, so only one extra fetch is
     * made over the activity's life.
     */
    private int loadDataTime =0;

    /**
     * 集中处理统计的数据为空
     */
    private boolean handleNullData() {
        // Both null paths return false. A retried fetch renders through its own callback, not
        // through the caller.
        if (salesGoodsStatisModel == null){
            if (loadDataTime >0){//只重新请求一次
                return false;
            }
            initData();
            loadDataTime ++;
            return false;
        }
        if (sortSalesGoodsStatisModel == null){
            // Only the scalar totals and time strings are copied; specDataList is set by each
            // caller. Once created, the copy is kept.
            sortSalesGoodsStatisModel =new SalesGoodsStatisModel();
            sortSalesGoodsStatisModel.totalNumber =salesGoodsStatisModel.totalNumber;
            sortSalesGoodsStatisModel.logoutTimeStr =salesGoodsStatisModel.logoutTimeStr;
            sortSalesGoodsStatisModel.loginTimeStr =salesGoodsStatisModel.loginTimeStr;
            sortSalesGoodsStatisModel.totalSaleAmt =salesGoodsStatisModel.totalSaleAmt;
            sortSalesGoodsStatisModel.totalFreeNum =salesGoodsStatisModel.totalFreeNum;
            sortSalesGoodsStatisModel.totalFreeAmt =salesGoodsStatisModel.totalFreeAmt;
            sortSalesGoodsStatisModel.totalBackNum =salesGoodsStatisModel.totalBackNum;
            sortSalesGoodsStatisModel.totalBackAmt =salesGoodsStatisModel.totalBackAmt;
        }
        return true;
    }

    private SalesListSelectDialog dialog;
    private SalesListSelectDialog groupListSelectDialog;

    /**
     * Set to TYPE_CHANNEL by showDefaultUI after loading and changed by header taps; handlePrint
     * and radio changes read it to pick totals and rendering.
     */
    private int curType = TYPE_GROUP;
    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_SPEC = 2;

    @Override
    public void onSubmit(boolean isGroup) {
        if (!handleNullData()) return;
        if (isGroup) {
            sortSalesGoodsStatisModel.specDataList = salesGoodsStatisModel.getCheckedGroupDataList(isShowDetail);
            groupSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.orange));
            specSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
            bottomDetailsAdapter.setData(sortSalesGoodsStatisModel.specDataList);

            showSelectStaticInfo(sortSalesGoodsStatisModel,true);
        } else {
            sortSalesGoodsStatisModel.specDataList =salesGoodsStatisModel.getCheckedSpecDataList(isShowDetail);
            bottomDetailsAdapter.setData(sortSalesGoodsStatisModel.specDataList);
            specSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.orange));
            groupSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
            showSelectStaticInfo(sortSalesGoodsStatisModel,true);
        }
    }


    @Override
    public void onEmpty(boolean isGroup) {
        if (!handleNullData()) return;
        // Clears the model's spec or group checks through empty(isGroup), then returns to the
        // default unmerged channel view.
        salesGoodsStatisModel.empty(isGroup);
        showDefaultUI();
    }

    /**
     * Resets all three headers to color_c10 before a new one is highlighted.
     */
    private void btnInit() {
        goodsNameSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
        groupSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
        specSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
    }

    /**
     * Launches this screen with the time range as extras; the query type is added only when it is
     * non-empty.
     */
    public static void toThere(Context context,String beginTime,String endTime,String queryType) {
        Intent intent = new Intent(context, SalesGoodsListActivity.class);
        intent.putExtra("beginTime",beginTime);
        intent.putExtra("endTime",endTime);
        if (!TextUtils.isEmpty(queryType)){
            intent.putExtra(ShiftChangeActivity.QUERY_TYPE,queryType);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // allRb turns detail off and detailRb turns it on; both re-render the current type without
        // opening a dialog.
        if (checkedId == R.id.allRb){
            isShowDetail =false;
            showUIByType(false);
        }else if (checkedId == R.id.detailRb){
            isShowDetail =true;
            showUIByType(false);
        }
    }

    /**
     * Selection sums filled by showSelectStaticInfo with isSelect set to true and read by
     * handlePrint for spec and group views.
     */
    private long totalSelectNumber =0;
    private long totalSelectPrice =0;

    /**
     * 统计选中商品的发生情况
     */
    private void showSelectStaticInfo(SalesGoodsStatisModel model,boolean isSelect){
        // Sums goodsNumber and totalGoodsPrice over rows whose isStatis is set. For example, rows
        // (set, 3, 1500), (unset, 4, 900) and (set, 2, 800) give 5 and 2300. If no row is set, the
        // summary grid is left as it was. Free and return figures always come from the model
        // totals.
        if (isSelect){
            boolean hasSelect =false;
            totalSelectNumber =0;
            totalSelectPrice =0;
            if (model != null && model.specDataList != null && model.specDataList.size() >0){
                for (SalesGoodsSpacModel spacModel : model.specDataList){
                    if (spacModel != null && spacModel.isStatis){
                        hasSelect =true;
                        totalSelectNumber += spacModel.goodsNumber;
                        totalSelectPrice += spacModel.totalGoodsPrice;
                    }
                }
            }
            if (hasSelect){
                topStaticModels.clear();
                initStaticText();
                topStaticModels.add(new SalesGoodsTopStaticModel("总数量",totalSelectNumber+"件"));
                topStaticModels.add(new SalesGoodsTopStaticModel(freeCountStr,model.totalFreeNum+""));
                topStaticModels.add(new SalesGoodsTopStaticModel(backCountStr,model.totalBackNum+""));
                topStaticModels.add(new SalesGoodsTopStaticModel("总价", StringHelp.formatSymbolMoneyFen(totalSelectPrice)));
                topStaticModels.add(new SalesGoodsTopStaticModel(freeAmtStr, StringHelp.formatSymbolMoneyFen(model.totalFreeAmt)));
                topStaticModels.add(new SalesGoodsTopStaticModel(backAmtStr, StringHelp.formatSymbolMoneyFen(model.totalBackAmt)));
                topStaticAdapter.setData(topStaticModels);
            }
        }else {
            // Shows the model's whole totals regardless of any row flags.
            topStaticModels.clear();
            initStaticText();
            topStaticModels.add(new SalesGoodsTopStaticModel("总数量",model.totalNumber+"件"));
            topStaticModels.add(new SalesGoodsTopStaticModel(freeCountStr,model.totalFreeNum+""));
            topStaticModels.add(new SalesGoodsTopStaticModel(backCountStr,model.totalBackNum+""));
            topStaticModels.add(new SalesGoodsTopStaticModel("总价", StringHelp.formatSymbolMoneyFen(model.totalSaleAmt)));
            topStaticModels.add(new SalesGoodsTopStaticModel(freeAmtStr, StringHelp.formatSymbolMoneyFen(model.totalFreeAmt)));
            topStaticModels.add(new SalesGoodsTopStaticModel(backAmtStr, StringHelp.formatSymbolMoneyFen(model.totalBackAmt)));
            topStaticAdapter.setData(topStaticModels);
        }
    }
}
