/*
 * Fetches two kinds of branch data by branch id and relays the results to callbacks the caller
 * registers. askBranchStyleTag goes through the detail model, and askOverView goes through the
 * overall model. Each request forwards its success data or its failure to its own callback. Set
 * the matching callback before making a request, because results go straight to the stored
 * callback field. The completion step does nothing in either request.
 */
package com.rental.commonlib.presenter.branch;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.commonlib.model.branch.BranchDetailModel;
import com.rental.commonlib.model.branch.BranchOverallModel;
import com.rental.theme.model.BranchInfo;

import java.util.List;

public class BranchInfoComponentPresenter {
    private BranchOverallModel overallModel;
    private BranchDetailModel detailModel;
    private IBranchOverViewCallBack overViewCallBack;
    private IBranchStyleTagCallBack styleTagCallBack;

    public BranchInfoComponentPresenter(Context context){
        overallModel = new BranchOverallModel(context);
        detailModel = new BranchDetailModel(context);
    }

    public void setOverViewCallBack(IBranchOverViewCallBack callBack){
        this.overViewCallBack = callBack;
    }

    public void setStyleTagCallBack(IBranchStyleTagCallBack callBack){
        this.styleTagCallBack = callBack;
    }

    public void askBranchStyleTag(String branchId){
        detailModel.request(new OnGetDataListener<BranchInfo>() {
            @Override
            public void success(BranchInfo branchInfo) {
                styleTagCallBack.onDataSuccess(branchInfo);
            }

            @Override
            public void fail(BranchInfo branchInfo, String s) {
                // The failure message is dropped here, while the overview path passes it on.
                styleTagCallBack.onDataFailed();
            }

            @Override
            public void complete() {

            }
        },branchId);
    }


    public void askOverView(String branchId){
        overallModel.request(new OnGetDataListener<List<BranchOverallPicture>>() {
            @Override
            public void success(List<BranchOverallPicture> branchOverallPictures) {
                overViewCallBack.onDataSuccess(branchOverallPictures);
            }

            @Override
            public void fail(List<BranchOverallPicture> branchOverallPictures, String s) {
                // The server message goes to the caller, and the list argument is ignored.
                overViewCallBack.onDataFailed(s);
            }

            @Override
            public void complete() {

            }
        },branchId);
    }
}
