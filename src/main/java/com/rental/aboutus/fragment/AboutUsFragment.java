/*
 * Builds the about screen by inflating its layout, handing the found child views to a view
 * controller, and wiring a presenter to them through a view implementation that also holds the
 * host activity. initView has to fill the controller before initData and initEvent run, because
 * both read views back from it. initData has to run before initEvent, because the click handlers
 * use the presenter and activity that it sets. Taps on the privacy and personal-information
 * buttons go straight to router paths, while taps on the app icon go through the presenter's tap
 * counter.
 */
package com.rental.aboutus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.rental.aboutus.R;
import com.rental.aboutus.activity.AboutUsActivity;
import com.rental.aboutus.presenter.AboutUsPresenter;
import com.rental.aboutus.view.IAboutUsView;
import com.rental.aboutus.view.impl.AboutUsViewImpl;
import com.rental.aboutus.viewcontroller.AboutUsViewController;
import com.rental.theme.fragment.AbstractBaseFragment;

public class AboutUsFragment extends AbstractBaseFragment{
    private View view;
    private AboutUsViewController aboutUsViewController;
    private AboutUsPresenter aboutUsPresenter;
    private AboutUsActivity aboutUsActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the container's layout params are not applied to the inflated root.
        // The view is kept in a field because initView looks up its children later.
        return view = inflater.inflate(R.layout.frag_about_us, null);
    }

    @Override
    protected void initView() {
        aboutUsViewController = new AboutUsViewController();
        aboutUsViewController.setAppIcon((ImageView) view.findViewById(R.id.appIcon));
        aboutUsViewController.setAppVerson((TextView) view.findViewById(R.id.appVersion));
        aboutUsViewController.setUserProtocolButton((FrameLayout) view.findViewById(R.id.hkrWebpageButton));
        aboutUsViewController.setPrivacySettingsButton((FrameLayout) view.findViewById(R.id.privacySettingsButton));
        aboutUsViewController.setCollectedPersonalInfoButton((FrameLayout) view.findViewById(R.id.collectedPersonalInfoButton));
        aboutUsViewController.setThirdPartySharedInfoButton((FrameLayout) view.findViewById(R.id.thirdPartySharedInfoButton));
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException unless the host activity is an AboutUsActivity. The
        // same reference is used as the context for every Router call below.
        aboutUsActivity = (AboutUsActivity) getActivity();
        IAboutUsView aboutUsView = new AboutUsViewImpl(aboutUsViewController,aboutUsActivity);
        aboutUsPresenter = new AboutUsPresenter(aboutUsView);
        // The version label is filled once, when data is first set up.
        aboutUsPresenter.setCurrentVersion();

    }

    @Override
    protected void initEvent() {

        aboutUsViewController.getAppIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap lowers the presenter's counter. Only the tap that brings it below 1,
                // the tenth from a fresh count, opens the version page.
                aboutUsPresenter.goToVersionControl();
            }
        });

        aboutUsViewController.getPrivacySettingsButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button builds a route by its string path and starts it from the host
                // activity.
                Router.build("privacySettingsAction").go(aboutUsActivity);
            }
        });

        aboutUsViewController.getCollectedPersonalInfoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("collectedPersonalInfoAction").go(aboutUsActivity);
            }
        });

        aboutUsViewController.getThirdPartySharedInfoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("thirdPartySharedInfoAction").go(aboutUsActivity);
            }
        });

    }
}
