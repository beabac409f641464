/*
 * Holds the list of entries; it is stored and returned as the same object and stays null until
 * set.
 */
package com.evnolix.neg.bean;

import java.util.List;

/**
 * 借款账户流水
 */
public class LoanRecord {

    private List<LogsEntity> logs;

    public List<LogsEntity> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsEntity> logs) {
        this.logs = logs;
    }

    /**
     * 一条流水，字段同理财账户流水
     */
    public static class LogsEntity extends AssetRecord.LogsEntity {
    }
}
