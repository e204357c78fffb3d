/*
 * Base fragment that decides whether a vehicle search runs at once or only after the user
 * confirms. startSearchVehicle builds a confirm dialog wired back to this fragment, then either
 * calls the overridable searchVehicle hook or shows the dialog. The dialog's confirm callback
 * dismisses it and runs the same hook, while cancel only dismisses it.
 */
package com.rental.commonlib.component;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.rental.commonlib.R;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.utils.Distance;

public class FragmentBaseLib extends AppBaseFragment implements JConfirmEvent {
    public static final int SWITCH_ORDER_RENTAL = 1;
    public static final int SWITCH_ORDER_CHARGE = 2;
    public static final int SWITCH_ORDER_BOOK = 3;
    private Context mContext;


    private ConfirmDialog confirmDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getContext();
    }


    /**
     * Missing coordinates skip the distance check. Otherwise the distance string from Distance is
     * parsed, so "320" searches directly and "812" asks first; text that parseDouble cannot read
     * throws NumberFormatException.
     */
    protected void startSearchVehicle(String lat, String lng) {
        Resources res = mContext.getResources();
        // The dialog is rebuilt on every call, before the branch, so a later confirm or cancel
        // acts on the dialog of the latest request.
        initDialog(res.getString(R.string.search_vehicle_dialog_tips), res.getString(R.string.search_vehicle_dialog_confirm_tips), res.getString(R.string.search_vehicle_dialog_cancel_tip));
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            searchVehicle();
        } else {
            String distance = Distance.calculateDistance(getContext(), lat, lng);
            if (Double.valueOf(Double.parseDouble(distance)).compareTo(Double.valueOf(500)) <= 0) {
                searchVehicle();
            } else {
                showDialog();
            }
        }
    }

    private void showDialog() {
        confirmDialog.show(getFragmentManager(), "layer");
    }

    protected void searchVehicle() {
    }

    private void initDialog(String title, String confirm, String cancel) {
        confirmDialog = new ConfirmDialog();
        confirmDialog.setEvent(this);
        confirmDialog.setTitle(title);
        confirmDialog.setConfirm(confirm);
        confirmDialog.setCancel(cancel);
    }

    @Override
    public void executeConfirm() {
        if (confirmDialog.isVisible()) {
            confirmDialog.dismiss();
        }
        searchVehicle();
    }

    @Override
    public void executeMiddle() {

    }

    @Override
    public void executeCancel() {
        if (confirmDialog.isVisible()) {
            confirmDialog.dismiss();
        }
    }

    public interface FragmentAssist {
        void removeFragment(String tag);

        void removeFragmentOrderCard();
    }
}
