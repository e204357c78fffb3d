/*
 * Pairs an int result code with an editable flag; the flag is set through setEditable and read
 * through isEditable.
 */
package com.rental.personal.view.data;

public class UserCheckEditableViewData {
    private int code;
    private boolean isEditable;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
