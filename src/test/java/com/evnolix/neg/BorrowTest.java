/*
 * Drives the app in Robolectric against the in-process backend through the loan flows: applying
 * from home tile 2, loan account records, loan history, the Me tab's fundraising listing and
 * repaying. Tests mix screen steps with direct edits to the backend's projects, users and logs,
 * and with raw HTTP requests sent by call, so that states such as a funded loan exist before the
 * app is launched. The first project in the backend's map serves as the seeded loan that
 * fundSeededLoan funds and that later steps read back. Each test starts logged out, so every
 * screen flow logs in through a gate first.
 */
package com.evnolix.neg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.activity.licai.LicaiInfoActivity;
import com.evnolix.neg.activity.me.MeHuanKuanAct;
import com.evnolix.neg.activity.me.MeJieKuanZhangHuAct;
import com.evnolix.neg.activity.me.MeLiShiJieKuanAct;
import com.evnolix.neg.activity.me.RepaymentActivity;
import com.evnolix.neg.activity.me.RepaymentSuccessActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.evnolix.neg.bean.JieKuanInfoBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.util.Encryption;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13-J17: apply for a loan, loan account records, loan history, my fundraising listing, repay a loan. */
public class BorrowTest extends AppTestCase {


    @Test
    public void j13ApplyForALoanFromHomeTile2() {
        MainActivity main = launchToMain();
        // Logged out, the tile opens the login gate; only the second tap after logging in opens
        // the loan form.
        click(main, R.id.main_menu_2);
        logIn(next(main), "13800000001");
        click(main, R.id.main_menu_2);
        Activity form = next(main);
        assertTrue(form instanceof JieKuanActivity);
        assertEquals(View.VISIBLE, form.findViewById(R.id.jiekuan_shenqing).getVisibility());

        // Amount 5000 and period 30 are checked again on the stored project below.
        type(form, R.id.jk_edit_1, "5000");
        type(form, R.id.jk_text_2_value, "30");
        pickRegion(form);
        type(form, R.id.jk_edit_2, "工业北路88号");
        type(form, R.id.jk_text_6_value, "13800000001");
        click(form, R.id.jk_btn_1);
        // Submitting is asynchronous, so the test polls until the form swaps its input area for
        // the progress view.
        waitUntil(() -> form.findViewById(R.id.lyt_jiekuan_progress_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.jiekuan_shenqing).getVisibility());
        // The pattern accepts an hour field of 23 or 24 with two-digit minutes and seconds and a
        // trailing space, so the result does not hang on the moment the countdown is read.
        assertTrue(text(form, R.id.jiekuan_time).matches("2[34]时 \\d\\d分 \\d\\d秒 "));
        // The project is found by owner id rather than phone; the test relies on 10001 being the
        // id the seeded backend gives the user who logged in above.
        Backend.Project p = backend.projects.values().stream()
                .filter(x -> x.userId.equals("10001")).findFirst().get();
        assertEquals("checking", p.status);
        // compareTo is used instead of equals so that a stored 5000.00 still matches 5000, since
        // BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("5000").compareTo(p.amount));
        assertEquals(30, p.duration);
        // Province, city and district come from the first entries pickRegion chose; the street is
        // the typed text.
        assertEquals("广东省 广州市 天河区 工业北路88号", p.prov + " " + p.city + " " + p.distinct + " " + p.address);

        // Tapping the tile again must now open the review state with its countdown instead of an
        // empty form.
        click(main, R.id.main_menu_2);
        Activity review = next(main);
        assertEquals(View.VISIBLE, review.findViewById(R.id.lyt_jiekuan_progress_container).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.lyt_countdown_container).getVisibility());
        assertTrue(text(review, R.id.jiekuan_time).matches("2[34]时 \\d\\d分 \\d\\d秒 "));

