package com.rental.currentorder.activity;

import android.content.Intent;

import com.rental.currentorder.R;
import com.rental.currentorder.fragment.VehicleConditionReportFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

import java.util.Map;

/**
 * 车况上报 Activity
 */
public class VehicleConditionReportActivity extends JStructsBase {

    private VehicleConditionReportFragment fragment;

    @Override
    protected void init() {
        // The fragment is placed in the base container and owns all report state; it reads the
        // order id from the extras it is given.
        title.setText("车况上报");
        fragment = new VehicleConditionReportFragment();
        FragmentUtil.setFragment(this, fragment, R.id.container, getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 and 666 are the two image-picker request codes; both deliver to the fragment.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {//选图接口
            fragment.dealImageData(data);
        }
    }

    /**
     * Delegates to the fragment, so this is only valid after init has run.
     */
    public Map<Integer, String> getSelectedPhotos() {
        return fragment.getSelectedPhotos();
    }
}
