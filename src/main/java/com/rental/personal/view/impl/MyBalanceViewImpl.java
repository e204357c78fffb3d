/*
 * Renders the balance screen: a total amount, three account rows whose labels are set once, an
 * expiry hint banner and a paged list of balance detail rows. showFirstPage fills in the amounts,
 * replaces the list, reattaches the adapter and logs a page view. showMoreList appends later pages
 * to the same list and refreshes the adapter in place. Both methods set pull-up loading from the
 * payload's canLoadMore flag and end the matching refresh or load-more state.
 */
package com.rental.personal.view.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.adapter.BalanceDetailAdapter;
import com.rental.personal.fragment.MyBalanceFragment;
import com.rental.personal.tools.CommonUtils;
import com.rental.personal.tools.ToolsUtil;
import com.rental.personal.view.IMyBalanceView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceViewImpl implements IMyBalanceView {

	private PullToRefreshLayout mRefreshLayout;
	private JRecycleView mRecycleView;
	private BalanceDetailAdapter balanceDetailAdapter;
	private Context mContext;
	/**
	 * showFirstPage hands this list to the adapter through updateListView; showMoreList later
	 * appends to it and calls notifyDataSetChanged without passing it again.
	 */
	private List<MyBalanceData.BalanceDetailVOListBean> listData;
	private TextView tvBalanceAmount,baseAccountAmount,activityAccountAmount,giveAccountAmount,tvActiveAccountExpiredHint;
	private View activeAccountExpiredHintLayout;
	private MyBalanceFragment fragment;

	/**
	 * The three account views and the banner act as containers whose text views are found by id,
	 * so each account layout must contain tv_account_name and tv_account_value, and the banner
	 * must contain both hint ids. The recycler gets a vertical linear layout manager here, but the
	 * adapter is only attached later, in hasNoResult or showFirstPage.
	 */
	public MyBalanceViewImpl(Context context, MyBalanceFragment fragment, PullToRefreshLayout refreshLayout, JRecycleView recycleView,
							 TextView textView, View baseAccount, View activityAccount, View giveAccount, View banner) {
		mContext = context;
		this.fragment = fragment;
		mRecycleView = recycleView;
		mRefreshLayout = refreshLayout;
		tvBalanceAmount = textView;
		listData = new ArrayList<>();
		balanceDetailAdapter = new BalanceDetailAdapter(mContext);
		mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));

		TextView baseAccountName = baseAccount.findViewById(R.id.tv_account_name);
		baseAccountAmount = baseAccount.findViewById(R.id.tv_account_value);
		TextView activityAccountName = activityAccount.findViewById(R.id.tv_account_name);
		activityAccountAmount = activityAccount.findViewById(R.id.tv_account_value);
		TextView giveAccountName = giveAccount.findViewById(R.id.tv_account_name);
		giveAccountAmount = giveAccount.findViewById(R.id.tv_account_value);
		activeAccountExpiredHintLayout = banner.findViewById(R.id.active_account_expired_hint_layout);
		tvActiveAccountExpiredHint = banner.findViewById(R.id.tv_active_account_expired_hint);

		// The labels are fixed once here; later updates change only the value text views.
		baseAccountName.setText("基本账户");
		activityAccountName.setText("活动账户");
		giveAccountName.setText("赠送账户");
	}

	@Override
	public void setOnItemClickListener(OnRecycleViewItemClickListener listener) {
		
	}

	/**
	 * Passes null as the adapter's data and reattaches the adapter; listData itself is not cleared
	 * here.
	 */
	@Override
	public void hasNoResult() {
		if (balanceDetailAdapter != null) {
			balanceDetailAdapter.setDataList(null);
			mRecycleView.setAdapter(balanceDetailAdapter);
		}
	}

	/**
	 * Shows the net_error notice, then ends the pull-to-refresh state through refreshFinish.
	 */
	@Override
	public void showNetError() {
		(new JMessageNotice(mContext,
				mContext.getString(R.string.net_error))).show();
		mRefreshLayout.refreshFinish(true);
	}

	/**
	 * Ends the load-more state first and then appends the page. A page that CommonUtils.isEmpty
	 * reports as non-empty sets pull-up from canLoadMore; an empty page turns pull-up off whatever
	 * the flag says. The no-more footer follows the final pull-up state: for example, 10 rows with
	 * canLoadMore false appends 10 rows and shows the footer.
	 */
	@Override
	public void showMoreList(MyBalanceData balanceData) {
		mRefreshLayout.loadMoreFinish(true);
		if(!CommonUtils.isEmpty(balanceData.getPayload().getData().getBalanceDetailVOList())){
			mRecycleView.setPullUpEnable(balanceData.getPayload().isCanLoadMore());
			listData.addAll(balanceData.getPayload().getData().getBalanceDetailVOList());
		}else {
			mRecycleView.setPullUpEnable(false);
		}
		balanceDetailAdapter.setShowNoMore(!mRecycleView.isPullUpEnable());
		balanceDetailAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends the refresh state and formats all four amounts through ToolsUtil.formatePrice; only the
	 * three account rows get the 元 suffix, not the total.
	 */
	@Override
	public void showFirstPage(MyBalanceData balanceData) {
		mRefreshLayout.refreshFinish(true);
		tvBalanceAmount.setText(ToolsUtil.formatePrice(balanceData.getPayload().getData().getTotalResult()));
		baseAccountAmount.setText(ToolsUtil.formatePrice(balanceData.getPayload().getData().getCommonResult())+"元");
		activityAccountAmount.setText(ToolsUtil.formatePrice(balanceData.getPayload().getData().getBenefitResult())+"元");
		giveAccountAmount.setText(ToolsUtil.formatePrice(balanceData.getPayload().getData().getGiftResult())+"元");
		// A non-empty page replaces the contents of listData rather than the list object, so the
		// list given to the adapter stays the same instance.
		if(!CommonUtils.isEmpty(balanceData.getPayload().getData().getBalanceDetailVOList())){
			// listData is created again here if it is missing.
			if(listData==null){
				listData = new ArrayList<>();
			}
			listData.clear();
			listData.addAll(balanceData.getPayload().getData().getBalanceDetailVOList());
		}else{
			// An empty first page leaves listData empty, so showMoreList can still append to it.
			if(listData==null){
				listData = new ArrayList<>();
			}
			listData.clear();
		}
		// Unlike in showMoreList, pull-up here follows canLoadMore even when the first page is
		// empty.
		mRecycleView.setPullUpEnable(balanceData.getPayload().isCanLoadMore());
		balanceDetailAdapter.setShowNoMore(!mRecycleView.isPullUpEnable());
		balanceDetailAdapter.updateListView(listData);
		mRecycleView.setAdapter(balanceDetailAdapter);
		// TextUtils.isEmpty treats both null and "" as empty, so either value hides the banner;
		// any other text shows the banner with that text.
		if (TextUtils.isEmpty(balanceData.getPayload().getData().getBalanceExpireDesc())){
			activeAccountExpiredHintLayout.setVisibility(View.GONE);
		}else {
			activeAccountExpiredHintLayout.setVisibility(View.VISIBLE);
			tvActiveAccountExpiredHint.setText(balanceData.getPayload().getData().getBalanceExpireDesc());
		}

		//我的余额埋点
		try {
			// The amounts are read back from the text views, so the tracked values keep the
			// on-screen formatting, including the 元 suffix. Any exception while building or
			// sending the event is printed and swallowed, so the page still renders.
			String totalBalance = tvBalanceAmount.getText().toString();
			String commonBalance = baseAccountAmount.getText().toString();
			String activityBalance = activityAccountAmount.getText().toString();
			String giftBalance = giveAccountAmount.getText().toString();
			// The key and value arrays are written in matching order, so each key sits at the same
			// index as its text.
			String nodeParams = fragment.getArg(new String[]{"totalBalance", "commonBalance", "activityBalance", "giftBalance"},
					new String[]{totalBalance, commonBalance, activityBalance, giftBalance});
			DataGrabHandler.getInstance().browseMyBalancePageDataGrab(fragment, nodeParams);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
