/*
 * Fills a branch card from the RentalShopInfoData.PayloadBean at a list position. fillViewPage
 * sets the name, status text, same-return marker, dispatch cost icon and tag labels, then calls
 * initEvent to attach click handlers. The dispatch cost icon requests rules through
 * BranchDispatchCostModel, posts loading events on EventBus around the request, and shows a
 * DispatchCostDialog on success. The detail text opens BranchDetailActivity through Router. The
 * holder keeps the list and fragment manager it was built with, so the list must be updated before
 * fillViewPage runs.
 */
package com.rental.map.view.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.DispatchRuleBean;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.type.BranchType;
import com.rental.currentorder.model.BranchDispatchCostModel;
import com.rental.map.R;
import com.rental.theme.component.DispatchCostDialog;
import com.rental.theme.component.NoticeImageDialog;
import com.rental.theme.event.HandleLoadEvent;
import com.rental.theme.event.JConfirmEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe：立即使用--底部卡片布局
 */
public class ShopDetailHolder extends ContentViewHolder {
    /**
     * Online type value that marks a branch offline; any other value counts as online in the
     * status check.
     */
    public static final int OFF_LINE = 2;
    private final TextView tvBranchOutDetail;
    private Context context;
    /**
     * Shared with the caller; each bound entry must be a RentalShopInfoData.PayloadBean, or the
     * cast in fillViewPage fails.
     */
    private List<BaseSlideListItemData> dataList;
    private RentalShopInfoData.PayloadBean shopDetail;
    private TextView name;
    private HorizontalScrollView scBranchOutLayout;
    private LinearLayout flowView;
    private TextView shopStatusTxt;
    private TextView typeMarker;
    private TextView dispatch_cost_icon;
    /**
     * Used to show both the dispatch cost dialog and the same-return notice.
     */
    private FragmentManager fragmentManager;
    private BranchDispatchCostModel branchDispatchCostModel;

    public ShopDetailHolder(View itemView, Context context, List<BaseSlideListItemData> dataList, FragmentManager fragmentManager) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
        // One model per holder, reused for every dispatch cost request from this card.
        branchDispatchCostModel = new BranchDispatchCostModel(context);

