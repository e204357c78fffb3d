/*
 * Handles the result of loading a branch's overall photos. A non-empty list posts a
 * NotRefreshMarkerEvent on the default EventBus, then routes to the "branchOverAll" page with a
 * Bundle that holds the photos and the title given to the constructor. An empty list or a failure
 * only shows a JMessageNotice with a message.
 */
package com.rental.commonlib.presenter.branch.impl;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.rental.commonlib.R;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.commonlib.data.branch.BranchOverallViewData;
import com.rental.commonlib.presenter.branch.IBranchOverViewCallBack;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.NotRefreshMarkerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchOverViewCallBackImpl implements IBranchOverViewCallBack {

    private static final String BRANCH_INFO = "branch_info";
    private static final String NO_DATA = "5";
    private Context context;
    private String titleName;

    public BranchOverViewCallBackImpl(Context context,String titleName) {
        this.context = context;
        this.titleName = titleName;
    }

    @Override
    public void   onDataSuccess(List<BranchOverallPicture> pictureList) {
        // An empty list shows the notice and returns before the event is posted or any navigation
        // starts.
        if (pictureList.isEmpty()){
            new JMessageNotice(context,"实景照片暂未提供").show();
            return;
        }
        EventBus.getDefault().post(new NotRefreshMarkerEvent());
        BranchOverallViewData data = new BranchOverallViewData();
        data.setTitle(titleName);
        data.setPictureList(pictureList);

        Bundle bundle = new Bundle();
        // putSerializable needs BranchOverallViewData to be Serializable for the Bundle to carry
        // it.
        bundle.putSerializable(BRANCH_INFO,data);
        Router.build("branchOverAll").with(bundle).go(context);
    }

    @Override
    public void onDataFailed(String code) {
        // An empty code shows the net_error string and code "5" shows branch_no_overall. Any other
        // code must be a decimal integer string, because it is parsed with Integer.parseInt to
        // look up a ServerCode message.
        if ("".equals(code)){
            new JMessageNotice(context,context.getResources().getString(R.string.net_error)).show();
        }else if (NO_DATA.equals(code)){
            new  JMessageNotice(context,context.getResources().getString(R.string.branch_no_overall)).show();
            }else {
            new  JMessageNotice(context, ServerCode.get(Integer.parseInt(code)).getMessage()).show();
        }
    }
}
