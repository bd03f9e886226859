/*
 * Shows print devices as rows with a checkbox and keeps checkedSet in step with each model's
 * isCheck flag. setList copies the given models into the adapter's own list and, when a non-empty
 * cache set is given, pre-checks each device whose serial number matches one in the cache. A row
 * tap toggles the checkbox, the flag and membership in checkedSet together, and drawing a checked
 * row also adds it to the set. getCheckedSet returns the live set, so callers see every later tap.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BackPrintAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PrintDeviceModel> list;
    private Set<PrintDeviceModel> checkedSet;
    private Set<PrintDeviceModel> cacheSet;

    public BackPrintAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<>();
        list = new ArrayList<>();
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not change the rows; the model objects are still shared, so the isCheck flags written below
     * land on the caller's models.
     */
    public void setList(List<PrintDeviceModel> list,Set<PrintDeviceModel> cacheSet) {
        this.list.clear();
        this.list.addAll(list);
        this.cacheSet = cacheSet;

        // With a null or empty cache nothing is pre-checked, and each model keeps the isCheck
        // value it arrived with.
        if(null != this.cacheSet && this.cacheSet.size() > 0){
            initList();
        }

        notifyDataSetChanged();
    }

    // marks the devices whose serial number is already in the cache set as checked
    private void initList(){
        if(null != list && list.size() > 0){
            for (PrintDeviceModel model:list) {
                Iterator<PrintDeviceModel> iterator = cacheSet.iterator();
                // The flag is cleared first, so a model stays checked only if it matches the
                // current cache by serial number equality, not object identity; for example,
                // serials A, B, C against a cache holding A and C leave A and C checked and in
                // checkedSet, and B unchecked.
                model.isCheck = false;
                while (iterator.hasNext()){
                    PrintDeviceModel cacheModel = iterator.next();
                    if(model.getTmSerialNo().equals(cacheModel.getTmSerialNo())){
                        model.isCheck = true;
                        checkedSet.add(model);
                        break;
                    }
                }
            }
        }
    }

    public Set<PrintDeviceModel> getCheckedSet() {
        return checkedSet;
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
            convertView = inflater.inflate(R.layout.item_multi_spiner, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        PrintDeviceModel option;

        private CheckBox mulDropCb;
        private RelativeLayout multidropRl;
        private TextView mulDropTextView;

        int index;

        public MyHoder(View view) {
            super(view);

            mulDropTextView = (TextView) view.findViewById(R.id.mulDropTextView);
            mulDropCb = (CheckBox) view.findViewById(R.id.mulDropCb);
            multidropRl = (RelativeLayout) view.findViewById(R.id.multidropRl);
            multidropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox's current state decides the direction; the box, the model flag
                    // and the set membership are then flipped together so all three agree.
                    if (mulDropCb.isChecked()) {
                        mulDropCb.setChecked(false);
                        option.isCheck =false;
                        checkedSet.remove(option);
                    } else {
                        mulDropCb.setChecked(true);
                        option.isCheck =true;
                        checkedSet.add(option);
                    }
                }
            });
        }


        public void update() {
            mulDropTextView.setText(option.getTmNameCn());
            mulDropCb.setChecked(option.isCheck);
            // This only adds, never removes, so any model whose flag is true enters checkedSet
            // once its row is drawn, even if it was not pre-checked from the cache.
            if(option.isCheck){
                checkedSet.add(option);
            }
        }
    }


}
