/*
 * Checks that the kitchen-printer picker opens with the saved printers ticked and that tapping
 * rows toggles them. The saved entries are matched to the listed ones by serial number. Submit
 * then hands the checked set to the listener.
 */
package com.talvatia.pay.saas.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Kitchen printers for a product, as the product page opens the picker; earlier choices match by serial number. */
@RunWith(RobolectricTestRunner.class)
public class BackPrintSpinnerDialogTest {

    @Test
    public void chosenPrintersComeBackAsTheCheckedSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "[{\"tmSerialNo\":\"P1\",\"tmNameCn\":\"热菜\"},{\"tmSerialNo\":\"P2\",\"tmNameCn\":\"凉菜\"},"
                + "{\"tmSerialNo\":\"P3\",\"tmNameCn\":\"酒水\"}]";
        List<PrintDeviceModel> printers = new Gson().fromJson(json, new TypeToken<List<PrintDeviceModel>>() { }.getType());
        // The saved entries carry only a serial number and no name, so P2 and P3 can only come up
        // ticked if the dialog matches them by serial.
        Set<PrintDeviceModel> saved = new HashSet<>(new Gson().<List<PrintDeviceModel>>fromJson(
                "[{\"tmSerialNo\":\"P2\"},{\"tmSerialNo\":\"P3\"}]", new TypeToken<List<PrintDeviceModel>>() { }.getType()));
        List<String> chosen = new ArrayList<>();
        BackPrintSpinnerDialog dialog = new BackPrintSpinnerDialog(activity);
        dialog.setList(printers, saved);
        dialog.setListener(set -> set.forEach(p -> chosen.add(p.getTmSerialNo())));
        dialog.show();
        // Runs the work queued on the main looper so the dialog's list rows exist before
        // getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dialog.findViewById(R.id.spinListView);
        // Row 0 ticks P1 and row 1 unticks the saved P2, while P3 stays ticked from the saved set,
        // which gives the expected P1 and P3.
        list.getChildAt(0).findViewById(R.id.multidropRl).performClick();
        list.getChildAt(1).findViewById(R.id.multidropRl).performClick();
        dialog.findViewById(R.id.submitBtn).performClick();
        // Sorting makes the comparison independent of the order in which the callback walks the
        // set.
        chosen.sort(null);
        assertEquals(List.of("P1", "P3"), chosen);
    }
}
