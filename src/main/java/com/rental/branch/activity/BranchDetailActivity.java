/*
 * Shows one branch's detail screen. The branch id from the launching intent goes through
 * BranchOverallModel. A successful reply is kept in shopDetail and spread over the title, address,
 * status label, first picture, same-branch return note, dispatch section and bottom text.
 * shopDetail stays null until that success, so a navigation tap returns early before it. The
 * picture tap needs viewDataList, which fills only on the same success path, and it routes to
 * branchOverAll with the name and every picture URL.
 */
package com.rental.branch.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.order.reservation.ReservationRentalShopData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.R;
import com.rental.branch.component.SwitchMap;
import com.rental.commonlib.component.enums.BranchType;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.commonlib.data.branch.BranchOverallViewData;
import com.rental.commonlib.model.branch.BranchOverallModel;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.NotRefreshMarkerEvent;
import com.rental.theme.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 网点详情
 */
public class BranchDetailActivity extends JStructsBase {

    private View mView;
    /**
     * Null until requestBranchDetail succeeds; the set* helpers below read it and run only after
     * that.
     */
    private ReservationRentalShopData shopDetail;
    private TextView tvBranchDetailtitle, tvBranchDetailAddress, shopStatusTxt, tvBranchDetailNavigation, tvSameBranch, tvDispatchCost, tvBottomDesc;
    private ImageView ivBranchDetail;
    private String branchId;
    private BranchOverallModel overallModel;
    /**
     * Picture URLs from the reply, in order, handed to the full-view page when the picture is
     * tapped.
     */
    private List<BranchOverallPicture> viewDataList = new ArrayList<>();

    /**
     * 同网点
     */
    private LinearLayout llSameBranch;

    /**
     * 调度
     */
    private ConstraintLayout clDispatchCost;
    private LinearLayout llDispatchInfo;

    @Override
    protected void init() {
        // container comes from the base class. When a root is given, View.inflate attaches the
        // layout and returns that root, so mView is the container and findViewById searches inside
        // it.
        mView = View.inflate(this, R.layout.activity_branch_detail, container);
        // get id
        Bundle bundle = getIntent().getExtras();
        // branchId stays null when there are no extras or the id is missing or empty, and it is
        // then passed on as null.
        if (EmptyUtils.isNotEmpty(bundle)) {
            if (EmptyUtils.isNotEmpty(bundle.getString("id"))) {
                branchId = bundle.getString("id");
            }
        }
        // Order matters: views must be bound before the request can fill them, and the model must
        // exist before requestPictureData uses it.
        initView();
        overallModel = new BranchOverallModel(this);
        requestPictureData();
    }

