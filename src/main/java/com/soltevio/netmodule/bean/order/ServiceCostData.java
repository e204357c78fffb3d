/*
 * A serializable holder for one service cost line: a price kept as text, a title and a
 * showOperation flag.
 */
package com.soltevio.netmodule.bean.order;

import java.io.Serializable;

public class ServiceCostData implements Serializable {

    /**
     * price is a String, so no rounding or arithmetic happens here, and it is null until set.
     */
    private String price;
    private boolean showOperation;
    private String title;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isShowOperation() {
        return showOperation;
    }

    public void setShowOperation(boolean showOperation) {
        this.showOperation = showOperation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
