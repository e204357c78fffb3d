package com.rental.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rental.message.R;
import com.rental.message.activity.MessageActivity;
import com.rental.message.presenter.MessagePresenter;
import com.rental.message.view.impl.MessageViewImpl;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.zhy.autolayout.AutoRelativeLayout;

public class MessageFragment extends AbstractBaseFragment implements PullToRefreshLayout.OnRefreshListener {

    private int pageSize;
    private int currentPage;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    private ImageView ivNotificationClose;
    private AutoRelativeLayout rlNotificationLayout;
    private View view;
    private static final int DEFAULT_CURRENT = 0;
    private static final int DEFAULT_SIZE = 12;
    private MessagePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_message, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recycleView = view.findViewById(R.id.recycleView);
        rlNotificationLayout = view.findViewById(R.id.rlNotificationLayout);
        ivNotificationClose = view.findViewById(R.id.ivNotificationClose);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setShowRefreshResultEnable(true);
        MessageActivity activity = (MessageActivity) getActivity();
        activity.getBinding().clicks(ivNotificationClose, presenter.closeTipsAction);
    }

    @Override
    protected void initData() {
        pageSize = DEFAULT_SIZE;
        currentPage = DEFAULT_CURRENT;
        MessageViewImpl messageView = new MessageViewImpl((AppBaseActivity) getActivity(), this, refreshLayout, recycleView, rlNotificationLayout, this);
        presenter = new MessagePresenter(view.getContext(), messageView);
        refreshLayout.autoRefresh();
    }

    public void updateMessage(){
        currentPage = DEFAULT_CURRENT;
        presenter.show(pageSize, currentPage);
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        currentPage = DEFAULT_CURRENT;
        presenter.show(pageSize, currentPage);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        presenter.show(pageSize, ++currentPage);
    }

    public void requestUserInfo(int auditStatus) {
        presenter.requestUserInfo(auditStatus);
    }
}
