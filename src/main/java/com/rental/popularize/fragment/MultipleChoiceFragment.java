/*
 * Builds a two-column list of check-box issue items for feedback, with labels chosen from string
 * arrays by order type. Each checked change from the adapter is forwarded to the FeedBackPresenter
 * given in setParam.
 */
package com.rental.popularize.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rental.popularize.R;
import com.rental.popularize.adapter.MultipleShoiceAdapter;
import com.rental.popularize.enu.OrderType;
import com.rental.popularize.presenter.FeedBackPresenter;
import com.rental.popularize.presenter.listener.OnIssueCheckedListener;
import com.rental.popularize.view.data.IssueUploadCheckBoxData;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceFragment extends AbstractBaseFragment implements OnIssueCheckedListener {

    private View view;
    private FeedBackPresenter presenter;
    private OrderType mOrderType;
    private RecyclerView recyclerView;

    /**
     * Must be called before initData and before any check change, since initData picks labels from
     * mOrderType and onCheckedChange uses presenter with no null check.
     */
    public void setParam(FeedBackPresenter presenter, OrderType orderType) {
        this.presenter = presenter;
        mOrderType = orderType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_multiple_choice, null);
        return view;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A staggered grid with two vertical spans, so labels of different lengths can have
        // different heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        List<IssueUploadCheckBoxData> list = new ArrayList<>();

        String[] items = null;
        // RENTAL and BOOK both use the rental label array; only CHARGE uses the charge array.
        if (mOrderType == OrderType.RENTAL) {
            items = getResources().getStringArray(R.array.rental_issue_upload_checked_item);
        } else if (mOrderType == OrderType.CHARGE) {
            items = getResources().getStringArray(R.array.charge_issue_upload_checked_item);
        } else if (mOrderType == OrderType.BOOK) {
            items = getResources().getStringArray(R.array.rental_issue_upload_checked_item);
        }

        // A null or unhandled order type leaves items null; the empty array then yields an empty
        // adapter rather than a NullPointerException in the loop.
        if (items == null) {
            items = new String[]{};
        }

        // One IssueUploadCheckBoxData is created per label, in array order, with only its title
        // set.
        for (int i = 0; i < items.length; i++) {
            IssueUploadCheckBoxData data = new IssueUploadCheckBoxData();
            data.setTitle(items[i]);
            list.add(data);
        }
        MultipleShoiceAdapter checkBoxAdapter = new MultipleShoiceAdapter(getActivity(), list);
        // Registers this fragment so the adapter's check changes reach onCheckedChange.
        checkBoxAdapter.setOnIssueCheckedListener(this);

        recyclerView.setAdapter(checkBoxAdapter);
    }

    @Override
    public void onCheckedChange(List<IssueUploadCheckBoxData> list) {
        // Passes the adapter's list unchanged; the presenter decides what the checked set means.
        presenter.checkCheckedTag(list);
    }
}
