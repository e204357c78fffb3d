/*
 * Shows the "More" menu: initView binds the menu rows into a MoreViewHolder, and initEvent wires
 * each row to a click action supplied by a MorePresenter. The presenter then calls back into this
 * fragment, through IMoreView, to navigate. Some routes open directly, while self-payment and
 * peccancy first check the stored login flag. Protocol and license entries first load their data,
 * then route with it in a Bundle. Update checks go through CheckUpDateModel, and results come back
 * through the IUpdateView methods. Those methods show overlays or the store page on the hosting
 * MoreActivity, which also shows and hides the loading cover.
 */
package com.rental.popularize.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.R;
import com.rental.popularize.activity.MoreActivity;
import com.rental.popularize.model.CheckUpDateModel;
import com.rental.popularize.model.ProtocolModel;
import com.rental.popularize.presenter.MorePresenter;
import com.rental.popularize.presenter.datalistener.impl.CheckUpdateListenerImpl;
import com.rental.popularize.view.IUpdateView;
import com.rental.popularize.view.binding.MoreBindingViews;
import com.rental.popularize.view.holder.MoreViewHolder;
import com.rental.popularize.view.impl.IMoreView;
import com.rental.theme.component.AppUpdateLayer;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.VersonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class MoreFragment extends AbstractBaseFragment implements IMoreView,IUpdateView {

    /**
     * Host activity, cast in initEvent; the update, loading and protocol methods all use it, so
     * they require initEvent to have run first.
     */
    private MoreActivity moreActivity ;

    /**
     * Created in initEvent with this fragment as its view; only used there to supply the click
     * actions for each row.
     */
    private MorePresenter morePresenter ;

    private View view ;

    /**
     * Filled by MoreBindingViews in initView; initEvent reads its row views, so initView must run
     * before initEvent.
     */
    private MoreViewHolder moreViewHolder ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and kept in a field so initView can bind the rows against it.
        this.view = inflater.inflate(R.layout.more_layout,null);
        return view ;
    }

    @Override
    protected void initView() {
        this.moreViewHolder = new MoreViewHolder() ;
        MoreBindingViews moreBindingViews = new MoreBindingViews(this.moreViewHolder,this.view) ;
        moreBindingViews.binding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The host must be a MoreActivity, otherwise this cast throws ClassCastException.
        this.moreActivity = (MoreActivity) getActivity();
        this.morePresenter = new MorePresenter(this.moreActivity, this) ;
        ViewBinding viewBinding = this.moreActivity.getBinding();
        // Click bindings go through the activity's ViewBinding, so each presenter action fires
        // when its row is tapped.
        viewBinding.clicks(this.moreViewHolder.getChangeCity(), this.morePresenter.getMoreClickAction().getChangeCityAction());
        viewBinding.clicks(this.moreViewHolder.getPeccancyList(), this.morePresenter.getMoreClickAction().getPeccancyListAction());
        viewBinding.clicks(this.moreViewHolder.getSelfPayment(), this.morePresenter.getMoreClickAction().getSelfPaymentAction());
        viewBinding.clicks(this.moreViewHolder.getFeedback(), this.morePresenter.getMoreClickAction().getFeedbackAction());
        viewBinding.clicks(this.moreViewHolder.getCheckUpdate(), this.morePresenter.getMoreClickAction().getCheckUpdateAction());
        viewBinding.clicks(this.moreViewHolder.getProtocol(), this.morePresenter.getMoreClickAction().getProtocolAction());
        viewBinding.clicks(this.moreViewHolder.getAboutUs(), this.morePresenter.getMoreClickAction().getAboutUsAction());
        viewBinding.clicks(this.moreViewHolder.getLicenseInformation(), this.morePresenter.getMoreClickAction().getLicenseInformation());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showForceUpdate(AppVersion appVersion) {
        // Force and notice updates both draw their layer into the activity's FrameLayout with id
        // room; they differ only in the AppUpdateLayer call used.
        AppUpdateLayer.showForceUpdateLayer(moreActivity, (FrameLayout) moreActivity.findViewById(R.id.room), appVersion);
    }

    @Override
    public void showNoticeUpdate(AppVersion appVersion) {
        AppUpdateLayer.showNoticeUpdateLayer(moreActivity, (FrameLayout) moreActivity.findViewById(R.id.room), appVersion);
    }

    @Override
    public void showNoUpdate() {
        // Builds a market: URI for this app's own package name, so the store app opens this app's
        // listing.
        Uri uri = Uri.parse("market://details?id=" + moreActivity.getPackageName()) ;
        Intent intent = new Intent(Intent.ACTION_VIEW,uri) ;
        // When no installed app handles the market: scheme, startActivity throws
        // ActivityNotFoundException and the catch falls back to the browser page.
        try {
            moreActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            //跳转失败,转到浏览器
            toBrowser();
        }
    }

    //进入浏览器
    private void toBrowser() {
        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.brarolix.hkr");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is set on the browser intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        moreActivity.startActivity(intent);
    }

    @Override
    public void showNetError() {
        // Shows the net_error string resource as a JMessageNotice on the host activity.
        JMessageNotice jMessageNotice = new JMessageNotice(this.moreActivity, this.moreActivity.getResources().getString(R.string.net_error));
        jMessageNotice.show();
    }

    @Override
    public void showLoadingView() {
        moreActivity.addCover();
    }

    @Override
    public void hideLoadingView() {
        moreActivity.removeCover();
    }

    @Override
    public void toChangeCity() {
        // City switch, about us and feedback route without any login check.
        this.distributeWithoutLogin("switchCity");
    }

    @Override
    public void toSelfPayment() {
        // Self-payment and peccancy go through distributePage, which sends a logged-out user to
        // login first.
        this.distributePage("selfPayment");
    }

    @Override
    public void toPeccancyList() {
        this.distributePage("peccancy");
    }

    @Override
    public void toFeedback() {
        Router.build("feedBack").go(getActivity());
    }

    @Override
    public void toCheckUpdate() {
        this.checkUpdate();
    }

    @Override
    public void toProtocol() {
        this.getProtocol();
    }

    @Override
    public void toAboutUs() {
        this.distributeWithoutLogin("aboutUsAction");
    }

    @Override
    public void toLicenseAction() {
        this.getLicenseInformation();
    }

    private void distributePage(String url) {
        // The islogin preference defaults to 0 when absent; only 0 counts as logged out, and any
        // other stored value routes straight to the page.
        int loginFlag = (int) SharePreferencesUtil.get(getActivity().getApplicationContext(), "islogin", 0);
        if (loginFlag == 0) {
            MoreActivity moreActivity = (MoreActivity) getActivity();
            // The route name is handed to MoreActivity.toLogin instead of being opened, e.g.
            // "peccancy" with islogin 0 goes to login.
            moreActivity.toLogin(url);
        } else {
            Router.build(url).go(getActivity());
        }
    }

    private void distributeWithoutLogin(String url) {
        Router.build(url).go(getActivity());
    }

    /**
     * Overload used by the protocol and license flows to attach the loaded list as Router extras.
     */
    private void distributeWithoutLogin(String url, Bundle bundle) {
        Router.build(url).with(bundle).go(getActivity());
    }

    //检查更新
    private void checkUpdate() {
        // The cover is shown here, but this method does not remove it.
        this.showLoadingView();
        CheckUpDateModel checkUpDateModel = new CheckUpDateModel(this.moreActivity) ;
        // Reads cid from preferences, falling back to an empty string when unset.
        String cid = SharePreferencesUtil.get(this.moreActivity.getApplicationContext(), "cid", "").toString() ;
        // Sends the version name, cid and version code; the listener wraps this fragment, which
        // implements IUpdateView.
        checkUpDateModel.requestUpdate(new CheckUpdateListenerImpl(this),VersonUtil.getVersion(this.moreActivity),cid,VersonUtil.getVersionCode(this.moreActivity));
    }

    //获取服务协议
    private void getProtocol() {
        this.showLoadingView();
        ProtocolModel protocolModel = new ProtocolModel(this.moreActivity) ;
        protocolModel.requsetProtocol(new OnGetDataListener<List<ProtocolAndLicenseData>>() {
            @Override
            public void success(List<ProtocolAndLicenseData> protocolAndLicenseDatas) {
                // Cast to ArrayList because Bundle.putSerializable needs a Serializable, which the
                // List interface is not; a result of another List type would throw here.
                ArrayList<ProtocolAndLicenseData> data  = (ArrayList<ProtocolAndLicenseData>) protocolAndLicenseDatas;
                // The cover is removed before routing, so it does not stay over the next page.
                MoreFragment.this.hideLoadingView();
                Bundle bundle = new Bundle();
                // The list travels under key appProtocolData to the protocolList route.
                bundle.putSerializable("appProtocolData", data);
                MoreFragment.this.distributeWithoutLogin("protocolList", bundle);
            }
            @Override
            public void fail(List<ProtocolAndLicenseData> result, String responseMessage) {
                // On failure, the cover is removed and the generic network error is shown; the
                // response message is not used.
                MoreFragment.this.hideLoadingView();
                MoreFragment.this.showNetError();
            }
            @Override
            public void complete() {
            }
        });
    }

    //获取许可协议
    private void getLicenseInformation(){
        this.showLoadingView();
        ProtocolModel protocolModel = new ProtocolModel(this.moreActivity) ;
        protocolModel.requsetLicenseInformation(new OnGetDataListener<List<ProtocolAndLicenseData>>() {
            @Override
            public void success(List<ProtocolAndLicenseData> licenseDatas) {
                // Same flow as the protocol case, but the list goes under key licenseData to the
                // licenselList route.
                ArrayList<ProtocolAndLicenseData> data  = (ArrayList<ProtocolAndLicenseData>) licenseDatas;
                MoreFragment.this.hideLoadingView();
                Bundle bundle = new Bundle();
                bundle.putSerializable("licenseData", data);
                MoreFragment.this.distributeWithoutLogin("licenselList", bundle);
            }

            @Override
            public void fail(List<ProtocolAndLicenseData> result, String responseMessage) {
                MoreFragment.this.hideLoadingView();
                MoreFragment.this.showNetError();
            }

            @Override
            public void complete() {
            }
        });
    }


}
