/*
 * Serializable jump destination holding a type, a page code, a page link and a login flag. The
 * class only stores these values: the choice between link and code, and any login check, falls to
 * the code that reads them. Both int fields read as 0 when unset.
 */
package com.soltevio.netmodule.bean.route;

import java.io.Serializable;

/**
 * 跳转目标：type 1 为外链（pageLink），否则按页面编码 pageCode；loginFlag 1 需要登录
 */
public class TargetBean implements Serializable {
    private int type;
    private String pageCode;
    private String pageLink;
    private int loginFlag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }
}
