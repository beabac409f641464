/*
 * Holds one user's profile and account state as String fields plus a boolean paypassword flag, and
 * the field comments list the code values such as 0 and 1. Every String field starts as an empty
 * string, so getters return "" rather than null until a setter stores something else.
 * COMPANY_CHECKED names the value companyChecked holds once the company is verified. toString
 * builds a readable summary that leaves out passwordMd5, headIco and paypassword.
 */
package com.evnolix.neg.bean;

public class UserInfoBean {

    /**
     * Equals the "1" listed for companyChecked; since both are Strings, compare with
     * COMPANY_CHECKED.equals(getCompanyChecked()), which also tolerates a null field, rather than
     * with ==.
     */
    public static final String COMPANY_CHECKED = "1";

    /**
     * The empty-string defaults let callers use equals or isEmpty on a fresh bean without a null
     * check, but any setter given null brings null back.
     */
    private String userId = "";//用户ID
    private String telephone = "";//手机号
    private String passwordMd5 = "";//登录密码
    private String userType = "";//用户类型 借(0) 投 (1) 借投(2)
    private String idChecked = "";//身份是否认证 0(未认证) 1(已认证)
    private String idCheckRequest = "";//申请认证 0(未申请) 1(已申请)
    private String isSupplier = "";//是供应商认证 0(不是),1(是)
    private String realName = "";//真实名字
    private String headIco = "";//头像地址
    private String idNumber = "";//身份证号
    private String companyChecked = "";//公司是否认证 0(未认证) 1(已认证)
    private String companyName = "";//公司名字
    private String companyNumber = "";//公司注册号
    private String referee = "";//推荐人
    private String registerTime = "";//注册时间
    /**
     * Balances are kept as strings, so an empty default "" fails a plain numeric parse; callers
     * must handle that case before doing arithmetic.
     */
    private String investAccount = "";//投资账号余额
    private String loanAccount = "";//借款账号余额
    private String hasRepay = "";//待还账户余额
    private String repayTime = "";//还款时间
    private String newOfferCount = "";//新的报价次数	累计更新
    private String newMessageCount = "";//未读消息数
    /**
     * A primitive boolean, so it reads false until setPaypassword(true) and has no empty state
     * like the String fields; its accessor uses the is-prefix form, isPaypassword.
     */
    private boolean paypassword;


    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIdChecked() {
        return idChecked;
    }

    public void setIdChecked(String idChecked) {
        this.idChecked = idChecked;
    }

    public String getIdCheckRequest() {
        return idCheckRequest;
    }

    public void setIdCheckRequest(String idCheckRequest) {
        this.idCheckRequest = idCheckRequest;
    }

    public String getIsSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(String isSupplier) {
        this.isSupplier = isSupplier;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCompanyChecked() {
        return companyChecked;
    }

    public void setCompanyChecked(String companyChecked) {
        this.companyChecked = companyChecked;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getInvestAccount() {
        return investAccount;
    }

    public void setInvestAccount(String investAccount) {
        this.investAccount = investAccount;
    }

    public String getLoanAccount() {
        return loanAccount;
    }

    public void setLoanAccount(String loanAccount) {
        this.loanAccount = loanAccount;
    }

    public String getHasRepay() {
        return hasRepay;
    }

    public void setHasRepay(String hasRepay) {
        this.hasRepay = hasRepay;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getNewOfferCount() {
        return newOfferCount;
    }

    public void setNewOfferCount(String newOfferCount) {
        this.newOfferCount = newOfferCount;
    }

    public String getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(String newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public String getPasswordMd5() {
        return passwordMd5;
    }

    public void setPasswordMd5(String passwordMd5) {
        this.passwordMd5 = passwordMd5;
    }

    @Override
    public String toString() {
        // Joins the fields in a fixed order, each value in single quotes, so a fresh bean begins
        // UserInfoBean{userId='', telephone=''; passwordMd5, headIco and paypassword are left out,
        // and a new field appears here only if it is added to this expression too.
        return "UserInfoBean{" +
                "userId='" + userId + '\'' +
                ", telephone='" + telephone + '\'' +
                ", userType='" + userType + '\'' +
                ", idChecked='" + idChecked + '\'' +
                ", idCheckRequest='" + idCheckRequest + '\'' +
                ", isSupplier='" + isSupplier + '\'' +
                ", realName='" + realName + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", companyChecked='" + companyChecked + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyNumber='" + companyNumber + '\'' +
                ", referee='" + referee + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", investAccount='" + investAccount + '\'' +
                ", loanAccount='" + loanAccount + '\'' +
                ", hasRepay='" + hasRepay + '\'' +
                ", repayTime='" + repayTime + '\'' +
                ", newOfferCount='" + newOfferCount + '\'' +
                ", newMessageCount='" + newMessageCount + '\'' +
                '}';
    }

    /**
     * Returns the primitive flag directly, false by default.
     */
    public boolean isPaypassword() {
        return paypassword;
    }

    public void setPaypassword(boolean paypassword) {
        this.paypassword = paypassword;
    }
}
