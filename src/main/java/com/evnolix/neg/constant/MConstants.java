/*
 * Holds the app's fixed server addresses and request codes as compile-time constants, grouped in
 * nested interfaces. M_URL builds its addresses from the yuming host string: PRE_P prefixes the
 * /interface/ scripts, and entries with %s slots are format templates whose arguments go in left
 * to right. M_HTTP holds int codes that pair with M_URL entries only by name. MGLOBAL derives the
 * share link from M_URL.url. As interface fields, all of them are implicitly public static final.
 */
package com.evnolix.neg.constant;

/**
 * Nothing here is instantiated. Code can implement MConstants to use the nested names unqualified,
 * or write a qualified name such as MConstants.M_URL.LOGIN.
 */
public interface MConstants {
    /**
     * WEB接口
     */
    public interface M_URL {
        /**
         * Every address below depends on this host. These are constant expressions, so the
         * compiler copies the resulting strings into each class that uses them. Changing the host
         * therefore means recompiling those classes, not only this file.
         */
        public static final String yuming = "www.app-service.example";

        /**
         * There is no trailing slash, so anything appended must start with '/', as the suffix in
         * BANK_ICO does.
         */
        public static final String PHOTO = "https://" + yuming;// 图片链接前缀

        public static final String PRE_P = "https://" + yuming
                + "/interface/";

        /**
         * Spelled out in full rather than built from PRE_P, but it resolves into the same
         * /interface/ directory.
         */
        public static final String PHOTO_UPLOAD = "https://" + yuming
                + "/interface/user_images_upload.php";// 图片上传

        /**
         * A template with two slots filled in order, as in String.format(REG_USER, tel, code).
         * Arguments are inserted as given, so a value containing & or = would change the query
         * unless it is URL-encoded first.
         */
        public static final String REG_USER = PRE_P
                + "user_register.php?tel=%s&code=%s";// 注册

        /**
         * String.format does not check which value lands in which slot, so the arguments must
         * follow the key order tel, version, phoneInfo.
         */
        public static final String LOGIN = PRE_P
                + "user_login.php?tel=%s&version=%s&phoneInfo=%s";// 登录

        public static final String USER = PRE_P + "user.php";// 获取用户信息

        public static final String USER_EXIST = PRE_P + "check_register.php?tel=%s";

        public static final String USER_CHANGE_PWD = PRE_P
                + "user_change_pwd.php";// 用户调整密码

        public static final String USER_CHANGE_COMPANY = PRE_P
                + "user_change_company.php?companyName=%s&companyNumber=%s&enterprisePic=%s";// 用户变更企业资料

        /**
         * Points at the same script as USER_CHANGE_COMPANY. That form carries the three company
         * fields in its query; this one carries no query at all.
         */
        public static final String USER_CHANGE_COMPANY_STATUS = PRE_P
                + "user_change_company.php";// 查询企业信息修改状态

        /**
         * Resolves to the same string as MY_CAIGOU_LIST, and MY_OFFER_DETAIL equals
         * MY_CAIGOU_INFO, so either name reaches the same script. For example,
         * String.format(MY_OFFER_LIST, 2) ends in my_demand_list.php?page=2.
         */
        public static final String MY_OFFER_LIST = PRE_P + "my_demand_list.php?page=%s";

        public static final String MY_OFFER_DETAIL = PRE_P + "my_demand.php?demandId=%s";

        public static final String USER_UPLOAD_ICO = PRE_P
                + "user_upload_ico.php";// 用户头像上传

        /**
         * Declared without final, but as an interface field it is still public static final. It
         * names the same script as SEND_SMS without the ?tel=%s query.
         */
        public static String FORGETSEND_SMS = PRE_P
                + "user_getAuthMsg.php";//用户获取短信验证码

        public static String SEND_SMS = PRE_P
                + "user_getAuthMsg.php?tel=%s";// 用户获取短信验证码

        public static final String CHECK_SMS = PRE_P + "check_code.php?tel=%s&code=%s";// 检查手机验证码

        public static final String FIND_PWD = PRE_P
                + "user_findPwd.php?tel=%s&code=%s";// 用户找回密码

        public static final String MIPUSH_ID = PRE_P
                + "phoneId.php";// 用户设备的推送ID

        public static final String EXIT = PRE_P + "user_logout.php";// 用户登出

        public static final String LOGIN_STATUS = PRE_P
                + "user_checkLogin.php";// 检查用户的登录状态

