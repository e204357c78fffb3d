/*
 * Binds one rental shop entry of a slide list into a detail card. fillViewPage reads the
 * PayloadBean at the given position and sets the name, address, status text, same-return marker,
 * dispatch-cost icon and tag labels, then calls initEvent to attach click handlers for that shop.
 * The tag or address area can be collapsed to one row. Its collapsed height is measured in a
 * one-shot global-layout callback, kept in collapsedHeight, and applied through
 * updateShopContentHeight, which the expand and collapse buttons also call. The expand state is
 * stored on the shop bean, so a rebind restores it.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.DispatchRuleBean;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.component.enums.BranchType;
import com.rental.commonlib.model.branch.BranchOverallModel;
import com.rental.currentorder.R;
import com.rental.currentorder.enu.IconMatch;
import com.rental.currentorder.model.BranchDispatchCostModel;
import com.rental.currentorder.presenter.listener.BranchOverallDataListener;
import com.rental.personal.utils.BtnUtil;
import com.rental.theme.ILayerView;
import com.rental.theme.component.DispatchCostDialog;
import com.rental.theme.component.FlowGroupView;
import com.rental.theme.component.FontIcon;
import com.rental.theme.component.NoticeImageDialog;
import com.rental.theme.event.JConfirmEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * BranchDetailHolder.java
 * 网点详情holder
 */

public class BranchDetailHolder extends ContentViewHolder {
    /**
     * Online-type value treated as offline: an operating shop with this online type still shows
     * the "未联网" status text.
     */
    private static final int OFF_LINE = 2;
    /**
     * Items indexed by adapter position; the item bound here must be a
     * RentalShopInfoData.PayloadBean or the cast in fillViewPage fails.
     */
    private List<BaseSlideListItemData> dataList;
    private Context context;
    private LinearLayout toOverall;
    private BranchOverallModel overallModel;
    private ILayerView mLoadingControl;
    private TextView address, name;
    private View shopStatus;
    private TextView shopStatusTxt;
    private View typeMarker;
    private View dispatch_cost_icon;
    private BranchDispatchCostModel branchDispatchCostModel;
    private FragmentManager fragmentManager;
    private LinearLayout layoutShopInfo;
    private ImageView btn_hidden_more_shop_info, btn_show_more_shop_info;
    private FlowGroupView flowView;
    /**
     * Collapsed pixel height of the shop info panel, written by the layout callbacks in
     * fillViewPage and read by the collapse button; it stays 0 until the first measurement and
     * otherwise keeps the last value measured.
     */
    private int collapsedHeight = 0;

    /**
     * Asked on every bind whether the take-branch marker should show; null means the marker is
     * hidden.
     */
    private TakeBranchMarkerVisibleListener takeBranchMarkerVisibleListener;

    /**
     * Views are looked up once here and reused on every bind; each holder gets its own overall and
     * dispatch-cost model.
     */
    public BranchDetailHolder(View itemView, Context context, List<BaseSlideListItemData> dataList, FragmentManager
            fragmentManager, ILayerView mLoadingControl, TakeBranchMarkerVisibleListener takeBranchMarkerVisibleListener) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
        this.mLoadingControl = mLoadingControl;
        this.takeBranchMarkerVisibleListener = takeBranchMarkerVisibleListener;
        overallModel = new BranchOverallModel(context);
        branchDispatchCostModel = new BranchDispatchCostModel(context);
        toOverall = itemView.findViewById(R.id.toOverall);
        btn_hidden_more_shop_info = itemView.findViewById(R.id.btn_hidden_more_shop_info);
        btn_show_more_shop_info = itemView.findViewById(R.id.btn_show_more_shop_info);

