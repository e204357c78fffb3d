/*
 * Receives route search results from the map SDK and, for walking routes only, draws the first
 * returned path on the given map as a WalkRouteOverlay. Bus, drive and ride results are ignored.
 * The listener keeps the last overlay it drew, so a later walking result replaces it. A success
 * code with a missing result or path list shows an error notice in the activity.
 */
package com.rental.deta.view;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.rental.map.comp.WalkRouteOverlay;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;

/**
 * 分时用车搜索线路事件
 */
public class WalkCarOnRouteSearchListener implements RouteSearch.OnRouteSearchListener {

    private Activity mActivity;
    private AMap mAMap;
    /**
     * Overlay from the last drawn walk; it is null until the first usable walking result.
     */
    private WalkRouteOverlay mWalkRouteOverlay;

    public WalkCarOnRouteSearchListener(Activity activity,AMap AMap){
        this.mActivity = activity;
        this.mAMap = AMap;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult,int i) {

    }

    /**
     * 驾车规划路线结果回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult,int i) {

    }

    /**
     * 步行路径规划结果回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result,int rCode) {
        // Non-success codes end here with no notice shown.
        if(rCode == AMapException.CODE_AMAP_SUCCESS){
            if (result != null && result.getPaths() != null){
                // An empty path list draws nothing and shows no notice.
                if (result.getPaths().size()>0){
                    // Only the first path is drawn; any alternatives are ignored.
                    WalkPath path = result.getPaths().get(0);
                    if (path == null){
                        return;
                    }
                    // Clearing the earlier overlay before adding the new one keeps redraws from
                    // stacking.
                    if (mWalkRouteOverlay != null) {
                        mWalkRouteOverlay.removeFromMap();
                    }
                    mWalkRouteOverlay = new WalkRouteOverlay(
                            mActivity, mAMap, path, result.getStartPos(),
                            result.getTargetPos());

                    mWalkRouteOverlay.removeFromMap();
                    // The overlay draws onto the map passed to the constructor, between the start
                    // and target points of the result.
                    mWalkRouteOverlay.addToMap(1);
                }else if (result != null && result.getPaths() == null){
                    JMessageNotice mMessageNotice = new JMessageNotice(mActivity, ServerCode.CODE_ERROR.getMessage());
                    mMessageNotice.show();
                }
            } else {
                // Reached when the search succeeded but the result or its path list is null.
                JMessageNotice mMessageNotice = new JMessageNotice(mActivity, ServerCode.CODE_ERROR.getMessage());
                mMessageNotice.show();
            }
        }
    }


    /**
     * 骑行规划路线结果回调
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {

    }
}
