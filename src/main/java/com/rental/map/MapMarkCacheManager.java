/*
 * Builds and caches the bitmap icons drawn for map markers, keyed by a marker type code and a
 * vehicle count. Each code in MarkTypeCodeArray maps to the drawable at the same index in
 * MarkTypeResArray. An icon is made by setting that drawable as the background of a MapMarkView,
 * optionally drawing the count as centred white text, and rendering the view with
 * BitmapDescriptorFactory.fromView. initData pre-renders icons on a new thread for counts 10 down
 * to 0. get serves icons from a shared LRU cache bounded by bitmap bytes and builds and stores any
 * icon that is missing. add and get lock on the class, so lookups and inserts from callers and
 * from the init thread run one at a time.
 */
package com.rental.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *  地图标记的  图标缓存
 */
public final class MapMarkCacheManager {
    private static final String TAG = MapMarkCacheManager.class.getSimpleName();
    /**
     * Highest vehicle count that initData pre-renders. Counts 0 through IconMaxNum inclusive give
     * 11 rounds; a larger count is only rendered when get first asks for it.
     */
    private static final int IconMaxNum = 10;

    /**
     * The codes are not contiguous and not in ascending order in MarkTypeCodeArray. Only equality
     * matters, because they are matched one by one and concatenated into cache keys.
     */
    public static final int MarkType_Select_SameReturnEnable = 10;
    public static final int MarkType_Select_AnyWhereReturnEnable = 12;
    public static final int MarkType_Select_SameReturnDisable = 13;
    public static final int MarkType_Select_AnyWhereReturnDisable = 14;
    public static final int MarkType_Select_SameReturnWithDispatch = 15;
    /**
     * 任意还可调度
     */
    public static final int MarkType_Select_AnyWhereReturnWithDispatch = 16;
    public static final int MarkType_Select_SameReturnWithRedPackage = 17;
    public static final int MarkType_Select_AnyWhereReturnWithRedPackage = 18;
    public static final int MarkType_Select_SameReturn_RedPackageAndDispatch = 19;
    public static final int MarkType_Select_AnyWhereReturn_RedPackageAndDispatch = 20;
    public static final int MarkType_Select_SameReturnWithVehicleRemind = 21;
    public static final int MarkType_Select_AnyWhereReturnWithVehicleRemind = 22;
    /**
     * 巡游车取车点
     */
    public static final int MarkType_Select_Public = 23;
    public static final int MarkType_Unable = 70;
    public static final int MarkType_Take_Normal = 30;
    public static final int MarkType_Take_RedPackage = 31;
    public static final int MarkType_Return_Enable_SameReturn = 50;
    public static final int MarkType_Return_Enable_AnyWhereReturn = 51;
    public static final int MarkType_Return_Enable_SameReturnWithDispatch = 52;
    public static final int MarkType_Return_Enable_AnyWhereReturnWithDispatch = 53;
    public static final int MarkType_Return_SameReturnWithRedPackage = 54;
    public static final int MarkType_Return_AnyWhereReturnWithRedPackage = 55;
    public static final int MarkType_Return_SameReturn_RedPackageAndDispatch = 56;
    public static final int MarkType_Return_AnyWhereReturn_RedPackageAndDispatch = 57;
    public static final int MarkType_TakeAndReturn = 71;
    public static final int MarkType_Car_Normal = 72;
    /**
     * 车辆位置
     */
    public static final int MarkType_Car_Public = 100;
    public static final int MarkType_Car_RedPackage = 73;
    public static final int MarkType_Charge_Normal = 74;
    public static final int MarkType_Charge_Charge = 75;
    public static final int MarkType_Take = 76;
    public static final int MarkType_Return = 77;
    public static final int MarkType_Pin = 78;
    public static final int MarkType_Trip_Plan_Destination = 79;
    public static final int MarkType_Return_SameReturn = 80;
    public static final int MarkType_Return_SameReturnWithDispatch = 81;
    public static final int MarkType_Return_AnyWhereReturnWithDispatch = 82;
    public static final int MarkType_Return_ParkingSpace = 83;
    /**
     * 支持租车预定
     */
    public static final int MarkType_supportRentalReservation = 84;
    /**
     * 支持租车预定 同点还有红包
     */
    public static final int MarkType_supportRentalReservation_SameReturn = 85;
    /**
     * 支持租车预定 有调度
     */
    public static final int MarkType_supportRentalReservation_Dispatch = 86;
    /**
     * 支持租车预定 有调度+同点还有红包
     */
    public static final int MarkType_supportRentalReservation_SameReturnWithDispatch = 87;
    public static final int MarkType_notSupportRentalReservation = 88;
    /**
     * 支持试驾
     */
    public static final int MarkType_supportTestDrive = 89;
    /**
     * 支持试驾 同点还有红包
     */
    public static final int MarkType_supportTestDrive_SameReturn = 90;
    /**
     * 支持试驾 有调度
     */
    public static final int MarkType_supportTestDrive_Dispatch = 91;
    /**
     * 支持试驾  有调度+同点还有红包
     */
    public static final int MarkType_supportTestDrive_SameReturnWithDispatch = 92;
    /**
     * 不支持试驾
     */
    public static final int MarkType_notSupportTestDrive = 93;

