/*
 * Renders a paged message list into a pull-to-refresh RecyclerView and handles its clicks and
 * dialogs. A refresh goes through showList, which ends the refresh, decides from the first item's
 * isCanLoadMore whether pull-up loading is allowed, and builds a fresh adapter. Later pages go
 * through showMoreList, which appends to the kept list and updates the existing adapter, so
 * showList must have run first. Item clicks go to the hosting fragment's requestUserInfo, and the
 * confirm dialog leads to identity authentication.
 */
package com.rental.message.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.rental.message.R;
import com.rental.message.adapter.MessageListAdapter;
import com.rental.message.dialog.NotificationAuthorityDialog;
import com.rental.message.enu.REFRESHTYPE;
import com.rental.message.fragment.MessageFragment;
import com.rental.message.view.IMessageView;
import com.rental.message.view.data.MessageViewData;
import com.rental.personal.router.CertificationRouter;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.enu.AuthStatus;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.JudgeNullUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageViewImpl implements IMessageView, JConfirmEvent, OnRecycleViewItemClickListener {
    private Context context;
    private FragmentManager manager;
    private ConfirmDialog checkDialog;
    private MessageListAdapter adapter;
    private JRecycleView recycleView;
    private MessageFragment fragment;
    private MessageFragment messageFragment;
    private PullToRefreshLayout refreshLayout;
    private AutoRelativeLayout rlNotificationLayout;
    private AppBaseActivity appBaseActivity;
    private List<MessageViewData> listData = new ArrayList<>();

    public MessageViewImpl(AppBaseActivity activity, MessageFragment fragment,
                           PullToRefreshLayout refreshLayout,
                           JRecycleView recycleView,
                           AutoRelativeLayout rlNotificationLayout,
                           MessageFragment messageFragment) {
        // The second argument supplies both the context and the messageFragment field. The last
        // argument becomes the fragment field used for item clicks and supplies the
        // FragmentManager for the dialog.
        this.appBaseActivity = activity;
        this.messageFragment = fragment;
        this.context = fragment.getContext();
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        this.recycleView.setLayoutManager(new LinearLayoutManager(context));
        this.fragment = messageFragment;
        this.rlNotificationLayout = rlNotificationLayout;
        manager = messageFragment.getFragmentManager();
        initDialog();
    }


    @Override
    public void showList(List<MessageViewData> listData) {
        if (listData != null) {
            if (this.listData != null) {
                this.listData.clear();
            }
            refreshLayout.refreshFinish(true);
            // Pull-up loading is offered only for a non-empty page whose first item reports more
            // data. For example, three items whose first has isCanLoadMore true enable it, and an
            // empty page disables it.
            recycleView.setPullUpEnable(isListEmpty(listData) ? false :
                    listData.get(0).isCanLoadMore());
        } else {
            refreshLayout.refreshFinish(true);
            recycleView.setPullUpEnable(false);
        }
        adapter = null;
        updateListData(listData);
    }

    @Override
    public void showMoreList(List<MessageViewData> listData) {
        if (listData != null) {
            recycleView.setPullUpEnable(isListEmpty(listData) ? false : listData.get(0).isCanLoadMore());
            this.listData.addAll(listData);
            loadMoreListData(this.listData);
        }
    }

    @Override
    public void hasNoResult(REFRESHTYPE refreshtype) {
        new JMessageNotice(context, context.getString(R.string.net_error)).show();
        // A failed refresh ends the refresh and disables pull-up through showList(null). A failed
        // page load leaves the list unchanged and closes the load-more indicator as unsuccessful.
        if (refreshtype == REFRESHTYPE.REFRESH) {
            showList(null);
        } else {
            showMoreList(null);
            refreshLayout.loadMoreFinish(false);
        }
    }

    private void updateListData(List<MessageViewData> listData) {
        if (adapter == null) {
            adapter = new MessageListAdapter(context, this);
            if (this.listData == null || this.listData.isEmpty()) {
                // The incoming list becomes the kept list itself, so later showMoreList calls
                // append into the caller's list object.
                this.listData = listData;
                adapter.setShowNoMore(!recycleView.isPullUpEnable());
                // An empty page passes null to the adapter. A null page also ends up as null,
                // because the kept list was just set to it.
                adapter.setDataList(isListEmpty(listData) ? null : this.listData);
                recycleView.setAdapter(adapter);
            }
        }
    }

    private void loadMoreListData(List<MessageViewData> listData) {
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.updateListView(listData);
        refreshLayout.loadMoreFinish(true);
    }

    /**
     * True only for a non-null list with no items; a null list gives false, so callers test for
     * null separately.
     */
    private boolean isListEmpty(List<MessageViewData> listData) {
        return JudgeNullUtil.isObjectNotNull(listData) && listData.isEmpty();
    }

    /**
     * 前往车系页面
     */
    public void toTargetPage(int position) {
        // The position argument is not used; every item opens the same page and title.
        Bundle bundle = new Bundle();
        bundle.putString("page", "hondaCarSales.js");
        bundle.putString("title", "车系名称");
        Router.build("weexPage").with(bundle).go(context);
    }

    /**
     * 弹出认证窗口
     */
    public void toAuthPage() {
        checkDialog.show(manager, "layer");
    }

    /**
     * 初始化对话框信息
     */
    private void initDialog() {
        //弹出对话框
        String editMsg = context.getResources().getString(R.string.dialog_check_msg);
        String confirm = context.getResources().getString(R.string.dialog_authenication_now);
        String cancel = context.getResources().getString(R.string.dialog_wait_a_moment);
        checkDialog = new ConfirmDialog();
        checkDialog.setEvent(this);
        checkDialog.setTitle(editMsg);
        checkDialog.setConfirm(confirm);
        checkDialog.setCancel(cancel);
    }

    @Override
    public void executeCancel() {
        if (checkDialog.isVisible()) {
            checkDialog.dismiss();
        }
    }

    @Override
    public void executeConfirm() {
        if (checkDialog.isVisible()) {
            // Acts only while the dialog is visible. The status string passed is ignored by
            // toCheckUserPage, which opens the identity authentication page regardless.
            toCheckUserPage(AuthStatus.NOT_AUTHENTICATION.getCode() + "");
            checkDialog.dismiss();
        }
    }

    @Override
    public void executeMiddle() {

    }

    @Override
    public void toCheckUserPage(String s) {
        new CertificationRouter(appBaseActivity).goToIdentityAuthenticationPage();
    }

    @Override
    public void showNotificationTips() {
        boolean isOpenNotification = NotificationAuthorityDialog.isNotificationEnabled(context);
        // The banner appears only when system notifications are off and closeNotificationTips has
        // not cleared the flag.
        if (!isOpenNotification && AppContext.isShowNotificationLayout) {
            rlNotificationLayout.setVisibility(View.VISIBLE);
        } else {
            rlNotificationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeNotificationTips() {
        // Any exception from the behavior upload is printed, and the banner is still hidden and
        // the flag still cleared.
        try {
            AppBaseActivity activity = (AppBaseActivity) messageFragment.getActivity();
            if (activity != null) {
                activity.uploadNativeBehavior("1007002003", 8, "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlNotificationLayout.setVisibility(View.GONE);
        // The flag is static on AppContext, so later showNotificationTips calls keep the banner
        // hidden until something sets the flag back to true.
        AppContext.isShowNotificationLayout = false;
    }

    @Override
    public void click(Object obj) {
        // The click payload must be an Integer position; anything else fails the cast.
        int position = (int) obj;
        fragment.requestUserInfo(position);
    }
}
