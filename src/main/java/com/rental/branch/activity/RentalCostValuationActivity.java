/*
 * Shows a read-only estimated-cost breakdown for a rental vehicle, built entirely from Intent
 * extras. init() checks the extras, inflates the layout into the base screen's container, binds
 * every view, wires the back button and the minimum-charge hint, then fills each row through one
 * small setter per figure. Numeric fields arrive as strings and are parsed with
 * Double.parseDouble, so a null or non-numeric value throws. Each money setter uses a "0.00"
 * pattern with '.' forced as the decimal separator, so 3.1 always shows as "3.10" whatever the
 * device locale.
 */
package com.rental.branch.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.rental.branch.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.MinimumConsumptionHintDialog;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.FormatUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * 详细费用
 */
public class RentalCostValuationActivity extends JStructsBase {
    private ImageView imgvCar;
    private TextView tvCarName;
    private LinearLayout timeInfoCostLayout;
    private TextView tvTimeCost;
    private TextView tvTimeCostMoney;
    private LinearLayout mileageInfoCostLayout;
    private TextView tvActualMileage;
    private TextView tvActualMileageMoney;
    private FrameLayout minimumConsumptionLayout;
    private TextView tvMinimumConsumption;
    private TextView tvConsumptions;
    private LinearLayout couponMoneyLayout;
    private TextView tvCouponMoney;
    private LinearLayout coinMoneyLayout;
    private TextView tvCoinMoney;
    private LinearLayout warryGoMoneyLayout;
    private TextView tvWarryGoMoney;
    private TextView tvValuationMoney;
    private View lineView;
    /**
     * Intent extra keys; callers must put the picture URL and name as non-empty strings and the
     * cost info as a Serializable EstimatedCostVO, or the screen closes at once.
     */
    public static final String CAR_PICTURE_NET_URL = "CAR_PICTURE_NET_URL";
    public static final String CAR_NAME = "CAR_NAME";
    public static final String COST_VATLUATION_INFO = "COST_VATLUATION_INFO";
    public static final String SHOW_TIME_MILEAGE_COST_INFO_ENABLE = "SHOW_TIME_MILEAGE_COST_INFO_ENABLE";
    /**
     * Created on the first tap of the minimum-charge text and reused for later taps.
     */
    private MinimumConsumptionHintDialog minimumConsumptionDialog;