        /**
         * Nine slots in this order: supplierName, businessScope, realName, telephone,
         * supplierProvince, supplierCity, supplierDistrict, supplierAddress, pictures.
         * GONGYING_REGIST takes the same nine in the same order against supplier_add.php.
         */
        public static final String ME_EDIT_SHANGPU = PRE_P
                + "my_supplier_change.php?supplierName=%s&businessScope=%s&realName=%s&telephone=%s&supplierProvince=%s&supplierCity=%s&supplierDistrict=%s&supplierAddress=%s&pictures=%s";// 变更商铺信息

        public static final String ME_GOODS_DEL = PRE_P
                + "product_del.php?productId=%s";// 个人供应商品删除

        /**
         * Nine slots: productId, categoryId, productName, productDes, price, startCount, place,
         * pictures, unit. GONGYING_FABU has no productId and puts place before startCount, so one
         * argument list cannot be reused for both.
         */
        public static final String ME_GOODS_EDIT = PRE_P
                + "product_change.php?productId=%s&categoryId=%s&productName=%s&productDes=%s&price=%s&startCount=%s&place=%s&pictures=%s&unit=%s";

        public static final String MY_LOAN_REORDS = PRE_P
                + "loan_log.php?page=%s";

        public static final String MY_LOAN_HISTORY_REORDS = PRE_P
                + "repaid_list.php?page=%s";

        public static final String MY_ASSET_RECORDS = PRE_P
                + "invest_log.php?page=%s";

        // 品类列表
        public static final String CATEGORY_LIST = PRE_P
                + "category_list2.php";

        public static final String MY_CAIGOU_LIST = PRE_P
                + "my_demand_list.php?page=%s";

        public static final String MY_CAIGOU_INFO = PRE_P
                + "my_demand.php?demandId=%s";

        // 供应商注册
        public static final String GONGYING_REGIST = PRE_P
                + "supplier_add.php?supplierName=%s&businessScope=%s&realName=%s&telephone=%s&supplierProvince=%s&supplierCity=%s&supplierDistrict=%s&supplierAddress=%s&pictures=%s";

        // 分品类查找供应商
        public static final String GONGYING_LIST_CATEGORY = PRE_P
                + "supply_info.php";

        public static final String GONGYING_INFO = PRE_P
                + "supplier.php?supplierId=%s";

        public static final String GONGYING_LIST = PRE_P
                + "supplier_list.php?page=%s";

        /**
         * Adds a keywords slot after page. For a plain page request use GONGYING_LIST, because
         * String.format throws MissingFormatArgumentException when a %s has no argument.
         */
        public static final String GONGYING_LIST2 = PRE_P
                + "supplier_list.php?page=%s&keywords=%s";

        public static final String GONGYING_FABU = PRE_P
                + "product_add.php?categoryId=%s&productName=%s&productDes=%s&price=%s&place=%s&startCount=%s&pictures=%s&unit=%s";

        /**
         * Twelve slots, with userId first and unit last. A missing trailing argument makes
         * String.format throw, while extra arguments are silently ignored.
         */
        public static final String DEMAND_ADD = PRE_P
                + "demand_add.php?userId=%s&categoryId=%s&categoryName=%s&demandDisc=%s&demandCount=%s&deadTime=%s&demandProvince=%s&demandCity=%s&demandDistinct=%s&demandAddress=%s&demandComment=%s&unit=%s";

        public static final String CAIGOU_LIST = PRE_P
                + "demand_list.php?page=%s";

        public static final String CAIGOU_LIST2 = PRE_P
                + "demand_list.php?page=%s&keywords=%s";

        public static final String CAIGOU_INFO = PRE_P
                + "demand.php?demandId=%s";

        public static final String CAIGOU_BAOJIA = PRE_P
                + "offer.php?demandId=%s&price=%s&validDays=%s";

        /**
         * Eleven slots in the order of the query keys. amount is fifth, between express_telephone
         * and express_province.
         */
        public static final String CREATE_GOODS = PRE_P
                + "order_add.php?userId=%s&supplierId=%s&express_userName=%s&express_telephone=%s&amount=%s&express_province=%s&express_city=%s&express_distinct=%s&express_address=%s&contents=%s&comment=%s";

        public static final String UPDATE_COURIER_STATUS = PRE_P
                + "order_status_update.php";

        public static final String HOME_DATA = PRE_P
                + "indexpic.php";

        /**
         * Eight slots, with repayTime third. JIEKUAN_NO_REPAY_DAY_REQUEST calls the same script
         * with seven slots and no repayTime, so every argument after duration moves up one place.
         */
        public static final String JIEKUAN_REQUEST = PRE_P
                + "project_request.php?amount=%s&duration=%s&repayTime=%s&prov=%s&city=%s&distinct=%s&address=%s&tel=%s";

