/*
 * Shows the stock-check exit dialog on fresh activities and checks each of its three buttons. Each
 * button is judged by whether the host finishes and what ends up under the STOCK_DATA preference.
 * The dialog reads two lines put into the process-wide cart.
 */
package com.talvatia.pay.saas.activity.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** CheckExitDialog, which the stock-check picker shows on back (DialogUtils.showCheckExitDialog). */
@RunWith(RobolectricTestRunner.class)
public class StockDialogsTest {

    /**
     * Returns the dialog the call just showed, read back as Robolectric's latest dialog.
     */
    private Dialog show(Activity activity) {
        DialogUtils.showCheckExitDialog(activity);
        return ShadowDialog.getLatestDialog();
    }

    /** The three buttons say what they do. Keep and exit saves each cart line (goods id, count) under STOCK_DATA; exit without keeping clears it; stay only closes. */
    @Test
    public void leavingTheCheckKeepsOrDropsTheCountedLines() {
        ProductModel water = new ProductModel();
        water.setGoodsId(10001L);
        ProductModel juice = new ProductModel();
        juice.setGoodsId(10002L);
        ShopCartManager.getInstance().clearProducts();
        // Counts 12 and 2.5: the saved JSON keeps them as the doubles 12.0 and 2.5, in cart order.
        ShopCartManager.getInstance().addProduct(new CartProductModel(12, water));
        ShopCartManager.getInstance().addProduct(new CartProductModel(2.5, juice));

        // A new activity is used for each button, since two of the buttons finish their host.
        Activity stay = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = show(stay);
        assertEquals("不退出", ((TextView) dialog.findViewById(R.id.noExitTv)).getText().toString());
        assertEquals("不保存并退出", ((TextView) dialog.findViewById(R.id.noStorgeAndExitTv)).getText().toString());
        assertEquals("保存并退出", ((TextView) dialog.findViewById(R.id.storgeAndExitTv)).getText().toString());
        dialog.findViewById(R.id.noExitTv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(stay.isFinishing());

        Activity keep = Robolectric.buildActivity(Activity.class).setup().get();
        show(keep).findViewById(R.id.storgeAndExitTv).performClick();
        assertTrue(keep.isFinishing());
        // Keep and exit writes a JSON array with one goodId/count pair per cart line, in cart
        // order.
        assertEquals("[{\"goodId\":10001,\"count\":12.0},{\"goodId\":10002,\"count\":2.5}]", SharedPreferencesUtil.get("STOCK_DATA", ""));

        Activity drop = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog last = show(drop);
        last.findViewById(R.id.noStorgeAndExitTv).performClick();
        assertTrue(drop.isFinishing());
        // The default "x" would come back if the key were missing, so "" shows the value was
        // written empty.
        assertEquals("", SharedPreferencesUtil.get("STOCK_DATA", "x"));

        // 已关闭的页面不再弹出
        DialogUtils.showCheckExitDialog(drop);
        // Showing the dialog on a finishing activity adds none: the latest is still the one from
        // the drop step.
        assertSame(last, ShadowDialog.getLatestDialog());
        // Emptied again because the cart outlives this test.
        ShopCartManager.getInstance().clearProducts();
    }
}
