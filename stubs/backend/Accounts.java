/*
 * Stand-in for the app's backend (not the real one): accounts. Sign-up with an SMS code, login
 * with its session cookie, profile, login and pay passwords, the address book and picture uploads.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Backend.err;
import static backend.Backend.isMd5;
import static backend.Backend.isPhone;
import static backend.Backend.md5Matches;
import static backend.Backend.needCard;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class Accounts {
    private final Backend b;

    Accounts(Backend b) {
        this.b = b;
    }

    Object call(String name, Backend.Req r) {
        Backend.User u = r.user;
        switch (name) {
            case "user_login.php":
                return login(r);
            case "user_logout.php":
                if (r.session != null) {
                    b.sessions.remove(r.session.sid);
                }
                return ok("已退出登录", "");
            case "user.php":
                return ok("成功", userJson(u));
            case "check_register.php":
                if (!isPhone(r.p("tel"))) return err(301, "请输入正确的手机号");
                return b.userByTel(r.p("tel")) == null ? ok("该手机号可以注册", "") : err(301, "该手机号已注册");
            case "user_getAuthMsg.php":
                return authCode(r);
            case "check_code.php": {
                Backend.Sms s = b.validSms(r.p("tel"), null, r.p("code"));
                if (s == null) return err(303, "验证码错误或已过期");
                s.verified = true;
                return ok("验证成功", "");
            }
            case "user_register.php":
                return register(r);
            case "user_findPwd.php":
                return findPwd(r);
            case "phoneId.php":
                if (!r.p("userId").equals(u.userId)) return err(301, "用户不一致");
                u.pushRegId = r.p("regId");
                return ok("成功", "");
            case "user_change_pwd.php":
                if (!isMd5(r.p("pwdMd5"))) return err(301, "新密码不正确");
                if (!md5Matches(u.passwordMd5, r.p("oldPwdMd5"))) return err(302, "原密码错误");
                u.passwordMd5 = r.p("pwdMd5").toLowerCase();
                return ok("密码修改成功", "");
            case "user_upload_ico.php":
                if (!r.p("userId").equals(u.userId)) return err(301, "用户不一致");
                if (r.p("headIco").isEmpty()) return err(301, "请上传头像");
                u.headIco = r.p("headIco");
                return ok("头像已更新", "");
            case "user_change_company.php":
                if (r.p("companyName").isEmpty() || r.p("companyNumber").isEmpty() || r.p("enterprisePic").isEmpty()) {
                    return err(301, "请填写完整的企业资料");
                }
                u.companyName = r.p("companyName");
                u.companyNumber = r.p("companyNumber");
                u.enterprisePic = r.p("enterprisePic");
                u.companyChecked = "-1";
                return ok("提交成功，等待审核", "");
            case "paypassword_verify.php":
                return payPassword(r);
            case "cellphone.php":
                return cellphone(r);
            case "sleuserc.php": {
                if (!r.p("uid").equals(u.userId)) return err(301, "用户不一致");
                List<Object> list = new ArrayList<>();
                for (Backend.Address a : b.addresses.values()) {
                    if (a.uid.equals(u.userId)) list.add(addressJson(a));
                }
                return ok("成功", list);
            }
            case "adduserc.php": {
                Backend.Address a = new Backend.Address();
                a.uid = u.userId;
                JSONObject e = fillAddress(a, r.rawJson());
                if (e != null) return e;
                a.id = b.nextId();
                b.addresses.put(a.id, a);
                return ok("地址已保存", addressJson(a));
            }
            case "upduserc.php": {
                Backend.Address a = b.addresses.get(r.p("id"));
                if (a == null || !a.uid.equals(u.userId)) return err(304, "地址不存在");
                JSONObject j = JSONObject.parseObject(r.p("result"));
                JSONObject e = fillAddress(new Backend.Address(), j);
                if (e != null) return e;
                fillAddress(a, j);
                return ok("地址已修改", addressJson(a));
            }
            case "deleuserc.php": {
                Backend.Address a = b.addresses.get(r.p("id"));
                if (a == null || !a.uid.equals(u.userId)) return err(304, "地址不存在");
                b.addresses.remove(a.id);
                return ok("删除成功", "");
            }
            case "user_images_upload.php":
                return upload(r);
            default:
                return null;
        }
    }

    Backend.User createUser(String userId, String tel, String passwordMd5) {
        Backend.User u = new Backend.User();
        u.userId = userId;
        u.telephone = tel;
        u.passwordMd5 = passwordMd5.toLowerCase();
        u.registerTime = Backend.now();
        b.users.put(u.userId, u);
        return u;
    }

    private Object login(Backend.Req r) {
        Backend.User u = b.userByTel(r.p("tel"));
        if (u == null) return err(302, "该手机号未注册");
        if (!md5Matches(u.passwordMd5, r.p("pwdMd5"))) return err(302, "密码错误");
        for (Backend.Session s : b.sessions.values()) {
            if (s.userId.equals(u.userId)) s.kicked = true;
        }
        Backend.Session s = new Backend.Session();
        s.sid = b.randomHex(26);
        s.userId = u.userId;
        b.sessions.put(s.sid, s);
        r.setCookie = s.sid;
        u.version = r.p("version");
        u.phoneInfo = r.p("phoneInfo");
        return ok("登录成功", obj("userId", u.userId));
    }

    /** GET: a sign-up code for a new phone; POST: a code to reset the password of a registered one. */
    private Object authCode(Backend.Req r) {
        String tel = r.p("tel");
        if (!isPhone(tel)) return err(301, "请输入正确的手机号");
        boolean reset = "POST".equals(r.method);
        if (reset && b.userByTel(tel) == null) return err(304, "该手机号未注册");
        if (!reset && b.userByTel(tel) != null) return err(301, "该手机号已注册");
        b.sendSms(tel, reset ? "findpwd" : "register", "");
        return ok("验证码已发送", "");
    }

    private Object register(Backend.Req r) {
        String tel = r.p("tel");
        if (!isPhone(tel)) return err(301, "请输入正确的手机号");
        if (b.userByTel(tel) != null) return err(301, "该手机号已注册");
        if (!isMd5(r.p("pwdMd5"))) return err(301, "密码不正确");
        if (b.validSms(tel, "register", r.p("code")) == null) return err(303, "验证码错误或已过期");
        b.sms.remove(tel);
        Backend.User u = createUser(b.nextUserId(), tel, r.p("pwdMd5"));
        b.message(u.userId, "欢迎注册，绑定银行卡后即可采购、供货、借款和理财。");
        return ok("注册成功", obj("userId", u.userId));
    }

    private Object findPwd(Backend.Req r) {
        Backend.User u = b.userByTel(r.p("tel"));
        if (u == null) return err(304, "该手机号未注册");
        if (!isMd5(r.p("pwdMd5"))) return err(301, "密码不正确");
        if (b.validSms(u.telephone, "findpwd", r.p("code")) == null) return err(303, "验证码错误或已过期");
        b.sms.remove(u.telephone);
        u.passwordMd5 = r.p("pwdMd5").toLowerCase();
        b.sessions.values().removeIf(s -> s.userId.equals(u.userId));
        return ok("密码已重置，请使用新密码登录", "");
    }

    private Object payPassword(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject data = r.rawJson();
        String pwd = data.getString("paypassword");
        if (pwd == null || !isMd5(pwd)) return err(301, "请输入支付密码");
        if ("1".equals(data.getString("code"))) {
            if (u.payPasswordMd5 != null && !r.session.payPwdReset) return err(305, "已设置支付密码");
            r.session.payPwdReset = false;
        } else if ("2".equals(data.getString("code"))) {
            if (u.payPasswordMd5 == null) return err(310, "请先设置支付密码");
            if (!md5Matches(u.payPasswordMd5, data.getString("pastpaypassword"))) return err(311, "原支付密码错误");
        } else {
            return err(301, "参数错误");
        }
        u.payPasswordMd5 = pwd.toLowerCase();
        return ok("1".equals(data.getString("code")) ? "支付密码设置成功" : "支付密码修改成功", "");
    }

    /** code 3: send a code to reset the pay password; code 2: check it ("cellphone") and allow the reset. */
    private Object cellphone(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject data = r.rawJson();
        String tel = data.getString("telephone");
        Backend.Card card = b.cards.get(u.userId);
        JSONObject e = needCard(u);
        if (e != null) return e;
        if (!u.realName.equals(data.getString("realName")) || !u.idNumber.equalsIgnoreCase(data.getString("idNumber"))
                || !(u.telephone.equals(tel) || card.telephone.equals(tel))) {
            return err(301, "身份信息不一致");
        }
        if ("3".equals(data.getString("code"))) {
            b.sendSms(tel, "paypwd", "");
            return ok("验证码已发送", "");
        }
        if (b.validSms(tel, "paypwd", data.getString("cellphone")) == null) return err(303, "验证码错误或已过期");
        b.sms.remove(tel);
        r.session.payPwdReset = true;
        return ok("验证成功，请设置新的支付密码", "");
    }

    private JSONObject fillAddress(Backend.Address a, JSONObject j) {
        if (j == null) return err(301, "地址数据错误");
        for (String k : new String[]{"name", "tel", "province", "market", "distinguish", "street"}) {
            if (j.getString(k) == null || j.getString(k).trim().isEmpty()) return err(301, "请填写完整的收货地址");
        }
        a.name = j.getString("name").trim();
        a.tel = j.getString("tel").trim();
        a.province = j.getString("province").trim();
        a.market = j.getString("market").trim();
        a.distinguish = j.getString("distinguish").trim();
        a.street = j.getString("street").trim();
        return null;
    }

    static JSONObject addressJson(Backend.Address a) {
        return obj("id", a.id, "uid", a.uid, "name", a.name, "tel", a.tel, "province", a.province,
                "market", a.market, "distinguish", a.distinguish, "street", a.street);
    }

    /** Stores each file part under /upload/images/<yyyymmdd>/<rand>.jpg; a text part naming a stored path is kept. */
    private Object upload(Backend.Req r) {
        List<String> paths = new ArrayList<>();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (Object[] part : Backend.multipart(r)) {
            byte[] data = (byte[]) part[2];
            if (part[1] != null) {
                String path = "/upload/images/" + day + "/" + b.randomHex(16) + ".jpg";
                b.files.put(path, data);
                paths.add(path);
            } else {
                String text = new String(data, StandardCharsets.UTF_8).trim();
                if (text.contains("/upload/")) paths.add(text.substring(text.indexOf("/upload/")));
            }
        }
        if (paths.isEmpty()) return err(301, "没有收到图片");
        return ok("上传成功", String.join("|", paths));
    }

    JSONObject userJson(Backend.User u) {
        String repayTime = "";
        int newOffers = 0, newMessages = 0;
        for (Backend.Project p : b.projects.values()) {
            if (p.userId.equals(u.userId) && "repaying".equals(p.status)
                    && (repayTime.isEmpty() || p.repayTime.compareTo(repayTime) < 0)) {
                repayTime = p.repayTime;
            }
        }
        for (Backend.Demand d : b.demands.values()) {
            if (d.userId.equals(u.userId)) {
                for (Backend.Offer o : d.offers) if (!o.seen) newOffers++;
            }
        }
        for (Backend.Message m : b.messages) {
            if (m.userId.equals(u.userId) && "1".equals(m.isNew)) newMessages++;
        }
        return obj("userId", u.userId, "telephone", u.telephone, "passwordMd5", "", "userType", u.userType,
                "idChecked", u.idChecked, "idCheckRequest", u.idCheckRequest, "isSupplier", u.isSupplier,
                "realName", u.realName, "idNumber", u.idNumber, "headIco", u.headIco, "companyChecked", u.companyChecked,
                "companyName", u.companyName, "companyNumber", u.companyNumber, "referee", u.referee,
                "registerTime", u.registerTime, "investAccount", Backend.fmt(u.investAccount),
                "loanAccount", Backend.fmt(u.loanAccount), "hasRepay", repayTime.isEmpty() ? "0" : "1",
                "repayTime", repayTime, "newOfferCount", String.valueOf(newOffers),
                "newMessageCount", String.valueOf(newMessages), "paypassword", u.payPasswordMd5 != null);
    }
}
