/*
 * Drives two numeric keypads by clicking their buttons by id: MyNumberDialog shown as a popup for
 * a guest count, and NumInputDialog for a coupon amount. Each test sets up its dialog, types a key
 * sequence, and checks the value handed to the confirm listener.
 */
package com.talvatia.pay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The desk pages' guest-count keypad and the coupon page's amount keypad, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class NumberKeypadsTest {

    /**
     * Built for each test instance, so every test gets its own running activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Clicks the buttons in the order given, as a user would tap them.
     */
    private static void press(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
        }
    }

    @Test
    public void guestCountIsAWholeNumberUpTo999() {
        List<String> counts = new ArrayList<>();
        new MyNumberDialog(activity).changeSceneType(SceneType.DESK_GUEST_INPUT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setNoShowPoint(true)
                .setFirstTitleLeftName("请输入用餐人数")
                .setEtSecondTitleLeftResult("4")
                .setMaxNumber("999")
                .setIsDecimalInput(false)
                .setConfirmClickListener(d -> {
                    d.dismissWithAnimation();
                    counts.add(d.getSecondTitleLeftBottomNum());
                })
                .showWithDialog();
        // The POP type shows as a PopupWindow, so its views come from the latest popup window
        // rather than from a dialog.
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 第一个键替换原人数; 不能输入小数点; 不超过 999
        press(root, R.id.but1, R.id.butPoint, R.id.but2, R.id.but3, R.id.but4, R.id.btn_ok);
        // The preset 4 is replaced by 1 and the point is ignored. Then 2 and 3 give 123. The final
        // 4 would make 1234, which is over 999, so it is dropped.
        assertEquals(List.of("123"), counts);
    }

    @Test
    public void couponAmountHasTwoDecimalsAndAMaximum() {
        List<Long> fen = new ArrayList<>();
        NumInputDialog dialog = new NumInputDialog(activity);
        dialog.setMaxNum(50);
        dialog.setInitVal(30);
        dialog.setShowPoint(true);
        // strToAmt turns the typed yuan text into fen, so 6.5 becomes 650.
        dialog.setListener(text -> fen.add(AmtHelps.strToAmt(text).longValue()));
        dialog.show();
        dialog.setShowInputView(null, "请输入核销金额", true);
        View root = dialog.getWindow().getDecorView();
        // 第一个键替换初始值; 最多两位小数; 超过最大值的键不算
        press(root, R.id.button_4, R.id.button_5, R.id.button_point, R.id.button_6, R.id.button_7, R.id.button_8);
        // The 4 replaces the initial 30, then 5, point, 6 and 7 build 45.67. The 8 would be a
        // third decimal, so it is dropped.
        assertEquals("45.67", ((android.widget.TextView) root.findViewById(R.id.inputTv)).getText().toString());
        press(root, R.id.button_delete, R.id.button_delete, R.id.button_delete, R.id.button_delete, R.id.button_delete,
                R.id.button_6, R.id.button_0, R.id.button_point, R.id.button_5, R.id.confirmBtn);
        // Five deletes clear the five characters of 45.67. The 6 is kept, but 0 is dropped because
        // 60 exceeds 50. Then the point and 5 give 6.5, which is 650 fen.
        assertEquals(List.of(650L), fen);
        // Confirming also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
