/*
 * Runs an on-screen numeric keypad in a popup window. The keypad types into an EditText held in
 * etCurrentShow rather than relying on the system keyboard. Although the class extends View, the
 * keypad it drives is the separately inflated layout in mView. A caller builds it through a
 * constructor, which inflates the layout, binds the views and applies a SceneType. The caller then
 * calls creat to make a centred, bubble or bottom popup, and then show. Each key goes through
 * handleInputEvent, which edits the text, keeps signs and points well formed, and for plain
 * numbers asks canInput to enforce decimal places and the minimum and maximum. The "+", "-" and
 * "=" keys let the text become an expression that equalAction evaluates, while the SceneType
 * decides visible rows, the target field and its length filter or decimal watcher.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.RemarkDialog;
import com.talvatia.pay.dialog.flowlayout.DiscountFlowLayout;
import com.talvatia.pay.dialog.listener.ConfirmKeyListener;
import com.talvatia.pay.dialog.manager.TextWatcherListManager;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.printset.PrintSetDialog;
import com.talvatia.pay.dialog.utils.DecimalInputTextWatcher;
import com.talvatia.pay.dialog.utils.InfixToSuffix;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.Tools;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹出框自定义数字键盘
 *
 */
public class KeyBoardDialog extends View {

    private static final String TAG = "KeyBoardDialog";

    private GridView mGvKeyboard;
    private Button mHalfHundredButton;
    private Button mOneHundredButton;
    private Button mConfirmButton;
    private Button mBtnDelete;
    private Button btnMinus;
    private Button btnAdd;
    private Button btnEqual;
    private LinearLayout mMoneyBiggerLl;
    private TextView mTvFirstTitleName;
    private TextView mTvFirstTitleOldStock;
    private TextView mTvFirstTitleOldStockNum;
    private DiscountFlowLayout mLlDiscount;
    private LinearLayout mLlKeyboardTitle;
    private ImageView mCancelButton;
    private TextView mTvSecondTitleLeftTop;
    private EditText mEtSecondTitleLeftResult;
    private View mLlSecondTitleRightInPrice;
    private TextView mTvSecondTitleRithtTopInPrice;
    private EditText mEtSecondTitleRithtBottomInPrice;
    private LinearLayout mLlThirdTitleTags;
    private TextView mTvThirdTitleTagsLeft;
    private View mLlFourthTitleTags;
    private TextView mTvThirdTitleTagsRightLabels;
    /**
     * Shared by the centred (POP) and bottom (POP_BOTTOM) styles. Whichever of createPop or
     * createMyPop runs first creates it, and later calls only reconfigure that same window, so its
     * size arguments stay those of the first creation.
     */
    private MyPopupWindow mMyPopupWindow;
    /**
     * Created only by createBubbleView, so it stays null for the other styles and the bubble
     * setters below then do nothing.
     */
    private BubblePopupWindow mBubbleWindow;
    /**
     * Root of the inflated keypad layout that every lookup in findView starts from; once destory
     * clears it, show returns without showing anything.
     */
    private View mView;

    /**
     * 数据
     */
    private ArrayList<String> maps;
    /**
     * Adapter over maps; the grid click handler reads maps by position, so the two must list the
     * keys in the same order.
     */
    private MyKeyBoardAdapter ma;
    private Activity mActivity;
    /**
     * Receives this instance on creation; changeSceneType registers the target field with it, and
     * the IN_PRODUCT and RETURN_PRODUCT focus handlers unregister fields from it before adding
     * their own decimal watchers.
     */
    private TextWatcherListManager textWatcherListManager;
    /**
     * Set by the constructor and later by changeSceneType or setSceneType; handleInputEvent,
     * canInput, checkMax and setNumber all branch on it.
     */
    private SceneType mSceneType = SceneType.NORMAL;
    /**
     * Chosen by creat and read by show; show expects the window for this style to have been built
     * by creat already.
     */
    private KeyBoardDialogType keyBoardDialogType = KeyBoardDialogType.POP;
    /**
     * Field that every key, the delete button and equalAction write to. It is either the layout's
     * left result field or a caller's EditText, and the IN_PRODUCT and RETURN_PRODUCT focus
     * handlers move it between the two title fields.
     */
    private EditText etCurrentShow = null;

    /**
     * While true, the next key empties the field before inserting, so a preselected value is
     * replaced rather than extended; handleInputEvent turns it off on that first key.
     */
    private boolean isFirstSelected = true;
    /**
     * Kept as the caller's strings; null, empty or "0" switches the bound off in canInput, so zero
     * itself can't serve as a minimum or maximum.
     */
    private String minNumber = "";// 最小输入值
    private String maxNumber = "";// 最大输入值

    /**
     * The MAX length can be input
     */
    private int maxLength = 1000;
    /**
     * Integer and fraction halves of maxNumber and minNumber filled by the setters: "12.50" gives
     * "12" and "50", while "12" gives "12" and "0". They keep old values when a bound is switched
     * off, but canInput doesn't read them then.
     */
    private String maxNumPrefix;// 最大数整数部分
    private String maxNumSuffix;// 最大数小数部分
    private String minNumPrefix;// 最小数整数部分
    private String minNumSuffix;// 最小数小数部分
    /**
     * Written only by setSupportFirstMinus, which also sets the minus key's visibility.
     */
    private boolean supportMinus;

    /**
     * When true, clearDiscountList unselects the discount chips on every key press, delete and
     * long delete.
     */
    private boolean clearDiscount = false;
    /**
     * When true, canInput adds a cap of three digits after the point.
     */
    private boolean isStockInput = false;
    private float bubbleOffset = 0;
    /**
     * Combined with CENTER_HORIZONTAL by show for POP_BOTTOM and the default case; POP always
     * shows at CENTER.
     */
    private int gravity = Gravity.CENTER;
    /**
     * These three flags are only stored and read back through their getters and setters within
     * this class.
     */
    private boolean isTextChangeLinkLifeCycle = true;
    private boolean isTextChangeEnable = false;
    private boolean isUseEnterEvent = false;
    /**
     * Set true at the end of show and false by dismissDialogBackground, which each dismiss
     * listener here calls.
     */
    private boolean isShowing = false;
    private boolean isDecimalInput = true;// 默认允许输入小数
    private int decimalDigits = 1000;// 默认小数点后的位数
    /**
     * dateList is the label list passed to setThirdTitleRightDateList and shown in the PRINT_LABEL
     * row; labelList holds what the print-setting dialog returned most recently.
     */
    List<LabelModel> dateList;
    List<LabelModel> labelList;
    /**
     * When set, a bubble popup points at this view instead of at etCurrentShow.
     */
    private View bubbleAnchor;
    /**
     * Written by equalAction when evaluation throws; handleInputEvent wipes the field when it
     * finds this text before inserting the next key.
     */
    private final String ERROR_TXT = "Error";
    private CheckBox checkbox;
    // listener
    private OnKeyBoardClickListener mCancelClickListener;
    /**
     * Null means confirm simply dismisses the windows; when set, confirm calls it and leaves
     * closing to it.
     */
    private OnKeyBoardClickListener mConfirmClickListener;
    private OnKeyBoardClickListener mSecondTitleRightCountListener;
    /**
     * Called from each dismiss listener after the window background alpha is restored.
     */
    private OnKeyBoardClickListener mDismissListener;
    private OnKeyBoardTextChangeListener mOnKeyBoardTextChangeListener;
    /**
     * Set by each accepted confirm; only the POP dismiss listener resets it to false.
     */
    private boolean isSubmitClick = false;
    /**
     * Kept so each focus handler can remove its watcher before adding it again, leaving at most
     * one copy on its field.
     */
    private DecimalInputTextWatcher mLeftResultDecimalWatcher;
    private DecimalInputTextWatcher mInPriceDecimalWatcher;
    /**
     * The watcher setNumber added last; each setNumber call in those scenes removes it from
     * etCurrentShow and attaches a new one.
     */
    private DecimalInputTextWatcher mNumberDecimalWatcher;
    /**
     * Cursor-to-end watcher from handleTextChangedEvent, kept so a later call can replace it
     * instead of stacking another.
     */
    private TextWatcher mSelectionEndWatcher;

    /**
     * Whole content layout, shown or hidden by showContentView.
     */
    private View mKeyBoardRootView;
    /**
     * Row whose taps go to mSecondTitleRightCountListener; setListener checks it for null before
     * wiring it.
     */
    private View thirdTitleRightCountLl;
    private TextView secondTitleRightCountTv;

    /**
     * Labels of the three operator buttons; handleInputEvent switches on the same strings, so a
     * label and its case must stay equal.
     */
    private static final String TEXT_TAG_MINUS = "-";
    private static final String TEXT_TAG_ADD = "+";
    private static final String TEXT_TAG_EQUAL = "=";