        // The approval changes only backend state; the app sees it when the screen is opened
        // again, hence the fresh tap.
        backend.approveLoan("13800000001");
        click(main, R.id.main_menu_2);
        Activity approved = next(main);
        assertEquals(View.GONE, approved.findViewById(R.id.lyt_countdown_container).getVisibility());
        // The progress image is identified by the resource id its drawable was created from, which
        // the Robolectric shadow records.
        assertEquals(R.drawable.process2, shadowOf(((ImageView) approved.findViewById(R.id.iv_jiekuan_progress))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loanReviewStaysShownWhenTheScreenIsRecreated() {
        JieKuanInfoBean bean = new JieKuanInfoBean();
        bean.setProjectPeriod(JieKuanActivity.PROGRESS_CHECKED);
        Intent intent = new Intent().putExtra(JieKuanActivity.EXTRA_JIEKUAN_STATUS, JieKuanActivity.STATUS_CUTDOWN)
                .putExtra(JieKuanActivity.EXTRA_JIEKUAN_BEAN, bean);
        // Built straight from extras with no server; recreate() runs a full teardown and rebuild,
        // so the review layout must come back from saved state or the intent.
        Activity review = Robolectric.buildActivity(JieKuanActivity.class, intent).setup().recreate().get();
        assertEquals(View.VISIBLE, review.findViewById(R.id.lyt_jiekuan_progress_container).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.jiekuan_shenqing).getVisibility());
    }

    @Test
    public void loanFormChecksEachFieldInTurnAndTheServerAsksForACard() {
        MainActivity main = launchToMain();
        click(main, R.id.main_menu_2);
        logIn(next(main), "13800000003");
        click(main, R.id.main_menu_2);
        Activity form = next(main);
        // Each row is amount, period, street address and the toast expected; rows pass every
        // earlier check and fail one, e.g. 1050 lies in 1000..500000 but is not a multiple of 100.
        String[][] steps = {
                {"", "", "", "请输入金额！"},
                {"5000", "", "", "请输入借款期限!"},
                {"5000", "6", "", "借款期限不能少于7天"},
                {"5000", "366", "", "借款期限不能超过365天"},
                {"900", "30", "", "借款金额不能少于1000元"},
                {"500100", "30", "", "借款金额不能超过500000元"},
                {"1050", "30", "", "借款金额须为100的整数倍"},
                {"1000", "7", "", "请选择地址！"},
                {"500000", "365", "", "请填写具体地址！"},
                {"1000", "7", "工业北路88号", "请输入正确的手机号"},
        };
        for (String[] s : steps) {
            type(form, R.id.jk_edit_1, s[0]);
            type(form, R.id.jk_text_2_value, s[1]);
            // The region is picked only for the row that expects the street message; it stays on
            // the form, so the last row gets past the address checks.
            if (s[3].equals("请填写具体地址！")) {
                pickRegion(form);
            }
            type(form, R.id.jk_edit_2, s[2]);
            // A ten-digit number, so only the last row, which passes every other check, reaches
            // the phone check.
            type(form, R.id.jk_text_6_value, "2380000000");
            click(form, R.id.jk_btn_1);
            // Consecutive rows expect different texts, so a toast left from the previous row
            // cannot satisfy the wait.
            waitForToast(s[3]);
        }
        // With a valid phone the form passes; the test expects the server to send this user to
        // card binding and store no project.
        type(form, R.id.jk_text_6_value, "13800000003");
        click(form, R.id.jk_btn_1);
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.projects.values().stream().noneMatch(p -> p.userId.equals("10003")));
    }

