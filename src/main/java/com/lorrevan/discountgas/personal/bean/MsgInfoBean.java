package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;

/**
 * A message. type is 1 plain, 2 exchange code, 3 order (code holds the exchange code or the
 * order id); status is 0 unread, 1 read.
 */
public class MsgInfoBean implements Serializable {
    int newsId;
    int type;
    int status;
    String title;
    String content;
    String createTime;
    String code;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