    public static final int MarkType_Select_AnyWhereReturnDisable_WithDispatch = 94;
    public static final int MarkType_ParkingSpace_WithDispatch = 95;
    public static final int MarkType_Search_Pot = 96;
    public static final int MarkType_Paid_Parking = 97;
    public static final int MarkType_No_Stopping = 98;
    public static final int MarkType_Parking_Coupon = 99;

    /**
     * Parallel to MarkTypeResArray: the code at index i is drawn with the resource at index i.
     * Both arrays hold 54 entries, so adding a type means appending to both at the same position.
     * Lookups return the first match, so a duplicate code would always resolve to its first
     * resource.
     */
    public static final int[] MarkTypeCodeArray = new int[] {
            MarkType_Select_SameReturnEnable,               //全局
            MarkType_Select_AnyWhereReturnEnable,           //全局
            MarkType_Select_SameReturnDisable,              //全局
            MarkType_Select_AnyWhereReturnDisable,          //全局
            MarkType_Select_SameReturnWithDispatch,         //全局
            MarkType_Select_AnyWhereReturnWithDispatch,     //全局
            MarkType_Select_SameReturnWithRedPackage,       //全局
            MarkType_Select_AnyWhereReturnWithRedPackage,   //全局
            MarkType_Select_SameReturn_RedPackageAndDispatch,       //全局
            MarkType_Select_AnyWhereReturn_RedPackageAndDispatch,   //全局
            MarkType_Unable,                                //全局  有车
            MarkType_Take_Normal,                           //全局
            MarkType_Take_RedPackage,                       //全局
            MarkType_Return_Enable_SameReturn,              //全局
            MarkType_Return_Enable_AnyWhereReturn,          //全局
            MarkType_Return_Enable_SameReturnWithDispatch,  //全局
            MarkType_Return_Enable_AnyWhereReturnWithDispatch,      //全局
            MarkType_Return_SameReturnWithRedPackage,               //全局
            MarkType_Return_AnyWhereReturnWithRedPackage,           //全局
            MarkType_Return_SameReturn_RedPackageAndDispatch,       //全局
            MarkType_Return_AnyWhereReturn_RedPackageAndDispatch,   //全局
            MarkType_TakeAndReturn,                         //取还点 无车
            MarkType_Car_Normal,                            //单车有效
            MarkType_Car_RedPackage,                        //单车有效
            MarkType_Charge_Normal,                         //单车有效
            MarkType_Charge_Charge,                         //单车有效
            MarkType_Take,                                  //取还点 无车
            MarkType_Return,                                //取还点 可还车
            MarkType_Pin,                                   //全局
            MarkType_Select_SameReturnWithVehicleRemind,    //全局
            MarkType_Select_AnyWhereReturnWithVehicleRemind,//全局
            MarkType_Trip_Plan_Destination,                 //终点
            MarkType_Return_SameReturn,                     //单车有效
            MarkType_Return_SameReturnWithDispatch,         //单车有效
            MarkType_Return_AnyWhereReturnWithDispatch,     //单车有效
            MarkType_Return_ParkingSpace,                   //单车有效
            MarkType_supportRentalReservation,              //支持租车预订
            MarkType_notSupportRentalReservation,           //不支持租车预订
            MarkType_supportTestDrive,                      //支持试驾
            MarkType_notSupportTestDrive,                   //不支持试驾
            MarkType_supportRentalReservation_SameReturn,               //支持租车预订and红包
            MarkType_supportRentalReservation_Dispatch,                 //支持租车预订 调度
            MarkType_supportRentalReservation_SameReturnWithDispatch,   //支持租车预订 调度+红包
            MarkType_supportTestDrive_SameReturn,                   //支持试驾and红包
            MarkType_supportTestDrive_Dispatch,                     //支持试驾 + 调度
            MarkType_supportTestDrive_SameReturnWithDispatch,       //支持试驾 调度+红包
            MarkType_Select_AnyWhereReturnDisable_WithDispatch,     //全局
            MarkType_ParkingSpace_WithDispatch,             //单车有效
            MarkType_Search_Pot,                            //充电点
            MarkType_Paid_Parking,                          //停车点
            MarkType_No_Stopping,                           //停车点
            MarkType_Parking_Coupon,                        //停车点
            MarkType_Select_Public,                         //巡游车取车点
            MarkType_Car_Public,                            //巡游车位置
    };

