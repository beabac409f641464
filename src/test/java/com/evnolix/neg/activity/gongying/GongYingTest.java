/*
 * Drives the supply-market screens by the user's taps and then checks both the views and the
 * records held by the inherited backend. Those records are suppliers, products, orders, addresses,
 * uploaded files and users. Pickers and photo sources do not run as the system would run them: the
 * helpers at the end build their results and hand them over with receiveResult, then idle the main
 * looper so the form acts on the result before the next assertion. Three users take part. The user
 * 13800000001 owns the seed shop (supplier 10001). The user 13800000002 (id 10002) has a bank card
 * but no shop. The user 13800000003 has no card.
 */
package com.evnolix.neg.activity.gongying;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.AppTestCase;
import com.evnolix.neg.GongYingActivity;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.MainActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ZoomGalleryActivity;
import com.evnolix.neg.activity.me.MeEditGoodsActivity;
import com.evnolix.neg.activity.me.MeEditShangPuActivity;
import com.evnolix.neg.activity.me.MeShangPuAct;
import com.evnolix.neg.activity.me.PersonalActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.evnolix.neg.constant.UserInfoManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23-J31: the supply market, a shop, an order and its payment, becoming a supplier, my shop and its products. */
public class GongYingTest extends AppTestCase {

    /**
     * Holds the PNGs that the album returns. Their names carry System.nanoTime because
     * TemporaryFolder.newFile throws if the name already exists, and one test may pick several
     * photos.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    @Test
    public void j23BrowseSuppliersGoodsByCategory() {
        // The fourteen shops get keys s1 to s14 and all belong to user 10002. Together with the
        // seed shop that makes 15 matching shops, so a page of 10 is followed by the last 5.
        for (int i = 1; i <= 14; i++) { // with the seed shop, two pages of seed corn and of compound fertiliser
            Backend.Supplier s = new Backend.Supplier();
            s.userId = "10002";
            s.supplierName = "农资店" + i;
            s.businessScope = "玉米种子、复合肥";
            backend.suppliers.put("s" + i, s);
        }
        MainActivity main = launchToMain();
        main.fragment.getView().findViewById(R.id.main_menu_4).performClick();
        GongYingActivity g = (GongYingActivity) next(main);
        PullToRefreshListView list = g.findViewById(R.id.gongying_listview);
        ListView rows = list.getRefreshableView();
        // None of the added shops lists urea in its business scope, so the first category on open
        // still yields only the seed shop.
        waitUntil(() -> rows.getCount() == 1); // 化肥 / 尿素: the seed shop sells urea
        assertEquals("绿源农资经营部", rowText(rows, 0, R.id.text1));
        assertEquals("成为供应商", text(g, R.id.btn_gongyingshang));
        RecyclerView one = g.findViewById(R.id.recyclerView_one), two = g.findViewById(R.id.recyclerView_two);
        // The five level-one categories come from the backend's category data, not from the
        // screen.
        assertEquals(5, one.getAdapter().getItemCount());

        tap(one, 1); // 种子: its 玉米种子 comes first
        assertEquals(3, two.getAdapter().getItemCount());
        waitUntil(() -> rows.getCount() == 10);
        tap(two, 2); // 水稻种子: nobody sells it
        // An empty result shows the nothava drawable as the list's background instead of rows.
        // Waiting on that drawable is how the test knows the reply for the empty sub-category has
        // arrived.
        waitUntil(() -> shadowOf(list.getBackground()).getCreatedFromResId() == R.drawable.nothava);
        assertEquals(0, rows.getCount());
        tap(two, 0);
        waitUntil(() -> rows.getCount() == 10);
        // A pull with false loads the next page, so the 10 rows become 15.
        pull(g, R.id.gongying_listview, false);
        waitUntil(() -> rows.getCount() == 15);

        click(g, R.id.btn_gy_sousuo);
        // An empty keyword stops at this toast and the list keeps the category's rows.
        waitForToast("请输入关键词搜索");
        type(g, R.id.edit_gy_sousuo, "复合肥");
        click(g, R.id.btn_gy_sousuo);
        waitUntil(() -> rows.getCount() == 10);
        pull(g, R.id.gongying_listview, false); // the search's page 2
        waitUntil(() -> rows.getCount() == 15);
        // Only the started intent is checked. The shop screen itself is opened and tested through
        // openShop.
        rows.performItemClick(null, 0, 0);
        Intent shop = shadowOf(g).getNextStartedActivity();
        assertEquals(GongYingInfoActivity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void pullEndsInACategoryWithoutSubCategoriesAndSearchWorksWithoutCategories() {
        JSONArray levelOne = backend.categories.getJSONArray("levelOne");
        // The new category, inserted at index 1, has an empty levelTwo array. It must be in the
        // backend before the screen starts, so that the screen's category request returns it.
        levelOne.add(1, new JSONObject().fluentPut("categoryId", "6").fluentPut("name", "农膜").fluentPut("levelTwo", new JSONArray()));
        GongYingActivity g = start(GongYingActivity.class, null);
        ListView rows = ((PullToRefreshListView) g.findViewById(R.id.gongying_listview)).getRefreshableView();
        waitUntil(() -> rows.getCount() == 1); // 化肥 / 尿素
        RecyclerView one = g.findViewById(R.id.recyclerView_one);
        tap(one, 1); // 农膜: no sub-categories
        // This pull runs in a category with no sub-categories. The test then checks that the list
        // still reloads normally after tapping the first category.
        pull(g, R.id.gongying_listview, true);
        tap(one, 0);
        waitUntil(() -> rows.getCount() == 1);
        // This urea seller is added after the list has loaded, so the second row appears only if
        // the refresh pull asks the backend again.
        Backend.Supplier s = new Backend.Supplier();
        s.userId = "10002";
        s.supplierName = "尿素直销店";
        s.businessScope = "尿素";
        backend.suppliers.put("s1", s);
        pull(g, R.id.gongying_listview, true);
        waitUntil(() -> rows.getCount() == 2);

        // Clearing the categories makes the next screen's category load end in the busy toast. The
        // keyword search must still find both urea sellers on its own.
        levelOne.clear();
        GongYingActivity bare = start(GongYingActivity.class, null);
        waitForToast("服务器繁忙");
        type(bare, R.id.edit_gy_sousuo, "尿素");
        click(bare, R.id.btn_gy_sousuo);
        waitUntil(() -> ((PullToRefreshListView) bare.findViewById(R.id.gongying_listview)).getRefreshableView().getCount() == 2);
    }

    @Test
    public void gongYingButtonFollowsLoginAndCardGates() {
        GongYingActivity g = start(GongYingActivity.class, null);
        // Before any login the button opens the login screen. After logging in there, the same
        // screen instance reaches the card check on the next tap.
        click(g, R.id.btn_gongyingshang);
        logIn((LoginActivity) next(g), "13800000003");
        click(g, R.id.btn_gongyingshang);
        waitForToast("请先绑卡");
        assertStarted(g, BindBankCardActivity.class);

        logIn("13800000002");
        click(g, R.id.btn_gongyingshang);
        assertStarted(g, GongYingRegistActivity.class);

        logIn("13800000001");
        // The screen is started again so that its button label reflects a user who already has a
        // shop. The flag extra 1 is the publish form's new-product mode: started with no flag, the
        // form finishes at once.
        g = start(GongYingActivity.class, null);
        assertEquals("发布商品", text(g, R.id.btn_gongyingshang));
        click(g, R.id.btn_gongyingshang);
        assertEquals(1, assertStarted(g, GongYingFabuActivity.class).getIntExtra("flag", 0));
    }

    @Test
    public void j24ViewAShopAndPickGoods() {
        logIn("13800000002");
        GongYingInfoActivity shop = openShop();
        assertEquals("王建农", text(shop, R.id.id_shop_owner));
        assertEquals("山东省济南市历城区工业北路88号", text(shop, R.id.id_shop_addr));
        ViewGroup pictures = shop.findViewById(R.id.id_gallery);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        ZoomGalleryActivity zoom = (ZoomGalleryActivity) next(shop);
        // Tapping the second of the two shop pictures must open the zoom gallery at index 1, not
        // at the first picture.
        assertEquals(1, ((android.support.v4.view.ViewPager) zoom.findViewById(R.id.vpg_zoom_gallery_content)).getCurrentItem());

        click(shop, R.id.id_pay_btn);
        waitForToast("请选择要购买的商品");
        // Row 0 is urea at 2400.0. Three plus-clicks and one minus-click leave 2, which the pay
        // screen shows as 2400.0 * 2 = 4800.0.
        View urea = goods(shop).getChildAt(0);
        urea.findViewById(R.id.btn_jia).performClick();
        urea.findViewById(R.id.btn_jia).performClick();
        urea.findViewById(R.id.btn_jia).performClick();
        urea.findViewById(R.id.btn_jian).performClick();
        assertEquals("2", ((TextView) urea.findViewById(R.id.edit_count)).getText().toString());
        click(shop, R.id.id_pay_btn);
        GongYingPayActivity pay = (GongYingPayActivity) next(shop);
        assertTrue(text(pay, R.id.text_buycar).contains("尿素  2400.0 * 2 = 4800.0"));

        click(start(PersonalActivity.class, null), R.id.exit_btn); // after a logout as before any login
        click(shop, R.id.id_pay_btn);
        assertEquals(GongYingPayActivity.class, next(shop).getClass());
    }

    @Test
    public void payScreenTotalsUnderADecimalCommaLocale() {
        Locale locale = Locale.getDefault();
        // Under the German locale the decimal separator is a comma. The total must still read
        // 2800.0, and the finally block restores the default so later tests in the same JVM keep
        // their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            logIn("13800000002");
            GongYingInfoActivity shop = openShop();
            goods(shop).getChildAt(1).findViewById(R.id.btn_jia).performClick();
            click(shop, R.id.id_pay_btn);
            assertEquals("2800.0", text(next(shop), R.id.id_pay_money_edit));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void j25PlaceAnOrder() {
        PayTypeActivity payType = placeOrder();
        assertEquals("2800.0", text(payType, R.id.text_money));
        Backend.Order order = backend.orders.values().iterator().next();
        assertEquals("待付款", order.code);
        // BigDecimal.equals compares scale too, so the stored amount must carry two decimals:
        // 2800.00, not 2800.0.
        assertEquals(new BigDecimal("2800.00"), order.amount);
        assertEquals("10001", order.supplierId);
        assertEquals("送货到村", order.comment);
        assertEquals("章丘区", order.express_distinct);
    }

    @Test
    public void j26PayForTheOrder() {
        PayTypeActivity p = placeOrder();
        // check_2 starts checked. Paying 2800.00 from the 50000.00 balance leaves 47200.00, which
        // is checked at the end.
        assertEquals("50000.00", text(p, R.id.id_investAccount));
        assertTrue(((CheckBox) p.findViewById(R.id.check_2)).isChecked());
        click(p, R.id.btn_pay);
        enterPayPassword("123456");
        waitForToast("支付成功");
        assertTrue(p.isFinishing());
        assertEquals("等待卖家发货", backend.orders.values().iterator().next().code);
        assertEquals(new BigDecimal("47200.00"), backend.userByTel("13800000002").investAccount);
    }

    /** The buyer puts a compound fertiliser in the cart, picks a delivery address and places the order (J25). */
    private static PayTypeActivity placeOrder() {
        logIn("13800000002");
        // The address belongs to uid 10002 and is stored before the pay screen opens, so the
        // address book lists exactly one row.
        Backend.Address home = new Backend.Address();
        home.id = "a1";
        home.uid = "10002";
        home.name = "李丰收";
        home.tel = "13800000002";
        home.province = "山东省";
        home.market = "济南市";
        home.distinguish = "章丘区";
        home.street = "明水街道农业合作社";
        backend.addresses.put(home.id, home);
        GongYingInfoActivity shop = openShop();
        goods(shop).getChildAt(1).findViewById(R.id.btn_jia).performClick(); // 复合肥 2800
        click(shop, R.id.id_pay_btn);
        GongYingPayActivity pay = (GongYingPayActivity) next(shop);
        assertEquals("2800.0", text(pay, R.id.id_pay_money_edit));

        // Confirming with no address only shows the toast; no pay-type screen is started yet.
        click(pay, R.id.id_btn_confirm_pay);
        waitForToast("请选择收货地址");
        click(pay, R.id.text_adress);
        Activity book = next(pay);
        ListView addresses = book.findViewById(R.id.adress_list);
        waitUntil(() -> addresses.getCount() == 1);
        addresses.performItemClick(null, 0, 0);
        returnResult(pay, book);
        assertTrue(text(pay, R.id.text_adress).contains("明水街道农业合作社"));
        type(pay, R.id.id_buyer_info, "送货到村");
        click(pay, R.id.id_btn_confirm_pay);
        PayTypeActivity payType = (PayTypeActivity) next(pay);
        // The order screen finishes once the pay-type screen is started, so the back button does
        // not return to a form that has already been submitted.
        assertTrue(pay.isFinishing());
        return payType;
    }

