/*
 * Carries one loan project's details as plain String properties, each with a getter and setter.
 * These cover the project, the borrower's location and contact, rate and guarantee, investment
 * progress, borrower profile and repayment figures. LicaiBean types many of the same names as int,
 * float or Timestamp, but here every value, including amounts, rates and times, is text that
 * callers must format or parse themselves. No field depends on another, and a setter accepts any
 * string, null included.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

public class JieKuanInfoBean implements Serializable {

	/**
	 * The project fields use camelCase while the rest use underscores. Each accessor repeats its
	 * field's exact spelling, such as getProjectId beside getLoan_userId.
	 */
	private String projectId;// 项目id
    private String projectPeriod;//期数
    private String projectTitle;//标题
    private String  projectProperty;//项目地址
	private String loan_userId;// 借款人id
	private String loan_amount;// 借款金额
	private String loan_duration;// 借款期限
	private String loan_province;// 借款所在省
	private String loan_city;// 借款所在市
	private String loan_district;// 借款所在区县
	private String loan_address;// 借款所在详细地址
	private String loan_telephone;// 借款联系电话
	private String loan_time;// 借款时间
	private String invest_deadtime;// 借款截止时间
	private String loan_reason;// 贷款详细原因
	private String invest_rate;// 年利率
	private String invest_type;// 项目类别
	private String invest_guarantee;// 担保方式
	private String invest_amount;// 投资总金额
	private String invest_progress;// 项目进度
	private String invest_peoples;// 投资人数
	private String user_name;// 用户名
	private String user_gender;// 用户性别
	private String user_age;// 年龄
	private String user_house;// 房
	private String user_car;// 车
	private String user_marry;// 婚
	private String user_evidences;// 借款人证明信息列表
	/**
	 * Like every time here, repayTime is a String, whereas LicaiBean holds a field of the same
	 * name as a Timestamp.
	 */
	private String repayTime;
	private String repayAmount;//待还金额
	private String repaidAmount;//已还金额
	private String paidTime;//已经还款时间
	private String time;//还款日期

	/**
	 * Each accessor returns or replaces the stored reference directly, with no trimming,
	 * validation or default. An unset field therefore reads back as null, whereas a new LicaiBean
	 * reads back "" or 0.
	 */
	public String getProjectId() {
		return projectId;
	}
	public void  setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getProjectPeriod() {
		return projectPeriod;
	}
	public void  setProjectPeriod(String projectPeriod) {
		this.projectPeriod = projectPeriod;
	}
	public String getProjectTitle() {
		return projectTitle;
	}
	public void  setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}
	public String getProjectProperty() {
		return projectProperty;
	}
	public void  setProjectProperty(String projectProperty) {
		this.projectProperty = projectProperty;
	}
	public String getLoan_userId() {
		return loan_userId;
	}

	public void setLoan_userId(String loan_userId) {
		this.loan_userId = loan_userId;
	}

	/**
	 * The amount comes back exactly as it was set, for example "10000.00". A caller that sums or
	 * compares amounts must parse it and deal with null or non-numeric text itself.
	 */
	public String getLoan_amount() {
		return loan_amount;
	}

	public void setLoan_amount(String loan_amount) {
		this.loan_amount = loan_amount;
	}

	public String getLoan_duration() {
		return loan_duration;
	}

	public void setLoan_duration(String loan_duration) {
		this.loan_duration = loan_duration;
	}

	public String getLoan_province() {
		return loan_province;
	}

	public void setLoan_province(String loan_province) {
		this.loan_province = loan_province;
	}

	public String getLoan_city() {
		return loan_city;
	}

	public void setLoan_city(String loan_city) {
		this.loan_city = loan_city;
	}

	public String getLoan_district() {
		return loan_district;
	}

	public void setLoan_district(String loan_district) {
		this.loan_district = loan_district;
	}

	public String getLoan_address() {
		return loan_address;
	}

	public void setLoan_address(String loan_address) {
		this.loan_address = loan_address;
	}

	public String getLoan_telephone() {
		return loan_telephone;
	}

	public void setLoan_telephone(String loan_telephone) {
		this.loan_telephone = loan_telephone;
	}

	public String getLoan_time() {
		return loan_time;
	}

	public void setLoan_time(String loan_time) {
		this.loan_time = loan_time;
	}

	public String getInvest_deadtime() {
		return invest_deadtime;
	}

	public void setInvest_deadtime(String invest_deadtime) {
		this.invest_deadtime = invest_deadtime;
	}

	public String getLoan_reason() {
		return loan_reason;
	}

	public void setLoan_reason(String loan_reason) {
		this.loan_reason = loan_reason;
	}

	/**
	 * The rate is kept as given text, not as the float LicaiBean uses, so no rounding or scaling
	 * happens here.
	 */
	public String getInvest_rate() {
		return invest_rate;
	}

	public void setInvest_rate(String invest_rate) {
		this.invest_rate = invest_rate;
	}

	public String getInvest_type() {
		return invest_type;
	}

	public void setInvest_type(String invest_type) {
		this.invest_type = invest_type;
	}

	public String getInvest_guarantee() {
		return invest_guarantee;
	}

	public void setInvest_guarantee(String invest_guarantee) {
		this.invest_guarantee = invest_guarantee;
	}

	public String getInvest_amount() {
		return invest_amount;
	}

	public void setInvest_amount(String invest_amount) {
		this.invest_amount = invest_amount;
	}

	/**
	 * invest_progress is a String in both beans, so it needs no conversion when copied between
	 * them.
	 */
	public String getInvest_progress() {
		return invest_progress;
	}

	public void setInvest_progress(String invest_progress) {
		this.invest_progress = invest_progress;
	}

	public String getInvest_peoples() {
		return invest_peoples;
	}

	public void setInvest_peoples(String invest_peoples) {
		this.invest_peoples = invest_peoples;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_gender() {
		return user_gender;
	}

	public void setUser_gender(String user_gender) {
		this.user_gender = user_gender;
	}

	public String getUser_age() {
		return user_age;
	}

	public void setUser_age(String user_age) {
		this.user_age = user_age;
	}

	public String getUser_house() {
		return user_house;
	}

	public void setUser_house(String user_house) {
		this.user_house = user_house;
	}

	public String getUser_car() {
		return user_car;
	}

	public void setUser_car(String user_car) {
		this.user_car = user_car;
	}

	public String getUser_marry() {
		return user_marry;
	}

	public void setUser_marry(String user_marry) {
		this.user_marry = user_marry;
	}

	/**
	 * There is only the single evidence string here; LicaiBean also keeps a separate list form.
	 */
	public String getUser_evidences() {
		return user_evidences;
	}

	public void setUser_evidences(String user_evidences) {
		this.user_evidences = user_evidences;
	}

	public String getRepayTime() {
		return repayTime;
	}

	public void setRepayTime(String repayTime) {
		this.repayTime = repayTime;
	}

	public String getRepayAmount() {
		return repayAmount;
	}

	public void setRepayAmount(String repayAmount) {
		this.repayAmount = repayAmount;
	}

	public String getRepaidAmount() {
		return repaidAmount;
	}

	public void setRepaidAmount(String repaidAmount) {
		this.repaidAmount = repaidAmount;
	}

	public String getPaidTime() {
		return paidTime;
	}

	public void setPaidTime(String paidTime) {
		this.paidTime = paidTime;
	}

	/**
	 * time has no counterpart among LicaiBean's fields.
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