    /**
     * Index-aligned with MarkTypeCodeArray. Several drawables appear twice, for example
     * marker_same_return at index 0 and index 13, so different type codes can share an image while
     * keeping separate cache entries.
     */
    public static final int[] MarkTypeResArray = new int[] {
            R.mipmap.marker_same_return,                    //全局
            R.mipmap.marker_freedom_return,                 //全局
            R.mipmap.icon_mark_same_return_disable,         //全局
            R.mipmap.icon_mark_anywhere_return_disable,     //全局
            R.mipmap.marker_same_return_with_rmb,           //全局
            R.mipmap.marker_freedom_return_with_rmb,        //全局
            R.mipmap.marker_same_return_for_redpacket,      //全局
            R.mipmap.marker_freedom_return_for_redpacket,   //全局
            R.mipmap.marker_same_return_with_rmb_for_redpacket,     //全局
            R.mipmap.marker_freedom_return_with_rmb_for_redpacket,  //全局
            R.mipmap.marker_unable,                         //全局 有车
            R.mipmap.marker_car,                            //全局 有车
            R.mipmap.marker_car_for_redpacket,              //全局 有车
            R.mipmap.marker_same_return,                    //服务区取车点 无车
            R.mipmap.marker_freedom_return,                 //服务区取车点 无车
            R.mipmap.marker_same_return_with_rmb,           //服务区取车点 无车
            R.mipmap.marker_freedom_return_with_rmb,        //服务区取车点 无车
            R.mipmap.marker_same_return_for_yellowpacket,   //服务区取车点 无车
            R.mipmap.marker_freedom_return_for_yellowpacket,//服务区取车点 无车
            R.mipmap.marker_same_return_with_rmb_for_yellowpacket,      //服务区取车点 无车
            R.mipmap.marker_freedom_return_with_rmb_for_yellowpacket,   //服务区取车点 无车
            R.mipmap.marker_half,                           //单车有效
            R.mipmap.car,                                   //单车有效
            R.mipmap.marker_car_redpackage,                  //单车有效
            R.mipmap.chagrge_stub_marker,                    //单车有效
            R.mipmap.charge_complete_stub_marker,            //单车有效
            R.mipmap.marker_start_branch,                    //取还点 无车
            R.mipmap.marker_end_branch,                      //取还点 无车
            R.mipmap.map_pin,                            //全局
            R.mipmap.marker_same_return_vehicle_remind,         //全局
            R.mipmap.marker_freedom_return_vehicle_remind,      //全局
            R.mipmap.marker_destination,                        //终点
            R.mipmap.marker_end_branch_same_return,             //取还点 可还车
            R.mipmap.marker_end_branch_same_return_with_rmb,    //取还点 可还车
            R.mipmap.marker_end_branch_freedom_return_with_rmb, //取还点 可还车
            R.mipmap.parking_space_marker,                      //单车有效
            R.mipmap.marker_support_reservation,     //支持预定
            R.mipmap.marker_not_support_reservation,     //不支持预定
            R.mipmap.marker_support_testdrive,     //支持试驾
            R.mipmap.marker_not_support_testdrive,     //不支持试驾

            R.mipmap.marker_support_reservation_same_return,     //支持租车预订and红包
            R.mipmap.marker_support_reservation_rmb,     //支持租车预订 调度
            R.mipmap.marker_support_reservation_same_return_with_rmb,     //支持租车预订and调度+红包
            R.mipmap.marker_support_testdrive_same_return,     //支持试驾and红包
            R.mipmap.marker_support_testdrive_rmb,     //支持试驾 调度
            R.mipmap.marker_support_testdrive_same_return_with_rmb,     //支持试驾and调度+红包
            R.mipmap.icon_mark_anywhere_return_with_dispatch,       //全局
            R.mipmap.marker_parking_space_with_dispatch,     //单车有效
            R.mipmap.searchpot,     //单车有效
            R.mipmap.paid_parking,     //单车有效
            R.mipmap.no_stopping,     //单车有效
            R.mipmap.parking_coupon,     //单车有效
            R.mipmap.icon_mark_public,                      //巡游车取车点
            R.mipmap.public_car,                            //巡游车位置
    };

