/*
 * Binds coupon rows into a list adapter with header and footer support, drawing each row as either
 * an amount card or a discount card, with its text colour, selection frame and validity dates
 * worked out from that row. The constructor picks the empty-state text and icon from the list
 * type. setDataList swaps in the row list, and setSelect marks at most one row as selected before
 * redrawing. Each holder reads its row from the adapter's shared mDataList in fillViewPage.
 * bindClick passes taps, by position, to the listener given at construction.
 */
package com.rental.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.rental.coupon.R;
import com.rental.coupon.enu.CouponListType;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class CouponListAdapter extends BaseHeaderBottomAdapter<CouponViewData> {

    /**
     * Compared against getCouponType in fillViewPage: AMOUNT_TYPE and FULL_REDUCTION_TYPE get the
     * amount layout, and any other code, such as 2 or 4, gets the discount layout.
     */
    private static final int AMOUNT_TYPE = 1;
    private static final int DISCOUNT_TYPE = 2;
    private static final int CAP_TYPE = 4;
    private static final int FULL_REDUCTION_TYPE = 8;  //满减券
    private Context context;
    private OnRecycleViewItemClickListener listener;
    /**
     * isUnUsed treats status codes 1, 2 and 16 as unused; every other status gets the other text
     * colour.
     */
    private static final int UNUSE = 1;//未使用
    private static final int INPAY = 2;//支付中
    private static final int UNUSE_AND_INPAY = 16;//（未使用＋支付中）


    /**
     * The context is kept because rows inflate layouts and read colours and drawables from it
     * later. UNUSED and UNUSED_AND_NOTSTART share the "no usable" text and icon, and EXPIRED and
     * USED share the "no record" ones. Any other type leaves noDataDesc and emptyIcon at whatever
     * the base adapter holds.
     */
    public CouponListAdapter(Context context, OnRecycleViewItemClickListener listener, CouponListType couponListType) {
        this.context = context;
        this.listener = listener;

        switch (couponListType) {
            case UNUSED:
                this.noDataDesc = this.context.getString(R.string.coupon_no_useable);
                this.emptyIcon = R.mipmap.icon_empty_no_useable_coupon;

                break;

            case UNUSED_AND_NOTSTART:

                this.noDataDesc = this.context.getString(R.string.coupon_no_useable);
                this.emptyIcon = R.mipmap.icon_empty_no_useable_coupon;

                break;

            case EXPIRED:

                this.noDataDesc = this.context.getString(R.string.coupon_no_record);
                this.emptyIcon = R.mipmap.icon_empty_no_exchange_record;

                break;
            case USED:

                this.noDataDesc = this.context.getString(R.string.coupon_no_record);
                this.emptyIcon = R.mipmap.icon_empty_no_exchange_record;

                break;
            default:

                break;
        }

    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new CouponListHolder(v);
    }

    @Override
    public void setDataList(List<CouponViewData> mDataList) {
        // Keeps the caller's list object itself, so setSelect later changes the caller's
        // CouponViewData items. No redraw is requested here.
        this.mDataList = mDataList;
    }

    /**
     * Sets canClick true only at index position and false everywhere else, then redraws. For
     * example, three rows and position 1 give false, true, false. A position outside 0 to size-1
     * leaves every row unselected.
     */
    public void setSelect(int position){
        for (int i = 0; i != mDataList.size(); i++) {
            CouponViewData couponViewData = mDataList.get(i);
            if (position == i) {
                couponViewData.setCanClick(true);
            } else {
                couponViewData.setCanClick(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Views are looked up once here and the holder is reused for other rows. That is why
     * fillViewPage sets every visibility both ways, so a recycled holder does not keep the last
     * row's state.
     */
    private class CouponListHolder extends ContentViewHolder {
        private LinearLayout couponItem;//整个布局外框
        private LinearLayout amountType;//金额券布局
        private LinearLayout cutType;//折扣券布局
        private TextView moneyUnit;//单位
        private TextView money;//价格
        private TextView cutInteger;//折扣整数
        private TextView cutPoint;//折扣小数点
        private TextView cutUnit;//折扣 折 字
        private TextView couponName;//标题名称
        private LinearLayout datalineField;//有效期布局
        private TextView dataline;//有效期
        private TextView description;//描述
        private ImageView choose;//选择
        private View topView;


        public CouponListHolder(View v) {
            super(v);
            couponItem = (LinearLayout) v.findViewById(R.id.couponItem);
            moneyUnit = (TextView) v.findViewById(R.id.moneyUnit);
            money = (TextView) v.findViewById(R.id.money);
            couponName = (TextView) v.findViewById(R.id.couponName);
            datalineField = (LinearLayout) v.findViewById(R.id.dataline_field);
            dataline = (TextView) v.findViewById(R.id.dataline);
            description = (TextView) v.findViewById(R.id.description);
            choose = (ImageView) v.findViewById(R.id.choose);
            topView = v.findViewById(R.id.topView);
            amountType = (LinearLayout) v.findViewById(R.id.amountType);
            cutType = (LinearLayout) v.findViewById(R.id.cutType);
            cutInteger = (TextView) v.findViewById(R.id.cutInteger);
            cutPoint = (TextView) v.findViewById(R.id.cutPoint);
            cutUnit = (TextView) v.findViewById(R.id.cutUnit);


        }

        @Override
        public void fillViewPage(int position) {
            //判断当前券的种类
            if (mDataList.get(position).getCouponType() == AMOUNT_TYPE || mDataList.get(position).getCouponType() == FULL_REDUCTION_TYPE) {//金额券/满减券
                amountType.setVisibility(View.VISIBLE);
                cutType.setVisibility(View.GONE);
                money.setText(mDataList.get(position).getMoney());

            } else {//其他券
                amountType.setVisibility(View.GONE);
                cutType.setVisibility(View.VISIBLE);

                // Splitting on the dot: "8.5" shows "8" with ".5", and "8.0" shows only "8". With
                // "8.5.1", only "8" and ".5" are shown. The limit of -1 keeps the trailing empty
                // part, so Discount[1] exists even for "8.".
                if(mDataList.get(position).getDiscount().contains(".")){

                    String Discount[] = mDataList.get(position).getDiscount().split("\\.", -1);
                    // A value ending in "." leaves an empty Discount[1] and shows only the
                    // integer part.
                    if ("0".equals(Discount[1]) || Discount[1].isEmpty()) {
                        cutInteger.setText(Discount[0]);
                        cutPoint.setVisibility(View.GONE);
                    }else{
                        cutInteger.setText(Discount[0]);
                        cutPoint.setText("." + Discount[1]);
                        cutPoint.setVisibility(View.VISIBLE);
                    }

                }else{

                    cutInteger.setText(mDataList.get(position).getDiscount());
                    cutPoint.setVisibility(View.GONE);

                }

            }
            couponName.setText(mDataList.get(position).getCouponName());

            // Only visibility depends on the flag; the text is still set, so a recycled row never
            // shows an older description once made visible.
            if(mDataList.get(position).isHaveDescription()){
                description.setVisibility(View.VISIBLE);
            }else{
                description.setVisibility(View.GONE);
            }

            description.setText(mDataList.get(position).getDescription());


            //设置颜色
            setTextColor(moneyUnit,position);
            setTextColor(money,position);
            setTextColor(cutInteger,position);
            setTextColor(cutPoint,position);
            setTextColor(cutUnit,position);
            setTitleColor(couponName);

            //判断是否是第一个，区别边框
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }

            //可点击判断
            if (mDataList.get(position).isCanClick()) {
                choose.setVisibility(View.VISIBLE);
                couponItem.setBackground(context.getResources().getDrawable(R.drawable.coupon_frame_check));
            } else {
                choose.setVisibility(View.GONE);
                couponItem.setBackground(context.getResources().getDrawable(R.drawable.coupon_frame));
            }

            // 时间格式
            try {
                Long startTime = Long.parseLong(mDataList.get(position).getStartTime());
                Long endTime = mDataList.get(position).getEndTime();
                // 时间戳转换成时间
                Date startDate = new Date(startTime);
                Date endDate = new Date(endTime);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                dataline.setText(sdf.format(startDate)+"~"+sdf.format(endDate));
                datalineField.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                // 格式不正确，隐藏
                datalineField.setVisibility(View.GONE);
            }

        }

        @Override
        public void bindClick(final int position) {
            // position is captured when the row is bound, so the listener receives the index the
            // row had at that bind. A null listener makes taps do nothing.
            ViewBinding viewBinding = new ViewBinding();
            viewBinding.clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.click(position);
                    }
                }
            });

        }

        /**
         * 是否是未使用
         *
         * @param position
         * @return
         */
        private boolean isUnUsed(int position){
            // Any status other than the three unused codes, for example 3, returns false.
            if (mDataList.get(position).getStatus() == UNUSE || mDataList.get(position).getStatus() == INPAY||mDataList.get(position).getStatus() == UNUSE_AND_INPAY) {
                return true;
            } else {
                return false;
            }
        }
        /**
         * 设置文字颜色
         *
         * @param view
         * @param position
         */
        private void setTextColor(TextView view,int position) {
            if (isUnUsed(position)) {
                view.setTextColor(context.getResources().getColor(R.color.hkr_color_56));
            } else {
                view.setTextColor(context.getResources().getColor(R.color.hkr_color_3));
            }

        }

        private void setTitleColor(TextView view) {
            view.setTextColor(context.getResources().getColor(R.color.hkr_color_10));
        }

    }
}
