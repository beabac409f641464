/*
 * Holds one express-tracking query response: a status string, a message, and a nested Result with
 * the waybill number, the carrier code and a list of timestamped progress entries. It has only
 * plain getters and setters and no logic of its own.
 */
package com.evnolix.neg.activity.Courier.courierBean;

import java.util.ArrayList;

/**
 * 极速数据快递查询结果，status "0" 为正常
 */
public class JiSuBean {

    /**
     * The status is a String, so compare it with equals("0") and not with ==.
     */
    private String status;
    private String msg;
    private Result result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * 查询结果：运单号、快递公司编码、物流进度
     */
    public static class Result {

        private String number;
        private String type;
        /**
         * Stays null unless setList is called, so callers must check it before iterating.
         */
        private ArrayList<JiSuStatus> list;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<JiSuStatus> getList() {
            return list;
        }

        public void setList(ArrayList<JiSuStatus> list) {
            this.list = list;
        }
    }

    /**
     * 一条物流进度
     */
    public static class JiSuStatus {

        /**
         * Both time and status are plain text, and nothing here parses, sorts or validates them.
         */
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