    private void initView() {
        title.setText("网点详情");

        tvBranchDetailtitle = mView.findViewById(R.id.tvBranchDetailtitle);
        ivBranchDetail = mView.findViewById(R.id.ivBranchDetail);
        tvBranchDetailAddress = mView.findViewById(R.id.tvBranchDetailAddress);
        shopStatusTxt = mView.findViewById(R.id.shopStatusTxt);
        tvBranchDetailNavigation = mView.findViewById(R.id.tvBranchDetailNavigation);

        llSameBranch = mView.findViewById(R.id.llSameBranch);
        tvSameBranch = mView.findViewById(R.id.tvSameBranch);

        clDispatchCost = mView.findViewById(R.id.clDispatchCost);
        tvDispatchCost = mView.findViewById(R.id.tvDispatchCost);
        llDispatchInfo = mView.findViewById(R.id.llDispatchInfo);

        tvBottomDesc = mView.findViewById(R.id.tvBottomDesc);

        ivBranchDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//跳转至图片详情
                // The list is non-empty only after a successful reply, which also set shopDetail,
                // so getName below has data.
                if (EmptyUtils.isNotEmpty(viewDataList)) {
                    //埋点--网点详情点击网点图片
                    DataGrabHandler.getInstance().clickBranchDetailOverAllPageDataGrab(BranchDetailActivity.this);
                    EventBus.getDefault().post(new NotRefreshMarkerEvent());
                    BranchOverallViewData bean = new BranchOverallViewData();
                    bean.setTitle(shopDetail.getName());
                    bean.setPictureList(viewDataList);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("branch_info", bean);
                    Router.build("branchOverAll").with(bundle).go(BranchDetailActivity.this);
                }
            }
        });
        tvBranchDetailNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBranchDetailNavBtnPageDataGrab(BranchDetailActivity.this);
                // The tap is recorded even before data arrives. Without shopDetail there are no
                // coordinates, so the map dialog is not opened.
                if (shopDetail == null) {
                    return;
                }
                SwitchMap switchMap = new SwitchMap();
                switchMap.setBranchName(shopDetail.getName());
                switchMap.setContext(BranchDetailActivity.this);
                switchMap.setLat(String.valueOf(shopDetail.getLatitude()));
                switchMap.setLng(String.valueOf(shopDetail.getLongitude()));
                switchMap.show(getSupportFragmentManager(), "layer");
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBranchDetailBackPageDataGrab(BranchDetailActivity.this);
                finish();
            }
        });
    }

    /**
     * 网点图片
     */
    private void requestPictureData() {
        // The cover added here is removed in both the success and the fail callback.
        addCover();
        overallModel.requestBranchDetail(branchId, new OnGetDataListener<ReservationRentalShopData>() {
            @Override
            public void success(ReservationRentalShopData data) {//成功
                removeCover();
                shopDetail = data;
                initData(data);
            }

            @Override
            public void fail(ReservationRentalShopData data, String error) {//失败
                removeCover();
                // Any failure shows the generic CODE_ERROR message, not the returned error text.
                new JMessageNotice(BranchDetailActivity.this,ServerCode.CODE_ERROR.getMessage()).show();
            }

            @Override
            public void complete() {

            }
        });
    }

    private void initData(ReservationRentalShopData data) {
        // Every picture URL is appended to viewDataList, but only the first is loaded into the
        // header image. With no pictures the image is hidden and the tap handler does nothing.
        if (EmptyUtils.isNotEmpty(data.getShopPictures())) {
            for (int i = 0; i < data.getShopPictures().size(); i++) {
                BranchOverallPicture branchBean = new BranchOverallPicture();
                branchBean.setUrl(data.getShopPictures().get(i).getUrl());
                viewDataList.add(branchBean);
            }
            Glide.with(this).load(data.getShopPictures().get(0).getUrl()).into(ivBranchDetail);
            ivBranchDetail.setVisibility(View.VISIBLE);
        } else {//没有图片则隐藏
            ivBranchDetail.setVisibility(View.GONE);
        }
        tvBranchDetailtitle.setText(data.getName());
        tvBranchDetailAddress.setText(data.getAddress());
        setBranchStatus();
        setSameBranch();
        setDispatchCost();
        tvBottomDesc.setText(data.getShopDetailDes());
    }

    /*网点状态*/
    private void setBranchStatus() {
        // Starts visible, then applies rules in order, with later ones overwriting the text. An
        // operating branch whose online type is not 2 hides the label, and anything else gets the
        // not-networked text. The create, maintenance and disable states then replace that text
        // with their own. Example: a maintenance status first gets the not-networked text, then
        // the maintenance text, and stays visible. An operating branch with online type 2 stays
        // visible with the not-networked text.
        shopStatusTxt.setVisibility(View.VISIBLE);
        if (shopDetail.getStatus() == BranchType.OPERATE.getValue() && shopDetail.getOnlineType() != 2) {
            shopStatusTxt.setVisibility(View.GONE);
        } else {
            shopStatusTxt.setText("未联网");
        }
        if (shopDetail.getStatus() == BranchType.CREATE.getValue()) {
            shopStatusTxt.setText("兴建中");
        }
        if (shopDetail.getStatus() == BranchType.MAINTENANCE.getValue()) {
            shopStatusTxt.setText("维护中");
        }
        if (shopDetail.getStatus() == BranchType.DISABLE.getValue()) {
            shopStatusTxt.setText("禁用中");
        }
    }


    /**
     * 同网点
     */
    private void setSameBranch() {
        // Return flag 1 shows the row with the server's description; any other value hides it.
        if (shopDetail.getReturnFlag() == 1) {
            llSameBranch.setVisibility(View.VISIBLE);
            tvSameBranch.setText(shopDetail.getReturnFlagDes());
        } else {
            llSameBranch.setVisibility(View.GONE);
        }
    }

    /**
     * 调度
     * 该网点支持调度说明
     */
    private void setDispatchCost() {
        // Dispatch flag 1 shows the section with its billing text; an empty content list hides
        // only the tip rows.
        if (shopDetail.getDispatchSupportFlag() == 1) {
            clDispatchCost.setVisibility(View.VISIBLE);
            tvDispatchCost.setText(shopDetail.getDispatchBilling());
            if (EmptyUtils.isEmpty(shopDetail.getDispatchContentList())) {
                llDispatchInfo.setVisibility(View.GONE);
            } else {
                llDispatchInfo.setVisibility(View.VISIBLE);
                // Old rows are removed first so that refilling does not stack duplicates. Each row
                // is inflated against the parent without attaching, then added once.
                llDispatchInfo.removeAllViews();
                for (String content : shopDetail.getDispatchContentList()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_dispatch_tip, llDispatchInfo, false);
                    TextView textView = view.findViewById(R.id.tvTip);
                    textView.setText(content);
                    llDispatchInfo.addView(view);
                }
            }
        } else {
            clDispatchCost.setVisibility(View.GONE);
        }
    }

}
