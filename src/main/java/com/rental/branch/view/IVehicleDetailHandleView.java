/*
 * Subset of IBranchDetailView with identical signatures for its fragrance, worry-go, login and
 * loading methods. Code can depend on only these methods instead of the whole detail view.
 */
package com.rental.branch.view;

import com.rental.theme.component.OptionDialog;
import com.rental.theme.view.data.FragranceGridViewData;

public interface IVehicleDetailHandleView {
    OptionDialog getFragranceDialog();

    void showFragranceDialog(String fragranceName, String fragranceMoneyString, boolean isOnlyFree);

    void toLoginPage();

    void isUseWorryGo(boolean isUseWorryGo, int useType);

    FragranceGridViewData getCurFragrance();

    void resetCurFragrance();

    void handleWorryGo();

    void showLoading();

    void hideLoading();

    FragranceGridViewData getCurFragranceCost();
}