    @Override
    protected void init() {
        title.setText("费用预估");
        Intent intent = getIntent();
        String carPictureUrl = intent.getStringExtra(CAR_PICTURE_NET_URL);
        String carName = intent.getStringExtra(CAR_NAME);
        BranchVehicleListData.EstimatedCostVO costVatluationInfo = (BranchVehicleListData.EstimatedCostVO) intent.getSerializableExtra(COST_VATLUATION_INFO);
        // Defaults to true when the caller omits the extra, so the time and mileage rows show
        // unless turned off explicitly.
        boolean show_time_mileage_cost_info_enable = intent.getBooleanExtra(SHOW_TIME_MILEAGE_COST_INFO_ENABLE, true);
        // Leaves before the layout is inflated, so no view lookup below can run on a missing
        // layout.
        if(TextUtils.isEmpty(carPictureUrl) || TextUtils.isEmpty(carName) || costVatluationInfo == null){
            finish();
            return;
        }

        // Must precede every findViewById below, because those ids live only in this inflated
        // layout.
        View.inflate(this, R.layout.rental_cost_valuation_activity,(FrameLayout)findViewById(R.id.container));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records a behaviour event with fixed ids before closing the screen.
                uploadNativeBehavior("1022003000", "1022003002", 8, "", "");
                finish();
            }
        });
        imgvCar = (ImageView) findViewById(R.id.imgv_car);
        tvCarName = (TextView) findViewById(R.id.tv_car_name);
        timeInfoCostLayout = (LinearLayout) findViewById(R.id.timeInfoCostLayout);
        tvTimeCost = (TextView) findViewById(R.id.tv_timeCost);
        tvTimeCostMoney = (TextView) findViewById(R.id.tv_timeCostMoney);
        mileageInfoCostLayout = (LinearLayout) findViewById(R.id.mileageInfoCostLayout);
        tvActualMileage = (TextView) findViewById(R.id.tv_actualMileage);
        tvActualMileageMoney = (TextView) findViewById(R.id.tv_actualMileageMoney);
        minimumConsumptionLayout = (FrameLayout) findViewById(R.id.minimum_consumption_layout);
        tvMinimumConsumption = (TextView) findViewById(R.id.tv_minimum_consumption);
        tvConsumptions = (TextView) findViewById(R.id.tv_consumptions);
        couponMoneyLayout = (LinearLayout) findViewById(R.id.couponMoney_layout);
        tvCouponMoney = (TextView) findViewById(R.id.tv_couponMoney);
        coinMoneyLayout = (LinearLayout) findViewById(R.id.coinMoney_layout);
        tvCoinMoney = (TextView) findViewById(R.id.tv_coinMoney);
        warryGoMoneyLayout = (LinearLayout) findViewById(R.id.warryGoMoney_layout);
        tvWarryGoMoney = (TextView) findViewById(R.id.tv_warryGoMoney);
        tvValuationMoney = (TextView) findViewById(R.id.tv_valuation_money);
        lineView = findViewById(R.id.line_view);
        tvMinimumConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bundled string unless the app style data supplies a non-empty
                // replacement.
                String minCcharText = getResources().getString(R.string.minimum_consumption);
                if(AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getMinChargePopText())){
                    minCcharText = AppContext.appStyleData.getMinChargePopText();
                }
                if(minimumConsumptionDialog == null){
                    minimumConsumptionDialog = new MinimumConsumptionHintDialog();
                }
                // The dialog is shown through the support fragment manager with an empty tag.
                minimumConsumptionDialog.content(minCcharText).confirmText("知道了").show(getSupportFragmentManager(), "");
            }
        });
        setCarPicture(carPictureUrl);
        setCarName(carName);
        // When disabled, the two rows are GONE but the divider is only INVISIBLE, so it keeps its
        // space; the time and mileage strings are then never parsed, so they may be absent.
        if(show_time_mileage_cost_info_enable){
            timeInfoCostLayout.setVisibility(View.VISIBLE);
            mileageInfoCostLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            setTimeCost(costVatluationInfo.getTime(), Double.parseDouble(costVatluationInfo.getTimeCost()));
            setActualMileage(costVatluationInfo.getMileage(),Double.parseDouble(costVatluationInfo.getMileageCost()));
        } else {
            timeInfoCostLayout.setVisibility(View.GONE);
            mileageInfoCostLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.INVISIBLE);
        }
        // The minimum charge is passed straight through as a number; the setter alone decides
        // whether its row appears.
        setMinimumCharge(costVatluationInfo.getMinimumCharge());
        setConsumptions(Double.parseDouble(costVatluationInfo.getRentalCost()));
        setCouponMoney(Double.parseDouble(costVatluationInfo.getCouponAmount()));
        setCoinMoney(Double.parseDouble(costVatluationInfo.getHkCoinAmount()));
        // A zero or negative value hides the row and skips its setter, so the label keeps its
        // layout text.
        if(Double.parseDouble(costVatluationInfo.getAerCost()) <= 0){
            warryGoMoneyLayout.setVisibility(View.GONE);
        } else {
            warryGoMoneyLayout.setVisibility(View.VISIBLE);
            setWarryGoMoney(Double.parseDouble(costVatluationInfo.getAerCost()));
        }

        // The final total is shown as sent and is not derived from the rows above.
        setVatluationMoney(Double.parseDouble(costVatluationInfo.getFinalCost()));
    }

    private void setCarPicture(String url){
        // Caches the source image on disk and shows the bundled vehicle icon until loading
        // completes or if it fails.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.xinte_vehicle_icon).into(imgvCar);
    }

    private void setCarName(String name){
        tvCarName.setText(name);
    }

    // 时长费用
    private void setTimeCost(String costTime, double money){
        // The time string must be a whole number; for example "90" parses, while "90.5" throws
        // NumberFormatException before formatting.
        tvTimeCost.setText(FormatUtil.minuteToFormat(Integer.valueOf(Integer.parseInt(costTime))));
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // Example: money 25 becomes "￥25.00".
        tvTimeCostMoney.setText("￥"+df.format(money));
    }

    // 行驶里程
    private void setActualMileage(String mileage, double money){
        // The mileage string goes through the shared formatter with pattern "0", and the kilometre
        // unit is appended.
        tvActualMileage.setText(FormatUtil.formate(mileage, "0") + "公里");
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        tvActualMileageMoney.setText("￥"+df.format(money));
    }

    // 最低消费
    private void setMinimumCharge (double money){
        // Default label prefix; a non-empty style text replaces it, still followed by the currency
        // sign.
        String text = "最低消费￥";
        if(AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getMinChargeDetailRemindText())){
            text = AppContext.appStyleData.getMinChargeDetailRemindText() +"￥";
        }
        // Example: 30 gives the label followed by "30.00" and shows the block; 0 or a negative
        // value hides it and leaves the label text unchanged.
        if(money > 0){
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            tvMinimumConsumption.setText(text+df.format(money));
            minimumConsumptionLayout.setVisibility(View.VISIBLE);
        } else {
            minimumConsumptionLayout.setVisibility(View.GONE);
        }
    }
    
    // 消费合计
    private void setConsumptions (double money){
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        tvConsumptions.setText("￥"+df.format(money));
    }
    
    // 优惠券金额
    private void setCouponMoney (double money){
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // Shown as a deduction: money 5 becomes "-￥5.00".
        tvCouponMoney.setText("-￥" + df.format(money));
    }

    // 哈币抵扣金额
    private void setCoinMoney (double money){
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // Also shown as a deduction with a leading minus, like the coupon row.
        tvCoinMoney.setText("-￥"+df.format(money));
    }
    
    // Warry Go! 费用
    private void setWarryGoMoney (double money){
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // Shown as a surcharge: money 12 becomes "+￥12.00".
        tvWarryGoMoney.setText("+￥"+df.format(money));
    }

    // 计算费用
    private void setVatluationMoney (double money){
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // Same "0.00" rule as the other rows, e.g. 88.5 becomes "￥88.50".
        tvValuationMoney.setText("￥"+df.format(money)) ;

    }
}
