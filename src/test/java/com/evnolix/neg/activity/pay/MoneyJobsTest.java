/*
 * Tests the app's money screens end to end against the in-process fake backend, covering account
 * balance and ledger, top-up, withdrawal, bank card binding and change, and trade password change
 * and reset. Each test logs in through the Me tab, walks the screens with the private helpers
 * below, and then checks both the shown texts or toasts and the backend's stored user, log, card
 * and order data. Screens load data asynchronously, so the tests wait for a text or toast before
 * asserting. Error-path tests feed one bad field at a time and expect the matching toast, so the
 * order of the inputs follows the order of the screen's checks.
 */
package com.evnolix.neg.activity.pay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.AppTestCase;
import com.evnolix.neg.MainActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.me.FreezeInvesInfoActivity;
import com.evnolix.neg.activity.me.MeZhanghuAct;
import com.evnolix.neg.activity.me.PersonalActivity;
import com.evnolix.neg.util.Encryption;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37-J44: balance and ledger, top-up, withdrawal, bank card, trade password. */
public class MoneyJobsTest extends AppTestCase {

    /**
     * Going by the assertions, SUPPLIER starts with 20000.00 available, trade password 123456 and
     * a bound card ending in 4567, while NO_CARD has no card and nothing to withdraw.
     */
    private static final String SUPPLIER = "13800000001", NO_CARD = "13800000003";
    /**
     * The ID number that matches SUPPLIER's registered identity; the card-change and
     * password-reset flows need it to pass their identity check.
     */
    private static final String ID_1 = "370102198003151233";


    @Test
    public void j37ViewMyAccount() {
        // Seeds one top-up log and one open order so that both the ledger list and the frozen
        // amount have something to show.
        Backend.User u = backend.userByTel(SUPPLIER);
        Backend.Log l = new Backend.Log();
        l.userId = u.userId;
        l.account = "invest";
        l.time = "2024-03-01 10:00:00";
        l.type = "充值";
        l.amount = new BigDecimal("100.00");
        // The log's balance is set to the user's current invest balance, so the top-up row does
        // not change the available amount shown.
        l.balance = u.investAccount;
        l.remark = "中国工商银行尾号4567充值";
        backend.logs.add(l);
        Backend.Order o = new Backend.Order();
        o.orderId = "9001";
        o.supplierId = u.userId;
        o.buyerId = "10002";
        // An order with SUPPLIER as seller and this status is what feeds the frozen amount; the
        // frozen screen later lists exactly this order.
        o.code = "等待卖家发货";
        o.amount = new BigDecimal("120.50");
        o.buyTime = "2024-03-02 09:00:00";
        backend.orders.put(o.orderId, o);

        MeZhanghuAct account = openAccount(logInOnTheMeTab(SUPPLIER));
        // The account screen fills in after its request returns, so the test waits for the total:
        // 20000.0 available plus 120.5 frozen gives 20120.5.
        waitUntil(() -> text(account, R.id.tv_myasset_ammount).equals("20120.5"));
        assertEquals("可用余额:20000.0", text(account, R.id.text_invesAble));
        assertEquals("冻结金额:120.5", text(account, R.id.text_invesUable));
        // row joins the texts of a list row with spaces, so the type, amount, time and remark of
        // the seeded log appear in layout order.
        assertEquals("充值 +100.00 2024-03-01 10:00:00 中国工商银行尾号4567充值", row(account, R.id.me_zh_listview, 0));

        // Tapping the frozen-amount text opens the frozen-funds list, which should hold the single
        // seeded order.
        click(account, R.id.text_invesUable);
        FreezeInvesInfoActivity frozen = (FreezeInvesInfoActivity) next(account);
        assertEquals(1, list(frozen, R.id.fz_listview).getAdapter().getCount());
        assertEquals("订单号：9001 120.50元 2024-03-02 09:00:00", row(frozen, R.id.fz_listview, 0));
    }

