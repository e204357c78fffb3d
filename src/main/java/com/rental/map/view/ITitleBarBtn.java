/*
 * Title bar button actions; toBranchList takes an int that selects the list type.
 */
package com.rental.map.view;

public interface ITitleBarBtn {

    void wantRental();

    void wantCharge();

    void showGuideMenu();

    void toBranchList(int typeRental);
}
