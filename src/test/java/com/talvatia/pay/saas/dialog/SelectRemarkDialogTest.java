/*
 * Checks that the remark picker splits an existing line remark into a selected preset tag and free
 * text, and that after the preset is unselected only the free text is handed back.
 */
package com.talvatia.pay.saas.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** The cart-line remark picker (DialogUtils.showRemarkDialog with the default remarks) keeps the line's remark. */
@RunWith(RobolectricTestRunner.class)
public class SelectRemarkDialogTest {

    @Test
    public void lineRemarkIsSplitIntoPresetsAndFreeTextAndJoinedBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> presets = Arrays.asList(activity.getResources().getStringArray(R.array.default_remark));
        List<String> remarks = new ArrayList<>();
        // The existing remark is the first preset, a comma, then free text. The dialog has to pull
        // the preset out as a tag and put the rest in the edit field.
        SelectRemarkDialog dialog = new SelectRemarkDialog(activity, presets.get(0) + ",少放葱", presets);
        dialog.setListener(new SelectRemarkDialog.RemarkListener() {
            @Override
            public void remarkLinster(String remark) {
                remarks.add(remark);
            }

            @Override
            public void cancel() {
                remarks.add("cancel");
            }
        });
        dialog.show();
        // Only the free text is in the field, which shows the preset part was taken out as a tag.
        assertEquals("少放葱", ((EditText) dialog.findViewById(R.id.defineEt)).getText().toString());
        // 再点一次已选的标签取消它
        ((TagFlowLayout) dialog.findViewById(R.id.tagFlowLayout)).getChildAt(0).performClick();
        // With the preset unselected, the joined remark is just the free text, with no leading
        // comma.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(Arrays.asList("少放葱"), remarks);
    }
}
