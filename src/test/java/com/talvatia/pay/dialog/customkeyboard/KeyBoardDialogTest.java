/*
 * Exercises KeyBoardDialog in its stock-check, amount, discount, stock-in and label-print scenes.
 * Each test presses keys on the grid and buttons, then reads the target fields or the listener
 * results. The scene set with changeSceneType decides the input rules, creat builds the views, and
 * show or showWithDialog displays them. The press helper maps typed characters to grid positions
 * and buttons. The ok helper waits past the keypad's 500 ms click guard, presses OK, then runs the
 * main looper.
 */
package com.talvatia.pay.dialog.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.printset.PrintSetDialog;
import com.talvatia.pay.saas.amount.AmtHelps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The keypad (stock count, amount, discount, quantity + price), opened as the stock pages open them. */
@RunWith(RobolectricTestRunner.class)
public class KeyBoardDialogTest {

    /**
     * Recreated before each test, so no dialog state carries over between tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Keys as typed: digits, "." and "D" for the 00 key on the grid; + - = on their buttons. */
    private static void press(KeyBoardDialog kb, String keys) {
        // The keypad's views are found from the root of its result field, which works whether the
        // keypad is shown as a popup or as a dialog.
        View root = kb.getEtSecondTitleLeftResult().getRootView();
        GridView grid = root.findViewById(R.id.gv_keyboard);
        for (char c : keys.toCharArray()) {
            switch (c) {
                case '+':
                    root.findViewById(R.id.btn_add).performClick();
                    break;
                case '-':
                    root.findViewById(R.id.btn_minus).performClick();
                    break;
                case '=':
                    root.findViewById(R.id.btn_equal).performClick();
                    break;
                case '<':
                    root.findViewById(R.id.btn_delete).performClick();
                    break;
                default:
                    // Keys 1 to 9 sit at grid positions 0 to 8, then 0 at 9, the 00 key at 10 and
                    // the point at 11. For example, '5' clicks position 4.
                    int pos = c == '.' ? 11 : c == 'D' ? 10 : c == '0' ? 9 : c - '1';
                    grid.performItemClick(null, pos, pos);
            }
        }
    }