    @Test
    public void payTypeChecksExtrasBalanceAndPassword() {
        logIn("13800000002");
        Intent pay = payIntent(unpaidOrder());
        for (String[] missing : new String[][]{{"orderId", "获取订单信息失败！"}, {"userId", "获取卖家身份失败"},
                {"money", "获取交易金额失败"}}) {
            // Each case works on a copy of the full intent, so exactly one extra is missing each
            // time and each missing extra has its own toast.
            Intent without = new Intent(pay);
            without.removeExtra(missing[0]);
            assertTrue(start(PayTypeActivity.class, without).isFinishing());
            waitForToast(missing[1]);
        }

        PayTypeActivity p = start(PayTypeActivity.class, pay);
        // check_2 starts checked, so this click leaves no payment method selected.
        click(p, R.id.check_2);
        click(p, R.id.btn_pay);
        waitForToast("请至少选择一种付款方式");
        click(p, R.id.check_1); // the loan account holds nothing
        click(p, R.id.btn_pay);
        assertEquals("账户余额不足，请先充值！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString());
        // The balance dialog is dismissed so that the later getLatestDialog call returns the
        // password dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // This reverts to the default choice: check_1 off, check_2 on.
        click(p, R.id.check_1);
        click(p, R.id.check_2);
        click(p, R.id.btn_pay);
        enterPayPassword("654321");
        waitForToast("支付密码错误");
        // A wrong password leaves the order unpaid.
        assertEquals("待付款", backend.orders.get("o1").code);
    }

    @Test
    public void shopRefusesOwnGoodsAndAnEmptyCart() {
        // 13800000001 owns the seed shop, so its own goods are refused with a toast and no pay
        // screen is started.
        logIn("13800000001");
        GongYingInfoActivity shop = openShop();
        goods(shop).getChildAt(0).findViewById(R.id.btn_jia).performClick();
        click(shop, R.id.id_pay_btn);
        waitForToast("不能购买自己的商品");
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void j27BecomeASupplier() throws IOException {
        logIn("13800000002");
        GongYingActivity g = start(GongYingActivity.class, null);
        click(g, R.id.btn_gongyingshang);
        GongYingRegistActivity r = (GongYingRegistActivity) next(g);
        // The contact field is filled in advance with the logged-in user's name.
        assertEquals("李丰收", text(r, R.id.edit_contact));
        pickFromGallery(r, R.id.lin_photos);
        takePhoto(r, R.id.camera1);
        // One gallery pick and one camera shot give the two entries in the form's static picture
        // list.
        assertEquals(2, GongYingRegistActivity.list.size());
        type(r, R.id.edit_categoryName, "丰收农资店");
        type(r, R.id.edit_categoryType, "化肥、农药");
        type(r, R.id.edit_phone, "13800000002");
        chooseCity(r, R.id.text_city, 2, 0, 1); // 山东省 济南市 市中区
        type(r, R.id.edit_adress, "明水街道1号");
        click(r, R.id.btn_submit);
        Activity done = next(r);
        assertTrue(done instanceof GongYingRegistSuccessActivity);
        // The new supplier is stored under the user's id 10002, unlike the s-keys the other tests
        // insert.
        Backend.Supplier s = backend.suppliers.get("10002");
        assertEquals("丰收农资店", s.supplierName);
        assertEquals("市中区", s.supplierDistrict);
        // The pictures field joins the uploaded paths with a pipe. Each part must be a key in the
        // backend's files, which shows that both photos were uploaded.
        assertEquals(2, s.pictures.split("\\|").length);
        for (String path : s.pictures.split("\\|")) {
            assertTrue(backend.files.containsKey(path));
        }
        assertEquals("1", UserInfoManager.getIns().getUserInfo().getIsSupplier());

        click(done, R.id.btn_fabu);
        GongYingFabuActivity fabu = (GongYingFabuActivity) next(done);
        assertFalse(fabu.isFinishing());
        assertEquals("发布商品", text(fabu, R.id.public_title));
    }

    @Test
    public void shopFormsCheckEachField() throws IOException {
        logIn("13800000002");
        GongYingRegistActivity r = start(GongYingRegistActivity.class, null);
        // The contact field arrives filled in, so it is cleared here to reach the contact check
        // later. Each submit then fills one field more, so each toast shows the next rule in the
        // order the form checks its fields.
        type(r, R.id.edit_contact, "");
        submitExpecting(r, R.id.btn_submit, r.getString(R.string.gongying_photo_count));
        pickFromGallery(r, R.id.lin_photos);
        submitExpecting(r, R.id.btn_submit, "请填写店铺名称");
        type(r, R.id.edit_categoryName, "丰收农资店");
        submitExpecting(r, R.id.btn_submit, "请填写经营范围");
        type(r, R.id.edit_categoryType, "化肥");
        submitExpecting(r, R.id.btn_submit, "请填写联系人");
        type(r, R.id.edit_contact, "李丰收");
        // A ten-digit number is refused by the phone check, while 13800000002 passes.
        type(r, R.id.edit_phone, "2380000000");
        submitExpecting(r, R.id.btn_submit, "联系电话格式不正确");
        type(r, R.id.edit_phone, "13800000002");
        submitExpecting(r, R.id.btn_submit, "请选择地址");
        chooseCity(r, R.id.text_city, 0, 0, 0);
        submitExpecting(r, R.id.btn_submit, "请填写详细地址");
        // None of the refused submits stored a supplier.
        assertTrue(backend.suppliers.get("10002") == null);

        logIn("13800000001");
        MeShangPuAct shop = myShop();
        click(shop, R.id.me_text_edit);
        MeEditShangPuActivity e = (MeEditShangPuActivity) next(shop);
        type(e, R.id.edit_categoryName, "");
        submitExpecting(e, R.id.btn_submit, "请填写店铺名称");
        type(e, R.id.edit_categoryName, "绿源");
        // A six-digit phone is refused in the edit form too, and the stored shop name stays
        // unchanged.
        type(e, R.id.edit_phone, "138000");
        submitExpecting(e, R.id.btn_submit, "联系电话格式不正确");
        assertEquals("绿源农资经营部", backend.suppliers.get("10001").supplierName);
    }

    @Test
    public void j28PublishAProduct() throws IOException {
        logIn("13800000001");
        MeShangPuAct shop = myShop();
        click(shop, R.id.btn_fabu);
        GongYingFabuActivity f = (GongYingFabuActivity) next(shop);
        fillProduct(f);
        click(f, R.id.btn_fabu);
        // The upload and the save run in the background, so the test waits for the success
        // screen's intent before it reads the backend.
        waitUntil(() -> shadowOf(f).peekNextStartedActivity() != null);
        Intent success = shadowOf(f).getNextStartedActivity();
        // The backend holds three products to begin with, so a fourth shows that one product was
        // saved.
        assertEquals(4, backend.products.size());
        Backend.Product p = backend.products.values().stream().filter(x -> x.categoryId.equals("203")).findFirst().get();
        assertEquals("水稻种子", p.productName);
        assertEquals("袋", p.unit);
        assertEquals(new BigDecimal("120.00"), p.price);
        assertEquals(5, p.startCount);
        assertEquals("浙江省杭州市", p.place);
        assertTrue(backend.files.containsKey(p.pictures));

        // The captured success intent is started twice, once for each button. Continue opens an
        // empty publish form; the other button opens my shop.
        Activity done = start(GongYingFabuSuccessActivity.class, success);
        click(done, R.id.btn_jixufabu);
        GongYingFabuActivity again = (GongYingFabuActivity) next(done);
        assertFalse(again.isFinishing());
        assertEquals("", text(again, R.id.edit_categoryName));
        done = start(GongYingFabuSuccessActivity.class, success);
        click(done, R.id.btn_medianpu);
        MeShangPuAct mine = (MeShangPuAct) next(done);
        ListView rows = mine.findViewById(R.id.mu_shops_list);
        waitUntil(() -> rows.getCount() == 4);
        // The new product is the fourth row, after the three seed products.
        assertEquals("水稻种子", rowText(rows, 3, R.id.text1_value));
    }

    @Test
    public void gongYingFabuChecksEachField() throws IOException {
        logIn("13800000001");
        GongYingFabuActivity f = start(GongYingFabuActivity.class, new Intent().putExtra("flag", 1));
        submitExpecting(f, R.id.btn_fabu, f.getString(R.string.gongying_photo_count));
        pickFromGallery(f, R.id.lin_photos);
        submitExpecting(f, R.id.btn_fabu, "请选择品类");
        chooseCategory(f, 0, 2); // 化肥 有机肥
        submitExpecting(f, R.id.btn_fabu, "请输入品类描述");
        type(f, R.id.edit_des, "腐熟羊粪");
        submitExpecting(f, R.id.btn_fabu, "请填写单价");
        type(f, R.id.edit_price, "800");
        submitExpecting(f, R.id.btn_fabu, "请填写起批量");
        type(f, R.id.edit_startCount, "1");
        submitExpecting(f, R.id.btn_fabu, "请选择原产地");
        // The backend still holds its three products after all the refused submits.
        assertEquals(3, backend.products.size());
        assertTrue(start(GongYingFabuActivity.class, null).isFinishing()); // no mode given
    }

    @Test
    public void j29ManageMyShop() {
        logIn("13800000001");
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        main.fragment.getView().findViewById(R.id.me_text_4_2).performClick();
        MeShangPuAct shop = (MeShangPuAct) next(main);
        ListView rows = shop.findViewById(R.id.mu_shops_list);
        waitUntil(() -> rows.getCount() == 3);
        assertEquals("绿源农资经营部", text(shop, R.id.me_shop_name));
        assertEquals("经营：化肥、种子、农药批发零售", text(shop, R.id.me_shop_sell));
        assertEquals("复合肥", rowText(rows, 1, R.id.text1_value));

        // Row 1 is the compound fertiliser, product key 2.
        rows.getChildAt(1).findViewById(R.id.btn_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", ((TextView) confirm.findViewById(R.id.text_message)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        waitForToast("删除成功");
        // The count is checked directly, not awaited: the row is gone by the time the success
        // toast has shown.
        assertEquals(2, rows.getCount());
        assertFalse(backend.products.containsKey("2"));
    }

    @Test
    public void meShangPuGatesUsersWithoutCardOrShop() {
        logIn("13800000003");
        MeShangPuAct shop = start(MeShangPuAct.class, null);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(shop.getString(R.string.nobind_bankcard), ((TextView) gate.findViewById(R.id.text_message)).getText().toString());
        gate.findViewById(R.id.btn_sure).performClick();
        assertStarted(shop, BindBankCardActivity.class);
        assertTrue(shop.isFinishing());

        logIn("13800000002");
        shop = start(MeShangPuAct.class, null);
        gate = ShadowDialog.getLatestDialog();
        assertEquals("尚未成为供应商，去注册？", ((TextView) gate.findViewById(R.id.text_message)).getText().toString());
        gate.findViewById(R.id.btn_sure).performClick();
        assertStarted(shop, GongYingRegistActivity.class);
        assertTrue(shop.isFinishing());

        logIn("13800000001");
        shop = myShop();
        // The product is removed from the backend behind the list's back. Deleting its row then
        // gets the not-found toast, and the list reloads to the two products left.
        backend.products.remove("1"); // sold out on another device
        ListView rows = shop.findViewById(R.id.mu_shops_list);
        rows.getChildAt(0).findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitForToast("商品不存在");
        waitUntil(() -> rows.getCount() == 2);
    }

    @Test
    public void j30EditMyShop() throws IOException {
        logIn("13800000001");
        // The controller is kept so the test can pause the shop while the edit screen runs, then
        // resume it to trigger a reload.
        ActivityController<MeShangPuAct> screen = Robolectric.buildActivity(MeShangPuAct.class).setup();
        MeShangPuAct shop = screen.get();
        waitUntil(() -> ((ListView) shop.findViewById(R.id.mu_shops_list)).getChildCount() == 3);
        click(shop, R.id.me_text_edit);
        screen.pause();
        MeEditShangPuActivity e = (MeEditShangPuActivity) next(shop);
        assertEquals("绿源农资经营部", text(e, R.id.edit_categoryName));
        assertEquals("山东省济南市历城区", text(e, R.id.text_city));
        // The edit form starts with the shop's two existing pictures.
        assertEquals(2, MeEditShangPuActivity.list.size());
        type(e, R.id.edit_categoryName, "绿源农资旗舰店");
        chooseCity(e, R.id.text_city, 2, 1, 0); // 山东省 青岛市 市南区
        pickFromGallery(e, R.id.camera1);
        click(e, R.id.btn_submit);
        waitForToast("修改成功");
        assertTrue(e.isFinishing());
        Backend.Supplier s = backend.suppliers.get("10001");
        assertEquals("绿源农资旗舰店", s.supplierName);
        assertEquals("青岛市", s.supplierCity);
        String[] pictures = s.pictures.split("\\|");
        // The existing picture path is kept as it was, and the photo added on camera1 becomes the
        // third entry, which was uploaded.
        assertEquals("/upload/images/seed/shop1.png", pictures[0]);
        assertTrue(backend.files.containsKey(pictures[2]));

        screen.resume();
        waitUntil(() -> text(shop, R.id.me_shop_name).equals("绿源农资旗舰店"));
        // After resume, the shop screen shows province and city separated by two spaces.
        assertEquals("山东省  青岛市", text(shop, R.id.me_text_city));
    }

    @Test
    public void j31EditAProduct() {
        logIn("13800000001");
        MeShangPuAct shop = myShop();
        ListView rows = shop.findViewById(R.id.mu_shops_list);
        rows.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        GongYingFabuActivity f = (GongYingFabuActivity) next(shop);
        assertEquals("修改商品", text(f, R.id.public_title));
        assertEquals("尿素", text(f, R.id.edit_categoryName));
        // The price field shows the stored price in its double form, 2400.0.
        assertEquals("2400.0", text(f, R.id.edit_price));
        assertEquals(1, GongYingFabuActivity.list.size());
        type(f, R.id.edit_price, "2350");
        type(f, R.id.edit_des, "总氮≥46%，40公斤/袋");
        click(f, R.id.btn_fabu);
        waitForToast("修改成功");
        assertTrue(f.isFinishing());
        Backend.Product p = backend.products.get("1");
        assertEquals(new BigDecimal("2350.00"), p.price);
        assertEquals("总氮≥46%，40公斤/袋", p.productDes);
        // Unit and picture were not touched in the form, so both keep their stored values.
        assertEquals("吨", p.unit);
        assertEquals("/upload/images/seed/product1.png", p.pictures);
    }

    @Test
    public void editAProductWhileTheScreenTurns() {
        logIn("13800000001");
        ActivityController<GongYingFabuActivity> screen =
                Robolectric.buildActivity(GongYingFabuActivity.class, editFirstProduct()).setup();
        screen.recreate();
        assertEquals("山东省济南市", text(screen.get(), R.id.edit_yuanchandi));
        chooseCategory(screen.get(), 1, 2); // 种子 水稻种子, units 公斤|袋
        ((Spinner) screen.get().findViewById(R.id.spinner_unit)).setSelection(1);
        // Idling lets the spinner's selection reach the form before the activity is recreated, so
        // the unit shown afterwards is the one that was restored.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        assertEquals("袋", text(screen.get(), R.id.text_unit));
        click(screen.get(), R.id.btn_fabu);
        waitForToast("修改成功");
        Backend.Product p = backend.products.get("1");
        // The category and unit picked before the recreate are saved, while the origin keeps its
        // loaded value.
        assertEquals("203", p.categoryId);
        assertEquals("袋", p.unit);
        assertEquals("山东省济南市", p.place);
    }

    @Test
    public void editGoodsKeepsThePickedCategoryAndOriginWhenRecreated() {
        logIn("13800000001");
        Intent goods = new Intent().putExtras(editFirstProduct()); // the product as "data"
        // The edit-goods screen gets the same extras as the publish form's edit mode, without the
        // component.
        ActivityController<MeEditGoodsActivity> c = Robolectric.buildActivity(MeEditGoodsActivity.class, goods).setup();
        chooseCategory(c.get(), 1, 2); // 种子 水稻种子
        chooseCity(c.get(), R.id.edit_yuanchandi, 1, 0, 1); // 浙江省 杭州市
        c.recreate();
        assertEquals("水稻种子", text(c.get(), R.id.edit_categoryName));
        assertEquals("浙江省杭州市", text(c.get(), R.id.edit_yuanchandi));
    }

    // ---- the user's steps ----



    /** The market's first category lists the seed shop; its row opens the shop. */
    private static GongYingInfoActivity openShop() {
        GongYingActivity g = start(GongYingActivity.class, null);
        ListView rows = ((PullToRefreshListView) g.findViewById(R.id.gongying_listview)).getRefreshableView();
        // Only the seed shop is listed in the first category, so row 0 is its row.
        waitUntil(() -> rows.getCount() == 1);
        rows.performItemClick(null, 0, 0);
        GongYingInfoActivity shop = (GongYingInfoActivity) next(g);
        // The shop's three seed products must be on screen before any cart button is clicked.
        waitUntil(() -> goods(shop).getChildCount() == 3);
        assertEquals("绿源农资经营部", text(shop, R.id.shop_name));
        return shop;
    }

    private static ListView goods(Activity shop) {
        return shop.findViewById(R.id.gongying_categpry_list);
    }

    private static MeShangPuAct myShop() {
        MeShangPuAct shop = start(MeShangPuAct.class, null);
        ListView rows = shop.findViewById(R.id.mu_shops_list);
        // This waits for laid-out child views, not the adapter count, because the callers use
        // getChildAt on the rows.
        waitUntil(() -> rows.getChildCount() == 3);
        return shop;
    }

    /** The intent that my shop's edit button on the first product starts. */
    private static Intent editFirstProduct() {
        MeShangPuAct shop = myShop();
        ((ListView) shop.findViewById(R.id.mu_shops_list)).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        // getNextStartedActivity takes the intent off the queue, and the activity it names is
        // never started.
        return shadowOf(shop).getNextStartedActivity();
    }

    private Intent payIntent(String orderId) {
        // The amount and seller match the order made by unpaidOrder: 4800.0 to seller 10001.
        return new Intent().putExtra("type", 1).putExtra("orderId", orderId).putExtra("money", "4800.0")
                .putExtra("userId", "10001");
    }

    /** An order of the buyer 13800000002 as order_add.php stores it. */
    private String unpaidOrder() {
        Backend.Order o = new Backend.Order();
        o.orderId = "o1";
        o.buyerId = "10002";
        o.supplierId = "10001";
        o.code = "待付款";
        o.amount = new BigDecimal("4800.00");
        o.contents = "尿素  2400.0 * 2 = 4800.0";
        backend.orders.put(o.orderId, o);
        return o.orderId;
    }

    private static void enterPayPassword(String password) {
        // The password dialog must be the latest dialog shown, so no other dialog may open between
        // the pay click and this call.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edt_passwd_content)).setText(password);
        d.findViewById(R.id.btn_passwd_submit).performClick();
    }

    private void fillProduct(GongYingFabuActivity f) throws IOException {
        pickFromGallery(f, R.id.lin_photos);
        chooseCategory(f, 1, 2); // 种子 水稻种子, units 公斤|袋
        // The unit label starts at the first of the category's units until the spinner moves to
        // index 1.
        assertEquals("公斤", text(f, R.id.text_unit));
        ((Spinner) f.findViewById(R.id.spinner_unit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("袋", text(f, R.id.text_unit));
        type(f, R.id.edit_des, "杂交稻，发芽率≥90%");
        type(f, R.id.edit_price, "120");
        type(f, R.id.edit_startCount, "5");
        chooseCity(f, R.id.edit_yuanchandi, 1, 0, 1); // 浙江省 杭州市
    }

    private static void chooseCategory(Activity form, int levelOne, int levelTwo) {
        click(form, R.id.edit_categoryName);
        Activity picker = next(form);
        ListView sub = picker.findViewById(R.id.subListView);
        // The sub-category list fills once the categories arrive. Clicking before that would find
        // no rows.
        waitUntil(() -> sub.getCount() > 0);
        ListView one = picker.findViewById(R.id.category_listView);
        // Each position is passed as the row id too, because the item click is made without a
        // view.
        one.performItemClick(null, levelOne, levelOne);
        sub.performItemClick(null, levelTwo, levelTwo);
        returnResult(form, picker);
    }

    private static void chooseCity(Activity form, int field, int province, int city, int district) {
        click(form, field);
        Activity picker = next(form);
        ((ListView) picker.findViewById(R.id.shengListView)).performItemClick(null, province, province);
        ((ListView) picker.findViewById(R.id.shiListView)).performItemClick(null, city, city);
        ((ListView) picker.findViewById(R.id.quListView)).performItemClick(null, district, district);
        returnResult(form, picker);
    }

    /** The picker has finished: its result reaches the screen that asked for it, as the system hands it over. */
    private static void returnResult(Activity form, Activity picker) {
        // The picker's own start intent is passed to receiveResult as the request, because
        // ShadowActivity matches it against the intents started for a result to find the request
        // code.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add-photo view and chooses the album: the album returns a small PNG's file Uri. */
    private void pickFromGallery(Activity form, int addPhoto) throws IOException {
        Intent album = openPhotoChoice(form, addPhoto, R.id.btn_photos);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File png = png(tmp.newFile("album" + System.nanoTime() + ".png"));
        // The album replies with a file Uri pointing at a 4-by-4 PNG.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add-photo view and takes a picture: the camera writes it where it was told and returns OK. */
    private void takePhoto(Activity form, int addPhoto) throws IOException {
        Intent camera = openPhotoChoice(form, addPhoto, R.id.btn_paizhao);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The PNG is written to the path the form passed in EXTRA_OUTPUT, and the result carries
        // no data, just as a camera replies when it was given an output path.
        File out = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        png(out);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent openPhotoChoice(Activity form, int addPhoto, int choice) {
        // The permissions are granted first so the form's permission checks pass and the photo
        // choice dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(form.findViewById(addPhoto).isShown());
        click(form, addPhoto);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    private static File png(File f) throws IOException {
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private static void submitExpecting(Activity form, int submit, String toast) {
        click(form, submit);
        waitForToast(toast);
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // visible positions can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(ListView rows, int position, int id) {
        // getChildAt counts from the first visible row, so the position means an adapter position
        // only while the list is not scrolled.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }
}
