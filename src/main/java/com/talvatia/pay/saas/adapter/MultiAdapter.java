/*
 * Feeds a ListView with checkable ProductTypeModel rows. A row that has sub types shows an arrow
 * instead of its own checkbox, and the arrow expands a nested list backed by SecondTypeAdapter.
 * One Set of checked models is shared by reference between the caller, this adapter and the nested
 * adapters it fills, so a check made at either level shows up at the other level and in
 * getCheckedSet. Until setList is called getCount is zero and no rows are drawn. Each recycled row
 * keeps a MyHoder that rebinds itself in update.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.ListViewForScrollView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiAdapter extends BaseAdapter {
    private Context context;
    private List<ProductTypeModel> list;
    private List<Long> cacheList;
    private LayoutInflater inflater;
    /**
     * setList replaces this with the caller's own set by reference, so adds and removes made here
     * change the caller's set.
     */
    private Set<ProductTypeModel> checkedSet;
    /**
     * Decides whether rows show a checkbox and react to taps; it is read when a holder is built
     * and again on every update.
     */
    private boolean isCanCheck = true;


    public MultiAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<ProductTypeModel>();
    }

    public void setCanCheck(boolean canCheck) {
        isCanCheck = canCheck;
    }

    //这里是更改适配器里的数据,让它可以显示新的项目
    public void setList(List<ProductTypeModel> options, Set<ProductTypeModel> checkOptions, List<Long> cacheList) {
        // The three references are kept as given. notifyDataSetChanged then rebinds every visible
        // row, which also collapses any expanded nested list.
        this.list = options;
        this.checkedSet = checkOptions;
        this.cacheList = cacheList;
        //更新
        notifyDataSetChanged();
    }

    public Set<ProductTypeModel> getCheckedSet() {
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
        // The position doubles as the id, so an id follows the slot rather than the model when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHoder hoder;
        // A null convertView means the ListView has no row to recycle, so one is inflated and its
        // holder is stored as the tag; otherwise the tag holds the holder built earlier.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_multi_spiner, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        // option and index must be set before update, because update and the click listeners read
        // them to know which model the reused row now shows.
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        private ImageView rightIcon;
        private TextView mulDropTextView;
        private ListViewForScrollView secondListView;
        private CheckBox mulDropCb;
        private RelativeLayout multidropRl, rightIv;
        private SecondTypeAdapter secondTypeAdapter;
        ProductTypeModel option;
        int index;


        public MyHoder(View v) {
            super(v);
            mulDropTextView = v.findViewById(R.id.mulDropTextView);
            mulDropCb = v.findViewById(R.id.mulDropCb);
            multidropRl = v.findViewById(R.id.multidropRl);
            rightIv = v.findViewById(R.id.rightIv);
            rightIcon = v.findViewById(R.id.rightIcon);
            secondListView = v.findViewById(R.id.secondListView);
            multidropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a row without sub types toggles here; rows with sub types are checked
                    // through the nested list. Unchecking is refused with a toast while the nested
                    // adapter reports a selected sub type.
                    if (isCanCheck && (option.getSubTypeList() == null || option.getSubTypeList().isEmpty())) {
                        if (checkedSet.contains(option)) {
                            if (secondTypeAdapter.hasSelectedSubType()) {
                                AppInfoUtils.toast("请先取消二级分组选项");
                                return;
                            }
                            checkedSet.remove(option);
                            mulDropCb.setChecked(false);
                        } else {
                            mulDropCb.setChecked(true);
                            checkedSet.add(option);
                        }
                    }
                }
            });
            rightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding or collapsing the nested list flips the arrow icon to match.
                    if (secondListView.getVisibility() == View.VISIBLE) {
                        secondListView.setVisibility(View.GONE);
                        rightIcon.setImageResource(R.mipmap.arrow_down_black);
                    } else {
                        secondListView.setVisibility(View.VISIBLE);
                        rightIcon.setImageResource(R.mipmap.arrow_up_black);
                    }

                }
            });
            // isCanCheck is passed to the second-level adapter when a holder is created. Calling
            // setCanCheck afterwards reaches it only for holders created later.
            secondTypeAdapter = new SecondTypeAdapter(context);
            secondTypeAdapter.setCanCheck(isCanCheck);
            secondTypeAdapter.setOnTypeListener(new SecondTypeAdapter.OnTypeCheckListener() {
                @Override
                public void getSet(Set<ProductTypeModel> set) {

                    // Whenever the nested selection changes, the parent is checked if at least one
                    // sub type is selected and unchecked otherwise, so the parent follows its
                    // children.
                    if (secondTypeAdapter.hasSelectedSubType()) {
                        checkedSet.add(option);
                        mulDropCb.setChecked(true);
                    } else {
                        checkedSet.remove(option);
                        mulDropCb.setChecked(false);
                    }
                }

                @Override
                public void getCheckSetData(ProductTypeModel selectSubType, int typeId) {

                }
            });
            mulDropCb.setVisibility(isCanCheck ? View.VISIBLE : View.GONE);
            secondListView.setAdapter(secondTypeAdapter);
        }

        public void update() {
            mulDropTextView.setText(option.getTypeName());

            List<ProductTypeModel> secondtypeLists = option.getSubTypeList();
            if (secondtypeLists != null && secondtypeLists.size() > 0) {

                rightIv.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
                mulDropCb.setVisibility(View.INVISIBLE);
                // The nested adapter receives the shared checked set, so its selections land in
                // the same set.
                secondTypeAdapter.setList(secondtypeLists, checkedSet);
            } else {
                mulDropCb.setVisibility(isCanCheck ? View.VISIBLE : View.GONE);

                rightIv.setVisibility(View.GONE);
            }

            // Every rebind starts collapsed, so a recycled row never shows another model's
            // expanded list.
            secondListView.setVisibility(View.GONE);
            // The checkbox state is read from the set on every bind, because the view may have
            // been checked for a different model before reuse.
            if (checkedSet.contains(option)) {
                mulDropCb.setChecked(true);
            } else {
                mulDropCb.setChecked(false);
            }
        }
    }
}