    @Test
    public void j38TopUpWithSmsCode() {
        MainActivity main = logInOnTheMeTab(SUPPLIER);
        PayActivity pay = startTopUp(openAccount(main), "500");
        assertEquals("500", text(pay, R.id.text_money));
        click(pay, R.id.btn_yam);
        // The code button makes the backend issue an SMS code; the test waits until it is recorded
        // and then types it back in.
        waitUntil(() -> backend.smsCode(SUPPLIER) != null);
        type(pay, R.id.edit_password, "123456");
        type(pay, R.id.edit_msgCode, backend.smsCode(SUPPLIER));
        tap(pay, R.id.btn_pay, "充值成功");
        assertTrue(pay.isFinishing());
        // 20000.00 plus the 500 top-up gives 20500.00 in the backend.
        assertEquals(new BigDecimal("20500.00"), backend.userByTel(SUPPLIER).investAccount);

        // A fresh account screen is opened from the main screen so that it reloads the balance and
        // ledger; the newest entry comes first, at row 0.
        MeZhanghuAct account = openAccount(main);
        waitUntil(() -> text(account, R.id.text_invesAble).equals("可用余额:20500.0"));
        assertTrue(row(account, R.id.me_zh_listview, 0).startsWith("充值 +500.00"));
    }

    @Test
    public void j39WithdrawToTheCard() {
        SubmitWithdrawCashActivity submit = startWithdrawal(logInOnTheMeTab(SUPPLIER), "300");
        assertEquals("提现金额：300元", text(submit, R.id.tv_amount));
        assertEquals("王建农", text(submit, R.id.tv_bank_real_name));
        type(submit, R.id.edt_trade_passwd, "123456");
        click(submit, R.id.btn_submit);
        // The submit screen finishes after the request succeeds and starts a result screen, which
        // next then returns.
        waitUntil(submit::isFinishing);
        Activity done = next(submit);
        assertEquals("提现金额：300元", text(done, R.id.tv_withdraw_cash_amount));
        assertEquals("到账银行：中国工商银行", text(done, R.id.tv_withdraw_cash_bank_name));
        assertEquals("6*** **** **** 567", text(done, R.id.tv_withdraw_cash_bankcard_number));
        // 20000.00 minus the 300 withdrawal leaves 19700.00, and the last log entry added is the
        // withdrawal.
        assertEquals(new BigDecimal("19700.00"), backend.userByTel(SUPPLIER).investAccount);
        assertEquals("提现", backend.logs.get(backend.logs.size() - 1).type);
    }

