/*
 * Binds one rental shop entry into a compact card. fillViewPage reads the PayloadBean at the given
 * position, fills the name, status text, same-return marker, dispatch-cost icon and text-only tag
 * labels, and then calls initEvent. initEvent fetches dispatch-cost rules and hands them to the
 * main window to display, and opens the branch detail screen through the router after logging the
 * click. Whether the same-return marker may show also depends on the stored order type and
 * AppContext.SWITCH_BIZ_TYPE.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.DispatchRuleBean;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.component.enums.BranchType;
import com.rental.commonlib.model.branch.BranchOverallModel;
import com.rental.currentorder.R;
import com.rental.currentorder.model.BranchDispatchCostModel;
import com.rental.currentorder.view.IMainWindow;
import com.rental.currentorder.view.IOverallLoadingControl;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.NoticeImageDialog;
import com.rental.theme.setting.AppContext;

import java.util.ArrayList;
import java.util.List;

public class BranchDetailNewHolder extends ContentViewHolder {
    private List<BaseSlideListItemData> dataList;
    private Context context;
    private BranchOverallModel overallModel;
    private IOverallLoadingControl mLoadingControl;
    private TextView name;
    private TextView shopStatusTxt;
    private TextView typeMarker;
    private TextView dispatch_cost_icon;
    private BranchDispatchCostModel branchDispatchCostModel;
    private FragmentManager fragmentManager;
    private LinearLayout flowView;
    private int collapsedHeight = 0;
    private FragmentActivity mainWindow;
    private IMainWindow mainWindowImp;
    /**
     * Overwritten with the current item on every bind.
     */
    private RentalShopInfoData.PayloadBean shopDetail;
    private final TextView tvBranchOutDetail;
    /**
     * Online-type value treated as offline, as in the status check in fillViewPage.
     */
    public static final int OFF_LINE = 2;

    public BranchDetailNewHolder(View itemView, Context context, List<BaseSlideListItemData> dataList, FragmentManager
            fragmentManager, IOverallLoadingControl mLoadingControl, IMainWindow mainWindowImp) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
        this.mLoadingControl = mLoadingControl;
        // The IMainWindow passed in must also be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        mainWindow = (FragmentActivity) mainWindowImp;
        this.mainWindowImp = mainWindowImp;
        overallModel = new BranchOverallModel(context);
        branchDispatchCostModel = new BranchDispatchCostModel(context);
        name = itemView.findViewById(R.id.ivBranchOutTitle);
        flowView = (LinearLayout) itemView.findViewById(R.id.llBranchOutLayout);
        shopStatusTxt = (TextView) itemView.findViewById(R.id.brachStatusTxt);
        typeMarker = (TextView) itemView.findViewById(R.id.typeMarker);
        dispatch_cost_icon = (TextView) itemView.findViewById(R.id.dispatch_cost_icon);
        tvBranchOutDetail = itemView.findViewById(R.id.tvBranchOutDetail);

    }

    private void initEvent(final RentalShopInfoData.PayloadBean shopDetail) {
        //调度费
        dispatch_cost_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingControl.showLoading();
                branchDispatchCostModel.request(new OnGetDataListener<DispatchRuleBean>() {
                    @Override
                    public void success(DispatchRuleBean bean) {
                        mLoadingControl.hideLoading();
                        ArrayList<String> list = new ArrayList<String>();
                        if (bean.getPayload() != null) {
                            for (DispatchRuleBean.PayloadEntity paylodBena : bean.getPayload()) {
                                list.add(paylodBena.getContent());
                            }
                        }
                        // The dialog is built by the main window; this holder only collects each
                        // rule's content string, which gives an empty list when the payload is
                        // null.
                        mainWindowImp.showDiapachCostRuleDialog(list);
                    }

                    @Override
                    public void fail(DispatchRuleBean bean, String errorMsg) {
                        // Failure only hides the loading layer; no dialog or message is shown.
                        mLoadingControl.hideLoading();
                    }

                    @Override
                    public void complete() {
                    }
                }, shopDetail.getRentalShopId());
            }
        });

        tvBranchOutDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an AppBaseActivity for these casts; getArg pairs the key
                // "shopId" with the shop id for the click log.
                String arg = ((AppBaseActivity) context).getArg(
                        new String[]{"shopId"},
                        new String[]{shopDetail.getRentalShopId()});
                DataGrabHandler.getInstance().clickVehicleListDetailBtn((AppBaseActivity) context, arg);
                Bundle bundle = new Bundle();
                // The shop id goes to the detail screen as a string under "id".
                bundle.putString("id", shopDetail.getRentalShopId() + "");
                Router.build("BranchDetailActivity").with(bundle).go(context);
            }
        });

    }

    @Override
    public void fillViewPage(int position) {
        // Cleared first so a recycled holder does not keep the previous name.
        name.setText("");

        boolean shopMarkerIsSwitch;
        typeMarker.setVisibility(View.GONE);
        // Order type is read from shared preferences with 1 as the default and cast to int, so the
        // stored value must be an Integer.
        int orderType = (int) SharePreferencesUtil.get(context, "orderType", 1);
        // Marker switch: order type 1 allows the marker unless SWITCH_BIZ_TYPE is 2; any other
        // order type allows it unless it is 4. For example, with order type 4 the marker stays
        // hidden even when the return flag is 1.
        if (1 == orderType) {
            shopMarkerIsSwitch = AppContext.SWITCH_BIZ_TYPE != 2;
        } else {
            shopMarkerIsSwitch = 4 != orderType;
        }

        shopDetail = (RentalShopInfoData.PayloadBean) dataList.get(position);
        shopStatusTxt.setVisibility(View.VISIBLE);
        name.setText(shopDetail.getName());
        typeMarker.setClickable(true);
        if (shopDetail.getShopStatus() == BranchType.OPERATE.getValue()
                && shopDetail.getOnlineType() != OFF_LINE) {//营业中且为线上才显示出图片
            shopStatusTxt.setVisibility(View.GONE);
            //即缺车又还车 弹框提醒
            if (shopDetail.getReturnFlag() == 1) {
                typeMarker.setVisibility(View.VISIBLE);
                typeMarker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NoticeImageDialog noticeImageDialog = new NoticeImageDialog();
                        noticeImageDialog.setImageId(R.mipmap.same_reback_prompt);
                        noticeImageDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
                        noticeImageDialog.setCancelable(false);
                        noticeImageDialog.show(fragmentManager, "same reback");
                    }
                });

            } else {
                shopDetail.getReturnFlag();
            }

            //判断开关
            if (shopMarkerIsSwitch == false) {
                typeMarker.setVisibility(View.GONE);
            }
        } else {//显示未联网
            shopStatusTxt.setText("未联网");
            typeMarker.setVisibility(View.GONE);
        }
        // These checks run after the online check and overwrite "未联网" for shops that are being
        // built, under maintenance or disabled.
        if (shopDetail.getShopStatus() == BranchType.CREATE.getValue()) {//建设中
            shopStatusTxt.setText("兴建中");
        }

        if (shopDetail.getShopStatus() == BranchType.MAINTENANCE.getValue()) { //维护中
            shopStatusTxt.setText("维护中");
        }

        if (shopDetail.getShopStatus() == BranchType.DISABLE.getValue()) { //禁用中
            shopStatusTxt.setText("禁用中");
        }

        if (1 == shopDetail.getDispatchSupportFlag()) {
            dispatch_cost_icon.setVisibility(View.VISIBLE);
        } else {
            dispatch_cost_icon.setVisibility(View.GONE);
        }
        // Clears labels from a previous bind before adding this shop's tags.
        flowView.removeAllViews();
        if (shopDetail.getRentalShopTagList() != null && shopDetail.getRentalShopTagList().size() > 0) {
            flowView.setVisibility(View.VISIBLE);
            for (int i = 0; i < shopDetail.getRentalShopTagList().size(); i++) {
                RentalShopInfoData.RentalShopTagVo tagVo = shopDetail.getRentalShopTagList().get(i);
                // Inflated against flowView without attaching, so the label's XML layout params
                // are built for the LinearLayout parent; only the tag text is used.
                View label = LayoutInflater.from(context).inflate(R.layout.item_outlets_label, flowView, false);
                TextView iconName = (TextView) label.findViewById(R.id.tvOutletsLabel);
                iconName.setText(tagVo.getContent());
                flowView.addView(label);
            }


        } else {
            flowView.setVisibility(View.GONE);
        }

        initEvent(shopDetail);

    }


    /**
     * Empty: click handling is wired in initEvent during fillViewPage.
     */
    @Override
    public void bindClick(int position) {
    }

    @Override
    public void finish() {

    }
}
