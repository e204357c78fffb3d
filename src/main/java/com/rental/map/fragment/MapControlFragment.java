/*
 * Overlays the map with location, help and go buttons plus a no-permission notice, and turns taps
 * into EventBus events or a custom-service page. The shop id for the help page comes from
 * CustomServiceRentalShopEvent, which the long-rental map posts after loading its shop list.
 * Visibilities set by the two setters are kept in fields and reapplied in onResume; the setters
 * also touch the views, so they must be called only after onCreateView has created them.
 */
package com.rental.map.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.currentorder.enu.CustomServiceFromActivityType;
import com.rental.map.R;
import com.rental.theme.event.CustomServiceRentalShopEvent;
import com.rental.theme.fragment.BaseFragment;
import com.rental.theme.map.event.ManualLocationEvent;
import com.rental.theme.map.event.ShowNearestShopEvent;
import com.rental.theme.map.event.UpdateMapDisplayRangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapControlFragment extends BaseFragment {

    private Button goBtn;
    private ImageView locationBtn;
    private ImageView helpBtn;
    private View mLayout;

    private String rentalShopId;

    /**
     * Stored visibilities let onResume restore the go button and notice after the fragment
     * returns.
     */
    private int visibility = View.VISIBLE;
    private int noRightVisibility = View.GONE;

    private RelativeLayout layoutNoRight;

    @Override
    public void onResume() {
        super.onResume();
        goBtn.setVisibility(visibility);
        layoutNoRight.setVisibility(noRightVisibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_map_control, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initEvent();
        return mLayout;
    }

    public MapControlFragment setGoBtnVisibility(int visibility) {
        this.visibility = visibility;
        goBtn.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Making the go button visible clears the shop id, so the help page then opens without
            // a shop.
            rentalShopId = "";
        }
        return this;
    }

    public MapControlFragment setNoRightVisibility(int visibility) {
        this.noRightVisibility = visibility;
        layoutNoRight.setVisibility(visibility);
        return this;
    }

    private void initView() {
        locationBtn = (ImageView) mLayout.findViewById(R.id.iv_map_control_location);
        helpBtn = (ImageView) mLayout.findViewById(R.id.iv_map_control_help);
        goBtn = (Button) mLayout.findViewById(R.id.btn_map_control_go);
        layoutNoRight = (RelativeLayout)mLayout.findViewById(R.id.layout_long_rental_no_right);

        String switchCityCode = SharePreferencesUtil.get(getContext(), "switch_city_id", "").toString();
        String localCityCode = SharePreferencesUtil.get(getContext(), "local_city_id", "1").toString();

        // A located city that differs from the switched one posts a display-range update with
        // setMoveMap(false); example: local "5" and switch "" differ, so the map is not moved,
        // while equal ids use the event's default move behaviour.
        if (!TextUtils.isEmpty(localCityCode) && !localCityCode.equals(switchCityCode)) {
            EventBus.getDefault().post(new UpdateMapDisplayRangeEvent()
                    .setHeight(0)
                    .setClickShopMarker(false)
                    .setMoveMap(false));
        } else {
            EventBus.getDefault().post(new UpdateMapDisplayRangeEvent()
                    .setHeight(0)
                    .setClickShopMarker(false));
        }
    }

    private void initEvent() {
        locationBtn.setOnClickListener(v -> {
            EventBus.getDefault().post(new ManualLocationEvent());
        });

        helpBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The help page is told it was opened from the map and gets the latest shop id, which
            // may be empty.
            bundle.putInt("fromActivityType", CustomServiceFromActivityType.FROM_MAP.getCode());
            bundle.putString("rentalShopId", rentalShopId);
            Router.build("customServiceActivity").with(bundle).go(getContext());
        });

        goBtn.setOnClickListener(v -> {
            EventBus.getDefault().post(new ShowNearestShopEvent());
        });
    }

    @Subscribe
    public MapControlFragment setRentalShopId(CustomServiceRentalShopEvent event) {
        rentalShopId = event.getRentalShopId();
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