    /**
     * Builds the keypad with no caller field, so in the NORMAL scene keys write to the layout's
     * left result field. The order matters: initViews needs mActivity and textWatcherListManager,
     * and getKeyValues needs mGvKeyboard, which initViews binds.
     */
    public KeyBoardDialog(Activity activity) {
        super(activity);

        Log.i(TAG, "new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, false);
        getKeyValues();
    }

    /**
     * Same as the one-argument form, except isConfirmOrder true inflates the confirm-order layout
     * instead of the discount layout.
     */
    public KeyBoardDialog(Activity activity, boolean isConfirmOrder) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, isConfirmOrder);
        getKeyValues();
    }

    /**
     * editText becomes the target when it is an EditText and the scene is NORMAL or has no case of
     * its own; any other view falls back to the left result field.
     */
    public KeyBoardDialog(Activity activity, View editText) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(editText, false);
        getKeyValues();
    }

    /**
     * Applies sceneType from the start, so layout, target field, filters and watchers are set for
     * that scene before any popup exists.
     */
    public KeyBoardDialog(Activity activity, View editText, SceneType sceneType) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = sceneType;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(editText, false);
        getKeyValues();
    }

    /**
     * 构建出KeyBoardDialog对象
     *
     * @param dialogType 展示方式
     * @return
     */
    public KeyBoardDialog creat(KeyBoardDialogType dialogType) {
        // Only builds or reconfigures a window; show has to follow. An unknown style falls back to
        // POP, and a second call with another style reuses any MyPopupWindow already made.
        keyBoardDialogType = dialogType;
        switch (dialogType) {
            case POP:
                createPop();
                break;
            case POP_BUBBLE:
                createBubbleView();
                break;
            case POP_BOTTOM:
                createMyPop();
                break;
            default:
                createPop();
                break;
        }
        return this;
    }

    public KeyBoardDialog show() {
        // Nothing happens once destory has cleared mView. POP and POP_BOTTOM need mMyPopupWindow
        // and POP_BUBBLE needs mBubbleWindow, so creat with the same style must have run first.
        if (mActivity == null || mView == null) {
            return this;
        }
        switch (keyBoardDialogType) {
            case POP:
                Log.i(TAG, "show()-POP");
                mMyPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
                break;
            case POP_BUBBLE:
                Log.i(TAG, "show()-POP_BUBBLE");
                // Without an explicit anchor the bubble points at the field being edited.
                if (bubbleAnchor == null) {
                    mBubbleWindow.show(etCurrentShow);
                } else {
                    mBubbleWindow.show(bubbleAnchor);
                }
                break;
            case POP_BOTTOM:
                Log.i(TAG, "show()-POP_BOTTOM");
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                Log.i(TAG, "show()-POP");
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
        isShowing = true;
        return this;
    }

    public KeyBoardDialog showWithDialog() {
        // Dims the whole activity window to 40% opacity before showing; the dismiss listeners set
        // it back to full.
        showDialogBackground();
        show();
        return this;
    }

    private void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the activity window itself, so everything behind the popup fades;
        // 1f restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    private void showDialogBackground() {
        if (mActivity != null) {
            backgroundAlpha(mActivity, 0.4f);
        }
    }

    private void dismissDialogBackground() {
        isShowing = false;
        if (mActivity != null) {
            backgroundAlpha(mActivity, 1f);
        }
    }

    private void getKeyValues() {
        // Keys appear in list order: 1 to 9, then "0", "00" and the point.
        randomNum();
        ma = new MyKeyBoardAdapter(mActivity, maps);
        mGvKeyboard.setAdapter(ma);
    }

    /**
     * 设置现价时，点击弹出键盘后是否清除当前添选的折扣
     */
    public KeyBoardDialog setClearDiscount(boolean clearDiscount) {
        this.clearDiscount = clearDiscount;
        return this;
    }

    /**
     * 创建气泡弹窗
     *
     * @Return void
     * @Throws
     */
    private void createBubbleView() {
        // The bubble window is reused across calls; each call hands it the keypad view and a fresh
        // dismiss listener.
        if (mBubbleWindow == null) {
            mBubbleWindow = new BubblePopupWindow(mActivity);
        }
        mBubbleWindow.setBubbleView(mView);
        mBubbleWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.i(TAG, "createBubbleView-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }

    /**
     * 创建PopWindow
     *
     * @Return void
     * @Throws
     */
    private void createPop() {
        // The window is built once with wrap-content size; later calls only reset its animation,
        // background and dismiss listener, which restores alpha, notifies mDismissListener and
        // then clears isSubmitClick.
        if (mMyPopupWindow == null) {
            mMyPopupWindow = new MyPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.i(TAG, "createPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
                if (isSubmitClick == true) {
                    isSubmitClick = false;
                }
            }
        });
    }

    /**
     * 创建底部展示的PopWindow
     *
     * @Return void
     * @Throws
     */
    private void createMyPop() {
        if (mMyPopupWindow == null) {
            mMyPopupWindow = new MyPopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        // INPUT_METHOD_NEEDED lets the window work alongside an input method, and
        // SOFT_INPUT_ADJUST_PAN pans the window rather than resizing it when one appears.
        mMyPopupWindow.setIsDismiss(false);
        mMyPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mMyPopupWindow.setAnimationStyle(R.anim.keyboardview_enter);
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.i(TAG, "createMyPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }

    /**
     * 初始化当前软键盘布局
     *
     * @Return void
     * @Throws
     */
    private void initViews(View editText, boolean isConfirmOrder) {
        // 防止多次弹出键盘
        if (etCurrentShow != null && etCurrentShow.equals(editText)) {
            return;
        }

        // Starts in first-selected mode so the first key replaces whatever the field already
        // holds.
        isFirstSelected = true;
        // A view that isn't an EditText is ignored here; changeSceneType then picks the target.
        if (editText instanceof EditText) {
            etCurrentShow = (EditText) editText;
        }
        // Inflated once per instance, so the layout chosen by the first call can't change later.
        if (mView == null) {
            if (isConfirmOrder) {
                mView = View.inflate(mActivity, R.layout.layout_keyboard_confirm_order_dialog, null);
            } else {
                mView = View.inflate(mActivity, R.layout.layout_keyboard_discount_dialog, null);
            }
        }
        // Order matters: findView binds the views viewInit hides, changeSceneType shows the rows
        // its scene needs and attaches watchers and filters to the target, and setListener wires
        // the buttons last.
        findView(mView);

        // 初始化控件状态
        viewInit();

        //根据SceneType重置布局
        changeSceneType(mSceneType, true, editText);

        setListener();
    }

    public boolean isTextChangeEnable() {
        return this.isTextChangeEnable;
    }

    public boolean isUseEnterEvent() {
        return this.isUseEnterEvent;
    }

    public void setUseEnterEvent(boolean isUseEnterEvent) {
        this.isUseEnterEvent = isUseEnterEvent;
    }

    /**
     * 是否启用文本变化事件监听
     */
    public KeyBoardDialog setTextChangeEnable(boolean isTextChangeEnable) {
        this.isTextChangeEnable = isTextChangeEnable;
        return this;
    }

    /**
     * 设置文本变化监听
     */
    public KeyBoardDialog setOnTextChangeListener(OnKeyBoardTextChangeListener listener) {
        this.mOnKeyBoardTextChangeListener = listener;
        return this;
    }

    /**
     * Confirm path without the STOCK_CHECK evaluation the confirm button does, so the listener
     * gets the text as typed. It proceeds only when Tools.isFastClick(500) returns true, the same
     * gate as the button.
     */
    public void handleConfirmButtonClick() {
        if (!Tools.isFastClick(500)) {
            return;
        }

        isSubmitClick = true;
        if (mConfirmClickListener != null) {
            // 与popupWindow脱离
            mConfirmClickListener.onClick(KeyBoardDialog.this);
        } else {
            dismissWithAnimation();
        }
    }

    /**
     * Called by changeSceneType each time it runs, after the target field has been chosen.
     */
    private void setEtCurrentShowListener() {
        // TextWatcher
        textWatcherListManager.addTextChangedListener(etCurrentShow);
        // 开启回车监听
        ConfirmKeyListener.getInstance().doListener(this);
    }

    private void setListener() {
        // A cancel listener replaces the default dismiss, so it has to close the window itself if
        // it wants it closed.
        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(KeyBoardDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        mConfirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes ahead only when Tools.isFastClick(500) returns true.
                if (!Tools.isFastClick(500)) {
                    return;
                }

                // In STOCK_CHECK the expression is evaluated before confirming. equalAction
                // returns false for a trailing operator or a failed evaluation, and then a toast
                // asks the user to check the number and nothing is confirmed; empty text passes.
                if (mSceneType == SceneType.STOCK_CHECK && !equalAction()) {
                    try {
                        Toast.makeText(mActivity, "请检查输入数字是否正确!!!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                isSubmitClick = true;
                if (mConfirmClickListener != null) {
                    // 与popupWindow脱离
                    mConfirmClickListener.onClick(KeyBoardDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        // The operator buttons are optional in the layout, hence the null checks.
        if (btnMinus != null) {
            // 减号
            btnMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleInputEvent(TEXT_TAG_MINUS);
                }
            });
        }

        if (btnAdd != null) {
            // 输入加号
            btnAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleInputEvent(TEXT_TAG_ADD);
                }
            });
        }

        if (btnEqual != null) {
            // 输入等号
            btnEqual.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleInputEvent(TEXT_TAG_EQUAL);
                }
            });
        }

        // keyboard
        mGvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = maps.get(position);
                handleInputEvent(str);
            }
        });

        // 50元
        mHalfHundredButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the amount directly, bypassing handleInputEvent and canInput.
                // isFirstSelected is left unchanged, so if it is still true the next key clears
                // the 50.
                etCurrentShow.setText("50");
                etCurrentShow.setSelection(etCurrentShow.getText().toString().length());
            }
        });

        // 100元
        mOneHundredButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the 50 key: no bound checks and no change to first-select state.
                etCurrentShow.setText("100");
                etCurrentShow.setSelection(etCurrentShow.getText().toString().length());
            }
        });

        // 清除
        mBtnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etCurrentShow.isEnabled()) {
                    return;
                }
                clearDiscountList();
                // Removes the last character of the trimmed text, not the one before the cursor.
                String current = etCurrentShow.getText().toString().trim();
                int index = current.length();
                StringBuffer currentEtString = new StringBuffer(current);
                if (index > 0) {
                    // If only "-" is left, as after deleting the 5 of "-5", it is cleared too.
                    String out = currentEtString.delete(index - 1, index).toString();
                    if (out != null) {
                        // 当前取消的为负号的时候就清空
                        if (out != null && out.equals(TEXT_TAG_MINUS)) {
                            out = "";
                        }
                    }
                    etCurrentShow.setText(out);
                    try {
                        // index - 1 is the new length in the usual case; when a leftover "-" was
                        // cleared, as with "-5", the field is empty and setSelection(1) throws,
                        // which the catch absorbs.
                        etCurrentShow.setSelection(index - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // 长按清除
        mBtnDelete.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!etCurrentShow.isEnabled()) {
                    return false;
                }
                clearDiscountList();
                etCurrentShow.setText("");
                // Returns false so the long press isn't consumed; a click that Android may still
                // deliver afterwards finds an empty field and deletes nothing.
                return false;
            }
        });

        if (thirdTitleRightCountLl != null) {
            thirdTitleRightCountLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSecondTitleRightCountListener != null) {
                        mSecondTitleRightCountListener.onClick(KeyBoardDialog.this);
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns false when the operand being typed already has three or more decimals, so one more
     * digit is refused. The operand is the text after the last "+", "*" or "-". "5+1.234" gives
     * operand "1.234", and 5 - 1 = 4 > 3, so false. "1.23" gives 3 and still accepts a digit.
     * Text of one character, or text ending in an operator, always passes.
     */
    private boolean checkPiont() {
        String mCurrentNumStr = etCurrentShow.getText().toString().trim();
        StringBuffer currentEtString = new StringBuffer(mCurrentNumStr);
        String currentItem = currentEtString.toString();
        if (currentEtString.length() > 1) {
            int isPointIndex = currentEtString.lastIndexOf("+");
            int isMinusideIndex = currentEtString.lastIndexOf("-");
            int isTridIndex = currentEtString.lastIndexOf("*");
            // Holds the last operator of any kind; -1 when the text has none.
            isPointIndex = Math.max(Math.max(isPointIndex, isTridIndex), isMinusideIndex);
            if (isPointIndex != currentEtString.length() - 1 &&
                    isMinusideIndex != currentEtString.length() - 1) {
                if (isPointIndex != -1) {
                    currentItem = currentEtString.substring(isPointIndex + 1, currentEtString.length());
                } else if (isMinusideIndex != -1) {
                    currentItem = currentEtString.substring(isMinusideIndex + 1, currentEtString.length());
                }
                if (currentItem.contains(".")) {
                    isPointIndex = currentItem.lastIndexOf(".");
                    if (currentItem.length() - (isPointIndex) > 3) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 处理用户输入事件
     */
    private void handleInputEvent(String text) {
        if (!etCurrentShow.isEnabled()) return;

        // Every key unselects discount chips when clearDiscount is set. First-select mode then
        // wipes the field, so pressing 7 on a field showing 120 gives 7.
        clearDiscountList();
        if (isFirstSelected) {
            isFirstSelected = false;
            etCurrentShow.setText("");
        }

        String current = etCurrentShow.getText().toString().trim();
        // Leftover "Error" from a failed evaluation is wiped, so typing starts again from empty.
        if (current.contains(ERROR_TXT)) {
            etCurrentShow.setText("");
            current = "";
        }

        String strCurrent;// 最后要展示的buffer
        // STOCK_CHECK is exempt from this cap and relies on the 1000-character filter that
        // setNumber gives it.
        if (mSceneType != SceneType.STOCK_CHECK && current.length() >= maxLength) {
            return;
        }

        StringBuffer currentEtString = new StringBuffer(current);
        // Keys go in at the cursor; after each accepted key the end of this method moves the
        // cursor to the end of the text.
        int index = etCurrentShow.getSelectionStart(); // 获取光标位置
        int addLength = text.length(); // 点击添加的内容的长度
        //解析输入的字符
        switch (text) {
            case TEXT_TAG_MINUS:
                // With the add key visible the minus is a binary operator. Empty text starts with
                // "-", a lone "-" is removed, a trailing "-" ignores the key, a trailing digit
                // gets "-" and a trailing point gets "0-" ("3." becomes "3.0-"). After "+" nothing
                // is added.
                String currentEtTextStr = currentEtString.toString();
                //开启加单元就不允许添加减单元
                if (btnAdd.getVisibility() == VISIBLE) {
                    if (TextUtils.isEmpty(currentEtTextStr)) {
                        currentEtString.insert(index, text);
                    } else if (currentEtTextStr.contains(TEXT_TAG_MINUS) && currentEtTextStr.length() == 1) {
                        currentEtTextStr = currentEtTextStr.replace(TEXT_TAG_MINUS, "");
                        currentEtString = new StringBuffer(currentEtTextStr);
                    } else if (currentEtString.charAt(currentEtString.length() - 1) == '-') {
                        return;
                    } else if (currentEtString.charAt(currentEtString.length() - 1) >= '0'
                            && currentEtString.charAt(currentEtString.length() - 1) <= '9'
                            || currentEtString.charAt(currentEtString.length() - 1) == '.') {
                        if (currentEtString.charAt(currentEtString.length() - 1) >= '0'
                                && currentEtString.charAt(currentEtString.length() - 1) <= '9') {
                            currentEtString.append('-');
                        }
                        if (currentEtString.charAt(currentEtString.length() - 1) == '.') {
                            currentEtString.append("0");
                            currentEtString.append('-');
                        }
                    }
                } else {
                    // Without the add key the minus toggles the sign: "12" becomes "-12", "-12"
                    // becomes "12", and empty text starts with "-". Every "-" in the text is
                    // removed when toggling off.
                    if (TextUtils.isEmpty(currentEtTextStr)) {
                        currentEtString.insert(index, text);
                    } else if (currentEtTextStr.contains(TEXT_TAG_MINUS)) {
                        currentEtTextStr = currentEtTextStr.replace(TEXT_TAG_MINUS, "");
                        currentEtString = new StringBuffer(currentEtTextStr);
                    } else {
                        currentEtString.insert(0, text);
                    }
                }
                break;
            // A point is inserted at the cursor only when the text holds none yet, so "12" becomes
            // "12." and "-" becomes "-.".
            case ".":
                // 只允许添加一个小数点
                if (!currentEtString.toString().contains(".") && !"".equals(currentEtString.toString())) {
                    currentEtString.insert(index, ".");
                }
                if (currentEtString.length() != 0) {
                    // 不能添加连续小数点,而且小数点前面必须有值
                    int countPoint = 0;
                    // The backward scan stops at the first non-digit; countPoint ends at 1 only
                    // when that character is a point, meaning the current operand already has one.
                    // Otherwise a point is appended, with a leading 0 after "+" or "*": "1.5+"
                    // becomes "1.5+0." and "1.5+3" becomes "1.5+3.", while "1.5" stays unchanged.
                    for (int j = currentEtString.length() - 1; j >= 0; j--) {
                        if (currentEtString.charAt(j) == '.') {
                            countPoint++;
                        }
                        if (currentEtString.charAt(j) < '0' || currentEtString.charAt(j) > '9') {
                            break;
                        }
                    }
                    if (countPoint == 0) {
                        if (currentEtString.charAt(currentEtString.length() - 1) == '+'
                                || currentEtString.charAt(currentEtString.length() - 1) == '*') {
                            currentEtString.append("0.");
                        } else {
                            currentEtString.append(".");
                        }
                    }

                } else {
                    // 第一个就输入得点
                    currentEtString.append("0.");
                }
                break;
            case "0":
                // In STOCK_CHECK a digit is refused once the operand being typed already has three
                // decimals.
                if (mSceneType == SceneType.STOCK_CHECK) {
                    if (!checkPiont()) {
                        return;
                    }
                }
                currentEtString.insert(index, text);
                break;
            case "00":
                if (mSceneType == SceneType.STOCK_CHECK) {
                    if (!checkPiont()) {
                        return;
                    }
                }
                // 首先判断是否第一个就输入得是00
                if ("".equals(currentEtString.toString())) {
                } else {
                    // Both zeros go in at the cursor; on empty text the key adds nothing, so a
                    // number can't start with "00".
                    currentEtString.insert(index, text);
                    addLength = 2;
                }
                break;
            case TEXT_TAG_ADD:
                if (TextUtils.isEmpty(currentEtString.toString())) {//第一个就不能输入加号
                    return;
                }
                if (currentEtString.charAt(currentEtString.length() - 1) == '+'
                        || currentEtString.charAt(currentEtString.length() - 1) == '-') {//前一个不能为加号或者减号
                    return;
                }
                if (currentEtString.length() != 0) {// 没有数字就不能添加运算符号
                    // Plus is appended after a digit, or as "0+" after a point, so "4." becomes
                    // "4.0+"; after "*" nothing is added.
                    if (currentEtString.charAt(currentEtString.length() - 1) >= '0'
                            && currentEtString.charAt(currentEtString.length() - 1) <= '9'
                            || currentEtString.charAt(currentEtString.length() - 1) == '.') {
                        if (currentEtString.charAt(currentEtString.length() - 1) >= '0'
                                && currentEtString.charAt(currentEtString.length() - 1) <= '9') {
                            currentEtString.append(text);
                        }
                        if (currentEtString.charAt(currentEtString.length() - 1) == '.') {
                            currentEtString.append("0");
                            currentEtString.append(text);
                        }
                    }
                }
                break;
            case TEXT_TAG_EQUAL:
                // equalAction writes the result itself, so the bound checks and cursor step below
                // are skipped.
                equalAction();
                return;
            default:
                // The keys 1 to 9 and any other text not matched above land here.
                if (mSceneType == SceneType.STOCK_CHECK) {
                    if (!checkPiont()) {
                        return;
                    }
                }
                currentEtString.insert(index, text);
                break;
        }

        strCurrent = currentEtString.toString();

        // A "+", a "-" after the first character, or a lone leading sign bypasses the decimal,
        // range and scene checks of canInput.
        if (!strCurrent.contains("+") && strCurrent.lastIndexOf("-") <= 0
                && !strCurrent.matches("-\\.?")) {
            // canInput gets the whole candidate text; if it refuses, the field keeps its old value
            // and the key is dropped.
            if (!canInput(strCurrent)) {
                return;
            }
        }
        // 设置结果
        etCurrentShow.setText(strCurrent);
        // 光标所在位置
        int selection = index + addLength;
        // 数字过长的时候让光标一直显示在最后一个位置
        if (selection > maxLength) {
            selection = maxLength;
        }
        // 使光标显示
        try {
            // The cursor goes to the end of the text regardless of where the key was inserted; the
            // catch covers a selection the field rejects.
            etCurrentShow.setSelection(etCurrentShow.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 等号事件
     *
     * @return
     */
    public boolean equalAction() {

        // Empty text counts as success. Otherwise the text is tidied and evaluated, and the result
        // replaces the field text with true returned. A trailing operator returns false with the
        // text unchanged, and a failed evaluation writes "Error" and returns false.
        String currentStr = etCurrentShow.getText().toString().trim();
        StringBuilder sb = new StringBuilder(currentStr);
        if (sb.length() != 0) {

            // 最后以点结尾的直接删掉点
            if (sb.charAt(sb.length() - 1) == '.') {
                sb.deleteCharAt(sb.length() - 1);
            }

            // 第一个是减就补零
            if (sb.charAt(0) == '-') {
                // A leading minus becomes "0-" so the expression starts with an operand: "-5+3" is
                // evaluated as "0-5+3".
                sb.insert(0, "0");
            }

            if (sb.charAt(sb.length() - 1) >= '0'
                    && sb.charAt(sb.length() - 1) <= '9') {// 最后是数字才能运算

                try {
                    // Suffix converts the infix text to postfix form and Cal computes that to a
                    // string.
                    String txt = InfixToSuffix.Cal(InfixToSuffix.Suffix(sb));
                    int mIndex;
                    mIndex = txt.indexOf(".");

                    String val;
                    // Rounding applies only when the result has a point followed by at least one
                    // digit: "4.6567" becomes "4.657" and "2.5" becomes "2.500", while "7" is kept
                    // as it is.
                    if (txt.length() - 2 >= mIndex && mIndex != -1) {
                        BigDecimal b = new BigDecimal(txt);
                        b = b.setScale(3, BigDecimal.ROUND_HALF_UP);
                        val = b.toPlainString();
                    } else {
                        val = txt;
                    }

                    setAmount(val);
                    sb = sb.delete(0, sb.length());
                    sb.append(etCurrentShow.getText().toString());

                    return true;
                } catch (Exception e) {
                    // Any exception from converting or evaluating the expression lands here.
                    setAmount(ERROR_TXT);
                    sb = sb.delete(0, sb.length());
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 输入确定后的值
     *
     * @param money
     */
    private void setAmount(String money) {
        // Goes through setText, so the field's filters and text watchers also see the result.
        etCurrentShow.setText(money);
    }

    /**
     * Re-applies a scene to an already built keypad, keeping the current field as the NORMAL
     * target. Unlike setSceneType it also updates the layout, watchers, filters and scene
     * listeners.
     */
    public KeyBoardDialog changeSceneType(SceneType sceneType) {
        changeSceneType(sceneType, false, etCurrentShow);
        return this;
    }

    /**
     * 根据SceneType重置布局
     */
    private void changeSceneType(SceneType sceneType, boolean isFromOnCreate, View editText) {
        // Stored before the mView check, so setNumber and setSceneTypeListener below use the new
        // scene even when no layout is held.
        mSceneType = sceneType;

        if (mView != null) { //防止onCreate之前调用导致异常的
            switch (mSceneType) {
                // NORMAL and any scene without its own case write to the caller's EditText when
                // one is given, and to the left result field otherwise.
                case NORMAL:
                    if (editText instanceof EditText) {
                        etCurrentShow = (EditText) editText;
                    } else {
                        etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;

                // Shows all three operator keys; with the add key visible, handleInputEvent treats
                // minus as a binary operator instead of a sign toggle.
                case STOCK_CHECK:
                    showKeyboardTitleLayout(true);
                    if (btnAdd != null) {
                        btnAdd.setVisibility(View.VISIBLE);
                    }
                    if (btnEqual != null) {
                        btnEqual.setVisibility(View.VISIBLE);
                    }
                    if (btnMinus != null) {
                        btnMinus.setVisibility(View.VISIBLE);
                    }
                    etCurrentShow = mEtSecondTitleLeftResult;
                    break;

                case STOCK_QUERY:
                    showKeyboardTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    break;

                case PRINT_LABEL:
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;

                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    //设置标签在tv_third_title_tags_right_labels上
                    mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                    break;

                // These scenes don't pick a target here, so etCurrentShow stays as it was until
                // one of the focus handlers from setSceneTypeListener moves it.
                case IN_PRODUCT:
                case RETURN_PRODUCT:
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;

                case MEAL_CODE_AND_PEOPLE:
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    showThirdTitleLayout(false);
                    showFourthTitleLayout(false);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;

                case IN_PRODUCT_CONFIRM:
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;

                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.advance_charge));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    setThirdTitleTagsLeft(StringResHelper.getString(R.string.dialog_text_remark));
                    mTvThirdTitleTagsRightLabels.setHint("添加备注");
                    mTvThirdTitleTagsRightLabels.setHintTextColor(StringResHelper.getColor(R.color.font_green));
                    mTvFirstTitleName.setText(StringResHelper.getString(R.string.enter_price_confirm));
                    break;

                case DESK_GUEST_INPUT:
                    showKeyboardTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.guest_count));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;

                default:
                    if (editText instanceof EditText) {
                        etCurrentShow = (EditText) editText;
                    } else {
                        etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
            }
        }

        //设置etCurrentShow的监听器
        setEtCurrentShowListener();

        // 设置整数和小数点后的位数
        setNumber();

        setSceneTypeListener();
    }

    /**
     * 设置不同的场景下的布局和控件的监听器
     */
    private void setSceneTypeListener() {
        // Only PRINT_LABEL, IN_PRODUCT, RETURN_PRODUCT and IN_PRODUCT_CONFIRM get extra listeners.
        // Listeners set for an earlier scene stay on their views after a switch.
        switch (mSceneType) {
            case PRINT_LABEL:
                mLlThirdTitleTags.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转出打印设置页面,点击确定后把值放在mTvThirdTitleTagsRightLabels上
                        PrintSetDialog printSetDialog = new PrintSetDialog(mActivity, R.style.Dialog);
                        printSetDialog.setResultListener(new PrintSetDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<LabelModel> labelModels, String inputTotal, String printTotal) {
                                // The chosen labels are kept in labelList, but the row text is
                                // rebuilt from dateList, the list that was handed to the dialog.
                                labelList = labelModels;
                                mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                            }
                        });
                        printSetDialog.setListDatas(dateList).show();
                    }
                });
                break;

            case RETURN_PRODUCT:
            case IN_PRODUCT:
                // Runs on both gaining and losing focus. Each time, the shared watcher is removed
                // from this field and its single DecimalInputTextWatcher is attached. The keys are then
                // redirected to this field with first-select on, so the next key replaces its
                // value.
                mEtSecondTitleLeftResult.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        textWatcherListManager.removeTextChangedListener(mEtSecondTitleLeftResult);
                        if (mLeftResultDecimalWatcher == null) {
                            mLeftResultDecimalWatcher = new DecimalInputTextWatcher(mEtSecondTitleLeftResult, 6, 3);
                        }
                        mEtSecondTitleLeftResult.removeTextChangedListener(mLeftResultDecimalWatcher);
                        mEtSecondTitleLeftResult.addTextChangedListener(mLeftResultDecimalWatcher);
                        etCurrentShow = (EditText) view;
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        ConfirmKeyListener.getInstance().doListener(KeyBoardDialog.this);
                    }
                });
                mEtSecondTitleRithtBottomInPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        textWatcherListManager.removeTextChangedListener(mEtSecondTitleRithtBottomInPrice);
                        if (mInPriceDecimalWatcher == null) {
                            mInPriceDecimalWatcher = new DecimalInputTextWatcher(mEtSecondTitleRithtBottomInPrice, 9, 4);
                        }
                        mEtSecondTitleRithtBottomInPrice.removeTextChangedListener(mInPriceDecimalWatcher);
                        mEtSecondTitleRithtBottomInPrice.addTextChangedListener(mInPriceDecimalWatcher);
                        etCurrentShow = (EditText) view;
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        ConfirmKeyListener.getInstance().doListener(KeyBoardDialog.this);
                    }
                });
                break;
            case IN_PRODUCT_CONFIRM:
                //弹出输入备注框
                mTvThirdTitleTagsRightLabels.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RemarkDialog remarkDialog = new RemarkDialog(mActivity, R.style.Dialog);
                        remarkDialog.setOnRemarkResult(new RemarkDialog.onRemarkCallBack() {
                            @Override
                            public void result(String remark) {
                                // An empty remark keeps the current text, or the hint when there
                                // is none.
                                if(!"".equals(remark)){
                                mTvThirdTitleTagsRightLabels.setText(remark);
                                }

                            }
                        });
                        remarkDialog.show();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * 第三排左边内容
     *
     * @param thirdTitleLeft
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setThirdTitleTagsLeft(String thirdTitleLeft) {
        // Prefixing "" turns a null argument into the text "null"; the other setters below do the
        // same.
        mTvThirdTitleTagsLeft.setText("" + thirdTitleLeft);
        return this;
    }

    /**
     * 设置折扣标签流式布局
     *
     * @return
     */
    public KeyBoardDialog setDiscountList(List<DiscountItemModel> lists, DiscountFlowLayout.OnDiscountListener listener) {
        if (lists != null && lists.size() >= 1) {
            // A second call while the chips are visible returns at once, replacing neither list
            // nor listener. Passing null or an empty list hides the layout and clears the
            // selection, after which a new list is accepted.
            if (mLlDiscount.getVisibility() == View.VISIBLE) {
                //解决折扣布局被多次添加的问题
                return this;
            }
            mLlDiscount.setVisibility(View.VISIBLE);
            mLlDiscount.setItemList(lists, mLlDiscount);
            mLlDiscount.setOnDiscountListener(listener);
        } else {
            mLlDiscount.setVisibility(View.GONE);
            mLlDiscount.clearSelect();
        }

        return this;
    }

    /**
     * 改变折扣框
     *
     * @return
     */
    public KeyBoardDialog updateDiscountList() {
        mLlDiscount.updateCheckStatus();
        return this;
    }

    public KeyBoardDialog clearDiscountList() {
        // Does nothing unless setClearDiscount(true) was called; the key and delete handlers call
        // it on every press.
        if (!this.clearDiscount) {
            return this;
        }
        if (mLlDiscount != null)
            mLlDiscount.clearSelect();
        return this;
    }


    /**
     * 设置最小输入值
     */
    public KeyBoardDialog setMinNumber(String minNumber) {
        this.minNumber = minNumber;
        // A null, empty or "0" bound is stored but not split, leaving the previous halves in
        // place.
        if (minNumber != null && minNumber.length() > 0 && !minNumber.equals("0")) {
            if (minNumber.contains(".")) {
                // Split at the first point: "1.25" gives prefix "1" and suffix "25"; an integer
                // gets suffix "0".
                int minNumInt = minNumber.indexOf(".");
                minNumPrefix = minNumber.substring(0, minNumInt);
                minNumSuffix = minNumber.substring(minNumInt + 1, minNumber.length());
            } else {
                minNumPrefix = minNumber;
                minNumSuffix = "0";
            }
        }
        return this;
    }

    /**
     * 设置最大输入值
     */
    public KeyBoardDialog setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
        if (maxNumber != null && maxNumber.length() > 0
                && !maxNumber.equals("0")) {
            if (maxNumber.contains(".")) {
                int maxNumInt = maxNumber.indexOf(".");
                maxNumPrefix = maxNumber.substring(0, maxNumInt);
                maxNumSuffix = maxNumber.substring(maxNumInt + 1,
                        maxNumber.length());
            } else {
                maxNumPrefix = maxNumber;
                maxNumSuffix = "0";
            }
        }
        return this;
    }


    /**
     * 判断输入框中的数字是否合理 满足条件: 0 <= cur <= max_number
     */
    public boolean canInput(String cur) {
        Log.d(TAG, "minNumber= " + minNumber + " maxNumber= " + maxNumber + " cur= " + cur);

        // 条件1：小数点后位数处理
        if (isDecimalInput == false) {
            if (cur.contains(".")) {
                return false;
            }
        } else {
            if (cur.contains(".")) {
                // More than decimalDigits digits after the point fail: with 2, "1.234" has 3 and
                // is refused while "1.23" passes; a trailing point as in "5." counts 0 and passes.
                int indexPoint = cur.indexOf(".");
                if (cur.length() - (indexPoint + 1) >= decimalDigits + 1) {
                    return false;
                }
            }
        }
        // 条件2：最大值限制
        try {
            // The maximum is compared as doubles. In RETURN_PRODUCT the in-price field uses 999999
            // instead of maxNumber. Text that doesn't parse, such as the empty text left when a
            // lone "-" is toggled off, throws and skips this check.
            String maxNum = maxNumber;
            if (mEtSecondTitleRithtBottomInPrice.isFocused() && SceneType.RETURN_PRODUCT == getSceneType()) {
                maxNum = "999999";
            }
            if (!TextUtils.isEmpty(maxNum)) {
                if (Double.parseDouble(cur) > Double.parseDouble(maxNum)) {
                    return false;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // 盘点库存要求数字保留3位小数
        if (isStockInput) {
            // Stock input caps the fraction at three digits, so "2.1234" is refused.
            if (cur.contains(".")) {
                int indexPoint = cur.indexOf(".");
                if (cur.length() - (indexPoint + 1) >= 4) {
                    return false;
                }
            }
        }


        // 按场景限制小数位数
        switch (mSceneType) {
            // AMT_INPUT allows two decimals ("1.234" fails since its length 5 exceeds 1 + 3),
            // AMT_STOCK_INPUT four, and PRINT_LABEL and AMT_DISCOUNT none.
            case AMT_INPUT:
                if (cur.contains(".")) {
                    int indexPoint = cur.indexOf(".");
                    if (cur.length() > indexPoint + 3) {
                        return false;
                    }
                }
                break;
            case AMT_STOCK_INPUT:
                if (cur.contains(".")) {
                    int indexPoint = cur.indexOf(".");
                    if (cur.length() > indexPoint + 5) {
                        return false;
                    }
                }
                break;
            case PRINT_LABEL:
            case AMT_DISCOUNT:
                if (cur.contains(".")) {
                    return false;
                }
                break;
            default:
                break;
        }

        // 条件3：最小值、最大值限制匹配
        boolean minPre = minNumber == null || minNumber.length() < 1
                || minNumber.equals("0");
        boolean maxPre = maxNumber == null || maxNumber.length() < 1
                || maxNumber.equals("0");
        if (cur.length() < 1 || (minPre && maxPre)) {
            return true;
        }
        // Split at the first point into integer part cur1 and fraction m; a missing or empty
        // fraction becomes "0", so "7." gives "7" and "0".
        String m = "0";
        // 获得小数点前面数
        String cur1;
        if (cur.contains(".")) {
            int curIndex = cur.indexOf(".");
            cur1 = cur.substring(0, curIndex);
            m = cur.substring(curIndex + 1, cur.length());
            if (m.length() < 1) {
                m = "0";
            }
        } else {
            cur1 = cur;
        }

        // The minimum is enforced only by checkMin; the maximum by both the double comparison
        // above and checkMax.
        if (minPre == false) {
            if (!checkMin(cur, cur1, m)) {
                return false;
            }
        }

        if (maxPre == false) {
            if (!checkMax(cur, cur1, m)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理最小值的匹配
     */
    private boolean checkMin(String cur, String cur1, String m) {
        // Plain integers pass here; only text containing a point is checked. A trailing point
        // fails when its integer part is below the minimum's, so minimum "5.5" refuses "3.".
        if (cur.endsWith(".")
                && Integer.parseInt(minNumPrefix) > Integer.parseInt(cur1)) {
            return false;
        }
        // Equal integer parts compare fractions: the same length compares numerically, otherwise
        // leading digits are compared prefix by prefix, stopping before the minimum's full length.
        // Minimum "1.25" refuses "1.1" (2 > 1 on the first digit) and "1.", whose fraction counts
        // as "0", but accepts "1.3".
        if (cur.contains(".") && minNumPrefix.equals(cur1)) {
            int preNum = Integer.parseInt(minNumSuffix);
            int cur2 = Integer.parseInt(m);
            if (minNumSuffix.length() == m.length()) {// 长度相同的时候比较大小
                if (preNum > cur2) {
                    return false;
                }
            } else if (preNum > 0) {// 长度不同的时候就按照最小的循环比大小(最小不是0的情况)
                for (int i = 1; i < minNumSuffix.length()
                        && i <= m.length(); i++) {
                    int preNum2 = Integer.parseInt(minNumSuffix.substring(0, i));
                    int cur3 = Integer.parseInt(m.substring(0, i));
                    if (preNum2 > cur3) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 处理最大值的匹配
     */
    private boolean checkMax(String cur, String cur1, String m) {
        // The in-price field in RETURN_PRODUCT is limited only by the 999999 used in canInput.
        if (mEtSecondTitleRithtBottomInPrice.isFocused() && getSceneType() == SceneType.RETURN_PRODUCT) {
            return true;
        }
        // With digits after the point and the same integer part as the maximum, fractions are
        // compared like checkMin but in the other direction: maximum "10.25" refuses "10.3" (3 >
        // 2) and "10.26", and maximum "99" refuses "99.5". Other text compares integer parts, so
        // maximum "99" refuses "100" and "100.".
        if (!cur.endsWith(".") && cur.contains(".")) {
            if (maxNumPrefix.equals(cur1)) {
                int preNum = Integer.parseInt(maxNumSuffix);
                int cur2 = Integer.parseInt(m);
                if (maxNumSuffix.length() == m.length()) {// 长度相同的时候比较大小
                    if (cur2 > preNum) {
                        return false;
                    }
                } else {
                    // Runs only while i is below the maximum fraction's length, so a one-digit
                    // maximum fraction such as in "99.5" compares nothing when lengths differ; the
                    // double comparison in canInput has already refused "99.61".
                    for (int i = 1; i < maxNumSuffix.length()
                            && i <= m.length(); i++) {
                        int preNum2 = Integer
                                .parseInt(maxNumSuffix.substring(0, i));
                        int cur3 = Integer.parseInt(m.substring(0, i));
                        if (cur3 > preNum2) {
                            return false;
                        }
                    }
                }
            }
        } else if (Integer.parseInt(cur1) > Integer.parseInt(maxNumPrefix)) {
            return false;
        }
        return true;
    }

    // 设置整数和小数点后的位数
    private void setNumber() {
        if (etCurrentShow == null) {
            return;
        }

        // setFilters below replaces every filter on the field, including any from the layout; the
        // empty array removes them all.
        InputFilter[] filters = new InputFilter[]{};
        if (mSceneType == SceneType.STOCK_QUERY
                || mSceneType == SceneType.RETURN_PRODUCT
                || mSceneType == SceneType.IN_PRODUCT_CONFIRM) {
            // These scenes get no length filter. Each call replaces the DecimalInputTextWatcher
            // added to the field by the previous call.
            if (mNumberDecimalWatcher != null) {
                etCurrentShow.removeTextChangedListener(mNumberDecimalWatcher);
            }
            mNumberDecimalWatcher = new DecimalInputTextWatcher(etCurrentShow, 9, 3);
            etCurrentShow.addTextChangedListener(mNumberDecimalWatcher);
        } else if (mSceneType == SceneType.STOCK_CHECK) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(1000)};
        } else if (mSceneType == SceneType.NORMAL
                || mSceneType == SceneType.AMT_INPUT
                || mSceneType == SceneType.AMT_DISCOUNT) {
            // Forces maxLength to 8 in these scenes, which also tightens handleInputEvent's length
            // check; a value from setMaxLength is overwritten here while one of these scenes is
            // active.
            maxLength = 8;
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        } else {
            // Other scenes use the current maxLength, 1000 unless setMaxLength changed it.
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }

        etCurrentShow.setFilters(filters);
    }

    /**
     * 数字键盘的数据
     */
    private void randomNum() {
        maps = new ArrayList<String>();
        for (int i = 1; i <= 9; i++) {
            maps.add(String.valueOf(i));
        }
        maps.add("0");
        maps.add("00");
        maps.add(".");
    }

    /**
     * 隐藏系统键盘。
     */
    public KeyBoardDialog hideSoftInputMethod() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the system keyboard using the target field's window token.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCurrentShow.getWindowToken(), 0);
        }
        // 通过反射禁止获取焦点时弹出系统键盘
        try {
            // setShowSoftInputOnFocus is looked up at run time; if the lookup or call fails, the
            // exception is swallowed and only the hide above takes effect.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(etCurrentShow, false);
        } catch (Exception e) {
        }
        return this;
    }

    private String getLabels(List<LabelModel> labelLists) {
        // Joins the names of checked labels, each followed by "/": with A and C checked out of A,
        // B and C the result is "A/C/". A null list gives an empty string.
        StringBuffer labelsArr = new StringBuffer();
        if (labelLists == null) {
            return labelsArr.toString();
        }
        for (LabelModel model : labelLists) {
            if (model.isCheck()) {
                labelsArr.append(model.getLabelName()).append("/");
            }
        }
        return labelsArr.toString();
    }

    public KeyBoardDialog setStockInput(boolean inStockInput) {
        isStockInput = inStockInput;
        return this;
    }

    public SceneType getSceneType() {
        return mSceneType;
    }


    public KeyBoardDialog setSceneType(SceneType sceneType) {
        // Stores the scene only; layout, target field, filters and listeners stay as they were
        // until changeSceneType runs. canInput and handleInputEvent read the new value at once.
        mSceneType = sceneType;
        return this;
    }

    public float getBubbleOffset() {
        return bubbleOffset;
    }

    /**
     * 设置气泡弹出框偏移值
     *
     * @param bubbleOffset 偏移值
     * @return
     * @deprecated 该值仅被保存
     */
    @Deprecated
    public KeyBoardDialog setBubbleOffset(float bubbleOffset) {
        this.bubbleOffset = bubbleOffset;
        return this;
    }

    /**
     * 设置默认的气泡锚点控件
     *
     * @param bubbleAnchor 控件
     */
    public KeyBoardDialog setBubbleAnchor(View bubbleAnchor) {
        this.bubbleAnchor = bubbleAnchor;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * 屏幕显示位置, 默认居中
     *
     * @param gravity {@link Gravity}
     */
    public KeyBoardDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 是否支持第一个数输入负号，
     * btnMinus显示 = true
     * btnMinus隐藏 = false
     *
     * @return this
     */
    public KeyBoardDialog setSupportFirstMinus(boolean supportFirstMinus) {
        this.supportMinus = supportFirstMinus;
        if (btnMinus != null) {
            btnMinus.setVisibility(supportMinus ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }

    public KeyBoardDialog setEtCurrentShow(EditText etCurrentShow) {
        // Switches the key target without the watcher manager, ConfirmKeyListener hook or length
        // filter that changeSceneType attaches, then hides the system keyboard for the new field.
        this.etCurrentShow = etCurrentShow;
        hideSoftInputMethod();
        return this;
    }

    /**
     * 当前软键盘是否在dialog中
     *
     * @Return boolean
     * @Throws
     */
    public KeyBoardDialog setInDialog(boolean inDialog) {
        // Only affects the bubble, and only after creat(POP_BUBBLE) has made it.
        if (mBubbleWindow != null) {
            mBubbleWindow.setInDialog(inDialog);
        }
        return this;
    }

    /**
     * 左上角单位名称
     *
     * @return KeyBoardDialog 左
     */
    public String getSecondTitleLeftTopUnit() {
        return "" + mTvSecondTitleLeftTop.getText().toString().trim();
    }

    /**
     * 设置左上角单位名称
     *
     * @param secondTitleLeftTop 左
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setSecondTitleLeftTopUnit(String secondTitleLeftTop) {
        mTvSecondTitleLeftTop.setText("" + secondTitleLeftTop);
        return this;
    }

    /**
     * 左边输入结果
     *
     * @return KeyBoardDialog 左边输入结果
     */
    public String getSecondTitleLeftBottomNum() {
        String mNum = "" + mEtSecondTitleLeftResult.getText().toString().trim();
        // A lone sign isn't a number, so it reads as empty.
        if (mNum.equals("-")) {
            mNum = "";
        }
        return mNum;
    }

    /**
     * 第三排右边标签
     *
     * @return KeyBoardDialog getThirdTitleRightText
     */
    public String getThirdTitleRightText() {
        return "" + mTvThirdTitleTagsRightLabels.getText().toString().trim();
    }

    /**
     * 显示第几个商品的布局
     *
     * @param visible
     */
    public KeyBoardDialog showSecondTitleRightCountLayout(boolean visible) {
        if (visible) {
            thirdTitleRightCountLl.setVisibility(VISIBLE);
        } else {
            thirdTitleRightCountLl.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 第几个商品
     *
     * @param secondTitleRightCountStr
     * @return
     */
    public KeyBoardDialog setSecondTitleRightCount(String secondTitleRightCountStr) {
        secondTitleRightCountTv.setText("" + secondTitleRightCountStr);
        return this;
    }

    /**
     * 左下角输入结果
     *
     * @param secondTitleLeftBottom 左
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setSecondTitleLeftBottomNum(String secondTitleLeftBottom) {
        mEtSecondTitleLeftResult.setText("" + secondTitleLeftBottom);
        return this;
    }

    /**
     * 进价输入金额
     *
     * @return KeyBoardDialog getSecondTitleRithtBottomInPrice
     */
    public String getSecondTitleRithtBottomInPrice() {
        return "" + mEtSecondTitleRithtBottomInPrice.getText().toString().trim();
    }

    /**
     * 进价输入金额
     *
     * @param mSecondTitleRithtBottomInPrice 进
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setSecondTitleRithtBottomInPrice(String mSecondTitleRithtBottomInPrice) {
        mEtSecondTitleRithtBottomInPrice.setText("" + mSecondTitleRithtBottomInPrice);
        return this;
    }

    /**
     * 50
     */
    public Button getmHalfHundredButton() {
        return mHalfHundredButton;
    }

    /**
     * 100
     */
    public Button getmOneHundredButton() {
        return mOneHundredButton;
    }

    /**
     * "商品出入库" 文本显示
     *
     * @return String getFirstTitleLeftName
     */
    public String getFirstTitleLeftName() {
        return "" + mTvFirstTitleName.getText().toString().trim();
    }

    /**
     * "商品出入库" 文本显示
     *
     * @param firstTitleLeftName 左边标题
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setFirstTitleLeftName(String firstTitleLeftName) {
        mTvFirstTitleName.setText("" + firstTitleLeftName);
        return this;
    }

    /**
     * "原库存" 原库存显示
     *
     * @return String getFirstTitleRightOldStockNum
     */
    public String getFirstTitleRightOldStockNum() {
        return "" + mTvFirstTitleOldStockNum.getText().toString().trim();
    }

    /**
     * "原库存" 原库存显示
     *
     * @param firstTitleOldStockNum 原
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setFirstTitleRightOldStockNum(String firstTitleOldStockNum) {
        // Empty text hides the label and the value but leaves the old value text in place.
        if (TextUtils.isEmpty(firstTitleOldStockNum)) {
            showFirstTitleRightLayout(false);
        } else {
            showFirstTitleRightLayout(true);
            mTvFirstTitleOldStockNum.setText("" + firstTitleOldStockNum);
        }
        return this;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 设置最大输入框长度
     *
     * @param maxLength 最
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // setNumber re-applies the filter at once; in NORMAL, AMT_INPUT and AMT_DISCOUNT it resets
        // maxLength to 8.
        this.setNumber();
        return this;
    }

    public boolean isEditTextFirstSelected() {
        return isFirstSelected;
    }

    public KeyBoardDialog setBubbleOffsetX(int offset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setBubbleOffset(offset);
        }
        return this;
    }

    /**
     * 设置弹窗的x轴偏移量
     *
     * @param offset 偏移量
     * @return
     */
    public KeyBoardDialog setAxisXOffset(int offset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setAxisXOffset(offset);
        }
        return this;
    }

    /**
     * y轴向上偏移量
     *
     * @param offset
     * @return
     */
    public KeyBoardDialog setAxisYOffset(int offset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setAxisYOffset(offset);
        }
        return this;
    }

    /**
     * 是否被第一次选中状态
     *
     * @param etFirstSelected 第
     * @return KeyBoardDialog
     */
    public KeyBoardDialog setEtFirstSelected(boolean etFirstSelected) {
        isFirstSelected = etFirstSelected;
        // doEtShowFirstSelect applies the new state to the field right away.
        doEtShowFirstSelect();

        // Each call replaces the previous watcher on the field; the watcher moves the cursor to
        // the end.
        handleTextChangedEvent();
        return this;
    }

    /**
     * 对输入框输入事件进行处理
     */
    private void handleTextChangedEvent() {
        if (etCurrentShow == null) {
            return;
        }
        if (mSelectionEndWatcher != null) {
            etCurrentShow.removeTextChangedListener(mSelectionEndWatcher);
        }
        mSelectionEndWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Runs after every change to the field, including setText calls from this
                    // class, and moves the cursor to the length of the trimmed text.
                    etCurrentShow.setSelection(etCurrentShow.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        etCurrentShow.addTextChangedListener(mSelectionEndWatcher);
    }

    /**
     * 控制是否第一次选中
     */
    private void doEtShowFirstSelect() {
        // First-select mode selects the whole text and keeps selecting it on later focus, marking
        // it for replacement; otherwise the cursor goes to the end and focus is dropped. Both
        // paths hide the system keyboard.
        if (isFirstSelected) {
            if (etCurrentShow != null) {
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.setSelectAllOnFocus(true);
                etCurrentShow.selectAll();
                hideSoftInputMethod();
            }
        } else {
            if (etCurrentShow != null) {
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.clearFocus();
                etCurrentShow.setSelected(false);
                hideSoftInputMethod();
            }
        }
    }

    public BubblePopupWindow getBubbleWindow() {
        return mBubbleWindow;
    }

    public MyPopupWindow getMyPopupWindow() {
        return mMyPopupWindow;
    }

    public List<LabelModel> getThirdTitleRightSlectedLabelList() {
        // Null until the print-setting dialog has been confirmed once, and again after destory.
        return labelList;
    }

    public KeyBoardDialog setThirdTitleRightDateList(List<LabelModel> dateList) {

        // The list is kept by reference, not copied, so destory's clear empties the caller's list
        // as well.
        this.dateList = dateList;
        return this;
    }

    /**
     * 找到控件的id
     *
     * @Return void
     * @Throws
     */
    private void findView(View view) {
        // Every later view access relies on these lookups; the operator keys and the count row are
        // looked up here and null-checked where setListener wires them.
        mKeyBoardRootView = view.findViewById(R.id.mKeyBoardRootView);
        mLlDiscount = (DiscountFlowLayout) view.findViewById(R.id.mLlDiscount);
        mLlKeyboardTitle = (LinearLayout) view.findViewById(R.id.ll_keyboard_title);
        mTvFirstTitleName = (TextView) view.findViewById(R.id.tv_first_title_name);
        mTvFirstTitleOldStock = (TextView) view.findViewById(R.id.tv_first_title_old_stock);
        mTvFirstTitleOldStockNum = (TextView) view.findViewById(R.id.tv_first_title_old_stock_num);
        mCancelButton = (ImageView) view.findViewById(R.id.iv_first_title_close);

        mTvSecondTitleLeftTop = (TextView) view.findViewById(R.id.tv_second_title_left_top);
        mEtSecondTitleLeftResult = (EditText) view.findViewById(R.id.et_second_title_left_result);
        mLlSecondTitleRightInPrice = view.findViewById(R.id.ll_second_title_right_in_price);
        mTvSecondTitleRithtTopInPrice = (TextView) view.findViewById(R.id.tv_second_title_ritht_top_in_price);
        mEtSecondTitleRithtBottomInPrice = (EditText) view.findViewById(R.id.et_second_title_ritht_bottom_in_price);
        thirdTitleRightCountLl = view.findViewById(R.id.thirdTitleRightCountLl);
        secondTitleRightCountTv = (TextView) view.findViewById(R.id.thirdTitleRightCountTv);

        mLlThirdTitleTags = (LinearLayout) view.findViewById(R.id.ll_third_title_tags);
        mTvThirdTitleTagsLeft = (TextView) view.findViewById(R.id.tv_third_title_tags_left);
        mTvThirdTitleTagsRightLabels = (TextView) view.findViewById(R.id.tv_third_title_tags_right_labels);

        mGvKeyboard = (GridView) view.findViewById(R.id.gv_keyboard);
        mMoneyBiggerLl = (LinearLayout) view.findViewById(R.id.ll_money_bigger);
        mHalfHundredButton = (Button) view.findViewById(R.id.btn_half_hundred);
        mOneHundredButton = (Button) view.findViewById(R.id.btn_one_hundred);
        mConfirmButton = (Button) view.findViewById(R.id.btn_ok);
        mBtnDelete = (Button) view.findViewById(R.id.btn_delete);
        btnMinus = (Button) view.findViewById(R.id.btn_minus);
        btnAdd = (Button) view.findViewById(R.id.btn_add);
        btnEqual = (Button) view.findViewById(R.id.btn_equal);
        if (btnMinus != null) {
            btnMinus.setText(TEXT_TAG_MINUS);
        }
        if (btnAdd != null) {
            btnAdd.setText(TEXT_TAG_ADD);
        }
        if (btnEqual != null) {
            btnEqual.setText(TEXT_TAG_EQUAL);
        }
    }

    /**
     * 初始化view控件的状态
     *
     * @Return void
     * @Throws
     */
    private void viewInit() {
        // Hides every optional row; changeSceneType then shows the rows its scene needs, so a row
        // appears only when a scene or caller asks for it.
        mLlDiscount.setVisibility(View.GONE);
        mLlKeyboardTitle.setVisibility(View.GONE);
        mLlThirdTitleTags.setVisibility(View.GONE);

        mLlSecondTitleRightInPrice.setVisibility(View.GONE);
        mMoneyBiggerLl.setVisibility(View.GONE);
    }

    /**
     * 显示折扣布局
     *
     * @return
     */
    public KeyBoardDialog showDiscountLayout(boolean visible) {
        mLlDiscount.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 显示商品出入库时左上角原库存布局
     *
     * @param visible
     * @return KeyBoardDialog
     */
    public KeyBoardDialog showFirstTitleRightLayout(boolean visible) {
        mTvFirstTitleOldStock.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvFirstTitleOldStockNum.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    /**
     * 是否输入值的时候具有生命周期.
     */
    public boolean isTextChangeLinkLifeCycle() {
        return isTextChangeLinkLifeCycle;
    }

    public KeyBoardDialog setTextChangeLinkLifeCycle(boolean isTextChangeLinkLifeCycle) {
        this.isTextChangeLinkLifeCycle = isTextChangeLinkLifeCycle;
        return this;
    }

    /**
     * 显示软键盘标题布局
     *
     * @return
     */
    public KeyBoardDialog showKeyboardTitleLayout(boolean visible) {
        mLlKeyboardTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 第三排
     *
     * @return
     */
    public KeyBoardDialog showThirdTitleLayout(boolean visible) {
        mLlThirdTitleTags.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 第四排
     *
     * @return
     */
    public KeyBoardDialog showFourthTitleLayout(boolean visible) {
        if (mLlFourthTitleTags != null) {
            mLlFourthTitleTags.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public KeyBoardDialog setTvSecondTitleRithtTop(String txt) {
        mTvSecondTitleRithtTopInPrice.setText(txt);
        return this;
    }

    /**
     * 显示进价累加布局
     *
     * @return
     */
    public KeyBoardDialog showSecondTitleRightLayout(boolean visible) {
        mLlSecondTitleRightInPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getSecondTitleRightCountTv() {
        return secondTitleRightCountTv;
    }

    /**
     * 显示大额布局
     *
     * @return
     */
    public KeyBoardDialog showBigMoneyLayout(boolean visible) {
        mMoneyBiggerLl.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public OnKeyBoardTextChangeListener getOnKeyBoardTextChangeListener() {
        return mOnKeyBoardTextChangeListener;
    }

    /**
     * 显示完整布局
     *
     * @return
     */
    public KeyBoardDialog showContentView(boolean visible) {
        mKeyBoardRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return mTvSecondTitleLeftTop;
    }

    public EditText getEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    public TextView getTvSecondTitleRithtTopInPrice() {
        return mTvSecondTitleRithtTopInPrice;
    }

    public EditText getEtSecondTitleRithtBottomInPrice() {
        return mEtSecondTitleRithtBottomInPrice;
    }

    /**
     * 退出软键盘并隐藏动画
     */
    public void dismissWithAnimation() {
        // Dismisses whichever of the two windows exists; the confirm and cancel handlers fall back
        // to this when no listener is set.
        try {
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
            }
            if (mMyPopupWindow != null) {
                mMyPopupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public KeyBoardDialog setIsDecimalInput(boolean decimalInput) {
        // With false, canInput rejects any text holding a point. Text containing "+" or a "-"
        // after the first character never reaches that check.
        isDecimalInput = decimalInput;
        return this;
    }

    public KeyBoardDialog setDecimalDigits(int decimalDigits) {
        // Digits allowed after the point by canInput; this applies only to text without "+" or
        // a "-" after the first character.
        this.decimalDigits = decimalDigits;
        return this;
    }


    public void destory() {
        Log.i(TAG, "destory()");
        // After this, show returns at once because mView is null. The lists are cleared in place
        // before their fields are dropped.
        try {
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
                mBubbleWindow = null;
            }
            if (mMyPopupWindow != null) {
                mMyPopupWindow.close();
                mMyPopupWindow = null;
            }
            if (mView != null) {
                mView = null;
            }
            if (dateList != null) {
                dateList.clear();
                dateList = null;
            }
            if (labelList != null) {
                labelList.clear();
                labelList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default dismiss on cancel with this listener.
     */
    public KeyBoardDialog setCancelClickListener(OnKeyBoardClickListener listener) {
        this.mCancelClickListener = listener;
        return this;
    }

    /**
     * The listener takes over closing: after confirm the window stays open unless it calls
     * dismissWithAnimation.
     */
    public KeyBoardDialog setConfirmClickListener(OnKeyBoardClickListener listener) {
        this.mConfirmClickListener = listener;
        return this;
    }

    /**
     * Called when the count row is tapped; nothing happens while this is null.
     */
    public KeyBoardDialog setSecondTitleRightCountListener(OnKeyBoardClickListener listener) {
        this.mSecondTitleRightCountListener = listener;
        return this;
    }

    public KeyBoardDialog setDismissListener(OnKeyBoardClickListener listener) {
        this.mDismissListener = listener;
        return this;
    }


    /**
     * 软键盘每个控件的监听器接口
     */
    public static interface OnKeyBoardClickListener {
        /**
         * Each callback receives this instance, so one listener can read results such as
         * getSecondTitleLeftBottomNum.
         */
        public abstract void onClick(KeyBoardDialog keyBoardDialog);
    }

    /**
     * 输入框监听接口
     */
    public static interface OnKeyBoardTextChangeListener {
        public abstract void onTextChange(KeyBoardDialog keyBoardDialog, String text);
    }


}
