/*
 * Handles the result of a request for a branch's overall pictures. The caller supplies a loading
 * layer and the page title. Both success and fail hide that layer first. A non-empty list is
 * wrapped with the title into a serializable BranchOverallViewData, a NotRefreshMarkerEvent is
 * posted on the default EventBus, and the router opens the "branchOverAll" page with that data. An
 * empty list or an error code only shows a JMessageNotice.
 */
package com.rental.currentorder.presenter.listener;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.commonlib.data.branch.BranchOverallViewData;
import com.rental.currentorder.R;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.NotRefreshMarkerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchOverallDataListener implements OnGetDataListener<List<BranchOverallPicture>> {

    /**
     * Bundle key under which the view data travels to the opened page; the receiving page has to
     * read the same key.
     */
    public final static String BRANCH_INFO = "branch_info";
    /**
     *数据为空
     * */
    public static final String NO_DATA = "5";


    private ILayerView mLoadingControl;
    private String mTitle;
    private Context context;



    public BranchOverallDataListener(Context context, ILayerView loadingControl, String title) {
        this.context = context;
        this.mLoadingControl = loadingControl;
        this.mTitle = title;
    }

    @Override
    public void success(List<BranchOverallPicture> data) {
        mLoadingControl.hideLoading();

        // The list is used without a null check, so the caller must deliver a list, possibly
        // empty; an empty list gets the same notice as code NO_DATA in fail.
        if (data.isEmpty()) {
            new JMessageNotice(context, context.getResources().getString(R.string.branch_no_overall)).show();
        } else {

            // The marker event is posted before the page opens, so subscribers receive it first.
            EventBus.getDefault().post(new NotRefreshMarkerEvent());

            BranchOverallViewData branchOverallViewData = new BranchOverallViewData();
            branchOverallViewData.setTitle(mTitle);
            branchOverallViewData.setPictureList(data);

            Bundle bundle = new Bundle();
            bundle.putSerializable(BRANCH_INFO, branchOverallViewData);
            Router.build("branchOverAll")
                    .with(bundle)
                    .go(context);
        }

    }

    @Override
    public void fail(List<BranchOverallPicture> result, String code) {
        mLoadingControl.hideLoading();

        // A blank code selects the network-error notice; NO_DATA reuses the no-pictures text.
        if ("".equals(code)) {
            new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
        } else if (NO_DATA.equals(code)){
            new JMessageNotice(context, context.getResources().getString(R.string.branch_no_overall)).show();
        } else {
            // Any other code must parse as an int, or Integer.parseInt throws
            // NumberFormatException; for example "12" becomes 12 and ServerCode.get(12) supplies
            // the message shown.
            new JMessageNotice(context, ServerCode.get(Integer.parseInt(code)).getMessage()).show();
        }
    }

    @Override
    public void complete() {

    }
}