        address = itemView.findViewById(R.id.address);
        name = itemView.findViewById(R.id.name);
        shopStatus = itemView.findViewById(R.id.brachStatus);
        shopStatusTxt = (TextView) itemView.findViewById(R.id.brachStatusTxt);
        typeMarker = itemView.findViewById(R.id.typeMarker);
        dispatch_cost_icon = itemView.findViewById(R.id.dispatch_cost_icon);
        flowView = (FlowGroupView) itemView.findViewById(R.id.flowView);
        layoutShopInfo = (LinearLayout) itemView.findViewById(R.id.shop_info_extend_layout);
    }

    /**
     * Attaches click handlers for the shop being bound; setOnClickListener replaces the previous
     * handler, so a recycled holder always acts on the latest shopDetail.
     */
    private void initEvent(final RentalShopInfoData.PayloadBean shopDetail) {
        toOverall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BtnUtil.isFastClick()) // 防止短时间内重复点击
                    return; //不处理本栏的点击事件
                // The loading layer is shown before the request; the BranchOverallDataListener
                // receives the same loading control together with the shop name.
                mLoadingControl.showLoading();
                overallModel.request(new BranchOverallDataListener(context, mLoadingControl, shopDetail.getName()), shopDetail.getRentalShopId());
            }
        });

        //Collapse
        btn_hidden_more_shop_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_show_more_shop_info.setVisibility(View.VISIBLE);
                btn_hidden_more_shop_info.setVisibility(View.INVISIBLE);
                // Reuses the height last measured in a layout callback; the panel is fixed to that
                // height instead of wrapping its content.
                updateShopContentHeight(false, collapsedHeight);
                // Stored on the bean so the layout callbacks in fillViewPage restore the same
                // state when this item is bound again.
                shopDetail.setExtend(false);
            }
        });

        //Extend
        btn_show_more_shop_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_show_more_shop_info.setVisibility(View.INVISIBLE);
                btn_hidden_more_shop_info.setVisibility(View.VISIBLE);
                // With isExtend true the height argument is ignored and the panel wraps its
                // content, so 0 is only a placeholder.
                updateShopContentHeight(true, 0);
                shopDetail.setExtend(true);
            }
        });

        dispatch_cost_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingControl.showLoading();
                branchDispatchCostModel.request(new OnGetDataListener<DispatchRuleBean>() {
                    @Override
                    public void success(DispatchRuleBean bean) {
                        mLoadingControl.hideLoading();
                        // Each rule entry contributes its content string, in payload order, to the
                        // list handed to the dialog.
                        ArrayList<String> list = new ArrayList<String>();
                        if (bean.getPayload() != null) {
                            // A null payload yields an empty rule list and the dialog still opens.
                            for (DispatchRuleBean.PayloadEntity paylodBena : bean.getPayload()) {
                                list.add(paylodBena.getContent());
                            }
                        }
                        Bundle bundle = new Bundle();
                        // Rules reach the dialog through its fragment arguments under the key
                        // "dispatchCostRules".
                        bundle.putStringArrayList("dispatchCostRules", list);
                        final DispatchCostDialog dispatchCostDialog = new DispatchCostDialog();
                        dispatchCostDialog.setArguments(bundle);
                        dispatchCostDialog.setEvent(new JConfirmEvent() {
                            @Override
                            public void executeConfirm() {
                                // Only confirm does anything; cancel and middle are left as
                                // no-ops.
                                dispatchCostDialog.dismiss();
                            }

                            @Override
                            public void executeCancel() {

                            }

                            @Override
                            public void executeMiddle() {

                            }
                        });
                        dispatchCostDialog.setTitle("调度费");
                        dispatchCostDialog.setConfirm("知道了");
                        dispatchCostDialog.show(fragmentManager, "");


                    }

                    @Override
                    public void fail(DispatchRuleBean bean, String errorMsg) {
                        // On failure the loading layer is hidden and no dialog or message is
                        // shown.
                        mLoadingControl.hideLoading();
                    }

                    @Override
                    public void complete() {
                    }
                }, shopDetail.getRentalShopId());
            }
        });

    }

    @Override
    public void fillViewPage(int position) {
        // Marker visibility is set on every bind because a recycled holder may still show the
        // previous item's state.
        if (takeBranchMarkerVisibleListener != null && takeBranchMarkerVisibleListener.getTakeBranchMarkerVisible()) {
            itemView.findViewById(R.id.tv_take_branch_marker).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.tv_take_branch_marker).setVisibility(View.GONE);
        }
        // Reset before the status checks; only an operating, online shop with return flag 1 makes
        // it visible again.
        typeMarker.setVisibility(View.GONE);
        final RentalShopInfoData.PayloadBean shopDetail = (RentalShopInfoData.PayloadBean) dataList.get(position);
        name.setText(shopDetail.getName());
        address.setText(shopDetail.getAddress());

        //设置线上线下
        shopStatus.setVisibility(View.VISIBLE);
        typeMarker.setClickable(true);
        // Status text precedence: "未联网" is written for any shop that is not both operating and
        // online, then the CREATE, MAINTENANCE and DISABLE checks overwrite it. For example, a
        // shop in maintenance shows "维护中", while an operating shop whose online type is 2 shows
        // "未联网".
        if (shopDetail.getShopStatus() == BranchType.OPERATE.getValue()
                && shopDetail.getOnlineType() != OFF_LINE) {//营业中且为线上才显示出图片
            shopStatus.setVisibility(View.GONE);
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

        } else {//显示未联网
            shopStatusTxt.setText("未联网");
            typeMarker.setVisibility(View.GONE);
        }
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

        // Clears labels left from a previous bind before adding this shop's tags.
        flowView.removeAllViews();
        if (shopDetail.getRentalShopTagList() != null && shopDetail.getRentalShopTagList().size() > 0) {
            flowView.setVisibility(View.VISIBLE);
            for (int i = 0; i < shopDetail.getRentalShopTagList().size(); i++) {
                // Inflated without a parent, so layout params are set explicitly below; the 5 is a
                // raw pixel right margin between labels.
                View label = LayoutInflater.from(context).inflate(R.layout.icon_marker, null);
                FontIcon fontIcon = (FontIcon) label.findViewById(R.id.fontIcon);
                TextView iconName = (TextView) label.findViewById(R.id.iconName);
                RentalShopInfoData.RentalShopTagVo tagVo = shopDetail.getRentalShopTagList().get(i);
                // IconMatch maps the tag's icon code to a string resource that the FontIcon
                // renders as a glyph.
                fontIcon.setText(context.getResources().getString(IconMatch.get(tagVo.getIconCode()).getRes()));
                // Color.parseColor expects a form such as #RRGGBB; trim drops surrounding
                // whitespace first.
                fontIcon.setTextColor(Color.parseColor(tagVo.getColor().trim()));
                iconName.setText(tagVo.getContent());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 5, 0);
                label.setLayoutParams(lp);
                flowView.addView(label);
            }
            // Heights are only known after layout, so measurement runs in a global-layout callback
            // that removes itself on its first call and therefore runs once per bind.
            flowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    flowView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int h = flowView.getHeight();
                    ViewGroup.MarginLayoutParams fPad = (ViewGroup.MarginLayoutParams) flowView
                            .getChildAt(0).getLayoutParams();
                    ViewGroup.MarginLayoutParams pPad = (ViewGroup.MarginLayoutParams) flowView
                            .getLayoutParams();
                    // One row's height: first label height plus its padding and vertical margins,
                    // plus the flow view's own margins and padding. For example, a 40px label with
                    // no padding or margins inside a flow view with 8px top and bottom margins
                    // gives 56.
                    collapsedHeight = flowView.getChildAt(0).getHeight()
                            + flowView.getChildAt(0).getPaddingTop()
                            + flowView.getChildAt(0).getPaddingBottom() + fPad.topMargin
                            + fPad.bottomMargin + pPad.topMargin + pPad.bottomMargin
                            + flowView.getPaddingTop() + flowView.getPaddingBottom();
                    // A flow view taller than one row (for example 100 > 56) means the tags
                    // wrapped, so the panel collapses to one row unless the bean is marked
                    // extended.
                    if (h > collapsedHeight) { //高度大于1行
                        updateShopContentHeight(shopDetail.isExtend(), collapsedHeight);
                    } else if (address.getLineCount() > 0) {
                        updateShopContentHeight(shopDetail.isExtend(), collapsedHeight);
                    } else {//一行
                        updateShopContentHeight(true, 0);
                        btn_show_more_shop_info.setVisibility(View.INVISIBLE);
                        btn_hidden_more_shop_info.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            flowView.setVisibility(View.GONE);
            address.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            address.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // A one-line address needs no toggle: the panel wraps content, since
                            // the doubled line height is ignored when isExtend is true, and both
                            // buttons are hidden.
                            if (address.getLineCount() < 2) {
                                updateShopContentHeight(true, address.getLineHeight() * 2);
                                btn_show_more_shop_info.setVisibility(View.INVISIBLE);
                                btn_hidden_more_shop_info.setVisibility(View.INVISIBLE);
                            } else {
                                ViewGroup.MarginLayoutParams addPad = (ViewGroup.MarginLayoutParams) address
                                        .getLayoutParams();
                                // Collapsed height is one address line plus padding and vertical
                                // margins; for example, a 42px line with 4px top and bottom
                                // margins gives 50.
                                collapsedHeight = address.getLineHeight()
                                        + address.getPaddingTop()
                                        + address.getPaddingBottom() + addPad.topMargin
                                        + addPad.bottomMargin;
                                updateShopContentHeight(shopDetail.isExtend(), collapsedHeight);
                            }
                        }
                    });
        }
        // Runs after the views are filled, so handlers capture the same bean the callbacks above
        // read.
        initEvent(shopDetail);
    }

    /**
     * Keeps the buttons and the height in step: expanded shows only the collapse button and wraps
     * content; collapsed shows only the expand button and fixes the height. The cast requires the
     * panel's parent to be a LinearLayout.
     */
    private void updateShopContentHeight(boolean isExtend, int height) {
        btn_show_more_shop_info.setVisibility(
                isExtend ? View.INVISIBLE : View.VISIBLE);
        btn_hidden_more_shop_info.setVisibility(isExtend ? View.VISIBLE : View.INVISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutShopInfo.getLayoutParams();
        lp.height = isExtend ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        layoutShopInfo.setLayoutParams(lp);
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

    /**
     * Implemented by the owner of this holder to decide whether the take-branch marker shows for
     * each bound item.
     */
    public interface TakeBranchMarkerVisibleListener {
        boolean getTakeBranchMarkerVisible();
    }
}
