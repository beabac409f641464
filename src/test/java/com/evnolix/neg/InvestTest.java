/*
 * Robolectric tests that drive the loan project screens from listing to bidding and to the
 * investor's own records, checking each screen's text against the in-memory backend. Each test
 * starts activities directly or through the main menu, waits for asynchronous loads with
 * waitUntil, and then asserts screen text, started intents, toasts and backend fields. Helpers
 * find seed projects by borrower phone number and add projects or investments straight into the
 * backend maps before the screens load them. Reading rows uses the list adapters rather than
 * laid-out children, so every item counts even when it is off screen.
 */
package com.evnolix.neg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.activity.ZoomGalleryActivity;
import com.evnolix.neg.activity.licai.LicaiBidActivity;
import com.evnolix.neg.activity.licai.LicaiBidSuccessActivity;
import com.evnolix.neg.activity.licai.LicaiInfoActivity;
import com.evnolix.neg.activity.me.MeLiCaiAct;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J09-J12: browse, view and invest in loan projects, review my investments. */
public class InvestTest extends AppTestCase {


    @Test
    public void j09BrowseAndFilterInvestmentProjects() {
        // Looks up the titles of the two seeded projects by borrower so that list order can be
        // asserted without hard-coding titles.
        String hnd = project("13800000002").title, wlb = project("13800000004").title;
        MainActivity main = launchToMain();
        click(main, R.id.main_menu_1);
        LiCaiActivity licai = (LiCaiActivity) next(main);
        // The unsorted list shows the 8.0%, 30-day project before the 9.0%, 90-day one; the sort
        // steps below reorder the same two.
        waitUntil(() -> titles(licai).equals(Arrays.asList(wlb, hnd)));

        choose(licai, R.id.lc_menu_1, R.id.rlayout_menu_all_item3); // 物流宝
        waitUntil(() -> titles(licai).equals(Arrays.asList(wlb)));
        choose(licai, R.id.lc_menu_1, R.id.rlayout_menu_all_item4); // 惠农达
        waitUntil(() -> titles(licai).equals(Arrays.asList(hnd)));
        // The first item of the same menu clears the filter, so both projects come back.
        choose(licai, R.id.lc_menu_1, R.id.rlayout_menu_all_item1);
        waitUntil(() -> titles(licai).size() == 2);
        // The 9.0% project moves ahead of the 8.0% one.
        choose(licai, R.id.lc_menu_2, R.id.rlayout_menu_zong_item2); // rate, highest first
        waitUntil(() -> titles(licai).equals(Arrays.asList(hnd, wlb)));
        // The 30-day project comes before the 90-day one, which leaves the 90-day project at
        // position 1 for the click below.
        choose(licai, R.id.lc_menu_2, R.id.rlayout_menu_zong_item3); // duration, shortest first
        waitUntil(() -> titles(licai).equals(Arrays.asList(wlb, hnd)));

        ListView list = list(licai, R.id.lc_listview);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent info = shadowOf(licai).getNextStartedActivity();
        assertEquals(LicaiInfoActivity.class.getName(), info.getComponent().getClassName());
        // The detail screen gets the id as an int extra, so the string id is parsed to compare.
        assertEquals(Integer.parseInt(project("13800000002").projectId), info.getIntExtra("projectId", 0));
    }

    @Test
    public void projectListPagesOnPullUpAndReloadsPageOneOnPullDown() {
        // Eleven extra projects plus the two seeded ones make 13. The first page shows 10, one
        // pull-up adds the remaining 3, and a second pull-up has nothing left.
        for (int i = 0; i < 11; i++) {
            addProject(String.valueOf(900 + i), "open", "测试项目" + i);
        }
        LiCaiActivity licai = start(LiCaiActivity.class, null);
        waitUntil(() -> titles(licai).size() == 10);
        pull(licai, R.id.lc_listview, false);
        waitUntil(() -> titles(licai).size() == 13);
        pull(licai, R.id.lc_listview, false);
        waitForToast("没有更多数据了");
        assertEquals(13, titles(licai).size());
        // Pulling down reloads only the first page, so the list shrinks back to 10 rather than
        // keeping 13.
        pull(licai, R.id.lc_listview, true);
        waitUntil(() -> titles(licai).size() == 10);
    }

