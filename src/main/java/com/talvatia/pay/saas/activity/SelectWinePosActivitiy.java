/*
 * Manages wine storage positions (cabinets) and the products kept in each one, using a two-pane
 * list. The left RecyclerView shows keepWinePositionModels and the right shows keepWineProducts,
 * which are the products of the one selected position held in currentModel. Loading, creating and
 * deleting positions all send the server's reply to handelData, which rebuilds both lists and
 * selects the first position. A long press toggles a delete mode shared by all rows. When the
 * screen is opened through toThere with take set, a bottom bar lets the user confirm the selected
 * position and go on to the keep-wine input dialog.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CommonInputDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectWinePosActivitiy extends BaseActivity {
    
    private View bottomView;
    
    private TextView deleteTv;
    
    private TextView confirmBtn;
    
    /**
     * Filled with the chosen position's name on confirm and passed to the keep-wine input dialog.
     */
    private KeepWineParams params = new KeepWineParams();
    
    private RecyclerView winePlaceRw;
    private RecyclerView placeInfoRw;
    
    private List<String> list = new ArrayList<>();
    
    private NoDataView noRecordDataView;
    
    /**
     * Backing list of placeAdapter, replaced in place by handelData.
     */
    private List<KeepWinePositionModel> keepWinePositionModels = new ArrayList<>();
    
    /**
     * Backing list of productAdapter. It always holds the detailList of currentModel, or nothing
     * when no position is selected.
     */
    private List<KeepWinePositionModel.KeepWineProduct> keepWineProducts = new ArrayList<>();
    
    private QuickAdapter<KeepWinePositionModel> placeAdapter;
    
    private QuickAdapter<KeepWinePositionModel.KeepWineProduct> productAdapter;
    
    /**
     * The position whose products are shown. It is null only when the server returns no positions.
     */
    private KeepWinePositionModel currentModel;
    
    private String oldPlace = "";
    
    private TextView titleTv;
    
    /**
     * Shared delete-mode flag. While it is true every row shows its delete icon. handelData resets
     * it after any reload.
     */
    private boolean isLongClick = false;
    
    /**
     * Intent extra key used by toThere and read in initViews.
     */
    private static final String TAKE_WINE = "take_wine";
    
    private boolean isTakeWine = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wine_position);
        
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // deleteTv closes the screen, the same as backBtn.
            case R.id.deleteTv:
                finish();
                break;
            case R.id.confirmBtn:
                // A fast repeated tap is ignored so the dialog is not opened twice.
                if (ClickUtils.isFastDoubleClick()) return;
                if (currentModel == null) {
                    AppInfoUtils.toast("请选择存放位置！");
                    return;
                }
                // The cabinet name, not its number, is what is passed on as keepPlace.
                params.keepPlace = currentModel.cabinetName;
                DialogUtils.showKeepWineInputDialog(this, params);
                break;
            case R.id.addPositionTv:
                if (ClickUtils.isFastDoubleClick()) return;
                DialogUtils.showComInputDialog(this, "添加位置", "请填写位置名称", 4, new CommonInputDialog.InputListener() {
                    @Override
                    public void inputCallback(Dialog dialog, String data) {
                        // Blank names and names equal to an existing cabinetName are rejected, and
                        // the dialog stays open. Otherwise the dialog is closed and a one-item
                        // list is sent for creation.
                        if (TextUtils.isEmpty(data)) {
                            AppInfoUtils.toast("请输入存放位置");
                            return;
                        }
                        for (KeepWinePositionModel keepWinePositionModel : keepWinePositionModels) {
                            if (data.equals(keepWinePositionModel.cabinetName)) {
                                AppInfoUtils.toast("存放位置已存在");
                                return;
                            }
                        }
                        List<String> list = new ArrayList<>();
                        list.add(data);
                        dialog.dismiss();
                        createWinePlace(list);
                    }
                });
                break;
        }
        
    }
    
    @Override
    protected void initViews() {
        isTakeWine = getIntent().getBooleanExtra(TAKE_WINE, false);
        winePlaceRw = findViewById(R.id.winePlaceRw);
        placeInfoRw = findViewById(R.id.placeInfoRw);
        RecyclerViewUitl.setVertcal(winePlaceRw);
        RecyclerViewUitl.setVertcal(placeInfoRw);
        bottomView = findViewById(R.id.bottomView);
        noRecordDataView = findViewById(R.id.noRecordDataView);
        findViewById(R.id.addPositionTv).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        deleteTv = findViewById(R.id.deleteTv);
        deleteTv.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        // The confirm bar only shows in take-wine mode.
        bottomView.setVisibility(isTakeWine?View.VISIBLE:View.GONE);
        placeAdapter = new QuickAdapter<KeepWinePositionModel>(keepWinePositionModels) {
            
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wine_place;
            }
            
            @Override
            public void convert(VH holder, KeepWinePositionModel data, int position) {
                TextView textView = holder.getView(R.id.plcaeCb);
                ImageView deleteIv = holder.getView(R.id.deleteIv);
                textView.setSelected(data.isCheck);
                textView.setText(data.cabinetName);
                // Each bind sets or clears the delete listener, because recycled rows may carry
                // one from an earlier bind.
                if (isLongClick) {
                    deleteIv.setVisibility(View.VISIBLE);
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A position with no products is deleted at once. A position that
                            // holds products asks for confirmation first. Both paths report back
                            // through onDataListener.
                            if (data.detailList.isEmpty()) {
                                DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                            } else {
                                CommomDialog commomDialog = new CommomDialog(holder.itemView.getContext(), "该位置有存放商品，确定删除该位置吗？");
                                commomDialog.setNegativeButton("取消").setPositiveButton("确定").setListener(new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (confirm) {
                                            DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                                        }
                                    }
                                });
                                commomDialog.show();
                            }
                            
                        }
                    });
                } else {
                    deleteIv.setVisibility(View.GONE);
                    deleteIv.setOnClickListener(null);
                }
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Flips delete mode for the whole list, not just this row, and rebinds
                        // every row so the icons appear or disappear.
                        isLongClick = !isLongClick;
                        notifyDataSetChanged();
                        return true;
                    }
                });
                
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection moves only to a different cabinetNo. The old model's isCheck
                        // is cleared and the new one's is set, and the product pane is refilled
                        // from its detailList. Tapping the current position just rebinds.
                        if (currentModel != null && currentModel.cabinetNo != data.cabinetNo) {
                            currentModel.isCheck = false;
                            data.isCheck = true;
                            currentModel = data;
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetChanged();
                            return;
                        }
                        keepWineProducts.clear();
                        keepWineProducts.addAll(currentModel.detailList);
                        // The empty view covers the product pane when the selected position has no
                        // products.
                        noRecordDataView.setVisibility(keepWineProducts.isEmpty() ? View.VISIBLE : View.GONE);
                        productAdapter.notifyDataSetChanged();
                    }
                });
            }
            
        };
        winePlaceRw.setAdapter(placeAdapter);
        // One-pixel black divider between product rows.
        placeInfoRw.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.black)));
        productAdapter = new QuickAdapter<KeepWinePositionModel.KeepWineProduct>(keepWineProducts) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wine_place_product_infos;
            }
            
            @Override
            public void convert(VH holder, KeepWinePositionModel.KeepWineProduct data, int position) {
                holder.setText(R.id.productNameTv, data.goodsName);
                // Each number is shown as its own field: the amount kept, taken, and still
                // available.
                holder.setText(R.id.unitTv, "("+data.goodsUnit+")");
                holder.setText(R.id.numTv, "" + data.keepNumber);
                holder.setText(R.id.alreadyGetNumTv, "" + data.takenNumber);
                holder.setText(R.id.canGetNumTv, "" + data.remainNumber);
            }
        };
        placeInfoRw.setAdapter(productAdapter);
        // The first load runs after both adapters exist, because handelData notifies both of them.
        loadKeepWinePosition();
    }
    
    private void createWinePlace(List<String> list) {
        DataManager.getInstance().createWinePlace(list, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // After a create, the reply is treated as the full position list, and the view
                    // is rebuilt from it.
                    handelData(httpStatus.obj);
                } else {
                    AppInfoUtils.toast("新增存放位置失败！！！");
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }
    
    /**
     * Expects the reply object to be the complete list of positions. Both lists are cleared before
     * refilling, so items from earlier replies never remain. Example: a reply of [A, B] selects A
     * and shows A's products. A reply of [] leaves currentModel null, hides the position list and
     * shows the no-position text.
     */
    private void handelData(Object object) {
        keepWinePositionModels.clear();
        keepWineProducts.clear();
        keepWinePositionModels.addAll((Collection<? extends KeepWinePositionModel>) object);
        if (keepWinePositionModels.isEmpty()) {
            currentModel = null;
            winePlaceRw.setVisibility(View.GONE);
            noRecordDataView.setNoDataTv("您还没有添加存放位置");
        } else {
            winePlaceRw.setVisibility(View.VISIBLE);
            noRecordDataView.setNoDataTv("当前存放位置是空的");
            currentModel = keepWinePositionModels.get(0);
            // Marks the first position as checked so its row is drawn selected.
            currentModel.isCheck = true;
            keepWineProducts.addAll(currentModel.detailList);
        }
        noRecordDataView.setVisibility(keepWineProducts.isEmpty() ? View.VISIBLE : View.GONE);
        // Leaves delete mode after any reload, so a deleted row's neighbours do not keep showing
        // delete icons.
        isLongClick = false;
        placeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }
    
    private void loadKeepWinePosition() {
        // Shows the loading dialog. The callback dismisses it on both success and failure.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().loadKeepWinePositionList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (TextUtils.isEmpty(oldPlace)) {
                        List<KeepWinePositionModel> keepWinePositionModels = (List<KeepWinePositionModel>) httpStatus.obj;
                        List<KeepWinePositionModel> keepWinePositionModelList = new ArrayList<>();
                        for (KeepWinePositionModel keepWinePositionModel : keepWinePositionModels) {
                            if (oldPlace.equals(keepWinePositionModel.cabinetName)) {
                                keepWinePositionModelList.add(0, keepWinePositionModel);
                            }
                        }
                    }
                    handelData(httpStatus.obj);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }
    
    /**
     * Shared callback for both delete paths. On success it rebuilds the screen from the returned
     * position list.
     */
    OnDataListener onDataListener = new OnDataListener() {
        @Override
        public void callBack(HttpStatus httpStatus) {
            if (httpStatus.success) {
                handelData(httpStatus.obj);
            } else {
                AppInfoUtils.toast("删除位置失败！！！");
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };
    
    /**
     * Starts this screen. take controls the confirm bar and is read back through TAKE_WINE in
     * initViews.
     */
    public static void toThere(Context context, boolean take ){
        Intent intent = new Intent(context, SelectWinePosActivitiy.class);
        intent.putExtra(TAKE_WINE,take);
        context.startActivity(intent);
    }
}
