/*
 * Serializable pair of an action code string and an integer action type, with plain getters and
 * setters and no checks.
 */
package com.soltevio.netmodule.bean.route;

import java.io.Serializable;

/**
 * 埋点行为：id 为行为编码，type 为行为类型
 */
public class ActionBean implements Serializable {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
