/*
 * Drives the product, group, add-on template, AI menu-recognition and table QR-code screens under
 * Robolectric, on the logged-in session that LoggedInTest provides. Each result is checked both on
 * screen and by asking the backend directly through backend(). Tests build activities with
 * Robolectric.buildActivity, tap views, and take the intent a screen started through started(),
 * then build the next screen from that intent. HTTP answers arrive on other threads, so every wait
 * goes through until or untilNow: both sleep in real time while running the main looper, but only
 * until moves the looper clock forward. Helpers such as named, lists, template, table and goods
 * find rows and backend records by the text they show, and fail the test when nothing matches.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.RemoteView;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ai.AiGetDishActivity;
import com.talvatia.pay.saas.activity.ai.AiHintActivity;
import com.talvatia.pay.saas.activity.ai.AiSetecltProductTypeActivity;
import com.talvatia.pay.saas.activity.ai.CreateProductNavigationActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.product.AddSmallSpecFragment;
import com.talvatia.pay.saas.fragment.product.SelectFragment;
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment;
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment;
import com.talvatia.pay.saas.fragment.product.SpecBindProductFragment;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.OCRDishModel;
import com.talvatia.pay.saas.views.UploadPicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

/** Product and add-on template jobs as the product management screens reach them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest extends LoggedInTest {

    /**
     * A product row's edit loads the product as the backend holds it into the edit screen; its delete confirm
     * removes the product at the backend and its row from the open list.
     */
    @Test
    public void editingAProductLoadsItAndDeletingRemovesIt() throws Exception {
        // Runs the login's product and shop sync first, so the local store is filled before
        // product management opens.
        synced();
        ProductManagerActivity manage = manage();
        RecyclerView rows = products(manage), types = manage.productManagerFragment.getView().findViewById(R.id.productTypeListView);
        // Picks the 零食 group; its products load asynchronously, so the next line waits until 巧克力
        // appears before taking its position.
        tap(row(types, named(types, R.id.topBtn, "零食")).findViewById(R.id.topBtn));
        until(() -> lists(rows, R.id.nameTv, "巧克力"));
        int index = named(rows, R.id.nameTv, "巧克力");
        tap(row(rows, index).findViewById(R.id.editInfoBtn));
        // started() takes the edit intent that the row's button started; the edit screen is later
        // built from that same intent, so it gets the index and the serialized model.
        Intent intent = started(manage);
        assertEquals(AddNewProductActivity.class.getName(), intent.getComponent().getClassName());
        // The PRODUCT_INDEX extra carries the row position the edit came from; -1 would mean the
        // extra is missing.
        assertEquals(index, intent.getIntExtra(AddNewProductActivity.PRODUCT_INDEX, -1));
        // The product travels serialized under the "_model" key; its prices are integers, 990
        // being the discount price as the backend holds it.
        AddProductData product = (AddProductData) intent.getSerializableExtra("_model");
        assertEquals("巧克力", product.getGoodsName());
        assertEquals(990, product.getCashierInfo().getDiscountPrice());
        assertEquals("零食", product.getCashierInfo().getShowTypeName());

        AddNewProductActivity edit = Robolectric.buildActivity(AddNewProductActivity.class, intent).setup().get();
        // The delete icon only opens a confirm dialog; the removal starts when that dialog's
        // submit is tapped.
        tap(edit.findViewById(R.id.deleteIv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        until(edit::isFinishing);
        // The backend is asked directly for goods 20002, and its detail query must now answer
        // resultCode 100004 instead of the product.
        assertEquals("100004", backend("querySpGoodsDetail.action", "{\"goodsId\":20002}").get("resultCode").getAsString());
        // rows belongs to the management screen that stayed open under the edit, so this checks
        // that the open list dropped the row without the test reloading it.
        assertFalse(lists(rows, R.id.nameTv, "巧克力"));
    }

    /**
     * The AI entry (under the daily count) shows the hint, which leads to the group choice; the dishes read from the
     * menu photo there are previewed and saved as products of that group. The day's tenth recognition closes the entry.
     */
    @Test
    public void dishesReadFromAMenuPhotoAreAddedToTheChosenGroup() throws Exception {
        assumeStore();
        CreateProductNavigationActivity nav = Robolectric.buildActivity(CreateProductNavigationActivity.class).setup().get();
        // Starts from the creation menu's AI entry while the day's count is below ten; the hint
        // screen is built from the intent it started.
        tap(nav.binding.aiCreateProductTv);
        Intent hint = started(nav);
        assertEquals(AiHintActivity.class.getName(), hint.getComponent().getClassName());
        AiHintActivity hintPage = Robolectric.buildActivity(AiHintActivity.class, hint).setup().get();
        tap(hintPage.binding.iKnowBtn);
        // The hint's button starts the group choice, which is built straight from the started
        // intent.
        AiSetecltProductTypeActivity groups = Robolectric.buildActivity(AiSetecltProductTypeActivity.class, started(hintPage)).setup().get();
        RecyclerView rows = groups.binding.typeRw;
        // Waits for more than one row, because the groups arrive asynchronously.
        until(() -> rows.getAdapter().getItemCount() > 1);
        // Asking for a photo before a group is picked only shows a toast; untilNow runs what is
        // due without moving the clock.
        tap(groups.binding.aiTakeDishBtn);
        untilNow(() -> "请先选择分组".equals(ShadowToast.getTextOfLatestToast()));
        // Then 零食 is picked as the group the dishes will be saved into.
        tap(row(rows, named(rows, R.id.typeNameTv, "零食")));

        // The photo as the picker hands it to the group page:
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "menu.jpg");
        // The file holds two text lines rather than image data, and these two lines become the two
        // dishes the preview waits for.
        Files.write(photo.toPath(), "海苔卷 12.5 份\n芝麻球 8\n".getBytes(StandardCharsets.UTF_8));
        // The path is handed to ocrRecognizeDish directly, as the picker would hand it, so no
        // camera or gallery screen is involved; the recognition starts the preview screen.
        groups.ocrRecognizeDish(photo.getPath());
        AiGetDishActivity preview = Robolectric.buildActivity(AiGetDishActivity.class, started(groups)).setup().get();
        // Two preview rows, one for each line of the photo.
        until(() -> preview.binding.productRw.getAdapter().getItemCount() == 2);

        tap(preview.binding.save);
        // Saved: the screen then starts the product sync into the local store after 500 ms, which the clock never reaches here
        untilNow(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // goods() asks the backend by name and needs exactly one match; prices come back as the
        // shown amount times 100, so 12.5 reads as 1250.
        JsonObject roll = goods("海苔卷");
        // typeId 2 is the 零食 group picked above, the same id the loop below passes as 2L.
        assertEquals("2", roll.get("typeId").getAsString());
        assertEquals(1250, roll.get("price").getAsLong());
        assertEquals("2", goods("芝麻球").get("typeId").getAsString());
        // recognizeMenuTimes reports the day's count so far, which is one after this first
        // recognition.
        assertEquals(1, backend("recognizeMenuTimes.action", "{}").get("data").getAsInt());

        // Nine more recognitions, i from 1 to 9, bring the day's count to ten; each is awaited
        // before the next, so they reach the backend one at a time.
        for (int i = 1; i < 10; i++) { // 今日第 10 次识别后入口关闭
            AtomicReference<HttpStatus<Pair<List<OCRDishModel>, String>>> again = new AtomicReference<>();
            // These go through DataManager directly with group 2, so no preview screens are
            // started; the again::set callback fills the reference once an answer arrives.
            DataManager.getInstance().ocrRecognizeDish(photo.getPath(), 2L, again::set);
            untilNow(() -> again.get() != null);
        }
        // The navigation screen built at the start is tapped again; with ten recognitions used, it
        // shows the daily-limit toast.
        tap(nav.binding.aiCreateProductTv);
        untilNow(() -> "每日可识别10次，今日次数已用完。".equals(ShadowToast.getTextOfLatestToast()));
        // The hint intent was already taken by started(nav), so any intent here would be a new
        // start, and none may happen.
        assertNull(shadowOf(nav).getNextStartedActivity());
    }

    /** The add-on template list shows the templates with their add-ons; leaving it stores their order as shown. */
    @Test
    public void addOnTemplatesAreListedAndLeavingStoresTheirOrder() throws Exception {
        // feeding() has already waited until at least two templates are listed.
        FeedingManagerActivity feeding = feeding();
        RecyclerView list = feeding.binding.feedingManagerRw;
        // The detail line joins a template's add-on names with "/" in their order.
        assertEquals("珍珠/椰果", text(row(list, named(list, R.id.specNameTv, "奶茶加料")).findViewById(R.id.specDetailTv)));

        // Leaving through the back icon is what stores the order, so the backend is read only
        // after the screen finishes.
        tap(feeding.binding.backIv);
        until(feeding::isFinishing);
        // The backend's list is compared index by index with the screen's rows: each stored specSn
        // must equal its row position, and each name must match the row's name.
        JsonArray stored = backend("querySpecTempPageList.action", "{\"specType\":\"02\"}").getAsJsonArray("data");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(i, stored.get(i).getAsJsonObject().get("specSn").getAsInt());
            assertEquals(text(row(list, i).findViewById(R.id.specNameTv)), stored.get(i).getAsJsonObject().get("specName").getAsString());
        }
    }

    /**
     * A new template is stored with its add-ons; its row's edit icon opens it for editing, where a deleted add-on
     * is removed at the backend and a rename is saved.
     */
    @Test
    public void aNewTemplateIsStoredAndAnAddOnDeletedInItsEdit() throws Exception {
        FeedingManagerActivity feeding = feeding();
        tap(feeding.binding.newAddFeedBtn);
        CreateOrEditSpecActivity create = Robolectric.buildActivity(CreateOrEditSpecActivity.class, started(feeding)).setup().get();
        create.binding.bigSpecNameEt.setText("果茶加料");
        // Two taps add two empty add-on rows, which are then given the same name to trigger the
        // duplicate check.
        tap(create.binding.addSpecBtn);
        tap(create.binding.addSpecBtn);
        ((EditText) row(create.binding.smallSpecRw, 0).findViewById(R.id.small_spec_name_et)).setText("芦荟");
        ((EditText) row(create.binding.smallSpecRw, 1).findViewById(R.id.small_spec_name_et)).setText("芦荟");
        // Completing with duplicate names is refused with a toast and the screen stays open.
        tap(create.binding.completeBtn);
        until(() -> "小类名称不能重复！！！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) row(create.binding.smallSpecRw, 1).findViewById(R.id.small_spec_name_et)).setText("布丁");
        tap(create.binding.completeBtn);
        until(create::isFinishing);
        // template() searches the backend's template list by name; detailDesc lists the add-ons
        // joined by "/" in row order.
        assertEquals("芦荟/布丁", template("果茶加料").get("detailDesc").getAsString());

        // A new list screen is built, so the reload covers the template just stored.
        FeedingManagerActivity list = feeding();    // 回到列表：列表重新加载
        RecyclerView rows = list.binding.feedingManagerRw;
        // The reloaded list's edit icon starts the editor for the new template, which is built
        // here from that intent.
        tap(row(rows, named(rows, R.id.specNameTv, "果茶加料")).findViewById(R.id.edit_spec_iv));
        CreateOrEditSpecActivity edit = Robolectric.buildActivity(CreateOrEditSpecActivity.class, started(list)).setup().get();
        // The editor loads the two stored add-ons asynchronously.
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 2);
        assertEquals("编辑加料", text(edit.binding.titleBaseView.findViewById(R.id.titleBarTitle)));
        // Deleting row 0 (芦荟) reaches the backend at once: the next check reads the template
        // before completion is tapped.
        tap(row(edit.binding.smallSpecRw, 0).findViewById(R.id.iv_detlete));
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 1);
        assertEquals("布丁", template("果茶加料").get("detailDesc").getAsString());
        // Renaming and completing saves the template under the new name with the add-on that
        // remains.
        edit.binding.bigSpecNameEt.setText("水果茶加料");
        tap(edit.binding.completeBtn);
        until(edit::isFinishing);
        assertEquals("布丁", template("水果茶加料").get("detailDesc").getAsString());
    }

    /** Associating a template's add-ons saves it and shows the products bound to them, each product once under its menu. */
    @Test
    public void associatingAddOnsShowsTheirBoundProductsOnce() throws Exception {
        FeedingManagerActivity feeding = feeding();
        // The companion's toThere starts the editor for template 70 from the list screen, and the
        // intent is then taken with started.
        CreateOrEditSpecActivity.Companion.toThere(feeding, "70", false);
        CreateOrEditSpecActivity edit = Robolectric.buildActivity(CreateOrEditSpecActivity.class, started(feeding)).setup().get();
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 2);
        // allCheckRl selects every add-on row, so both 珍珠 and 椰果 go to the association sheet.
        edit.binding.allCheckRl.performClick();
        tap(edit.binding.associatedBtn);
        // The association sheet is a fragment under the tag "spec_bind", which appears only after
        // the tap has been processed.
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("spec_bind") != null);
        SpecBindProductFragment bind = (SpecBindProductFragment) edit.getSupportFragmentManager().findFragmentByTag("spec_bind");
        until(() -> "1".contentEquals(bind.binding.productCountTv.getText())); // 珍珠、椰果都绑定了奶茶
        // The sheet's name field joins the selected add-ons with commas, unlike the "/" of the
        // template list.
        assertEquals("珍珠,椰果", bind.binding.bigSpecNameEt.getText().toString());
        assertEquals(2, bind.getBindGoods().size()); // 菜单标题行 + 奶茶
        // Entry 1, after the menu heading row, is the product with goodsId 10003.
        assertEquals(10003, bind.getBindGoods().get(1).getGoodsId());
    }

    /** Saving an edited template keeps the prices of add-ons the list never showed. */
    @Test
    public void savingAnEditedTemplateKeepsEveryAddOnsPrice() throws Exception {
        // Thirty add-ons, each priced 150, are stored through the backend first, more than the
        // edit list shows at once.
        JsonArray details = new JsonArray();
        for (int i = 0; i < 30; i++) {
            details.add(JsonParser.parseString("{\"detailDesc\":\"料" + i + "\",\"detailSn\":" + i + ",\"price\":150}"));
        }
        // addSpecTemp answers with the new template, whose specTempId opens the editor below.
        JsonObject big = backend("addSpecTemp.action", "{\"specName\":\"全部小料\",\"specSn\":3,\"specType\":\"02\",\"multiChoice\":\"01\","
                + "\"markupType\":\"01\",\"detailTempList\":" + details + "}").getAsJsonObject("data");
        FeedingManagerActivity feeding = feeding();
        CreateOrEditSpecActivity.Companion.toThere(feeding, big.get("specTempId").getAsString(), false);
        CreateOrEditSpecActivity edit = Robolectric.buildActivity(CreateOrEditSpecActivity.class, started(feeding)).setup().get();
        // All 30 rows must be loaded before completing, so the save covers the whole template.
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 30);
        tap(edit.binding.completeBtn);
        until(edit::isFinishing);
        // Every stored add-on must still be priced 150; the element's JSON is the failure message,
        // naming the one whose price changed.
        for (JsonElement e : template("全部小料").getAsJsonArray("specDetailTemps")) {
            assertEquals(e.toString(), 150, e.getAsJsonObject().get("price").getAsLong());
        }
    }

    /** After a saved add-on is deleted in the edit, the add-on picked below it is still the one associated. */
    @Test
    public void anAddOnPickedBelowADeletedOneIsTheOneAssociated() throws Exception {
        // A template with two add-ons, 冰块 at detailSn 0 and 芒果 at 1, each priced 50.
        JsonObject big = backend("addSpecTemp.action", "{\"specName\":\"冰沙加料\",\"specSn\":4,\"specType\":\"02\",\"multiChoice\":\"01\","
                + "\"markupType\":\"01\",\"detailTempList\":[{\"detailDesc\":\"冰块\",\"detailSn\":0,\"price\":50},"
                + "{\"detailDesc\":\"芒果\",\"detailSn\":1,\"price\":50}]}").getAsJsonObject("data");
        FeedingManagerActivity feeding = feeding();
        CreateOrEditSpecActivity.Companion.toThere(feeding, big.get("specTempId").getAsString(), false);
        CreateOrEditSpecActivity edit = Robolectric.buildActivity(CreateOrEditSpecActivity.class, started(feeding)).setup().get();
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 2);
        // 芒果 in row 1 is picked first; deleting 冰块 above it then shifts 芒果 to row 0.
        tap(row(edit.binding.smallSpecRw, 1).findViewById(R.id.specSelectIv));
        tap(row(edit.binding.smallSpecRw, 0).findViewById(R.id.iv_detlete));
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 1);
        // The association must carry 芒果: the pick follows the add-on, not the row position it had.
        tap(edit.binding.associatedBtn);
        SpecBindProductFragment bind = (SpecBindProductFragment) shown(edit, "spec_bind");
        assertEquals("芒果", bind.binding.bigSpecNameEt.getText().toString());
    }

    /** Binding add-ons first asks for a menu; the menu picked from the shop's menus goes with the product picker. */
    @Test
    public void bindingAddOnsPicksAMenuForTheProductPicker() throws Exception {
        FeedingManagerActivity feeding = feeding();
        CreateOrEditSpecActivity.Companion.toThere(feeding, "70", false);
        CreateOrEditSpecActivity edit = Robolectric.buildActivity(CreateOrEditSpecActivity.class, started(feeding)).setup().get();
        until(() -> edit.binding.smallSpecRw.getAdapter().getItemCount() == 2);
        edit.binding.allCheckRl.performClick();
        tap(edit.binding.associatedBtn);
        SpecBindProductFragment bind = (SpecBindProductFragment) shown(edit, "spec_bind");
        // Binding before a menu is picked is refused with a toast whose text is the menu field's
        // hint.
        tap(bind.binding.bindProductBtn);
        until(() -> bind.binding.selectMenuTv.getHint().toString().equals(ShadowToast.getTextOfLatestToast()));

        tap(bind.binding.selectMenuTv);
        // The menu choice is a child fragment of the sheet, tagged "select_fragment", so it is
        // looked up in the sheet's child manager.
        SelectFragment menus = (SelectFragment) shown(bind.getChildFragmentManager(), "select_fragment");
        RecyclerView rv = menus.binding.rv; // 行点击读它在列表中的位置：列表须先排版
        // An exact 800 by 800 measure and layout give the list its view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 800);
        // Position 1 is 小程序菜单, which the menu field then shows after submit.
        tap(rv.findViewHolderForAdapterPosition(1).itemView);
        tap(menus.binding.submit);
        assertEquals("小程序菜单", bind.binding.selectMenuTv.getText().toString());
        tap(bind.binding.bindProductBtn);
        // The product picker's intent carries the picked menu's id, 1, under INTENT_MENU_ID; -1
        // would mean the extra is missing.
        assertEquals(1, started(edit).getLongExtra(SelectWebProductsAcitity.INTENT_MENU_ID, -1));
    }

    /**
     * The new-table dialog opens with neither its error nor its loading line and shows the error on a taken name;
     * A table from the QR code list is saved with its new name, seats and area from the shop's areas, then deleted.
     */
    @Test
    public void aTableIsEditedIntoAnotherAreaAndDeleted() throws Exception {
        assumeStore();
        // The table list opens through the table code management route; more than one row means
        // the tables have loaded.
        TableListForQrCodeActivity tables = Robolectric.buildActivity(TableListForQrCodeActivity.class, route(SupportFuncMenuModel.TABLE_CODE_MANAGE)).setup().get();
        RecyclerView rows = tables.findViewById(R.id.Rw);
        until(() -> rows.getAdapter().getItemCount() > 1);
        tap(tables.findViewById(R.id.generateTableQrCodeBtn));  // 新增桌台：重名才提示，保存时才显示加载
        Dialog input = ShadowDialog.getLatestDialog();
        // A fresh dialog shows neither the duplicate-name hint nor the loading line.
        assertFalse(input.findViewById(R.id.hintTv).isShown() || input.findViewById(R.id.loadTxtTv).isShown());
        ((EditText) input.findViewById(R.id.nameEt)).setText("A02");
        // Typing A02, a name already in the list, shows the hint at once, before any submit.
        assertTrue(input.findViewById(R.id.hintTv).isShown());
        // Submitting the taken name anyway is refused with a toast, and the dialog is then closed
        // by its close icon.
        tap(input.findViewById(R.id.sumbitBtn));
        untilNow(() -> "桌台名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(input.findViewById(R.id.closeIv));

        // The A02 row opens its editor; once loaded, the area spinner holds the shop's two areas,
        // with 大厅 selected for A02.
        tap(row(rows, named(rows, R.id.tableNameTv, "A02")));
        EditTableQrCodeActivity edit = Robolectric.buildActivity(EditTableQrCodeActivity.class, started(tables)).setup().get();
        until(() -> edit.binding.areaSp.getCount() == 2);
        assertEquals("大厅", edit.binding.areaSp.getSelectedItem());
        // An empty name is refused with a toast equal to the name field's hint.
        edit.binding.tableNameEt.setText("");
        tap(edit.binding.simpleSaveBtn);
        untilNow(() -> edit.binding.tableNameEt.getHint().toString().equals(ShadowToast.getTextOfLatestToast()));

        edit.binding.tableNameEt.setText("包间2");
        edit.binding.seatNmEt.setText("8");
        // Selection 1, the second area, is saved as areaId 12.
        edit.binding.areaSp.setSelection(1);
        tap(edit.binding.simpleSaveBtn);
        until(edit::isFinishing);
        // table() finds the saved table by its new name in the backend's QR code list.
        JsonObject saved = table("包间2");
        assertEquals(12, saved.get("areaId").getAsLong());
        assertEquals(8, saved.get("seatNum").getAsInt());


        // rows still belongs to the list screen, so the A01 row is taken from it after the first
        // editor has finished.
        tap(row(rows, named(rows, R.id.tableNameTv, "A01")));
        EditTableQrCodeActivity delete = Robolectric.buildActivity(EditTableQrCodeActivity.class, started(tables)).setup().get();
        tap(delete.binding.deleteTableIv);
        // Deletion goes through a confirm dialog, and the editor finishes once it is done;
        // afterwards no entry named A01 may remain.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        until(delete::isFinishing);
        for (JsonElement e : backend("getTableQrCodeList.action", "{}").getAsJsonArray("data")) {
            assertNotEquals("A01", e.getAsJsonObject().get("tableNm").getAsString());
        }
    }

    /** A table added without an area is saved into the first area, the one its editor shows for it. */
    @Test
    public void aTableWithoutAnAreaIsSavedIntoTheFirstArea() throws Exception {
        assumeStore();
        // A table is added at the backend with no area, before the list screen opens and loads it.
        backend("addTableTerm.action", "{\"tableNm\":\"A03\",\"tableSn\":4}"); // 新增桌台不带区域
        TableListForQrCodeActivity tables = Robolectric.buildActivity(TableListForQrCodeActivity.class, route(SupportFuncMenuModel.TABLE_CODE_MANAGE)).setup().get();
        RecyclerView rows = tables.findViewById(R.id.Rw);
        until(() -> lists(rows, R.id.tableNameTv, "A03"));
        tap(row(rows, named(rows, R.id.tableNameTv, "A03")));
        EditTableQrCodeActivity edit = Robolectric.buildActivity(EditTableQrCodeActivity.class, started(tables)).setup().get();
        until(() -> edit.binding.areaSp.getCount() == 2);
        // With no area of its own, the table is shown in its editor with the first area, 大厅.
        assertEquals("大厅", edit.binding.areaSp.getSelectedItem());
        // Saving without changes stores that shown area, id 11, for the table.
        tap(edit.binding.simpleSaveBtn);
        until(edit::isFinishing);
        assertEquals(11, table("A03").get("areaId").getAsLong());
    }

    /**
     * Returns the first table in the backend's QR code list with this name, and fails the test
     * when none has it.
     */
    private static JsonObject table(String name) {
        for (JsonElement e : backend("getTableQrCodeList.action", "{}").getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("tableNm").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no table " + name);
    }

    /** A template row's "+" adds an add-on; binding it picks online products, which are then bound to it at the backend. */
    @Test
    public void anAddOnAddedFromTheListIsBoundToThePickedProducts() throws Exception {
        FeedingManagerActivity feeding = feeding();
        RecyclerView list = feeding.binding.feedingManagerRw;
        // The 甜品小料 row's plus icon shows the add-on sheet under the tag "small_spec".
        tap(row(list, named(list, R.id.specNameTv, "甜品小料")).findViewById(R.id.addSmallSpecIv));
        AddSmallSpecFragment add = (AddSmallSpecFragment) feeding.getSupportFragmentManager().findFragmentByTag("small_spec");
        add.binding.bigSpecNameEt.setText("西米");
        // Binding saves the new add-on first, as the template check below shows, then starts the
        // online product picker with the new add-on's id.
        tap(add.binding.bindProductBtn);
        Intent pick = started(feeding);
        // The picker's intent carries the add-on ids; the first is the one just created.
        long detailTempId = pick.getLongArrayExtra(SelectWebProductsAcitity.INTENT_DETAIL_ID_LIST)[0];
        assertEquals("红豆/西米", template("甜品小料").get("detailDesc").getAsString());

        SelectWebProductsAcitity products = Robolectric.buildActivity(SelectWebProductsAcitity.class, pick).setup().get();
        RecyclerView goods = products.binding.goodsRw;
        // The picker lists the first group, 饮料, in three rows, with 橙汁 at position 1.
        until(() -> goods.getAdapter().getItemCount() == 3); // 第一个分组：饮料
        assertEquals("橙汁", text(row(goods, 1).findViewById(R.id.productNameTv)));
        // Picking 橙汁 and confirming binds it, after which the backend lists exactly one product
        // bound to that add-on, goodsId 10002.
        tap(row(goods, 1));
        tap(products.binding.selectedBtn);
        until(products::isFinishing);
        JsonArray bound = backend("querySpecTempBindGoods.action", "{\"detailTempIdList\":[" + detailTempId + "]}")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("relateGoodsInfoList");
        assertEquals(1, bound.size());
        assertEquals(10002, bound.get(0).getAsJsonObject().get("goodsId").getAsLong());
    }

    /**
     * The product management route lists the first group's products with their base prices; its search box lists
     * a scanned barcode's product and a typed name's, and shows its empty view for a text that matches nothing.
     */
    @Test
    public void productManagementListsTheGroupsProductsWithTheirPrices() throws Exception {
        assumeStore();   // 行内的促销读自本地库
        ProductManagerActivity manage = manage();
        RecyclerView rows = products(manage);
        View orange = row(rows, named(rows, R.id.nameTv, "橙汁"));
        // The row shows the base price after 基础价, here 6 yuan for 橙汁.
        assertEquals("基础价：￥6", text(orange.findViewById(R.id.discountPriceTv)));

        View screen = manage.productManagerFragment.getView();
        RecyclerView found = screen.findViewById(R.id.searchListView);
        // The scan icon starts the scanning screen; once it is built, RemoteView hands it the
        // barcode, and the search list then shows that barcode's product.
        tap(screen.findViewById(R.id.scanIv));
        Robolectric.buildActivity(HMSScanActivity.class, started(manage)).setup();
        RemoteView.deliver("6900000000011");
        until(() -> lists(found, R.id.nameTv, "矿泉水"));
        EditText box = screen.findViewById(R.id.search_et);
        // Typing into the box searches by name, so 橙 finds 橙汁; text that matches nothing shows the
        // empty view instead.
        box.setText("橙");
        until(() -> lists(found, R.id.nameTv, "橙汁"));
        box.setText("无此商品");
        until(() -> screen.findViewById(R.id.searchEmptyVew).getVisibility() == View.VISIBLE);
    }

    /** Product management with the server out of reach: the screen says so and stays open, with no groups. */
    @Test
    public void productManagementWithTheServerOutOfReachSaysSo() throws Exception {
        // The route intent is built while the backend still runs; toasts are reset so that a toast
        // from an earlier test cannot satisfy the wait.
        Intent intent = route(SupportFuncMenuModel.PRODUCT_MANAGE);
        ShadowToast.reset();
        // With the backend stopped, loading fails and the screen shows the network-error toast but
        // does not finish.
        BACKEND.stop();
        try {
            ProductManagerActivity manage = Robolectric.buildActivity(ProductManagerActivity.class, intent).setup().get();
            until(() -> "网络请求失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(manage.isFinishing());
        } finally {
            BACKEND.listen(0);
            System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
        }
    }

    /** The sort screen, opened from product management, lists the stored products of the first group. */
    @Test
    public void productSortListsTheStoredProductsOfTheGroup() throws Exception {
        // The sort screen lists stored products, so the local store is synced first.
        synced();
        ProductManagerActivity manage = manage();
        tap(manage.productManagerFragment.getView().findViewById(R.id.productSortTv));
        // The sort button starts ProductSortActivity, which is built from that intent; its grid
        // shows each product's price per unit, 6 yuan per 瓶 for 橙汁.
        RecyclerView rows = Robolectric.buildActivity(ProductSortActivity.class, started(manage)).setup().get().findViewById(R.id.productGridView);
        until(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("￥6/瓶", text(row(rows, named(rows, R.id.productNameTv, "橙汁")).findViewById(R.id.priceTv)));
    }

    /**
     * The group list shows each group's sub-groups, and a group moved up keeps its place once the list is left;
     * A group's edit shows its sort, saving keeps it and a sub-group added there; a group added from the list.
     * Each is listed again when the list is reopened.
     */
    @Test
    public void aGroupShowsItsSubGroupsAndItsEditKeepsItsSort() throws Exception {
        synced();
        ProductManagerActivity manage = manage();
        // The add-type button in product management opens the group list.
        tap(manage.productManagerFragment.getView().findViewById(R.id.addTypeBtn));
        ProductTypeManagerActivity groups = Robolectric.buildActivity(ProductTypeManagerActivity.class, started(manage)).setup().get();
        RecyclerView rows = groups.findViewById(R.id.productTypeRw);
        until(() -> rows.getAdapter().getItemCount() > 0);
        View drinks = row(rows, named(rows, R.id.typeNameTv, "饮料"));
        // A group row lists its sub-groups after 子分组, joined by "/".
        assertEquals("子分组：果汁", text(drinks.findViewById(R.id.subTypeNameTv)));

        tap(drinks.findViewById(R.id.editTypeIv));
        ProductTypeCreateAndEditActivity edit = Robolectric.buildActivity(ProductTypeCreateAndEditActivity.class, started(groups)).setup().get();
        // The edit screen shows 饮料's sort, 1.
        assertEquals("1", edit.binding.typeSortEt.getText().toString());
        edit.binding.typeNameEt.setText("酒水饮料");
        // The new sub-group row goes after the existing 果汁, at position 1.
        tap(edit.binding.addSubTypeIv);
        ((EditText) row(edit.binding.subTypeRw, 1).findViewById(R.id.subTypeNameEt)).setText("茶饮");
        tap(edit.binding.sumbitBtn);
        until(edit::isFinishing);
        JsonObject stored = null, tea = null;
        // Each variable keeps the last backend entry that matches its test: the group with typeId
        // 1, and the sub-group named 茶饮.
        for (JsonElement e : backend("getGoodsTypeList.action", "{}").getAsJsonArray("data")) {
            stored = "1".equals(e.getAsJsonObject().get("typeId").getAsString()) ? e.getAsJsonObject() : stored;
            tea = "茶饮".equals(e.getAsJsonObject().get("typeName").getAsString()) ? e.getAsJsonObject() : tea;
        }
        assertEquals("酒水饮料", stored.get("typeName").getAsString());
        assertEquals(1, stored.get("sort").getAsInt());
        assertEquals(1, tea.get("pid").getAsLong());   // 子分组挂在所编辑的分组下

        tap(groups.findViewById(R.id.addProductTypeLL));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.typeNameEt)).setText("凉菜");
        // The new group 凉菜 from the dialog gets sort 0 and so becomes row 0, which pushes 酒水饮料 to
        // row 1.
        tap(add.findViewById(R.id.submitBtn));
        until(() -> rows.getAdapter().getItemCount() > 0 && "凉菜".equals(text(row(rows, 0).findViewById(R.id.typeNameTv))));   // 序号 0：排在最前
        tap(row(rows, 1).findViewById(R.id.sortUpIv));   // 酒水饮料上移到最前，返回时保存
        // Leaving by the title bar's left icon stores the changed order; the list is then reopened
        // from a new product management screen.
        tap(groups.findViewById(R.id.include_title_bar_layout).findViewById(R.id.leftImgView));
        until(groups::isFinishing);
        ProductManagerActivity again = manage();
        tap(again.productManagerFragment.getView().findViewById(R.id.addTypeBtn));
        RecyclerView reopened = Robolectric.buildActivity(ProductTypeManagerActivity.class, started(again)).setup().get().findViewById(R.id.productTypeRw);
        until(() -> reopened.getAdapter().getItemCount() > 0);
        // After reopening, 酒水饮料 is first and 凉菜 second, and 酒水饮料's row shows both sub-groups.
        assertEquals("酒水饮料", text(row(reopened, 0).findViewById(R.id.typeNameTv)));
        assertEquals("凉菜", text(row(reopened, 1).findViewById(R.id.typeNameTv)));
        assertEquals("子分组：果汁/茶饮", text(row(reopened, 0).findViewById(R.id.subTypeNameTv)));
    }

    /**
     * A scanned barcode fills the new product's form from the barcode library, with the price last saved in a
     * product's edit; with its unit, group and picture it is saved with the price typed, the picture uploaded first.
     */
    @Test
    public void aNewProductIsFilledFromItsBarcodeAndSavedWithItsPriceAndPicture() throws Exception {
        synced();
        ProductManagerActivity manage = manage();
        RecyclerView rows = products(manage);
        // The price of 矿泉水 is first saved as 2.5 through its edit, so the barcode fill below has a
        // last price to show.
        tap(row(rows, named(rows, R.id.nameTv, "矿泉水")).findViewById(R.id.editInfoBtn));
        AddNewProductActivity edit = Robolectric.buildActivity(AddNewProductActivity.class, started(manage)).setup().get();
        ((EditText) edit.findViewById(R.id.priceET)).setText("2.5");
        tap(edit.findViewById(R.id.subitTv));
        until(edit::isFinishing);

        CreateProductNavigationActivity nav = Robolectric.buildActivity(CreateProductNavigationActivity.class).setup().get();
        tap(nav.binding.cardView);
        AddNewProductActivity add = Robolectric.buildActivity(AddNewProductActivity.class, started(nav)).setup().get();
        EditText name = add.findViewById(R.id.merNameET), price = add.findViewById(R.id.priceET);
        // The scanner result is handed in directly, and the form fills asynchronously from the
        // barcode library with the name, the last price and the unit.
        add.onScannerResult("6900000000011");
        until(() -> "矿泉水".equals(name.getText().toString()));
        assertEquals("2.5", price.getText().toString());
        assertEquals("瓶", text(add.findViewById(R.id.unitSelcetTv)));

        name.setText("苏打水");
        price.setText("12.8");
        tap(add.findViewById(R.id.unitSelcetTv));
        SelectUnitFragment unit = (SelectUnitFragment) shown(add, "selectUnit");
        until(() -> unit.binding.unitGv.getCount() > 0);
        // Clicking position 1 of the unit grid and then submit picks another unit for the new
        // product.
        unit.binding.unitGv.performItemClick(null, 1, 1);
        tap(unit.binding.submitBtn);
        tap(add.findViewById(R.id.groupSpinnerTx));
        SelectProductTypeFragment group = (SelectProductTypeFragment) shown(add, "productType");
        ListView groups = group.binding.spinListView;
        until(() -> groups.getCount() > 1);
        // Each group row is built from the list's adapter, and the row showing 零食 gets the click
        // on its multidropRl view.
        for (int i = 0; i < groups.getCount(); i++) {
            View row = groups.getAdapter().getView(i, null, groups);
            if ("零食".equals(text(row.findViewById(R.id.mulDropTextView)))) {
                row.findViewById(R.id.multidropRl).performClick();
            }
        }
        tap(group.binding.submitBtn);
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "soda.jpg");
        // The picture is a three-byte file in the cache dir; updateImg gives its path to the
        // upload view.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        ((UploadPicView) add.findViewById(R.id.addProductPicUp)).updateImg(pic.getPath());
        // Submitting uploads the picture before the product is saved, so goodsPicTiny holds a URL
        // starting with http; the typed 12.8 is stored as 1280.
        tap(add.findViewById(R.id.subitTv));
        until(add::isFinishing);
        JsonObject soda = goods("苏打水");
        assertEquals(1280, soda.get("discountPrice").getAsLong());
        assertEquals("2", soda.get("typeId").getAsString());   // 零食
        assertTrue(soda.get("goodsPicTiny").getAsString().startsWith("http"));
    }

    /** The group choice of a new product searched twice as its search box runs it, the first still answering: each group is listed once. */
    @Test
    public void aGroupSearchedTwiceInARowListsEachGroupOnce() throws Exception {
        CreateProductNavigationActivity nav = Robolectric.buildActivity(CreateProductNavigationActivity.class).setup().get();
        tap(nav.binding.cardView);
        AddNewProductActivity add = Robolectric.buildActivity(AddNewProductActivity.class, started(nav)).setup().get();
        tap(add.findViewById(R.id.groupSpinnerTx));
        SelectProductTypeFragment group = (SelectProductTypeFragment) shown(add, "productType");
        ListView groups = group.binding.spinListView;
        // noDataTv inside the empty view shows the no-data text once the empty search made on
        // opening has answered.
        View hint = group.binding.noDataIv.findViewById(R.id.noDataTv);
        until(() -> "没有分数数据".equals(text(hint)));   // 打开时搜索框的空搜索已回来
        // Two queries back to back, the second issued before the first one's answer is handled.
        group.queryProductType("零");
        group.queryProductType("零食");
        Thread.sleep(500);   // 两次查询的答复都等在主线程上
        // Twenty tasks are run one at a time, with real sleeps between them, so answers that
        // arrive late can still be posted and handled.
        for (int i = 0; i < 20; i++) {   // 主线程一件一件地处理
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(100);
        }
        // Only one row, 零食, may be listed: the rows from the two answers must not be added
        // together.
        assertEquals(1, groups.getCount());
        assertEquals("零食", text(groups.getAdapter().getView(0, null, groups).findViewById(R.id.mulDropTextView)));
    }

    /** The login's product sync into the local store, then the shop's (units, specs), as LoginActivity runs them. */
    private static void synced() throws Exception {
        assumeStore();
        AtomicReference<Boolean> done = new AtomicReference<>();
        AtomicReference<HttpStatus<Object>> shop = new AtomicReference<>();
        // Product sync runs from a newly built creation screen; its callback records the result
        // and only then starts the shop sync, so waiting on the shop answer waits on both.
        DialogUtils.updateProduct(Robolectric.buildActivity(CreateProductNavigationActivity.class).setup().get(), true, (ok, msg, data) -> {
            done.set(ok);
            DataManager.getInstance().syncShopInfo(false, true, shop::set);
        });
        until(() -> shop.get() != null);
        // Both syncs must succeed: the product sync's ok flag and the shop sync's success.
        assertTrue(done.get() && shop.get().success);
    }

    /** The dialog fragment the screen shows under this tag. */
    private static Fragment shown(FragmentActivity screen, String tag) throws Exception {
        return shown(screen.getSupportFragmentManager(), tag);
    }

    private static Fragment shown(FragmentManager fragments, String tag) throws Exception {
        // A fragment shown by a tap appears only after the main looper runs, so this waits until
        // the tag finds it.
        until(() -> fragments.findFragmentByTag(tag) != null);
        return fragments.findFragmentByTag(tag);
    }

    /** Product management as its menu entry opens it. */
    private static ProductManagerActivity manage() throws Exception {
        return Robolectric.buildActivity(ProductManagerActivity.class, route(SupportFuncMenuModel.PRODUCT_MANAGE)).setup().get();
    }

    /** The on-sale product rows, loaded. */
    private static RecyclerView products(ProductManagerActivity manage) throws Exception {
        RecyclerView rows = manage.productManagerFragment.getView().findViewById(R.id.productGridView);
        // Waits until at least one product row has loaded.
        until(() -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** The add-on template list as the product management screen opens it, loaded. */
    private static FeedingManagerActivity feeding() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedingManagerActivity.class);
        FeedingManagerActivity feeding = Robolectric.buildActivity(FeedingManagerActivity.class, intent).setup().get();
        // At least two templates must be listed before a test uses the list.
        until(() -> feeding.binding.feedingManagerRw.getAdapter().getItemCount() >= 2);
        return feeding;
    }

    /** The position of the row whose text view nameId shows this name. */
    private static int named(RecyclerView list, int nameId, String name) {
        // Scans every adapter position and returns the first whose view shows exactly this name;
        // if none does, the test fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i).findViewById(nameId)))) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Whether a row's text view nameId shows this name. */
    private static boolean lists(RecyclerView list, int nameId, String name) {
        // Uses the same match as named but answers false instead of failing, so it can serve as a
        // wait condition.
        return IntStream.range(0, list.getAdapter().getItemCount()).anyMatch(i -> name.equals(text(row(list, i).findViewById(nameId))));
    }

    private static JsonObject template(String name) {
        // Asks for one page of up to 100 templates of specType 02 and returns the first with this
        // name, failing when none has it.
        for (JsonElement e : backend("querySpecTempPageList.action", "{\"specType\":\"02\",\"pageSize\":100}").getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("specName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no template " + name);
    }

    private static JsonObject goods(String name) {
        // Searches goods by name and requires exactly one result, so each name the tests look up
        // must find a single product.
        JsonArray found = backend("goods/goodsPageList.action", "{\"queryParam\":\"" + name + "\"}").getAsJsonObject("data").getAsJsonArray("goodsList");
        assertEquals(1, found.size());
        return found.get(0).getAsJsonObject();
    }

    private static String text(View v) {
        // Casts to TextView, so any id passed here must point at a text view.
        return ((TextView) v).getText().toString();
    }

    protected static Intent started(Activity from) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        // Once next holds an intent, the first operand short-circuits, so the final check in until
        // does not pop a second intent; while next is null, compareAndSet stores whatever
        // getNextStartedActivity returns, and a null result leaves next null so the next round
        // tries again.
        until(() -> next.get() != null || next.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    /** Runs the main looper while HTTP answers arrive on okhttp's threads, its clock no faster than the real one. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of 100 ms real sleep plus 100 ms of looper clock, about 15 seconds at
        // most; if the condition is already true, no looper work runs.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the loop, which fails the test on timeout.
        assertTrue(done.getAsBoolean());
    }

    /** As until, but runs only what is due now: the clock stays put, so delayed work never starts. */
    private static void untilNow(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds; idle() runs only tasks due at the current
        // clock, so work posted with a delay stays queued.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
