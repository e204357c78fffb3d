/*
 * Carries the outcome of a car return request to the screens: success and error flags, a message,
 * int states for charging, door, engine, light and trunk, branch flags, the server code, a command
 * id, whether an appeal is possible, business type and order status. It implements Parcelable so
 * it can travel between components: writeToParcel writes seventeen values and the Parcel
 * constructor reads them back in exactly the same order and with matching types. Adding, moving or
 * retyping a field means changing both methods together.
 */
package com.rental.currentorder.view.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnCarViewData implements Parcelable {

    /**
     * No-argument constructor for building an instance and filling it through setters.
     */
    public ReturnCarViewData() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; adding, removing or reordering a field
     * on one side only shifts every later read and yields wrong values. Each boolean comes back
     * from a byte, with any nonzero byte meaning true.
     */
    protected ReturnCarViewData(Parcel in) {
        returnSuccess = in.readByte() != 0;
        errorCode = in.readByte() != 0;
        message = in.readString();
        shopError = in.readByte() != 0;
        errorType = in.readInt();
        charging = in.readInt();
        door = in.readInt();
        engine = in.readInt();
        light = in.readInt();
        returnRentalShop = in.readInt();
        redPacketShopFlag = in.readInt();
        trunk = in.readInt();
        code = in.readInt();
        commandId = in.readString();
        canAppeal = in.readInt();
        businessType = in.readInt();
        orderStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back with a nonzero test.
        dest.writeByte((byte) (returnSuccess ? 1 : 0));
        dest.writeByte((byte) (errorCode ? 1 : 0));
        // writeString also accepts null and readString then returns null, so message and commandId
        // may be null on both sides.
        dest.writeString(message);
        dest.writeByte((byte) (shopError ? 1 : 0));
        dest.writeInt(errorType);
        dest.writeInt(charging);
        dest.writeInt(door);
        dest.writeInt(engine);
        dest.writeInt(light);
        dest.writeInt(returnRentalShop);
        dest.writeInt(redPacketShopFlag);
        dest.writeInt(trunk);
        dest.writeInt(code);
        dest.writeString(commandId);
        dest.writeInt(canAppeal);
        dest.writeInt(businessType);
        dest.writeInt(orderStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the Parcel constructor and newArray returns an array of the given size with every slot
     * null.
     */
    public static final Creator<ReturnCarViewData> CREATOR = new Creator<ReturnCarViewData>() {
        @Override
        public ReturnCarViewData createFromParcel(Parcel in) {
            return new ReturnCarViewData(in);
        }

        @Override
        public ReturnCarViewData[] newArray(int size) {
            return new ReturnCarViewData[size];
        }
    };

    /**
     * The Return success.
     */
    private boolean returnSuccess;  //是否还车成功
    /**
     * The Error code.
     */
    private boolean errorCode;  //是否错误码返回
    /**
     * The Message.
     */
    private String message;//消息
    /**
     * The Shop error.
     */
    private boolean shopError;//是否有网点信息错误
    /**
     * The Error type.
     */
    private int errorType;//错误类型
    /**
     * The Charging.
     */
    private int charging;//充电设置状态
    /**
     * The Door.
     */
    private int door;//车门设置状态
    /**
     * The Engine.
     */
    private int engine;//引擎设置状态
    /**
     * The Light.
     */
    private int light;//车灯设置状态
    /**
     * The Return rental shop.
     */
    private int returnRentalShop;//网点信息
    /**
     * redPacketShopFlag, businessType and orderStatus are plain ints that read 0 until set.
     */
    private int redPacketShopFlag;
    /**
     * The Trunk.
     */
    private int trunk;//后备箱设置状态
    /**
     * The Code.
     */
    private int code;//后台返回码

    /**
     * The Command id.
     */
    private String commandId;

    /**
     * 是否能申诉
     */
    private int canAppeal;

    private int businessType;

    private int orderStatus;

    public boolean isReturnSuccess() {
        return this.returnSuccess;
    }

    public void setReturnSuccess(boolean returnSuccess) {
        this.returnSuccess = returnSuccess;
    }

    public boolean isErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(boolean errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShopError() {
        return this.shopError;
    }

    public void setShopError(boolean shopError) {
        this.shopError = shopError;
    }

    /**
     * Any int is stored unchecked; no constants for error types are defined here.
     */
    public int getErrorType() {
        return this.errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    /**
     * charging, door, engine, light and trunk are int states with no range enforced here.
     */
    public int getCharging() {
        return this.charging;
    }

    public void setCharging(int charging) {
        this.charging = charging;
    }

    public int getDoor() {
        return this.door;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public int getEngine() {
        return this.engine;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public int getLight() {
        return this.light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getReturnRentalShop() {
        return this.returnRentalShop;
    }

    public void setReturnRentalShop(int returnRentalShop) {
        this.returnRentalShop = returnRentalShop;
    }

    public int getRedPacketShopFlag() {
        return redPacketShopFlag;
    }

    public void setRedPacketShopFlag(int redPacketShopFlag) {
        this.redPacketShopFlag = redPacketShopFlag;
    }

    public int getTrunk() {
        return this.trunk;
    }

    public void setTrunk(int trunk) {
        this.trunk = trunk;
    }

    /**
     * Returns the int as stored; no value is interpreted in this class.
     */
    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCommandId() {
        return commandId;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    /**
     * An int rather than a boolean; any value is stored unchecked.
     */
    public int getCanAppeal() {
        return canAppeal;
    }

    public void setCanAppeal(int canAppeal) {
        this.canAppeal = canAppeal;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

}