        name = itemView.findViewById(R.id.ivBranchOutTitle);
        scBranchOutLayout = itemView.findViewById(R.id.scBranchOutLayout);
        flowView = itemView.findViewById(R.id.llBranchOutLayout);
        shopStatusTxt = itemView.findViewById(R.id.brachStatusTxt);
        typeMarker = itemView.findViewById(R.id.typeMarker);
        dispatch_cost_icon = itemView.findViewById(R.id.dispatch_cost_icon);
        tvBranchOutDetail = itemView.findViewById(R.id.tvBranchOutDetail);
    }

    @Override
    public void bindClick(int position) {

    }

    /**
     * 给调度费按钮和网点详情按钮设置点击事件
     */
    private void initEvent(RentalShopInfoData.PayloadBean data) {
        // Listeners are replaced on each fillViewPage call, so the lambdas use the branch bound
        // most recently.
        dispatch_cost_icon.setOnClickListener(v -> {
            // Shows loading; success and fail both post setShow(false), so loading ends on either
            // result, while complete does nothing.
            EventBus.getDefault().post(new HandleLoadEvent().setShow(true));
            branchDispatchCostModel.request(new OnGetDataListener<DispatchRuleBean>() {
                @Override
                public void success(DispatchRuleBean payload) {
                    EventBus.getDefault().post(new HandleLoadEvent().setShow(false));
                    List<String> list = new ArrayList<>();
                    // A null rule list leaves the list empty, so the dialog still opens, with no
                    // rules.
                    if (null != payload.getPayload()) {
                        for (DispatchRuleBean.PayloadEntity payloadEntity : payload.getPayload()) {
                            list.add(payloadEntity.getContent());
                        }
                    }
                    Bundle bundle = new Bundle();
                    // This cast holds because the list is created as an ArrayList just above.
                    bundle.putStringArrayList("dispatchCostRules", (ArrayList<String>) list);
                    DispatchCostDialog dispatchCostDialog = new DispatchCostDialog();
                    dispatchCostDialog.setArguments(bundle);
                    dispatchCostDialog.setEvent(new JConfirmEvent() {
                        @Override
                        public void executeConfirm() {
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
                public void fail(DispatchRuleBean payload, String msg) {
                    EventBus.getDefault().post(new HandleLoadEvent().setShow(false));
                }

                @Override
                public void complete() {

                }
            }, data.getRentalShopId());
        });
        tvBranchOutDetail.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Concatenating with an empty string passes the id as text; for example, 123 becomes
            // "123".
            bundle.putString("id", data.getRentalShopId() + "");//网点ID
            Router.build("BranchDetailActivity").with(bundle).go(context);
        });
    }

    /**
     * 替换网点信息
     */
    @Override
    public void fillViewPage(final int position) {
        // Reset first, because recycled holders may still show the previous branch.
        name.setText("");
        typeMarker.setVisibility(View.GONE);
        shopDetail = (RentalShopInfoData.PayloadBean) dataList.get(position);

        //网点状态默认显示，营业且在线时隐藏
        shopStatusTxt.setVisibility(View.VISIBLE);
        name.setText(shopDetail.getName());
        typeMarker.setClickable(true);

        // Only an operating branch that is not offline hides the status text; an operating branch
        // with online type 2 goes to the else branch and shows the offline text.
        if (shopDetail.getShopStatus() == BranchType.OPERATE.getValue() && shopDetail.getOnlineType() != OFF_LINE) {
            shopStatusTxt.setVisibility(View.GONE);
            // Only a return flag of 1 shows the marker; any other value leaves it hidden, as set
            // by the reset above.
            if (1 == shopDetail.getReturnFlag()) {
                typeMarker.setVisibility(View.VISIBLE);
                typeMarker.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //提示窗
                        NoticeImageDialog noticeImageDialog = new NoticeImageDialog();
                        noticeImageDialog.setImageId(R.mipmap.same_reback_prompt);
                        noticeImageDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
                        // The dialog cannot be cancelled, so the user must press confirm to close
                        // it.
                        noticeImageDialog.setCancelable(false);
                        noticeImageDialog.show(fragmentManager, "same reback");
                    }
                });
            }

        } else {
            // Reached by any non-operating branch, and by an operating branch that is offline.
            shopStatusTxt.setText("未联网");
            typeMarker.setVisibility(View.GONE);
        }
        // These checks run after the offline text is set, so a branch that is being built, under
        // maintenance or disabled shows its own state text instead.
        if (shopDetail.getShopStatus() == BranchType.CREATE.getValue()) {
            shopStatusTxt.setText("兴建中");
        }
        if (shopDetail.getShopStatus() == BranchType.MAINTENANCE.getValue()) {
            shopStatusTxt.setText("维护中");
        }
        if (shopDetail.getShopStatus() == BranchType.DISABLE.getValue()) {
            shopStatusTxt.setText("禁用中");
        }
        if (1 == shopDetail.getDispatchSupportFlag()) {
            dispatch_cost_icon.setVisibility(View.VISIBLE);
        } else {
            dispatch_cost_icon.setVisibility(View.GONE);
        }
        // Cleared before adding, so a recycled holder does not keep the previous branch's tags.
        flowView.removeAllViews();
        // A null or empty tag list hides the whole scroll row.
        if (shopDetail.getRentalShopTagList() != null && shopDetail.getRentalShopTagList().size() > 0) {
            scBranchOutLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < shopDetail.getRentalShopTagList().size(); i++) {

                RentalShopInfoData.RentalShopTagVo tag = shopDetail.getRentalShopTagList().get(i);
                // Inflated with flowView as parent only for layout params, without attaching;
                // addView attaches it.
                View view = LayoutInflater.from(context).inflate(R.layout.item_outlets_label, flowView, false);
                ((TextView) view.findViewById(R.id.tvOutletsLabel)).setText(tag.getContent());
                flowView.addView(view);
            }
        } else {
            scBranchOutLayout.setVisibility(View.GONE);
        }
        // Runs last, so the click handlers refer to the branch that was just bound.
        initEvent(shopDetail);
    }
}
