/*
 * Fills the reservation order detail screen held by MyOrderBookViewNewHolder from one
 * ReservationOrderCardData.PayloadBean. successData makes the scroll view visible and fills the
 * vehicle, branch, paid amount, extra fee, time, package and record sections in that order, each
 * helper showing or hiding its own block. errorData instead hides the scroll view and shows a
 * notice. Repeating sections are rebuilt by clearing a holder layout and inflating one row per
 * item. The loading state is delegated to the activity's cover, and tapping the paid amount opens
 * the consumption detail screen with the order's cost data.
 */
package com.rental.histotyorder.view.impl;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevio.netmodule.bean.order.reservation.ReservationOrderCardData;
import com.rental.currentorder.view.data.ConsumptionDetailsViewData;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyOrderBookActivity;
import com.rental.histotyorder.view.IMyOrderBookView;
import com.rental.histotyorder.view.holder.MyOrderBookViewNewHolder;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.ActivityUtil;
import com.rental.theme.utils.DateUtil;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyBookOrderViewImpl implements IMyOrderBookView {

    /**
     * Serves as the context for inflating rows, for Glide, for resources and for starting the
     * detail screen.
     */
    private MyOrderBookActivity mContext;
    /**
     * Gives access to each view this class fills.
     */
    private MyOrderBookViewNewHolder mHolder;

    public MyBookOrderViewImpl(MyOrderBookActivity mContext, MyOrderBookViewNewHolder mHolder) {
        this.mContext = mContext;
        this.mHolder = mHolder;
    }

    /**
     * The cover belongs to the activity. hideLoading removes it again through removeCover.
     */
    @Override
    public void showLoading() {
        mContext.addCover();
    }

    @Override
    public void hideLoading() {
        mContext.removeCover();
    }

    /**
     * data, its vehicle data and its valuation data must be non-null, because their getters are
     * called without checks.
     */
    @Override
    public void successData(final ReservationOrderCardData.PayloadBean data) {
        mHolder.getScrollview().setVisibility(View.VISIBLE);
        //车辆
        if(EmptyUtils.isNotEmpty(data.getVehicleData().getVno())){
            mHolder.getTvCarName().setVisibility(View.VISIBLE);
            mHolder.getTvCarName().setText(data.getVehicleData().getVno());
        }else {
            mHolder.getTvCarName().setVisibility(View.GONE);
        }
        mHolder.getTvCarDesc().setText(data.getVehicleData().getVehicleModelSeat());
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(mContext).load(data.getVehicleData().getPictureUrl()).into(mHolder.getIvCarImage());

        //位置
        if (EmptyUtils.isEmpty(data.getEndBranchData())) {
            mHolder.getLlPosition().setVisibility(View.GONE);
        } else {
            mHolder.getLlPosition().setVisibility(View.VISIBLE);
            mHolder.getTvPositionStart().setText(data.getStartBranchData().getName());
            mHolder.getTvPositionEnd().setText(data.getEndBranchData().getName());
        }

        //实际支付
        if (data.getActualPayment() > 0) {
            mHolder.getLlPayLayout().setVisibility(View.VISIBLE);
            mHolder.getTvPayMoney().setText("¥" + NumberUtil.formatNumb(data.getActualPayment()));
            mHolder.getLlPayLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toConsumptionsDetail(data);
                }
            });
        } else {
            mHolder.getLlPayLayout().setVisibility(View.GONE);
        }

        //补缴费用
        setPushFee(data.getPaymentInfo());

        //预约时间
        setReservationTime(data);

        //我的权益
        setPackageData(data);

        //预约记录
        setRecordData(data);
    }


    /*补缴费用*/
    private void setPushFee(List<ReservationOrderCardData.PayloadBean.PaymentInfoBean> paymentInfoList) {
        // A null or empty list hides the whole fee block. Otherwise the old rows are removed
        // first, so that a repeated successData does not stack duplicates. One item_rental_payment
        // row is then added per entry.
        if (EmptyUtils.isEmpty(paymentInfoList)) {
            mHolder.getLlPushFeeOutLayout().setVisibility(View.GONE);
        } else {
            mHolder.getLlPushFeeOutLayout().setVisibility(View.VISIBLE);
            mHolder.getLlPushFeeLayout().removeAllViews();
            for (final ReservationOrderCardData.PayloadBean.PaymentInfoBean paymentInfo : paymentInfoList) {
                // Inflating with the parent but without attaching applies the parent's layout
                // params. addView below then adds the row once.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_rental_payment, mHolder.getLlPushFeeLayout(), false);
                ((TextView) view.findViewById(R.id.tv_desc)).setText(paymentInfo.getDesc());
                ((TextView) view.findViewById(R.id.tv_amount)).setText("¥" + NumberUtil.formatNumb(paymentInfo.getAmount()));
                TextView tvPaid = (TextView) view.findViewById(R.id.tv_paid);
                TextView btPayment = (TextView) view.findViewById(R.id.bt_payment);
                // Only status 1 shows the pay button and hides the paid label. Every other status
                // value is shown as paid.
                if (paymentInfo.getStatus() == 1) {
                    //未支付
                    tvPaid.setVisibility(View.GONE);
                    btPayment.setVisibility(View.VISIBLE);
                    btPayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    //已支付
                    tvPaid.setVisibility(View.VISIBLE);
                    btPayment.setVisibility(View.GONE);
                }
                mHolder.getLlPushFeeLayout().addView(view);
            }
        }
    }


    /*预约时间*/
    private void setReservationTime(final ReservationOrderCardData.PayloadBean data) {
        // Only the two return times choose the case, and the pick-up times are merely displayed.
        // When both are positive, both tabs show, expected starts highlighted, and tapping a tab
        // swaps the time texts and the highlight. Example: expected return positive and actual
        // return 0 falls to the next branch, where only the expected tab shows.
        if (data.getExpectedReturnTime() > 0 && data.getActualReturnTime() > 0) {
            mHolder.getClTimeLayout().setVisibility(View.VISIBLE);
            mHolder.getTvSwitchTimeExpected().setVisibility(View.VISIBLE);
            // Highlighted means a green background with hkr_color_4 text. Unhighlighted means
            // background resource 0, which removes the background, with hkr_color_3 text.
            mHolder.getTvSwitchTimeExpected().setBackgroundResource(R.drawable.bg_switch_time_green);
            mHolder.getTvSwitchTimeExpected().setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));

            mHolder.getTvSwitchTimeActual().setVisibility(View.VISIBLE);
            mHolder.getTvSwitchTimeActual().setBackgroundResource(0);
            mHolder.getTvSwitchTimeActual().setTextColor(mContext.getResources().getColor(R.color.hkr_color_3));

            mHolder.getTvTakeTime().setText(DateUtil.formatTime(data.getExpectedPickUpTime()));
            mHolder.getTvAlsoTime().setText(DateUtil.formatTime(data.getExpectedReturnTime()));

            // The listener keeps the final data, so each tap rereads the times from the same
            // payload.
            mHolder.getTvSwitchTimeExpected().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHolder.getTvTakeTime().setText(DateUtil.formatTime(data.getExpectedPickUpTime()));
                    mHolder.getTvAlsoTime().setText(DateUtil.formatTime(data.getExpectedReturnTime()));

                    mHolder.getTvSwitchTimeActual().setBackgroundResource(0);
                    mHolder.getTvSwitchTimeActual().setTextColor(mContext.getResources().getColor(R.color.hkr_color_3));

                    mHolder.getTvSwitchTimeExpected().setBackgroundResource(R.drawable.bg_switch_time_green);
                    mHolder.getTvSwitchTimeExpected().setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));
                }
            });

            mHolder.getTvSwitchTimeActual().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHolder.getTvTakeTime().setText(DateUtil.formatTime(data.getActualPickUpTime()));
                    mHolder.getTvAlsoTime().setText(DateUtil.formatTime(data.getActualReturnTime()));

                    mHolder.getTvSwitchTimeActual().setBackgroundResource(R.drawable.bg_switch_time_green);
                    mHolder.getTvSwitchTimeActual().setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));

                    mHolder.getTvSwitchTimeExpected().setBackgroundResource(0);
                    mHolder.getTvSwitchTimeExpected().setTextColor(mContext.getResources().getColor(R.color.hkr_color_3));
                }
            });
        } else if (data.getExpectedReturnTime() > 0) {
            // Reached only when the actual return time is not positive, so the actual tab is
            // hidden and no tab listener is set here.
            mHolder.getClTimeLayout().setVisibility(View.VISIBLE);
            mHolder.getTvSwitchTimeExpected().setVisibility(View.VISIBLE);
            mHolder.getTvSwitchTimeExpected().setBackgroundResource(R.drawable.bg_switch_time_green);
            mHolder.getTvSwitchTimeExpected().setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));

            mHolder.getTvSwitchTimeActual().setVisibility(View.GONE);

            mHolder.getTvTakeTime().setText(DateUtil.formatTime(data.getExpectedPickUpTime()));
            mHolder.getTvAlsoTime().setText(DateUtil.formatTime(data.getExpectedReturnTime()));
        } else if (data.getActualReturnTime() > 0) {
            // Reached when the expected return time is not positive but the actual one is, so only
            // the actual tab shows.
            mHolder.getClTimeLayout().setVisibility(View.VISIBLE);
            mHolder.getTvSwitchTimeActual().setVisibility(View.VISIBLE);
            mHolder.getTvSwitchTimeActual().setBackgroundResource(R.drawable.bg_switch_time_green);
            mHolder.getTvSwitchTimeActual().setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));

            mHolder.getTvSwitchTimeExpected().setVisibility(View.GONE);

            mHolder.getTvTakeTime().setText(DateUtil.formatTime(data.getActualPickUpTime()));
            mHolder.getTvAlsoTime().setText(DateUtil.formatTime(data.getActualReturnTime()));
        } else {
            // With neither return time positive, the whole time block is hidden.
            mHolder.getClTimeLayout().setVisibility(View.GONE);
        }
    }


    /**
     * The valuation data and its labels list must be non-null. The main title and the current
     * package are always set. The invalid package and the subtitle show only when non-empty.
     */
    private void setPackageData(final ReservationOrderCardData.PayloadBean data) {
        mHolder.getTvPackageTitle().setText(data.getValuationData().getMainTitle());
        mHolder.getTvPackageDescription().setText(data.getValuationData().getCurrentPricePackage());

        mHolder.getTvPackageDeserted().setVisibility(EmptyUtils.isEmpty(data.getValuationData().getInvalidPricePackage()) ? View.GONE : View.VISIBLE);
        mHolder.getTvPackageDeserted().setText(data.getValuationData().getInvalidPricePackage());
        // setFlags replaces every paint flag with anti-alias plus strike-through, which draws the
        // invalid package crossed out.
        mHolder.getTvPackageDeserted().getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mHolder.getTvPackageTitle2().setVisibility(EmptyUtils.isEmpty(data.getValuationData().getSubTitle()) ? View.GONE : View.VISIBLE);
        mHolder.getTvPackageTitle2().setText(data.getValuationData().getSubTitle());
        // Label rows are rebuilt from scratch, one item_package row per label in list order.
        mHolder.getLlPackageLayout().removeAllViews();
        for (int i = 0; i < data.getValuationData().getLabels().size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_package, mHolder.getLlPackageLayout(), false);
            TextView tvTitle = view.findViewById(R.id.tvItemPageageTitle);
            TextView tvContent = view.findViewById(R.id.tvItemPageageContent);
            tvTitle.setText(data.getValuationData().getLabels().get(i).getLabel());
            tvContent.setText(data.getValuationData().getLabels().get(i).getLabelDescribe());
            mHolder.getLlPackageLayout().addView(view);
        }
    }

    private void setRecordData(final ReservationOrderCardData.PayloadBean data) {
        // A null or empty list returns before removeAllViews, so rows already in the layout are
        // left as they are.
        if (EmptyUtils.isEmpty(data.getOperationList())) {
            return;
        }
        mHolder.getLlRecordLayout().removeAllViews();
        for (int i = 0; i < data.getOperationList().size(); i++) {
            // One item_reservation_record row per operation, with the time as the title and the
            // action name as the content.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reservation_record, mHolder.getLlRecordLayout(), false);
            ((TextView) view.findViewById(R.id.tvItemRecordTitle)).setText(data.getOperationList().get(i).getTime());
            ((TextView) view.findViewById(R.id.tvItemRecordContent)).setText(data.getOperationList().get(i).getActionName());
            mHolder.getLlRecordLayout().addView(view);
        }
    }


    /**
     * 跳转至消费详情
     */
    public void toConsumptionsDetail(final ReservationOrderCardData.PayloadBean data) {
        // Copies six cost values into the view data. The running mileage goes into the
        // actual-mileage field.
        ConsumptionDetailsViewData consumptionDetailsViewData = new ConsumptionDetailsViewData();
        consumptionDetailsViewData.setTimeCost(data.getTimeCost());
        consumptionDetailsViewData.setActualMileage(data.getRunningMileage());
        consumptionDetailsViewData.setMileageCost(data.getMileageCost());
        consumptionDetailsViewData.setRentalCost(data.getRentalCost());
        consumptionDetailsViewData.setMinimumCharge(data.getMinimumCharge());
        consumptionDetailsViewData.setActualPayment(data.getActualPayment());
        Bundle bundle = new Bundle();
        // The view data travels as a Parcelable. The three lists are cast to Serializable, so the
        // list objects the getters return must implement it or the cast throws.
        bundle.putParcelable("INTENT_REQUEST_CONSUMPTIONS_DATA", consumptionDetailsViewData);
        bundle.putSerializable("INTENT_REQUEST_CONSUMPTIONS_DATA_TIME_SLOT", (Serializable) data.getTimeCostList());
        bundle.putSerializable("INTENT_REQUEST_CONSUMPTIONS_DATA_MILEAGECOSTDETAILS", (Serializable) data.getMileageCostDetail());
        bundle.putString("INTENT_REQUEST_ORDER_ID", data.getOrderId());
        bundle.putSerializable("SERVICE_LIST", (Serializable) data.getServiceCostList());
        // ActivityUtil is given the name "ConsumptionsDetail" and this bundle to open the detail
        // screen from the activity.
        new ActivityUtil().startActivity(mContext, "ConsumptionsDetail", bundle);
    }

    /**
     * Hides the details and shows the given message. TextUtils.isEmpty covers null as well, so a
     * null or empty message falls back to the net_error string.
     */
    @Override
    public void errorData(String message) {
        mHolder.getScrollview().setVisibility(View.GONE);
        new JMessageNotice(mContext, TextUtils.isEmpty(message) ? mContext.getString(R.string.net_error) : message).show();
    }

}
