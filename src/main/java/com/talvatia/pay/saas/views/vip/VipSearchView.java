/*
 * Provides a member search box that either passes the entered text to a SearchVipListener as a
 * full search or, when it is exactly 4 digits and the logged-in user's fuzzy-mobile setting allows
 * it, runs a short-phone lookup whose matches fill a list under the box. Each keystroke posts a
 * delayed SEARCH_TXT message to a main-looper handler, which calls quertVipByShortPhone(false).
 * The query button and the custom keyboard's confirm call it with true, while the Enter key goes
 * straight to the listener. Lookup results go into infoModels, the same list the adapter shows,
 * and showOrHideReatedSearchFL toggles and resizes that list and refreshes it.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

public class VipSearchView extends LinearLayout {
    private View rootView;
    private RecyclerView relatedSearchRw;
    private EditText searchEt;
    private View searchFl;
    private Button queryBtn;
    private View searchLy;

    /**
     * Built in initView over infoModels, so it shows whatever that list holds after
     * notifyDataSetChanged.
     */
    private QuickAdapter<QueryShortPhoneVipInfoModel> adapter;
    private View topRL;
    private Context mContext;

    public EditText getSearchEt() {
        return searchEt;
    }

    public VipSearchView(Context context) {
        this(context, null);
    }

    public VipSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as the root attaches the layout's views to this view, so the
        // findViewById calls in initView resolve against it.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_vip, this);
        // Both flags default to false when the attribute is absent; canUseDefineKerboard decides
        // in initView whether touching the field opens the custom keyboard.
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VipSearchView);
        isSupportSetHeight = array.getBoolean(R.styleable.VipSearchView_support_change_height, false);
        canUseDefineKerboard = array.getBoolean(R.styleable.VipSearchView_use_define_keyboadd, false);
        array.recycle();

        // Bound to the main looper, so the delayed SEARCH_TXT lookups run on the UI thread and can
        // touch views.
        handler = new ThisHandler(this, mContext.getMainLooper());
        initView();
    }

    private void initView() {
        relatedSearchRw = findViewById(R.id.relatedSearchRw);
        searchFl = findViewById(R.id.searchFl);
        queryBtn = findViewById(R.id.queryBtn);
        searchEt = findViewById(R.id.search_et);
        searchDeleteBtn = findViewById(R.id.search_delete_fl);
        searchLy = (View) findViewById(R.id.searchLy);
        topRL = findViewById(R.id.topRL);
        RecyclerViewUitl.setVertcal(relatedSearchRw);
        // infoModels is already non-null here because field initializers run before the
        // constructor body that calls initView.
        relatedSearchRw.setAdapter(adapter = new QuickAdapter<QueryShortPhoneVipInfoModel>(infoModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_query_short_phone_vip_info;
            }

            @Override
            public void convert(VH vh, final QueryShortPhoneVipInfoModel data, final int position) {
                vh.setText(R.id.vipNameTv, data.getShowVipName());
                vh.setText(R.id.vipPhoneTv, StringHelp.keepPhoneScreat(data.phone));
                final ImageView imgIv = (ImageView) vh.getView(R.id.imgIv);
                GlideHelp.requestManager().load(data.imgUrl)
                        .placeholder(R.mipmap.default_head)
                        .circleCrop()
                        .dontAnimate()
                        .into(imgIv);
                // Tapping a match puts its full phone in the box, cursor at the end, and searches
                // it. When the fuzzy text watcher is registered, this setText fires it, and unless
                // the phone is exactly 4 digits the list is hidden and cleared.
                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick())
                            return;
                        if (data!=null){
                            searchEt.setText(data.phone);
                            searchEt.setSelection(data.phone.length());
                            if (listener!=null&&checkValue()){
                                listener.toSearch(data.phone);
                            }
                        }
                    }
                });
            }
        });
        searchEt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter or numpad Enter triggers a search, so one press fires
                // once; returning false still lets the field handle the key.
                if(keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER
                ||keyCode ==KeyEvent.KEYCODE_NUMPAD_ENTER)
                ){
                    if(listener!=null&&checkValue()){
                        String value = searchEt.getText().toString();
                        listener.toSearch(value);
                    }
                }
                return false;
            }
        });
        RelativeLayout.LayoutParams childLayoutParams = (RelativeLayout.LayoutParams) topRL.getLayoutParams();
        // With phone queries allowed the hint asks for a phone or physical card number, otherwise
        // for a card number only; checkValue toasts this hint when the box is empty.
        if (LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag()){
            searchEt.setHint("请输入手机号/实体卡号");
        }else {
            searchEt.setHint("请输入实体卡号");
        }
        topRL.setLayoutParams(childLayoutParams);
        searchDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
            }
        });
        // The unbraced if covers only the addTextChangedListener call, so the fuzzy watcher exists
        // only when both fuzzy-mobile and phone-query flags are set.
        if (LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy()&&LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag())
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Dropping the pending message restarts the 800 ms wait on every change. Typing
                // 1234 schedules a lookup, but a fifth digit within 800 ms cancels it and hides
                // the list.
                handler.removeMessages(SEARCH_TXT);
                String value = searchEt.getText().toString();
                if (!TextUtils.isEmpty(value)&&StringHelp.isDigit(value)&&value.length()==4){
                    handler.sendEmptyMessageDelayed(SEARCH_TXT, 800);
                }else {
                    showOrHideReatedSearchFL(false);
                }

            }
        });
        if (canUseDefineKerboard){
            searchEt.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The touch is consumed in both branches, so the system keyboard and default
                    // touch handling never run; only the custom dialog opens.
                    if (ClickUtils.isFastDoubleClick())
                        return true;
                    showCountKeyBoardDialog();
                    return true;
                }
            });
        }else {
            searchEt.setOnTouchListener(null);
        }

        queryBtn.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick()){
                return;
            }
           quertVipByShortPhone(true);
        });
    }

    /**
     * Hides the system input first, returns if the dialog is already up, and creates the dialog
     * lazily on first use, reusing it afterwards.
     */
    private void showCountKeyBoardDialog() {
        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        /*强制显示自定义数字键盘*/
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
            return;
        }
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(AppUtils.unwrap(mContext), searchEt, SceneType.NORMAL);
        }

        keyBoardDialog.setEtCurrentShow(searchEt)//输入框
                .setEtFirstSelected(true)
                .changeSceneType(SceneType.NORMAL)
                .creat(KeyBoardDialogType.POP_BUBBLE)//显示在输入框上
                .setGravity(Gravity.TOP)
                .setMinNumber("0")
                .setMaxNumber("")
                .setMaxLength(50)
                .setIsDecimalInput(false)
                .setBubbleOffset(100)
                .setStockInput(true)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // Clears any pending debounced lookup so the confirm-started lookup is the
                        // only one that runs.
                        handler.removeCallbacksAndMessages(null);
                        final String s = searchEt.getText().toString();
                        if (TextUtils.isEmpty(s)){
                            return;
                        }
                        quertVipByShortPhone(true);
                    }

                }).show();

    }

    /**
     * Returns false after a toast when the box is empty, or when the store disallows phone queries
     * and the text validates as a mobile phone; card numbers pass in that case.
     */
    private boolean checkValue() {
        String value = searchEt.getText().toString();
        if (TextUtils.isEmpty(value)){
            AppInfoUtils.toast(searchEt.getHint().toString());
            return false;
        }

        if (!LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag()){
            if (StringHelp.validateMobilePhone(value)){
                AppInfoUtils.toast("该门店不支持手机号查询会员哦！！");
                return false;
            }
        }
        return true;
    }


    /**
     * Dismisses the custom keyboard if it is showing, then hides the match list, which also
     * empties infoModels.
     */
    public void hideView(){
        if (keyBoardDialog!=null&&keyBoardDialog.isShowing()){
            keyBoardDialog.dismissWithAnimation();
        }
        showOrHideReatedSearchFL(false);
    }
    private SearchVipListener listener;

    public void setListener(SearchVipListener listener) {
        this.listener = listener;
    }

    /**
     * toSearch receives the text to run a full member search with.
     */
    public interface SearchVipListener {
        void toSearch(String value);
        void close();
    }
    /**
     * formClick is true for the query button and keyboard confirm and false for the debounced
     * message. Only the true case sets isSeaching and, when no match is found, falls back to a
     * full search.
     */
    private void quertVipByShortPhone(final boolean formClick) {
        final String s = searchEt.getText().toString();
        if (TextUtils.isEmpty(s)) {
            AppInfoUtils.toast(searchEt.getHint().toString());
            return;
        }
        // Only 4-digit input with fuzzy search on takes the lookup path; this test does not check
        // the phone-query flag. Any other text hides the list and goes straight to the listener.
        if (LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy()&&StringHelp.isDigit(s)&&s.length()==4){

        }else {
            showOrHideReatedSearchFL(false);
            if (listener!=null&&checkValue()){
                listener.toSearch(s);
            }
            return;
        }
        if (isSeaching) return;
        // Debounced calls leave the flag unset, so they are never blocked by it and never block
        // each other.
        if (formClick)
            isSeaching = true;
        //根据输入模糊检索会员信息
        DataManager.getInstance().queryByShortPhone(s, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // If the text changed while the request was in flight, the response is dropped so
                // results for old input are not shown.
                if (!s.equals(searchEt.getText().toString())) {
                    isSeaching = false;
                    return;
                }
                infoModels.clear();
                if (status.success&&status.obj!=null){
                    // status.obj is cast unchecked; the code assumes a successful response carries
                    // a list of these models.
                    final List<QueryShortPhoneVipInfoModel> temp = (List<QueryShortPhoneVipInfoModel>) status.obj;
                    if (!temp.isEmpty()){
                        infoModels.addAll(temp);
                        showOrHideReatedSearchFL(true);
                        // The flag must be reset on every exit, or every later lookup would be
                        // skipped.
                        isSeaching = false;
                        return;
                    }
                }

                // Reached on failure, a null obj or an empty list. A click-started search such as
                // 1234 with no matches then closes the keyboard and calls toSearch("1234") if
                // checkValue passes.
                isSeaching = false;
                showOrHideReatedSearchFL(false);
                if (formClick){
                    if (keyBoardDialog != null) {
                        keyBoardDialog.dismissWithAnimation();
                    }
                    if (listener!=null&&checkValue()){
                        listener.toSearch(searchEt.getText().toString());
                    }

                }
            }
        });
    }

    /**
     * Set only by click-started lookups and cleared in every branch of the response callback.
     */
    private boolean isSeaching = false;
    /**
     * Shared with the adapter, filled by lookup responses and cleared whenever the list is hidden.
     */
    private List<QueryShortPhoneVipInfoModel> infoModels = new ArrayList<>();

    private boolean isCanClose = false;
    private boolean isSupportSetHeight = false;
    private boolean canUseDefineKerboard = false;
    private View searchDeleteBtn;

    /**
     * Even i add model1 and odd i add model2, giving 20 entries that are 10 references to each of
     * the same two objects.
     */
    private List<QueryShortPhoneVipInfoModel> testData() {
        final QueryShortPhoneVipInfoModel model1 = new QueryShortPhoneVipInfoModel();
        model1.phone = "10000000001";
        model1.setRealName("test");
        final QueryShortPhoneVipInfoModel model2 = new QueryShortPhoneVipInfoModel();
        model2.phone = "10000000002";
        model2.setRealName("test2");
        final List<QueryShortPhoneVipInfoModel> temp =  new ArrayList<>();
        for (int i =0;i<20;i++){
            if (i%2==0)
                temp.add(model1);
            else
                temp.add(model2);
        }
        return temp;
    }

    /**
     * A show request is downgraded to hide unless the text is still 4 characters long; this check
     * does not look at digits.
     */
    private void showOrHideReatedSearchFL(boolean isShow) {
        if (isShow){
            final String value = searchEt.getText().toString();
            isShow = !TextUtils.isEmpty(value) && value.length() == 4;
        }
        searchFl.setVisibility(isShow ? VISIBLE : GONE);
        // Showing closes both the custom and system keyboards so they do not cover the list.
        if (isShow){
            if (keyBoardDialog!=null){
                keyBoardDialog.dismissWithAnimation();
            }
            KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        }else {
            // Clearing here runs before the size check below, so hiding always leaves the list at
            // wrap_content height.
            infoModels.clear();

        }
        FrameLayout.LayoutParams flLayoutParams = (FrameLayout.LayoutParams) relatedSearchRw.getLayoutParams();
        // More than five matches fixes the height at 400 dp so the list scrolls: 6 results give
        // 400 dp, while 5 wrap their content.
        if (infoModels.size()>5){
            flLayoutParams.height = ViewHelps.dipToPx(400);
        }else {
            flLayoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT ;
        }
        relatedSearchRw.setLayoutParams(flLayoutParams);
        adapter.notifyDataSetChanged();
    }

    /**
     * Message code for the debounced lookup, sent by the text watcher and removed on detach and on
     * keyboard confirm.
     */
    private final int SEARCH_TXT = 1;
    private ThisHandler handler;
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContext!=null){
            if (searchEt!=null){
                // The 100 ms post lets the view finish attaching before hiding the input method.
                searchEt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
                    }
                },100);
            }else {
                KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
            }

        }
    }
    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending lookup so none runs after the view has left the window.
        handler.removeMessages(SEARCH_TXT);
       //隐藏键盘
        if (mContext!=null)
            KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        super.onDetachedFromWindow();
    }

    /**
     * A non-static inner class, so it holds the enclosing view and runs the lookup on it when the
     * delayed message arrives.
     */
    public class ThisHandler extends Handler {
        VipSearchView view;
        public ThisHandler(VipSearchView view, Looper looper) {
            super(looper);
            this.view = view;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_TXT) {
                // formClick is false, so a typed lookup only shows matches and never falls back to
                // a full search.
                quertVipByShortPhone(false);
            }
        }
    }
    /**
     * Null until the first custom-keyboard touch, which is why every other use checks it before
     * dismissing.
     */
    KeyBoardDialog keyBoardDialog;
}
