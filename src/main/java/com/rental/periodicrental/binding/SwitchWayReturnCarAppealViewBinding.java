/*
 * Drives the return-car appeal screen: it inflates the layout into the activity's container,
 * copies the views into a holder, and sets up an AMap with an optional custom style, a fence
 * polygon, a pulsing dot at the user's position and a smoothly moving vehicle marker. Callers
 * chain build, holder, setClickAction and setPresenter, then call init, because init reads the
 * holder, the activity and the intent extras. Vehicle updates are dropped until the map's load
 * callback finishes. Each accepted update rebuilds the marker path on a pool thread, then a
 * message to the main-looper handler starts the movement. Taps go to ClickAction and are logged as
 * behavior events.
 */
package com.rental.periodicrental.binding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.rental.currentorder.enu.CustomServiceFromActivityType;
import com.rental.map.MapMarkCacheManager;
import com.rental.periodicrental.R;
import com.rental.periodicrental.activity.SwitchWayAppealReturnCarActivity;
import com.rental.periodicrental.holder.ReturnCarAppealViewHolder;
import com.rental.periodicrental.presenter.SwitchWayReturnCarAppealPresenter;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ScreenUtil;
import com.rental.theme.utils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives clicks for the call, appeal and service buttons, and camera changes that keep the user
 * dot pinned to its map position.
 */
public class SwitchWayReturnCarAppealViewBinding implements View.OnClickListener ,AMap.OnCameraChangeListener{
    private SwitchWayAppealReturnCarActivity activity;
    private ReturnCarAppealViewHolder viewHolder;
    private ClickAction clickAction;
    private SmoothMoveMarker smoothMarker;
    /**
     * Passed to setTotalDuration, so each vehicle move is animated over 5 seconds.
     */
    public static final int intervalTime=5;
    /**
     * Becomes true only at the end of onMapLoaded, once vehicleLocationData and the marker exist;
     * updateVehicleLocationChanged checks it before touching either.
     */
    private boolean mapLoadedFinish=false;
    /**
     * Start point of the next smooth move; null until the first marker build, which then uses the
     * same point for start and end.
     */
    private LatLng lastVehicleLatLng;