    @Test
    public void rowBidButtonFollowsLoginAndBankCardGates() {
        LiCaiActivity licai = start(LiCaiActivity.class, null);
        waitUntil(() -> titles(licai).size() == 2);
        bidOnRow(licai, 0);
        waitForToast("请先登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(licai).getNextStartedActivity().getComponent().getClassName());

        // The same list instance is reused after each log-in, so the gate is decided at tap time
        // from the current login state.
        logIn("13800000003"); // no bank card
        bidOnRow(licai, 0);
        waitForToast("您还未绑定银行卡");
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(licai).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000001");
        bidOnRow(licai, 0);
        LicaiBidActivity bid = (LicaiBidActivity) next(licai);
        // Row 0 is the 8.0%, 30-day project.
        assertEquals("8.0%", text(bid, R.id.tv_licai_bid_rate_value));
        assertEquals("30天", text(bid, R.id.tv_licai_bid_period_value));
    }

    @Test
    public void j10ViewAnInvestmentProject() {
        // A project that nobody has invested in yet, so the remaining amount equals the full
        // amount and bidding is enabled.
        Backend.Project p = project("13800000002");
        LicaiInfoActivity info = openProject(p);
        assertEquals("9.0%", text(info, R.id.tv_licai_info_annual_rate));
        assertEquals(p.title, text(info, R.id.tv_licai_info_productid));
        assertEquals("30000元", text(info, R.id.tv_licai_info_ammount));
        assertEquals("30000元", text(info, R.id.tv_licai_remainder_ammount));
        assertEquals("90天", text(info, R.id.tv_licai_info_period));
        assertEquals("姓名：李丰收", text(info, R.id.tv_licai_info_user_name));
        assertEquals("性别：女", text(info, R.id.tv_licai_info_user_sex));
        assertEquals("年龄：" + p.user_age, text(info, R.id.tv_licai_info_user_age));
        assertEquals("所在地：山东省 济南市 章丘区 明水街道农业合作社", text(info, R.id.tv_licai_info_user_address));
        assertEquals("春耕购买化肥种子", text(info, R.id.lc_detail_rlayout_r2_text_jiekuan_desc));
        assertTrue(info.findViewById(R.id.btn_licao_info_bit).isEnabled());

        android.support.v7.widget.RecyclerView evidences = info.findViewById(R.id.rcv_licai_info_evidences);
        assertEquals(2, evidences.getAdapter().getItemCount());
        // Tapping the second thumbnail should open the gallery at index 1 with the whole evidence
        // list, split on the escaped pipe because split takes a regex.
        evidences.getChildAt(1).performClick();
        Intent gallery = ((ZoomGalleryActivity) next(info)).getIntent();
        assertEquals(1, gallery.getIntExtra("EXTRA_IMAGE_POSITION", -1));
        assertEquals(Arrays.asList(p.user_evidences.split("\\|")), gallery.getStringArrayListExtra("EXTRA_IMAGE_LIST"));
    }

    @Test
    public void j11InvestInAProject() {
        logIn("13800000001");
        Backend.Project p = project("13800000004");
        LicaiInfoActivity info = openProject(p);
        click(info, R.id.btn_licao_info_bit);
        LicaiBidActivity bid = (LicaiBidActivity) next(info);
        // The balance text appears only after the account load finishes; typing earlier could be
        // checked against an empty balance.
        waitUntil(() -> "20000.00".equals(text(bid, R.id.tv_licai_bid_balance)));
        type(bid, R.id.edt_licai_bid_amount, "10000");
        // 10000 × 8.0% × 30 / 365 = 65.75, the expected profit for this project's rate and term.
        assertEquals("65.75元", text(bid, R.id.tv_licai_bid_profit_value));
        click(bid, R.id.btn_licai_bid_summit);
        submitTradePassword(bid, "123456");
        waitUntil(bid::isFinishing);

        LicaiBidSuccessActivity success = (LicaiBidSuccessActivity) next(bid);
        assertEquals("10000.00元", text(success, R.id.tv_licai_bid_success_ammount_value));
        assertEquals("65.75元", text(success, R.id.tv_licai_bid_success_profit_value));
        assertEquals(new SimpleDateFormat("yyyy年M月d日").format(new java.util.Date(millis(p.invest_deadtime))),
                text(success, R.id.tv_licai_bid_success_endtime_value));
        // This project's amount equals the 10000 invested, so one bid funds it completely.
        assertEquals("100%", text(success, R.id.tv_licai_bid_success_progress_value));
        // The investor's account falls from 20000.00 to 10000.00.
        assertEquals(new BigDecimal("10000.00"), backend.userByTel("13800000001").investAccount);
        // funded to 100%: the project moves to repaying and the borrower gets the money
        assertEquals("repaying", p.status);
        assertEquals(new BigDecimal("10000.00"), backend.userByTel("13800000004").loanAccount);
        // A fresh detail screen reads the updated project: nothing remains, and the bid button is
        // disabled.
        info = openProject(p);
        assertEquals("0元", text(info, R.id.tv_licai_remainder_ammount));
        assertFalse(info.findViewById(R.id.btn_licao_info_bit).isEnabled());
    }

    @Test
    public void bidAmountAndTradePasswordChecks() {
        logIn("13800000001");
        Backend.Project p = project("13800000002");
        // Changing the rate on the shared backend object before the screen loads gives a distinct
        // profit: 1000 × 8.4% × 90 / 365 = 20.71.
        p.rate = new BigDecimal("8.4"); // 90 days
        LicaiBidActivity bid = openBid(p);
        // Pairs of typed amount and expected toast, in the order the form checks them. 20100
        // passes the minimum and the multiple-of-100 rules but exceeds the 20000.00 balance.
        String[][] checks = {{"", "请输入投资金额"}, {"50", "投资金额不能少于100元"}, {"150", "投资金额须为100的整数倍"},
                {"20100", "余额不足，请先充值"}};
        for (String[] c : checks) {
            type(bid, R.id.edt_licai_bid_amount, c[0]);
            click(bid, R.id.btn_licai_bid_summit);
            waitForToast(c[1]);
            // A rejected amount must never open the password dialog; the helper returns null while
            // the tagged fragment is absent.
            assertEquals(null, passwdDialog(bid));
        }
        type(bid, R.id.edt_licai_bid_amount, "1000");
        assertEquals("20.71元", text(bid, R.id.tv_licai_bid_profit_value));
        click(bid, R.id.btn_licai_bid_summit);
        // An empty password leaves the dialog showing so it can be retried in place.
        submitTradePassword(bid, "");
        waitForToast("请输入交易密码");
        assertTrue(passwdDialog(bid).isShowing());
        submitTradePassword(bid, "654321");
        waitForToast("支付密码错误");
        // A wrong password must not finish the screen, move money or record an investment.
        assertFalse(bid.isFinishing());
        assertEquals(new BigDecimal("20000.00"), backend.userByTel("13800000001").investAccount);
        assertTrue(p.investments.isEmpty());
    }

    @Test
    public void j12ReviewMyInvestments() {
        String me = backend.userByTel("13800000001").userId;
        Backend.Project selling = project("13800000002"), repaying = project("13800000004");
        // Each earning matches amount × rate × days / 365. Here 1000 × 9.0% × 90 / 365 = 22.19,
        // and 5000 × 9.0% × 60 / 365 = 73.97 for the finished project below.
        invest(selling, me, "1000", "22.19");
        invest(repaying, me, "10000", "65.75");
        // The status is set by hand so that this project appears only under the repaying tab.
        repaying.status = "repaying";
        repaying.repayTime = "2099-03-01 00:00:00";
        Backend.Project finished = addProject("990", "finished", "已还清的借款");
        finished.paidTime = "2024-05-06 07:08:09";
        invest(finished, me, "5000", "73.97");

        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        // While logged out, this entry opens the login screen; after logging in, the same tap
        // opens the investment list.
        click(main, R.id.me_text_1_2);
        logIn((LoginActivity) next(main), "13800000001");
        click(main, R.id.me_text_1_2);
        MeLiCaiAct mine = (MeLiCaiAct) next(main);
        waitUntil(() -> myTitles(mine).equals(Arrays.asList(selling.title)));
        assertEquals("投标中：1笔", text(mine, R.id.tv_mylicai_record_count));
        assertEquals("1000.00", myRow(mine, 0, R.id.tv_item_mylicai_ammount));

        click(mine, R.id.melc_menu_2);
        waitUntil(() -> myTitles(mine).equals(Arrays.asList(repaying.title)));
        assertEquals("还款中：1笔", text(mine, R.id.tv_mylicai_record_count));
        // The amount due is principal plus earning: 10000 + 65.75 = 10065.75.
        assertEquals("待收总额：10065.75元", text(mine, R.id.tv_mylicai_record_ammount));
        assertEquals("预计还款日：2099-03-01", myRow(mine, 0, R.id.tv_item_my_licai_time));

        click(mine, R.id.melc_menu_3);
        waitUntil(() -> myTitles(mine).equals(Arrays.asList(finished.title)));
        assertEquals("已完成：1笔", text(mine, R.id.tv_mylicai_record_count));
        // The amount received is 5000 + 73.97 = 5073.97.
        assertEquals("已收总额：5073.97元", text(mine, R.id.tv_mylicai_record_ammount));
        // The row shows the paid time cut to minutes, with seconds dropped.
        assertEquals("还款时间：2024-05-06 07:08", myRow(mine, 0, R.id.tv_item_my_licai_time));
    }

    // ---- helpers ----

    private static Backend.Project project(String borrowerTel) {
        // Returns the first project in map iteration order whose borrower matches. An
        // AssertionError fails the test when the seed data lacks one.
        String userId = backend.userByTel(borrowerTel).userId;
        for (Backend.Project p : backend.projects.values()) {
            if (p.userId.equals(userId)) {
                return p;
            }
        }
        throw new AssertionError("no project of " + borrowerTel);
    }

    /** A project of the user without a card, as the staff would approve it. */
    private static Backend.Project addProject(String id, String status, String title) {
        // Every added project shares the same borrower, type, 5000 amount, 60-day term and 9.0%
        // rate, so tests vary only id, status and title. Putting it under an existing id replaces
        // that project.
        Backend.Project p = new Backend.Project();
        p.projectId = id;
        p.userId = backend.userByTel("13800000003").userId;
        p.status = status;
        p.title = title;
        p.property = "hnd";
        p.amount = new BigDecimal("5000");
        p.duration = 60;
        p.rate = new BigDecimal("9.0");
        p.invest_deadtime = "2099-01-01 00:00:00";
        backend.projects.put(id, p);
        return p;
    }

    /**
     * Writes the investment straight onto the project, bypassing the bid flow, and adds its amount
     * to the project's invested total so the two stay consistent. All such investments share one
     * fixed time.
     */
    private static void invest(Backend.Project p, String userId, String amount, String earning) {
        Backend.Investment i = new Backend.Investment();
        i.userId = userId;
        i.projectId = p.projectId;
        i.amount = new BigDecimal(amount);
        i.earning = new BigDecimal(earning);
        i.time = "2024-01-02 03:04:05";
        p.investments.add(i);
        p.investAmount = p.investAmount.add(i.amount);
    }

    /**
     * Parses in the default time zone, the same zone the date formatter in the success-screen
     * assertion uses, so both sides show the same calendar day. A malformed time fails the test
     * instead of throwing a checked exception.
     */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }



    /**
     * Waits until the screen shows this project's title, so callers never read fields before the
     * detail data has filled them.
     */
    private static LicaiInfoActivity openProject(Backend.Project p) {
        Intent intent = new Intent().putExtra("projectId", Integer.parseInt(p.projectId));
        LicaiInfoActivity info = start(LicaiInfoActivity.class, intent);
        waitUntil(() -> text(info, R.id.tv_licai_info_productid).equals(p.title));
        return info;
    }

    /**
     * Returns only once the balance text is non-empty, which the amount checks depend on.
     */
    private static LicaiBidActivity openBid(Backend.Project p) {
        LicaiInfoActivity info = openProject(p);
        click(info, R.id.btn_licao_info_bit);
        LicaiBidActivity bid = (LicaiBidActivity) next(info);
        waitUntil(() -> !text(bid, R.id.tv_licai_bid_balance).isEmpty());
        return bid;
    }

    /** The trade password dialog that the bid screen shows, or null. */
    private static Dialog passwdDialog(Activity a) {
        // The dialog is looked up through the platform fragment manager under the tag passwd. It
        // stays null until the bid screen has shown it.
        android.app.DialogFragment f = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("passwd");
        return f == null ? null : f.getDialog();
    }

    /** Types into PasswdDialog and taps its submit button. */
    private static void submitTradePassword(Activity a, String passwd) {
        // Waits for the dialog first, because submitting opens it only after the amount checks
        // pass. Idling the main looper afterwards runs the posted work before callers assert.
        waitUntil(() -> passwdDialog(a) != null);
        Dialog d = passwdDialog(a);
        ((TextView) d.findViewById(R.id.edt_passwd_content)).setText(passwd);
        d.findViewById(R.id.btn_passwd_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity a, int id) {
        // The pull-to-refresh widget wraps a plain ListView, and adapter and click calls go to
        // that inner view.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static List<String> titles(LiCaiActivity a) {
        return rowTexts(list(a, R.id.lc_listview), R.id.tv_item_licai_product_name);
    }

    private static List<String> myTitles(MeLiCaiAct a) {
        return rowTexts(list(a, R.id.melc_listview), R.id.tv_item_mylicai_title);
    }

    private static String myRow(MeLiCaiAct a, int row, int id) {
        return rowTexts(list(a, R.id.melc_listview), id).get(row);
    }

    /**
     * Builds a fresh row view for each adapter position and reads one text view from it. This
     * covers every item, including ones not on screen, and needs no layout pass.
     */
    private static List<String> rowTexts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void bidOnRow(LiCaiActivity a, int row) {
        // Sleeping 600 ms keeps successive calls clear of that window.
        SystemClock.sleep(600); // the row buttons' listener ignores taps within 500 ms of the last
        ListView list = list(a, R.id.lc_listview);
        // The row's bid button is clicked on a newly built row view, so its listener comes from
        // the adapter for that position.
        list.getAdapter().getView(row, null, list).findViewById(R.id.btn_bid).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Opens a dropdown menu and then taps one of its items; the item views are only tapped after
     * the menu is opened.
     */
    private static void choose(Activity a, int menu, int item) {
        click(a, menu);
        click(a, item);
    }

}