    /** The OK key; clicks closer than 500 ms apart (wall clock) are dropped by the keypad. */
    private static void ok(KeyBoardDialog kb) {
        // Under Robolectric, SystemClock.sleep moves the simulated clock. The Thread.sleep below
        // lets real time pass as well, so the gap exceeds 500 ms on either clock.
        SystemClock.sleep(510);
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        kb.getEtSecondTitleLeftResult().getRootView().findViewById(R.id.btn_ok).performClick();
        // Runs work that the OK click posted to the main thread, such as dismissal and listener
        // calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stock-check page's keypad: the count is a + - expression, worked out on OK and handed to the page. */
    private KeyBoardDialog stockCheck(List<String> counts) {
        KeyBoardDialog kb = new KeyBoardDialog(activity);
        kb.setMaxNumber("100000");
        // The old stock 10 is shown and also preset as the count. setSupportFirstMinus lets an
        // expression begin with a minus sign.
        return kb.changeSceneType(SceneType.STOCK_CHECK)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName("可乐")
                .setFirstTitleRightOldStockNum("10")
                .setSecondTitleLeftBottomNum("10")
                .setConfirmClickListener(d -> counts.add(d.getSecondTitleLeftBottomNum()))
                .showWithDialog();
    }

    @Test
    public void stockCheckCountIsWorkedOutOnOk() {
        List<String> counts = new ArrayList<>();
        KeyBoardDialog kb = stockCheck(counts);
        press(kb, "12+3.5-0.25");
        ok(kb);
        // The first key replaces the preset 10. On OK, 12 + 3.5 - 0.25 = 15.25 is handed over with
        // three decimals, as 15.250.
        assertEquals(Arrays.asList("15.250"), counts);
    }

    @Test
    public void stockCheckExpressionRules() {
        List<String> counts = new ArrayList<>();
        KeyBoardDialog kb = stockCheck(counts);
        EditText et = kb.getEtSecondTitleLeftResult();
        // 第一个键替换原值; 运算符不能连续, 也不能打头; 点在运算符后补 0
        // 每个数小数最多 3 位; = 算出结果, 有小数时保留 3 位, 整数不补小数, 以负号开头时补 0
        press(kb, "+5++.1234=");
        // The leading + is ignored and 5 replaces the preset. The second + is dropped, and the
        // point becomes 0. after the operator. The 4 would be a fourth decimal, so it is dropped:
        // 5 + 0.123 = 5.123.
        assertEquals("5.123", et.getText().toString());
        // Six deletes clear the five characters of 5.123; the sixth finds the field already empty.
        press(kb, "<<<<<<");
        press(kb, "-4+1.5=");
        // Leading minus is allowed in this scene: -4 + 1.5 = -2.5, shown with three decimals.
        assertEquals("-2.500", et.getText().toString());
        press(kb, "<<<<<<+2.5+2.5=");
        // After clearing -2.500, the leading + is again ignored. 2.5 + 2.5 = 5 is a whole number,
        // so no decimals are added.
        assertEquals("5", et.getText().toString());
        // 以运算符结尾不能确认
        press(kb, "+");
        // The expression now ends in +, so OK shows a toast and never calls the confirm listener.
        ok(kb);
        assertTrue(counts.isEmpty());
        assertEquals("请检查输入数字是否正确!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockCheckOperandAfterMinusKeepsItsOwnDecimals() {
        List<String> counts = new ArrayList<>();
        KeyBoardDialog kb = stockCheck(counts);
        press(kb, "1+2.5-34");
        // The three-decimal limit counts per operand, so 34 after the minus is typed freely.
        // Without = the expression is not evaluated.
        assertEquals("1+2.5-34", kb.getEtSecondTitleLeftResult().getText().toString());
    }

    @Test
    public void advancePaymentAmountIsReadInFenWhenTheKeypadCloses() {
        EditText prePriceEt = new EditText(activity);
        LinearLayout content = new LinearLayout(activity);
        content.addView(prePriceEt);
        activity.setContentView(content);
        long[] advancePayment = {-1};
        KeyBoardDialog kb = new KeyBoardDialog(activity);
        // setEtCurrentShow points the keys at prePriceEt, the page's own field, and the dismiss
        // listener reads the amount from that same field.
        kb.changeSceneType(SceneType.AMT_INPUT).setEtCurrentShow(prePriceEt).setEtFirstSelected(true)
                .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setStockInput(true)
                .setMinNumber("0").setMaxNumber("999999")
                .setDismissListener(d -> advancePayment[0] = AmtHelps.strToAmt(prePriceEt.getText().toString()).longValue())
                .show();
        // 金额最多两位小数, 不超过 999999
        press(kb, "9999999");
        // The seventh 9 would exceed 999999, so it is dropped.
        assertEquals("999999", prePriceEt.getText().toString());
        press(kb, "<<<<<<12.345");
        // Six deletes clear the six nines. The 5 would be a third decimal in an amount, so it is
        // dropped.
        assertEquals("12.34", prePriceEt.getText().toString());
        ok(kb);
        // OK closes the keypad, and the dismiss listener converts 12.34 to 1234 fen.
        assertEquals(1234, advancePayment[0]);
    }

    @Test
    public void discountRateTakesNoPointAndEightCharacters() {
        EditText discount = new EditText(activity);
        KeyBoardDialog kb = new KeyBoardDialog(activity);
        kb.setEtCurrentShow(discount).setEtFirstSelected(true).changeSceneType(SceneType.AMT_DISCOUNT)
                .creat(KeyBoardDialogType.POP);
        // The keypad is never shown here, yet keys still reach the field once creat has built the
        // grid.
        press(kb, "8.5");
        // The discount scene ignores the point, so 8, point, 5 gives 85.
        assertEquals("85", discount.getText().toString());
        press(kb, "D00000000");
        // The 00 key makes 8500. Zeros are then added up to eight characters, and the remaining
        // ones are dropped.
        assertEquals("85000000", discount.getText().toString());
    }

    @Test
    public void stockInQuantityAndPriceAreTypedIntoTheirOwnFields() {
        List<String> result = new ArrayList<>();
        KeyBoardDialog kb = new KeyBoardDialog(activity)
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入数量和进货价")
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(true)
                .setSecondTitleLeftTopUnit("数量(箱)")
                .setSecondTitleLeftBottomNum("1")
                .setMaxNumber("50")
                .setSecondTitleRithtBottomInPrice("3.5")
                .setConfirmClickListener(d -> {
                    result.add(d.getSecondTitleLeftBottomNum());
                    result.add(d.getSecondTitleRithtBottomInPrice());
                    d.dismissWithAnimation();
                })
                .showWithDialog();
        EditText count = kb.getEtSecondTitleLeftResult();
        EditText price = kb.getEtSecondTitleRithtBottomInPrice();
        // Keys go to whichever field has focus.
        count.requestFocus();
        // 数量不超过库存上限
        press(kb, "51");
        // 51 would exceed the maximum of 50, so the 1 is dropped.
        assertEquals("5", count.getText().toString());
        price.requestFocus();
        // The price ends as 4.25, so the preset 3.5 does not stay in front of the typed keys.
        press(kb, "4.25");
        ok(kb);
        // The confirm listener reads both fields before it dismisses the keypad.
        assertEquals(Arrays.asList("5", "4.25"), result);
    }

    @Test
    public void cartLineDiscountIsCappedAt100AndEachChangeIsReported() {
        EditText discount = new EditText(activity);
        LinearLayout content = new LinearLayout(activity);
        content.addView(discount);
        activity.setContentView(content);
        List<String> seen = new ArrayList<>();
        // Built around the discount field; every text change is passed to the listener, which
        // records it in seen.
        KeyBoardDialog kb = new KeyBoardDialog(activity, discount, SceneType.NORMAL)
                .setOnTextChangeListener((d, text) -> seen.add(text));
        kb.setEtCurrentShow(discount).setEtFirstSelected(true).setTextChangeEnable(true)
                .changeSceneType(SceneType.AMT_DISCOUNT).creat(KeyBoardDialogType.POP_BUBBLE)
                .setGravity(Gravity.BOTTOM).show();
        // Limits set after show still apply to later keys, and an empty minimum is accepted.
        kb.setMinNumber("").setMaxNumber("100");
        press(kb, "951");
        // 9 and 95 stay within 100, but 951 would not, so the 1 is dropped.
        assertEquals("95", discount.getText().toString());
        // 扫码枪或系统键盘直接写入的文字也按上限截掉最后一位
        discount.setText("120");
        // Text written straight into the field is checked too: 120 is over 100, so its last digit
        // is cut to give 12.
        assertEquals("12", discount.getText().toString());
        // Each accepted value is reported. The rejected 951 and the raw 120 are not among the last
        // three reports.
        assertEquals(Arrays.asList("9", "95", "12"), seen.subList(seen.size() - 3, seen.size()));
    }

    @Test
    public void printLabelOptionsChosenOnTheLabelDialogShowOnTheKeypad() {
        List<LabelModel> labels = new ArrayList<>(Arrays.asList(
                new LabelModel(1, "品名", LabelModel.LabelType.NORMAL),
                new LabelModel(2, "价格", LabelModel.LabelType.NORMAL),
                new LabelModel(4, "条码", LabelModel.LabelType.INPUT)));
        KeyBoardDialog kb = new KeyBoardDialog(activity)
                .setThirdTitleRightDateList(labels)
                .changeSceneType(SceneType.PRINT_LABEL)
                .creat(KeyBoardDialogType.POP)
                .showWithDialog();
        View root = kb.getEtSecondTitleLeftResult().getRootView();
        // Tapping the tag row opens the label dialog, and running the looper lets it show.
        root.findViewById(R.id.ll_third_title_tags).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrintSetDialog dialog = (PrintSetDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.label_menu);
        // A RecyclerView creates its rows only once it is measured and laid out, so it gets a 600
        // x 600 size before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        ((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.label_name)).setChecked(true);
        ((android.widget.CheckBox) list.getChildAt(2).findViewById(R.id.label_name)).setChecked(true);
        // The first and third labels are checked, so the counter reads 2 of 3.
        assertEquals("2/3", ((TextView) dialog.findViewById(R.id.tags_count)).getText().toString());
        // Submitting closes the dialog and passes the choice back to the keypad.
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        // Each chosen name is shown followed by a slash, in list order.
        assertEquals("品名/条码/", kb.getThirdTitleRightText());
        // The selected-label list compares equal to the list passed in.
        assertEquals(labels, kb.getThirdTitleRightSlectedLabelList());
    }
}
