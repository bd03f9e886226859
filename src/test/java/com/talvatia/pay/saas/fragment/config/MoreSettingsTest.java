/*
 * Exercises the more tab and the MoreSetActivity pages it opens, checking what each page shows and
 * what it writes to shared preferences. The page is chosen by the "type" extra, or by a
 * "routeAction" extra. Views are found by helper walks over the view tree: views collects
 * descendants of a class, texts gathers visible labels, and row climbs from a title label up to
 * its EditItemView. Editing pages save on back, so the tests tap the back arrow, advance the
 * looper, then read both the JSON map stored under "ss_config_values" and SSAppConfig's typed
 * getters. LoginCtrl and SSAppConfig are shared by the whole process, so restoreDefaults resets
 * both after every test.
 */
package com.talvatia.pay.saas.fragment.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AgreementWebActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ProductConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ShopConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.TicketConfigType;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.ui.amountView.AmountView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The more tab, the settings pages it opens, and the local settings they save. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreDefaults() {
        // 登录单例回到新启动时的状态
        ReflectionHelpers.setStaticField(LoginCtrl.class, "instance", null);
        // Clears the saved settings, then rebuilds the typed config from them, so the next test
        // starts from default values.
        SSAppConfig.getInstance().clearData();
        SSAppConfig.updataAPPConfig();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first walk that adds the view itself when it matches the type, then recurses into its
     * children. Results go into the caller's list, which is also returned.
     */
    private static List<View> views(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    /**
     * Only shown views with non-empty text count, so hidden rows and blank labels do not match.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : views(root, TextView.class, new ArrayList<>())) {
            if (v.isShown() && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The settings row (an EditItemView) whose title is the given text. */
    private static ViewGroup row(View root, String title) {
        for (View v : views(root, TextView.class, new ArrayList<>())) {
            if (title.contentEquals(((TextView) v).getText())) {
                // Climbs parent by parent until it reaches an EditItemView, so the title must sit
                // inside one.
                View p = v;
                while (!(p instanceof EditItemView)) p = (View) p.getParent();
                return (ViewGroup) p;
            }
        }
        // Lists the visible texts in the message, so a failure shows which titles the page did
        // offer.
        throw new AssertionError(title + " not in " + texts(root));
    }

    /** A tap as a user makes it: not within ClickUtils' double-click window of the one before. */
    private static void tap(View v) {
        // Resetting the static timestamp to 0 makes ClickUtils see a long gap since the last
        // click, so the tap is not taken as a double click.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        v.performClick();
    }

    private MoreSetActivity open(Intent intent) {
        MoreSetActivity a = Robolectric.buildActivity(MoreSetActivity.class, intent).setup().get();
        // Lets the page's posted work, such as adding its fragment, run for 300 ms of looper time
        // before the test looks at it.
        idle(300);
        return a;
    }

    private Intent page(String type) {
        return new Intent(app, MoreSetActivity.class).putExtra("type", type);
    }

    private static UserModel loginShop() {
        // Builds a logged-in shop directly on LoginCtrl, without a network login. The fields set
        // here are the ones the pages below display.
        UserModel user = new UserModel();
        user.setMchntCd("M001");
        user.setShopId("1001");
        user.setShopName("一号门店");
        user.setCashierId("8001");
        user.setTermId("T0001");
        user.setOpenHoursBegin("08:00");
        user.setOpenHoursEnd("22:00");
        user.setAddress("中山路1号");
        LoginCtrl.getInstance().setUserModel(user);
        return user;
    }

    @Test
    public void moreTabListsGoodsAccountAboutAndOpensEachPage() {
        loginShop();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MoreFragment more = new MoreFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next lines.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        idle(100);

        RecyclerView rv = more.getView().findViewById(R.id.moreRv);
        List<String> titles = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.moreItemTitleTv)).getText().toString());
            row.findViewById(R.id.moreItemLl).performClick();
            // Each click starts MoreSetActivity. getNextStartedActivity takes that intent off the
            // queue, so each loop round sees only its own intent.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MoreSetActivity.class.getName(), started.getComponent().getClassName());
            types.add(started.getStringExtra("type"));
        }
        // 供应链（isStockProject）不显示门店设置
        assertEquals(Arrays.asList("商品设置", "账号信息", "关于我们"), titles);
        assertEquals(Arrays.asList("TYPE_GOODS", "TYPE_ACCOUNT", "TYPE_ABOUT_US"), types);
        assertEquals("一号门店", ((TextView) more.getView().findViewById(R.id.shopNameTv)).getText().toString());
        // The account label is "账号：" followed by the cashier id set in loginShop.
        assertEquals("账号：8001", ((TextView) more.getView().findViewById(R.id.shopPeopleTv)).getText().toString());
    }

    @Test
    public void goodsSettingTurnedOffIsSavedLocallyWhenLeavingThePage() {
        MoreSetActivity goods = open(page("TYPE_GOODS"));
        View root = goods.getWindow().getDecorView();
        assertEquals("商品设置", goods.getTitleTv().getText().toString());
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("主界面商品展示", "同步商品数据")));
        // The product count option starts out on, so the switch tap below turns it off.
        assertTrue(SSAppConfig.getProductConfig().isTypeProductCount());

        views(row(root, "在类目上显示商品数量"), Switch.class, new ArrayList<>()).get(0).performClick();
        goods.findViewById(R.id.backIv).performClick();
        // Back does not finish the page at once; saving and uploading come first, and the page
        // only finishes after the looper is advanced.
        assertFalse(goods.isFinishing());
        idle(300);

        // 返回时保存到本地并刷新配置, 假上传成功后关闭页面
        assertTrue(goods.isFinishing());
        assertFalse(SSAppConfig.getProductConfig().isTypeProductCount());
        // The settings are kept as a JSON map from setting key to value, with every value as a
        // string, so false is stored as "false".
        Map<?, ?> saved = new Gson().fromJson(SharedPreferencesUtil.get("ss_config_values", ""), Map.class);
        assertEquals("false", saved.get(ProductConfigType.TYPE_PRODUCT_COUNT));
    }

    @Test
    public void shopSettingsPageEditsMealCodeStartThroughTheInputSheet() {
        MoreSetActivity shop = open(page("TYPE_SHOP"));
        View root = shop.getWindow().getDecorView();
        assertEquals("接单设置", shop.getTitleTv().getText().toString());
        assertTrue(texts(root).toString(), texts(root).contains("同步门店数据"));

        row(root, "取餐码开始").performClick();
        idle(100);
        // The input sheet is a fragment found by its "TITLE_INPUT" tag. Its views live in its own
        // dialog window, not in the activity's window.
        InputFragment sheet = (InputFragment) shop.getSupportFragmentManager().findFragmentByTag("TITLE_INPUT");
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        RecyclerView list = sheetView.findViewById(R.id.cfg_input_list);
        // A RecyclerView creates no child rows until it has been measured and laid out, so the
        // test does both by hand.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        ((EditText) list.getChildAt(0).findViewById(R.id.cfg_input_item_et_input)).setText("100");
        sheetView.findViewById(R.id.submitBtn).performClick();
        idle(100);
        shop.findViewById(R.id.backIv).performClick();
        idle(300);

        assertEquals(100, SSAppConfig.getShopConfig().getMealCodeStart());
        Map<?, ?> saved = new Gson().fromJson(SharedPreferencesUtil.get("ss_config_values", ""), Map.class);
        assertEquals("100", saved.get(ShopConfigType.MEAL_CODE_START));
    }

    @Test
    public void ticketTextRouteShowsPrintCountsAndKeepsTheChangedCount() {
        // 菜单按路由进入: routeAction 决定页面
        MoreSetActivity ticket = open(page("TYPE_GOODS").putExtra("routeAction", SupportFuncMenuModel.TICKETS_INFO_SETTING.getFuncName()));
        assertEquals("小票信息设置", ticket.getTitleTv().getText().toString());
        TicketConfigFragment fragment = (TicketConfigFragment) ticket.getSupportFragmentManager().findFragmentById(R.id.moreSetFragmentRl);
        RecyclerView counts = fragment.getBinding().printSizeRw;
        // Six print-count rows make up the adapter's items.
        assertEquals(6, counts.getAdapter().getItemCount());

        // 结账单张数 1 -> 3
        AmountView first = (AmountView) views(counts.getChildAt(0), AmountView.class, new ArrayList<>()).get(0);
        first.increaseBtn.performClick();
        // Two increases take the count from 1 to 3, which is the value checked in both preferences
        // and config.
        first.increaseBtn.performClick();
        ticket.findViewById(R.id.backIv).performClick();
        idle(300);

        assertTrue(ticket.isFinishing());
        Map<?, ?> saved = new Gson().fromJson(SharedPreferencesUtil.get("ss_config_values", ""), Map.class);
        assertEquals("3", saved.get(TicketConfigType.PRINT_COUNT));
        assertEquals(3, SSAppConfig.getTicketPrintCfg().getPrintCount());
    }

    @Test
    public void accountPageShowsTheLoginAndLogoutGoesBackToLogin() {
        loginShop();
        LoginCtrl.getInstance().setLogin(true);
        MoreSetActivity account = open(page("TYPE_ACCOUNT"));
        View root = account.getWindow().getDecorView();
        assertEquals("账号信息", account.getTitleTv().getText().toString());
        // The opening hours show as begin and end joined by a dash: "08:00" and "22:00" become
        // "08:00-22:00".
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("一号门店", "8001", "T0001", "08:00-22:00")));
        EditItemView sn = account.findViewById(R.id.snEditItemView);
        // The serial row shows LMAppConfig.appSn unchanged.
        assertEquals(LMAppConfig.appSn, sn.getContentTv().getText().toString());

        // tap rather than performClick, because the logout button is guarded by ClickUtils'
        // double-click check.
        tap(account.findViewById(R.id.accountSetBtnLogoutBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认登出当前账号吗？"));
        confirm.findViewById(R.id.submit).performClick();

        assertFalse(LoginCtrl.getInstance().isLogin());
        // The default "x" tells a missing key apart from the empty string that logout stores.
        assertEquals("", SharedPreferencesUtil.get("UserInfo", "x"));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK plus CLEAR_TASK, so the login page starts a fresh
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(account.isFinishing());
    }

    @Test
    public void aboutUsShowsVersionAndSerialAndOpensThePrivacyPolicy() {
        MoreSetActivity about = open(page("TYPE_ABOUT_US"));
        assertEquals("V" + LMAppConfig.appVersion, ((TextView) about.findViewById(R.id.about_us_tv_version)).getText().toString());
        assertEquals(LMAppConfig.appSn, ((TextView) about.findViewById(R.id.deviceInfoTv)).getText().toString());

        tap(about.findViewById(R.id.about_us_ll_privacy_policy));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementWebActivity.class.getName(), web.getComponent().getClassName());
        // 关于我们不上传配置, 返回直接关闭
        about.findViewById(R.id.backIv).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void savedOptionsReadBackByKeyAndLogoutRestoresDefaults() {
        SSConfigManager m = SSConfigManager.getInstance();
        // 默认值
        assertEquals(58, SSAppConfig.getTicketPrintCfg().getWidth());
        assertEquals(1, SSAppConfig.getTicketPrintCfg().getPrintCount());
        assertTrue(SSAppConfig.getShopConfig().isAutoOrderMT());
        // The settings version id starts out as "0".
        assertEquals("0", SettingSharedPrefenceUtil.getInstance(app).getVersionId());

        // 单选按选项编码保存, 重新加载后按编码找回同一选项; 输入项连同开关一起保存
        TitleRadioItem width = m.getRadioItem(m.getConfigItem(SettingConst.SystemConfigType.TICKET), TicketConfigType.PRINT_WIDTH);
        width.radioModel = SettingConst.getPrintWidths().get(1);
        TitleInputItem limit = (TitleInputItem) m.findItem(SettingConst.SystemConfigType.GeneralConfigType.SINGLE_TOTAL_DEVIATION);
        limit.onOff = true;
        // The input value is saved together with the switch, so after reload the limit is on and
        // parses to 5.5.
        limit.itemValue.get(0).value = "5.5";
        // Order matters here: save writes preferences, loadConfig rebuilds the settings tree from
        // them, and updataAPPConfig derives the typed config from that tree. Skipping either of
        // the last two would leave old values in the getters.
        SSAppConfig.saveAppConfig();
        m.loadConfig();
        SSAppConfig.updataAPPConfig();
        assertEquals(80, SSAppConfig.getTicketPrintCfg().getWidth());
        assertTrue(SSAppConfig.getGeneralConfig().getSingleLimitState());
        assertEquals(5.5, SSAppConfig.getGeneralConfig().getSingleLimitDis(), 0);

        // 登出清空本地设置: 重新加载后是默认值
        SSAppConfig.getInstance().clearData();
        SSAppConfig.updataAPPConfig();
        assertEquals(58, SSAppConfig.getTicketPrintCfg().getWidth());
        assertFalse(SSAppConfig.getGeneralConfig().getSingleLimitState());
    }

    /** 带选项值的开关: 选中的选项连同开关一起保存, 重启后按选项编码找回. */
    @Test
    public void switchWithAnOptionKeepsTheChosenOptionAfterARestart() {
        SSConfigManager m = SSConfigManager.getInstance();
        // A switch item with an option is built by hand and added to the product settings tree,
        // because the test needs one it can control.
        TitleCheckValItem expiry = new TitleCheckValItem();
        expiry.itemKey = "002010";
        expiry.radioType = SettingConst.RadioType.PRODUCT_INVAIL_NOTIFY;
        List<BaseItem> goods = m.getConfigItem(SettingConst.SystemConfigType.PRODUCT).itemValue;
        goods.add(expiry);
        try {
            expiry.itemValue = true;
            // Option index 2 is the one whose code, "003003", is expected after reload.
            expiry.radioModel = SettingConst.getProductInvailNotifys().get(2);
            SSAppConfig.saveAppConfig();
            // 重启: 设置树回到默认值, 再由保存的值覆盖
            expiry.itemValue = false;
            expiry.radioModel = SettingConst.getProductInvailNotifys().get(0);
            m.loadConfig();
            assertTrue(expiry.itemValue);
            assertEquals("003003", expiry.radioModel.key);
        } finally {
            // Removed in finally so the shared product settings tree is left unchanged for other
            // tests even if an assertion fails.
            goods.remove(expiry);
        }
    }
}
