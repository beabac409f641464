/*
 * Update check result: a flag for whether an update is offered, the change log text and the
 * package address. The flag is a primitive boolean, so it reads false when never set.
 */
package com.evnolix.neg.bean;

/**
 * 版本更新信息
 */
public class VersionBean {

    private boolean updateStatus;
    private String updateLog;
    private String updateUrl;

    public boolean isUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
