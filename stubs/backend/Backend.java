/*
 * Stand-in for the app's backend (not the real one): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's /interface/*.php calls, the courier-tracking API,
 * /upload/** files and the /html5/** pages for any host name, from state kept in memory.
 * Replies are the envelope {"result","message","body"}; the session is the PHPSESSID cookie.
 * Run: backend.Backend <port>, or in-process Backend.start(0) (a free port), port(), stop().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {

    static final int PAGE_SIZE = 10;
    static final long SMS_VALID_MS = 10 * 60 * 1000L;
    static final String COOKIE = "PHPSESSID";
    /** Endpoints answered without a session; every other one answers 306 without one. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("welcome.php", "version_update.php",
            "indexpic.php", "user_login.php", "user_logout.php", "user_getAuthMsg.php", "check_code.php",
            "user_findPwd.php", "user_register.php", "check_register.php", "category_list2.php", "supply_info.php",
            "supplier_list.php", "supplier.php", "demand_list.php", "demand.php", "project_list.php",
            "project_detail.php", "baofuBankList.php"));
    /** Endpoints that need a session; a name in neither set is unknown (404). */
    static final Set<String> PRIVATE = new HashSet<>(Arrays.asList("user.php", "phoneId.php", "user_change_pwd.php",
            "user_upload_ico.php", "user_change_company.php", "paypassword_verify.php", "cellphone.php", "sleuserc.php",
            "adduserc.php", "upduserc.php", "deleuserc.php", "user_images_upload.php", "supplier_add.php",
            "my_supplier.php", "my_supplier_change.php", "product_add.php", "product_change.php", "product_del.php",
            "demand_add.php", "offer.php", "my_demand_list.php", "my_demand.php", "order_add.php",
            "bpay/BAOFOOSDK/Action.php", "updata_order.php", "order_status_update.php", "my_order_list.php",
            "my_sellout_list.php", "my_bank_card.php", "bind.php", "my_bank_card_change_query.php",
            "my_bank_card_change.php", "sendmessage.php", "pay_pay.php", "cash_request.php", "freeze_money.php",
            "invest_log.php", "loan_log.php", "project_status.php", "project_request.php", "invest.php",
            "myproject_detail.php", "project_selling.php", "project_repaying.php", "project_finished.php",
            "repaying_list.php", "repaying_pay.php", "repaid_list.php", "my_messages.php", "my_messages_del.php"));

    // ---- state ----
    public final Map<String, User> users = new LinkedHashMap<>();          // userId -> user
    public final Map<String, Session> sessions = new LinkedHashMap<>();    // cookie value -> session
    public final Map<String, Sms> sms = new LinkedHashMap<>();             // telephone -> last code sent
    public final Map<String, Card> cards = new LinkedHashMap<>();          // userId -> bound card
    public final Map<String, Supplier> suppliers = new LinkedHashMap<>();  // userId -> shop
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Demand> demands = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Project> projects = new LinkedHashMap<>();
    public final Map<String, Address> addresses = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Log> logs = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();        // uploaded path -> bytes
    /** Waybills the couriers have taken in (number -> courier type), from the seed or added by tests. */
    public final Map<String, String> parcels = new LinkedHashMap<>();
    public final long startTime = System.currentTimeMillis();
    // seed data
    public JSONObject welcome, version, categories;
    public JSONArray banners, banks, couriers;

    private int nextUserId = 10001;
    private int nextId = 1;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    final Accounts accounts = new Accounts(this);
    final Market market = new Market(this);
    final Orders orderDesk = new Orders(this);
    final Lending lending = new Lending(this);
    final Money money = new Money(this);
    final Misc misc = new Misc(this);

    // ---- entities (public fields: tests read them) ----
    public static class User {
        public String userId, telephone, passwordMd5, payPasswordMd5; // payPasswordMd5 null until set
        public String realName = "", idNumber = "", idChecked = "no", idCheckRequest = "0", isSupplier = "0";
        public String headIco = "", companyChecked = "0", companyName = "", companyNumber = "", enterprisePic = "";
        public String registerTime, userType = "2", referee = "", pushRegId = "", version = "", phoneInfo = "";
        public BigDecimal investAccount = BigDecimal.ZERO, loanAccount = BigDecimal.ZERO;
        /** realName, idNumber, telephone of a card change whose code was sent (my_bank_card_change_query code 2). */
        public String[] pendingChange;
    }

    public static class Session {
        public String sid, userId;
        public boolean kicked;        // a later login of the same user ended it (-> 198)
        public boolean payPwdReset;   // cellphone.php code 2 verified: a new pay password may be set
    }

    public static class Sms {
        public String tel, code, purpose, extra = "";
        public long time;
        public boolean verified;
    }

    public static class Card {
        public String userId, cardId, bankName, bankNumber, telephone, realName, idNumber, signPay, dayPay, bind_id;
    }

    public static class Supplier {
        public String userId, supplierName, realName, telephone, supplierProvince, supplierCity, supplierDistrict,
                supplierAddress, businessScope, pictures = "";
    }

    public static class Product {
        public String productId, userId, categoryId, categoryName, productName, productDes, unit, place, pictures = "";
        public BigDecimal price, expressFee = BigDecimal.ZERO;
        public int startCount;
    }

    public static class Demand {
        public String demandId, userId, categoryId, categoryName, demandDisc, demandCount, unit, deadTime, publishTime;
        public String demandProvince, demandCity, demandDistinct, demandAddress, demandComment;
        public final List<Offer> offers = new ArrayList<>();
    }

    public static class Offer {
        public String userId, price, validDays, time;
        public boolean seen;
    }

    public static class Order {
        public String orderId, buyerId, supplierId, code, contents, comment, buyTime, payTime = "";
        public String express_userName, express_telephone, express_province, express_city, express_distinct, express_address;
        public String courierName = "", courierType = "", courierCode = "", shipTime = "", confirmTime = "";
        public BigDecimal amount;
    }

    public static class Project {
        public String projectId, userId, status; // checking, open, repaying, finished
        public BigDecimal amount, investAmount = BigDecimal.ZERO, repayAmount = BigDecimal.ZERO, repaidAmount = BigDecimal.ZERO;
        public int duration; // days
        public String prov, city, distinct, address, tel, loan_time, repayTime = "", paidTime = "";
        public String title = "", property = "", invest_type = "", invest_type_value = "", invest_guarantee = "",
                invest_guarantee_value = "", invest_deadtime = "", loan_reason = "", user_evidences = "";
        public String user_name = "", user_gender = "", user_age = "", user_house = "", user_car = "", user_marry = "";
        public BigDecimal rate = BigDecimal.ZERO; // annual percent
        public final List<Investment> investments = new ArrayList<>();
    }

    public static class Investment {
        public String userId, projectId, time;
        public BigDecimal amount, earning;
    }

    public static class Address {
        public String id, uid, name, tel, province, market, distinguish, street;
    }

    public static class Message {
        public String messageId, userId, content, time, isNew = "1";
    }

    /** One line of a ledger: account "invest" (investAccount) or "loan" (loanAccount). */
    public static class Log {
        public String userId, account, time, type, remark;
        public BigDecimal amount, balance; // amount signed
    }

    // ---- public API ----
    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.loadSeed();
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + b.port());
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on the port of args[0] (default 8765) until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        Thread.currentThread().join();
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String smsCode(String tel) {
        Sms s = sms.get(tel);
        return s == null ? null : s.code;
    }

    /** Staff approval: the user's loan application under review becomes a project open for investment. */
    public synchronized Project approveLoan(String telephone) {
        return lending.approve(userByTel(telephone));
    }

    public synchronized User userByTel(String tel) {
        for (User u : users.values()) {
            if (u.telephone.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    // ---- HTTP ----
    static class Req {
        String method, path, name, body = "", contentType = "", setCookie;
        byte[] bytes = new byte[0];
        final Map<String, String> q = new LinkedHashMap<>();
        Session session;
        User user;

        String p(String key) {
            String v = q.get(key);
            return v == null ? "" : v.trim();
        }

        /** JSON after the first '=' of a "data=" / "code=" body: verbatim, else URL-decoded. */
        JSONObject rawJson() {
            String s = body.substring(body.indexOf('=') + 1);
            try {
                return JSON.parseObject(s);
            } catch (RuntimeException e) {
                return JSON.parseObject(decode(s.getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            try (InputStream in = ex.getRequestBody()) {
                r.bytes = in.readAllBytes();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct;
            r.body = new String(r.bytes, StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query.getBytes(StandardCharsets.ISO_8859_1), r.q);
            }
            if (r.bytes.length > 0 && !r.contentType.startsWith("multipart/")) {
                parseForm(r.bytes, r.q);
            }
            String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            synchronized (this) {
                r.session = sid == null ? null : sessions.get(sid);
                out = answer(r);
            }
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.setCookie + "; Path=/");
            }
            if (out instanceof byte[]) {
                type = contentType(r.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = reply(500, "服务器繁忙", "");
        }
        byte[] data = out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : JSON.toJSONString(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    private Object answer(Req r) {
        if (r.path.startsWith("/upload/") || r.path.startsWith("/html5/")) {
            byte[] f = files.get(r.path);
            if (f == null) {
                f = resource("/backend/seed" + r.path);
            }
            return f != null ? f : reply(404, "文件不存在", "");
        }
        if (r.path.startsWith("/express/")) {
            return orderDesk.express(r);
        }
        int at = r.path.indexOf("/interface/");
        if (at < 0) {
            return reply(404, "接口不存在", "");
        }
        r.name = r.path.substring(at + "/interface/".length());
        boolean live = r.session != null && !r.session.kicked && users.containsKey(r.session.userId);
        if (!PUBLIC.contains(r.name) && !PRIVATE.contains(r.name)) {
            return reply(404, "接口不存在", "");
        }
        if (PRIVATE.contains(r.name)) {
            if (r.session != null && r.session.kicked) {
                return reply(198, "您的账号已在其他设备登录", "");
            }
            if (!live) {
                return reply(306, "请登录后操作", "");
            }
        }
        r.user = live ? users.get(r.session.userId) : null;
        Object o = accounts.call(r.name, r);
        if (o == null) o = market.call(r.name, r);
        if (o == null) o = orderDesk.call(r.name, r);
        if (o == null) o = lending.call(r.name, r);
        if (o == null) o = money.call(r.name, r);
        return o != null ? o : misc.call(r.name, r);
    }

    static String cookie(String header) {
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    static void parseForm(byte[] form, Map<String, String> into) {
        int start = 0;
        for (int i = 0; i <= form.length; i++) {
            if (i == form.length || form[i] == '&') {
                byte[] pair = Arrays.copyOfRange(form, start, i);
                start = i + 1;
                int eq = indexOf(pair, (byte) '=');
                if (pair.length > 0) {
                    String key = decode(eq < 0 ? pair : Arrays.copyOf(pair, eq));
                    into.put(key, eq < 0 ? "" : decode(Arrays.copyOfRange(pair, eq + 1, pair.length)));
                }
            }
        }
    }

    private static int indexOf(byte[] a, byte b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == b) return i;
        }
        return -1;
    }

    /** Lenient URL decoding: %XX and '+', any other byte (raw UTF-8 included) kept as it is. */
    static String decode(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '+') {
                out.write(' ');
            } else if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0
                    && Character.digit(b[i + 2], 16) >= 0) {
                out.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
                i += 2;
            } else {
                out.write(b[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Parts of a multipart/form-data body: {name, filename or null, bytes}. */
    static List<Object[]> multipart(Req r) {
        List<Object[]> parts = new ArrayList<>();
        int bi = r.contentType.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = r.contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.bytes;
        int pos = find(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int next = find(b, delim, start);
            if (next < 0) break;
            int headEnd = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2 >= headEnd + 4 ? next - 2 : next; // drop the CRLF before the delimiter
                parts.add(new Object[]{attr(head, "name"), attr(head, "filename"), Arrays.copyOfRange(b, headEnd + 4, end)});
            }
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int find(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static byte[] resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // ---- seed ----
    private void loadSeed() {
        welcome = seed("welcome.json");
        version = seed("version.json");
        categories = seed("categories.json");
        banners = seed("banners.json").getJSONArray("banners");
        banks = seed("banks.json").getJSONArray("banks");
        couriers = seed("couriers.json").getJSONArray("couriers");
        for (int i = 0; i < couriers.size(); i++) {
            JSONObject c = couriers.getJSONObject(i);
            for (Object n : c.getJSONArray("parcels")) {
                parcels.put((String) n, c.getString("type"));
            }
        }
        JSONArray people = seed("users.json").getJSONArray("users");
        for (int i = 0; i < people.size(); i++) {
            JSONObject p = people.getJSONObject(i);
            User u = accounts.createUser(p.getString("userId"), p.getString("telephone"), md5(p.getString("password")));
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.userId) + 1);
            u.investAccount = money(p.getString("investAccount"));
            JSONObject card = p.getJSONObject("card");
            if (card != null) {
                seedOk(money.bind(u, card.getString("bankType"), card.getString("bankNumber"), p.getString("idNumber"),
                        p.getString("realName"), card.getString("mobile"), md5(p.getString("payPassword"))));
            }
            if (p.getString("companyName") != null) {
                u.companyName = p.getString("companyName");
                u.companyNumber = p.getString("companyNumber");
                u.companyChecked = "1";
            }
            JSONObject shop = p.getJSONObject("supplier");
            if (shop != null) {
                seedOk(market.saveSupplier(u, shop, null));
                for (Object g : shop.getJSONArray("products")) {
                    seedOk(market.saveProduct(u, (JSONObject) g, null));
                }
            }
            for (Object d : p.getJSONArray("demands") == null ? new JSONArray() : p.getJSONArray("demands")) {
                JSONObject w = (JSONObject) d; // "days": the deadline counted from today
                w.put("deadTime", new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis()
                        + w.getIntValue("days") * 24 * 3600 * 1000L)));
                seedOk(market.addDemand(u, w));
            }
            JSONObject loan = p.getJSONObject("loan");
            if (loan != null) {
                seedOk(lending.apply(u, loan));
                Project project = lending.approve(u);
                if (loan.containsKey("evidences")) {
                    project.user_evidences = loan.getString("evidences"); // the borrower's papers, filed by the staff
                }
            }
        }
        messages.clear();
    }

    private static void seedOk(JSONObject error) {
        if (error != null) throw new IllegalStateException("bad seed data: " + error.getString("message"));
    }

    JSONObject seed(String name) {
        byte[] b = resource("/backend/seed/" + name);
        if (b == null) throw new IllegalStateException("seed file missing: " + name);
        return JSON.parseObject(new String(b, StandardCharsets.UTF_8));
    }

    // ---- helpers for the areas ----
    static JSONObject reply(int code, String message, Object body) {
        return obj("result", code, "message", message, "body", body == null ? "" : body);
    }

    static JSONObject ok(String message, Object body) {
        return reply(200, message, body);
    }

    static JSONObject err(int code, String message) {
        return reply(code, message, "");
    }

    /** The first error among the checks, or null when all passed. */
    static JSONObject first(JSONObject... checks) {
        for (JSONObject c : checks) {
            if (c != null) return c;
        }
        return null;
    }

    static JSONObject needCard(User u) {
        return "yes".equals(u.idChecked) ? null : err(307, "请先绑定银行卡");
    }

    static JSONObject needSupplier(User u) {
        return "1".equals(u.isSupplier) ? null : err(309, "尚未成为供应商");
    }

    static JSONObject checkPayPwd(User u, String given) {
        if (u.payPasswordMd5 == null) return err(310, "请先设置支付密码");
        return md5Matches(u.payPasswordMd5, given) ? null : err(311, "支付密码错误");
    }

    /** A sent MD5 matches the stored 32-char hex in any case, or as its 16-char middle part. */
    static boolean md5Matches(String stored, String given) {
        given = given == null ? "" : given.trim().toLowerCase();
        return stored != null && (stored.equals(given) || (given.length() == 16 && stored.substring(8, 24).equals(given)));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isMd5(String s) {
        return s.matches("[0-9a-fA-F]{32}");
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    /** A money amount, or null when the text is not a number. */
    static BigDecimal money(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** One page (1-based, PAGE_SIZE rows) of a list; beyond the end an empty list. */
    static <T> List<T> page(List<T> all, String page) {
        int from = (Math.max(toInt(page, 1), 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static <T> List<T> newestFirst(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    String nextId() {
        return String.valueOf(nextId++);
    }

    String nextUserId() {
        return String.valueOf(nextUserId++);
    }

    String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    /** "Sends" an SMS code: stores it as the phone's last code and prints it. */
    Sms sendSms(String tel, String purpose, String extra) {
        Sms s = new Sms();
        s.tel = tel;
        s.purpose = purpose;
        s.extra = extra;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.time = System.currentTimeMillis();
        sms.put(tel, s);
        System.out.println("[backend] SMS to " + tel + " (" + purpose + "): " + s.code);
        return s;
    }

    /** The phone's last code if it was sent for that purpose, matches and is still valid. */
    Sms validSms(String tel, String purpose, String code) {
        Sms s = sms.get(tel);
        boolean ok = s != null && s.code.equals(code) && (purpose == null || purpose.equals(s.purpose))
                && System.currentTimeMillis() - s.time < SMS_VALID_MS;
        return ok ? s : null;
    }

    void message(String userId, String content) {
        Message m = new Message();
        m.messageId = nextId();
        m.userId = userId;
        m.content = content;
        m.time = now();
        messages.add(m);
    }

    /** Moves money on one account of the user and writes the ledger line. */
    void book(User u, String account, BigDecimal signed, String type, String remark) {
        if ("loan".equals(account)) {
            u.loanAccount = u.loanAccount.add(signed);
        } else {
            u.investAccount = u.investAccount.add(signed);
        }
        Log l = new Log();
        l.userId = u.userId;
        l.account = account;
        l.time = now();
        l.type = type;
        l.amount = signed;
        l.balance = "loan".equals(account) ? u.loanAccount : u.investAccount;
        l.remark = remark;
        logs.add(l);
    }

    /** Pays an amount from the loan account (1), the invest account (2) or both, loan first (3). */
    JSONObject pay(User u, String way, BigDecimal amount, String type, String remark) {
        BigDecimal fromLoan = "1".equals(way) ? amount : "3".equals(way) ? amount.min(u.loanAccount.max(BigDecimal.ZERO)) : BigDecimal.ZERO;
        BigDecimal fromInvest = amount.subtract(fromLoan);
        if (!Arrays.asList("1", "2", "3").contains(way)) return err(301, "请选择付款方式");
        if (fromLoan.compareTo(u.loanAccount) > 0 || fromInvest.compareTo(u.investAccount) > 0
                || ("1".equals(way) && fromInvest.signum() != 0) || ("2".equals(way) && fromLoan.signum() != 0)) {
            return err(308, "账户余额不足，请先充值");
        }
        if (fromLoan.signum() > 0) book(u, "loan", fromLoan.negate(), type, remark);
        if (fromInvest.signum() > 0) book(u, "invest", fromInvest.negate(), type, remark);
        return null;
    }
}
