/*
 * Stand-in for the app's backend (not the real one): lending. Loan applications (checking), their
 * approval by the staff into projects open for investment, investments, the move to repaying once
 * a project is fully funded, repayment and the payout to the investors.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.checkPayPwd;
import static backend.Backend.err;
import static backend.Backend.first;
import static backend.Backend.needCard;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class Lending {
    static final long DAY = 24 * 3600 * 1000L;
    static final BigDecimal HUNDRED = new BigDecimal(100);
    private final Backend b;

    Lending(Backend b) {
        this.b = b;
    }

    Object call(String name, Backend.Req r) {
        Backend.User u = r.user;
        switch (name) {
            case "project_request.php": {
                JSONObject e = needCard(u);
                if (e == null) e = apply(u, new JSONObject(new java.util.HashMap<>(r.q)));
                return e != null ? e : ok("借款申请已提交，请等待审核", "");
            }
            case "project_status.php": {
                Backend.Project p = current(u);
                if (p == null) return Backend.reply(201, "尚未申请借款", "");
                JSONObject j = projectJson(p);
                j.put("projectPeriod", "checking".equals(p.status) ? "checking" : "checked");
                j.put("time", Backend.now());
                return Backend.reply(202, "已提交借款申请", j);
            }
            case "project_list.php":
                return list(r);
            case "project_detail.php": {
                Backend.Project p = b.projects.get(r.p("projectId"));
                if (p == null || "checking".equals(p.status)) return err(304, "项目不存在");
                return ok("成功", projectJson(p));
            }
            case "invest.php":
                return invest(r);
            case "myproject_detail.php": {
                List<Object> list = new ArrayList<>();
                for (Backend.Project p : b.projects.values()) {
                    if (p.userId.equals(u.userId) && "open".equals(p.status)) list.add(projectJson(p));
                }
                return ok("成功", list);
            }
            case "project_selling.php":
                return mine(u, "open", r.p("page"));
            case "project_repaying.php":
                return mine(u, "repaying", r.p("page"));
            case "project_finished.php":
                return mine(u, "finished", r.p("page"));
            case "repaying_list.php": {
                List<Object> list = new ArrayList<>();
                for (Backend.Project p : b.projects.values()) {
                    if (p.userId.equals(u.userId) && "repaying".equals(p.status)) {
                        JSONObject j = projectJson(p);
                        j.put("repayAmount", Backend.fmt(p.repayAmount.subtract(p.repaidAmount)));
                        j.put("button_name", "立即还款");
                        list.add(j);
                    }
                }
                List<Object> rows = Backend.page(list, r.p("page"));
                return rows.isEmpty() ? Backend.reply(201, "暂无待还借款", "") : ok("成功", rows);
            }
            case "repaying_pay.php":
                return repay(r);
            case "repaid_list.php": {
                List<Object> list = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (Backend.Project p : Backend.newestFirst(new ArrayList<>(b.projects.values()))) {
                    if (p.userId.equals(u.userId) && "finished".equals(p.status)) {
                        JSONObject j = projectJson(p);
                        j.put("repaid_interest", p.repayAmount.subtract(p.amount));
                        list.add(j);
                        total = total.add(p.repaidAmount);
                    }
                }
                return ok("成功", obj("count", String.valueOf(list.size()), "totalAmount", Backend.fmt(total),
                        "list", Backend.page(list, r.p("page"))));
            }
            default:
                return null;
        }
    }

    /** The user's application or loan not yet repaid, or null. */
    private Backend.Project current(Backend.User u) {
        for (Backend.Project p : b.projects.values()) {
            if (p.userId.equals(u.userId) && !"finished".equals(p.status)) return p;
        }
        return null;
    }

    /** A loan application (amount, duration in days, prov, city, distinct, address, tel) under review. */
    JSONObject apply(Backend.User u, JSONObject f) {
        BigDecimal amount = Backend.money(f.getString("amount"));
        int days = Backend.toInt(String.valueOf(f.getString("duration")), 0);
        if (current(u) != null) return err(305, "您已有未完成的借款，不能重复申请");
        if (amount == null || amount.signum() <= 0 || amount.remainder(HUNDRED).signum() != 0) {
            return err(301, "借款金额须为100的整数倍");
        }
        if (days <= 0) return err(301, "请输入正确的借款期限");
        for (String k : new String[]{"prov", "city", "address", "tel"}) {
            if (f.getString(k) == null || f.getString(k).trim().isEmpty()) return err(301, "请填写完整的借款信息");
        }
        Backend.Project p = new Backend.Project();
        p.projectId = b.nextId();
        p.userId = u.userId;
        p.status = "checking";
        p.amount = amount;
        p.duration = days;
        p.prov = f.getString("prov").trim();
        p.city = f.getString("city").trim();
        p.distinct = f.getString("distinct") == null ? "" : f.getString("distinct").trim();
        p.address = f.getString("address").trim();
        p.tel = f.getString("tel").trim();
        p.loan_time = Backend.now();
        p.loan_reason = f.getString("reason") == null ? "农资采购资金周转" : f.getString("reason");
        b.projects.put(p.projectId, p);
        return null;
    }

    /** What the staff do on approval: terms, rating and borrower profile; the project opens for 7 days of bids. */
    Backend.Project approve(Backend.User u) {
        Backend.Project p = u == null ? null : current(u);
        if (p == null || !"checking".equals(p.status)) return null;
        String id = u.idNumber;
        boolean male = id.length() == 18 && (id.charAt(16) - '0') % 2 == 1;
        p.user_name = u.realName;
        p.user_gender = id.length() == 18 ? (male ? "男" : "女") : "";
        if (id.length() == 18) {
            p.user_age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(id.substring(6, 10)));
        }
        p.user_house = "未提供";
        p.user_car = "未提供";
        p.user_marry = "未提供";
        p.title = (u.realName.isEmpty() ? "" : u.realName.substring(0, 1) + (male ? "先生" : "女士")) + "农资周转借款";
        p.rate = new BigDecimal(p.duration <= 30 ? "8.0" : p.duration <= 90 ? "9.0" : p.duration <= 180 ? "10.0" : "12.0");
        p.property = "1".equals(u.isSupplier) ? "ysd" : "1".equals(u.companyChecked) ? "wlb" : "hnd";
        p.invest_type = "1";
        p.invest_type_value = "到期还本付息";
        p.invest_guarantee = "1";
        p.invest_guarantee_value = "本息保障";
        p.invest_deadtime = Backend.time(System.currentTimeMillis() + 7 * DAY);
        p.status = "open";
        b.message(u.userId, "您的借款申请已通过审核，项目「" + p.title + "」开始募集");
        return p;
    }

    private Object list(Backend.Req r) {
        String property = r.p("property"), order = r.p("order");
        boolean asc = "asc".equals(r.p("desc"));
        List<Backend.Project> all = new ArrayList<>();
        for (Backend.Project p : Backend.newestFirst(new ArrayList<>(b.projects.values()))) {
            boolean shown = !"checking".equals(p.status);
            if (shown && (property.isEmpty() || "all".equals(property) || property.equals(p.property))) all.add(p);
        }
        Comparator<Backend.Project> c;
        if ("rate".equals(order)) {
            c = Comparator.comparing(p -> p.rate);
        } else if ("duration".equals(order)) {
            c = Comparator.comparingInt(p -> p.duration);
        } else if ("progress".equals(order)) {
            c = Comparator.comparingInt(this::progress);
        } else {
            c = Comparator.comparingInt(p -> "open".equals(p.status) ? 1 : 0); // open ones first, else newest first
            asc = false;
        }
        all.sort(asc ? c : c.reversed());
        List<Object> rows = new ArrayList<>();
        for (Backend.Project p : Backend.page(all, r.p("page"))) rows.add(projectJson(p));
        return rows.isEmpty() ? Backend.reply(201, "没有更多数据", "") : ok("成功", rows);
    }

    private Object invest(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject e = first(needCard(u), checkPayPwd(u, r.p("pwdMd5")));
        if (e != null) return e;
        Backend.Project p = b.projects.get(r.p("projectId"));
        BigDecimal amount = Backend.money(r.p("amount"));
        if (p == null || "checking".equals(p.status)) return err(304, "项目不存在");
        if (!"open".equals(p.status) || p.invest_deadtime.compareTo(Backend.now()) < 0) return err(305, "该项目已停止投标");
        if (p.userId.equals(u.userId)) return err(305, "不能投资自己的借款");
        if (amount == null || amount.compareTo(HUNDRED) < 0 || amount.remainder(HUNDRED).signum() != 0) {
            return err(301, "投资金额须为100元的整数倍");
        }
        if (amount.compareTo(p.amount.subtract(p.investAmount)) > 0) return err(301, "投资金额超过可投金额");
        if (amount.compareTo(u.investAccount) > 0) return err(308, "账户余额不足，请先充值");
        Backend.Investment i = new Backend.Investment();
        i.userId = u.userId;
        i.projectId = p.projectId;
        i.amount = amount;
        i.earning = amount.multiply(p.rate).multiply(new BigDecimal(p.duration)).divide(new BigDecimal(36500), 2, RoundingMode.DOWN);
        i.time = Backend.now();
        p.investments.add(i);
        p.investAmount = p.investAmount.add(amount);
        b.book(u, "invest", amount.negate(), "投资", "投资项目「" + p.title + "」");
        b.message(u.userId, "您已成功投资「" + p.title + "」" + Backend.fmt(amount) + "元，预期收益" + Backend.fmt(i.earning) + "元");
        if (p.investAmount.compareTo(p.amount) == 0) {
            funded(p);
        }
        return ok("投资成功", obj("amount", Backend.fmt(amount), "income", Backend.fmt(i.earning),
                "invest_deadtime", p.invest_deadtime, "invest_progress", String.valueOf(progress(p))));
    }

    /** Fully funded: the loan goes to the borrower's loan account and repayment falls due after its term. */
    private void funded(Backend.Project p) {
        BigDecimal interest = BigDecimal.ZERO;
        Set<String> investors = new LinkedHashSet<>();
        for (Backend.Investment i : p.investments) {
            interest = interest.add(i.earning);
            investors.add(i.userId);
        }
        p.status = "repaying";
        p.repayAmount = p.amount.add(interest);
        p.repayTime = Backend.time(System.currentTimeMillis() + p.duration * DAY);
        b.book(b.users.get(p.userId), "loan", p.amount, "借款", "项目「" + p.title + "」满标放款");
        b.message(p.userId, "您的借款「" + p.title + "」已满标，" + Backend.fmt(p.amount) + "元已转入借款账户，请于"
                + p.repayTime.substring(0, 10) + "前还款" + Backend.fmt(p.repayAmount) + "元");
        for (String id : investors) {
            b.message(id, "您投资的「" + p.title + "」已满标，开始计息");
        }
    }

    private Object repay(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject e = first(needCard(u), checkPayPwd(u, r.p("payPass")));
        if (e != null) return e;
        Backend.Project p = b.projects.get(r.p("projectId"));
        BigDecimal amount = Backend.money(r.p("payAmount"));
        if (p == null || !p.userId.equals(u.userId)) return err(304, "借款不存在");
        if (!"repaying".equals(p.status)) return err(305, "该借款无需还款");
        BigDecimal due = p.repayAmount.subtract(p.repaidAmount);
        if (amount == null || amount.signum() <= 0) return err(301, "请输入正确的还款金额");
        if (amount.compareTo(due) > 0) return err(301, "还款金额超过应还金额" + Backend.fmt(due) + "元");
        e = b.pay(u, r.p("type"), amount, "还款", "项目「" + p.title + "」还款");
        if (e != null) return e;
        p.repaidAmount = p.repaidAmount.add(amount);
        p.paidTime = Backend.now();
        if (p.repaidAmount.compareTo(p.repayAmount) == 0) {
            p.status = "finished";
            for (Backend.Investment i : p.investments) {
                b.book(b.users.get(i.userId), "invest", i.amount.add(i.earning), "回款", "项目「" + p.title + "」本息回款");
                b.message(i.userId, "您投资的「" + p.title + "」已还款，本息" + Backend.fmt(i.amount.add(i.earning)) + "元已到账");
            }
            b.message(u.userId, "您的借款「" + p.title + "」已全部还清");
        } else {
            b.message(u.userId, "您已还款" + Backend.fmt(amount) + "元，尚需还款" + Backend.fmt(due.subtract(amount)) + "元");
        }
        return ok("还款成功", "");
    }

    /** The user's investments in projects of one state (MyLicaiList). */
    private Object mine(Backend.User u, String status, String page) {
        List<Object> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Backend.Project p : Backend.newestFirst(new ArrayList<>(b.projects.values()))) {
            if (!status.equals(p.status)) continue;
            for (Backend.Investment i : p.investments) {
                if (!i.userId.equals(u.userId)) continue;
                BigDecimal repay = i.amount.add(i.earning);
                long left = Backend.millis(p.invest_deadtime) - System.currentTimeMillis();
                list.add(obj("projectId", p.projectId, "projectTitle", p.title, "amount", Backend.fmt(i.amount),
                        "invest_rate", p.rate, "time", String.valueOf(Math.max(0, (left + DAY - 1) / DAY)),
                        "repay", Backend.fmt(repay), "repayTime", "finished".equals(status) ? p.paidTime : p.repayTime,
                        "invest_earning", Backend.fmt(i.earning), "invest_time", i.time));
                total = total.add(repay);
            }
        }
        return ok("成功", obj("count", String.valueOf(list.size()), "totalAmount", Backend.fmt(total),
                "list", Backend.page(list, page)));
    }

    private int progress(Backend.Project p) {
        return p.investAmount.multiply(HUNDRED).divide(p.amount, 0, RoundingMode.DOWN).intValue();
    }

    JSONObject projectJson(Backend.Project p) {
        List<String> evidences = new ArrayList<>();
        for (String s : p.user_evidences.split("\\|")) {
            if (!s.isEmpty()) evidences.add(s);
        }
        Set<String> investors = new LinkedHashSet<>();
        for (Backend.Investment i : p.investments) investors.add(i.userId);
        JSONObject j = obj("projectId", Integer.parseInt(p.projectId), "projectPeriod", p.duration + "天",
                "projectTitle", p.title, "projectProperty", p.property, "bool", "open".equals(p.status) ? 1 : 0,
                "loan_userId", Integer.parseInt(p.userId), "loan_amount", p.amount,
                "loan_remainder_amount", p.amount.subtract(p.investAmount), "loan_duration", p.duration,
                "loan_province", p.prov, "loan_city", p.city, "loan_district", p.distinct, "loan_address", p.address,
                "loan_telephone", p.tel, "loan_time", p.loan_time, "invest_deadtime", p.invest_deadtime,
                "repayTime", p.repayTime, "paidTime", p.paidTime, "loan_reason", p.loan_reason, "invest_rate", p.rate,
                "invest_type", p.invest_type, "invest_type_value", p.invest_type_value,
                "invest_guarantee", p.invest_guarantee, "invest_guarantee_value", p.invest_guarantee_value,
                "invest_amount", p.investAmount, "invest_progress", String.valueOf(progress(p)),
                "invest_peoples", investors.size(), "user_name", p.user_name, "user_gender", p.user_gender,
                "user_age", p.user_age, "user_house", p.user_house, "user_car", p.user_car, "user_marry", p.user_marry,
                "user_evidences", p.user_evidences, "user_evidences_list", evidences,
                "repayAmount", p.repayAmount, "repaidAmount", p.repaidAmount);
        for (String k : new String[]{"invest_deadtime", "repayTime", "paidTime"}) {
            if ("".equals(j.get(k))) j.remove(k); // timestamps: absent rather than ""
        }
        return j;
    }
}