    /**
     * Cache budget in bytes, one eighth of the VM heap limit. For example, a 256 MB maxMemory
     * gives a 32 MB pool; the cast to int is enough because maxMemory / 8 stays well below
     * Integer.MAX_VALUE for any realistic heap.
     */
    private static final int mMarkViewCachePoolSize = (int) (Runtime.getRuntime().maxMemory() / 8);
    /**
     * Single static pool shared by every caller and by the initData thread, so icons survive for
     * the life of the process until the LRU evicts them.
     */
    private static final MarkViewCachePool mMarkViewCachePool = new MarkViewCachePool(mMarkViewCachePoolSize);

    /**
     * LruCache keyed by the strings from createKey. Only sizeOf changes behaviour; the other two
     * overrides just delegate to the base class.
     */
    private static final class MarkViewCachePool extends LruCache<String, BitmapDescriptor> {
        public MarkViewCachePool(int maxSize) {
            super(maxSize);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
            // Delegates only. Evicted descriptors are simply dropped from the map, and nothing
            // recycles their bitmaps here.
            super.entryRemoved(evicted, key, oldValue, newValue);
        }

        @Override
        protected BitmapDescriptor create(String key) {
            // Returns the base default, so a missed key yields null from get() instead of building
            // a value. get on the outer class relies on that null to render the icon itself.
            return super.create(key);
        }

        @Override
        protected int sizeOf(String key, BitmapDescriptor value) {
            // The cache size will be measured in bytes rather than number of items.
            if(value != null && value.getBitmap() != null) {
                // Weighs each entry by its bitmap's byte count, for example a 90×120 ARGB_8888
                // bitmap counts 43200 bytes against the pool.
                return value.getBitmap().getByteCount();
            } else {
                // A descriptor without a bitmap weighs nothing, so such entries never push others
                // out of the pool.
                return 0;
            }
        }
    }