    @Test
    public void j14ViewMyLoanAccountRecords() {
        MainActivity main = launchToMain();
        tapLoggedIn(main, R.id.me_text_2_1, "13800000003");
        Activity empty = next(main);
        assertTrue(empty instanceof MeJieKuanZhangHuAct);
        // The first user opened has no loan log, so the empty-state container appears.
        waitUntil(() -> empty.findViewById(R.id.lyt_no_record_container).getVisibility() == View.VISIBLE);

        // Funding writes the +30000 borrow entry; ten repayment entries of -10 are added on top.
        fundSeededLoan();
        Backend.User u = backend.userByTel("13800000002");
        for (int i = 0; i < 10; i++) {
            addLoanLog(u, new BigDecimal("-10"), "还款");
        }
        // tapLoggedIn clears the session, so this switches to the borrower.
        tapLoggedIn(main, R.id.me_text_2_1, "13800000002");
        Activity records = next(main);
        ListView list = listOf(records, R.id.me_jiekuan_listview);
        // The first page holds ten rows; pulling up loads the eleventh, which is the borrow entry.
        waitUntil(() -> list.getCount() == 10);
        assertEquals(View.GONE, records.findViewById(R.id.lyt_no_record_container).getVisibility());
        // Amounts are shown with two decimals and a sign.
        assertEquals("-10.00", rowText(list, 0, R.id.tv_item_loan_amount));
        pull(records, R.id.me_jiekuan_listview, false);
        waitUntil(() -> list.getCount() == 11);
        assertEquals("借款", rowText(list, 10, R.id.tv_item_loan_type));
        assertEquals("+30000.00", rowText(list, 10, R.id.tv_item_loan_amount));
    }

    @Test
    public void j15ViewMyLoanHistory() {
        fundSeededLoan();
        Backend.Project p = backend.projects.values().iterator().next();
        // Repays the whole amount due from account type 2 with the MD5 of the password, before the
        // app starts, so history has one finished loan.
        String repaid = call("13800000002", "repaying_pay.php?projectId=" + p.projectId + "&payAmount="
                + p.repayAmount + "&type=2&payPass=" + Encryption.MD5("123456", 32));
        // The reply is the assertion message, so a failure shows what the server sent.
        assertTrue(repaid, repaid.contains("\"result\":200"));

        MainActivity main = launchToMain();
        tapLoggedIn(main, R.id.me_text_2_3, "13800000002");
        Activity history = next(main);
        assertTrue(history instanceof MeLiShiJieKuanAct);
        ListView list = listOf(history, R.id.me_lishijiekuan_listview);
        waitUntil(() -> list.getCount() == 1);
        assertEquals("1笔", text(history, R.id.tv_jiekuan_count_value));
        // The total shown is the repaid amount, while the row shows the 30000 borrowed.
        assertEquals(p.repayAmount.toPlainString() + "元", text(history, R.id.tv_jiekuan_amount_value));
        assertEquals(p.title, rowText(list, 0, R.id.tv_item_loan_history_title));
        assertEquals("30000.00元", rowText(list, 0, R.id.tv_item_loan_history_loan_amount));
    }

    @Test
    public void j16SeeMyFundraisingListingFromTheMeTab() {
        MainActivity main = launchToMain();
        tapLoggedIn(main, R.id.tv_me_bid, "13800000001");
        // The first user has no listing, so only a toast appears and no screen opens.
        waitForToast("您没有募集的借款标");

        tapLoggedIn(main, R.id.tv_me_bid, "13800000002");
        Activity info = next(main);
        assertTrue(info instanceof LicaiInfoActivity);
        // The bid button is hidden because the viewer owns the listing.
        assertEquals(View.GONE, info.findViewById(R.id.btn_licao_info_bit).getVisibility());
        Backend.Project p = backend.projects.values().iterator().next();
        // The detail loads asynchronously; the test waits for the title rather than reading it at
        // once.
        waitUntil(() -> p.title.equals(text(info, R.id.tv_licai_info_productid)));
    }

