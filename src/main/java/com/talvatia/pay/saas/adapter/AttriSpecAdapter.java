/*
 * Shows the detail items of one attribute row in a ListView, each with a description and an
 * editable price. The adapter keeps its own copy of the items. Delete, move down, move up and
 * price edits change that copy and pass the whole list to OnSpecListener, which AttriAdapter uses
 * to store it back on the row. Prices are typed through a KeyBoardDialog bound to each item's edit
 * field and are written when that keyboard is dismissed.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class AttriSpecAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the row's items; the listener receives this same list object after
     * each change.
     */
    private List<ShopSpecItemModel> itemList = new ArrayList<>();
    private Activity activity;
    private Context context;
    private LayoutInflater inflater;
    private OnSpecListener listener;
    private boolean isNotTempMenu;

    public AttriSpecAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnSpecListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Copies the items in but does not notify; AttriAdapter follows each call with setAdapter,
     * which makes the ListView reload. itemModelList must not be null, because addAll throws on
     * null.
     */
    public void setList(List<ShopSpecItemModel> itemModelList, boolean isNotTempMenu) {
        this.itemList.clear();
        this.itemList.addAll(itemModelList);
        this.isNotTempMenu = isNotTempMenu;
    }

    public List<ShopSpecItemModel> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder myHoder;
        View view;
        // New views are tagged with their holder, and recycled views get the holder back from the
        // tag, so listeners are created only once per view.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_attri_spec, null);
            myHoder = new MyHoder(view);
            view.setTag(myHoder);
        } else {
            view = convertView;
            myHoder = (MyHoder) view.getTag();
        }
        // The bound item and position are updated on every getView, so the holder's listeners
        // always act on the current item.
        myHoder.itemModel = itemList.get(position);
        myHoder.index = position;
        myHoder.update();
        return view;
    }

    /**
     * RecyclerView.ViewHolder serves here only as a plain container for the item's views inside a
     * BaseAdapter.
     */
    private class MyHoder extends RecyclerView.ViewHolder {

        private ShopSpecItemModel itemModel;
        private TextView specTextV;
        private MyEditText jjEditText;
        private ImageView deleteIv;
        private ImageView moveIv;
        private ImageView moveupIv;
        int index;
        KeyBoardDialog keyBoardDialog = null;

        public MyHoder(View view) {
            super(view);
            specTextV = view.findViewById(R.id.specTextV);
            jjEditText = view.findViewById(R.id.jjEditText);
            deleteIv = view.findViewById(R.id.deleteIv);
            moveIv = view.findViewById(R.id.moveIv);
            moveupIv = view.findViewById(R.id.moveupIv);

            // One keyboard dialog per holder, tied to this holder's edit field and reused across
            // rebinds.
            keyBoardDialog = new KeyBoardDialog(activity, jjEditText, SceneType.NORMAL);

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the bound position, then reports and redraws; the items
                    // after it move up by one position.
                    itemList.remove(index);
                    listener.getSpecList(itemList);
                    notifyDataSetChanged();
                }
            });
            moveIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the last item this shows a toast and stops; otherwise it swaps the item
                    // with the next one. Example: [X,Y,Z] at index 1 becomes [X,Z,Y].
                    if (index == itemList.size() - 1) {
                        Toast.makeText(context, "已经在最底部", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShopSpecItemModel temp = itemList.get(index);
                    ShopSpecItemModel bottom = itemList.get(index + 1);
                    itemList.set(index, bottom);
                    itemList.set(index + 1, temp);
                    listener.getSpecList(itemList);
                    notifyDataSetChanged();
                }
            });
            moveupIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the move-down button: at index 0 a toast is shown, otherwise the
                    // item swaps with the previous one.
                    if (index == 0) {
                        Toast.makeText(context, "已经在最顶部", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShopSpecItemModel temp = itemList.get(index);
                    ShopSpecItemModel bottom = itemList.get(index - 1);
                    itemList.set(index, bottom);
                    itemList.set(index - 1, temp);
                    listener.getSpecList(itemList);
                    notifyDataSetChanged();
                }
            });

            jjEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's dialog is reconfigured each time the field is tapped, and the
                    // price is committed only in the dismiss callback.
                    keyBoardDialog.setEtCurrentShow(jjEditText)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(60f)
                            .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                @Override
                                public void onClick(KeyBoardDialog dialog) {
                                    String currentStrMoney = jjEditText.getText().toString();
                                    // Empty text stores a price of 0; any other text is converted
                                    // by StringHelp.yuanFormatFen. index is read at dismiss time,
                                    // so the price goes to the holder's current binding.
                                    if (TextUtils.isEmpty(currentStrMoney)) {
                                        itemList.get(index).setPrice(0);
                                    } else {
                                        itemList.get(index).setPrice(StringHelp.yuanFormatFen(currentStrMoney));
                                    }
                                    listener.getSpecList(itemList);
                                }
                            })
                            .show();
                }
            });


        }

        public void update() {
            XLog.d("spec MyHoder update");
            specTextV.setText(itemModel.getDetailDesc());
            // The stored price is displayed through StringHelp.formatMoneyFen.
            jjEditText.setText(StringHelp.formatMoneyFen(itemModel.getPrice()));
            if (isNotTempMenu) {
                deleteIv.setEnabled(false);
                moveupIv.setEnabled(false);
                moveIv.setEnabled(false);
            } else {
                deleteIv.setEnabled(true);
                moveupIv.setEnabled(true);
                moveIv.setEnabled(true);
            }
        }
        /**
         * Registers a per-keystroke price writer. It acts only when the dialog's current field is
         * this holder's field, because setEtCurrentShow can point the dialog at another field.
         */
        private void addKeyBoardDialogTextChangeListener() {
            keyBoardDialog.setOnTextChangeListener(new KeyBoardDialog.OnKeyBoardTextChangeListener() {
                @Override
                public void onTextChange(KeyBoardDialog keyBoardDialog, String curentStr) {
                    if (jjEditText.equals(keyBoardDialog.getEtCurrentShow())) {
                        XLog.d("input s:" + curentStr + ",index:" + index);
                        if (TextUtils.isEmpty(curentStr)) {
                            itemList.get(index).setPrice(0);
                        } else {
                            itemList.get(index).setPrice(StringHelp.yuanFormatFen(curentStr));
                        }
                        listener.getSpecList(itemList);
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter's whole item list after each delete, move or price change.
     */
    public interface OnSpecListener {
        void getSpecList(List<ShopSpecItemModel> itemlist);
    }
}
