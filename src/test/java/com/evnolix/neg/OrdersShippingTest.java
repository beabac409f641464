/*
 * Covers the buyer's purchase list and the seller's sales list. Orders are planted straight into
 * the backend's order map with a given status. The tests then pay, confirm receipt with the trade
 * password, change an unpaid amount, ship with a courier and waybill, and read tracking. Each test
 * checks both the rows shown and the backend fields that changed. order and ship build fixtures.
 * rows and pages wait for a list to fill. passwd and changeAmount work the dialogs, and tap spaces
 * out taps on row views.
 */
package com.evnolix.neg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.activity.Courier.CourieiInputCodeActivity;
import com.evnolix.neg.activity.Courier.CourierInfoActivity;
import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.activity.me.MeMaiChuAct;
import com.evnolix.neg.activity.me.MeMaiDaoAct;
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J36: my purchases and sales, price change, confirm receipt, shipping and tracking. */
public class OrdersShippingTest extends AppTestCase {

    /**
     * Every order that order() creates runs between these two users, looked up by phone.
     */
    private static final String SELLER = "13800000001", BUYER = "13800000002";
    /**
     * A static counter, so order ids keep rising across all tests in the class within one run.
     */
    private static int nextOrder = 90001;


    @Test
    public void j32TrackMyPurchases() {
        // The unpaid order is created first and appears in the second row; the shipped one,
        // created later, heads the list.
        Backend.Order unpaid = order("待付款", "120.00");
        Backend.Order shipped = order("等待买家收货", "300.00");
        ship(shipped, "顺丰速运", "SFEXPRESS", "SF1000000001");
        MainActivity main = launchToMain();
        logIn(BUYER);
        click(main, R.id.main_bottom_r2);
        // Opens the purchases entry from the fragment shown in the main activity.
        main.fragment.getView().findViewById(R.id.me_text_3_1).performClick();
        MeMaiDaoAct list = (MeMaiDaoAct) next(main);
        ListView rows = rows(list, R.id.me_maidao_listview, 2);
        // For a shipped order the row's action reads "confirm receipt" and the tracking link is
        // visible.
        assertEquals("确认收货", text(rows.getChildAt(0), R.id.text_pay));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.text_query_courier).getVisibility());
        assertEquals("待付款", text(rows.getChildAt(1), R.id.text_pay));
        assertEquals("金额(元):120.00", text(rows.getChildAt(1), R.id.tv_purchased_product_payment_amount));

        // A plain performClick is enough for this first tap on a row. Later taps go through tap()
        // to get past the rows' 500 ms guard.
        rows.getChildAt(1).findViewById(R.id.text_pay).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.orderId, pay.getStringExtra("orderId"));
        assertEquals("120.00", pay.getStringExtra("money"));
        assertEquals("10001", pay.getStringExtra("userId"));

        // Tracking opens with the waybill number that ship() set as the "code" extra.
        tap(rows.getChildAt(0), R.id.text_query_courier);
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(CourierInfoActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF1000000001", track.getStringExtra("code"));

        tap(rows.getChildAt(0), R.id.lyt_purchased_product_supplier_info);
        GongYingInfoActivity shop = (GongYingInfoActivity) next(list);
        // The shop's name arrives through an asynchronous reply, so the test waits for it.
        waitUntil(() -> "绿源农资经营部".equals(text(shop.getWindow().getDecorView(), R.id.shop_name)));
    }


    @Test
    public void myPurchasesEmptyPanelOpensTheSuppliers() {
        logIn(BUYER);
        MeMaiDaoAct list = start(MeMaiDaoAct.class, new Intent());
        // This buyer has no orders here, so the empty panel shows.
        waitUntil(() -> list.findViewById(R.id.lyt_no_product_container).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_goto_purchasing);
        assertEquals(GongYingActivity.class, next(list).getClass());
        // The button opens the suppliers screen and closes the purchase list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void j33ConfirmReceipt() {
        Backend.Order o = order("等待买家收货", "300.00");
        ship(o, "顺丰速运", "SFEXPRESS", "SF1000000001");
        // The seller's balance before the receipt, kept so the payout can be checked.
        BigDecimal before = backend.userByTel(SELLER).investAccount;
        logIn(BUYER);
        MeMaiDaoAct list = start(MeMaiDaoAct.class, new Intent());
        tap(rows(list, R.id.me_maidao_listview, 1).getChildAt(0), R.id.text_pay);
        passwd("123456");
        waitForToast("确认收货成功");
        assertEquals("交易成功", o.code);
        // The seller is credited with the full order amount, for example before + 300.00.
        assertEquals(before.add(new BigDecimal("300.00")), backend.userByTel(SELLER).investAccount);
        // The row is reloaded and now shows the finished status.
        waitUntil(() -> "交易成功".equals(text(rows(list, R.id.me_maidao_listview, 1).getChildAt(0), R.id.text_pay)));
    }

    @Test
    @Config(qualifiers = "h2000dp") // a purchase row is taller than the default screen's list: a pull-up could not reach the end
    public void purchasesPagingStartsAgainOnReturnAndAfterAConfirmedReceipt() {
        // Ten unpaid orders plus one awaiting receipt make eleven: ten on page one and one on page
        // two, as pages() expects.
        for (int i = 0; i < 10; i++) {
            order("待付款", "100.00");
        }
        order("等待买家收货", "300.00");
        logIn(BUYER);
        ActivityController<MeMaiDaoAct> c = Robolectric.buildActivity(MeMaiDaoAct.class, new Intent()).setup();
        pages(c.get(), R.id.me_maidao_listview);
        // Resuming must reload from page one, which pages() checks by expecting ten rows before
        // the pull.
        c.pause().resume();
        ListView lv = pages(c.get(), R.id.me_maidao_listview);
        // getView builds a fresh row for position 0. Since the tap leads to the receipt password
        // dialog, that position holds the order awaiting receipt.
        tap(lv.getAdapter().getView(0, null, lv), R.id.text_pay);
        passwd("123456");
        waitForToast("确认收货成功");
        // Confirming the receipt reloads the list from page one again.
        pages(c.get(), R.id.me_maidao_listview);
    }

    @Test
    public void confirmReceiptRefusesAWrongTradePassword() {
        Backend.Order o = order("等待买家收货", "300.00");
        logIn(BUYER);
        MeMaiDaoAct list = start(MeMaiDaoAct.class, new Intent());
        tap(rows(list, R.id.me_maidao_listview, 1).getChildAt(0), R.id.text_pay);
        passwd("654321");
        waitForToast("支付密码错误");
        // A rejected password leaves the order's status unchanged.
        assertEquals("等待买家收货", o.code);
    }

    @Test
    public void j34ChangeAnUnpaidOrdersAmount() {
        Backend.Order o = order("待付款", "100.00");
        logIn(SELLER);
        MeMaiChuAct sales = start(MeMaiChuAct.class, new Intent());
        View row = rows(sales, R.id.me_maichu_listview, 1).getChildAt(0);
        assertEquals("待付款", text(row, R.id.text_maichu_status));
        // The seller types 88.5, without a second decimal.
        changeAmount(row, "88.5");
        waitForToast("修改成功！");
        // BigDecimal.equals compares scale, so the backend must store 88.50 with two decimals, not
        // 88.5.
        assertEquals(new BigDecimal("88.50"), o.amount);
        waitUntil(() -> "订单金额(元):88.50".equals(text(rows(sales, R.id.me_maichu_listview, 1).getChildAt(0), R.id.tv_payment_amount)));

        // The buyer's balance before paying, kept so the debit can be checked.
        BigDecimal before = backend.userByTel(BUYER).investAccount;
        logIn(BUYER);
        MeMaiDaoAct purchases = start(MeMaiDaoAct.class, new Intent());
        tap(rows(purchases, R.id.me_maidao_listview, 1).getChildAt(0), R.id.text_pay);
        PayTypeActivity pay = (PayTypeActivity) next(purchases);
        assertEquals("88.50", ((TextView) pay.findViewById(R.id.text_money)).getText().toString());
        click(pay, R.id.btn_pay);
        passwd("123456");
        waitForToast("支付成功");
        assertEquals("等待卖家发货", o.code);
        // The buyer is charged the changed amount, before − 88.50, not the original 100.00.
        assertEquals(before.subtract(new BigDecimal("88.50")), backend.userByTel(BUYER).investAccount);
    }

    @Test
    public void salesPagingStartsAgainOnReturnAndAfterAnAmountChange() {
        // Eleven unpaid orders: ten on page one and one on page two.
        for (int i = 0; i < 11; i++) {
            order("待付款", "100.00");
        }
        logIn(SELLER);
        ActivityController<MeMaiChuAct> c = Robolectric.buildActivity(MeMaiChuAct.class, new Intent()).setup();
        pages(c.get(), R.id.me_maichu_listview);
        c.pause().resume();
        ListView lv = pages(c.get(), R.id.me_maichu_listview);
        changeAmount(lv.getAdapter().getView(0, null, lv), "88.5");
        waitForToast("修改成功！");
        // The amount change also makes the list start again from page one.
        pages(c.get(), R.id.me_maichu_listview);
    }

    @Test
    public void amountChangeRefusesEmptyNonNumericAndNegativeAmounts() {
        Backend.Order o = order("待付款", "100.00");
        logIn(SELLER);
        MeMaiChuAct sales = start(MeMaiChuAct.class, new Intent());
        View row = rows(sales, R.id.me_maichu_listview, 1).getChildAt(0);
        // Empty, non-numeric and negative inputs are each refused with their own toast.
        changeAmount(row, "");
        waitForToast("请输入订单金额！");
        changeAmount(row, "8x");
        waitForToast("修改异常！");
        changeAmount(row, "-5");
        waitForToast("请输入正确的订单金额");
        // None of the refused inputs changed the stored amount.
        assertEquals(new BigDecimal("100.00"), o.amount);
    }

    @Test
    public void j35ShipAnOrder() {
        Backend.Order o = order("等待卖家发货", "300.00");
        logIn(SELLER);
        MeMaiChuAct sales = start(MeMaiChuAct.class, new Intent());
        // On a row waiting for shipment, the status view opens the waybill input screen.
        tap(rows(sales, R.id.me_maichu_listview, 1).getChildAt(0), R.id.text_maichu_status);
        CourieiInputCodeActivity input = (CourieiInputCodeActivity) next(sales);
        // The courier name is checked against this list, as the unsupported-courier toast further
        // down shows, so the list must load first.
        couriers(input);
        type(input, R.id.auto_text, "顺丰速运");
        type(input, R.id.edit_code, "SF1000000003");
        click(input, R.id.btn_submit);
        waitForToast("提交成功");
        assertTrue(input.isFinishing());
        assertEquals("等待买家收货", o.code);
        // Name, type and waybill are joined to compare in one assertion. The type code is not
        // typed in; it comes from the chosen courier.
        assertEquals("顺丰速运|SFEXPRESS|SF1000000003", o.courierName + "|" + o.courierType + "|" + o.courierCode);
    }

    @Test
    public void shippingChecksCourierWaybillAndOrder() {
        Backend.Order o = order("等待卖家发货", "300.00");
        Backend.Order unpaid = order("待付款", "300.00");
        logIn(SELLER);
        // Without an orderId extra, the screen shows a toast and finishes at once.
        assertTrue(start(CourieiInputCodeActivity.class, new Intent()).isFinishing());
        assertEquals("获取订单失败！", ShadowToast.getTextOfLatestToast());

        CourieiInputCodeActivity input = start(CourieiInputCodeActivity.class, new Intent().putExtra("orderId", o.orderId));
        couriers(input);
        // The checks run in a fixed order: name present, courier supported, waybill format, then
        // the remote query.
        click(input, R.id.btn_submit);
        assertEquals("请输入快递名称", ShadowToast.getTextOfLatestToast());
        type(input, R.id.auto_text, "天天快递");
        click(input, R.id.btn_submit);
        assertEquals("暂未支持该物流，请联系客服！", ShadowToast.getTextOfLatestToast());
        type(input, R.id.auto_text, "顺丰速运");
        // A five-digit number fails the local format check.
        type(input, R.id.edit_code, "12345");
        click(input, R.id.btn_submit);
        assertEquals("请输入正确的快递单号", ShadowToast.getTextOfLatestToast());
        type(input, R.id.edit_code, "ZT2000000001");
        click(input, R.id.btn_submit);
        // A well-formed waybill unknown for this courier is reported in the screen's info text,
        // and the order stays unshipped.
        waitUntil(() -> "运单号错误或暂无该运单信息".equals(text(input.getWindow().getDecorView(), R.id.text_query_info)));
        assertEquals("等待卖家发货", o.code);
        backend.parcels.put("SF1000&0004", "SFEXPRESS"); // a waybill with '&' goes whole to the query and the order
        type(input, R.id.edit_code, "SF1000&0004");
        click(input, R.id.btn_submit);
        waitForToast("提交成功");
        assertEquals("SF1000&0004", o.courierCode);

        // Even after passing the local checks, a still-unpaid order is refused.
        CourieiInputCodeActivity early = start(CourieiInputCodeActivity.class, new Intent().putExtra("orderId", unpaid.orderId));
        couriers(early);
        type(early, R.id.auto_text, "中通快递");
        type(early, R.id.edit_code, "ZT2000000001");
        click(early, R.id.btn_submit);
        waitForToast("订单当前不能发货");
        assertEquals("待付款", unpaid.code);
    }

    @Test
    public void j36TrackAShipment() {
        // A finished order with a confirm time set, so the tracking also has a delivery entry.
        Backend.Order o = order("交易成功", "300.00");
        ship(o, "顺丰速运", "SFEXPRESS", "SF1000000002");
        o.confirmTime = "2024-03-12 15:30:00";
        logIn(SELLER);
        MeMaiChuAct sales = start(MeMaiChuAct.class, new Intent());
        View row = rows(sales, R.id.me_maichu_listview, 1).getChildAt(0);
        // On a finished sales row the same view reads "track shipment".
        assertEquals("查物流", text(row, R.id.text_query_courier));
        tap(row, R.id.text_query_courier);
        CourierInfoActivity info = (CourierInfoActivity) next(sales);
        waitUntil(() -> "SF1000000002".equals(text(info.getWindow().getDecorView(), R.id.text_courierCode)));
        assertEquals("顺丰速运", text(info.getWindow().getDecorView(), R.id.text_courierName));
        String lines = text(info.getWindow().getDecorView(), R.id.text_courierInfo);
        // Entries come newest first; each is a time, CRLF, the event text, CRLF, then an extra LF
        // that leaves a blank line.
        assertTrue(lines, lines.startsWith("2024-03-12 15:30:00\r\n已签收，收件人：李丰收\r\n\n"
                + "2024-03-10 09:00:00\r\n卖家已发货，快件运往山东省济南市章丘区\r\n\n"));
        // The oldest entry, the courier's pickup, ends the text.
        assertTrue(lines, lines.endsWith("顺丰速运已揽收\r\n\n"));
    }

    @Test
    public void trackingShowsTheApisMessageForAnUnknownWaybill() {
        // Without name and code extras, tracking shows a toast and finishes.
        assertTrue(start(CourierInfoActivity.class, new Intent()).isFinishing());
        assertEquals("获取运单信息失败!", ShadowToast.getTextOfLatestToast());
        start(CourierInfoActivity.class, new Intent().putExtra("name", "圆通速递").putExtra("code", "YT9999999999"));
        // For an unknown waybill the toast carries the message that the API returned.
        waitForToast("没有信息，请核对快递公司和单号");
    }

    // ---- helpers ----


    private static Backend.Order order(String code, String amount) {
        // Fills every field the lists, payment and tracking screens read, then stores the order in
        // backend.orders under its id. Tests keep the returned object to check later what the app
        // changed on it.
        Backend.Order o = new Backend.Order();
        // Post-increment: the first order in a run gets id 90001, the next 90002.
        o.orderId = String.valueOf(nextOrder++);
        o.buyerId = backend.userByTel(BUYER).userId;
        o.supplierId = backend.userByTel(SELLER).userId;
        o.code = code;
        // Built from a string, so "120.00" keeps scale 2, which matters for BigDecimal.equals.
        o.amount = new BigDecimal(amount);
        o.contents = "尿素 2400.00 * 1 = 2400.00";
        o.comment = "";
        o.express_userName = "李丰收";
        o.express_telephone = BUYER;
        o.express_province = "山东省";
        o.express_city = "济南市";
        o.express_distinct = "章丘区";
        o.express_address = "明水街道";
        o.buyTime = "2024-03-01 10:00:00";
        backend.orders.put(o.orderId, o);
        return o;
    }

    private static void ship(Backend.Order o, String name, String type, String code) {
        // Sets the courier fields and a fixed ship time but leaves the status as given to order().
        o.courierName = name;
        o.courierType = type;
        o.courierCode = code;
        o.shipTime = "2024-03-10 09:00:00";
    }

    /** The list's rows once the reply has filled it and the list has laid them out. */
    private static ListView rows(Activity a, int id, int count) {
        // The pull-to-refresh view wraps the inner ListView that holds the adapter and rows.
        ListView lv = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        // Measures and lays the list out at a fixed 480 × 4000 so every row becomes a child.
        // Without this, getChildAt returns null for rows that were never laid out.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 4000);
        // Fails here if the rows do not all fit in the 4000-pixel height.
        assertEquals(count, lv.getChildCount());
        return lv;
    }


    /** Page 1 reloaded, then one pull-up brings page 2 (of 11 rows). */
    private static ListView pages(Activity a, int id) {
        ListView lv = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        // Ten rows mean the first page has been reloaded; a pull-up from the end then brings the
        // eleventh.
        waitUntil(() -> lv.getCount() == 10);
        pull(a, id, false);
        waitUntil(() -> lv.getCount() == 11);
        return lv;
    }

    /** Types the trade password into the password dialog that is showing and submits it. */
    private static void passwd(String pw) {
        // Runs pending main-thread work so the password dialog is actually showing before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edt_passwd_content)).setText(pw);
        d.findViewById(R.id.btn_passwd_submit).performClick();
    }

    /** "修改订单" on a sales row, the amount typed into its dialog, then "确定". */
    private static void changeAmount(View row, String amount) {
        // The same view that tracks shipped rows opens the amount dialog on an unpaid sales row.
        tap(row, R.id.text_query_courier);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.edit_dialog_text)).setText(amount);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work that the confirm button posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the courier list from the tracking API. */
    private static void couriers(CourieiInputCodeActivity input) {
        AutoCompleteTextView names = input.findViewById(R.id.auto_text);
        // The adapter is full once it holds as many names as the backend's courier list.
        waitUntil(() -> names.getAdapter().getCount() == backend.couriers.size());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tap on a row's view; the rows' shared listener drops taps within 500 ms of the last one. */
    private static void tap(View row, int id) {
        try {
            // 600 ms clears the 500 ms window of the listener shared by the rows. An interruption
            // is rethrown unchecked so the test fails instead of tapping early.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        row.findViewById(id).performClick();
    }
}
