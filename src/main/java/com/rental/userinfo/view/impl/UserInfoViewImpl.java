/*
 * Renders the personal center: a user header, a row of horizontal entries and a vertical list held
 * by the recycler adapter, followed by a page browse event. The constructor sets up the recycler
 * and its item click routing once, and showView fills every part from one result in a fixed order.
 * Clicks route either by the item's target page code or through HkrTargetRouter. Each click, along
 * with the log-off steps, is reported to DataGrabHandler. Errors and loading are shown through the
 * activity's cover and JMessageNotice.
 */
package com.rental.userinfo.view.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.user.PersonalCenterData;
import com.brarolix.userinfo.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.adapter.BaseRecyclerAdapter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.router.HkrTargetRouter;
import com.rental.theme.utils.SpacesItemDecoration;
import com.rental.userinfo.activity.UserInfoActivity;
import com.rental.userinfo.adapter.PersonalCenterAdapter;
import com.rental.userinfo.view.IUserInfoView;
import com.rental.userinfo.view.holder.UserInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class UserInfoViewImpl implements IUserInfoView {

    private UserInfoActivity context;
    private UserInfoViewHolder viewHolder;
    private PersonalCenterAdapter adapter;
    private ViewBinding binding;

    public UserInfoViewImpl(UserInfoActivity context, UserInfoViewHolder viewHolder, ViewBinding binding) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.binding = binding;
        initRecycleView();
    }

    /**
     * Builds the adapter and its click listener once, so later showView calls only replace the
     * adapter's data.
     */
    private void initRecycleView() {
        adapter = new PersonalCenterAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PersonalCenterData.ListDataBean>() {
            @Override
            public void onItemClick(int position, PersonalCenterData.ListDataBean data) {
                if (data == null) {
                    return;
                }
                // An item without a target has no page code.
                String pageCode = data.getTarget() != null ? data.getTarget().getPageCode() : null;
                // A null pageCode opens nothing. Codes with no case fall
                // through and open nothing.
                switch (pageCode != null ? pageCode : "") {
                    case "1004001012":
                        //		全部订单
                        Router.build("historyOrder").go(context);
                        break;
                    case "1002001000":
                        Router.build("autoUserIdentifyAction").go(context);
                        break;
                    case "1020001000":
                        Router.build("logOffAction").go(context);
                        break;
                }
                // The click is logged after routing, and only for items that have an action.
                if (data.getAction() != null) {
                    DataGrabHandler.getInstance().clickMyInfoListItemDataGrab(context, data.getAction().getId(), data.getAction().getType(), data.getGuideContent());
                }
                // Shows a notice asking the user to complete identity verification first when an
                // item's action id is 1004001012 but its target page code is 1002001000. Such an
                // item has already opened the autoUserIdentifyAction route through the switch, and
                // the notice appears on top of it.
                if (data.getTarget() != null && data.getAction() != null && "1004001012".equals(data.getAction().getId())
                        && "1002001000".equals(data.getTarget().getPageCode())) {
                    new JMessageNotice(context, "请先进行身份认证").show();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.getRecyclerView().setLayoutManager(layoutManager);
        viewHolder.getRecyclerView().addItemDecoration(new SpacesItemDecoration(context, 1));
        viewHolder.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void showView(PersonalCenterData data) {
        // The payload is read without a null check, so showView needs a result that carries one.
        showUserInfoView(data.getPayload().getUserInfoData());
        showHorizontalEntries(data.getPayload().getHorizontalListData());
        showListView(data.getPayload().getVerticalListData());
        BrowserPage(data.getPayload().getHorizontalListData(), data.getPayload().getVerticalListData());
    }

    /**
     * 浏览个人中心页
     * @param horizontalListData 横向List
     * @param verticalListData   纵向List
     */
    private void BrowserPage(List<PersonalCenterData.ListDataBean> horizontalListData, List<PersonalCenterData.ListDataBean> verticalListData) {
        // Returns without logging only when both lists are null; two empty lists still send an
        // event with empty values.
        if (horizontalListData == null && verticalListData == null){
            return;
        }
        List<String> verticalList = new ArrayList<>();
        if (verticalListData != null && !verticalListData.isEmpty()){
            for (PersonalCenterData.ListDataBean bean : verticalListData){
                // Items with empty or null guide content are left out, so guide contents "a", ""
                // and null give a list holding just "a".
                if (!TextUtils.isEmpty(bean.getGuideContent())){
                    verticalList.add(bean.getGuideContent());
                }
            }
        }
        String creditScore = "";
        if (horizontalListData != null && !horizontalListData.isEmpty()){
            for (PersonalCenterData.ListDataBean listDataBean: horizontalListData) {
                // Items without an action are skipped.
                if (listDataBean.getAction() != null && "1026002009".equals(listDataBean.getAction().getId())){
                    // Only the first matching item's title becomes the credit score; with no match
                    // the score stays an empty string.
                    creditScore = listDataBean.getTitle();
                    break;
                }
            }
        }
        // An empty guide list is sent as an empty string rather than as an empty list.
        String args = context.getArg(new String[]{"creditScore","authArray"}, new Object[]{creditScore,verticalList.size() > 0 ? verticalList : ""});
        DataGrabHandler.getInstance().browseMyInfoDataGrab(context,args);
    }


    private void showUserInfoView(PersonalCenterData.UserInfoDataBean userInfoDataBean) {
        if (userInfoDataBean == null){
            return;
        }
        // Saves the user id to preferences on every render, before the header is filled.
        SharePreferencesUtil.put(context, "userId", userInfoDataBean.getUserId());
        // The nickname goes into the phone number view, and the view is left blank when the
        // nickname is missing.
        viewHolder.getPhoneNo().setText(TextUtils.isEmpty(userInfoDataBean.getNickName()) ? "" : userInfoDataBean.getNickName());
        // Falls back to the default head icon when the avatar fails to load.
        Glide.with(context).load(userInfoDataBean.getUserAvatar()).error(R.mipmap.icon_head_portrait).into(viewHolder.getIvHeadIcon());
    }

    //横向布局,底部入口
    private void showHorizontalEntries(final List<PersonalCenterData.ListDataBean> horizontalListData) {
        // Returning here, before the clear below, leaves the previous entries on screen when a
        // result has no horizontal items.
        if (horizontalListData == null || horizontalListData.isEmpty()) {
            return;
        }
        // Removes old entries so that calling showView again does not add a second set.
        if (viewHolder.getEntriesLayout().getChildCount() > 0) {
            viewHolder.getEntriesLayout().removeAllViews();
        }
        for (final PersonalCenterData.ListDataBean bean : horizontalListData) {
            View view = View.inflate(context, R.layout.item_horizontal_layout, null);
            ImageView icon = view.findViewById(R.id.iv_entry_icon);
            TextView title = view.findViewById(R.id.tv_entry_name);
            title.setText(bean.getTitle());
            Glide.with(context).load(bean.getIcon()).into(icon);
            viewHolder.getEntriesLayout().addView(view);
            // Only entries with a non-empty target page code get a click handler; the others are
            // shown but do nothing when tapped.
            if (bean.getTarget() != null && !TextUtils.isEmpty(bean.getTarget().getPageCode())) {
                binding.clicks(view, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (bean.getAction() != null) {
                            // The log call is skipped without an action, while the
                            // navigation below runs either way.
                            DataGrabHandler.getInstance().clickMyInfoHorizontalItemDataGrab(context, bean.getAction().getId(), bean.getAction().getType());
                        }
                        new HkrTargetRouter().build(context).go(bean.getTarget());
                    }
                });
            }
        }
    }

    //纵向入口
    private void showListView(List<PersonalCenterData.ListDataBean> verticalListData) {
        // A null or empty list keeps whatever the adapter already shows.
        if (verticalListData == null || verticalListData.isEmpty()) {
            return;
        }
        adapter.setDatas(verticalListData);
    }

    @Override
    public void clickLogOffDataGrab() {
        DataGrabHandler.getInstance().clickLogOffDataGrab(context);
    }

    @Override
    public void clickCancelLogOffDataGrab() {
        DataGrabHandler.getInstance().clickCancelLogOffDataGrab(context);
    }

    @Override
    public void clickConfirmLogOffDataGrab() {
        DataGrabHandler.getInstance().clickConfirmLogOffDataGrab(context);
    }

    @Override
    public void showNetError() {
        removeLoading();
        new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showNetError(String message) {
        // An empty or null message falls back to the generic network error text.
        if (TextUtils.isEmpty(message)) {
            showNetError();
            return;
        }
        removeLoading();
        new JMessageNotice(context, message).show();
    }

    @Override
    public void showLoading() {
        context.addCover();
    }

    @Override
    public void removeLoading() {
        context.removeCover();
    }

    public UserInfoViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Shows a notice without removing the loading cover, unlike both showNetError methods.
     */
    public void showToast(String msg) {
        new JMessageNotice(context, msg).show();
    }
}
