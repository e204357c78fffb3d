/*
 * Binds one row of a vehicle list. The constructor looks up the row's views once; fillViewPage
 * then reads the BranchVehicleDetail at a position in the shared data list and writes plate
 * number, battery icon, remaining mileage, model text, picture, public-use flag, disinfection
 * note, first-package prices and package tags into them. bindClick sets a row click handler that
 * passes the bound position to the listener and drops repeat clicks within 500 ms. The package-tag
 * strip consumes its own touches, so taps on it are kept from the row.
 */
package com.rental.map.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.rental.map.R;
import com.rental.map.listener.OnRecycleViewItemClickListener;
import com.rental.theme.utils.FormatUtil;
import com.rental.currentorder.view.impl.ElectricQuantityViewImpl;
import com.rental.theme.component.MileageCustomizedNoPaddingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆选择 车辆列表
 */
public class VehicleListHolder extends ContentViewHolder {

    private final MileageCustomizedNoPaddingTextView availableMileage;
    private final TextView discardPrice;
    private final TextView vehicleNo;
    private final ElectricQuantityViewImpl electricQuantityView;
    private LinearLayout packageTagView;
    private FrameLayout hsvPackageTagView;
    /**
     * The same list the adapter binds from. fillViewPage indexes it by position and casts each
     * entry to BranchVehicleDetail, so every item reaching this holder must be of that type or the
     * cast throws.
     */
    private final List<BaseSlideListItemData> dataList;
    private final OnRecycleViewItemClickListener listener;
    private final ImageView vehicleImg;
    private final TextView standardPrice;
    private TextView vehicleModel;
    private TextView tvPublicFlag;
    private TextView tvDisinfect;

    private final Context context;

