/*
 * Lets the user mark cart items for rushing on a working copy. initViews copies each cart
 * product's rush flag and spec name into tempList, and the adapter's MyHolder rows show and toggle
 * those copies; the select-all label flips every copy at once. Nothing reaches the cart until
 * confirm writes the flags back by position and posts a ShopCartMessage on EventBus, while back
 * and cancel just finish and drop the copy. A flag of "2" counts as selected and "0" as cleared.
 */
package com.talvatia.pay.saas.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaitRingActivity extends BaseActivity {
    private TextView allSelectTv;
    private ListView selectListView;
    /**
     * Working copies, one per cart entry and in the same order, so index i here matches index i of
     * the cart list.
     */
    private List<ProductModel> tempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_ring);

    }

    @Override
    protected void initViews() {
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.canceTv).setOnClickListener(this);
        findViewById(R.id.confirmTv).setOnClickListener(this);
        allSelectTv = findViewById(R.id.allSelectTv);
        allSelectTv.setOnClickListener(this);
        selectListView = findViewById(R.id.selectListView);
        // Only the flag and the spec name go into fresh ProductModel objects, so toggling rows
        // never changes the cart's own models before confirm.
        final List<CartProductModel> list = ShopCartManager.getInstance().getProductList();
        // Cleared first so that a repeated initViews call does not append duplicate rows.
        tempList.clear();
        for (CartProductModel cartProductModel : list) {
            ProductModel productModel = new ProductModel();
            productModel.setDishHasHurried(cartProductModel.getProductModel().getDishHasHurried());
            productModel.setProductSpecName(cartProductModel.getProductModel().getProductSpecName());
            tempList.add(productModel);
        }
        selectListView.setAdapter(adapter);
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return tempList.size();
        }

        @Override
        public Object getItem(int position) {
            return tempList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ProductModel productModel = tempList.get(position);
            MyHolder holder;
            // ListView recycling: a new row builds a MyHolder, which stores itself as the view's
            // tag, and a recycled convertView hands that same holder back through getTag.
            if (convertView == null) {
                convertView = LayoutInflater.from(WaitRingActivity.this).inflate(R.layout.item_wait_ring, null);
                holder = new MyHolder(convertView);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // Index and model are reassigned on every bind, so a recycled row's click listener
            // writes to the position it now shows, not the one it was first built for.
            holder.index = position;
            holder.model = productModel;
            holder.update();
            return convertView;
        }
    };

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView selectIv;
        TextView nameTextView;
        int index;
        ProductModel model;

        public MyHolder(View itemRoot) {
            super(itemRoot);
            itemRoot.setTag(this);
            itemRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            selectIv = itemRoot.findViewById(R.id.selectIv);
            nameTextView = itemRoot.findViewById(R.id.nameTextView);
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon's current selected state decides the new flag, so each tap flips
                    // that row's copy between "2" and "0" without rebinding the list.
                    if (!selectIv.isSelected()) {
                        selectIv.setSelected(true);
                        tempList.get(index).setDishHasHurried("2");
                    } else {
                        selectIv.setSelected(false);
                        tempList.get(index).setDishHasHurried("0");
                    }
                }
            });
        }

        public void update() {
            nameTextView.setText(model.getProductSpecName());
            if (model != null && "2".equals(model.getDishHasHurried())) {
                selectIv.setSelected(true);
            } else {
                selectIv.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backBtn) {
            finish();
        } else if (i == R.id.allSelectTv) {
            // The label text is the only select-all state. If it reads 取消全选 (deselect all), every
            // copy becomes "0" and the label turns to 全选; otherwise every copy becomes "2" and the
            // label turns to 取消全选.
            if ("取消全选".equals(allSelectTv.getText().toString())) {
                allSelectTv.setText("全选");
                for (ProductModel model : tempList) {
                    model.setDishHasHurried("0");
                }
            } else {
                allSelectTv.setText("取消全选");
                for (ProductModel model : tempList) {
                    model.setDishHasHurried("2");
                }
            }
            // Rows read the flags only in update, so the list must be rebound for the new values
            // to show.
            adapter.notifyDataSetChanged();
        } else if (i == R.id.canceTv) {
            finish();
        } else if (i == R.id.confirmTv) {
            confirm();
        }
    }

    private void confirm() {
        List<CartProductModel> list = ShopCartManager.getInstance().getProductList();
        // Copies back by position, so the cart must still hold the same entries in the same order
        // as when initViews built tempList.
        for (int index = 0; index < list.size(); index++) {
            list.get(index).getProductModel().setDishHasHurried(tempList.get(index).getDishHasHurried());
        }
        EventBus.getDefault().post(new ShopCartMessage(0, 0L));
        finish();
    }
}