        public static final String JIEKUAN_NO_REPAY_DAY_REQUEST = PRE_P
                + "project_request.php?amount=%s&duration=%s&prov=%s&city=%s&distinct=%s&address=%s&tel=%s";


        // 查询借款申请状态
        public static final String JIEKUAN_STATUS = PRE_P
                + "project_status.php";

        public static final String MY_ORDER_LIST = PRE_P
                + "my_order_list.php?page=%s";

        public static final String MY_SELLOUT_LIST = PRE_P
                + "my_sellout_list.php?page=%s";

        public static final String MY_SHOPS = PRE_P
                + "my_supplier.php";

        // 地址列表、添加、修改、删除
        public static final String ADRESS_LIST = PRE_P
                + "sleuserc.php?uid=%s";

        public static final String ADRESS_ADD = PRE_P
                + "adduserc.php";

        /**
         * Two slots, result then id. ADRESS_LIST takes a single uid and ADRESS_DEL a single id.
         */
        public static final String ADRESS_UPDATE = PRE_P
                + "upduserc.php?result=%s&id=%s";

        public static final String ADRESS_DEL = PRE_P
                + "deleuserc.php?id=%s";

        // 获取理财项目列表
        public static final String PROJECT_LIST = PRE_P
                + "project_list.php?property=%s&order=%s&desc=%s&page=%s";

        // 获取理财项目详情
        public static final String LICAI_PROJECT_INFO = PRE_P
                + "project_detail.php?projectId=%s";

        // 理财项目投标
        public static final String LICAI_PROJECT_BID = PRE_P
                + "invest.php?projectId=%s&amount=%s&pwdMd5=%s";

        public static final String MY_LOAN_BID_LIST = PRE_P
                + "myproject_detail.php";

        // 我正在卖的，还钱中的，已还清的回款列表
        public static final String MY_SELLING_LICAI_LIST = PRE_P
                + "project_selling.php?page=%s";

        public static final String MY_REPAYING_LICAI_LIST = PRE_P
                + "project_repaying.php?page=%s";

        public static final String MY_FINISHED_LICAI_LIST = PRE_P
                + "project_finished.php?page=%s";

        // 还钱

        public static final String MY_REPAYMENT_LIST = PRE_P
                + "repaying_list.php?page=%s";

        public static final String MY_REPAYMENT_DETAIL = PRE_P
                + "repaying_detail.php?projectId=%s";

        public static final String REPAYMENT = PRE_P
                + "repaying_pay.php";

        public static final String FORGET_PAY_PASSWR_SMS_CODE = PRE_P
                + "cellphone.php";


        public static final String UPDATE_PAYPASS = PRE_P
                + "paypassword_verify.php";

        public static final String BAOFOO_BANK_LIST = PRE_P
                + "baofuBankList.php";

        public static final String BANK_BIND = PRE_P
                + "bind.php";

        public static final String BAOFU_CHECKCODE = PRE_P
                + "sendmessage.php";

        public static final String PAY = PRE_P
                + "bpay/BAOFOOSDK/Action.php";

        public static final String PAY_BAOFU = PRE_P
                + "pay_pay.php";

        // 提现的
        public static final String TIXIAN = PRE_P
                + "cash_request.php?bankId=%s&bankNumber=%s&telephone=%s&amount=%s&pwdMd5=%s";

        public static final String GET_CASH_INFO = PRE_P
                + "cash.php";

        public static final String FREEZE_MONEY = PRE_P
                + "freeze_money.php";

        public static final String MESSAGE_CENTER_BID = PRE_P
                + "my_messages.php?page=%s";

        public static final String MESSAGE_DELETE_BID = PRE_P
                + "my_messages_del.php?messageId=%s";

        public static final String UPDATE_ORDER = PRE_P
                + "updata_order.php";

        public static final String WELCOME = PRE_P
                + "welcome.php";

        /**
         * Ends in a slash so an icon file name can be appended directly. It is built on PHOTO
         * rather than PRE_P, so it lies outside /interface/.
         */
        public static final String BANK_ICO = PHOTO + "/upload/images/bankIco/";

        public static final String BIND_BANKCARD_AGREEMENT = "https://" + yuming
                + "/html5/agreement/payprotocol.html";

        public static final String CHANGE_BANKCARD = "https://" + yuming
                + "/html5/agreement/bankChangeSee.html";

        public static final String RECHANGE_THING = "https://" + yuming
                + "/html5/agreement/payprotocol.html";

        public static final String MY_BANKCARD = PRE_P
                + "my_bank_card.php";

        public static final String MY_BANKCARD_CHANGE = PRE_P
                + "my_bank_card_change.php";

