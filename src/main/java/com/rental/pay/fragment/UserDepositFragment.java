/*
 * Hosts the user-deposit screen by chaining builder objects in initView, each step reading fields
 * filled in by the callback of the step before. The view binding hands back a holder through
 * updateViewHolder, which also builds mViewImpl. The presenter builder then uses mActivity and
 * mViewImpl and returns the presenter through updatePresenter. The click and refresh bindings then
 * use the holder, the presenter and the view.
 */
package com.rental.pay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.rental.pay.R;
import com.rental.pay.presenter.UserDepositPresenter;
import com.rental.pay.presenter.UserDepositPresenterBuilder;
import com.rental.pay.view.IPresenterUpdater;
import com.rental.pay.view.IViewHolderUpdater;
import com.rental.pay.view.binding.UserDepositClickBinding;
import com.rental.pay.view.binding.UserDepositRefreshBinding;
import com.rental.pay.view.binding.UserDepositViewBinding;
import com.rental.pay.view.holder.UserDepositViewHolder;
import com.rental.pay.view.impl.UserDepositViewImpl;
import com.rental.theme.fragment.AbstractBaseFragment;

public class UserDepositFragment extends AbstractBaseFragment
    implements IViewHolderUpdater, IPresenterUpdater {

  private View mContent;
  private UserDepositViewHolder mViewHolder;
  private UserDepositPresenter mPresenter;
  private UserDepositViewImpl mViewImpl;
  private FragmentActivity mActivity;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mContent = inflater.inflate(R.layout.frag_user_deposit, null);
    return mContent;
  }

  @Override protected void initView() {
    // The order matters: the presenter needs mViewImpl from this first step, and the last two
    // lines need both mViewHolder and mPresenter.
    new UserDepositViewBinding().build().bindViews(mContent).updateViewHolder(this);
    new UserDepositPresenterBuilder().build(mActivity).view(mViewImpl).updatePresenter(this);
    new UserDepositClickBinding().build().viewHolder(mViewHolder).initCommand(mPresenter).view(mViewImpl).clickEvent();
    new UserDepositRefreshBinding().build(mViewHolder).presenter(mPresenter).autoRefresh();
  }

  @Override protected void initData() {

  }

  @Override protected void initEvent() {

  }

  @Override public void updateViewHolder(UserDepositViewHolder holder) {
    mViewHolder = holder;
    // mViewImpl uses mActivity, which onAttach sets before any view is created.
    mViewImpl = new UserDepositViewImpl(mActivity, mViewHolder);
  }

  @Override public void updatePresenter(UserDepositPresenter presenter) {
    mPresenter = presenter;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the host to be a FragmentActivity; any other host fails here with
    // ClassCastException.
    mActivity = (FragmentActivity) context;
  }

  public UserDepositViewHolder getViewHolder() {
    return mViewHolder;
  }
}
