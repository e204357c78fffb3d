/*
 * Describes one agreement or licence link by name, url and type. Setters return this so calls can
 * be chained, as in new ProtocolAndLicenseData().setName(n).setUrl(u).setType(LICENCE_TYPE).
 */
package com.soltevio.netmodule.bean.user;

import java.io.Serializable;

public class ProtocolAndLicenseData  implements Serializable{

    public final static int AGREEMENT_TYPE = 0;
    public final static int LICENCE_TYPE = 1;

    private String name;
    private String url;
    /**
     * Starts at 0, which equals AGREEMENT_TYPE, so an entry is an agreement unless set otherwise.
     */
    private int type;

    public String getName() {
        return name;
    }

    public ProtocolAndLicenseData setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ProtocolAndLicenseData setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getType() {
        return type;
    }

    public ProtocolAndLicenseData setType(int type) {
        this.type = type;
        return this;
    }
}
