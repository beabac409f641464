/*
 * Stand-in for the app's backend (not the real one): orders between buyers and suppliers, from
 * 待付款 through 等待卖家发货 and 等待买家收货 to 交易成功, and the
 * courier-tracking API the courier screens query (/express/type, /express/query), answered in that
 * third party's JSON form from the couriers of the seed and the shipments recorded here.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.checkPayPwd;
import static backend.Backend.err;
import static backend.Backend.first;
import static backend.Backend.needCard;
import static backend.Backend.needSupplier;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class Orders {
    static final String UNPAID = "待付款", PAID = "等待卖家发货", SHIPPED = "等待买家收货", DONE = "交易成功";
    private final Backend b;

    Orders(Backend b) {
        this.b = b;
    }

    Object call(String name, Backend.Req r) {
        Backend.User u = r.user;
        switch (name) {
            case "order_add.php":
                return add(r);
            case "bpay/BAOFOOSDK/Action.php":
                return pay(r);
            case "updata_order.php": {
                JSONObject e = needSupplier(u);
                if (e != null) return e;
                Backend.Order o = b.orders.get(r.p("payid"));
                BigDecimal amount = Backend.money(r.p("txn_amt"));
                if (o == null || !o.supplierId.equals(u.userId)) return err(304, "订单不存在");
                if (!UNPAID.equals(o.code)) return err(305, "订单已付款，不能修改");
                if (amount == null || amount.signum() <= 0) return err(301, "请输入正确的订单金额");
                o.amount = amount;
                b.message(o.buyerId, "卖家已将订单" + o.orderId + "的金额改为" + Backend.fmt(amount) + "元");
                return ok("修改成功", "");
            }
            case "order_status_update.php":
                return "1".equals(r.p("type")) ? ship(r) : "2".equals(r.p("type")) ? confirm(r) : err(301, "参数错误");
            case "my_order_list.php":
            case "my_sellout_list.php": {
                boolean buyer = name.equals("my_order_list.php");
                JSONObject e = buyer ? null : needSupplier(u);
                if (e != null) return e;
                List<Object> list = new ArrayList<>();
                for (Backend.Order o : Backend.newestFirst(new ArrayList<>(b.orders.values()))) {
                    if ((buyer ? o.buyerId : o.supplierId).equals(u.userId)) list.add(orderJson(o, buyer));
                }
                return ok("成功", Backend.page(list, r.p("page")));
            }
            default:
                return null;
        }
    }

    private Object add(Backend.Req r) {
        Backend.User u = r.user;
        Backend.Supplier s = b.suppliers.get(r.p("supplierId"));
        BigDecimal amount = Backend.money(r.p("amount"));
        if (!r.p("userId").equals(u.userId)) return err(301, "用户不一致");
        if (r.p("supplierId").equals(u.userId)) return err(422, "不能购买自己店铺的商品");
        if (s == null) return err(304, "供应商不存在");
        if (amount == null || amount.signum() <= 0) return err(301, "订单金额不正确");
        if (r.p("contents").isEmpty()) return err(301, "请选择商品");
        if (r.p("express_userName").isEmpty() || r.p("express_telephone").isEmpty() || r.p("express_address").isEmpty()) {
            return err(301, "请选择收货地址");
        }
        Backend.Order o = new Backend.Order();
        o.orderId = b.nextId();
        o.buyerId = u.userId;
        o.supplierId = s.userId;
        o.code = UNPAID;
        o.amount = amount;
        o.contents = r.p("contents");
        o.comment = r.p("comment");
        o.express_userName = r.p("express_userName");
        o.express_telephone = r.p("express_telephone");
        o.express_province = r.p("express_province");
        o.express_city = r.p("express_city");
        o.express_distinct = r.p("express_distinct");
        o.express_address = r.p("express_address");
        o.buyTime = Backend.now();
        b.orders.put(o.orderId, o);
        b.message(s.userId, "您有一笔新订单" + o.orderId + "，金额" + Backend.fmt(amount) + "元，等待买家付款");
        return ok("下单成功", obj("orderId", o.orderId, "amount", Backend.fmt(amount)));
    }

    /** Action.php: pays an unpaid order from the buyer's balances (code 1 loan, 2 invest, 3 both). */
    private Object pay(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject e = first(needCard(u), checkPayPwd(u, r.p("paypassword")));
        if (e != null) return e;
        Backend.Order o = b.orders.get(r.p("orderId"));
        BigDecimal amount = Backend.money(r.p("txn_amt"));
        if (o == null || !o.buyerId.equals(u.userId)) return err(304, "订单不存在");
        if (!UNPAID.equals(o.code)) return err(305, "订单已付款");
        if (!r.p("douserId").isEmpty() && !r.p("douserId").equals(o.supplierId)) return err(301, "收款方不一致");
        if (amount == null || amount.compareTo(o.amount) != 0) return err(301, "支付金额与订单金额不符");
        e = b.pay(u, r.p("code"), o.amount, "支付", "订单" + o.orderId);
        if (e != null) return e;
        o.code = PAID;
        o.payTime = Backend.now();
        b.message(o.supplierId, "订单" + o.orderId + "买家已付款" + Backend.fmt(o.amount) + "元，请尽快发货");
        b.message(u.userId, "订单" + o.orderId + "支付成功，等待卖家发货");
        return ok("支付成功", "");
    }

    private Object ship(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject e = needSupplier(u);
        if (e != null) return e;
        Backend.Order o = b.orders.get(r.p("orderId"));
        if (o == null || !o.supplierId.equals(u.userId)) return err(304, "订单不存在");
        if (!PAID.equals(o.code)) return err(305, "订单当前不能发货");
        if (r.p("courierName").isEmpty() || r.p("courierType").isEmpty() || r.p("courierCode").length() < 6) {
            return err(301, "请填写快递公司和运单号");
        }
        o.courierName = r.p("courierName");
        o.courierType = r.p("courierType");
        o.courierCode = r.p("courierCode");
        o.shipTime = Backend.now();
        o.code = SHIPPED;
        b.message(o.buyerId, "订单" + o.orderId + "已发货，" + o.courierName + "运单号" + o.courierCode);
        return ok("提交成功", "");
    }

    /** The buyer confirms receipt: the frozen amount goes to the seller's balance. */
    private Object confirm(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject e = checkPayPwd(u, r.p("payPass"));
        if (e != null) return e;
        Backend.Order o = b.orders.get(r.p("orderId"));
        if (o == null || !o.buyerId.equals(u.userId)) return err(304, "订单不存在");
        if (!SHIPPED.equals(o.code)) return err(305, "订单当前不能确认收货");
        o.code = DONE;
        o.confirmTime = Backend.now();
        b.book(b.users.get(o.supplierId), "invest", o.amount, "收入", "订单" + o.orderId + "货款");
        b.message(o.supplierId, "订单" + o.orderId + "买家已确认收货，货款" + Backend.fmt(o.amount) + "元已到账");
        return ok("确认收货成功", "");
    }

    private JSONObject orderJson(Backend.Order o, boolean buyerView) {
        JSONObject j = obj("orderId", o.orderId, "buyTime", o.buyTime, "code", o.code, "amount", Backend.fmt(o.amount),
                "contents", o.contents, "comment", o.comment, "express_userName", o.express_userName,
                "express_telephone", o.express_telephone, "express_province", o.express_province,
                "express_city", o.express_city, "express_distinct", o.express_distinct,
                "express_address", o.express_address, "courierName", o.courierName, "courierCode", o.courierCode);
        if (buyerView) {
            Backend.Supplier s = b.suppliers.get(o.supplierId);
            j.putAll(obj("supplierId", o.supplierId, "supplierName", s.supplierName, "supplierRealName", s.realName,
                    "supplierTelephone", s.telephone, "supplierProvince", s.supplierProvince, "supplierCity", s.supplierCity,
                    "supplierDistrict", s.supplierDistrict, "supplierAddress", s.supplierAddress));
        }
        return j;
    }

    // ---- courier-tracking API (third-party JSON, not the envelope) ----
    String express(Backend.Req r) {
        if (r.path.equals("/express/type")) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < b.couriers.size(); i++) {
                JSONObject c = b.couriers.getJSONObject(i);
                list.add(obj("name", c.getString("name"), "type", c.getString("type")));
            }
            return JSON.toJSONString(obj("status", "0", "msg", "ok", "result", list));
        }
        if (!r.path.equals("/express/query")) {
            return JSON.toJSONString(obj("status", "201", "msg", "接口不存在"));
        }
        String number = r.p("number"), type = r.p("type");
        boolean auto = type.isEmpty() || "auto".equalsIgnoreCase(type);
        String taken = b.parcels.get(number);
        Backend.Order shipped = null;
        for (Backend.Order o : b.orders.values()) {
            if (number.equals(o.courierCode) && (auto || type.equalsIgnoreCase(o.courierType))) shipped = o;
        }
        if (shipped == null && (taken == null || !(auto || type.equalsIgnoreCase(taken)))) {
            return JSON.toJSONString(obj("status", "205", "msg", "没有信息，请核对快递公司和单号"));
        }
        List<Object> events = new ArrayList<>(); // newest first
        if (shipped != null && !shipped.confirmTime.isEmpty()) {
            events.add(obj("time", shipped.confirmTime, "status", "已签收，收件人：" + shipped.express_userName));
        }
        if (shipped != null) {
            events.add(obj("time", shipped.shipTime, "status", "卖家已发货，快件运往" + shipped.express_province
                    + shipped.express_city + shipped.express_distinct));
        }
        String courier = shipped != null ? shipped.courierType : taken;
        if (taken != null) {
            events.add(obj("time", Backend.time(b.startTime), "status", courierName(courier) + "已揽收"));
        }
        return JSON.toJSONString(obj("status", "0", "msg", "ok",
                "result", obj("number", number, "type", courier, "list", events)));
    }

    private String courierName(String type) {
        for (int i = 0; i < b.couriers.size(); i++) {
            if (b.couriers.getJSONObject(i).getString("type").equalsIgnoreCase(type)) {
                return b.couriers.getJSONObject(i).getString("name");
            }
        }
        return type;
    }
}
