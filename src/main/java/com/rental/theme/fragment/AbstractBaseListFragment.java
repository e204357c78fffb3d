/*
 * Base for list screens with pull-to-refresh and load-more. onCreateView inflates a shared layout
 * and keeps its root and a FrameLayout container. onActivityCreated then runs init, which looks up
 * the refresh layout and the list, asks the subclass for data, and registers this fragment as the
 * refresh listener. The refresh and load-more callbacks are empty here, so subclasses override
 * them. A cover layer can be laid over the container and taken off again.
 */
package com.rental.theme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltevio.framework.view.ViewBinding;
import com.rental.theme.R;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

import rx.functions.Action1;

/**
 * 加入下拉刷新、上拉加载更多的的数据页面展示Fragment
 */

public abstract class AbstractBaseListFragment extends AppBaseFragment
        implements PullToRefreshLayout.OnRefreshListener {
    protected PullToRefreshLayout refreshLayout;
    /**
     * pageSize and currentPage are not set in this class, so subclasses keep their own paging
     * values here.
     */
    protected int pageSize;
    protected int currentPage;
    protected JRecycleView recycleView;

    /**
     * data binding
     */
    protected ViewBinding binding = new ViewBinding();

    /**
     * 这个方法作为获取数据的方法
     */
    protected abstract void initData();


    /**
     * 上啦加载开始调用的方法
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * 下拉刷新开始调用的方法
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    protected View view;
    protected FrameLayout room;
    private View cover;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so it gets no layout params from container; the root is kept in
        // view because initView and initEvent look up children in it later.
        view = inflater.inflate(R.layout.base_list_frag, null);
        room = (FrameLayout) view.findViewById(R.id.room);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The order matters: initEvent dereferences refreshLayout, so initView must run first;
     * initData runs in between, before any refresh listener is registered.
     */
    protected void init() {
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        refreshLayout = (PullToRefreshLayout) view
                .findViewById(R.id.refreshLayout);
        recycleView = (JRecycleView) view.findViewById(R.id.recycleView);
    }

    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setShowRefreshResultEnable(true);
    }


    /**
     * Calls removeCover first, so repeated calls leave at most one cover in room; before
     * onCreateView sets room, nothing is added.
     */
    public void addCover() {
        removeCover();
        if (room != null) {
            cover = getLayoutInflater().inflate(R.layout.comp_coverlayer, null);
            // 拦截覆盖层的点击，不做处理
            binding.clicks(cover, new Action1<Object>() {

                @Override
                public void call(Object returnParam) {

                }
            });
            room.addView(cover);
        }
    }

    public void removeCover() {
        if (cover != null && room != null) {
            room.removeView(cover);
            // Cleared so that a second removeCover, or the one at the start of addCover, does
            // nothing.
            cover = null;
        }
    }

}
