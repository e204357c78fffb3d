/*
 * Shows the user's share code with a share button and a "my QR code" button. initData has
 * P2pSharePresenter request the code, and P2pShareImpl fills the code text, images, rule text and
 * no-result layout. Both buttons act only when the stored login flag is 1. Each first records a
 * behavior event, then opens the share popup or the QR view. The QR view shows in the container
 * set via setContainer and uses this fragment as its IOrderLayerView, to show or hide the host
 * activity's cover.
 */
package com.rental.popularize.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.popularize.R;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.activity.P2pShareActivity;
import com.rental.popularize.presenter.P2pSharePresenter;
import com.rental.popularize.view.impl.MyQRCodeViewImpl;
import com.rental.popularize.view.impl.P2pShareImpl;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.view.IOrderLayerView;
import com.zhy.autolayout.AutoFrameLayout;

public class P2pShareFragment extends AbstractBaseFragment implements View.OnClickListener, IOrderLayerView {

    private View view;

    private AutoFrameLayout container;

    private TextView p2pCode;

    private Button btnShare, btnMyQRCode;

    /**
     * Supplied by setContainer, not found in this layout; it becomes the QR view's container, so
     * set it before the QR button can be tapped.
     */
    private FrameLayout activityContainer;

    private P2pSharePresenter presenter;

    /**
     * Cast in onAttach, so the host must be a P2pShareActivity; the loading methods depend on it.
     */
    private P2pShareActivity activity;

    private ImageView topImageView ,bottomImageView;

    private TextView rule_detail;

    private RelativeLayout rlNofindresult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_p2p_share, null);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (P2pShareActivity) getActivity();
    }

    @Override
    protected void initView() {
        container = (AutoFrameLayout) view.findViewById(R.id.p2p_container);
        p2pCode = (TextView) view.findViewById(R.id.p2pCode);
        btnShare = (Button) view.findViewById(R.id.btnShare);
        btnMyQRCode = (Button) view.findViewById(R.id.btnMyQRCode);
        topImageView = view.findViewById(R.id.topImage);
        bottomImageView = view.findViewById(R.id.bottomImage);
        rule_detail = view.findViewById(R.id.rule_detail);
        rlNofindresult = view.findViewById(R.id.nofindresult_rl);
    }

    @Override
    protected void initData() {
        presenter = new P2pSharePresenter(getActivity());
        // Hands the views to P2pShareImpl to fill; the clicks later read p2pCode's text, so before
        // the request fills it they pass whatever text it holds.
        presenter.requestShareCode(new P2pShareImpl(p2pCode,topImageView,bottomImageView,rule_detail,rlNofindresult, getActivity()));
    }

    @Override
    protected void initEvent() {
        btnShare.setOnClickListener(this);
        btnMyQRCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // islogin defaults to 0; only the exact value 1 allows either button, and every other
        // value shows the re-login notice.
        int loginFlag = (int) SharePreferencesUtil.get(getContext(), "islogin", 0);
        if (loginFlag == 1) {
            if (v == btnShare) {
                clickShareActionDataGrab();
                // Records the share event and the share count before opening BottomPopupWindow.
                presenter.uploadShareCount(6);
                Intent intent = new Intent(getActivity(), BottomPopupWindow.class);
                // The popup receives the code under extra P2PCode as displayed, untrimmed, while
                // the QR path below trims it.
                intent.putExtra("P2PCode",p2pCode.getText().toString());
                startActivity(intent);
            }
            if (v == btnMyQRCode) {
                clickMyQRCodeActionDataGrab();
                // This fragment is passed as the IOrderLayerView, so the QR view can show and hide
                // the cover through showOrderLoading and hideOrderLoading.
                MyQRCodeViewImpl myQRCodeView = new MyQRCodeViewImpl(getContext(), activityContainer, this);
                String code = p2pCode.getText().toString().trim();
                myQRCodeView.show(presenter, code);
            }
        }else{
            new JMessageNotice(getContext(),"请重新登录").show();
        }
    }

    @Override
    public void showOrderLoading() {
        activity.addCover();
    }

    @Override
    public void hideOrderLoading() {
        activity.removeCover();
    }

    /**
     * Returns this fragment, so setContainer can be chained onto construction.
     */
    public P2pShareFragment setContainer(FrameLayout frameLayout) {
        this.activityContainer = frameLayout;
        return P2pShareFragment.this;
    }

    /*二维码数据埋点*/
    public void clickMyQRCodeActionDataGrab(){
        try {
            // A host that is not an AppBaseActivity makes this cast throw; the catch prints it and
            // no event is uploaded.
            AppBaseActivity baseActivity= (AppBaseActivity) getActivity();
            if(baseActivity!=null){
                uploadNativeBehavior("1007003003",8,"","");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*立即分享数据埋点*/
    public void clickShareActionDataGrab(){
        try {
            AppBaseActivity baseActivity= (AppBaseActivity) getActivity();
            if(baseActivity!=null){
                uploadNativeBehavior("1007003004",8,"","");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