    public VehicleListHolder(View itemView,
                             Context context,
                             List<BaseSlideListItemData> dataList,
                             OnRecycleViewItemClickListener listener) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
        availableMileage = (MileageCustomizedNoPaddingTextView) itemView.findViewById(R.id.tv_branch_vehicle_list_available_mileage);
        discardPrice = (TextView) itemView.findViewById(R.id.tv_branch_vehicle_list_discard_price);
        vehicleNo = (TextView) itemView.findViewById(R.id.tv_branch_vehicle_list_vehicle_no);
        electricQuantityView = (ElectricQuantityViewImpl) itemView.findViewById(R.id.eq_branch_vehicle_list_available_electric);
        packageTagView = (LinearLayout) itemView.findViewById(R.id.pt_branch_vehicle_list_package_tag);
        hsvPackageTagView = (FrameLayout) itemView.findViewById(R.id.hsv_branch_vehicle_list_package_tag);
        vehicleImg = (ImageView) itemView.findViewById(R.id.iv_branch_vehicle_list_vehicle_img);
        standardPrice = (TextView) itemView.findViewById(R.id.tv_branch_vehicle_list_standard_price);
        vehicleModel = (TextView) itemView.findViewById(R.id.tv_branch_vehicle_list_vehicle_type);
        tvDisinfect = (TextView) itemView.findViewById(R.id.tv_disinfect);
        tvPublicFlag = (TextView) itemView.findViewById(R.id.tv_public_flag);
        // Must run after the lookups above, since it uses hsvPackageTagView.
        initEvent();
    }

    private void initEvent() {
        // Returning true consumes every touch on the tag strip, including the first down event, so
        // the row click listener set in bindClick does not fire for taps there.
        hsvPackageTagView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //使父以及父以上不能响应该事件
                return true;
            }
        });
    }

    @Override
    public void fillViewPage(int position) {
        BranchVehicleListData.BranchVehicleDetail modelData = (BranchVehicleListData.BranchVehicleDetail) dataList.get(position);
        if (modelData != null && modelData.getVehicleModelData() != null) {
            vehicleNo.setText(modelData.getVno());
            float mileage = modelData.getVehicleMileage();
            float mileageWarning = modelData.getVehicleModelData().getMileageWarning();

            int powerPercentage = modelData.getSoc();
            // Rounds the charge percentage up to whole tenths for the icon: 45 gives (45+9)/10 =
            // 5, 40 gives 4, 1 gives 1, 0 gives 0 and 100 gives 10.
            int currentIcon = (powerPercentage + 9) / 10;
            // The first argument is true when remaining mileage is below the model's warning
            // mileage, the same test that picks the mileage text color below.
            electricQuantityView.addElectricQuantityIcon(mileage < mileageWarning,
                    powerPercentage,
                    currentIcon,
                    10,
                    false);

            String color = "#005C9C";
            // Below the warning mileage the text takes the second color, and equal or above keeps
            // the first; for example, mileage 30 with a warning of 50 picks the second.
            if (mileage < mileageWarning) {
                color = "#F76160";
            }
            availableMileage.getTextView().setText(FormatUtil.formatInt(mileage));
            availableMileage.getTextView().setTextColor(Color.parseColor(color.trim()));
        }

        if (modelData != null && modelData.getVehicleModelData() != null) {
            // Joins model name and seat count with a vertical bar, e.g. name M with 5 seats gives
            // "M | 5"; a null seat count leaves the text ending in " | ".
            String vehicleModelBuilder = modelData.getVehicleModelData().getVehicleModelName() +
                    " | " +
                    (modelData.getVehicleModelData().getSeatsNumber() != null ? modelData.getVehicleModelData().getSeatsNumber() : "");
            vehicleModel.setText(vehicleModelBuilder);
            // Loads the picture only when a URL is present. The placeholder shows until the image
            // arrives, and SOURCE disk caching keeps the downloaded original data.
            if (!TextUtils.isEmpty(modelData.getVehicleModelData().getPictureUrl())) {
                Glide.with(context)
                        .load(modelData.getVehicleModelData().getPictureUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.icon_list_vehicle_placeholder)
                        .into(vehicleImg);
            }

            if (modelData.getUseType() == 4) {
                // 公用车标识
                tvPublicFlag.setVisibility(View.VISIBLE);
            } else {
                tvPublicFlag.setVisibility(View.INVISIBLE);
            }
        }

        // A global switch kept in shared preferences, false when never written. The note shows
        // only when the switch is on, the vehicle's disinfect flag equals 1 and a description
        // exists; otherwise it is removed from layout with GONE.
        Boolean isShowDisinfection = (Boolean) SharePreferencesUtil.get(context, "isShowDisinfectionSwitch", false);
        if (isShowDisinfection && modelData.getDisinfectFlag() == 1 && !TextUtils.isEmpty(modelData.getDisinfectDesc())) {
            tvDisinfect.setVisibility(View.VISIBLE);
            tvDisinfect.setText(modelData.getDisinfectDesc());
        } else {
            tvDisinfect.setVisibility(View.GONE);
        }

        // Only the first valuation entry feeds the standard and crossed-out prices, and each is
        // hidden when its text is empty. With no valuation data, both prices and the tag strip are
        // hidden.
        if (modelData.getValuationData() != null && modelData.getValuationData().size() > 0) {
            if (TextUtils.isEmpty(modelData.getValuationData().get(0).getListPricePackage())) {
                standardPrice.setVisibility(View.GONE);
            } else {
                standardPrice.setVisibility(View.VISIBLE);
                standardPrice.setText(modelData.getValuationData().get(0).getListPricePackage());
            }

            if (TextUtils.isEmpty(modelData.getValuationData().get(0).getInvalidPricePackage())) {
                discardPrice.setVisibility(View.GONE);
            } else {
                discardPrice.setVisibility(View.VISIBLE);
                discardPrice.setText(modelData.getValuationData().get(0).getInvalidPricePackage());
                // setFlags replaces the paint's flags with exactly strike-through plus
                // anti-aliasing, so this price is drawn crossed out.
                discardPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            if (modelData.getValuationData() != null && modelData.getValuationData().size() != 0) {
                List<String> list = new ArrayList<>();
                // Clears tags left from the previous position this recycled holder showed, before
                // one inflated label is added per non-empty valuation label.
                packageTagView.removeAllViews();
                for (BranchVehicleListData.ValuationData valuationData : modelData.getValuationData()) {
                    if (!TextUtils.isEmpty(valuationData.getLabel())) {
                        list.add(valuationData.getLabel());
                        View view = LayoutInflater.from(context).inflate(R.layout.item_outlets_label, packageTagView, false);
                        final TextView tvOutletsLabel = view.findViewById(R.id.tvOutletsLabel);
                        tvOutletsLabel.setText(valuationData.getLabel());
                        packageTagView.addView(view);
                    }
                }
                // The list only counts the labels added. The strip shows when at least one was
                // added, so entries without labels give a hidden strip.
                if (list.size() > 0) {
                    hsvPackageTagView.setVisibility(View.VISIBLE);
                } else {
                    hsvPackageTagView.setVisibility(View.GONE);
                }
            } else {
                hsvPackageTagView.setVisibility(View.GONE);
            }
        } else {
            standardPrice.setVisibility(View.GONE);
            discardPrice.setVisibility(View.GONE);
            hsvPackageTagView.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last accepted click, shared by every position this holder is bound to.
     */
    long lastClickTime;

    @Override
    public void bindClick(final int position) {
        // A click less than 500 ms after the last accepted one is dropped without updating the
        // time, so clicks at 1000, 1300 and 1600 ms fire at 1000 and 1600 only. The position
        // passed on is the one captured when bindClick ran.
        itemView.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            listener.click(position);
        });
    }
}
