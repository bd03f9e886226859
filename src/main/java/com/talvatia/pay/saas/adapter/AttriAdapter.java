/*
 * Builds the editable list of attribute rows for an item, one row per AttriOrderData. Spec
 * templates are read once from SqliteProductManager in the constructor. A row picks its template
 * through AttriSpinnerDialog, and checkShopSet records the templates that rows have already picked
 * so the dialog receives them together with the full list. Each row hosts an AttriSpecAdapter for
 * the template's detail items, and edits made there are written back into the row and reported
 * through OnDataListener with isMove false. Move, pin and delete buttons reorder or remove rows
 * through handButton, which reports with isMove true and does not refresh the view itself.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.AttriSpinnerDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AttriOrderData;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AttriAdapter extends RecyclerView.Adapter<AttriAdapter.MyViewHoder> {

    private Activity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Spec templates loaded once in the constructor and not reloaded afterwards; all name lookups
     * and dialogs use this snapshot.
     */
    private List<ShopSpecModel> specModelList;
    /**
     * Templates already chosen by some row; every AttriSpinnerDialog gets this set, and it is
     * replaced wholesale by the set the dialog hands back on confirm.
     */
    private Set<ShopSpecModel> checkShopSet;
    /**
     * Rows owned by the adapter: setList copies into it, and handButton and the row callbacks edit
     * it in place, so the list passed to OnDataListener is this same live object.
     */
    private List<AttriOrderData> mList = new ArrayList<>();
    private OnDataListener dataListener;
    /**
     * When true, update disables each row's spinner, multi-choice toggle and move/delete buttons,
     * and the flag is passed on to every row's AttriSpecAdapter.
     */
    private boolean isNotTempMenu;

    public AttriAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        specModelList = SqliteProductManager.getInstance().findShopSpecs();
        checkShopSet = new HashSet<>();
    }

    public void setList(List<AttriOrderData> mList, boolean isNotTempMenu) {
        // The copy is taken before clear because a caller may pass back the list it received from
        // OnDataListener, which is this.mList itself; clearing first would empty the source and
        // leave no rows.
        List<AttriOrderData> source = new ArrayList<>(mList);
        this.mList.clear();
        this.mList.addAll(source);
        this.isNotTempMenu = isNotTempMenu;
        // The chosen-template set is rebuilt before notifyDataSetChanged so that rebound rows and
        // later dialogs see the new rows' templates.
        initCheckShopSet();
        notifyDataSetChanged();
    }

    /**
     * For each row, adds the first template whose specTempId equals the row's; a row whose id
     * matches no template adds nothing. An empty row list clears the set, while a non-empty one
     * only adds to what the set already holds.
     */
    private void initCheckShopSet() {
        if (mList != null && mList.size() > 0) {
            for (AttriOrderData attriOrderData : mList) {
                long specTempId = attriOrderData.getSpecTempId();
                for (ShopSpecModel model : specModelList) {
                    if (specTempId == model.getSpecTempId()) {
                        checkShopSet.add(model);
                        break;
                    }
                }
            }
        } else {
            checkShopSet.clear();
        }
    }

    public void setDataListener(OnDataListener dataListener) {
        this.dataListener = dataListener;
    }

    @NonNull
    @Override
    public AttriAdapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_add_attribute, parent, false);
        return new AttriAdapter.MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttriAdapter.MyViewHoder myHoder, int position) {
        // The holder stores the row and its position because its click listeners are created once,
        // in the constructor, and must act on whichever row the holder is currently bound to.
        myHoder.data = mList.get(position);
        myHoder.index = position;
        myHoder.update();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //po:index
    private void handButClick(int clickId, int po) {
        handButton(clickId, po);
    }

    /**
     * Holds one attribute row. All listeners are wired once here, while index and data are
     * refreshed by onBindViewHolder on every bind.
     */
    public class MyViewHoder extends RecyclerView.ViewHolder {
        int index;
        private AttriSpecAdapter specAdapter;
        private AttriOrderData data;
        private TextView attriSpinnerTx;
        private LinearLayout mulLl;
        private CheckBox mulChoicCb;
        private TextView goneTx1;
        private TextView goneTx2;
        private TextView goneTx3;
        private TextView goneTx4;
        private TextView moveupTx;
        private TextView movedownTx;
        private TextView moveTopTx;
        private TextView moveBottomTx;
        private TextView moveDelTx;
        private ListViewForScrollView specItemListview;

        public MyViewHoder(View itemView) {
            super(itemView);
            attriSpinnerTx = itemView.findViewById(R.id.attriSpinnerTx);
            mulLl = itemView.findViewById(R.id.mulLl);
            mulChoicCb = itemView.findViewById(R.id.mulChoicCb);

            goneTx1 = itemView.findViewById(R.id.goneTx1);
            goneTx2 = itemView.findViewById(R.id.goneTx2);
            goneTx3 = itemView.findViewById(R.id.goneTx3);
            goneTx4 = itemView.findViewById(R.id.goneTx4);
            moveupTx = itemView.findViewById(R.id.moveupTx);
            movedownTx = itemView.findViewById(R.id.movedownTx);
            moveTopTx = itemView.findViewById(R.id.moveTopTx);
            moveBottomTx = itemView.findViewById(R.id.moveBottomTx);
            moveDelTx = itemView.findViewById(R.id.moveDelTx);
            specItemListview = itemView.findViewById(R.id.specItemListview);

            mulLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row, not only the box, is the tap target, so the box is toggled by
                    // hand and the new state is stored on the bound row at once.
                    if (mulChoicCb.isChecked()) {
                        mulChoicCb.setChecked(false);
                    } else {
                        mulChoicCb.setChecked(true);
                    }
                    mList.get(index).setSupportMulChoice(mulChoicCb.isChecked());
                }
            });
            // Each holder owns a separate spec adapter, and update refills it whenever the holder
            // is rebound.
            specAdapter = new AttriSpecAdapter(context, activity);
            specAdapter.setListener(new AttriSpecAdapter.OnSpecListener() {
                @Override
                public void getSpecList(List<ShopSpecItemModel> itemModelList) {
                    XLog.d("listener index:" + index);
                    // Writes the edited item list back into the bound row; dataListener must
                    // already be set, and isMove false reports a change of contents rather than of
                    // order.
                    mList.get(index).setSpecModelList(itemModelList);
                    dataListener.getDataList(mList, false);
                }
            });

            attriSpinnerTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttriSpinnerDialog spinnerDialog = new AttriSpinnerDialog(context);
                    // The dialog gets the full template list plus the shared set of templates
                    // already chosen.
                    spinnerDialog.setList(specModelList, checkShopSet);
                    spinnerDialog.setListener(onComfirmListener);
                    spinnerDialog.show();
                    Window window = spinnerDialog.getWindow();
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.gravity = Gravity.CENTER;
                    window.setAttributes(wl);
                }
            });

            XLog.d("creat index:" + index);
            moveupTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handButClick(1, index);
                }
            });
            movedownTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handButClick(2, index);
                }
            });
            moveTopTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handButClick(3, index);
                }
            });
            moveBottomTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handButClick(4, index);
                }
            });
            moveDelTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed from mList first. data still refers to the removed row
                    // because the holder has not been rebound yet, so that row's template is then
                    // taken out of checkShopSet and becomes selectable again.
                    handButClick(5, index);
                    data.getSpecTempId();
                    if (checkShopSet != null && checkShopSet.size() > 0) {
                        removCheckShop(checkShopSet, data.getSpecTempId());
                    }
                }
            });
        }
        /**
         * Removes at most one template with a matching id. The break right after remove stops the
         * for-each before its iterator advances, which avoids a ConcurrentModificationException.
         * Negative ids are ignored.
         */
        private void removCheckShop(Set<ShopSpecModel> mList, long specTempId) {
            if (mList != null && specTempId >= 0) {
                for (ShopSpecModel model : mList) {
                    if (specTempId == model.getSpecTempId()) {
                        mList.remove(model);
                        break;
                    }
                }
            }
        }

        /**
         * Applies a confirmed choice. The dialog's set becomes checkShopSet, and if the row is
         * switching from a different template, the old one is removed from the set. Example: a row
         * on template 3 that picks template 5 drops 3 from the set, then takes id 5 and template
         * 5's detail list.
         */
        AttriSpinnerDialog.OnComfirmListener onComfirmListener = new AttriSpinnerDialog.OnComfirmListener() {
            @Override
            public void spinerCallback(Set<ShopSpecModel> checkSet, ShopSpecModel shopSpecModel) {
                checkShopSet = checkSet;
                if (data != null && shopSpecModel != null) {
                    if (data.getSpecTempId() != shopSpecModel.getSpecTempId()) {
                        //删除之前选择的数据
                        if (checkShopSet != null && checkShopSet.size() > 0) {
                            removCheckShop(checkShopSet, data.getSpecTempId());
                        }
                    }
                }

                //初始化
                data.setSpecTempId(shopSpecModel.getSpecTempId());
                // The row's item list is replaced by the template's detail list, which discards
                // earlier edits to the items, such as prices.
                data.setSpecModelList(shopSpecModel.getDetailList());

                if (shopSpecModel != null) {
                    attriSpinnerTx.setText(shopSpecModel.getSpecName());
                    specItemListview.setVisibility(View.VISIBLE);
                }
                // The adapter is set again because AttriSpecAdapter.setList does not notify, and
                // setAdapter makes the ListView reload.
                specAdapter.setList(data.getSpecModelList(), isNotTempMenu);
                specItemListview.setAdapter(specAdapter);
            }
        };


        /**
         * Linear search of the loaded templates by id; if no template matches, the initial value
         * is returned unchanged.
         */
        private String getShopspecName(long specId) {
            String specName = "";
            for (ShopSpecModel specModel : specModelList) {
                if (specId == specModel.getSpecTempId()) {
                    specName = specModel.getSpecName();
                    break;
                }
            }
            return specName;
        }

        public void update() {
            // Move buttons depend on position: the first row hides up and top, the last row hides
            // down and bottom, and a middle row shows all four. Placeholders set INVISIBLE keep
            // the space of hidden buttons so the rest stay aligned, while placeholders set GONE
            // take no space.
            if (index == 0) {
                goneTx1.setVisibility(View.INVISIBLE);
                goneTx2.setVisibility(View.INVISIBLE);
                goneTx3.setVisibility(View.GONE);
                goneTx4.setVisibility(View.GONE);
                moveupTx.setVisibility(View.GONE);
                moveTopTx.setVisibility(View.GONE);
                movedownTx.setVisibility(View.VISIBLE);
                moveBottomTx.setVisibility(View.VISIBLE);

                // A single row is both first and last, so all four move buttons are hidden and the
                // four placeholders hold their space.
                if (mList.size() == 1) {
                    goneTx3.setVisibility(View.INVISIBLE);
                    goneTx4.setVisibility(View.INVISIBLE);
                    movedownTx.setVisibility(View.GONE);
                    moveBottomTx.setVisibility(View.GONE);
                }

            } else if (index == mList.size() - 1) {
                goneTx1.setVisibility(View.INVISIBLE);
                goneTx2.setVisibility(View.INVISIBLE);
                goneTx3.setVisibility(View.GONE);
                goneTx4.setVisibility(View.GONE);
                movedownTx.setVisibility(View.GONE);
                moveBottomTx.setVisibility(View.GONE);
                moveupTx.setVisibility(View.VISIBLE);
                moveTopTx.setVisibility(View.VISIBLE);
            } else {
                goneTx1.setVisibility(View.GONE);
                goneTx2.setVisibility(View.GONE);
                goneTx3.setVisibility(View.GONE);
                goneTx4.setVisibility(View.GONE);
                movedownTx.setVisibility(View.VISIBLE);
                moveBottomTx.setVisibility(View.VISIBLE);
                moveupTx.setVisibility(View.VISIBLE);
                moveTopTx.setVisibility(View.VISIBLE);
            }

            //多选框
            mulChoicCb.setChecked(data.isSupportMulChoice());
            // The spec list is refilled on every bind, because a recycled holder may still show
            // another row's items.
            specAdapter.setList(data.getSpecModelList(), isNotTempMenu);
            specItemListview.setAdapter(specAdapter);
            if (data != null && data.getSpecModelList() != null && data.getSpecModelList().size() > 0) {
                specItemListview.setVisibility(View.VISIBLE);
            } else {
                specItemListview.setVisibility(View.GONE);
            }
            // An id of zero or below means no template has been chosen yet, so the prompt text is
            // shown instead of a name.
            if (data != null && data.getSpecTempId() > 0) {
                attriSpinnerTx.setText(getShopspecName(data.getSpecTempId()));
            } else {
                attriSpinnerTx.setText("请选择");
            }
            if (isNotTempMenu) {
                attriSpinnerTx.setEnabled(false);
                mulLl.setClickable(false);
                moveupTx.setEnabled(false);
                movedownTx.setEnabled(false);
                moveBottomTx.setEnabled(false);
                moveTopTx.setEnabled(false);
                moveDelTx.setEnabled(false);
            } else {
                attriSpinnerTx.setEnabled(true);
                mulLl.setClickable(true);
                moveupTx.setEnabled(true);
                movedownTx.setEnabled(true);
                moveBottomTx.setEnabled(true);
                moveTopTx.setEnabled(true);
                moveDelTx.setEnabled(true);
            }


        }
    }


    /**
     * clickId 1 moves up, 2 moves down, 3 pins to the top, 4 pins to the bottom and 5 deletes; any
     * other value changes nothing but is still reported. Example: [A,B,C] with po 2 and clickId 1
     * gives [A,C,B]. update hides up/top on the first row and down/bottom on the last row, which
     * keeps po-1 and po+1 inside the list.
     */
    public void handButton(int clickId, int po) {
        XLog.d("clickId:" + clickId + ",position:" + po);
        if (mList == null || mList.size() <= 0) {
            return;
        }
        if (clickId == 1) {
            indexExChange(mList, po, po - 1);
        } else if (clickId == 2) {
            indexExChange(mList, po, po + 1);
        } else if (clickId == 3) {
            indexToTop(mList, po, 0);
        } else if (clickId == 4) {
            indexToTop(mList, po, -1);
        } else if (clickId == 5) {
            mList.remove(po);
        }
        // The reorder is reported with isMove true; this method does not refresh the RecyclerView
        // itself.
        dataListener.getDataList(mList, true);
    }

    //数据交换
    public List<AttriOrderData> indexExChange(List<AttriOrderData> list, int position1, int position2) {
        // Swaps two entries in place and returns the same list; both positions must be valid
        // indices.
        AttriOrderData temp = list.get(position1);
        list.set(position1, list.get(position2));
        list.set(position2, temp);
        return list;
    }

    //数据置顶 或者数据置底
    public List<AttriOrderData> indexToTop(List<AttriOrderData> list, int position1, int type) {
        AttriOrderData temp = list.get(position1);
        if (type == 0) {
            list.remove(position1);
            list.add(0, temp);
        } else if (type == -1) {
            list.add(temp);
            list.remove(position1);
        }
        return list;
    }

    /**
     * Receives the live row list after each change: isMove is true for reorder or delete, and
     * false for edits inside a row's spec items.
     */
    public interface OnDataListener {
        void getDataList(List<AttriOrderData> dataList, boolean isMove);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
