/*
 * Checks that the stock-check remark dialog joins a chosen reason and custom text with a comma,
 * and that it splits an old remark back into a reason tag and custom text. It also checks that
 * unselecting the custom tag clears its text and that cancel reports cancel true with an empty
 * remark. All three dialogs report into one results list, so the final assertion also fixes their
 * order.
 */
package com.talvatia.pay.saas.dialog.stock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stock-check remark dialog (DialogUtils.showCheckStockDialog) joins a chosen reason and the custom text. */
@RunWith(RobolectricTestRunner.class)
public class CheckHintDilogTest {

    /**
     * JUnit makes a new instance for each test, so these fields, including results, start fresh
     * every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> reasons = Arrays.asList(activity.getResources().getStringArray(R.array.check_stock_remark));
    private final List<String> results = new ArrayList<>();

    private CheckHintDilog open(String oldRemark) {
        CheckHintDilog dialog = new CheckHintDilog(activity, oldRemark, reasons);
        // Only the cancel flag and the remark are recorded; the print flag is ignored.
        dialog.setListener((cancel, print, remark) -> results.add(cancel + "|" + remark));
        dialog.show();
        return dialog;
    }

    @Test
    public void chosenReasonAndCustomTextMakeTheRemark() {
        CheckHintDilog dialog = open("");
        TagFlowLayout tags = dialog.findViewById(R.id.tagFlowLayout);
        EditText custom = dialog.findViewById(R.id.editRemark);
        // Tag index 1 is the reason that shows up in the expected results as the remark's first
        // part.
        tags.getChildAt(1).performClick();
        tags.getChildAt(tags.getChildCount() - 1).performClick();   // 自定义
        // The custom text field becomes visible only once the custom tag is selected.
        assertEquals(View.VISIBLE, custom.getVisibility());
        custom.setText("少2箱");
        // First result: reason, comma, custom text, with cancel false.
        dialog.findViewById(R.id.submit).performClick();

        // 再次打开时原备注拆回标签和自定义文字; 取消自定义清空文字
        CheckHintDilog again = open(reasons.get(1) + ",少2箱");
        EditText againCustom = again.findViewById(R.id.editRemark);
        assertEquals("少2箱", againCustom.getText().toString());
        TagFlowLayout againTags = again.findViewById(R.id.tagFlowLayout);
        againTags.getChildAt(againTags.getChildCount() - 1).performClick();
        // Unselecting the custom tag empties its text, so the second remark is the reason alone.
        assertEquals("", againCustom.getText().toString());
        again.findViewById(R.id.submit).performClick();
        // A third, empty dialog is cancelled straight away, which gives the third result, true
        // with an empty remark.
        open("").findViewById(R.id.cancel).performClick();

        assertEquals(Arrays.asList("false|盘亏,少2箱", "false|盘亏", "true|"), results);
    }
}
