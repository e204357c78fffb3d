/*
 * Builds a row with a fixed-size car picture on the left and a column of three text lines on the
 * right, then fills them from VehicleInfoData. The picture's click is wired once in the
 * constructor and forwarded to whichever CarPictureListener is current, so the listener can be set
 * or replaced at any time. The range line's visibility is set apart from fillData, and fillData
 * never changes it, so the two can be called in either order.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rental.currentorder.model.data.VehicleInfoData;

/**
 * 车辆信息：车辆图片、车牌号、车型、电量和续航里程
 */
public class V4OrderCarInfoView extends LinearLayout {

    /**
     * 点击车辆图片
     */
    public interface CarPictureListener {
        void onPictureClick();
    }

    private ImageView ivCar;
    private TextView tvVno;
    private TextView tvModel;
    private TextView tvMileage;
    private CarPictureListener carPictureListener;

    public V4OrderCarInfoView(Context context) {
        this(context, null);
    }

    public V4OrderCarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        ivCar = new ImageView(context);
        // A fixed size, so the picture can be tapped before (or without) the car's photo loading;
        // a placeholder shows until then.
        float density = context.getResources().getDisplayMetrics().density;
        ivCar.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivCar.setImageResource(com.rental.currentorder.R.mipmap.icon_list_vehicle_placeholder);
        ivCar.setContentDescription(context.getString(com.rental.currentorder.R.string.orders_vehicle_picture));
        // Sizes are in dp, multiplied by density and truncated to int; at density 3.0 the picture
        // is 288 by 192 pixels.
        addView(ivCar, new LayoutParams((int) (96 * density), (int) (64 * density)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvVno = new TextView(context);
        tvModel = new TextView(context);
        tvMileage = new TextView(context);
        texts.addView(tvVno);
        texts.addView(tvModel);
        texts.addView(tvMileage);
        // Zero width with weight 1 lets the text column take all the width left after the picture.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (carPictureListener != null) {
                    carPictureListener.onPictureClick();
                }
            }
        });
    }

    public void setOnCarPictureClickListener(CarPictureListener listener) {
        this.carPictureListener = listener;
    }

    /**
     * 是否显示电量和续航里程
     */
    public void showVehicleMileage(boolean show) {
        tvMileage.setVisibility(show ? VISIBLE : GONE);
    }

    public void fillData(VehicleInfoData data) {
        tvVno.setText(data.getVno());
        tvModel.setText(data.getVehicleModelName());
        // A null or empty power omits the battery part: power 80 and range 120 give 电量80%
        // 续航120km, while no power gives 续航120km.
        String power = TextUtils.isEmpty(data.getPower()) ? "" : "电量" + data.getPower() + "%  ";
        tvMileage.setText(power + "续航" + data.getVehicleMileage() + "km");
        // With no picture URL no load starts, so the image keeps what it showed before, the
        // placeholder or an earlier car's photo.
        if (!TextUtils.isEmpty(data.getPictureUrl())) {
            // Glide.with on the view's context ties the load to that context's lifecycle; the
            // placeholder shows until the image arrives.
            Glide.with(getContext()).load(data.getPictureUrl()).placeholder(com.rental.currentorder.R.mipmap.icon_list_vehicle_placeholder).into(ivCar);
        }
    }
}