    @Test
    public void j17RepayALoan() {
        fundSeededLoan();
        Backend.Project p = backend.projects.values().iterator().next();
        Backend.User u = backend.userByTel("13800000002");
        MainActivity main = launchToMain();
        tapLoggedIn(main, R.id.my_repayment_container, "13800000002");
        Activity due = next(main);
        assertTrue(due instanceof MeHuanKuanAct);
        ListView list = listOf(due, R.id.me_huankuan_listview);
        waitUntil(() -> list.getCount() == 1);
        assertEquals(p.title, rowText(list, 0, R.id.tv_item_repay_title));
        // getView builds a fresh row whose click listener is called directly, as the row is not on
        // screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.lyt_goto_repayment).performClick();

        Activity repayment = next(due);
        assertTrue(repayment instanceof RepaymentActivity);
        String amount = p.repayAmount.toPlainString();
        // The repay form is prefilled with the full amount due.
        assertEquals(amount, text(repayment, R.id.edit_hkMoney));
        click(repayment, R.id.btn_submit);

        Activity pay = next(repayment);
        assertTrue(pay instanceof PayTypeActivity);
        assertEquals(amount, text(pay, R.id.text_money));
        click(pay, R.id.btn_pay);
        // Paying opens the password dialog; the activity finishes once the server accepts.
        enterPayPassword("123456");
        waitUntil(pay::isFinishing);
        Activity success = next(pay);
        assertTrue(success instanceof RepaymentSuccessActivity);
        assertTrue(text(success, R.id.tv_repayment_amount_value).contains(amount));
        assertEquals(success.getString(R.string.pay_type_two), text(success, R.id.tv_repayment_type_value));
        assertEquals("finished", p.status);
        // Paid from the invest account alone, which held 50000 here; e.g. a due amount of 30450
        // would leave 19550.
        assertEquals(0, new BigDecimal("50000").subtract(p.repayAmount).compareTo(u.investAccount));
    }

    @Test
    public void repaymentSuccessKeepsAmountAndPayTypeWhenRecreated() {
        ActivityController<RepaymentSuccessActivity> c = Robolectric.buildActivity(RepaymentSuccessActivity.class, new Intent()
                .putExtra("EXTRA_REPAYMENT_AMOUNT", "30450.00").putExtra("EXTRA_REPAYMENT_PAY_TYPE", 2)).setup().recreate();
        assertEquals(c.get().getString(R.string.repayment_success_amount, "30450.00"), text(c.get(), R.id.tv_repayment_amount_value));
        assertEquals(c.get().getString(R.string.pay_type_two), text(c.get(), R.id.tv_repayment_type_value));
    }

    @Test
    public void repaymentChecksBalanceChoiceAndPassword() {
        fundSeededLoan();
        Backend.Project p = backend.projects.values().iterator().next();
        Backend.User u = backend.userByTel("13800000002");
        MainActivity main = launchToMain();
        tapLoggedIn(main, R.id.my_repayment_container, "13800000002");
        Activity due = next(main);
        ListView list = listOf(due, R.id.me_huankuan_listview);
        waitUntil(() -> list.getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.lyt_goto_repayment).performClick();
        Activity repayment = next(due);
        click(repayment, R.id.btn_submit);
        Activity pay = next(repayment);

        // Unchecking check_2 leaves no method chosen, so check_2 alone was on by default.
        click(pay, R.id.check_2);
        click(pay, R.id.btn_pay);
        assertEquals("请至少选择一种付款方式", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.check_1); // the loan account alone: 30000 is less than what is due
        click(pay, R.id.btn_pay);
        // Too little balance shows a dialog, not a toast, so the message is read from the latest
        // dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("账户余额不足，请先充值！", ((TextView) d.findViewById(R.id.text_message)).getText().toString());
        d.dismiss();

        click(pay, R.id.check_2); // both accounts: the loan account first
        click(pay, R.id.btn_pay);
        // A wrong password leaves the project unpaid.
        enterPayPassword("654321");
        waitForToast("支付密码错误");
        assertEquals("repaying", p.status);

        click(pay, R.id.btn_pay);
        enterPayPassword("123456");
        waitUntil(pay::isFinishing);
        // The loan account's 30000 is spent first and the rest comes from the invest account:
        // 50000 − (due − 30000) = 80000 − due.
        assertEquals(0, u.loanAccount.signum());
        assertEquals(0, new BigDecimal("80000").subtract(p.repayAmount).compareTo(u.investAccount));
        // Paying from both accounts is reported as pay type three.
        assertEquals(pay.getString(R.string.pay_type_three), text(next(pay), R.id.tv_repayment_type_value));
    }

