/*
 * Builds the request for each server call the app makes and hands it to the shared MRequest
 * instance. Every public static method turns its arguments into a fixed endpoint address with
 * query parameters, or into a form-style or data= body. It pairs that request with a constant from
 * MConstants.M_HTTP and the caller's MCallback, then calls doGet or doPost. No method returns a
 * result; responses arrive only through the callback. The class keeps no mutable state, so these
 * calls may be made in any order, and toUtf8 and fomatParam are the shared helpers for
 * URL-encoding text.
 */
package com.evnolix.neg.network;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.listener.MCallback;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.GsonUtil;
import com.evnolix.neg.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so it is never instantiated; each request method reaches
 * MRequest.getInstance() itself, and none of them depends on another having run first.
 */
public class MRequestUtil {

    /**
     * Used by fomatParam only; the other methods pass the charset name as a literal, and Java
     * matches charset names regardless of case, so "utf-8" and "UTF-8" select the same charset.
     */
    static final String UTF8_CHARSET = "UTF-8";


    /**
     * URL-encodes a value for use as a query parameter, for example "a b&c" becomes "a+b%26c";
     * callers get a String and never an exception.
     */
    public static String fomatParam(String param){
        String s = "";
        try {
             // Any exception thrown while encoding is swallowed by the empty catch, so the result
             // falls back to the empty string set above.
             s = URLEncoder.encode(param, UTF8_CHARSET);
        }catch (Exception ex){
        }
        return s;
    }
    /**
     * Builds no query string; the reply comes back through mc with the WELCOME_ACT type.
     */
    public static void reqWelcome(MCallback mc) {
        int type = MConstants.M_HTTP.WELCOME_ACT;
        // The pattern has no format specifiers, so String.format returns it unchanged; the other
        // no-argument endpoints below follow the same pattern.
        String url = String.format("https://api.shop-host.example/interface/welcome.php");
        MRequest.getInstance().doGet(url, type, mc,false);
    }
    /**
     * The version code is inserted as given, without encoding, so it should contain only
     * characters allowed in a query value.
     */
    public static void reqVersionUpdate(MCallback mc, String versioncode) {
        int type = MConstants.M_HTTP.VERSION_UPDATE;
        String url = String.format("https://api.shop-host.example/interface/version_update.php?version=%s", versioncode);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Sends the telephone, version and device info in the query, and the password in the POST
     * body.
     */
    public static void reqLogin(MCallback mc, String telephone, String password,int versionCode,String phoneInfo) {
        int type = MConstants.M_HTTP.LOGIN;
        // All spaces are stripped from the trimmed phoneInfo before it is encoded, so " A B 1 " is
        // sent as "AB1"; versionCode is an int and %s prints it in decimal.
        String url = String.format("https://api.shop-host.example/interface/user_login.php?tel=%s&version=%s&phoneInfo=%s", toUtf8(telephone), versionCode, toUtf8(phoneInfo.trim().replace(" ","")));
        // The password argument goes into the body after pwdMd5= exactly as passed; unlike
        // reqChangePassword, this method applies no Encryption call of its own.
        MRequest.getInstance().doPost(url, "pwdMd5=" + password, type, mc);
    }

    /**
     * Asks the server for the current login state; the request carries no parameters of its own.
     */
    public static void reqLoginStatus(MCallback mc) {
        int type = MConstants.M_HTTP.LOGIN_STATUS;
        String url = String.format("https://api.shop-host.example/interface/user_checkLogin.php");
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    public static void reqExit(MCallback mc) {
        int type = MConstants.M_HTTP.EXIT;
        String url = String.format("https://api.shop-host.example/interface/user_logout.php");
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    public static void reqMyShops(MCallback mc) {
        int type = MConstants.M_HTTP.MY_SHOPS;
        String url = String.format("https://api.shop-host.example/interface/my_supplier.php");
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Every one of the nine text fields is encoded before formatting, because names and addresses
     * may contain spaces, '&' or non-ASCII text that would otherwise break the query.
     */
    public static void reqMeEditShangPu(MCallback mc, String supplierName, String businessScope,
                                        String realName, String telephone, String supplierProvince, String supplierCity,
                                        String supplierDistrict, String supplierAddress, String pictures) {
        // Each parameter is reassigned to its encoded form, so from here on the locals hold
        // encoded values only.
        try {
            supplierName = URLEncoder.encode(supplierName,"utf-8");
            businessScope = URLEncoder.encode(businessScope,"utf-8");
            realName = URLEncoder.encode(realName,"utf-8");
            telephone = URLEncoder.encode(telephone,"utf-8");
            supplierProvince = URLEncoder.encode(supplierProvince,"utf-8");
            supplierCity = URLEncoder.encode(supplierCity,"utf-8");
            supplierDistrict = URLEncoder.encode(supplierDistrict,"utf-8");
            supplierAddress = URLEncoder.encode(supplierAddress,"utf-8");
            pictures = URLEncoder.encode(pictures,"utf-8");

            int type = MConstants.M_HTTP.ME_EDIT_SHANGPU;
            // The order of the format arguments must match the order of the named placeholders in
            // the pattern; swapping two arguments would send each value under the other's name.
            String url = String.format("https://api.shop-host.example/interface/my_supplier_change.php?supplierName=%s&businessScope=%s&realName=%s&telephone=%s&supplierProvince=%s&supplierCity=%s&supplierDistrict=%s&supplierAddress=%s&pictures=%s", supplierName, businessScope, realName, telephone,
                    supplierProvince, supplierCity, supplierDistrict, supplierAddress, pictures);
            MRequest.getInstance().doGet(url, type, mc, false);
        }catch (UnsupportedEncodingException e){
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, mc would never reach MRequest and no reply would arrive.
            e.printStackTrace();
        }
    }

    /**
     * The productId is placed in the query as passed, without encoding.
     */
    public static void reqMyGoodsDel(MCallback mc, String productId) {
        int type = MConstants.M_HTTP.ME_GOODS_DEL;
        String url = String.format("https://api.shop-host.example/interface/product_del.php?productId=%s", productId);
        MRequest.getInstance().doGet(url, type, mc,false);
    }


    /**
     * Only the free-text fields are encoded; productId, categoryId, price and startCount are
     * inserted as passed.
     */
    public static void reqMeGoodsEdit(MCallback mc, String productId, String categoryId, String productName,
                                      String des, String price, String startCount, String place, String pictures,String unitName){

        try {
            // The des parameter is sent under the name productDes in the query.
            productName = URLEncoder.encode(productName,"utf-8");
            des = URLEncoder.encode(des,"utf-8");
            place = URLEncoder.encode(place,"utf-8");
            pictures = URLEncoder.encode(pictures,"utf-8");
            // unitName goes through toUtf8, which only catches UnsupportedEncodingException, so
            // any other exception from encoding it would propagate out of this method.
            unitName = toUtf8(unitName);
            int type = MConstants.M_HTTP.ME_GOODS_EDIT;
            // The unit name is sent as the unit parameter, after pictures.
            String url = String.format("https://api.shop-host.example/interface/product_change.php?productId=%s&categoryId=%s&productName=%s&productDes=%s&price=%s&startCount=%s&place=%s&pictures=%s&unit=%s",productId, categoryId,
                    productName, des, price, startCount, place, pictures,unitName);
            MRequest.getInstance().doGet(url, type, mc,false);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    // 4000 采购列表
    public static void reqCaigouList(MCallback mc,int page ,String keywords){
        // A null keywords value selects the page-only URL; any non-null value, including the empty
        // string, adds a keywords parameter.
        int type = MConstants.M_HTTP.DEMAND_LIST;
        String url = "";
        if (keywords == null) {
            url = String.format("https://api.shop-host.example/interface/demand_list.php?page=%s",page);
        }
        else {
            // Keywords are inserted as passed, without going through toUtf8.
            url = String.format("https://api.shop-host.example/interface/demand_list.php?page=%s&keywords=%s",page,keywords);
        }

        MRequest.getInstance().doGet(url, type, mc, false);
    }

    //4001 发布采购
    public static void reqCaigouFabu(MCallback mc, String userId, String categoryId, String categoryName,
                                     String demandDisc, String demandCount, String deadTime,
                                     String demandProvince, String demandCity, String demandDistinct,
                                     String demandAddress, String demandComment,String unitName) {
        // userId, categoryId and deadTime are inserted raw, while the other text fields, including
        // demandCount, are encoded through toUtf8.
        int type = MConstants.M_HTTP.DEMAND_ADD;

        // The demandDistinct argument is sent under the same name, and unitName is sent as unit.
        String url = String.format("https://api.shop-host.example/interface/demand_add.php?userId=%s&categoryId=%s&categoryName=%s&demandDisc=%s&demandCount=%s&deadTime=%s&demandProvince=%s&demandCity=%s&demandDistinct=%s&demandAddress=%s&demandComment=%s&unit=%s", userId, categoryId, toUtf8(categoryName), toUtf8(demandDisc),
                toUtf8(demandCount), deadTime, toUtf8(demandProvince), toUtf8(demandCity), toUtf8(demandDistinct),
                toUtf8(demandAddress), toUtf8(demandComment),toUtf8(unitName));
        MRequest.getInstance().doGet(url, type, mc,false);
    }

     //4003 采购详情
    public static void reqCaigouInfo(MCallback mc, String demandId) {
        int type = MConstants.M_HTTP.CAIGOU_INFO;

        // Fetches one demand by id with a GET request; the id is not encoded.
        String url = String.format("https://api.shop-host.example/interface/demand.php?demandId=%s", demandId);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

     //4004 采购报价
    public static void reqCaigouBaoJia(MCallback mc, String demandId, String price, String validDays) {
        int type = MConstants.M_HTTP.DEMAND_BAOJIA;

        // The demand id, price and validity period are all inserted without encoding.
        String url = String.format("https://api.shop-host.example/interface/offer.php?demandId=%s&price=%s&validDays=%s", demandId, price, validDays);
        MRequest.getInstance().doGet(url, type, mc,false);
    }


    //3000 供应商列表
    public static void reqGongyingList(MCallback mc, int pageNo, String keyWords) {
        // The URL is first built without keywords and replaced only when keyWords is non-null, so
        // both branches end with a single doGet call.
        int type = MConstants.M_HTTP.GONGYING_LIST;
        String url = String.format("https://api.shop-host.example/interface/supplier_list.php?page=%s", pageNo);
        if (keyWords != null){
            // As in reqCaigouList, keywords are inserted without encoding.
            url = String.format("https://api.shop-host.example/interface/supplier_list.php?page=%s&keywords=%s", pageNo,keyWords);
        }
        MRequest.getInstance().doGet(url, type, mc, false);
    }

    //3001 供应商详情
    public static void reqGongyingInfo(MCallback mc, String supplierId) {
        int type = MConstants.M_HTTP.GONGYING_INFO;
        // Looks up one supplier by id with a GET request.
        String url = String.format("https://api.shop-host.example/interface/supplier.php?supplierId=%s",supplierId);
        MRequest.getInstance().doGet(url, type, mc, false);
    }

    //3002 申请供应商
    public static void reqGongyingRegist(MCallback mc, String supplierName, String businessScope,
                                         String realName, String telephone, String supplierProvince,
                                         String supplierCity, String supplierDistrict, String supplierAddress,
                                         String pictures) {
        // Encodes the same nine fields as reqMeEditShangPu, in the same order, but sends them to
        // the supplier-registration endpoint with the GONGYING_REGIST type.
        try {
            supplierName = URLEncoder.encode(supplierName,"utf-8");
            businessScope = URLEncoder.encode(businessScope,"utf-8");
            realName = URLEncoder.encode(realName,"utf-8");
            telephone = URLEncoder.encode(telephone,"utf-8");
            supplierProvince = URLEncoder.encode(supplierProvince,"utf-8");
            supplierCity = URLEncoder.encode(supplierCity,"utf-8");
            supplierDistrict = URLEncoder.encode(supplierDistrict,"utf-8");
            supplierAddress = URLEncoder.encode(supplierAddress,"utf-8");
            pictures = URLEncoder.encode(pictures,"utf-8");

            int type = MConstants.M_HTTP.GONGYING_REGIST;
            String url = String.format("https://api.shop-host.example/interface/supplier_add.php?supplierName=%s&businessScope=%s&realName=%s&telephone=%s&supplierProvince=%s&supplierCity=%s&supplierDistrict=%s&supplierAddress=%s&pictures=%s", supplierName, businessScope, realName, telephone,
                    supplierProvince, supplierCity, supplierDistrict, supplierAddress, pictures);
            // Unlike the later account and loan calls, this request passes false as the last doGet
            // argument.
            MRequest.getInstance().doGet(url, type, mc, false);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    //3003 供应商 发布商品
    public static void reqGongYingFabu(MCallback mc, String categoryId, String productName, String productDes,
                                       String price, String place, String startCount, String pictures,String unitName){
        try {
            productName = URLEncoder.encode(productName,"utf-8");
            productDes = URLEncoder.encode(productDes,"utf-8");
            place = URLEncoder.encode(place,"utf-8");
            pictures = URLEncoder.encode(pictures,"utf-8");
            unitName = toUtf8(unitName);
            int type = MConstants.M_HTTP.GONGYING_FABU;
            // categoryId, price and startCount are inserted raw; the name, description, place and
            // pictures were encoded above, and the unit name through toUtf8.
            String url = String.format("https://api.shop-host.example/interface/product_add.php?categoryId=%s&productName=%s&productDes=%s&price=%s&place=%s&startCount=%s&pictures=%s&unit=%s",categoryId, productName,
                    productDes, price, place, startCount, pictures,unitName);
            MRequest.getInstance().doGet(url, type, mc, false);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * Creates an order from the buyer, supplier and delivery fields; the content argument is sent
     * as the contents parameter.
     */
    public static void reqPayGoods(MCallback mc, String userId, String supplierId, String express_userName,
                                   String express_telephone,String totalPrice, String express_province,
                                   String express_city, String express_distinct, String express_address,
                                   String content,String comment) {

        int type = MConstants.M_HTTP.CREATE_GOODS;
        // Ids and totalPrice, sent as amount, go in raw, while every free-text delivery field is
        // encoded through toUtf8.
        String url = String.format("https://api.shop-host.example/interface/order_add.php?userId=%s&supplierId=%s&express_userName=%s&express_telephone=%s&amount=%s&express_province=%s&express_city=%s&express_distinct=%s&express_address=%s&contents=%s&comment=%s", userId, supplierId, toUtf8(express_userName),
                toUtf8(express_telephone), totalPrice, toUtf8(express_province), toUtf8(express_city),
                toUtf8(express_distinct), toUtf8(express_address), toUtf8(content),toUtf8(comment));
        // Passes true as the last doGet argument, as reqProjectList, reqUser and the loan requests
        // also do.
        MRequest.getInstance().doGet(url, type, mc, true);
    }

    /**
     * The json argument is posted unchanged as the request body, so the caller builds the full
     * body.
     */
    public static void reqBankBind(MCallback mc, String json) {
        int type = MConstants.M_HTTP.BANK_BIND;
        String url = "https://api.shop-host.example/interface/bind.php";
        MRequest.getInstance().doPost(url, json, type,mc);
    }

    /**
     * Builds a form-style body by joining the two ids with "&", for example "userId=7&regId=abc";
     * neither value is encoded.
     */
    public static void reqMiPushId(MCallback mc, String userid, String regid) {
        int type = MConstants.M_HTTP.MIPUSH_BID;
        String url = "https://api.shop-host.example/interface/phoneId.php";
        String nJson = "userId=" + userid + "&regId=" + regid;
        MRequest.getInstance().doPost(url, nJson, type,mc);
    }


    /**
     * The code decides which fields are sent: only "2" adds the old password, so with code "2" the
     * map has code, paypassword and pastpaypassword, while "1" or any other value sends only code
     * and paypassword.
     */
    public static void reqUpdatePayPass(MCallback mc,String code,String newPaypass,String oldpassword) {
        int type = MConstants.M_HTTP.UPDATE_PAYPASS;
        String url = "https://api.shop-host.example/interface/paypassword_verify.php";
        Map<String, String> map = new HashMap<>();
        map.put("code",code);
        // The new pay password is hashed with Encryption.MD5(..., 32) before it is placed in the
        // map.
        map.put("paypassword", Encryption.MD5(newPaypass,32));
        // code must be non-null, since equals is called on it here.
        if(!code.equals("1")){
            if(code.equals("2")){
              // 更新新密码
                 map.put("pastpaypassword",Encryption.MD5(oldpassword,32));
            }
        }
        // Gson turns the map into a JSON object; because it is a HashMap, the order of its keys in
        // the text is not fixed.
        Gson gson = GsonUtil.getGson();
        String json = gson.toJson(map);
        // The whole JSON text is sent as the single data field, without URL-encoding.
        String nj = "data=" + json;
        MRequest.getInstance().doPost(url, nj, type,mc);
    }

    /**
     * The int code is concatenated in decimal; only the pay password is hashed, and the other
     * values are appended to the body raw.
     */
    public static void reqPay(MCallback mc, int code,String orderId,String payPass,String uid,String txn_amt) {
        int type = MConstants.M_HTTP.PAY;
        String url = "https://api.shop-host.example/interface/bpay/BAOFOOSDK/Action.php";
        // The body uses the one-argument Encryption.MD5 overload, unlike the 32-argument form used
        // in reqUpdatePayPass.
        String json = "code="+code+"&orderId="+orderId+"&paypassword="+ Encryption.MD5(payPass)+"&douserId="+uid+"&txn_amt="+txn_amt;
        MRequest.getInstance().doPost(url, json, type,mc);
    }
    //宝付支付
    public static void reqPayBaofu(MCallback mc,String content){
        int type = MConstants.M_HTTP.PAY_BAOFU;
        String url = "https://api.shop-host.example/interface/pay_pay.php";
        // Posts the caller-built content string unchanged as the body.
        MRequest.getInstance().doPost(url,content,type,mc);
    }
    /**
     * Sends bank and amount details in the query and the hashed password in the POST body.
     */
    public static void reqTiXian(MCallback mc, String bankId, String bankNumber, String telephone, String amount,
                                 String pwdMd5) {
        int type = MConstants.M_HTTP.TIXIAN;
        String url = String.format("https://api.shop-host.example/interface/cash_request.php?bankId=%s&bankNumber=%s&telephone=%s&amount=%s", bankId, bankNumber,
                telephone, amount);
        // The pwdMd5 parameter is hashed here with Encryption.MD5 before sending, so callers pass
        // it unhashed.
        MRequest.getInstance().doPost(url, "pwdMd5=" + Encryption.MD5(pwdMd5), type, mc);
    }

    /**
     * Sorting and filter values are placed in the query as passed; page is an int printed in
     * decimal.
     */
    public static void reqProjectList(MCallback mc, String property, String order, String desc, int page) {
        int type = MConstants.M_HTTP.PROJECT_LIST;
        String url = String.format("https://api.shop-host.example/interface/project_list.php?property=%s&order=%s&desc=%s&page=%s", property, order,
                desc, page);
        MRequest.getInstance().doGet(url, type, mc,true);
    }

    public static void reqProjectInfo(MCallback mc, int projectId) {
        int type = MConstants.M_HTTP.LICAI_PROJECT_INFO;
        // projectId + "" turns the int into its decimal string, for example 42 becomes "42", which
        // is what %s would print anyway.
        String url = String.format("https://api.shop-host.example/interface/project_detail.php?projectId=%s", projectId + "");
        MRequest.getInstance().doGet(url, type, mc,true);
    }

    /**
     * The project id and amount go in the query, and the password, hashed with Encryption.MD5(...,
     * 32), goes in the body.
     */
    public static void reqLicaiBid(MCallback mc, int projectId, String amount, String password) {
        int type = MConstants.M_HTTP.LICAI_PROJECT_BID;
        String url = String.format("https://api.shop-host.example/interface/invest.php?projectId=%s&amount=%s", projectId + "", amount);
        MRequest.getInstance().doPost(url, "pwdMd5=" + Encryption.MD5(password,32), type, mc);
    }

    /**
     * Every argument, including amount and tel, is URL-encoded before the loan request is built.
     */
    public static void reqJiekuanRequest(MCallback mc, String amount, String duration, String repayDay, String prov,
                                         String city, String distinct, String address,String tel) {
        int type = MConstants.M_HTTP.JIEKUAN_REQUEST;
        try {
            amount = URLEncoder.encode(amount,"UTF-8");
            duration = URLEncoder.encode(duration,"UTF-8");
            repayDay = URLEncoder.encode(repayDay,"UTF-8");

            prov = URLEncoder.encode(prov,"UTF-8");
            city = URLEncoder.encode(city,"UTF-8");
            distinct = URLEncoder.encode(distinct,"UTF-8");
            address = URLEncoder.encode(address,"UTF-8");
            tel = URLEncoder.encode(tel,"UTF-8");
            // The repayDay argument is sent under the name repayTime.
            String url = String.format("https://api.shop-host.example/interface/project_request.php?amount=%s&duration=%s&repayTime=%s&prov=%s&city=%s&distinct=%s&address=%s&tel=%s", amount, duration, repayDay, prov, city,
                    distinct, address,tel);
            // Both reqJiekuanRequest overloads use the same endpoint and type and pass true to
            // doGet.
            MRequest.getInstance().doGet(url, type, mc,true);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * Same request as the overload above, without the repayment-day parameter; Java chooses the
     * overload by argument count, seven here against eight there.
     */
    public static void reqJiekuanRequest(MCallback mc, String amount, String duration,  String prov,
                                         String city, String distinct, String address,String tel) {
        int type = MConstants.M_HTTP.JIEKUAN_REQUEST;
        try {
            amount = URLEncoder.encode(amount,"UTF-8");
            duration = URLEncoder.encode(duration,"UTF-8");
            prov = URLEncoder.encode(prov,"UTF-8");
            city = URLEncoder.encode(city,"UTF-8");
            distinct = URLEncoder.encode(distinct,"UTF-8");
            address = URLEncoder.encode(address,"UTF-8");
            tel = URLEncoder.encode(tel,"UTF-8");
            String url = String.format("https://api.shop-host.example/interface/project_request.php?amount=%s&duration=%s&prov=%s&city=%s&distinct=%s&address=%s&tel=%s", amount, duration, prov, city,
                    distinct, address,tel);
            MRequest.getInstance().doGet(url, type, mc,true);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the loan status; the request has no parameters.
     */
    public static void reqJiekuanStatusRequest(MCallback mc) {
        int type = MConstants.M_HTTP.JIEKUAN_STATUS;
        String url = "https://api.shop-host.example/interface/project_status.php";
        MRequest.getInstance().doGet(url, type, mc,true);
    }

    /**
     * Fetches the current user's data with no parameters, passing true to doGet.
     */
    public static void reqUser(MCallback mc) {
        int type = MConstants.M_HTTP.USER;
        String url = String.format("https://api.shop-host.example/interface/user.php");
        MRequest.getInstance().doGet(url, type, mc, true);
    }

    //验证码
    public static void reqSmsCode(MCallback mc, String tel,String countryCode ) {
        // Only tel is used to build the request; countryCode does not appear in the URL.
        int type = MConstants.M_HTTP.SMS_CODE;
        // Logs the telephone number through LogUtil before the request is sent.
        LogUtil.d("reqSmsCode tel="+tel);
        // The number is inserted without encoding.
        String url = String.format("https://api.shop-host.example/interface/user_getAuthMsg.php?tel=%s",tel);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    //检查手机号是否已注册
    public static void reqUserExist(MCallback mc, String tel) {
        // Asks whether a telephone number is already registered; the number is not encoded.
        int type = MConstants.M_HTTP.CHECK_TELEPHONE;
        String url = String.format("https://api.shop-host.example/interface/check_register.php?tel=%s",tel);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    //注册
    public static void reqRegister(MCallback mc, String tel, String code, String pwdMd5) {
        // tel and code go in the query raw, and the password goes in the body.
        int type = MConstants.M_HTTP.REGISTER;
        String url = String.format("https://api.shop-host.example/interface/user_register.php?tel=%s&code=%s",tel,code);
        // pwdMd5 is appended exactly as passed, with no hashing in this method.
        MRequest.getInstance().doPost(url, "pwdMd5=" + pwdMd5, type, mc);
    }

    /**
     * Uses the same endpoint as reqSmsCode, but sends tel in a POST body instead of the query,
     * with the FORGETSMS_CODE type.
     */
    public static void reqForgetSmsCode(MCallback mc, String tel) {
        int type = MConstants.M_HTTP.FORGETSMS_CODE;
        String url = "https://api.shop-host.example/interface/user_getAuthMsg.php";
        String nJson = "tel=" + tel;
        MRequest.getInstance().doPost(url, nJson, type, mc);
    }

    //验证验证码
    public static void reqSmsCodeOk(MCallback mc, String code ,String phone) {
        // The argument order is (code, phone), but the URL lists tel before code.
        int type = MConstants.M_HTTP.SMS_CODE_OK;
        String url = String.format("https://api.shop-host.example/interface/check_code.php?tel=%s&code=%s",phone,code);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    //找回密码
    public static void findLoginpwd(MCallback mc, String code ,String phone,String pwdMd5) {
        int type = MConstants.M_HTTP.FIND_PASS;
        // Sends the phone and the code in the query, and the password in the body as passed.
        String url = String.format("https://api.shop-host.example/interface/user_findPwd.php?tel=%s&code=%s",phone,code);
        MRequest.getInstance().doPost(url, "pwdMd5=" + pwdMd5, type, mc);
    }


    // 消息中心
    public static void reqMessageCenter(MCallback mc, String page) {
        // page is a String here, unlike the int page of the other list calls, and is inserted as
        // given.
        int type = MConstants.M_HTTP.MESSAGE_CENTER;
        String url = String.format("https://api.shop-host.example/interface/my_messages.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc, true);
    }

    /**
     * Deletes one message by id, sent as messageId.
     */
    public static void reqDeleteMessage(MCallback mc, String id) {
        int type = MConstants.M_HTTP.MESSAGE_CENTER_DELETE;
        String url = String.format("https://api.shop-host.example/interface/my_messages_del.php?messageId=%s", id);
        MRequest.getInstance().doGet(url, type, mc, true);
    }

    /**
     * The three project lists differ only in endpoint and type, and each takes an int page.
     */
    public static void reqMySellingLicaiList(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_SELLING_LICAI_LIST;
        String url = String.format("https://api.shop-host.example/interface/project_selling.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    public static void reqMyRepayingLicaiList(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_REPAYING_LICAI_LIST;
        String url = String.format("https://api.shop-host.example/interface/project_repaying.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    public static void reqMyFinishedLicaiList(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_FINISHED_LICAI_LIST;
        String url = String.format("https://api.shop-host.example/interface/project_finished.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Fetches one page of investment records.
     */
    public static void reqMyAssetRecords(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_ASSET_RECORDS;
        String url = String.format("https://api.shop-host.example/interface/invest_log.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * The request has no parameters and returns cash information through mc.
     */
    public static void reqCashInfo(MCallback mc) {
        int type = MConstants.M_HTTP.GET_CASH_INFO;
        String url = String.format("https://api.shop-host.example/interface/cash.php");
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * The loan record calls take an int page printed in decimal.
     */
    public static void reqLoanRecords(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_LOAN_REORDS;
        String url = String.format("https://api.shop-host.example/interface/loan_log.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    public static void reqLoanHistoryRecords(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_LOAN_HISTORY_REORDS;
        String url = String.format("https://api.shop-host.example/interface/repaid_list.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    public static void reqMyRepayList(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_REPAYMENT_LIST;
        String url = String.format("https://api.shop-host.example/interface/repaying_list.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * The project id is a String here and is inserted without encoding.
     */
    public static void reqMyRepaymentDetail(MCallback mc, String projectId) {
        int type = MConstants.M_HTTP.MY_REPAYMENT_DETAIL;
        String url = String.format("https://api.shop-host.example/interface/repaying_detail.php?projectId=%s", projectId);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Loads the home page data; the request has no parameters.
     */
    public static void reqHomeData(MCallback mc) {
        int type = MConstants.M_HTTP.HOME_DATA;
        String url = String.format("https://api.shop-host.example/interface/indexpic.php");
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * The uid is inserted raw as the only query parameter.
     */
    public static void reqAdressList(MCallback mc, String uid) {
        int type = MConstants.M_HTTP.ADRESS_LIST;
        String url = String.format("https://api.shop-host.example/interface/sleuserc.php?uid=%s",uid);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Posts the caller's JSON after code=, without URL-encoding it.
     */
    public static void reqAdressAdd(MCallback mc, String json) {
        try {
            int type = MConstants.M_HTTP.ADRESS_ADD;
            String url = "https://api.shop-host.example/interface/adduserc.php";
            String body = "code=" + json ;
            MRequest.getInstance().doPost(url, body, type, mc);
        }catch (Exception e){
            // Any exception raised while building or sending the request is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Unlike reqAdressAdd, the JSON is URL-encoded and sent in the query of a GET request.
     */
    public static void reqAdressUpdate(MCallback mc,String json,String id) {


        try {
            int type = MConstants.M_HTTP.ADRESS_UPDATE;
            // Encoding is needed because JSON contains characters such as '{', '"' and ':' that
            // cannot appear raw in a query value.
            json = URLEncoder.encode(json,"utf-8");
            // The id is inserted without encoding.
            String url = String.format("https://api.shop-host.example/interface/upduserc.php?result=%s&id=%s", json, id);
            MRequest.getInstance().doGet(url, type, mc,false);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * The uid argument is sent as the id parameter of the delete request.
     */
    public static void reqAdressDel(MCallback mc,String uid) {


        int type = MConstants.M_HTTP.ADRESS_DEL;
        String url = String.format("https://api.shop-host.example/interface/deleuserc.php?id=%s", uid);

        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Both passwords are hashed with Encryption.MD5(..., 32), and the new one is listed first in
     * the body.
     */
    public static void reqChangePassword(MCallback mc, String oldPwd, String newPwd) {

        int type = MConstants.M_HTTP.USER_CHANGE_PWD;

        String url = "https://api.shop-host.example/interface/user_change_pwd.php";
        MRequest.getInstance().doPost(url, "pwdMd5=" + Encryption.MD5(newPwd,32) + "&oldPwdMd5=" + Encryption.MD5(oldPwd,32), type, mc);
    }

    /**
     * The company name and picture value are encoded through toUtf8; the id is inserted raw as
     * companyNumber.
     */
    public static void reqEnterpriseAuth(MCallback mc, String name, String id,String enterprisePic) {

        int type = MConstants.M_HTTP.USER_CHANGE_COMPANY;
        String url = String.format("https://api.shop-host.example/interface/user_change_company.php?companyName=%s&companyNumber=%s&enterprisePic=%s",
                toUtf8(name),id,toUtf8(enterprisePic));
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    // 已购列表
    public static void reqMyPurchasedProductList(MCallback mc, int page) {
        // Fetches one page of the user's orders.
        int type = MConstants.M_HTTP.MY_ORDER_LIST;
        String url = String.format("https://api.shop-host.example/interface/my_order_list.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    // 已售（productList）
    public static void reqMySellOutList(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_SELLOUT_LIST;
        String url = String.format("https://api.shop-host.example/interface/my_sellout_list.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    // 已报价(采购列表）
    public static void reqOfferList(MCallback mc, int page) {
        int type = MConstants.M_HTTP.MY_OFFER_LIST;
        String url = String.format("https://api.shop-host.example/interface/my_demand_list.php?page=%s", page);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Fetches one quoted demand by id, sent as demandId.
     */
    public static void reqOfferDetail(MCallback mc, String id) {
        int type = MConstants.M_HTTP.MY_OFFER_DETAIL;
        String url = String.format("https://api.shop-host.example/interface/my_demand.php?demandId=%s", id);
        MRequest.getInstance().doGet(url, type, mc,false);
    }

    /**
     * Both pay-password SMS calls post to the same endpoint; the code field, 3 here and 2 in the
     * check call, is what tells the two requests apart.
     */
    public static void reqGetForgetPayPasswdSmsCode(MCallback mc, String phone,String realname,String idNumber ) {
        int type = MConstants.M_HTTP.FORGET_PAY_PASSWR_SMS_CODE;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telephone",phone);
        jsonObject.put("realName",realname);
        jsonObject.put("idNumber",idNumber);
        // code is added as the number 3, not as a string, so the JSON holds 3 rather than "3".
        jsonObject.put("code",3);
        String json = jsonObject.toJSONString();
        // The JSON text is sent after data= without URL-encoding.
        String nJson = "data=" + json;
        String url = "https://api.shop-host.example/interface/cellphone.php";
        MRequest.getInstance().doPost(url, nJson, type,mc);
    }

    /**
     * Sends the same identity fields as the request above plus the SMS code, which is stored under
     * the key cellphone.
     */
    public static void reqCheckPayPasswdSmsCode(MCallback mc, String smscode, String phone,String realname,String idNumber ) {
        int type = MConstants.M_HTTP.CHECK_PAY_PASSWR_SMS_CODE;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telephone",phone);
        jsonObject.put("realName",realname);
        jsonObject.put("idNumber",idNumber);
        jsonObject.put("cellphone",smscode);
        jsonObject.put("code",2);
        String json = jsonObject.toJSONString();
        String nJson = "data=" + json;
        String url = "https://api.shop-host.example/interface/cellphone.php";
        MRequest.getInstance().doPost(url, nJson, type,mc);
    }

    /**
     * Fetches the loan bid list; the request has no parameters.
     */
    public static void reqMyLoanBidList(MCallback mc) {
        String url = "https://api.shop-host.example/interface/myproject_detail.php";
        int type = MConstants.M_HTTP.MY_LOAN_BID_LIST;
        MRequest.getInstance().doGet(url, type, mc, false);
    }











    //===== utils start ===============================================================================
    private static String toUtf8(String str) {
        // Starts as the empty string, so if encoding fails the caller inserts an empty value into
        // the query.
        String res = "";
        try {
            // Only UnsupportedEncodingException is caught, so any other exception thrown by encode
            // propagates to the request method that called toUtf8.
            res = URLEncoder.encode(str,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }
    //====utils end=================================================================================
}
