/*
 * Shows at most the first two coupons of a list as preview cards, each drawn either as a money
 * amount or as a discount split into integer and decimal parts. setDataList fills the adapter's
 * shared mDataList and triggers a full redraw. Each holder made by getContentNewInstance then
 * reads mDataList at its position in fillViewPage to set block visibility, text, status colours
 * and the validity date range. The holder is an inner class, so it reads the adapter's context and
 * list directly.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.userinfo.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreviewCouponListAdapter extends BaseHeaderBottomAdapter<CouponViewData> {

    /**
     * Used to inflate card layouts and to look up colours and drawables on every bind.
     */
    private Context context;

    public PreviewCouponListAdapter(Context context){
        this.context = context;
        // Starts with an empty list so binding code and setDataList can use mDataList before any
        // data arrives.
        mDataList = new ArrayList<CouponViewData>();
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        // Passing attachToRoot as false lets the parent supply layout parameters while the list
        // itself attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_coupon,
                parent, false);
        return new CouponListHolder(view);
    }

    /**
     * Caches every view of one card in fields, so fillViewPage can rebind them for any position
     * without repeating the lookups.
     */
    private class CouponListHolder extends ContentViewHolder{

        private View topView;
        private LinearLayout couponItem;

        private LinearLayout amountType;

        // 金额
        private TextView moneyUnit;
        private TextView money;

        private LinearLayout cutType;

        // 折扣
        private TextView cutInteger;
        private TextView cutPoint;
        private TextView cutUnit;

        private TextView couponName;
        private LinearLayout datalineField;
        private TextView dataline;
        private TextView description;
        private ImageView choose;


        public CouponListHolder(View itemView) {
            super(itemView);

            topView = itemView.findViewById(R.id.topView);

            couponItem = itemView.findViewById(R.id.couponItem);

            moneyUnit = itemView.findViewById(R.id.moneyUnit);
            money = itemView.findViewById(R.id.money);
            amountType = itemView.findViewById(R.id.amountType);

            cutType = itemView.findViewById(R.id.cutType);

            cutInteger = itemView.findViewById(R.id.cutInteger);
            cutPoint = itemView.findViewById(R.id.cutPoint);
            cutUnit = itemView.findViewById(R.id.cutUnit);

            couponName = itemView.findViewById(R.id.couponName);
            datalineField = itemView.findViewById(R.id.dataline_field);
            dataline = itemView.findViewById(R.id.dataline);
            description = itemView.findViewById(R.id.description);
            choose = itemView.findViewById(R.id.choose);
        }

        @Override
        public void fillViewPage(int position) {
            // Amount (1) and full-reduction (8) coupons show the money block; every other type
            // code, including discount (2) and cap (4), falls to the discount block.
            if (mDataList.get(position).getCouponType() == AMOUNT_TYPE ||
                    mDataList.get(position).getCouponType() == FULL_REDUCTION_TYPE) {
                amountType.setVisibility(View.VISIBLE);
                cutType.setVisibility(View.GONE);

                // 金额
                money.setText(mDataList.get(position).getMoney());
            } else {
                amountType.setVisibility(View.GONE);
                cutType.setVisibility(View.VISIBLE);
                // 判断是否展示小数点
                if (mDataList.get(position).getDiscount().contains(".")) {
                    // A discount such as "8.5" splits into "8" and ".5"; "8.0" shows only "8" with
                    // the point view hidden, as does "8." with no digit after the point.
                    String[] s = mDataList.get(position).getDiscount().split("\\.", -1);
                    if ("0".equals(s[1]) || s[1].isEmpty()) {
                        cutInteger.setText(s[0]);
                        cutPoint.setVisibility(View.GONE);
                    } else {
                        cutInteger.setText(s[0]);
                        cutPoint.setText("." + s[1]);
                        cutPoint.setVisibility(View.VISIBLE);
                    }
                } else {
                    cutInteger.setText(mDataList.get(position).getDiscount());
                    cutPoint.setVisibility(View.GONE);
                }
            }

            couponName.setText(mDataList.get(position).getCouponName());

            // Every value view is coloured by status, whichever block is visible, so a hidden
            // block already has the right colour if a reused holder shows it later.
            setTextColor(moneyUnit, position);
            setTextColor(money, position);
            setTextColor(cutInteger, position);
            setTextColor(cutPoint, position);
            setTextColor(cutUnit, position);
            setTitleColor(couponName);

            // The else branch resets topView because holders are reused, so only the card at
            // position 0 shows it.
            if(position == 0){
                topView.setVisibility(View.VISIBLE);
            }else {
                topView.setVisibility(View.GONE);
            }

            // Both branches set the same background; only the visibility of choose depends on
            // isCanClick.
            if (mDataList.get(position).isCanClick()) {
                choose.setVisibility(View.VISIBLE);
                couponItem.setBackground(context.getResources().getDrawable(R.drawable.preview_coupon_frame));
            } else {
                choose.setVisibility(View.GONE);
                couponItem.setBackground(context.getResources().getDrawable(R.drawable.preview_coupon_frame));
            }

            // The start time arrives as a string and is parsed as epoch milliseconds, while the
            // end time is already numeric; a null or non-numeric start throws
            // NumberFormatException and hides the date row.
            try {
                Long startTime = Long.parseLong(mDataList.get(position).getStartTime());
                Long endTime = mDataList.get(position).getEndTime();
                Date date = new Date(startTime);
                Date date1 = new Date(endTime);

                // Formats with the device's default time zone, giving text such as
                // start-date~end-date in year-month-day form.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                dataline.setText(sdf.format(date) + "~" + sdf.format(date1));
                datalineField.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                // The success path shows this row again, so a recycled holder displays it for
                // later coupons with valid dates.
                datalineField.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindClick(int position) {

        }

        /**
         * Statuses 1, 2 and 16 count as unused and take the first colour; any other status code
         * takes the second.
         */
        private boolean isUnUsed(int position){
            return mDataList.get(position).getStatus() == UNUSE || mDataList.get(position).getStatus() == INPAY ||
                    mDataList.get(position).getStatus() == UNUSE_AND_INPAY;
        }

        // 根据优惠券状态改变文字颜色
        private void setTextColor(TextView view,int position) {
            if (isUnUsed(position)) {
                view.setTextColor(context.getResources().getColor(R.color.hkr_color_56));
            } else {
                view.setTextColor(context.getResources().getColor(R.color.hkr_color_3));
            }
        }

        /**
         * Coupon names take one fixed colour whatever the status.
         */
        private void setTitleColor(TextView view){
            view.setTextColor(context.getResources().getColor(R.color.hkr_color_10));
        }
    }

    /**
     * Status codes compared with getStatus() in isUnUsed.
     */
    private static final int UNUSE = 1;
    private static final int INPAY = 2;
    private static final int UNUSE_AND_INPAY = 16;

    /**
     * Type codes compared with getCouponType() in fillViewPage.
     */
    private static final int AMOUNT_TYPE = 1;
    private static final int DISCOUNT_TYPE = 2;
    private static final int CAP_TYPE = 4;
    private static final int FULL_REDUCTION_TYPE = 8;

    /**
     * Keeps at most the first two entries: for a list of five, indexes 0 and 1 are added and the
     * loop walks the rest without adding. An empty mDataList is replaced by a new list, otherwise
     * it is cleared in place; list must be non-null because list.size() is called.
     */
    @Override
    public void setDataList(List<CouponViewData> list) {
        if (CommonUtils.isEmpty(mDataList)) {
            mDataList = new ArrayList<CouponViewData>();
        } else {
            mDataList.clear();
        }
        for(int i=0;i<list.size();i++){
            if(i<=1){
                mDataList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
