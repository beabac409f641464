/*
 * Stand-in for the app's backend (not the real one): the market. Categories, suppliers and their
 * products, purchase demands and the suppliers' offers on them.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.err;
import static backend.Backend.first;
import static backend.Backend.needCard;
import static backend.Backend.needSupplier;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class Market {
    private final Backend b;

    Market(Backend b) {
        this.b = b;
    }

    Object call(String name, Backend.Req r) {
        Backend.User u = r.user;
        switch (name) {
            case "category_list2.php":
            case "supply_info.php":
                return ok("成功", b.categories);
            case "supplier_list.php":
                return supplierList(r);
            case "supplier.php": {
                Backend.Supplier s = b.suppliers.get(r.p("supplierId"));
                return s == null ? err(304, "供应商不存在") : ok("成功", shopJson(s));
            }
            case "supplier_add.php": {
                JSONObject e = needCard(u);
                if (e != null) return e;
                if (b.suppliers.containsKey(u.userId)) return err(305, "您已经是供应商");
                e = saveSupplier(u, r.q, null);
                return e != null ? e : ok("供应商注册成功", "");
            }
            case "my_supplier.php": {
                JSONObject e = needSupplier(u);
                return e != null ? e : ok("成功", shopJson(b.suppliers.get(u.userId)));
            }
            case "my_supplier_change.php": {
                JSONObject e = first(needSupplier(u), saveSupplier(u, r.q, b.suppliers.get(u.userId)));
                return e != null ? e : ok("修改成功", "");
            }
            case "product_add.php": {
                JSONObject e = needSupplier(u);
                if (e != null) return e;
                e = saveProduct(u, r.q, null);
                return e != null ? e : ok("发布成功", "");
            }
            case "product_change.php":
            case "product_del.php": {
                JSONObject e = needSupplier(u);
                if (e != null) return e;
                Backend.Product p = b.products.get(r.p("productId"));
                if (p == null || !p.userId.equals(u.userId)) return err(304, "商品不存在");
                if (name.equals("product_del.php")) {
                    b.products.remove(p.productId);
                    return ok("删除成功", "");
                }
                e = saveProduct(u, r.q, p);
                return e != null ? e : ok("修改成功", "");
            }
            case "demand_list.php":
                return demandList(r);
            case "demand_add.php": {
                JSONObject e = needCard(u);
                if (e != null) return e;
                if (!r.p("userId").equals(u.userId)) return err(301, "用户不一致");
                e = addDemand(u, new JSONObject(new java.util.HashMap<>(r.q)));
                return e != null ? e : ok("发布成功", "");
            }
            case "demand.php": {
                Backend.Demand d = b.demands.get(r.p("demandId"));
                return d == null ? err(304, "采购信息不存在") : ok("成功", demandJson(d));
            }
            case "offer.php":
                return offer(r);
            case "my_demand_list.php": {
                List<Object> list = new ArrayList<>();
                for (Backend.Demand d : Backend.newestFirst(new ArrayList<>(b.demands.values()))) {
                    if (d.userId.equals(u.userId)) list.add(demandJson(d));
                }
                return ok("成功", Backend.page(list, r.p("page")));
            }
            case "my_demand.php": {
                Backend.Demand d = b.demands.get(r.p("demandId"));
                if (d == null || !d.userId.equals(u.userId)) return err(304, "采购信息不存在");
                List<Object> offers = new ArrayList<>();
                for (Backend.Offer o : d.offers) {
                    Backend.Supplier s = b.suppliers.get(o.userId);
                    offers.add(obj("userId", o.userId, "realName", s.realName, "supplierName", s.supplierName,
                            "telephone", s.telephone, "price", o.price, "validDays", o.validDays, "time", o.time));
                    o.seen = true;
                }
                return ok("成功", obj("demand", demandJson(d), "offers", offers));
            }
            default:
                return null;
        }
    }

    /** Creates (old == null) or updates the user's shop from the request / seed fields. */
    JSONObject saveSupplier(Backend.User u, java.util.Map<String, ?> f, Backend.Supplier old) {
        String[] keys = {"supplierName", "businessScope", "realName", "telephone", "supplierProvince", "supplierCity",
                "supplierDistrict", "supplierAddress"};
        for (String k : keys) {
            if (f.get(k) == null || f.get(k).toString().trim().isEmpty()) return err(301, "请填写完整的店铺资料");
        }
        Backend.Supplier s = old != null ? old : new Backend.Supplier();
        s.userId = u.userId;
        s.supplierName = str(f, "supplierName");
        s.businessScope = str(f, "businessScope");
        s.realName = str(f, "realName");
        s.telephone = str(f, "telephone");
        s.supplierProvince = str(f, "supplierProvince");
        s.supplierCity = str(f, "supplierCity");
        s.supplierDistrict = str(f, "supplierDistrict");
        s.supplierAddress = str(f, "supplierAddress");
        s.pictures = str(f, "pictures");
        b.suppliers.put(u.userId, s);
        u.isSupplier = "1";
        return null;
    }

    /** Creates (old == null) or updates a product; an empty unit keeps the old one. */
    JSONObject saveProduct(Backend.User u, java.util.Map<String, ?> f, Backend.Product old) {
        String categoryName = categoryName(str(f, "categoryId"));
        BigDecimal price = Backend.money(str(f, "price"));
        int startCount = Backend.toInt(str(f, "startCount"), -1);
        if (categoryName == null) return err(301, "请选择商品分类");
        if (price == null || price.signum() <= 0) return err(301, "请输入正确的价格");
        if (startCount < 0) return err(301, "请输入正确的起订量");
        if (str(f, "unit").isEmpty() && old == null) return err(301, "请选择单位");
        Backend.Product p = old != null ? old : new Backend.Product();
        if (old == null) {
            p.productId = b.nextId();
            p.userId = u.userId;
        }
        p.categoryId = str(f, "categoryId");
        p.categoryName = categoryName;
        p.productName = str(f, "productName").isEmpty() ? categoryName : str(f, "productName");
        p.productDes = str(f, "productDes");
        p.price = price;
        p.startCount = startCount;
        p.place = str(f, "place");
        p.pictures = str(f, "pictures");
        if (!str(f, "unit").isEmpty()) p.unit = str(f, "unit");
        BigDecimal fee = Backend.money(str(f, "expressFee"));
        if (fee != null) p.expressFee = fee;
        b.products.put(p.productId, p);
        return null;
    }

    /** Adds a demand from the request / seed fields; deadTime "yyyy-M-d" lasts to the end of that day. */
    JSONObject addDemand(Backend.User u, JSONObject f) {
        String categoryName = categoryName(f.getString("categoryId"));
        String dead;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
            day.setLenient(false);
            dead = new SimpleDateFormat("yyyy-MM-dd").format(day.parse(f.getString("deadTime").trim())) + " 23:59:59";
        } catch (ParseException | RuntimeException e) {
            return err(301, "请选择正确的截止日期");
        }
        if (categoryName == null) return err(301, "请选择采购品类");
        if (str(f, "demandCount").isEmpty() || str(f, "unit").isEmpty()) return err(301, "请填写采购数量");
        if (dead.compareTo(Backend.now()) < 0) return err(301, "截止日期不能早于今天");
        Backend.Demand d = new Backend.Demand();
        d.demandId = b.nextId();
        d.userId = u.userId;
        d.categoryId = f.getString("categoryId").trim();
        d.categoryName = str(f, "categoryName").isEmpty() ? categoryName : str(f, "categoryName");
        d.demandDisc = str(f, "demandDisc");
        d.demandCount = str(f, "demandCount");
        d.unit = str(f, "unit");
        d.deadTime = dead;
        d.demandProvince = str(f, "demandProvince");
        d.demandCity = str(f, "demandCity");
        d.demandDistinct = str(f, "demandDistinct");
        d.demandAddress = str(f, "demandAddress");
        d.demandComment = str(f, "demandComment");
        d.publishTime = Backend.now();
        b.demands.put(d.demandId, d);
        return null;
    }

    private Object offer(Backend.Req r) {
        Backend.User u = r.user;
        JSONObject e = first(needCard(u), needSupplier(u));
        if (e != null) return e;
        Backend.Demand d = b.demands.get(r.p("demandId"));
        BigDecimal price = Backend.money(r.p("price"));
        int days = Backend.toInt(r.p("validDays"), 0);
        if (d == null) return err(304, "采购信息不存在");
        if (d.userId.equals(u.userId)) return err(305, "不能对自己的采购报价");
        if (d.deadTime.compareTo(Backend.now()) < 0) return err(305, "该采购已截止");
        if (price == null || price.signum() <= 0) return err(301, "请输入正确的报价");
        if (days <= 0) return err(301, "请输入正确的有效期");
        d.offers.removeIf(o -> o.userId.equals(u.userId));
        Backend.Offer o = new Backend.Offer();
        o.userId = u.userId;
        o.price = Backend.fmt(price);
        o.validDays = String.valueOf(days);
        o.time = Backend.now();
        d.offers.add(o);
        b.message(d.userId, "您发布的采购「" + d.categoryName + "」收到" + b.suppliers.get(u.userId).supplierName
                + "的报价：" + o.price + "元/" + d.unit);
        return ok("报价成功", "");
    }

    private Object supplierList(Backend.Req r) {
        String kw = r.p("keywords");
        List<Object> list = new ArrayList<>();
        for (Backend.Supplier s : Backend.newestFirst(new ArrayList<>(b.suppliers.values()))) {
            boolean hit = kw.isEmpty() || s.supplierName.contains(kw) || s.businessScope.contains(kw);
            for (Backend.Product p : b.products.values()) {
                hit |= p.userId.equals(s.userId) && (p.categoryName.contains(kw) || p.productName.contains(kw)
                        || p.productDes.contains(kw));
            }
            if (hit) list.add(supplierJson(s));
        }
        return ok("成功", Backend.page(list, r.p("page")));
    }

    private Object demandList(Backend.Req r) {
        String kw = r.p("keywords");
        List<Object> list = new ArrayList<>();
        for (Backend.Demand d : Backend.newestFirst(new ArrayList<>(b.demands.values()))) {
            boolean hit = kw.isEmpty() || d.categoryName.contains(kw) || d.demandDisc.contains(kw) || d.demandComment.contains(kw);
            if (hit && d.deadTime.compareTo(Backend.now()) >= 0) list.add(demandJson(d));
        }
        return ok("成功", Backend.page(list, r.p("page")));
    }

    /** Name of a category (either level) by id, or null. */
    String categoryName(String id) {
        JSONArray one = b.categories.getJSONArray("levelOne");
        for (int i = 0; id != null && i < one.size(); i++) {
            JSONObject c = one.getJSONObject(i);
            if (id.trim().equals(c.getString("categoryId"))) return c.getString("name");
            JSONArray two = c.getJSONArray("levelTwo");
            for (int j = 0; j < two.size(); j++) {
                if (id.trim().equals(two.getJSONObject(j).getString("categoryId"))) return two.getJSONObject(j).getString("name");
            }
        }
        return null;
    }

    JSONObject supplierJson(Backend.Supplier s) {
        Backend.User owner = b.users.get(s.userId);
        return obj("userId", s.userId, "supplierName", s.supplierName, "realName", s.realName, "telephone", s.telephone,
                "companyChecked", owner.companyChecked, "supplierProvince", s.supplierProvince, "supplierCity", s.supplierCity,
                "supplierDistrict", s.supplierDistrict, "supplierAddress", s.supplierAddress,
                "businessScope", s.businessScope, "pictures", s.pictures);
    }

    private JSONObject shopJson(Backend.Supplier s) {
        List<Object> goods = new ArrayList<>();
        for (Backend.Product p : b.products.values()) {
            if (p.userId.equals(s.userId)) {
                goods.add(obj("productId", p.productId, "categoryId", p.categoryId, "categoryName", p.categoryName,
                        "productName", p.productName, "productDes", p.productDes, "price", p.price, "startCount", p.startCount,
                        "unit", p.unit, "place", p.place, "expressFee", p.expressFee, "pictures", p.pictures, "count", 0));
            }
        }
        return obj("supplier", supplierJson(s), "products", goods);
    }

    private JSONObject demandJson(Backend.Demand d) {
        Backend.User owner = b.users.get(d.userId);
        return obj("demandId", d.demandId, "userId", d.userId, "realName", owner.realName,
                "companyName", "1".equals(owner.companyChecked) ? owner.companyName : "", "telephone", owner.telephone,
                "categoryId", d.categoryId, "categoryName", d.categoryName, "demandDisc", d.demandDisc,
                "demandCount", d.demandCount, "unit", d.unit, "candidateCount", String.valueOf(d.offers.size()),
                "demandProvince", d.demandProvince, "demandCity", d.demandCity, "demandDistinct", d.demandDistinct,
                "demandAddress", d.demandAddress, "demandComment", d.demandComment, "deadTime", d.deadTime,
                "publishTime", d.publishTime);
    }

    private static String str(java.util.Map<String, ?> f, String key) {
        Object v = f.get(key);
        return v == null ? "" : v.toString().trim();
    }
}
