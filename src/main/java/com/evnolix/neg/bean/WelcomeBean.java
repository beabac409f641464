/*
 * Bundles five String values named testName, testPass, firmPhone, text and welcomeurl, with plain
 * getters and setters and no logic. It implements Serializable and every field is a String, so an
 * instance can be serialized whole; all fields start as null.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

public class WelcomeBean implements Serializable {
    private String testName;
    private String testPass;
    private String firmPhone;
    private String text;
    private String welcomeurl;

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestPass() {
        return testPass;
    }

    public void setTestPass(String testPass) {
        this.testPass = testPass;
    }

    public String getFirmPhone() {
        return firmPhone;
    }

    public void setFirmPhone(String firmPhone) {
        this.firmPhone = firmPhone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWelcomeurl() {
        return welcomeurl;
    }

    public void setWelcomeurl(String welcomeurl) {
        this.welcomeurl = welcomeurl;
    }
}
