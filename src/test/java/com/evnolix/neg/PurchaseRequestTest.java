/*
 * Exercises purchase requests end to end: browsing and searching the paged list, the detail
 * screen, quoting as a supplier, publishing a request, and the buyer's own requests with their
 * offers. Demands come from the backend seed or are cloned from it by copyDemand. Which gate a
 * quote or publish hits depends on who is logged in: nobody, a user without a bank card, a
 * non-supplier, or a supplier. pick runs a picker activity that the form started for a result and
 * hands its result back; pickCategory and pickRegion build on it.
 */
package com.evnolix.neg;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnolix.neg.activity.caigou.CaigouBaojiaActivity;
import com.evnolix.neg.activity.caigou.CaigouBaojiaSuccessActivity;
import com.evnolix.neg.activity.caigou.CaigouFabuActivity;
import com.evnolix.neg.activity.caigou.CaigouFabuSuccessActivity;
import com.evnolix.neg.activity.caigou.CaigouInfoActivity;
import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.activity.gongying.GongYingRegistActivity;
import com.evnolix.neg.activity.me.MeXunJiaAct;
import com.evnolix.neg.activity.me.MyOfferDetailActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.MyOfferBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18-J22: purchase requests, quotes on them, publishing one, my requests and their offers. */
public class PurchaseRequestTest extends AppTestCase {

    /**
     * Three accounts that hit different gates: a buyer who is not a supplier, a supplier, and a
     * user without a bound card.
     */
    private static final String BUYER = "13800000002", SUPPLIER = "13800000001", NO_CARD = "13800000003";


