package com.evnolix.neg.activity.pay.payBean;

/**
 * 绑卡信息
 */
public class BindBankCardBean {
}