    /**
     * Image view used only as a render template: the marker drawable goes in as its background and
     * onDraw paints a short text, the vehicle count, over it. A fresh instance is built for each
     * icon and discarded after fromView.
     */
    public static class MapMarkView extends AppCompatImageView {

        /**
         * Text drawn over the marker, already shortened by formatContent; null until setContent is
         * called.
         */
        private String content = null;
        /**
         * When false, onDraw paints only the background image. Callers turn this off for types
         * whose icon carries no count.
         */
        private boolean showContentEnable = true;
        /**
         * Text size in pixels, not dip. It defaults to 14dp converted with the system display
         * density.
         */
        private int textSize = dip2px(14);

        public MapMarkView(Context context) {
            super(context);
        }

        /**
         * Variant that takes the text size in dip and converts it to pixels the same way as the
         * default.
         */
        public MapMarkView(Context context, int textSizeInDip) {
            super(context);
            textSize = dip2px(textSizeInDip);
        }

        public MapMarkView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MapMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Stores the text after formatContent shortening. Pass invalidate=true only for a view
         * already on screen; icons rendered through fromView are drawn afterwards anyway.
         */
        public void setContent(String content, boolean invalidate) {
            this.content = formatContent(content);
            if(invalidate) {
                invalidate();
            }
        }

        /**
         * Sets the text without requesting a redraw, which is enough when the view is rendered
         * right after.
         */
        public void setContent(String content) {
            setContent(content, false);
        }

        /**
         * Toggles drawing of the text without touching the stored content.
         */
        public void setContentVisibility(boolean enable, boolean invalidate) {
            this.showContentEnable = enable;
            if(invalidate) {
                invalidate();
            }
        }

        /**
         * Draws the background and image first, then the text on top, so the count sits over the
         * marker drawable.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // With text enabled, content is expected to be set. Both callers in this class call
            // setContent on every path that leaves text visible.
            if(showContentEnable) {
                // A new Paint is built per draw; each view here is drawn only when it is rendered
                // into an icon.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setTextSize(textSize);
                // String.valueOf guards the width measurement against a null content, but drawText
                // below is still given content itself.
                float textRealWidth = paint.measureText(String.valueOf(content));
                // text水平居中绘制，y为近似垂直居中的baseline
                float x = (getWidth() - textRealWidth) / 2;
                // Integer division on both terms, for example a height of 60 and a textSize of 42
                // give 30 + 10 = 40. A quarter of the text size approximates half the glyph
                // height, so digits appear vertically centred.
                float y = getHeight()/2 + textSize/4;
                // Example: a width of 90 and a measured text width of 20 place the text at x = 35.
                canvas.drawText(content, x, y, paint);
            }
        }

        /**
         * 根据手机的分辨率从 dip 的单位 转成为 px
         */
        private int dip2px(float dpValue) {
            // Uses the system display metrics instead of a Context, which is why the field
            // initializer for textSize can call this before any constructor body runs.
            float scale = Resources.getSystem().getDisplayMetrics().density;
            // Adds 0.5 before truncating to round to nearest, for example 14dp at density 3.0
            // gives 42.5, stored as 42.
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * Keeps strings of up to three characters as they are, for example "123" is unchanged.
         * Longer strings become their first two characters plus "...", so "1234" becomes "12...".
         * Null and empty strings come back unchanged.
         */
        private String formatContent(String originStr) {
            if(!TextUtils.isEmpty(originStr) && originStr.length() > 3) {
                return originStr.substring(0, 2) + "...";
            }
            return originStr;
        }
    }

