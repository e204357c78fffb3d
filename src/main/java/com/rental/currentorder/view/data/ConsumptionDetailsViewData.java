/*
 * Holds the amounts and detail lists for a consumption details page and can be passed between
 * components as a Parcelable. Only the seven scalar amounts are written, so a copy read back from
 * a Parcel has all four list fields null until their setters run. Strings may be null, since
 * Parcel writes and restores null strings, and the two double amounts read 0.0 when never set.
 */
package com.rental.currentorder.view.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.soltevio.netmodule.bean.order.ServiceCostData;
import com.soltevio.netmodule.bean.order.SharedDeductDetailData;
import com.soltevio.netmodule.bean.order.TimeSlotList;

import java.util.List;

/**
 * 消费明细页面的数据。金额部分随 Parcelable 传递；各明细列表由页面从 Intent 的 Serializable extra 另行设置。
 */
public class ConsumptionDetailsViewData implements Parcelable {

    private String timeCost;//计时费用
    private String actualMileage;//实际里程
    private String mileageCost;//里程费用
    private String rentalCost;//消费总额
    private double minimumCharge;//最低消费
    private String sharedDeductCost;//共享抵扣金额
    private double actualPayment;//实付款

    private List<TimeSlotList> timeSlotList;//时间段内的消费列表
    private List<MileageCostDetail> mileageCostDetails;//公里数详情
    private List<SharedDeductDetailData> sharedDeductDetailList;//共享抵扣详情
    private List<ServiceCostData> serviceCostList;//服务费用

    /**
     * Leaves every field at its default: null strings and lists, 0.0 for both doubles.
     */
    public ConsumptionDetailsViewData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, four strings, a double, a
     * string, a double; adding or moving a field on one side only would shift every later value.
     */
    protected ConsumptionDetailsViewData(Parcel in) {
        timeCost = in.readString();
        actualMileage = in.readString();
        mileageCost = in.readString();
        rentalCost = in.readString();
        minimumCharge = in.readDouble();
        sharedDeductCost = in.readString();
        actualPayment = in.readDouble();
    }

    /**
     * Any new scalar field has to be written here and read in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeCost);
        dest.writeString(actualMileage);
        dest.writeString(mileageCost);
        dest.writeString(rentalCost);
        dest.writeDouble(minimumCharge);
        dest.writeString(sharedDeductCost);
        dest.writeDouble(actualPayment);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this up by the name CREATOR, so it must stay public, static and named this way
     * for unparcelling to work; newArray only allocates the typed array.
     */
    public static final Creator<ConsumptionDetailsViewData> CREATOR = new Creator<ConsumptionDetailsViewData>() {
        @Override
        public ConsumptionDetailsViewData createFromParcel(Parcel in) {
            return new ConsumptionDetailsViewData(in);
        }

        @Override
        public ConsumptionDetailsViewData[] newArray(int size) {
            return new ConsumptionDetailsViewData[size];
        }
    };

    public String getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }

    public String getActualMileage() {
        return actualMileage;
    }

    public void setActualMileage(String actualMileage) {
        this.actualMileage = actualMileage;
    }

    public String getMileageCost() {
        return mileageCost;
    }

    public void setMileageCost(String mileageCost) {
        this.mileageCost = mileageCost;
    }

    public String getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(String rentalCost) {
        this.rentalCost = rentalCost;
    }

    public double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(double minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public String getSharedDeductCost() {
        return sharedDeductCost;
    }

    public void setSharedDeductCost(String sharedDeductCost) {
        this.sharedDeductCost = sharedDeductCost;
    }

    public double getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(double actualPayment) {
        this.actualPayment = actualPayment;
    }

    public List<TimeSlotList> getTimeSlotList() {
        return timeSlotList;
    }

    public void setTimeSlotList(List<TimeSlotList> timeSlotList) {
        this.timeSlotList = timeSlotList;
    }

    public List<MileageCostDetail> getMileageCostDetails() {
        return mileageCostDetails;
    }

    public void setMileageCostDetails(List<MileageCostDetail> mileageCostDetails) {
        this.mileageCostDetails = mileageCostDetails;
    }

    public List<SharedDeductDetailData> getSharedDeductDetailList() {
        return sharedDeductDetailList;
    }

    public void setSharedDeductDetailList(List<SharedDeductDetailData> sharedDeductDetailList) {
        this.sharedDeductDetailList = sharedDeductDetailList;
    }

    public List<ServiceCostData> getServiceCostList() {
        return serviceCostList;
    }

    public void setServiceCostList(List<ServiceCostData> serviceCostList) {
        this.serviceCostList = serviceCostList;
    }
}
