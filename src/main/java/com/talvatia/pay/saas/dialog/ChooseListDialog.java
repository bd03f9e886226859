/*
 * Searchable single- or multi-choice list dialog over KeyValueModel items. Callers configure it
 * through the chained setters before show. onCreate builds the views from those values, so title
 * and button text set after creation never reach the views; setChooseList and setMuliple also
 * update an existing adapter. originList keeps the full item set and chooseList the filtered
 * subset on screen. Typing in the search box is debounced through the Handler, and queryText
 * rebuilds chooseList from originList. Cancel reports false with an empty list and dismisses;
 * confirm reports true with the adapter's checked items and leaves dismissal to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ChooseListDialogAdapter;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseListDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private List<KeyValueModel> selectEdList = new ArrayList<>();
    private String title,positiveName="",negativeName="";


    private ChooseListDialogAdapter mAdapter;
    private OnCloseListener listener;
    private RecyclerView rv;
    private TextView titleTxt, submitTxt, cancelTxt;
    private View line;
    private List<KeyValueModel> chooseList = new ArrayList<>();
    private List<KeyValueModel> originList = new ArrayList<>();
    private EditText searchEt;
    private NoDataView emptyDataView;

    private final int QUERY_TXT = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, so
     * QUERY_TXT messages run the filter on that thread, which here is the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == QUERY_TXT) {
                String text = (String) msg.obj;
                queryText(text);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_choose_list);
        setCanceledOnTouchOutside(false); // 外部点击不取消


        initView();

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // With no preselection the first row is marked. Otherwise every chooseList entry
                // equal (by equals) to a preselected model is marked. For example, a selection [B]
                // over the list [A, B, C] marks position 1. In each branch the empty view tracks
                // whether any items exist.
                if(selectEdList.isEmpty()){
                    mAdapter.setClickPosition(0);
                    if(chooseList!=null&&!chooseList.isEmpty()){
                        emptyDataView.setVisibility(View.GONE);
                    }else{
                        emptyDataView.setVisibility(View.VISIBLE);
                    }
                }else if(chooseList!=null){
                    for(KeyValueModel m:selectEdList){
                        for(int i=0;i<chooseList.size();i++){
                            if(chooseList.get(i).equals(m)){
                                mAdapter.setClickPosition(i);
                            }
                        }
                    }
                    if(chooseList.isEmpty()){
                        emptyDataView.setVisibility(View.VISIBLE);
                    }else{
                        emptyDataView.setVisibility(View.GONE);
                    }
                }else{
                    emptyDataView.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    public ChooseListDialog(Context context) {
        this(context, null,null);
    }
    public ChooseListDialog(Context context, OnCloseListener listener,List<KeyValueModel> chooseList) {
        this(context, R.style.Dialog,listener,chooseList);
    }

    public ChooseListDialog(Context context, int themeResId, OnCloseListener listener,List<KeyValueModel> chooseList) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        // Both lists are fresh copies, so filtering never changes the caller's list.
        if(chooseList!=null){
            this.chooseList=new ArrayList<>();
            this.chooseList.addAll(chooseList);
            originList=new ArrayList<>();
            if(this.chooseList!=null){
                originList.addAll(this.chooseList);
            }
            // 视图在 onCreate 中才初始化
            if(emptyDataView!=null){
                if(this.chooseList.isEmpty()){
                    emptyDataView.setVisibility(View.VISIBLE);
                }else{
                    emptyDataView.setVisibility(View.GONE);
                }
            }
        }

    }

    public ChooseListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChooseListDialog setPositiveButton(String name) {
        // An empty string is ignored and the previous name is kept; null is stored and treated as
        // empty. An empty positive name hides the submit button and its divider in initView.
        if (!"".equals(name)) {
            positiveName = name;
        }
        return this;
    }

    public ChooseListDialog setNegativeButton(String name) {
        if (!"".equals(name)) {
            negativeName = name;
        }
        return this;
    }

    private boolean isMuliple=false;

    private void initView() {
        titleTxt = findViewById(R.id.titleTv);
        searchEt = findViewById(R.id.searchEt);
        emptyDataView = findViewById(R.id.emptyDataView);
        submitTxt = findViewById(com.talvatia.pay.dialog.R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(com.talvatia.pay.dialog.R.id.cancel);
        line = findViewById(com.talvatia.pay.dialog.R.id.view_line);
        cancelTxt.setOnClickListener(this);

        rv = findViewById(R.id.rv);
        RecyclerViewUitl.setVertcal(rv);
        // The adapter is handed chooseList here; queryText later clears and refills this same list
        // object and then calls notifyDataSetChanged.
        mAdapter = new ChooseListDialogAdapter(chooseList, R.layout.item_choose_dialog_list);
        rv.setAdapter(mAdapter);
        // Applies a setMuliple value chosen before onCreate, since the adapter did not exist then.
        mAdapter.setMuliple(isMuliple);
        mAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<KeyValueModel>() {
            @Override
            public void onItemClick(int position, View view, KeyValueModel item) {
                mAdapter.setClickPosition(position);
            }
        });

        findViewById(R.id.search_iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only when text is present avoids scheduling a query for a box that is
                // already empty.
                if(TextUtils.isEmpty(searchEt.getText().toString())){
                    return;
                }
                searchEt.setText("");
            }
        });

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        } else {
            submitTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        } else {
            // When no names are given, the defaults are "取消" (Cancel) for the cancel button and
            // "提示" (Notice) for the title.
            cancelTxt.setText("取消");
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setText("提示");
        }

        searchEt.addTextChangedListener(new OnTextChangeListener() {

            @Override
            public void onTextChange(String s) {
                // Removing the pending message before posting a new one means only the text
                // present 800 ms after the last keystroke is queried. For example, typing "a" then
                // "ab" quickly drops the "a" query and filters once for "ab".
                handler.removeMessages(QUERY_TXT);
                Message message = handler.obtainMessage();
                message.what = QUERY_TXT;
                if (TextUtils.isEmpty(s)) {
                    message.obj = "";
                } else {
                    message.obj = s;
                }
                handler.sendMessageDelayed(message, 800);

            }
        });


    }

    /**
     * Rebuilds chooseList from originList. An empty query restores every item; otherwise it keeps
     * models whose key contains the text as a case-sensitive substring and skips null entries. For
     * example, keys apple, grape and kiwi filtered by "ap" leave apple and grape.
     */
    private void queryText(String str) {
        chooseList.clear();
        if (TextUtils.isEmpty(str)) {
            chooseList.addAll(originList);
        } else {
            for (Object keyModel : originList) {
                if (keyModel == null) continue;
                KeyValueModel model = (KeyValueModel) keyModel;
                if (model.key.contains(str)) {
                    chooseList.add(model);
                }
            }
        }
        if(chooseList.isEmpty()){
            emptyDataView.setVisibility(View.VISIBLE);
        }else{
            emptyDataView.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    public ChooseListDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.talvatia.pay.dialog.R.id.cancel) {
            if (listener != null) listener.onClick(this, false, new ArrayList<>());
            dismiss();
        } else if (v.getId() == com.talvatia.pay.dialog.R.id.submit) {
            // The dialog stays open after confirm; the listener has to call dismiss itself if it
            // should close.
            if (listener != null) listener.onClick(this, true, mAdapter.getChecks());
        }
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard from the search field before closing, both on cancel and when
        // callers dismiss directly.
        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        super.dismiss();
    }

    public ChooseListDialog setSelectedList(List<KeyValueModel> selectEdList) {
        this.selectEdList.clear();
        this.selectEdList.addAll(selectEdList);
        return this;
    }

    /**
     * Replaces any earlier selection with just this item; null leaves the selection as it was.
     */
    public ChooseListDialog addSelectedItem(KeyValueModel selectEd) {
        if (selectEd == null) return this;
        this.selectEdList.clear();
        this.selectEdList.add(selectEd);
        return this;
    }

    /**
     * Copies the items into new chooseList and originList objects, so any active search filter is
     * discarded. If onCreate has already run, the adapter receives the new list.
     */
    public ChooseListDialog setChooseList(List<? extends KeyValueModel> chooseList) {
        if(chooseList==null){
            return this;
        }
        this.chooseList=new ArrayList<>();
        this.chooseList.addAll(chooseList);
        if(this.chooseList!=null){
            originList=new ArrayList<>();
            originList.addAll(this.chooseList);
        }
        if(mAdapter!=null){
            mAdapter.setData(this.chooseList);
        }
        return this;
    }

    public ChooseListDialog setMuliple(boolean isMuliple) {
        this.isMuliple = isMuliple;
        if(mAdapter!=null){
            mAdapter.setMuliple(this.isMuliple);
        }
        return this;
    }

    public interface OnCloseListener {
        /*
         * @Title onClick
         * @Description 点击回调
         * @param dialog dialog对话框
         * @param confirm true为确定，false为取消
         * @Return void
         */
        void onClick(Dialog dialog, boolean confirm, List<? extends KeyValueModel> selectList);
    }
}