        /**
         * BANK_UNBIND and BANK_MANAGER hold the same address. MY_BANKCARD_CHECK_IDCARD and
         * CHECK_CHANGE_BANK likewise share one address.
         */
        public static final String BANK_UNBIND = PRE_P
                + "block_messages.php";

        public static final String BANK_MANAGER = PRE_P
                + "block_messages.php";

        // 变更银行卡查询接口
        public static final String MY_BANKCARD_CHECK_IDCARD = PRE_P
                + "my_bank_card_change_query.php";

        public static final String CHECK_CHANGE_BANK = PRE_P
                + "my_bank_card_change_query.php";

        /**
         * The agreement pages live under /html5/agreement/ and take no format arguments.
         */
        public static final String LOAN_AGREEMENT = "https://" + yuming
                + "/html5/agreement/loanAgreement.html";// 申请借款协议

        public final static String REGISTER_AGREEMENT = "https://" + yuming
                + "/html5/agreement/userRegistAgreement.html";// 注册协议

        public final static String TOUZI_AGREEMENT = "https://" + yuming
                + "/html5/agreement/displayrisk.html";// 投资人服务协议

        public final static String TOUZI_LIST = "https://" + yuming
                + "/html5/agreement/invesMentList.html";// 投资列表

        public final static String FEEDBACK_URL = "https://" + yuming
                + "/html5/agreement/feedback.html";// 意见反馈地址

        public final static String GONGSIJIESHAO_URL = "https://" + yuming
                + "/html5/agreement/firmShow.html";// 公司介绍

        public final static String HELP_CENTER = "https://" + yuming
                + "/html5/agreement/helpCenter.html";

        public final static String TIXIAN_AGREEMENT = "https://" + yuming;

        public final static String VERSONUPDATE = PRE_P
                + "version_update.php?version=%s";// android版本更新

        public final static String SUPPORT_BANK_XE = "https://" + yuming;

        /**
         * Holds the same value as PHOTO. HTML5 and MGLOBAL.SHARE_DOWNLOAD are built on this name.
         */
        public static final String url = "https://" + yuming;

        /**
         * The trailing slash lets page names be appended. The agreement addresses above repeat
         * this prefix in full instead of using it.
         */
        public final static String HTML5 = url + "/html5/";
    }

    /**
     * 方法返回标识
     */
    public interface M_HTTP {
        /**
         * 返回接口: VERSION_UPDATE
         */
        final int VERSION_UPDATE = 888888;
        /**
         * 返回接口: 欢迎页
         */
        final int WELCOME_ACT = 666888;

        /**
         * 返回接口: 登录
         */
        int LOGIN = 1000;

        /**
         * 返回接口: user_register.php 注册
         */
        final int REGISTER = 1001;

        /**
         * 返回接口: 上传图片
         */
        final int HEAD_UPWNLOAD = 1002;

        /**
         * 返回接口: 图片头像下载
         */
        final int HEAD_DOWNLOAD = 1003;

        /**
         * 返回接口: 修改密码
         */
        final int PWD_UPD = 1004;

        /**
         * 返回接口: 昵称修改
         */
        final int NICKNAME = 1005;

        /**
         * 返回接口: 个性签名修改
         */
        final int SIGN = 1006;

        /**
         * 返回接口: 用户当前设备信息
         */
        final int DA_PHONE_INFO = 1007;

        /**
         * 返回接口: 忘记密码验证码获取
         */
        final int SMS_CODE = 1008;

        /**
         * 返回接口: check_code.php , 验证码是否正确
         */
        final int SMS_CODE_OK = 1009;

        /**
         * 返回接口: 找回密码
         */
        final int FIND_PASS = 1010;

        /**
         * 返回接口: 推送频率获取
         */
        final int PUSH_RATE_GET = 1011;

        /**
         * 返回接口: 推送频率获设置
         */
        final int PUSH_RATE_SET = 1012;

        /**
         * 返回接口: 检测手机
         */
        final int CHECK_TELEPHONE = 1014;

        /**
         * 返回接口:user.php , 获取用户信息
         */
        final int USER = 1015;

        /**
         * 返回接口:user_logout.php , 退出
         */
        final int EXIT = 1016;

        /**
         * 返回接口:user_checkLogin.php
         */
        final int LOGIN_STATUS = 1017;

        /**
         * 返回接口: my_supplier.php , 我的供应商品列表
         */
        final int MY_SHOPS = 1018;

        /**
         * ME_EDIT_SHANGPU, ME_GOODS_DEL and ME_GOODS_EDIT share their names with M_URL templates.
         * That shared name is the only link; nothing here ties a code to its address.
         */
        final int ME_EDIT_SHANGPU = 1019;