    /**
     * 添加一个图标
     * @param markType 图标类型
     * @param carNum 车辆数
     * @param bitmapDescriptor 图标
     * @return 缓存中被替换的旧图标
     */
    synchronized static public BitmapDescriptor add(int markType, int carNum, BitmapDescriptor bitmapDescriptor) {
        // A null descriptor is logged and rejected without touching the cache, so a failed render
        // never stores a null that later lookups would mistake for a miss.
        if(bitmapDescriptor == null) {
            Log.e(TAG, "add: bitmapDescriptor is null, markType=" + markType + ", branchCarNum=" + carNum);
            return null;
        }
        // Builds the same string get() uses, so icons stored here are found by later lookups with
        // the same type and count.
        String key = createKey(markType, carNum);
        if(key == null) {
            Log.e(TAG, "add: key is null, markType=" + markType + ", branchCarNum=" + carNum);
            return null;
        }
        // LruCache.put returns the descriptor previously stored under this key, or null when the
        // key was new. Adding may also evict older entries once the byte budget is exceeded.
        return mMarkViewCachePool.put(key, bitmapDescriptor);
    }

    /**
     * 初始化图标数据
     */
    synchronized static public void initData(final Context context) {
        // Emits 0 through IconMaxNum, 11 values in all. The map step turns each value into one
        // vehicle count and renders every marker type for it.
        Observable.range(0, IconMaxNum + 1)
                .map(new Func1<Integer, Object>() {
                     @Override
                     public Object call(Integer inputInteger) {
                         // Counts go downward: emission 0 renders count 10 and the last emission
                         // renders count 0. That last round is the one the subscriber uses to log
                         // the final pool size.
                         int carNum = IconMaxNum - inputInteger;
                         // Renders every known type for this count. The type sets and rules below
                         // must stay in step with get(), or pre-rendered icons and on-demand ones
                         // will differ.
                         for(int markTypeIndex=0; markTypeIndex<MarkTypeCodeArray.length; markTypeIndex++) {
                             MapMarkView mapMarkView = new MapMarkView(context);
                             int markType = MarkTypeCodeArray[markTypeIndex];

                             // Types whose icon text is always "0". get() forces their count to 0,
                             // so a single cached icon per type is enough.
                             boolean hideExt = markType == MarkType_Select_SameReturnDisable
                                     || markType == MarkType_Select_AnyWhereReturnDisable
                                     || markType == MarkType_Select_AnyWhereReturnDisable_WithDispatch;
                             // Types whose icon shows no text at all. This set matches the one in
                             // get(); Parking_Coupon and Select_Public are left out, so they get a
                             // numbered icon for each count.
                             boolean minExt = (markType == MarkType_TakeAndReturn
                                     || markType == MarkType_Car_Normal
                                     || markType == MarkType_Car_Public
                                     || markType == MarkType_Car_RedPackage
                                     || markType == MarkType_Charge_Normal
                                     || markType == MarkType_Charge_Charge
                                     || markType == MarkType_Take_Normal
                                     || markType == MarkType_Take_RedPackage
                                     || markType == MarkType_Take
                                     || markType == MarkType_Return
                                     || markType == MarkType_Pin
                                     || markType == MarkType_Select_SameReturnWithVehicleRemind
                                     || markType == MarkType_Select_AnyWhereReturnWithVehicleRemind
                                     || markType == MarkType_Trip_Plan_Destination
                                     || markType == MarkType_Return_SameReturn
                                     || markType == MarkType_Return_SameReturnWithDispatch
                                     || markType == MarkType_Return_AnyWhereReturnWithDispatch
                                     || markType == MarkType_Return_ParkingSpace
                                     || markType == MarkType_supportRentalReservation
                                     || markType == MarkType_notSupportRentalReservation
                                     || markType == MarkType_supportTestDrive
                                     || markType == MarkType_notSupportTestDrive
                                     || markType == MarkType_Search_Pot
                                     || markType == MarkType_Paid_Parking
                                     || markType == MarkType_No_Stopping
                                     || markType == MarkType_supportTestDrive_Dispatch
                                     || markType == MarkType_supportTestDrive_SameReturn
                                     || markType == MarkType_supportTestDrive_SameReturnWithDispatch
                                     || markType == MarkType_supportRentalReservation_Dispatch
                                     || markType == MarkType_supportRentalReservation_SameReturn
                                     || markType == MarkType_supportRentalReservation_SameReturnWithDispatch
                                     || markType == MarkType_ParkingSpace_WithDispatch);
                             // For both special groups, only the count-0 round renders anything;
                             // the other ten rounds skip them to avoid duplicate work.
                             if(hideExt) {
                                 if(carNum != 0) { continue; }
                                 // carNum is 0 here, so these types show "0", the same text get()
                                 // draws when it builds them on a miss.
                                 mapMarkView.setContent(String.valueOf(carNum));
                             } else {
                                 if(minExt) {
                                     if(carNum != 0) { continue; }
                                     // The text is hidden, so the stored content never matters for
                                     // these types.
                                     mapMarkView.setContentVisibility(false, false);
                                 } else {
                                     // Regular types get one icon per count, for example type 10
                                     // with count 7 draws "7" and is cached under key "107".
                                     mapMarkView.setContent(String.valueOf(carNum));
                                 }
                             }
                             // Safe by index because the two arrays are parallel; a length
                             // mismatch would throw here on the background thread and end the
                             // stream through the error callback.
                             mapMarkView.setBackgroundResource(MarkTypeResArray[markTypeIndex]);
                             // Renders the prepared view into a descriptor. Background and text
                             // must be set before this call, because later changes to the view do
                             // not reach the icon.
                             BitmapDescriptor des = BitmapDescriptorFactory.fromView(mapMarkView);
                             // A null render is logged and skipped, so that type and count are
                             // built later by get() on first use.
                             if (des != null) {
                                 add(MarkTypeCodeArray[markTypeIndex], carNum, des);
                             } else {
                                 Log.e(TAG, "initData: bitmapDescriptor is null, markType=" + MarkTypeCodeArray[markTypeIndex] + ", num=" + carNum);
                             }
                         }
                         // Passed on to the subscriber so it can tell when the final round, count
                         // 0, has finished.
                         return carNum;
                     }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        // The map step always returns an Integer, so this cast holds for every
                        // emission.
                        int carNum = ((Integer)object).intValue();
                        // Count 0 is the last emission, so this logs cache statistics once, after
                        // initialisation ends.
                        if(carNum == 0) {
                            Log.e(TAG, "mMarkViewCachePool:" + mMarkViewCachePool.size()
                                    + "/" + mMarkViewCachePool.maxSize() + "/" + mMarkViewCachePool.putCount());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any exception in a round ends the whole sequence; rounds already
                        // finished stay in the cache.
                        Log.e(TAG, "initData: error occurred during initialization", throwable);
                    }
                });
    }

