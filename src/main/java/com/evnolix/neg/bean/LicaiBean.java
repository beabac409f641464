/*
 * Holds a loan project's data as typed values: int ids and counts, float amounts and rate,
 * Timestamp dates and Strings for text, each with a getter and setter. The field initializers give
 * every number 0 and every string "" (invest_progress gets "0"), and bool starts at 1. The
 * Timestamps and the evidence list start null. Display values for the type and guarantee codes and
 * an evidence list sit beside their raw fields, and the class fills none of these from the others.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class LicaiBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
	 * to the class. Changing it makes them fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These defaults mean a freshly built bean reads back 0 or "" rather than null. Only the
	 * Timestamp fields and user_evidences_list return null until they are set.
	 */
	private int projectId = 0;// 项目id
	private String projectPeriod = "";//期数
	private String projectTitle = "";//标题
	private String projectProperty = "";//项目地址
	/**
	 * bool starts at 1, not 0. The class gives it no meaning beyond this default and its getter
	 * and setter.
	 */
	private int bool=1;
	

	private int loan_userId = 0;// 借款人id
	/**
	 * Amounts are float, which keeps about seven significant digits: 1234567.89 is stored as
	 * 1234567.875, and nothing here rounds to cents.
	 */
	private float loan_remainder_amount=0;//剩余金额
	private float loan_amount = 0;// 借款金额
	private int loan_duration = 0;// 借款期限
	private String loan_province = "";// 借款所在省
	private String loan_city = "";// 借款所在市
	private String loan_district = "";// 借款所在区县
	private String loan_address = "";// 借款所在详细地址
	private String loan_telephone = "";// 借款联系电话
	/**
	 * java.sql.Timestamp is Serializable, so these fields are part of the bean's serialized form;
	 * unset, they stay null.
	 */
	private Timestamp loan_time;// 借款时间
	private Timestamp invest_deadtime;// 借款截止时间
	private String loan_reason = "";// 贷款详细原因
	private float invest_rate = 0;// 年利率
	private String invest_type = "";// 项目类别
	private String invest_guarantee = "";// 担保方式
	/**
	 * Set only through its own setter. setInvest_type does not update it, so the code and its
	 * display value can disagree if only one is set.
	 */
	private String invest_type_value = "";// 项目类别转换值
	private String invest_guarantee_value = "";// 担保方式转换值
	private float invest_amount = 0;// 投资总金额
	/**
	 * Progress stays a String that defaults to "0", even though the other figures are numeric
	 * types.
	 */
	private String invest_progress = "0";// 项目进度
	private int invest_peoples = 0;// 投资人数
	private String user_name = "";// 用户名
	private String user_gender = "";// 用户性别
	private String user_age="";//年龄
	private String user_house="";//房
	private String user_car="";//车
	private String user_marry="";//婚
	private String user_evidences = "";// 借款人证明信息列表
	/**
	 * Independent of user_evidences: setting the string leaves this list untouched. The setter
	 * keeps the caller's own list, so later changes to that list show through here.
	 */
	private List<String> user_evidences_list;// 借款人证明信息列表
	private Timestamp repayTime;
	private float repayAmount = 0;//待还金额
	private float repaidAmount = 0;//已还金额
	private Timestamp paidTime;//已经还款时间


	/**
	 * Does nothing beyond the field initializers, so a new instance holds exactly the defaults
	 * declared above.
	 */
	public LicaiBean(){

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

	public int getProjectId() {
		return projectId;
	}
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	public String getProjectPeriod() {
		return projectPeriod;
	}
	public void setProjectPeriod(String projectPeriod) {
		this.projectPeriod = projectPeriod;
	}
	public String getProjectTitle() {
		return projectTitle;
	}
	public void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}
	public String getProjectProperty() {
		return projectProperty;
	}
	public void setProjectProperty(String projectProperty) {
		this.projectProperty = projectProperty;
	}

	public int getLoan_userId() {
		return loan_userId;
	}

	public void setLoan_userId(int loan_userId) {
		this.loan_userId = loan_userId;
	}

	public float getLoan_amount() {
		return loan_amount;
	}

	public void setLoan_amount(float loan_amount) {
		this.loan_amount = loan_amount;
	}

	public int getLoan_duration() {
		return loan_duration;
	}

	public void setLoan_duration(int loan_duration) {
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

	public Timestamp getLoan_time() {
		return loan_time;
	}

	public void setLoan_time(Timestamp loan_time) {
		this.loan_time = loan_time;
	}

	public Timestamp getInvest_deadtime() {
		return invest_deadtime;
	}

	public void setInvest_deadtime(Timestamp invest_deadtime) {
		this.invest_deadtime = invest_deadtime;
	}

	public String getLoan_reason() {
		return loan_reason;
	}

	public void setLoan_reason(String loan_reason) {
		this.loan_reason = loan_reason;
	}

	public float getInvest_rate() {
		return invest_rate;
	}

	public void setInvest_rate(float invest_rate) {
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

	public float getInvest_amount() {
		return invest_amount;
	}

	public void setInvest_amount(float invest_amount) {
		this.invest_amount = invest_amount;
	}

	public String getInvest_progress() {
		return invest_progress;
	}

	public void setInvest_progress(String invest_progress) {
		this.invest_progress = invest_progress;
	}

	public int getInvest_peoples() {
		return invest_peoples;
	}

	public void setInvest_peoples(int invest_peoples) {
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

	public String getUser_evidences() {
		return user_evidences;
	}

	public void setUser_evidences(String user_evidences) {
		this.user_evidences = user_evidences;
	}

	/**
	 * The class never compares invest_guarantee against these constants or limits its setter to
	 * them.
	 */
	public static final String INVEST_GUARANTEE_ALL = "all";// 担保方式
	public static final String INVEST_GUARANTEE_PRINCIPAL = "principal";// 担保方式
	public static final String INVEST_GUARANTEE_NONE = "none";// 担保方式
	
	
	public Timestamp getRepayTime() {
		return repayTime;
	}

	public void setRepayTime(Timestamp repayTime) {
		this.repayTime = repayTime;
	}

	public float getRepayAmount() {
		return repayAmount;
	}

	public void setRepayAmount(float repayAmount) {
		this.repayAmount = repayAmount;
	}

	public float getRepaidAmount() {
		return repaidAmount;
	}

	public void setRepaidAmount(float repaidAmount) {
		this.repaidAmount = repaidAmount;
	}

	public Timestamp getPaidTime() {
		return paidTime;
	}

	public void setPaidTime(Timestamp paidTime) {
		this.paidTime = paidTime;
	}




	public List<String> getUser_evidences_list() {
		return user_evidences_list;
	}




	public void setUser_evidences_list(List<String> user_evidences_list) {
		this.user_evidences_list = user_evidences_list;
	}




	public String getInvest_type_value() {
		return invest_type_value;
	}




	public void setInvest_type_value(String invest_type_value) {
		this.invest_type_value = invest_type_value;
	}




	public String getInvest_guarantee_value() {
		return invest_guarantee_value;
	}




	public void setInvest_guarantee_value(String invest_guarantee_value) {
		this.invest_guarantee_value = invest_guarantee_value;
	}


	/**
	 * Set only directly; it is not derived from loan_amount and invest_amount. With 10000 borrowed
	 * and 4000 invested, it still reads 0 until it is set.
	 */
	public float getLoan_remainder_amount() {
		return loan_remainder_amount;
	}

	public void setLoan_remainder_amount(float loan_remainder_amount) {
		this.loan_remainder_amount = loan_remainder_amount;
	}
	/**
	 * Plain accessors for bool; any int is accepted.
	 */
	public int getBool() {
		return bool;
	}




	public void setBool(int bool) {
		this.bool = bool;
	}


	
	
}
