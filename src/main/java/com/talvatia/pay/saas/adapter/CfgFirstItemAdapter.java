/*
 * Backs a configuration list with a ListView adapter that binds each setting item to a row layout
 * chosen by the item's type code. getView inflates a layout once per row, stores a typed holder in
 * the view's tag, and on reuse binds the current item through the holder's update. Holders forward
 * taps to a single optional OnItemClickListener or change the item's value in place. When the
 * group heading has key "006", check rows follow extra rules: the state of "006001" enables or
 * greys out its sibling rows, and "006002" to "006004" exclude one another.
 */
package com.talvatia.pay.saas.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.EditItemView;

import java.util.ArrayList;
import java.util.List;

public class CfgFirstItemAdapter extends BaseAdapter implements SettingConst.ItemType {
    private static final String TAG = "CfgFirstItemAdapter";
    /**
     * Obtained once from the context's system service and reused for every row inflated in
     * getView.
     */
    private LayoutInflater layoutInflater;
    private List<BaseItem> dataList;
    private Context context;

    private OnItemClickListener onItemClickListener;
    /**
     * Group heading for the current list; setAdConfigUI, getAdItem and setADItemChecked read it to
     * find the "006" group and its children.
     */
    private TitleItem titleItem;


    public CfgFirstItemAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null dataList keeps whatever list was set before (or an empty list on the first call), but
     * titleItem is always replaced. Either way the list view is told to rebind all rows.
     */
    public synchronized void setDataList(List<BaseItem> dataList, TitleItem titleItem) {
        this.titleItem = titleItem;
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }

        if (dataList != null) {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns zero until setDataList has run, so the list can be attached before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getViewTypeCount() {
        // Recycling depends on this: each value returned by getItemViewType must lie in 0 to 6, or
        // ListView cannot keep separate pools of reused views per type.
        return 7;
    }

    @Override
    public BaseItem getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the item's own type code, so a recycled convertView given to getView always has the
        // layout for that code.
        return dataList.get(position).getItemType();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each case inflates its layout only when no view is offered for reuse; otherwise the
        // holder made by BaseHolder's constructor comes back from the tag. Type codes 0 to 5 each
        // have a case here.
        final BaseItem item = getItem(position);

        int itemType = item.getItemType();
        BaseHolder holder = null;

        switch (itemType) {
            case 0:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title, null);
                    holder = new TitleHolder(convertView);
                } else {
                    holder = (TitleHolder) convertView.getTag();
                }
                break;
            case 1:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_custom_text, null);
                    holder = new TitleCustomTextHolder(convertView);
                } else {
                    holder = (TitleCustomTextHolder) convertView.getTag();
                }
                break;
            case 2:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_check, null);
                    holder = new TitleCheckHolder(convertView);
                } else {
                    holder = (TitleCheckHolder) convertView.getTag();
                }
                break;
            case 3:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_check_val, null);
                    holder = new TitleCheckValHolder(convertView);
                } else {
                    holder = (TitleCheckValHolder) convertView.getTag();
                }
                break;
            case 4:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_radio, null);
                    holder = new TitleRadioHolder(convertView);
                } else {
                    holder = (TitleRadioHolder) convertView.getTag();
                }
                break;
            case 5:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_input, null);
                    holder = new TitleInputHolder(convertView);
                } else {
                    holder = (TitleInputHolder) convertView.getTag();
                }
                break;
        }
        // The holder is rebound on every call, so each update must reset any view state that an
        // earlier item could have left behind.
        holder.item = item;
        holder.update();
        return convertView;
    }

    /**
     * Colours the characters from index 4 up to 4 + dayNum. The caller's text starts with a
     * four-character prefix, so the span covers just the day count; for a day count "30", dayNum
     * is 2 and characters 4 and 5 are coloured.
     */
    private void addProductInvalidText(TextView tv, String text, int dayNum) {
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(tv.getResources().getColor(R.color.nav_color));
        spanString.setSpan(span, 4, 4 + dayNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanString);
    }

    /**
     * Starts by making the row clickable with the normal background, because the view may be
     * recycled from a row that was disabled. Only rows in the "006" group go on past the early
     * returns.
     */
    private void setAdConfigUI(EditItemView item, BaseItem baseItem) {
        //***增加逻辑控制，广告是否展示为例，默认展示的条件***//

        item.setClickable(true);
        item.getCheckBox().setClickable(true);

        LinearLayout ll = (LinearLayout) item.findViewById(R.id.ll);
        ll.setBackgroundResource(R.drawable.config_item_selector);

        // Any other group, or no heading at all, keeps the default enabled look set above.
        if (null == titleItem || !titleItem.itemKey.equals("006")) {
            return;
        }

        // The "006001" child is the master switch; without it there is nothing to compare against,
        // so the rows stay enabled.
        TitleCheckItem adItem = getAdItem("006001");
        if (null == adItem || baseItem.itemKey == null) {
            return;
        }

        switch (baseItem.itemKey) {

            // The master row itself always stays enabled so it can be switched back on.
            case "006001":
                break;

            case "006002":
            case "006003":
            case "006004":
                // Rows "006002" to "006004" are greyed, and both the row and its checkbox are
                // disabled, while the master value is false.
                if (adItem.itemValue) {
                    ll.setBackgroundResource(R.drawable.config_item_selector);
                } else {
                    ll.setBackgroundResource(R.color.gray_20);
                }
                item.setClickable(adItem.itemValue);
                item.getCheckBox().setClickable(adItem.itemValue);
                break;
            case "006005":
                // Row "006005" follows the master the same way, but only the row's clickability
                // changes here; its checkbox keeps the clickable state set at the top of this
                // method.
                if (adItem.itemValue) {
                    ll.setBackgroundResource(R.drawable.config_item_selector);
                } else {
                    ll.setBackgroundResource(R.color.gray_20);
                }
                item.setClickable(adItem.itemValue);
                break;

        }
    }

    /**
     * Searches the heading's child list, held in itemValue, for the first child whose key equals
     * the given key. Returns null outside the "006" group, for an empty list, or when no child
     * matches.
     */
    private TitleCheckItem getAdItem(String key) {
        if (null == titleItem || !titleItem.itemKey.equals("006")) {
            return null;
        }
        List<BaseItem> itemList = (List<BaseItem>) titleItem.itemValue;
        if (NullCheck.listNotEmpty(itemList)) {
            for (BaseItem item : itemList) {
                if (null != item && item.itemKey != null && item.itemKey.equals(key)) {
                    // The cast assumes any child found under this key is a TitleCheckItem.
                    return (TitleCheckItem) item;
                }
            }
        }
        return null;
    }

    //广告是否展示，是否生成打印单，是否生成二维码只能打开一个，其他关闭，再打开对应选项也要选中
    private void setADItemChecked(TitleCheckItem adItem) {
        // Clears all three options "006002", "006003" and "006004", then sets the given item back
        // to true. For example, checking "006003" while "006002" is on leaves only "006003" on.
        // "006001" is never cleared here.
        if (null != titleItem && titleItem.itemKey.equals("006")) {
            List<BaseItem> itemList = (List<BaseItem>) titleItem.itemValue;
            if (NullCheck.listNotEmpty(itemList)) {
                for (BaseItem item : itemList) {
                    if (null != item && item.itemKey != null) {
                        if (item.itemKey.equals("006003") ||
                                item.itemKey.equals("006004") ||
                                item.itemKey.equals("006002")) {
                            ((TitleCheckItem) item).itemValue = false;
                        }
                    }
                }
            }
        }
        // This runs after the loop so the chosen item ends up true even though the loop cleared
        // it.
        adItem.itemValue = true;
    }


    /**
     * Receives the tapped view and the item bound to that row at tap time; the adapter checks for
     * null before every call.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BaseItem item);
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the row view. Tagging the view with this holder
     * is what lets getView get the holder back from a recycled convertView.
     */
    private abstract class BaseHolder<T extends BaseItem> extends RecyclerView.ViewHolder {
        /**
         * Set by getView before each update; listeners created once in a constructor read this
         * field when they fire, so they act on the item currently bound.
         */
        protected T item;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setTag(this);
        }

        public abstract void update();
    }


    /**
     * Heading rows need no binding beyond the layout itself.
     */
    private class TitleHolder extends BaseHolder<TitleItem> {

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void update() {
        }
    }


    private class TitleCustomTextHolder extends BaseHolder<TitleCustomItem> {

        private EditItemView titleTextView;

        public TitleCustomTextHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = (EditItemView) itemView.findViewById(R.id.item_title_custom_text_view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void update() {
            titleTextView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);
            titleTextView.setTitle(item.title);
            // Shows the stored string value first; for "005cloud" this is replaced by the printer
            // count when the request answers.
            titleTextView.setContentText(NullCheck.getString("" + (String) item.itemValue));

            switch (item.itemKey) {
                case "005cloud":
                    // Records the item this request was made for, so the reply can tell whether
                    // the holder has been rebound meanwhile.
                    final TitleCustomItem boundItem = item;
                    DataManager.getInstance().getCloudPrinterList(new OnDataListener<List<CloudPrinterInfoModel>>() {
                        @Override
                        public void callBack(HttpStatus<List<CloudPrinterInfoModel>> status) {
                            // The row may have been recycled for another item before the request
                            // ended; a late result is dropped so it cannot overwrite the new row's
                            // text.
                            if (item != boundItem) {
                                return;
                            }
                            if (status.success) {
                                List<CloudPrinterInfoModel> list = status.obj;
                                // Shows the number of cloud printers returned. On failure it shows
                                // "0".
                                titleTextView.setContentText(NullCheck.getString("" + list.size()));
                            } else {
                                titleTextView.setContentText(NullCheck.getString("0"));
                            }
                        }
                    });
                    // Test and unbind actions are hidden for the cloud row; a tap on the whole row
                    // goes to the listener.
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(v, item);
                            }
                        }
                    });
                    break;
                case "005001_in":
                    // The listener is removed, so a view recycled from a clickable row does not
                    // stay clickable here.
                    titleTextView.setOnClickListener(null);
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    break;
                case "005002_usb":
                    // Both actions are hidden first, then shown again only when SystemConfigHelp
                    // reports the device as on (test) or added (unbind).
                    titleTextView.setTestShowable(false);
                    titleTextView.setUnbindShowable(false);
                    if (SystemConfigHelp.isDeviceOn(item)) {
                        titleTextView.setTestShowable(true);
                    }
                    if (SystemConfigHelp.isDeviceAdded(item)) {
                        titleTextView.setUnbindShowable(true);
                    }
                    // For this row the tap target is the content area, not the whole view, so the
                    // test and unbind buttons get their own handlers.
                    titleTextView.getContentLL().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(v, item);
                            }
                        }
                    });
                    titleTextView.getTestTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PrintManager.getInstance().testLabelPrint();
                        }
                    });
                    titleTextView.getUnbindTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast needs the adapter to have been built with an Activity
                            // context.
                            DialogUtils.showUnBindDeviceDialog((Activity) context, item.itemKey);
                        }
                    });
                    break;
                default:
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(v, item);
                            }
                        }
                    });
                    break;
            }
        }
    }

    private class TitleInputHolder extends BaseHolder<TitleInputItem> {
        private EditItemView titleInputView;
        private LinearLayout linearLayout;

        public TitleInputHolder(@NonNull View itemView) {
            super(itemView);
            titleInputView = (EditItemView) itemView.findViewById(R.id.item_title_input);
            linearLayout = (LinearLayout) titleInputView.findViewById(R.id.ll);
        }

        @Override
        public void update() {
            titleInputView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);
            titleInputView.setTitle(item.title);

            // Builds the summary from visible entries only, as value and unit joined by ";". For
            // entries ("10","kg") and ("5","m") the text becomes "10kg;5m" once the trailing ";"
            // is cut off.
            List<InputModel> dataList = (List<InputModel>) item.itemValue;
            // Cleared first so an empty list, or a recycled row, shows no stale summary.
            titleInputView.setContentText("");
            if (NullCheck.listNotEmpty((List) item.itemValue)) {
                int itemUpdateNum = dataList.size();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < itemUpdateNum; i++) {
                    InputModel inputModel = dataList.get(i);
                    if (inputModel.showable) {
                        builder.append(NullCheck.getString(inputModel.value) + NullCheck.getString(inputModel.unit) + ";");
                    }
                }
                String radioContent = builder.toString();
                // A ";" appears only if at least one entry was added, and every added entry ends
                // with one, so removing the last character drops exactly the trailing separator.
                if (radioContent.contains(";")) {
                    radioContent = radioContent.substring(0, radioContent.length() - 1);
                }
                titleInputView.setContentText(radioContent);
            }

            // Reset to the normal background because the greyed case below may have set gray on
            // this recycled view.
            linearLayout.setBackgroundResource(R.drawable.config_item_selector);

            switch (item.itemKey) {
                // These four keys are shown read-only and greyed; when onOff is false the summary
                // is replaced with the "no limit" text.
                case "001007":
                case "001008":
                case "001009":
                case "001010":
                    titleInputView.setOnClickListener(null);
                    linearLayout.setBackgroundResource(R.color.gray_20);
                    if (!item.onOff) {
                        titleInputView.setContentText("不限");
                    }
                    break;
                default:
                    titleInputView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, item);
                            }
                        }
                    });
                    break;
            }
        }

    }

    private class TitleRadioHolder extends BaseHolder<TitleRadioItem> {
        private EditItemView titleRadioView;

        public TitleRadioHolder(@NonNull View itemView) {
            super(itemView);
            titleRadioView = (EditItemView) itemView.findViewById(R.id.item_title_radio);
            // Set once per holder; the field item is read at tap time, so the click goes with
            // whichever item is bound now.
            titleRadioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, item);
                    }
                }
            });
        }

        @Override
        public void update() {
            titleRadioView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);
            titleRadioView.setTitle(item.title);
            // Without a radioModel the content text and colour are left as they were, which on a
            // recycled view may belong to a previous item.
            if (null != item && null != item.radioModel) {
                titleRadioView.setContentText(NullCheck.getString(item.radioModel.text));
                titleRadioView.getContentTv().setTextColor(ContextCompat.getColor(context, R.color.style_color));

                // Radio rows in the "006" group, such as "006005", are greyed or enabled by the
                // master switch here.
                setAdConfigUI(titleRadioView, item);
            }

        }
    }

    private class TitleCheckValHolder extends BaseHolder<TitleCheckValItem> {
        private EditItemView titleCheckValView;

        public TitleCheckValHolder(@NonNull View itemView) {
            super(itemView);
            titleCheckValView = (EditItemView) itemView.findViewById(R.id.item_title_check_val);
            titleCheckValView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, item);
                    }
                }
            });
            // Writes each checkbox change straight into the item. Because update calls setChecked,
            // binding also fires this listener and writes back the value it just read.
            titleCheckValView.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.itemValue = isChecked;
                }
            });
        }

        @Override
        public void update() {
            titleCheckValView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);
            titleCheckValView.setTitle(item.title);
            titleCheckValView.getCheckBox().setChecked(item.itemValue);
            // Only radio type "003" adds content text: the day count from radioModel is put into
            // the expiry message and highlighted by addProductInvalidText.
            switch (item.radioType) {
                case "003":
                    String text = "提示未来" + item.radioModel.text + "天内过期商品";
                    addProductInvalidText(titleCheckValView.getContentTv(), text, item.radioModel.text.length());
                    break;
            }
        }
    }

    private class TitleCheckHolder extends BaseHolder<TitleCheckItem> {

        private EditItemView titleCheckView;

        public TitleCheckHolder(@NonNull View itemView) {
            super(itemView);
            titleCheckView = (EditItemView) itemView.findViewById(R.id.item_title_check);
            // Also fires when update calls setChecked during binding; the equal-value check makes
            // those calls do nothing, so a rebind cannot start another notifyDataSetChanged.
            titleCheckView.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (item.itemValue == isChecked) {
                        return;
                    }
                    item.itemValue = isChecked;
                    if (null != item && item.itemKey != null) {
                        // Toggling the master or one of the three exclusive options changes how
                        // other rows look, so the whole list is rebound afterwards.
                        if (item.itemKey.equals("006001") ||
                                item.itemKey.equals("006003") ||
                                item.itemKey.equals("006004") ||
                                item.itemKey.equals("006002")) {
                            // Turning an option on goes through setADItemChecked so the other
                            // options switch off. Turning one off changes only that item.
                            if (isChecked) {
                                setADItemChecked(item);
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        @Override
        public void update() {
            titleCheckView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);
            titleCheckView.setTitle(item.title);
            // Sets the checkbox before setAdConfigUI, and the listener above skips this call when
            // the value is unchanged.
            titleCheckView.setChecked(item.itemValue);
            setAdConfigUI(titleCheckView, item);
        }
    }

}