    @Test
    public void j40BindABankCard() {
        PersonalActivity personal = openPersonal(logInOnTheMeTab(NO_CARD));
        // For a user without a card this item opens the bind screen; after binding, the same item
        // opens the card manager instead, as checked below.
        click(personal, R.id.per_item_6);
        BindBankCardActivity bind = (BindBankCardActivity) next(personal);
        type(bind, R.id.edt_user_real_name, "赵小满");
        type(bind, R.id.edt_user_idCard, "370102199208081245");
        pickBank(bind, 1);
        assertEquals("中国农业银行", text(bind, R.id.text_bank_type));
        type(bind, R.id.edit_bank_number, "6228480010001234567");
        type(bind, R.id.edit_initPhone, NO_CARD);
        type(bind, R.id.edit_pass, "654321");
        type(bind, R.id.edit_pass2, "654321");
        click(bind, R.id.check_box);
        // tap waits for the success toast before the screen's finishing state and the backend are
        // checked.
        tap(bind, R.id.btn_recharge, "银行卡绑定成功");
        waitUntil(bind::isFinishing);
        Backend.User u = backend.userByTel(NO_CARD);
        assertEquals("yes", u.idChecked);
        // The trade password is stored as a 32-character MD5 of what was typed, so the test
        // compares hashes rather than plain text.
        assertEquals(Encryption.MD5("654321", 32), u.payPasswordMd5);
        assertEquals("6228480010001234567", backend.cards.get(u.userId).bankNumber);

        // Earlier launches are cleared so that the peek below sees only the activity started by
        // this second tap.
        shadowOf(personal).clearNextStartedActivities();
        click(personal, R.id.per_item_6);
        waitUntil(() -> shadowOf(personal).peekNextStartedActivity() != null);
        assertEquals(BankCardManagerActivity.class.getName(),
                shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j41ViewMyCardAndLimits() {
        BankCardManagerActivity manager = openCardManager(logInOnTheMeTab(SUPPLIER));
        assertEquals("中国工商银行", text(manager, R.id.text_bank_name));
        assertEquals("6222 **** **** 567", text(manager, R.id.text_bank_number));
        // The limits line reads "50,000 yuan per transaction, 200,000 yuan per day".
        assertEquals("单笔限额5万元，单日限额20万元", text(manager, R.id.text_edu));
        click(manager, R.id.text_addBank);
        assertTrue(next(manager) instanceof BindBankCardActivity);
    }

    @Test
    public void j42ChangeTheBankCard() {
        BankCardManagerActivity manager = openCardManager(logInOnTheMeTab(SUPPLIER));
        click(manager, R.id.text_huanka);
        ChangeBankCardActivity change = (ChangeBankCardActivity) next(manager);
        type(change, R.id.edit_bank_name, "王建农");
        // The field is named as a bank number, but on the change screen it takes the holder's ID
        // number.
        type(change, R.id.edit_bank_number, ID_1);
        type(change, R.id.edit_bank_phone, SUPPLIER);
        click(change, R.id.text_getMsgCode);
        waitUntil(() -> backend.smsCode(SUPPLIER) != null);
        type(change, R.id.edit_checkCode, backend.smsCode(SUPPLIER));
        // After the identity and SMS checks pass, next opens the bind screen with the name already
        // filled in from the change screen.
        click(change, R.id.button_next);
        BindBankCardActivity bind = (BindBankCardActivity) next(change);
        assertEquals("王建农", text(bind, R.id.edt_user_real_name));
        // Row 3 of the bank list is expected to be the China Construction Bank, as the card
        // assertion below shows.
        pickBank(bind, 3);
        type(bind, R.id.edit_bank_number, "6217000010009876543");
        type(bind, R.id.edit_initPhone, SUPPLIER);
        click(bind, R.id.check_box);
        click(bind, R.id.btn_recharge);
        waitUntil(bind::isFinishing);
        // Finishing the bind step also closes the change screen, so the user goes straight back to
        // the card manager.
        assertTrue(change.isFinishing());
        Backend.Card card = backend.cards.get(backend.userByTel(SUPPLIER).userId);
        assertEquals("中国建设银行", card.bankName);
        assertEquals("6217000010009876543", card.bankNumber);
    }

    @Test
    public void j43ChangeTheTradePassword() {
        UpdatePayPassActivity update = openUpdatePayPass(logInOnTheMeTab(SUPPLIER));
        type(update, R.id.edit_oldPass, "123456");
        type(update, R.id.edit_newPass, "654321");
        type(update, R.id.edit_newPass2, "654321");
        tap(update, R.id.btn_submit, "修改成功");
        assertTrue(update.isFinishing());
        // The new hash replaces the old one only after the old password 123456 passes its check.
        assertEquals(Encryption.MD5("654321", 32), backend.userByTel(SUPPLIER).payPasswordMd5);
    }

    @Test
    public void j44ResetTheTradePassword() {
        MainActivity main = logInOnTheMeTab(SUPPLIER);
        UpdatePayPassActivity update = openUpdatePayPass(main);
        click(update, R.id.tv_forget_passwd);
        ForGetPayPassActivity forget = (ForGetPayPassActivity) next(update);
        type(forget, R.id.edt_user_phone, SUPPLIER);
        type(forget, R.id.edt_user_real_name, "王建农");
        type(forget, R.id.edt_user_idcard, ID_1);
        // tap already waits for the "code sent" toast, so the SMS code can be read at once without
        // a further wait.
        tap(forget, R.id.tv_get_smscode, "验证码已发送");
        type(forget, R.id.edt_sms_code, backend.smsCode(SUPPLIER));
        click(forget, R.id.btn_submit);
        waitUntil(forget::isFinishing);
        // A correct phone, name, ID and code lead to the screen for setting the new trade
        // password.
        SetingPayPasswordActivity set = (SetingPayPasswordActivity) next(forget);
        type(set, R.id.edit_pass, "112233");
        type(set, R.id.edit_pass2, "112233");
        tap(set, R.id.btn_submt, "设置成功");
        assertEquals(Encryption.MD5("112233", 32), backend.userByTel(SUPPLIER).payPasswordMd5);

        // A withdrawal with the new password proves it is in force: 20000.00 minus 100 leaves
        // 19900.00.
        SubmitWithdrawCashActivity submit = startWithdrawal(main, "100");
        type(submit, R.id.edt_trade_passwd, "112233");
        click(submit, R.id.btn_submit);
        waitUntil(submit::isFinishing);
        assertEquals(new BigDecimal("19900.00"), backend.userByTel(SUPPLIER).investAccount);
    }

    // ---- checks and error paths ----

    @Test
    public void topUpChecksAmountPasswordAndSmsCode() {
        MeZhanghuAct account = openAccount(logInOnTheMeTab(SUPPLIER));
        click(account, R.id.btn_recharge);
        Activity recharge = next(account);
        // With the amount empty the recharge screen asks for one; an amount of 0 then draws the
        // "cannot be less than 0" message.
        tap(recharge, R.id.btn_chongzhi, "请输入充值金额");
        type(recharge, R.id.edit_chongzhi, "0");
        tap(recharge, R.id.btn_chongzhi, "充值金额不能小于0");

        PayActivity pay = startTopUp(account, "200");
        // The pay screen checks the trade password before the SMS code, so the password is entered
        // first.
        tap(pay, R.id.btn_pay, "请输入交易密码");
        type(pay, R.id.edit_password, "123456");
        tap(pay, R.id.btn_pay, "请输入短信验证码");
        click(pay, R.id.btn_yam);
        waitUntil(() -> backend.smsCode(SUPPLIER) != null);
        // The typed code is chosen to differ from the issued one: if the backend sent 000000 the
        // test types 111111, otherwise 000000.
        type(pay, R.id.edit_msgCode, backend.smsCode(SUPPLIER).equals("000000") ? "111111" : "000000");
        tap(pay, R.id.btn_pay, "验证码错误或已过期");
        assertFalse(pay.isFinishing());
        // A rejected code must leave the screen open and the balance at its starting 20000.00.
        assertEquals(new BigDecimal("20000.00"), backend.userByTel(SUPPLIER).investAccount);
    }

    @Test
    public void withdrawalChecksAmountAndPassword() {
        MainActivity main = logInOnTheMeTab(SUPPLIER);
        MeZhanghuAct account = openAccount(main);
        click(account, R.id.btn_withdraw_cash);
        TiXianActivity tixian = (TiXianActivity) next(account);
        // The withdraw screen loads the bound card first; the checks below run only after the bank
        // name appears.
        waitUntil(() -> !text(tixian, R.id.text_bankName).isEmpty());
        tap(tixian, R.id.btn_pay, "请输入提现金额");
        type(tixian, R.id.edit_tixianMoney, "20000.01");
        // 20000.01 is just over the 20000.0 available, so it falls outside the allowed range of 1
        // to 20000.0.
        tap(tixian, R.id.btn_pay, "提现金额在1~20000.0之间");
        type(tixian, R.id.edit_tixianMoney, "100");
        click(tixian, R.id.btn_pay);
        SubmitWithdrawCashActivity submit = (SubmitWithdrawCashActivity) next(tixian);
        tap(submit, R.id.btn_submit, "请输入交易密码");
        type(submit, R.id.edt_trade_passwd, "123457");
        // A wrong trade password is refused by the backend, which leaves the balance unchanged.
        tap(submit, R.id.btn_submit, "支付密码错误");
        assertEquals(new BigDecimal("20000.00"), backend.userByTel(SUPPLIER).investAccount);
    }

    @Test
    public void withdrawWithNothingAvailableIsRefused() {
        MeZhanghuAct account = openAccount(logInOnTheMeTab(NO_CARD));
        // With nothing available the account screen shows a toast and starts no activity at all.
        tap(account, R.id.btn_withdraw_cash, "没有可提现金额");
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void bindCardChecksEachField() {
        PersonalActivity personal = openPersonal(logInOnTheMeTab(NO_CARD));
        // This item also opens the bind screen for a user without a card.
        click(personal, R.id.per_item_1_container);
        BindBankCardActivity bind = (BindBankCardActivity) next(personal);
        submitExpecting(bind, "请输入真实姓名");
        type(bind, R.id.edt_user_real_name, "赵小满");
        // This ID differs from the accepted one below only in its last digit, and the screen
        // rejects it.
        type(bind, R.id.edt_user_idCard, "370102199208081236");
        submitExpecting(bind, "请输入正确的身份证号");
        type(bind, R.id.edt_user_idCard, "370102199208081245");
        submitExpecting(bind, "请选择银行类型");
        pickBank(bind, 0);
        // A 15-digit card number is refused, while the 19-digit number that follows is accepted.
        type(bind, R.id.edit_bank_number, "622848001000123");
        submitExpecting(bind, "请填写正确的银行卡号");
        type(bind, R.id.edit_bank_number, "6228480010001234567");
        // A 10-digit number starting with 2 fails the phone format check.
        type(bind, R.id.edit_initPhone, "2380000000");
        submitExpecting(bind, "银行预留手机号格式不正确");
        type(bind, R.id.edit_initPhone, NO_CARD);
        submitExpecting(bind, "请输入密码");
        // Five digits fail the six-digit rule even though both fields match.
        type(bind, R.id.edit_pass, "65432");
        type(bind, R.id.edit_pass2, "65432");
        submitExpecting(bind, "支付密码须为6位数字");
        type(bind, R.id.edit_pass, "654321");
        submitExpecting(bind, "两次密码输入不一致");
        type(bind, R.id.edit_pass2, "654321");
        // The agreement box is left unticked, which is the last check before submitting.
        submitExpecting(bind, "请阅读并同意服务协议后提交");
        // Since no check passed fully, the backend still has no card stored for NO_CARD.
        assertNull(backend.cards.get(backend.userByTel(NO_CARD).userId));
    }

    @Test
    public void cardChangeChecksIdentityAndCode() {
        BankCardManagerActivity manager = openCardManager(logInOnTheMeTab(SUPPLIER));
        click(manager, R.id.text_huanka);
        ChangeBankCardActivity change = (ChangeBankCardActivity) next(manager);
        tap(change, R.id.text_getMsgCode, "请填写姓名");
        type(change, R.id.edit_bank_name, "王建农");
        tap(change, R.id.text_getMsgCode, "身份证号不正确");
        type(change, R.id.edit_bank_number, ID_1);
        tap(change, R.id.text_getMsgCode, "请输入注册手机号");
        // A phone number other than SUPPLIER's makes the name, ID and phone disagree, so the
        // identity check fails.
        type(change, R.id.edit_bank_phone, "13800000002");
        tap(change, R.id.text_getMsgCode, "身份信息不一致");
        type(change, R.id.edit_bank_phone, SUPPLIER);
        tap(change, R.id.button_next, "请输入验证码");
        click(change, R.id.text_getMsgCode);
        waitUntil(() -> backend.smsCode(SUPPLIER) != null);
        type(change, R.id.edit_checkCode, backend.smsCode(SUPPLIER).equals("000000") ? "111111" : "000000");
        tap(change, R.id.button_next, "验证码错误或已过期");
        // A wrong code must not start the bind step.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void tradePasswordChecks() {
        MainActivity main = logInOnTheMeTab(SUPPLIER);
        UpdatePayPassActivity update = openUpdatePayPass(main);
        tap(update, R.id.btn_submit, "请填写旧密码");
        type(update, R.id.edit_oldPass, "111111");
        type(update, R.id.edit_newPass, "65432");
        tap(update, R.id.btn_submit, "请填写6位数字新密码");
        type(update, R.id.edit_newPass, "654321");
        tap(update, R.id.btn_submit, "两次新密码不一致");
        type(update, R.id.edit_newPass2, "654321");
        // Only once every field is well formed does the old password reach the backend, which
        // rejects 111111.
        tap(update, R.id.btn_submit, "原支付密码错误");
        assertFalse(update.isFinishing());

        click(update, R.id.tv_forget_passwd);
        ForGetPayPassActivity forget = (ForGetPayPassActivity) next(update);
        tap(forget, R.id.tv_get_smscode, "手机号不能为空");
        type(forget, R.id.edt_user_phone, SUPPLIER);
        tap(forget, R.id.tv_get_smscode, "真实姓名不能为空");
        type(forget, R.id.edt_user_real_name, "王建农");
        // With an ID that does not match the registered one, the screen shows the message asking
        // for the ID number.
        type(forget, R.id.edt_user_idcard, "370102198003151237");
        tap(forget, R.id.tv_get_smscode, "身份证号不能为空");
        type(forget, R.id.edt_user_real_name, "王建");
        type(forget, R.id.edt_user_idcard, ID_1);
        tap(forget, R.id.tv_get_smscode, "身份信息不一致");
        type(forget, R.id.edt_user_real_name, "王建农");
        tap(forget, R.id.btn_submit, "验证码不能为空");
        type(forget, R.id.edt_sms_code, "123456");
        tap(forget, R.id.btn_submit, "验证码错误或已过期");

        // The set-password screen is opened directly so that its own checks can be tested without
        // completing the SMS flow.
        SetingPayPasswordActivity set = start(SetingPayPasswordActivity.class, null);
        tap(set, R.id.btn_submt, "请输入密码");
        type(set, R.id.edit_pass, "11223");
        type(set, R.id.edit_pass2, "11223");
        tap(set, R.id.btn_submt, "密码长度6位数字");
        type(set, R.id.edit_pass, "112233");
        tap(set, R.id.btn_submt, "两次密码输入不一致");
        // None of the failed attempts changed the password, so the stored hash is still that of
        // 123456.
        assertEquals(Encryption.MD5("123456", 32), backend.userByTel(SUPPLIER).payPasswordMd5);
    }

    // ---- paths through the screens ----

    /** Launches the app and logs in from the Me tab; returns the main screen showing that tab. */
    private static MainActivity logInOnTheMeTab(String tel) {
        // main_bottom_r2 switches to the Me tab and me_login_register opens the login screen that
        // logIn fills in; the same main screen is returned for later navigation.
        MainActivity main = launchToMain();
        click(main, R.id.main_bottom_r2);
        click(main, R.id.me_login_register);
        logIn(next(main), tel);
        return main;
    }

    private static MeZhanghuAct openAccount(MainActivity main) {
        click(main, R.id.me_text_1_1);
        return (MeZhanghuAct) next(main);
    }

    private static PersonalActivity openPersonal(MainActivity main) {
        click(main, R.id.me_head_layout);
        return (PersonalActivity) next(main);
    }

    private static BankCardManagerActivity openCardManager(MainActivity main) {
        PersonalActivity personal = openPersonal(main);
        click(personal, R.id.per_item_6);
        BankCardManagerActivity manager = (BankCardManagerActivity) next(personal);
        // The card manager loads the card asynchronously, so this waits until the bank name shows
        // before returning.
        waitUntil(() -> !text(manager, R.id.text_bank_name).isEmpty());
        return manager;
    }

    private static UpdatePayPassActivity openUpdatePayPass(MainActivity main) {
        PersonalActivity personal = openPersonal(main);
        click(personal, R.id.per_item_5);
        return (UpdatePayPassActivity) next(personal);
    }

    /** Recharge from the account screen up to the pay screen showing the bound card. */
    private static PayActivity startTopUp(MeZhanghuAct account, String amount) {
        click(account, R.id.btn_recharge);
        Activity recharge = next(account);
        type(recharge, R.id.edit_chongzhi, amount);
        click(recharge, R.id.btn_chongzhi);
        PayActivity pay = (PayActivity) next(recharge);
        // Reaching the pay screen is complete only when the bound card has loaded, shown as the
        // bank name and last four digits.
        waitUntil(() -> text(pay, R.id.text_bankName).equals("中国工商银行"));
        assertEquals("尾号 4567", text(pay, R.id.text_bankNumber));
        return pay;
    }

    /** Withdraw from the account screen up to the trade password page. */
    private static SubmitWithdrawCashActivity startWithdrawal(MainActivity main, String amount) {
        MeZhanghuAct account = openAccount(main);
        click(account, R.id.btn_withdraw_cash);
        TiXianActivity tixian = (TiXianActivity) next(account);
        // Waiting for the card's last digits makes sure the screen's data has loaded before the
        // amount is entered.
        waitUntil(() -> text(tixian, R.id.text_bankNumber).equals("尾号 4567"));
        type(tixian, R.id.edit_tixianMoney, amount);
        click(tixian, R.id.btn_pay);
        return (SubmitWithdrawCashActivity) next(tixian);
    }

    /** Opens the bank list from the bind screen, taps the row and hands the choice back. */
    private static void pickBank(BindBankCardActivity bind, int row) {
        click(bind, R.id.text_bank_type);
        // Robolectric records the request started for a result instead of running it, so the bank
        // list activity is built from that intent by hand.
        ShadowActivity.IntentForResult started = shadowOf(bind).getNextStartedActivityForResult();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, started.intent).setup().get();
        ListView list = banks.findViewById(R.id.my_bank_list);
        // The list fills after its data arrives; waiting until it has more than row entries keeps
        // getView from asking for a missing position.
        waitUntil(() -> list.getAdapter().getCount() > row);
        // The row position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertTrue(banks.isFinishing());
        // Delivers the list's result code and intent back to the bind screen, as the system would
        // when the list finishes.
        shadowOf(bind).receiveResult(started.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    /**
     * btn_recharge is the bind screen's submit button.
     */
    private static void submitExpecting(BindBankCardActivity bind, String toast) {
        tap(bind, R.id.btn_recharge, toast);
    }

    /** Taps the view and waits for the toast it brings. */
    private static void tap(Activity a, int id, String toast) {
        // Clears the toasts recorded so far, so a toast with the same text left by an earlier tap
        // cannot satisfy the wait.
        ShadowToast.reset();
        click(a, id);
        waitForToast(toast);
    }

    private static ListView list(Activity a, int id) {
        // The id refers to a PullToRefreshListView wrapper; the inner ListView holds the adapter.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The texts of a list row, joined by spaces. */
    private static String row(Activity a, int id, int position) {
        ListView lv = list(a, id);
        StringBuilder sb = new StringBuilder();
        // A fresh row view is built with no view to reuse; its texts are gathered depth first, and
        // trim drops the final space.
        collect(lv.getAdapter().getView(position, null, lv), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        // Any TextView, buttons included, adds its text and a space; other views that are not
        // groups add nothing.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