    /**
     * Latest vehicle payload. It is first built from the intent extras and replaced on each
     * update, and the handler reads its direction.
     */
    private VehicleLocationData.PayloadEntity vehicleLocationData;
    private SwitchWayReturnCarAppealPresenter presenter;

    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {

          switch (msg.what){
              case 1://更新小车位置
                  if(smoothMarker!=null){
                      smoothMarker.startSmoothMove();
                      // Rotation uses the newest payload's direction, which is 0 for the position
                      // from the extras.
                      smoothMarker.setRotate(vehicleLocationData.getDirection());
                  }

                  break;
          }
        }
    };

    public SwitchWayReturnCarAppealViewBinding build(SwitchWayAppealReturnCarActivity activity){
      this.activity=activity;
        // The layout is attached to R.id.container, so the findViewById calls in init can find its
        // views afterwards.
        View.inflate(activity, R.layout.activity_return_car_appeal_layout,(FrameLayout)this.activity.findViewById(R.id.container));
        return this;
    }

    public SwitchWayReturnCarAppealViewBinding holder(ReturnCarAppealViewHolder viewHolder){
        this.viewHolder=viewHolder;
        return this;
    }

    public SwitchWayReturnCarAppealViewBinding setClickAction(ClickAction clickAction){
        this.clickAction=clickAction;
        return this;
    }
    /**
     * Requires build and holder to have run first. It needs the extras railList, vehicleLon and
     * vehicleLat; only the branchName lookup checks whether the extras exist.
     */
    public SwitchWayReturnCarAppealViewBinding init(){
        viewHolder.setMapContainer((FrameLayout) activity.findViewById(R.id.map_container));
        viewHolder.setBtAppeal((LinearLayout) activity.findViewById(R.id.bt_appeal));
        viewHolder.setBtCallPhone((TextView) activity.findViewById(R.id.bt_call_phone));
        viewHolder.setMapView((TextureMapView) activity.findViewById(R.id.map));
        viewHolder.setRadiation((ImageView) activity.findViewById(R.id.radiation));
        viewHolder.setRadiationPot((FrameLayout) activity.findViewById(R.id.radiationPot));
        viewHolder.setTvLocation((TextView)activity.findViewById(R.id.tv_location));
        View backBtn = activity.findViewById(R.id.backBtn);
        ImageView ivBackArrow = activity.findViewById(R.id.ivBackArrow);
        // Hides the default back button in favor of the arrow icon.
        backBtn.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.VISIBLE);
        ImageView rightBtn = activity.rightBtn.findViewById(R.id.listPic);
        rightBtn.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = rightBtn.getLayoutParams();
        // Resizes the title bar's right icon to a 22dp square and gives it the service icon;
        // onClick matches it by its id listPic.
        layoutParams.width = ScreenUtil.dip2px(activity,22);
        layoutParams.height = ScreenUtil.dip2px(activity,22);
        rightBtn.setLayoutParams(layoutParams);
        if(activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null){
            String branchName = activity.getIntent().getExtras().getString("branchName");
            viewHolder.getTvLocation().setText("您在"+branchName+"附近");
        }
        rightBtn.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.icon_small_service));
        rightBtn.setOnClickListener(this);
        initMap(activity.getIntent().getExtras().getString("railList"),activity.getIntent().getExtras().getString("vehicleLon"),activity.getIntent().getExtras().getString("vehicleLat"));
        initClickEvent();
     return this;
    }

    private void initClickEvent(){
        viewHolder.getBtCallPhone().setOnClickListener(this);
        viewHolder.getBtAppeal().setOnClickListener(this);
    }

    private void initMap(String railList,String vehicleLon,String vehicleLat)
    {
        AMap aMap = viewHolder.getMapView().getMap();
        // A custom style file at filesDir/data/style.data is applied only if it exists; otherwise
        // the map keeps its default style.
        File internalFileDir = new File(activity.getFilesDir(), "data/style.data");
        if (internalFileDir.exists()) {
            aMap.setMapCustomEnable(true);
            aMap.setCustomMapStylePath(internalFileDir.getAbsolutePath());
        }

        // 隐藏缩放和定位按钮，显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.setOnCameraChangeListener(this);

        // The pulse animation starts here, before the map has loaded; only its position depends on
        // the map.
        radiation();
        /** 地图加载完成回调函数
         * 1. 设置地图中心点和显示比例
         * 2. 添加车辆标记
         * 3. 画电子围栏
         */
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Clears any overlays before the marker and polygon are added, so a repeated load
                // does not draw them twice.
                aMap.clear();
                if(AppContext.position!=null){
                    LatLng myPosition=new LatLng(AppContext.position.getLat(),AppContext.position.getLon());
                    // Centers on the user at zoom 15.5 when a position is known.
                    CameraUpdate cameraUpdate=CameraUpdateFactory.newLatLngZoom(myPosition,15.5f);
                    aMap.moveCamera(cameraUpdate);
                }else{
                    //如果定位未开启则设置地图显示为全国地图
                    showBeijing(aMap);
                }

                vehicleLocationData=new VehicleLocationData.PayloadEntity();
                vehicleLocationData.setDirection(0);
                // Double.parseDouble throws on a null or non-numeric extra, and the callback would
                // then stop before mapLoadedFinish is set.
                vehicleLocationData.setLatitude(Double.parseDouble(vehicleLat));
                vehicleLocationData.setLongitude(Double.parseDouble(vehicleLon));
                // On this first call lastVehicleLatLng is null, so the path runs from the
                // vehicle's point to itself and the marker only appears.
                initVehicleMarker();
                if (!TextUtils.isEmpty(railList)) {
                    // railList is expected as a JSON array of LatLng objects; the polygon is drawn
                    // only if the parsed list has at least one point.
                    List<LatLng> list = new Gson().fromJson(railList, new TypeToken<List<LatLng>>(){}.getType());
                    if (null != list && list.size()>0) {
                        PolygonOptions polygonOption = new PolygonOptions();
                        polygonOption.addAll(list);
                        polygonOption.strokeWidth(2).strokeColor(activity.getResources().getColor(R.color.hkr_color_49)).fillColor(activity.getResources().getColor(R.color.hkr_color_48));
                        aMap.addPolygon(polygonOption);
                    }
                }
                // Set last, so updates that arrive while the map is still loading are discarded.
                mapLoadedFinish=true;
            }
        });
    }


    private void showBeijing(AMap map) {
        // A fixed point near Beijing, zoomed to 4 so the whole country is visible; the center and
        // the zoom are applied as two camera moves.
        LatLng latLng=new LatLng(39.9246274876,116.2985943764);
        CameraUpdate cu = CameraUpdateFactory.changeLatLng(latLng);
        map.moveCamera(cu );
        map.moveCamera(CameraUpdateFactory.zoomTo(4));
    }


    @Override
    public void onClick(View view) {
       // The holder's buttons are matched by reference and the title bar icon by view id; any
       // other view is ignored.
       if(view==viewHolder.getBtCallPhone()){
           clickAction.callPhoneAction();
           clickCallPhoneDataGrab();
       }else if (view==viewHolder.getBtAppeal()){
           clickAction.scanfCarNum();
           clickAppealDataGrab();
       }else if (view.getId() == R.id.listPic) {
           callHotLine();
           clickHelpDataGrab();
       }
    }


    private void clickCallPhoneDataGrab(){
        activity.uploadNativeBehavior("1015003000", "1015003004", 8,"","");
    }
    /**
     * Logs the vehicle coordinates from the presenter's latest data, or empty strings when the
     * presenter, its data or the payload is missing; getArg pairs the two keys with these values.
     */
    private void clickAppealDataGrab(){
        String longitude = "";
        String latitude = "";
        SwitchWayReturnCarAppealPresenter presenter = this.presenter;
        if(presenter != null && presenter.vehicleLocationData != null && presenter.vehicleLocationData.getPayload() != null){
            longitude = String.valueOf(presenter.vehicleLocationData.getPayload().getLongitude());
            latitude = String.valueOf(presenter.vehicleLocationData.getPayload().getLatitude());
        }
        String arg = activity.getArg(new String[]{"vehicleLon", "vehicleLat"}, new String[]{longitude, latitude});
        activity.uploadNativeBehavior("1015003000", "1015003003", 8,"",arg);
    }
    private void clickHelpDataGrab(){
        activity.uploadNativeBehavior("1015003000", "1015003005", 8,"","");
    }

    public void callHotLine() {
        Bundle bundle = new Bundle();
        // The source code lets the custom service screen know the user came from the
        // return-vehicle appeal.
        bundle.putInt("fromActivityType", CustomServiceFromActivityType.FROM_RETURN_VEHICLE_APPEAL.getCode());
        Router.build("customServiceActivity")
                .with(bundle)
                .go(activity);
    }


    private void radiation() {
        // Posting to the current looper defers the start until the current message finishes, for
        // example layout.
        Handler handlerRadiation = new Handler(Looper.myLooper());
        handlerRadiation.post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animator = new AnimatorSet();
                // Over each 1500 ms cycle the image grows from 0 to full size while alpha stays 1
                // and then fades to 0; every child repeats forever, so the set never ends.
                ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(viewHolder.getRadiation(), "scaleX", 0f, 0.5f, 1f);
                ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(viewHolder.getRadiation(), "scaleY", 0f, 0.5f, 1f);
                ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(viewHolder.getRadiation(), "alpha", 1f, 1f, 0f);
                transXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                transYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                opacityAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setDuration(1500);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.play(opacityAnimator).with(transYAnimator).with(transXAnimator);
                animator.start();
            }
        });
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Called for every camera step, so the dot follows the map while it pans or zooms.
        showCirclePot();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    public SwitchWayReturnCarAppealViewBinding setPresenter(SwitchWayReturnCarAppealPresenter presenter){
        this.presenter = presenter;
     return this;
    }

    public interface ClickAction{
        void callPhoneAction();
        void scanfCarNum();
    }

    /**
     * Converts the user's LatLng to screen pixels and offsets by half the pulse image's measured
     * size to center it. For example, point (540, 960) with a 200×200 image puts the dot at (440,
     * 860). Without a position the dot is neither moved nor made visible.
     */
    public void showCirclePot() {
        if (AppContext.position != null) {
            AMap map = viewHolder.getMapView().getMap();
            Projection projection = map.getProjection();
            viewHolder.getRadiationPot().setVisibility(View.VISIBLE);
            Point point = projection.toScreenLocation(new LatLng(AppContext.position.getLat(), AppContext.position.getLon()));
            viewHolder.getRadiationPot().setX(point.x - viewHolder.getRadiation().getMeasuredWidth() / 2);
            viewHolder.getRadiationPot().setY(point.y - viewHolder.getRadiation().getMeasuredHeight() / 2);
        }
    }


    /**
     * 小车移动
     */
    public void updateVehicleLocationChanged(VehicleLocationData vehicleLocationData){
        // Drops updates until the map has loaded, as well as null updates and updates without a
        // payload.
        if(!mapLoadedFinish){
            return;
        }
        if (vehicleLocationData==null||vehicleLocationData.getPayload()==null){
             return;
        }
        this.vehicleLocationData=vehicleLocationData.getPayload();
        // The path is rebuilt on a pool thread; message 1 then starts the movement and rotation on
        // the main thread.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                initVehicleMarker();
                handler.sendEmptyMessage(1);
            }
        });

    }

    /**
     * Builds a two-point path from the last position to the new one. It looks up the path index
     * SpatialRelationUtil reports for the start point, writes the start point there and keeps only
     * the path from that index on. For example, last (39.90,116.30) and now (39.91,116.31) with
     * index 0 keep both points.
     */
    private void initVehicleMarker(){
        LatLng nowLatLng=new LatLng(vehicleLocationData.getLatitude(),vehicleLocationData.getLongitude());
        if(lastVehicleLatLng==null){
            lastVehicleLatLng=nowLatLng;
        }
        List<LatLng> points=getLatLngList(lastVehicleLatLng, nowLatLng);
        LatLng pointStart=points.get(0);

        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, pointStart);
        points.set(pair.first, pointStart);
        List<LatLng> subList = points.subList(pair.first, points.size());

        //设置平滑移动的图标
        if(smoothMarker==null){
            // Created once on first use and reused for every later move.
            getMoveMarker();
        }

        smoothMarker.setPoints(subList);//设置平滑移动的轨迹list
        smoothMarker.setTotalDuration(intervalTime);//设置平滑移动的总时间  单位  秒
        // The next update starts its move from where this one ends.
        lastVehicleLatLng=nowLatLng;

    }

    /**
     * Only the two endpoints are returned, so the marker moves in a straight line between them.
     */
    private List<LatLng> getLatLngList(LatLng latLngStart,LatLng latLngEnd){
        List<LatLng> latLngList=new ArrayList<>();
        latLngList.add(latLngStart);
        latLngList.add(latLngEnd);
        return latLngList;
    }

    private void getMoveMarker(){
        //设置平滑移动的图标
        smoothMarker=new SmoothMoveMarker(viewHolder.getMapView().getMap());
        // The car icon comes from MapMarkCacheManager's normal car type.
        smoothMarker.setDescriptor(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Car_Normal,activity));
    }


}