    /**
     * 获取图标，缓存中没有时创建并加入缓存
     * @param markType 图标类型
     * @param branchCarNum 车辆数
     * @return 图标，类型未知时为null
     */
    synchronized static public BitmapDescriptor get(int markType, int branchCarNum, Context context) {
        // Must match the hideExt set in initData; these types share one icon regardless of count.
        boolean hideExt = markType == MarkType_Select_SameReturnDisable
                || markType == MarkType_Select_AnyWhereReturnDisable
                || markType == MarkType_Select_AnyWhereReturnDisable_WithDispatch;
        // Types drawn without a number. Unlike the hideExt types, their count is not reset, so
        // each distinct count gets its own key and its own identical text-less icon on a miss.
        boolean minExt = (markType == MarkType_TakeAndReturn
                || markType == MarkType_Car_Normal
                || markType == MarkType_Car_Public
                || markType == MarkType_Car_RedPackage
                || markType == MarkType_Charge_Normal
                || markType == MarkType_Charge_Charge
                || markType == MarkType_Take_Normal
                || markType == MarkType_Take_RedPackage
                || markType == MarkType_Take
                || markType == MarkType_Return
                || markType == MarkType_Pin
                || markType == MarkType_Select_SameReturnWithVehicleRemind
                || markType == MarkType_Select_AnyWhereReturnWithVehicleRemind
                || markType == MarkType_Trip_Plan_Destination
                || markType == MarkType_Return_SameReturn
                || markType == MarkType_Return_SameReturnWithDispatch
                || markType == MarkType_Return_AnyWhereReturnWithDispatch
                || markType == MarkType_Return_ParkingSpace
                || markType == MarkType_supportRentalReservation
                || markType == MarkType_notSupportRentalReservation
                || markType == MarkType_supportTestDrive
                || markType == MarkType_Search_Pot
                || markType == MarkType_Paid_Parking
                || markType == MarkType_No_Stopping
                || markType == MarkType_ParkingSpace_WithDispatch
                || markType == MarkType_notSupportTestDrive

                || markType == MarkType_supportTestDrive_Dispatch
                || markType == MarkType_supportTestDrive_SameReturn
                || markType == MarkType_supportTestDrive_SameReturnWithDispatch
                || markType == MarkType_supportRentalReservation_Dispatch
                || markType == MarkType_supportRentalReservation_SameReturn
                || markType == MarkType_supportRentalReservation_SameReturnWithDispatch);
        // Resetting the count makes every request for these types hit the single count-0 entry
        // that initData pre-renders.
        if(hideExt) {
            branchCarNum = 0;//这些类型的缓存key中不区分车辆数
        }

        // Example: type 72 with count 3 gives key "723"; with count 0 it gives "720".
        String key = createKey(markType, branchCarNum);
        // A null here covers both a missing key and an evicted entry, since the pool's create()
        // never builds values.
        BitmapDescriptor bitmapDescriptor = mMarkViewCachePool.get(key);
        if(bitmapDescriptor == null) {
            // Finds the resource index for the type. An unknown code returns -1 and goes to the
            // error branch.
            int codeIndex = binarySearch(MarkTypeCodeArray, markType);
            if(codeIndex >= 0) {
                MapMarkView mapMarkView = new MapMarkView(context);
                // Mirrors initData: text-less types hide the text, and every other type, including
                // hideExt ones now at count 0, draws the count.
                if(minExt) {
                    mapMarkView.setContentVisibility(false, false);
                } else {
                    mapMarkView.setContent(String.valueOf(branchCarNum));
                }
                // Uses the same index as the code lookup to pick the matching drawable from the
                // parallel array.
                mapMarkView.setBackgroundResource(MarkTypeResArray[codeIndex]);
                // Rendering takes place while the class lock is held, so concurrent get and add
                // calls wait for it.
                bitmapDescriptor = BitmapDescriptorFactory.fromView(mapMarkView);
                // If the render returned null, add logs it and stores nothing, and get then
                // returns that null to the caller.
                add(markType, branchCarNum, bitmapDescriptor);
            } else {
                try {
                    // The exception is thrown and caught at once, only to build a message for the
                    // log; callers just receive null.
                    throw new Exception("MarkType Error,The MarkType(" + markType + ") Not Exit Inner MarkTypeCodeArray!");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
                // An unknown type always yields null and is never cached, so each such call logs
                // again.
                return null;
            }
        }
        return  bitmapDescriptor;
    }

    /**
     * Shortcut for count 0, which is the only key ever used for the hideExt and text-less types
     * that initData pre-renders.
     */
    synchronized static public BitmapDescriptor get(int markType, Context context) {
        return get(markType, 0, context);
    }

    static private String createKey(int markType, int branchCarNum) {
        // Concatenates the decimal type code and count without a separator, so the same pair
        // always yields the same key.
        return new StringBuilder().append(markType).append(branchCarNum).toString();
    }

    static private int binarySearch(int[] sortedArray, int key) {
        // Linear scan from the start returning the first matching index; it checks every element,
        // so it works on the unsorted MarkTypeCodeArray.
        for (int i = 0; i < sortedArray.length; i++) {
            if (key == sortedArray[i]) {
                return i;
            }
        }
        // -1 signals that the value is absent; get() treats any negative result as an unknown
        // marker type.
        return -1;
    }
}