    // ---- helpers ----


    /** Logged out, taps an entry of the Me tab, logs in on the gate's login screen and taps it again. */
    private static void tapLoggedIn(MainActivity main, int entry, String tel) {
        // Clearing the session makes the entry open the login gate even when a user from an
        // earlier step is still logged in.
        UserInfoManager.getIns().setUserInfo(new UserInfoBean());
        // The entries live on the Me tab, so it is selected first.
        click(main, R.id.main_bottom_r2);
        click(main, entry);
        logIn(next(main), tel);
        click(main, entry);
    }

    /** Opens the region picker and takes its first province, city and district. */
    private static void pickRegion(Activity form) {
        click(form, R.id.jk_text_4_value);
        Activity citys = next(form);
        assertTrue(citys instanceof CitysActivity);
        ListView qu = citys.findViewById(R.id.quListView);
        // Choosing the first district ends the picker; Robolectric does not hand its result back,
        // so receiveResult passes the code and intent to the form.
        qu.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(new Intent(form, CitysActivity.class), shadowOf(citys).getResultCode(),
                shadowOf(citys).getResultIntent());
    }

    private static void enterPayPassword(String pw) {
        // The latest dialog is the password dialog that the pay button opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edt_passwd_content)).setText(pw);
        d.findViewById(R.id.btn_passwd_submit).performClick();
    }

    /** Another user fully funds 13800000002's seeded loan project through invest.php. */
    private static void fundSeededLoan() {
        Backend.Project p = backend.projects.values().iterator().next();
        // The investor's balance is set directly so it covers the full 30000 investment, which
        // moves the project to repaying.
        backend.userByTel("13800000001").investAccount = new BigDecimal("30000");
        String r = call("13800000001", "invest.php?projectId=" + p.projectId + "&amount=30000&pwdMd5=" + Encryption.MD5("123456", 32));
        assertTrue(r, r.contains("\"result\":200"));
        assertEquals("repaying", p.status);
    }

    /** One request to the backend as that user (logged in first), for setting up state. */
    private static String call(String tel, String pathAndQuery) {
        try {
            String base = "http://127.0.0.1:" + backend.port() + "/interface/";
            HttpURLConnection login = (HttpURLConnection) new URL(base + "user_login.php?tel=" + tel + "&pwdMd5="
                    + Encryption.MD5("123456", 32)).openConnection();
            // The session cookie is the Set-Cookie text before the first semicolon, sent as-is
            // with the second request; each call logs in again.
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            HttpURLConnection c = (HttpURLConnection) new URL(base + pathAndQuery).openConnection();
            c.setRequestProperty("Cookie", cookie);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any network or parsing failure becomes unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    private static void addLoanLog(Backend.User u, BigDecimal amount, String type) {
        Backend.Log l = new Backend.Log();
        l.userId = u.userId;
        // Marked as a loan-account entry so it appears in the loan records list.
        l.account = "loan";
        l.time = "2024-01-01 10:00:00";
        l.type = type;
        l.amount = amount;
        // The balance is the account's current value, not adjusted by the amount.
        l.balance = u.loanAccount;
        l.remark = "";
        backend.logs.add(l);
    }

    private static ListView listOf(Activity a, int id) {
        // The pull-to-refresh view wraps the ListView that holds the adapter.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static String rowText(ListView list, int row, int id) {
        // Passing null as the recycled view makes the adapter inflate a new row on each call.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
