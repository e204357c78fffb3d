/*
 * Holds two text views, one for the deposit amount and one stored as the return button, each set
 * by a caller and null until then.
 */
package com.rental.userinfo.view.holder;

import android.widget.TextView;

public class ReturnDepositViewHolder {

    private TextView deposi;
    private TextView renturnDeposiButton;

    public TextView getDeposi() {
        return deposi;
    }

    public void setDeposi(TextView deposi) {
        this.deposi = deposi;
    }

    public TextView getRenturnDeposiButton() {
        return renturnDeposiButton;
    }

    public void setRenturnDeposiButton(TextView renturnDeposiButton) {
        this.renturnDeposiButton = renturnDeposiButton;
    }
}
