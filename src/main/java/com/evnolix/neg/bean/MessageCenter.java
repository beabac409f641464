/*
 * Message-centre entry holding id, read flag, content and time as plain strings; the read flag is
 * text, not a boolean, so any check must compare the string.
 */
package com.evnolix.neg.bean;

/**
 * 消息中心条目，isNew "1" 未读 "0" 已读
 */
public class MessageCenter {

    private String messageId;
    /**
     * Stays null until set, and null matches neither "1" nor "0".
     */
    private String isNew;
    private String content;
    private String time;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
