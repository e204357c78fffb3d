/*
 * Shows a list of coupons in a BaseHeaderBottomAdapter list, reading items from the inherited
 * mDataList that the constructor or setDataList fills. For each CouponListHolder row, the coupon
 * type decides between an amount panel and a discount panel. The row then shows the name and a
 * validity range built from two millisecond timestamps. Tapping a row passes its coupon to the
 * listener set with setItemClickListener.
 */
package com.rental.deta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.coupon.CouponsAdvertisementData;
import com.rental.deta.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewChildClickListener;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class CouponAdvertisementListAdapter extends BaseHeaderBottomAdapter<CouponsAdvertisementData.PayloadBean.CouponResultsBean>  {

    private Context context;
    private OnRecycleViewItemClickListener itemClickListener;
    private OnRecycleViewChildClickListener childClickListener;
    /**
     * fillViewPage tests only for AMOUNT_TYPE and FULL_REDUCTION_TYPE; any other code, including
     * DISCOUNT_TYPE and CAP_TYPE, takes the discount panel.
     */
    private static final int AMOUNT_TYPE = 1;
    private static final int DISCOUNT_TYPE = 2;
    private static final int CAP_TYPE = 4;//封顶
    private static final int FULL_REDUCTION_TYPE = 8;//满减

    public CouponAdvertisementListAdapter(Context context, List<CouponsAdvertisementData.PayloadBean.CouponResultsBean> payloadBeanList) {
        this.context = context;
        // The given list becomes mDataList, which fillViewPage and bindClick index by position.
        this.mDataList = payloadBeanList;
    }

    public void setItemClickListener(OnRecycleViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void setChildClickListener(OnRecycleViewChildClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    protected BaseHeaderBottomAdapter<CouponsAdvertisementData.PayloadBean.CouponResultsBean>.ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_advertisement_layout, parent, false);
        return new CouponListHolder(view);
    }

    @Override
    public void setDataList(List<CouponsAdvertisementData.PayloadBean.CouponResultsBean> mDataList) {
        this.mDataList = mDataList;
    }



    private class CouponListHolder extends BaseHeaderBottomAdapter<CouponsAdvertisementData.PayloadBean.CouponResultsBean>.ContentViewHolder {

        private TextView money;
        private View moneyUnit;
        private TextView couponName;
        private LinearLayout datalineField;
        private TextView dataline;
        private LinearLayout amountType;
        private LinearLayout cutType;
        private TextView cutInteger;
        private TextView cutPoint;

        public CouponListHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.money);
            couponName = itemView.findViewById(R.id.couponName);
            datalineField = itemView.findViewById(R.id.dataline_field);
            dataline = itemView.findViewById(R.id.dataline);
            amountType = itemView.findViewById(R.id.amountType);
            cutType = itemView.findViewById(R.id.cutType);
            cutInteger = itemView.findViewById(R.id.cutInteger);
            cutPoint = itemView.findViewById(R.id.cutPoint);
            moneyUnit = itemView.findViewById(R.id.moneyUnit);
        }



        @Override
        public void fillViewPage(int position) {
            int couponType = mDataList.get(position).getType();
            if (couponType == AMOUNT_TYPE || couponType == FULL_REDUCTION_TYPE) {
                // The other panel is hidden each time so a recycled row never shows both.
                amountType.setVisibility(View.VISIBLE);
                cutType.setVisibility(View.GONE);
                // Amounts longer than four characters use 16sp with the unit appended as text and
                // the unit view hidden, so "12345" shows "12345元". Shorter ones such as "50" use
                // 32sp beside the unit view.
                if (mDataList.get(position).getAmount().length() > 4) {
                    money.setTextSize(16f);
                    money.setText(mDataList.get(position).getAmount() + "元");
                    moneyUnit.setVisibility(View.GONE);
                } else {
                    money.setTextSize(32f);
                    money.setText(mDataList.get(position).getAmount());
                    moneyUnit.setVisibility(View.VISIBLE);
                }
            } else  {
                amountType.setVisibility(View.GONE);
                cutType.setVisibility(View.VISIBLE);
                // A discount of "8.5" shows as "8" and ".5", while "8.0" shows only "8". A value
                // ending in "." also shows only the integer part.
                if (mDataList.get(position).getDiscount().contains(".")) {
                    // The -1 limit keeps a trailing empty piece, so "8." splits into "8" and ""
                    // and cutMoney[1] exists. Without it, the split would return a single element
                    // and index 1 would throw.
                    String[] cutMoney = mDataList.get(position).getDiscount().split("\\.", -1);
                    if ("0".equals(cutMoney[1]) || cutMoney[1].isEmpty()) {
                        cutInteger.setText(cutMoney[0]);
                        cutPoint.setVisibility(View.GONE);
                    } else {
                        cutInteger.setText(cutMoney[0]);
                        cutPoint.setText("."+cutMoney[1]);
                        cutPoint.setVisibility(View.VISIBLE);
                    }
                } else {
                    cutInteger.setText(mDataList.get(position).getDiscount());
                    cutPoint.setVisibility(View.GONE);
                }
            }
            couponName.setText(mDataList.get(position).getName());

            try {
                // Both values are read as epoch milliseconds. A null or non-numeric value throws
                // NumberFormatException, and the catch below handles it.
                long startDate = Long.parseLong(mDataList.get(position).getIndateStart());
                long endDate = Long.parseLong(mDataList.get(position).getIndateEnd());
                Date sDate = new Date(startDate);
                Date eDate = new Date(endDate);
                // Formats in the device's default time zone; the range reads
                // "yyyy.MM.dd~yyyy.MM.dd".
                SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd");
                dataline.setText(sd.format(sDate) + "~" + sd.format(eDate));
                datalineField.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {

                // INVISIBLE keeps the field's space in the layout, unlike GONE.
                datalineField.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void bindClick(final int position) {

            // The whole row is the target; the coupon is looked up at tap time using the position
            // captured at bind time.
            new ViewBinding().clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (itemClickListener != null)
                        itemClickListener.click(mDataList.get(position));
                }
            });

        }
    }
}
