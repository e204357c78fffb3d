/*
 * Shows interstitial advertising payloads in a pull-to-refresh recycler view and opens a detail
 * screen when an item is tapped. Each showList call finishes the refresh, disables pull-up, drops
 * the current adapter and passes the payload list to updateListData, which builds a new adapter
 * and binds it. The first showList also uploads a behaviour event through the host
 * AppBaseActivity, and click uploads another before building the detail Intent. hasNoResult reuses
 * showList with null, so the empty case takes the same path.
 */
package com.rental.deta.view.impl;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.rental.deta.activity.AdvertisementDetailActivity;
import com.rental.deta.adapter.AdDetailParam;
import com.rental.deta.adapter.AdvertuseListAdapter;
import com.rental.deta.enu.RefreshType;
import com.rental.deta.fragment.AdvertiseFragment;
import com.rental.deta.view.IAdvertiseListView;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseViewImpl implements IAdvertiseListView , OnRecycleViewItemClickListener {
    private AdvertuseListAdapter advertiseListAdapter;
    private PullToRefreshLayout reFreshLayout;
    private JRecycleView recyleView;
    /**
     * After a bind this is the payload list itself, so clearing it later empties that caller's
     * list as well.
     */
    private List<InterstitialBean.PayloadBean> listData = new ArrayList<>();
    private Context context;
    private AdvertiseFragment advertiseFragment;
    /**
     * Limits the list behaviour upload to the first showList call on this instance.
     */
    private boolean isFirst = true;
    public AdvertiseViewImpl(AdvertiseFragment fragment, PullToRefreshLayout reFreshLayout,
            JRecycleView recyleView){
        this.advertiseFragment = fragment;
        this.context = this.advertiseFragment.getContext();
        this.reFreshLayout = reFreshLayout;
        this.recyleView = recyleView;
        recyleView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showList(InterstitialBean interstitialBean) {

        // The flag is flipped before the upload, so an exception inside the try still prevents a
        // second attempt.
        if(isFirst){
            isFirst = false;
            try {

                AppBaseActivity appBaseActivity = (AppBaseActivity)this.advertiseFragment.getActivity();
                String[] params = {"activityCount", "activityList"};
                String mapParam = "";
                // Without a payload, mapParam stays the empty string and the event is still
                // uploaded.
                if(interstitialBean != null  && interstitialBean.getPayload() != null){
                    String[] vals = new String[] {String.valueOf(interstitialBean.getPayload().size()),
                            interstitialBean.getPayload().toString() };
                    mapParam = appBaseActivity.getArg(params, vals);
                }
                appBaseActivity.uploadNativeBehavior("1007004001", 4, "", mapParam);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Clearing leaves listData empty, which is the state updateListData needs before it will
        // bind the new payload.
        if(interstitialBean != null && interstitialBean.getPayload() != null){
            if(this.listData != null){
                this.listData.clear();
            }
        }
        reFreshLayout.refreshFinish(true);
        recyleView.setPullUpEnable(false);
        // Nulling the adapter makes updateListData build a new one on every call.
        this.advertiseListAdapter = null;
        if(interstitialBean == null  || interstitialBean.getPayload() == null){
            updateListData(null);
        }else{
            updateListData(interstitialBean.getPayload());
        }
    }

    @Override
    public void hasNoResult(RefreshType refreshType) {
        showList(null);
    }

    private void updateListData(List<InterstitialBean.PayloadBean> rsData){
        if(this.advertiseListAdapter == null){
            advertiseListAdapter = new AdvertuseListAdapter(context, this);
            // Binding happens only when listData is null or empty, which is how showList leaves it
            // after clearing for a non-null payload.
            if(this.listData == null || this.listData.isEmpty()){
                this.listData = rsData;
                // showList has just disabled pull-up, so the adapter is told to show its no-more
                // footer.
                advertiseListAdapter.setShowNoMore(!this.recyleView.isPullUpEnable());
                // An empty payload is passed on as null; a null payload ends up as null too,
                // because listData was just set to it.
                advertiseListAdapter.setDataList(this.isListEmpty(rsData) ? null : this.listData);
                recyleView.setAdapter(this.advertiseListAdapter);
            }
        }
    }

    /**
     * Returns false for null, so only a non-null empty list counts as empty.
     */
    private boolean isListEmpty(List<InterstitialBean.PayloadBean> list){
        if(JudgeNullUtil.isObjectNotNull(list)){
            return list.isEmpty();
        }
        return false;
    }

    @Override
    public void click(Object o) {
        // The clicked item must be an AdDetailParam, or this cast throws.
        AdDetailParam adDetailParam = (AdDetailParam) o;
        try{
            AppBaseActivity appBaseActivity = (AppBaseActivity)this.advertiseFragment.getActivity();

            String[] params = {"activityId"};
            String[] vals = new String[] {adDetailParam.getAdvertiseId()};
            String mapParam = appBaseActivity.getArg(params, vals);
            appBaseActivity.uploadNativeBehavior("1007004003", 8, "", mapParam);

        }catch(Exception e){
            e.printStackTrace();
        }

        Intent intent = new Intent(this.context, AdvertisementDetailActivity.class);
        intent.putExtra("ad_title", adDetailParam.getTitle());
        intent.putExtra("ad_url", adDetailParam.getUrl());
        intent.putExtra("ad_id", adDetailParam.getAdvertiseId());
        ShareConvertData shareData = new ShareConvertData();
        shareData.setShareImage(adDetailParam.getShareImage());
        shareData.setShareTitle(adDetailParam.getShareTitle());
        shareData.setShareDescription(adDetailParam.getShareDesc());
        shareData.setShareUrl(adDetailParam.getUrl());

        intent.putExtra("AD_SHARE_DATA", shareData);
        // The detail screen opens only when the ad has a non-null URL, but the click event is
        // uploaded either way.
        if(JudgeNullUtil.isObjectNotNull(adDetailParam.getUrl())){
            this.context.startActivity(intent);
        }

    }
}