        final int ME_GOODS_DEL = 1020;

        final int ME_GOODS_EDIT = 1021;

        /**
         * Has a different value from SMS_CODE, so code that compares codes can tell the two SMS
         * requests apart.
         */
        final int FORGETSMS_CODE = 10008;

        // 品类列表
        final int CATEGORY_LIST = 4002;

        // 发布需求
        final int DEMAND_ADD = 4001;

        // 需求列表
        final int DEMAND_LIST = 4000;

        // 需求详情
        final int CAIGOU_INFO = 4003;

        // 需求报价
        final int DEMAND_BAOJIA = 4004;

        // 分品类查找供应商
        final int GONGYING_LIST_CATEGORY = 30001;

        // 分品类查找供应商
        final int GONGYING_LIST_CATEGORY_TWO = 30002;

        /**
         * Values are declared out of numeric order, so check every entry before choosing a new
         * value. Two names with one value could not be told apart by code that compares codes.
         */
        final int GONGYING_LIST = 3000;

        final int GONGYING_INFO = 3001;

        final int GONGYING_REGIST = 3002;

        final int GONGYING_FABU = 3003;

        final int JIEKUAN_REQUEST = 5000;

        final int JIEKUAN_STATUS = 5001;

        final int LICAI_PROJECT_INFO = 2001;

        final int PROJECT_LIST = 2000;

        final int LICAI_PROJECT_BID = 2002;

        final int MIPUSH_BID = 9009;

        final int GET_CASH_INFO = 6005;

        final int MY_SELLING_LICAI_LIST = 6001;

        final int MY_FINISHED_LICAI_LIST = 6003;

        final int MY_REPAYING_LICAI_LIST = 6002;

        final int MY_LOAN_BID_LIST = 6019;

        final int REPAYMENT = 6018;

        final int FORGET_PAY_PASSWR_SMS_CODE = 6016;

        final int CHECK_PAY_PASSWR_SMS_CODE = 6017;

        final int MESSAGE_CENTER = 5090;

        final int MESSAGE_CENTER_DELETE = 5080;

        final int UPDATE_ORDER = 10211;

        final int BAOFU_CHECKCODE = 12101;
        final int FREEZE_MONEY = 10151;
        final int UPDATE_COURIER_STATUS = 10171;
        final int PAY_BAOFU = 1206;

        /**
         * CERTIFICATION, BANK_LIST and MY_BANKCARD_CHANGE_CODE have no M_URL entry of the same
         * name.
         */
        final int CERTIFICATION = 1100;

        final int ADRESS_LIST = 1101;

        final int ADRESS_ADD = 1102;

        final int ADRESS_UPDATE = 1103;

        final int ADRESS_DEL = 1104;

        final int CREATE_GOODS = 1200;

        final int CHECK_PAYPASS = 1201;

        final int CHECK_CHANGE_BANK = 1202;

        final int BANK_BIND = 1209;

        final int TIXIAN = 1207;

        final int PAY = 1205;

        final int BANK_BAOFU_LIST = 1212;

        final int UPDATE_PAYPASS = 1208;

        final int BANK_LIST = 1204;

        final int BANK_UNBIND = 1211;

        final int MY_BANKCARD_CHANGE = 12042;

        final int MY_BANKCARD_CHANGE_CODE = 12043;

        final int MY_BANKCARD_CHECK_IDCARD = 12044;

        final int MY_BANKCARD = 12041;

        final int MY_OFFER_LIST = 6014;

        final int MY_OFFER_DETAIL = 6015;

        // 用户获取订单
        final int MY_ORDER_LIST = 6012;

        // 供应商获取订单
        final int MY_SELLOUT_LIST = 6013;

        final int MY_LOAN_REORDS = 6006;

        final int MY_LOAN_HISTORY_REORDS = 6007;

        final int MY_ASSET_RECORDS = 6004;

        final int MY_REPAYMENT_LIST = 6008;

        final int MY_REPAYMENT_DETAIL = 6020;

        final int USER_CHANGE_PWD = 6010;

        final int USER_CHANGE_COMPANY = 6011;

        /**
         * Pairs by name with the query-less USER_CHANGE_COMPANY_STATUS address.
         * USER_CHANGE_COMPANY above pairs with the templated form of the same script.
         */
        final int USER_CHANGE_COMPANY_STATUS = 60111;

        final int HOME_DATA = 6009;

    }

    public interface MGLOBAL {
        /**
         * Points at an APK file under /upload/ on the same host, built on M_URL.url.
         */
        public final static String SHARE_DOWNLOAD = M_URL.url + "/upload/app.apk";
    }

}
