/*
 * Keeps one text watcher per EditText for a KeyBoardDialog and uses them to filter and report what
 * is typed into the dialog's current input box. A watcher reacts only while the dialog's
 * text-change flag is on and, when linked to the life cycle, while the dialog is showing. It then
 * detaches itself, may trim the text, calls the user callback and reattaches through this manager.
 */
package com.talvatia.pay.dialog.manager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.DialogLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextWatcherListManager {

    private final static String TAG="KeyBoardDialog";
    private KeyBoardDialog keyBoardDialog;

    /**
     * Shared by all watchers of this manager. Duplicates are detected by comparing each entry's
     * EditText with equals.
     */
    public List<KeyBoardListenerTextWatcher> textWatcherList;

    //--------------------------------------------------------------------------------------------

    public TextWatcherListManager(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
        this.textWatcherList = new ArrayList<>();
    }

    public void addTextChangedListener(EditText editText) {
        if (editText == null) {
            return;
        }
        boolean isExist = false;
        for (KeyBoardListenerTextWatcher keyBoardListenerTextWatcher : textWatcherList) {
            if (editText.equals(keyBoardListenerTextWatcher.getEditText())) {
                isExist = true;
            }
        }
        if (!isExist) {
            removeTextChangedListener(editText);

            KeyBoardListenerTextWatcher keyBoardListenerTextWatcher = new KeyBoardListenerTextWatcher(editText);
            editText.addTextChangedListener(keyBoardListenerTextWatcher);

            textWatcherList.add(keyBoardListenerTextWatcher);

            handleLog(hashCode()+"："+"设置监听："+ keyBoardListenerTextWatcher + ">" + textWatcherList);
        } else {
            DialogLogUtil.e( hashCode()+"："+"已经设置监听,本次操作忽略：" + editText.hashCode());
        }
    }

    public void removeTextChangedListener(EditText editText) {
        if (editText == null){
            return;
        }
        // Removal goes through the iterator so the list can shrink while it is walked. Every
        // watcher wrapping the box is detached, not only the first.
        Iterator<KeyBoardListenerTextWatcher> textWatcherIterator = textWatcherList.iterator();
        while(textWatcherIterator.hasNext()) {
            KeyBoardListenerTextWatcher keyBoardListenerTextWatcher = textWatcherIterator.next();

            if (editText.equals(keyBoardListenerTextWatcher.getEditText())) {
                editText.removeTextChangedListener(keyBoardListenerTextWatcher);
                textWatcherIterator.remove();

                handleLog(hashCode()+"："+"移除监听："+ keyBoardListenerTextWatcher + ">" + textWatcherList);
            }
        }

    }

    /**
     * Once this runs the list is null, so add and remove must not be called afterwards. Watchers
     * already attached to boxes are not detached here.
     */
    public void destory(){
        handleLog("destory()");

        try {
            if(textWatcherList!=null){
                textWatcherList.clear();
                textWatcherList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------------------------------------

    private void handleLog(final String logContent) {
        DialogLogUtil.i(TAG, logContent);
    }

    //-------------------------------------------------------------------------------------------------------

    private class KeyBoardListenerTextWatcher implements TextWatcher {
        private final static String TAG = "KeyBoardListenerTextWatcher";

        private EditText editText;

        public KeyBoardListenerTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs for every watched box, but only the box that is the dialog's current one is
         * filtered and reported.
         */
        @Override
        public void afterTextChanged(Editable s) {
            DialogLogUtil.d( TAG, hashCode()+"："+"afterTextChanged()>s=" + s + " editText="
                    + editText.hashCode() + " etCurrentShow="
                    + keyBoardDialog.getEtCurrentShow().hashCode());

            if (!keyBoardDialog.isTextChangeEnable()) {
                DialogLogUtil.e(hashCode()+"："+"文字监听功能没有开启,本次监听忽略");
                return;
            }

            // When text handling is tied to the dialog's life cycle, edits made while the dialog
            // is hidden are dropped here.
            if (keyBoardDialog.isTextChangeLinkLifeCycle() && !keyBoardDialog.isShowing()) {
                DialogLogUtil.e(hashCode()+"："+"弹窗没有展示,本次监听忽略");
                return;
            }

            if (keyBoardDialog.getEtCurrentShow().equals(editText)) {
                try {
                    // Detach while editing the text so setText does not re-enter this watcher
                    removeTextChangedListener(editText);

                    String filterStr = s + "";
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() > 0) {
                            // If the dialog rejects the new text, only its last character is
                            // removed, once. For example, when the box reads "123" and
                            // canInput("123") is false, the box is set to "12" and "12" is
                            // reported.
                            if (!keyBoardDialog.canInput(s.toString())) {
                                filterStr = s.subSequence(0, s.length() - 1) + "";
                                editText.setText(filterStr);
                            }
                        }
                    }
                    // The callback receives the filtered string, which matches the box's text
                    // whether or not it was trimmed.
                    if (keyBoardDialog.getOnKeyBoardTextChangeListener() != null) {
                        handleLog( hashCode()+"："+"回调使用者：etCurrentShow="+keyBoardDialog.getEtCurrentShow().hashCode()+",text=" + filterStr);
                        keyBoardDialog.getOnKeyBoardTextChangeListener().onTextChange( keyBoardDialog, filterStr);
                    }

                    if (!TextUtils.isEmpty(filterStr)) {
                        // Keeps the cursor at the end of the text after any trim.
                        editText.setSelection(filterStr.length());
                    }

                    // Reattaching goes through the manager, so a new watcher object takes this
                    // one's place in the list.
                    addTextChangedListener(editText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String toString() {
            return "{" + this.hashCode() + "-" + this.editText.hashCode() + "}";
        }
    }

}