    @Test
    public void j18BrowseAndSearchPurchaseRequests() {
        Backend.Demand seed = seedDemand();
        for (int i = 1; i <= 10; i++) {
            // Ids run "181" to "1810"; only the fifth copy, id "185", gets the category that the
            // search looks for.
            copyDemand(seed, "18" + i, i == 5 ? "水稻种子" : "小麦种子");
        }
        // The total includes the seed's demands; the test expects one pull-up to bring every
        // demand after the first ten.
        int total = backend.demands.size();
        MainActivity main = launchToMain();
        click(main, R.id.main_menu_3);
        CaiGouActivity list = (CaiGouActivity) next(main);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.caigou_listview)).getRefreshableView();
        waitUntil(() -> rows.getCount() == 10);

        pull(list, R.id.caigou_listview, false);
        waitUntil(() -> rows.getCount() == total);
        // A further pull-up finds nothing more, shows a toast and leaves the rows unchanged.
        pull(list, R.id.caigou_listview, false);
        waitForToast("暂无更多信息");
        assertEquals(total, rows.getCount());

        click(list, R.id.btn_sousuo);
        // An empty keyword is refused locally, before any request is sent.
        assertEquals("请输入关键词搜索", ShadowToast.getTextOfLatestToast());
        type(list, R.id.edit_serch, "水稻");
        click(list, R.id.btn_sousuo); // after paging: page 1 of the search replaces the rows
        waitUntil(() -> rows.getCount() == 1);
        shadowOf(rows).performItemClick(0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(CaigouInfoActivity.class.getName(), info.getComponent().getClassName());
        // The single hit is the copy made when i was 5.
        assertEquals("185", info.getStringExtra("DemandId"));
        pull(list, R.id.caigou_listview, true);
        // The refresh brings back a full page of ten rows in place of the single search hit.
        waitUntil(() -> rows.getCount() == 10);
    }

    @Test
    public void j19ViewAPurchaseRequest() {
        Backend.Demand d = seedDemand();
        CaigouInfoActivity info = start(CaigouInfoActivity.class, new Intent().putExtra("DemandId", d.demandId));
        // The screen fills from an asynchronous reply; a non-empty quantity line shows that it has
        // arrived.
        waitUntil(() -> text(info, R.id.cg_text_6).length() > 0);
        // The first value is the number of offers made so far.
        assertEquals(String.valueOf(d.offers.size()), text(info, R.id.cg_text_1_value));
        assertEquals(d.deadTime, text(info, R.id.cg_text_2_value));
        assertEquals("采购品类：复合肥", text(info, R.id.cg_text_3));
        assertEquals("品类备注：" + d.demandDisc, text(info, R.id.cg_text_4));
        assertEquals("规格要求：" + d.demandComment, text(info, R.id.cg_text_5));
        assertEquals("采购数量：20吨", text(info, R.id.cg_text_6));
        assertEquals("采购人：李丰收", text(info, R.id.cg_text_7));
        assertEquals("联系方式：" + BUYER, text(info, R.id.cg_text_8));
    }

    @Test
    public void j20QuoteOnAPurchaseRequest() {
        // A copy under a new id, so the new offer lands on a demand of its own.
        Backend.Demand d = copyDemand(seedDemand(), "2001", "复合肥");
        CaigouInfoActivity info = start(CaigouInfoActivity.class, new Intent().putExtra("DemandId", d.demandId));
        waitUntil(() -> text(info, R.id.cg_text_6).length() > 0);
        click(info, R.id.caigou_btn_1);
        CaigouBaojiaActivity quote = (CaigouBaojiaActivity) next(info);
        // The unit label comes from the demand's unit.
        assertEquals("元/吨", text(quote, R.id.text_unit));
        type(quote, R.id.edit_baojia, "2650");
        type(quote, R.id.edit_baojiayouxiaoqi, "15");

        click(quote, R.id.baojia_btn_tijiao);
        // The first submit while logged out opens the login screen, which logIn fills in.
        logIn(next(quote), SUPPLIER);
        // Only one login screen was started for that submit.
        assertNull("one login screen only", shadowOf(quote).getNextStartedActivity());

        click(quote, R.id.baojia_btn_tijiao);
        waitUntil(quote::isFinishing);
        assertEquals(CaigouBaojiaSuccessActivity.class, next(quote).getClass());
        assertEquals(1, d.offers.size());
        // The typed price is stored with two decimals: 2650 becomes "2650.00".
        assertEquals("2650.00", d.offers.get(0).price);
        assertEquals("15", d.offers.get(0).validDays);
        // A new offer is unseen until the request's owner opens its detail screen.
        assertFalse(d.offers.get(0).seen);
    }

    @Test
    public void quoteGatesAndChecks() {
        Backend.Demand d = seedDemand();
        // Started directly, so the unit extra that the detail screen would pass is supplied here.
        Intent in = new Intent().putExtra("DemandId", d.demandId).putExtra("unit", d.unit);
        // Gates are tried in turn: bound card first, then supplier status, then the form fields.
        logIn(start(LoginActivity.class, new Intent()), NO_CARD);
        CaigouBaojiaActivity quote = start(CaigouBaojiaActivity.class, in);
        click(quote, R.id.baojia_btn_tijiao);
        confirmDialog("尚未绑卡，去绑卡？", BindBankCardActivity.class);

        logIn(start(LoginActivity.class, new Intent()), BUYER);
        click(quote, R.id.baojia_btn_tijiao);
        confirmDialog("您还不是供应商，不能进行报价，是否成为供应商？", GongYingRegistActivity.class);

        logIn(start(LoginActivity.class, new Intent()), SUPPLIER);
        click(quote, R.id.baojia_btn_tijiao);
        assertEquals("请填写报价信息", ShadowToast.getTextOfLatestToast());
        // "0" passes the local empty check; the price is only refused after the next submit,
        // through an asynchronous toast.
        type(quote, R.id.edit_baojia, "0");
        click(quote, R.id.baojia_btn_tijiao);
        assertEquals("请填写报价有效期", ShadowToast.getTextOfLatestToast());
        type(quote, R.id.edit_baojiayouxiaoqi, "10");
        click(quote, R.id.baojia_btn_tijiao);
        waitForToast("请输入正确的报价");
        // The refused price leaves the quote screen open.
        assertFalse(quote.isFinishing());
    }

    @Test
    public void j21PublishAPurchaseRequest() {
        logIn(start(LoginActivity.class, new Intent()), BUYER);
        CaiGouActivity list = start(CaiGouActivity.class, new Intent());
        click(list, R.id.btn_fabucaigou);
        CaigouFabuActivity form = (CaigouFabuActivity) next(list);
        // Picks the first item under the second top-level category.
        pickCategory(form, 1, 0);
        assertEquals("玉米种子", text(form, R.id.edit_caigoupinlei));
        Spinner units = form.findViewById(R.id.spinner_unit);
        // Two units to choose from; the second is selected.
        assertEquals(2, units.getCount());
        units.setSelection(1);
        type(form, R.id.edit_pinleimiaoshu, "郑单958");
        type(form, R.id.edit_caigoushuliang, "500");
        String day = pickDeadline(form);
        pickRegion(form);
        assertEquals("山东省青岛市崂山区", text(form, R.id.edit_shouhuodizhi));
        type(form, R.id.edit_jutishouhuodizhi, "香港东路1号");
        click(form, R.id.caigou_btn_fabu);
        // The form clears its fields after a successful publish, which marks that the request went
        // through.
        waitUntil(() -> text(form, R.id.edit_caigoupinlei).isEmpty());

        // Takes the last value in the map's iteration order as the newly published demand.
        Backend.Demand d = null;
        for (Backend.Demand x : backend.demands.values()) {
            d = x;
        }
        // The new demand belongs to the logged-in buyer.
        assertEquals("10002", d.userId);
        assertEquals("201", d.categoryId);
        // The deadline is cut to its first ten characters to match the "yyyy-MM-dd" day returned
        // by pickDeadline.
        assertEquals("玉米种子 郑单958 500 袋 " + day + " 山东省 青岛市 崂山区 香港东路1号",
                String.join(" ", d.categoryName, d.demandDisc, d.demandCount, d.unit, d.deadTime.substring(0, 10),
                        d.demandProvince, d.demandCity, d.demandDistinct, d.demandAddress));
        Activity success = next(form);
        assertEquals(CaigouFabuSuccessActivity.class, success.getClass());
        click(success, R.id.caigou_btn_chakan);
        MeXunJiaAct mine = (MeXunJiaAct) next(success);
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.me_xunjia_listview)).getRefreshableView();
        waitUntil(() -> rows.getCount() > 0);
        // The first of my requests is the one just published.
        assertEquals(d.demandId, ((MyOfferBean) rows.getAdapter().getItem(0)).getDemandId());
    }

    @Test
    public void publishChecksEachFieldInTurn() {
        logIn(start(LoginActivity.class, new Intent()), BUYER);
        int before = backend.demands.size();
        CaigouFabuActivity form = start(CaigouFabuActivity.class, new Intent());
        // Messages and fills pair by index: each submit must show message i, and fill i then
        // supplies that field so the next submit reaches the next check. The last fill is null
        // because the loop ends there.
        String[] messages = {"请选择品类", "请填写品类描述", "请填写采购数量", "请填写报价截止时间", "请选择收货地址", "请填写具体地址"};
        Runnable[] fills = {() -> pickCategory(form, 0, 0), () -> type(form, R.id.edit_pinleimiaoshu, "颗粒"),
                () -> type(form, R.id.edit_caigoushuliang, "3"), () -> pickDeadline(form), () -> pickRegion(form), null};
        for (int i = 0; i < messages.length; i++) {
            click(form, R.id.caigou_btn_fabu);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (fills[i] != null) {
                fills[i].run();
            }
        }
        // None of the refused submits added a demand.
        assertEquals(before, backend.demands.size());
    }

    @Test
    public void publishNeedsLoginAndCard() {
        CaigouFabuActivity form = start(CaigouFabuActivity.class, new Intent());
        // Logged out, the form starts the login screen and closes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());

        logIn(start(LoginActivity.class, new Intent()), NO_CARD);
        CaigouFabuActivity noCard = start(CaigouFabuActivity.class, new Intent());
        // A user without a card gets the bind-card prompt, and the form also closes.
        confirmDialog("尚未绑卡，去绑卡？", BindBankCardActivity.class);
        assertTrue(noCard.isFinishing());
    }

    @Test
    public void j22ReviewMyRequestsAndTheirOffers() {
        Backend.Demand d = copyDemand(seedDemand(), "2201", "有机肥");
        Backend.Offer o = new Backend.Offer();
        o.userId = "10001";
        o.price = "1800.00";
        o.validDays = "7";
        // The offer takes the demand's publish time.
        o.time = d.publishTime;
        d.offers.add(o);
        logIn(start(LoginActivity.class, new Intent()), BUYER);
        MeXunJiaAct mine = start(MeXunJiaAct.class, new Intent());
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.me_xunjia_listview)).getRefreshableView();
        waitUntil(() -> rows.getCount() > 0);
        assertEquals(View.GONE, mine.findViewById(R.id.text_nothava).getVisibility());

        shadowOf(rows).performItemClick(0);
        MyOfferDetailActivity detail = (MyOfferDetailActivity) next(mine);
        waitUntil(() -> text(detail, R.id.tv_category_name).equals("有机肥"));
        // The count line reflects the single offer.
        assertEquals("已有1人报价", text(detail, R.id.tv_offer_count));
        ListView offers = detail.findViewById(R.id.lv_offer_detail_users);
        // The list has two entries for one offer; the tap further down uses position 1.
        assertEquals(2, offers.getCount());
        // Opening the detail marks the offer as seen.
        assertTrue(o.seen);

        shadowOf(offers).performItemClick(1);
        // The shop screen starts after an asynchronous step, so the test waits for it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(GongYingInfoActivity.class.getName(), shop.getComponent().getClassName());
        // The started screen receives a GongYingBean carrying the offerer's user id.
        assertEquals("10001", ((GongYingBean) shop.getSerializableExtra("data")).getUserId());
    }

    @Test
    public void myRequestsShowTheNothingPanelOnlyWhenEmpty() {
        logIn(start(LoginActivity.class, new Intent()), NO_CARD);
        MeXunJiaAct mine = start(MeXunJiaAct.class, new Intent());
        // This user has no requests, so the nothing panel becomes visible.
        waitUntil(() -> mine.findViewById(R.id.text_nothava).getVisibility() == View.VISIBLE);
    }


    /**
     * Checks the dialog's message, confirms it and asserts which screen was started. The started
     * intent is read from the application's record rather than from a specific activity.
     */
    private static void confirmDialog(String message, Class<?> target) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text_message)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
    }

    /** Runs the picker that the form started for a result, lets tap() choose, and hands the result back. */
    private static void pick(Activity form, java.util.function.Consumer<Activity> tap) {
        // The form's pending for-result request names the picker class in its component.
        ShadowActivity.IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
        Activity picker;
        try {
            // The picker class is loaded by name from that component and started with the same
            // intent.
            picker = start(Class.forName(req.intent.getComponent().getClassName()).asSubclass(Activity.class), req.intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        tap.accept(picker);
        // The picker must have finished after the taps, or there is no result to deliver.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the form as an activity result.
        shadowOf(form).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pickCategory(Activity form, int one, int two) {
        click(form, R.id.edit_caigoupinlei);
        pick(form, picker -> {
            ListView sub = picker.findViewById(R.id.subListView);
            // Waits until the sub-list has loaded before tapping, so the taps find rows.
            waitUntil(() -> sub.getCount() > 0);
            shadowOf((ListView) picker.findViewById(R.id.category_listView)).performItemClick(one);
            shadowOf(sub).performItemClick(two);
        });
    }

    /** Region: 山东省, 青岛市, 崂山区. */
    private static void pickRegion(Activity form) {
        click(form, R.id.edit_shouhuodizhi);
        pick(form, picker -> {
            // Province 2, city 1 and district 2 give the region named in the doc comment.
            shadowOf((ListView) picker.findViewById(R.id.shengListView)).performItemClick(2);
            shadowOf((ListView) picker.findViewById(R.id.shiListView)).performItemClick(1);
            ListView qu = picker.findViewById(R.id.quListView), shi = picker.findViewById(R.id.shiListView);
            shadowOf(qu).performItemClick(2);
            // The chosen rows must be highlighted orange, and an unchosen city row must not be.
            int orange = picker.getColor(R.color.c_orange);
            assertEquals(orange, rowColor(qu, 2));
            assertEquals(orange, rowColor(shi, 1));
            assertNotEquals(orange, rowColor(shi, 2));
        });
    }

    private static int rowColor(ListView list, int row) {
        // Builds a fresh row view for the position and reads its current text colour.
        return ((TextView) list.getAdapter().getView(row, null, list)).getCurrentTextColor();
    }

    /** Picks a deadline a year from now in the date dialog; returns it as "yyyy-MM-dd". */
    private static String pickDeadline(Activity form) {
        click(form, R.id.edit_baojiajiezhi);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // One year from now, so the deadline is in the future.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        // Calendar and DatePickerDialog both number months from 0, so the month passes through
        // unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work from the confirm click so the form shows the date.
        shadowOf(Looper.getMainLooper()).idle();
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Drags the list down from its top (refresh) or up from its end (next page), as a finger does. */
    /** The demand that the seed gives the buyer. */
    private static Backend.Demand seedDemand() {
        // The first value in the map's iteration order is taken as the seeded demand.
        return backend.demands.values().iterator().next();
    }

    /** A copy of a demand under another id and category name, as if its owner had published it. */
    private static Backend.Demand copyDemand(Backend.Demand from, String id, String categoryName) {
        // Copies each public field from the source by reflection, then sets a new id and category
        // name.
        Backend.Demand d = new Backend.Demand();
        try {
            for (Field f : Backend.Demand.class.getFields()) {
                // Final fields are skipped, since Field.set on a final instance field throws
                // unless it is made accessible.
                if (!Modifier.isFinal(f.getModifiers())) {
                    f.set(d, f.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        d.demandId = id;
        d.categoryName = categoryName;
        // The insert is done while holding the backend's lock, so code that also locks the backend
        // sees a whole update.
        synchronized (backend) {
            backend.demands.put(id, d);
        }
        return d;
    }
}
