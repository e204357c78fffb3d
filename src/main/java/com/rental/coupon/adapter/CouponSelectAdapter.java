/*
 * A plain ListView adapter for picking one coupon, drawing amount and discount cards under the
 * same rules as the coupon list. The canClick flag on each CouponViewData marks the selection. It
 * is set by position or by numeric id, cleared by getClearCheck, and read back by getCouponId,
 * which scans the flags. curentSelected separately records the last value handed to a selection
 * method, which is a position or an id depending on the call. data starts null; getCount and
 * getClearCheck handle that, but the other methods expect setResult to have run first.
 */
package com.rental.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.coupon.R;
import com.rental.coupon.view.data.CouponViewData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponSelectAdapter extends BaseAdapter {
    private static final int AMOUNT_TYPE = 1;
    private static final int DISCOUNT_TYPE = 2;
    private static final int CAP_TYPE = 4;
    private static final int FULL_REDUCTION_TYPE = 8;  //满减券

    private LayoutInflater mInflater;
    private List<CouponViewData> data;
    /**
     * Starts at -1 before any data arrives; see setResult, changeSelectedByPos and changeSelected
     * for what it holds later.
     */
    private int curentSelected = -1;
    private String selectId;
    private Context context;

    public CouponSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Starts from "000000" as the no-selection value, then walks every row. The last flagged row
     * wins, so with rows 1 and 3 both flagged the id of row 3 is returned. This overwrites any
     * value passed to setSelectId.
     */
    public String getCouponId(){
        selectId = "000000";

        for(int i = 0; i < data.size(); i++){
            if(data.get(i).isCanClick()){
                selectId = data.get(i).getId();
            }
        }
        return selectId;

    }

    /**
     * Clears every flag and always redraws, even when data is null.
     */
    public void getClearCheck(){
        if (data!=null){
            for (int i =0; i<data.size();i++){
                if (data.get(i).isCanClick()){
                    data.get(i).setCanClick(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setSelectId(String selectId){
        this.selectId = selectId;
    }

    /**
     * Stores the list without redrawing. A non-empty list sets curentSelected to 0 without
     * changing any canClick flag. An empty list leaves curentSelected at its earlier value, -1 on
     * first use.
     */
    public void setResult(List<CouponViewData> data) {
        this.data = data;
        if (!data.isEmpty()) {
            this.curentSelected = 0;
        }
    }

    /**
     * For example, four rows and position 2 leave only row 2 flagged, and curentSelected becomes
     * 2.
     */
    public void changeSelectedByPos(int position) {
        curentSelected = position;
        for (int i = 0; i != data.size(); i++) {
            CouponViewData couponViewData = data.get(i);
            if (position == i) {
                couponViewData.setCanClick(true);
            } else {
                couponViewData.setCanClick(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each row id is parsed as an int, so a non-numeric id throws NumberFormatException partway
     * through the loop. curentSelected stores the id itself, not a row index; for id 42 on row 3,
     * getSelected then returns 42.
     */
    public void changeSelected(int couponId) {
        curentSelected = couponId;
        for (int i = 0; i != data.size(); i++) {
            CouponViewData couponViewData = data.get(i);
            if (couponId == Integer.parseInt(couponViewData.getId())) {
                couponViewData.setCanClick(true);
            } else {
                couponViewData.setCanClick(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getSelected() {
        return curentSelected;
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Row ids are just positions, so they change whenever the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the view's tag on first inflation and fetched from it when the
        // view is reused. The layout is inflated without a parent, so layout parameters on its
        // root are not applied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_coupon_select, null);
            holder.couponItem = (LinearLayout) convertView.findViewById(R.id.couponItem);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.couponName = (TextView) convertView.findViewById(R.id.couponName);
            holder.dataline = (TextView) convertView.findViewById(R.id.dataline);
            holder.datalineField = (LinearLayout) convertView.findViewById(R.id.dataline_field);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.amountType = (LinearLayout) convertView.findViewById(R.id.amountType);
            holder.cutType = (LinearLayout) convertView.findViewById(R.id.cutType);
            holder.cutInteger = (TextView) convertView.findViewById(R.id.cutInteger);
            holder.cutPoint = (TextView) convertView.findViewById(R.id.cutPoint);
            holder.radio_selected_icon = convertView.findViewById(R.id.radio_selected_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //判断当前券的种类
        if (data.get(position).getCouponType() == AMOUNT_TYPE || data.get(position).getCouponType() == FULL_REDUCTION_TYPE) {//金额券/满减券
            holder.amountType.setVisibility(View.VISIBLE);
            holder.cutType.setVisibility(View.GONE);
            holder.money.setText(data.get(position).getMoney());

        } else {//其他券
            holder.amountType.setVisibility(View.GONE);
            holder.cutType.setVisibility(View.VISIBLE);


            // Same split rule as the coupon list: "7.5" shows "7" and ".5", while "7.0" or "7."
            // shows only "7".
            if(data.get(position).getDiscount().contains(".")){

                String Discount[] = data.get(position).getDiscount().split("\\.", -1);
                if ("0".equals(Discount[1]) || Discount[1].isEmpty()) {
                    holder.cutInteger.setText(Discount[0]);
                    holder.cutPoint.setVisibility(View.GONE);
                }else{
                    holder.cutInteger.setText(Discount[0]);
                    holder.cutPoint.setText("." + Discount[1]);
                    holder.cutPoint.setVisibility(View.VISIBLE);
                }

            }else{

                holder.cutInteger.setText(data.get(position).getDiscount());
                holder.cutPoint.setVisibility(View.GONE);

            }
        }

        holder.couponName.setText(data.get(position).getCouponName());

        if(data.get(position).isHaveDescription()){
            holder.description.setVisibility(View.VISIBLE);
        }else{
            holder.description.setVisibility(View.GONE);
        }

        holder.description.setText(data.get(position).getDescription());

        // 可点击判断
        if (data.get(position).isCanClick()) {
            holder.couponItem.setBackground(context.getResources().getDrawable(R.drawable.coupon_frame_check));
            holder.radio_selected_icon.setVisibility(View.VISIBLE);
        } else {

            holder.couponItem.setBackground(context.getResources().getDrawable(R.drawable.coupon_frame_layout));
            holder.radio_selected_icon.setVisibility(View.GONE);
        }

        // 时间格式
        try {
            Long startTime = Long.parseLong(data.get(position).getStartTime());
            Long endTime = data.get(position).getEndTime();
            // 时间戳转换成时间
            Date startDate = new Date(startTime);
            Date endDate = new Date(endTime);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            holder.dataline.setText(sdf.format(startDate) + "~" + sdf.format(endDate));
            holder.datalineField.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            // 格式不正确，隐藏
            holder.datalineField.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout couponItem;//布局外框
        private LinearLayout amountType;//金额券布局
        private LinearLayout cutType;//折扣券布局
        private TextView money;//价格
        private TextView cutInteger;//折扣整数
        private TextView cutPoint;//折扣小数点
        private TextView couponName;//标题名称
        private LinearLayout datalineField;//有效期布局
        private TextView dataline;//有效期
        private TextView description;//描述
        private View radio_selected_icon;
    }
}
