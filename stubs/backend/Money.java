/*
 * Stand-in for the app's backend (not the real one): money. Bank cards (bind, change with an SMS
 * code), recharge with an SMS code within the bank's limits, withdrawal, the frozen amounts of
 * paid but unconfirmed orders, and the ledgers of both balances.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.checkPayPwd;
import static backend.Backend.err;
import static backend.Backend.first;
import static backend.Backend.needCard;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class Money {
    private final Backend b;

    Money(Backend b) {
        this.b = b;
    }

    Object call(String name, Backend.Req r) {
        Backend.User u = r.user;
        Backend.Card card = u == null ? null : b.cards.get(u.userId);
        switch (name) {
            case "my_bank_card.php":
                return card == null ? Backend.reply(201, "尚未绑定银行卡", "") : ok("成功", cardJson(card));
            case "baofuBankList.php":
                return ok("成功", b.banks);
            case "bind.php": {
                if (card != null) return err(305, "已绑定银行卡，如需更换请使用换卡功能");
                JSONObject e = bind(u, r.p("pay_code"), r.p("acc_no"), r.p("id_card"), r.p("id_holder"), r.p("mobile"), r.p("payPass"));
                return e != null ? e : ok("银行卡绑定成功", "");
            }
            case "my_bank_card_change_query.php": {
                JSONObject e = needCard(u);
                if (e != null) return e;
                if ("1".equals(r.p("code"))) return ok("可以更换银行卡", "");
                String tel = r.p("telephone");
                if (!u.realName.equals(r.p("realName")) || !u.idNumber.equalsIgnoreCase(r.p("idNumber"))
                        || !(tel.equals(u.telephone) || tel.equals(card.telephone))) {
                    return err(301, "身份信息不一致");
                }
                u.pendingChange = new String[]{r.p("realName"), r.p("idNumber"), tel};
                b.sendSms(tel, "card", "");
                return ok("验证码已发送", "");
            }
            case "my_bank_card_change.php":
                return change(r, card);
            case "sendmessage.php": {
                JSONObject e = needCard(u);
                if (e != null) return e;
                BigDecimal amount = Backend.money(r.p("txn_amt"));
                if (!card.bind_id.equals(r.p("bind_id"))) return err(301, "银行卡信息不一致");
                e = limits(u, card, amount);
                if (e != null) return e;
                b.sendSms(card.telephone, "recharge", card.bind_id + "|" + Backend.fmt(amount));
                return ok("验证码已发送", "");
            }
            case "pay_pay.php":
                return recharge(r, card);
            case "cash_request.php": {
                JSONObject e = first(needCard(u), checkPayPwd(u, r.p("pwdMd5")));
                if (e != null) return e;
                BigDecimal amount = Backend.money(r.p("amount"));
                if (!card.cardId.equals(r.p("bankId")) || !card.bankNumber.equals(r.p("bankNumber"))) {
                    return err(301, "银行卡信息不一致");
                }
                if (amount == null || amount.compareTo(BigDecimal.ONE) < 0) return err(301, "提现金额不能少于1元");
                if (amount.compareTo(u.investAccount) > 0) return err(308, "可用余额不足");
                b.book(u, "invest", amount.negate(), "提现", "提现到" + card.bankName + "尾号" + tail(card));
                b.message(u.userId, "您的提现申请" + Backend.fmt(amount) + "元已受理，将转入" + card.bankName + "尾号" + tail(card));
                return ok("提现申请已提交", "");
            }
            case "freeze_money.php": {
                List<Object> list = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                for (Backend.Order o : Backend.newestFirst(new ArrayList<>(b.orders.values()))) {
                    if (o.supplierId.equals(u.userId) && (Orders.PAID.equals(o.code) || Orders.SHIPPED.equals(o.code))) {
                        list.add(obj("payid", o.orderId, "txn_amt", Backend.fmt(o.amount), "butime", o.buyTime));
                        sum = sum.add(o.amount);
                    }
                }
                return ok("成功", obj("conunt", list.size(), "sum_amt", sum, "list", Backend.page(list, r.p("page"))));
            }
            case "invest_log.php":
            case "loan_log.php": {
                String account = name.equals("loan_log.php") ? "loan" : "invest";
                List<Object> list = new ArrayList<>();
                for (Backend.Log l : Backend.newestFirst(new ArrayList<>(b.logs))) {
                    if (l.userId.equals(u.userId) && l.account.equals(account)) {
                        list.add(obj("time", l.time, "type", l.type, "amount", (l.amount.signum() > 0 ? "+" : "") + Backend.fmt(l.amount),
                                "balance", Backend.fmt(l.balance), "remark", l.remark));
                    }
                }
                return ok("成功", obj(account + "Account", Backend.fmt("loan".equals(account) ? u.loanAccount : u.investAccount),
                        "logs", Backend.page(list, r.p("page"))));
            }
            default:
                return null;
        }
    }

    /** Binds a card: the holder becomes the user's verified identity; a first pay password may come with it. */
    JSONObject bind(Backend.User u, String bankType, String accNo, String idCard, String holder, String mobile, String payPass) {
        JSONObject bank = bank(bankType);
        JSONObject e = checkCard(bank, accNo, idCard, holder, mobile);
        if (e != null) return e;
        if ("yes".equals(u.idChecked) && (!u.realName.equals(holder) || !u.idNumber.equalsIgnoreCase(idCard))) {
            return err(301, "持卡人须为本人");
        }
        boolean newPayPwd = u.payPasswordMd5 == null && !Backend.md5("").equalsIgnoreCase(payPass);
        if (newPayPwd && !Backend.isMd5(payPass)) return err(301, "请设置支付密码");
        Backend.Card c = new Backend.Card();
        c.userId = u.userId;
        fill(c, bank, accNo, mobile);
        c.realName = holder;
        c.idNumber = idCard;
        b.cards.put(u.userId, c);
        u.realName = holder;
        u.idNumber = idCard;
        u.idChecked = "yes";
        if (newPayPwd) u.payPasswordMd5 = payPass.toLowerCase();
        return null;
    }

    /** The card's bank, limits, number and reserved phone, with a new binding id. */
    private void fill(Backend.Card c, JSONObject bank, String accNo, String mobile) {
        c.cardId = bank.getString("bankType");
        c.bankName = bank.getString("bankName");
        c.signPay = bank.getString("signPay");
        c.dayPay = bank.getString("dayPay");
        c.bankNumber = accNo;
        c.telephone = mobile;
        c.bind_id = "BD" + b.randomHex(14);
    }

    private JSONObject checkCard(JSONObject bank, String accNo, String idCard, String holder, String mobile) {
        if (bank == null) return err(301, "暂不支持该银行");
        if (!accNo.matches("\\d{16,19}")) return err(301, "请输入正确的银行卡号");
        if (!idCard.matches("\\d{17}[\\dXx]")) return err(301, "请输入正确的身份证号");
        if (holder.isEmpty()) return err(301, "请输入持卡人姓名");
        if (!Backend.isPhone(mobile)) return err(301, "请输入正确的银行预留手机号");
        return null;
    }

    /** The new card replaces the old one when checkInfo proves the verified code of the pending change. */
    private Object change(Backend.Req r, Backend.Card card) {
        Backend.User u = r.user;
        JSONObject e = needCard(u);
        if (e != null) return e;
        String[] pc = u.pendingChange;
        Backend.Sms s = pc == null ? null : b.sms.get(pc[2]);
        if (s == null || !"card".equals(s.purpose) || !s.verified || System.currentTimeMillis() - s.time > Backend.SMS_VALID_MS
                || !Backend.md5Matches(Backend.md5(pc[0] + pc[1] + pc[2] + s.code), r.p("checkInfo"))) {
            return err(303, "验证已失效，请重新获取验证码");
        }
        JSONObject bank = bank(r.p("pay_code"));
        e = checkCard(bank, r.p("acc_no"), r.p("id_card"), r.p("id_holder"), r.p("mobile"));
        if (e != null) return e;
        if (!u.realName.equals(r.p("id_holder")) || !u.idNumber.equalsIgnoreCase(r.p("id_card"))) return err(301, "持卡人须为本人");
        b.sms.remove(pc[2]);
        u.pendingChange = null;
        fill(card, bank, r.p("acc_no"), r.p("mobile"));
        b.message(u.userId, "您已更换银行卡为" + card.bankName + "尾号" + tail(card));
        return ok("银行卡更换成功", "");
    }

    private Object recharge(Backend.Req r, Backend.Card card) {
        Backend.User u = r.user;
        JSONObject e = first(needCard(u), checkPayPwd(u, r.p("payPass")));
        if (e != null) return e;
        BigDecimal amount = Backend.money(r.p("txn_amt"));
        if (!r.p("userId").equals(u.userId) || !card.bind_id.equals(r.p("bind_id"))) return err(301, "银行卡信息不一致");
        e = limits(u, card, amount);
        if (e != null) return e;
        Backend.Sms s = b.validSms(card.telephone, "recharge", r.p("sms_code"));
        if (s == null || !s.extra.equals(card.bind_id + "|" + Backend.fmt(amount))) return err(303, "验证码错误或已过期");
        b.sms.remove(card.telephone);
        b.book(u, "invest", amount, "充值", card.bankName + "尾号" + tail(card) + "充值");
        b.message(u.userId, "您已成功充值" + Backend.fmt(amount) + "元");
        return ok("充值成功", "");
    }

    /** The amount is valid and within the bank's single and daily limits (today's recharges counted). */
    private JSONObject limits(Backend.User u, Backend.Card card, BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) return err(301, "请输入正确的充值金额");
        JSONObject bank = bank(card.cardId);
        BigDecimal today = amount;
        for (Backend.Log l : b.logs) {
            if (l.userId.equals(u.userId) && "充值".equals(l.type) && l.time.startsWith(Backend.now().substring(0, 10))) {
                today = today.add(l.amount);
            }
        }
        if (amount.compareTo(bank.getBigDecimal("signLimit")) > 0) return err(301, "超出单笔限额：" + card.signPay);
        if (today.compareTo(bank.getBigDecimal("dayLimit")) > 0) return err(301, "超出单日限额：" + card.dayPay);
        return null;
    }

    private JSONObject bank(String bankType) {
        for (int i = 0; i < b.banks.size(); i++) {
            if (b.banks.getJSONObject(i).getString("bankType").equals(bankType)) return b.banks.getJSONObject(i);
        }
        return null;
    }

    private static String tail(Backend.Card c) {
        return c.bankNumber.substring(c.bankNumber.length() - 4);
    }

    private static JSONObject cardJson(Backend.Card c) {
        return obj("cardId", c.cardId, "bankName", c.bankName, "bankNumber", c.bankNumber, "signPay", c.signPay,
                "dayPay", c.dayPay, "telephone", c.telephone, "realName", c.realName, "bind_id", c.bind_id);
    }
}
