/*
 * Shows one vehicle's booking detail page inside BranchVehicleDetailActivity, and can open a
 * dialog for calling customer service. onCreateView inflates the layout and keeps the root view.
 * initView wraps that root in a BranchVehicleDetailHolder through BranchVehicleDetailBinding.
 * initData reads the page arguments and the host's intent and data, then builds
 * BranchVehicleDetailImpl around the same holder, so initView must already have run. The public
 * methods and the close listener only forward to the Impl, and each checks it for null first
 * because it exists only after initData.
 */
package com.rental.branch.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.rental.branch.R;
import com.rental.branch.activity.BranchVehicleDetailActivity;
import com.rental.branch.binding.BranchVehicleDetailBinding;
import com.rental.branch.holder.BranchVehicleDetailHolder;
import com.rental.branch.view.OnCloseWorryGoListener;
import com.rental.branch.view.impl.BranchVehicleDetailImpl;
import com.rental.personal.tools.CommonUtils;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.Observer;

/**
 * @Description 车辆详情
 */
public class BranchVehicleDetailPaperFragment extends AbstractBaseFragment implements OnCloseWorryGoListener {

    private BranchVehicleDetailHolder holder;
    public BranchVehicleDetailActivity activity;
    private View mView;
    private boolean isScan;
    private ArrayList<BranchVehicleListData.BranchVehicleDetail> mDataList;
    private BranchVehicleDetailImpl branchVehicleDetailImpl;
    private Context mContext;
    private boolean isNeedUpdate = false;
    private int businessType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because initView builds the binding against it.
        mView = inflater.inflate(R.layout.fragment_vehicle_detail_paper, container, false);
        mContext = getContext();
        return mView;
    }

    @Override
    protected void initView() {
        holder = new BranchVehicleDetailHolder();
        BranchVehicleDetailBinding binding = new BranchVehicleDetailBinding(holder, mView);
        binding.binding();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // isScan is true only when the from-page argument is a non-empty string; getArguments()
        // must not be null at this point.
        isScan = !CommonUtils.isEmpty(getArguments().getString("branch_vehicle_detail_from_page"));
        // The cast needs the host to be BranchVehicleDetailActivity, otherwise it throws
        // ClassCastException; the intent, vehicle list and return-branch data all come from that
        // host.
        activity = (BranchVehicleDetailActivity) getActivity();
        Intent intent = activity.getIntent();
        // businessType is 1 when the intent carries no such extra.
        businessType = intent.getIntExtra("businessType", 1);
        mDataList = activity.getVehicleData();
        branchVehicleDetailImpl = new BranchVehicleDetailImpl(businessType, (FragmentActivity) getContext(), holder, mDataList, getFragmentManager(), isScan, this, activity.getSelectReturnBranchData());
        // The fragment goes into the constructor and is also registered as the close listener, so
        // the Impl can call onCloseWorryGo.
        branchVehicleDetailImpl.setOnCloseWorryGoListener(this);
    }

    public void reloadValuationPackageList() {
    }

    public void calculateValuationCostAgain() {
        // Recomputes the cost for the Impl's current position with the flag set to true, the same
        // call that onCloseWorryGo makes.
        if (branchVehicleDetailImpl != null) {
            branchVehicleDetailImpl.calculateValuationCost(branchVehicleDetailImpl.position, true);
        }
    }

    @Override
    public void onCloseWorryGo() {

        if(branchVehicleDetailImpl != null){
            branchVehicleDetailImpl.calculateValuationCost(branchVehicleDetailImpl.position, true);
        }

    }

    public void showSelectReturnBranchDialog() {
        if(branchVehicleDetailImpl != null){
            branchVehicleDetailImpl.showSelectReturnBranchDialog();
        }
    }

    /**
     * This field is replaced on each toCallPhone call, and the callbacks read the field itself, so
     * they act on the most recently created dialog.
     */
    private ConfirmDialog tellPhoneDialog;


    /**
     * 联系客服
     *
     */
    public void toCallPhone() {
        String title = getResources().getString(R.string.hotline_title);
        String ok = getResources().getString(R.string.hotline_ok);
        String cancel = getResources().getString(R.string.hotline_cancle);


        tellPhoneDialog = new ConfirmDialog();
        tellPhoneDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                if (tellPhoneDialog.isVisible()) {
                    tellPhoneDialog.dismiss();
                }
            }

            @Override
            public void executeConfirm() {
                // Does nothing unless the dialog is still showing; the CALL_PHONE permission is
                // then requested at runtime before any call is placed.
                if (tellPhoneDialog.isVisible()) {
                    RxPermissions rxPermission = new RxPermissions(getActivity());
                    rxPermission.request(android.Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                            // The call is placed only when permission is granted, and on denial
                            // the dialog stays open. The number is read from the serviceTell
                            // preference and dialled directly with ACTION_CALL, and the dialog is
                            // dismissed after that.
                            if (aBoolean) {
                                String servicePhone = SharePreferencesUtil.get(getContext(), "serviceTell", "").toString();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
                                startActivity(intent);
                                tellPhoneDialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void executeMiddle() {

            }
        });
        // The title and button texts come from the string resources loaded at the start of this
        // method.
        tellPhoneDialog.setTitle(title);
        tellPhoneDialog.setConfirm(ok);
        tellPhoneDialog.setCancel(cancel);
        tellPhoneDialog.show(getFragmentManager(), "");

    }
}
