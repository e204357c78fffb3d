/*
 * Shows the success screen that follows automatic authentication. It reads the title, message,
 * highlight flag and gift URL from the intent extras of the hosting IdentifyResultActivity and
 * fills the result views. It then posts IdentifySuccessEvent(true) and overlays a gift
 * advertisement page built from that URL. The button finishes the activity, a back press first
 * hides a visible overlay, and "view now" hides the overlay, finishes the activity and routes to
 * couponCenter.
 */
package com.rental.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.IdentifyResultActivity;
import com.rental.personal.component.AutoAuthenticationGiftAdvertisementPage;
import com.rental.theme.event.IdentifySuccessEvent;
import com.rental.theme.fragment.AbstractBaseFragment;

import org.greenrobot.eventbus.EventBus;

public class StandardAutoAuthenticationResultFragment extends AbstractBaseFragment implements AutoAuthenticationGiftAdvertisementPage.AdvertisementPageClickListener {

    private View mContent;
    protected TextView mErrorContent;
    protected TextView mIdentifyResult;
    private Button mBtnRetry;
    private ImageView mIcon;
    private IdentifyResultActivity activity;
    private AutoAuthenticationGiftAdvertisementPage advertisementPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContent = inflater.inflate(R.layout.layout_auto_identify_face_result, null);
        return mContent;
    }

    @Override
    protected void initView() {
        // The host must be an IdentifyResultActivity, or the cast throws.
        activity = ((IdentifyResultActivity) getActivity());
        mErrorContent = (TextView) mContent.findViewById(R.id.tv_scan_face_error_content);
        mIdentifyResult = (TextView) mContent.findViewById(R.id.tv_identify_result);
        mBtnRetry = (Button) mContent.findViewById(R.id.btn_retry);
        mIcon = (ImageView) mContent.findViewById(R.id.iv_result_icon);
    }

    @Override
    protected void initData() {
        // These defaults remain only when there are no extras. Bundle.getString returns null for a
        // missing key, so title, message or URL can become null.
        String message = "";
        String title = "";
        String authenticationSuccessUrl = "";
        boolean isHighlight = false;
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            isHighlight = bundle.getBoolean("isHighlight");
            authenticationSuccessUrl = bundle.getString("authenticationSuccessUrl");
        }
        DataGrabHandler.getInstance().showAutoAuthenticationResultPage(this, message);
        // The highlight colour is applied only when the flag is set and the fragment is still
        // attached to a context.
        if (isHighlight && getContext() != null) {
            mErrorContent.setTextColor(getContext().getResources().getColor(R.color.hkr_color_58));
        }
        mIdentifyResult.setTextColor(getResources().getColor(R.color.hkr_color_56));
        mIdentifyResult.setText(title);
        mErrorContent.setText(message);
        // The button text and the success icon are set whatever title and message arrived.
        mBtnRetry.setText("确定");
        mIcon.setImageResource(R.mipmap.auto_identify_success);
        EventBus.getDefault().post(new IdentifySuccessEvent(true));
        showGiftPage(authenticationSuccessUrl);
    }

    @Override
    protected void initEvent() {
        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNativeBehavior("1002007003", 8, "", "");
                activity.finish();
            }
        });
    }

    private void showGiftPage(String authenticationSuccessUrl) {
        // Created on first use and reused afterwards; this fragment listens for its clicks.
        if (advertisementPage == null) {
            advertisementPage = new AutoAuthenticationGiftAdvertisementPage(getContext(), activity.getRootLayout(), this);
            advertisementPage.setAdvertisementPageClickListener(this);
        }
        advertisementPage.show(authenticationSuccessUrl);
    }

    /**
     * Returns true only when a visible overlay was hidden, meaning the back press was consumed.
     * Otherwise it returns false.
     */
    public boolean onBackPress() {
        if (advertisementPage != null && advertisementPage.isShow()) {
            advertisementPage.hidden();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击立即查看
     */
    @Override
    public void viewNow() {

        // The overlay is hidden before the activity is finished and before navigation to the
        // coupon center.
        if (advertisementPage != null) {
            advertisementPage.hidden();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }

        Router.build("couponCenter").go(getContext());
    }
}
