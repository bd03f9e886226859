/*
 * Fills a dropdown of spec templates, with one row per ShopSpecModel showing its spec name. A row
 * is greyed out, shows the ycIv marker and cannot be tapped when the model's own isClick flag is
 * false or when the shared cache set already holds a model with the same template id. Tapping an
 * enabled row adds its model to that set and passes the set and the model to the dialog's confirm
 * listener. setList must run before rows are drawn and setListener before rows are tapped, because
 * neither getView nor the click handler fills these fields itself.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.AttriSpinnerDialog;
import com.talvatia.pay.saas.model.ShopSpecModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AttriSpinnerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ShopSpecModel> list;
    private Set<ShopSpecModel> cacheSet;
    private AttriSpinnerDialog.OnComfirmListener listener;

    public AttriSpinnerAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The caller's set is kept by reference, so models added on tap are visible to the caller, and
     * on the next redraw those rows are greyed out.
     */
    public void setList(List<ShopSpecModel> list,Set<ShopSpecModel> cacheSet) {
        this.list = list;

          this.cacheSet = cacheSet;

        notifyDataSetChanged();
    }


    public void setListener(AttriSpinnerDialog.OnComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.items_drop_item, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        // The holder is reused across positions, so option and index are reassigned on every bind;
        // the click listener made once in the constructor reads option at tap time and so reports
        // the model the row shows now.
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        ShopSpecModel option;

        private TextView specDropTextView;
        private RelativeLayout dropRl;
        private ImageView ycIv;
        int index;

        public MyHoder(View view) {
            super(view);

            specDropTextView = (TextView) view.findViewById(R.id.specDropTextView);
            ycIv = (ImageView) view.findViewById(R.id.ycIv);
            dropRl = (RelativeLayout) view.findViewById(R.id.dropRl);
            dropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is added before the callback, so the set handed to spinerCallback
                    // already contains it.
                    cacheSet.add(option);
                    listener.spinerCallback(cacheSet,option);
                }
            });
        }


        public void update() {
            specDropTextView.setText(option.getSpecName());
            // Starts from the model's own flag; the cache check below can only switch it off,
            // never on.
            boolean canClick = option.isClick();
            // an already selected spec template is greyed out and cannot be picked again
            if(cacheSet!=null && cacheSet.size() > 0){
                Iterator iterator = cacheSet.iterator();
                while (iterator.hasNext()){
                    ShopSpecModel cacheModel = (ShopSpecModel) iterator.next();
                    if (option.getSpecTempId() == cacheModel.getSpecTempId()){
                        canClick = false;
                        break;
                    }
                }
            }
            // Both branches set every property because row views are recycled; without the enabled
            // branch, a row greyed out once would stay disabled when reused for a selectable spec.
            if (!canClick) {
                specDropTextView.setTextColor(Color.GRAY);
                ycIv.setVisibility(View.VISIBLE);
                dropRl.setClickable(false);
                dropRl.setEnabled(false);
            } else {
                specDropTextView.setTextColor(Color.BLACK);
                ycIv.setVisibility(View.INVISIBLE);
                dropRl.setEnabled(true);
                dropRl.setClickable(true);
            }
        }
    }


}
