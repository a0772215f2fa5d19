/*
 * Wraps a list of messages; rows is null until something fills it.
 */
package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;
import java.util.List;

public class MsgBean implements Serializable {
    List<MsgInfoBean> rows;

    public List<MsgInfoBean> getRows() {
        return rows;
    }
}
