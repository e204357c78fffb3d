/*
 * Coupon picker page: it reads the order type, stored coupon id, a minimum charge and an optional
 * coupon offer, then asks CouponSelectPresenter for coupons in the status-3 set. Tapping a coupon
 * or the submit button ends in select, which writes the choice to the couponId preference, posts a
 * CouponSelectEvent and closes the activity. The optional offer card opens a route for collecting
 * coupons.
 */
package com.rental.coupon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.rental.coupon.R;
import com.rental.coupon.activity.CouponSelectActivity;
import com.rental.coupon.adapter.CouponSelectAdapter;
import com.rental.coupon.enu.CouponListStatus;
import com.rental.coupon.presenter.CouponSelectPresenter;
import com.rental.coupon.view.impl.CouponSelectViewImpl;
import com.rental.theme.component.FocusedTextView;
import com.rental.theme.event.CouponSelectEvent;
import com.rental.theme.fragment.BaseFragment;
import com.rental.theme.utils.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

public class CouponSelectFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private CouponSelectActivity activity;
    private CouponSelectAdapter adapter;
    private CouponSelectPresenter presenter;
    private FrameLayout selectButton;
    /**
     * True until a list item is tapped; select uses it to tell the submit path (no coupon) from an
     * item choice.
     */
    private boolean footerFlag = true;
    /**
     * Coupon id read from the couponId preference at start; the submit button overwrites it with
     * DEFAULT_COUPON.
     */
    private String lastSelect;
    private String orderType;
    private boolean haveCouponsOfferInfoEnable;
    /**
     * 领券信息
     */
    private CouponsOfferData.PayloadBean couponsOfferData = null;
    /**
     * 优惠券信息展示区域
     */
    private CardView couponsInfoLayout;
    /**
     * 优惠券标题
     */
    private FocusedTextView tvCouponsInfo;
    /**
     * 领取优惠券按钮
     */
    private TextView btCollectCoupons;
    public static final String BOOKCAR = "bookCar";
    public static final String RENTAL = "rental";
    /**
     * Sentinel id for no coupon; isEmpty treats it like null or an empty string.
     */
    public static final String DEFAULT_COUPON = "000000";
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_coupon_select, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        ListView listView = (ListView) view.findViewById(R.id.listView);
        Button submit = (Button) view.findViewById(R.id.submit);
        selectButton = (FrameLayout) view.findViewById(R.id.selectButton);
        couponsInfoLayout = (CardView) view.findViewById(R.id.coupons_info_layout);
        tvCouponsInfo = view.findViewById(R.id.tv_order_card_coupon_title);
        btCollectCoupons = view.findViewById(R.id.btn_order_card_coupon);
        couponsInfoLayout.setVisibility(View.GONE);
        // This listener uses activity and adapter, which are assigned below; that works because a
        // click can only come after initView returns.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the clear action with fixed codes, then clears the adapter's check and
                // chooses no coupon.
                activity.uploadNativeBehavior("1015008000","1015008005",8,"","");
                adapter.getClearCheck();
                lastSelect = DEFAULT_COUPON;
                select(orderType);
            }
        });
        activity = (CouponSelectActivity) getActivity();
        adapter = new CouponSelectAdapter(getContext());
        lastSelect = (String) SharePreferencesUtil.get(view.getContext(), "couponId", DEFAULT_COUPON);
        // getArguments must be non-null here; fromPage becomes the order type sent with the
        // request and the event.
        orderType = (String) getArguments().get("fromPage");
        haveCouponsOfferInfoEnable = getArguments().getBoolean("haveCouponsOfferInfoEnable", false);
        double minimumCharge = activity.getIntent().getDoubleExtra("minimumCharge", 0.0);

        if (haveCouponsOfferInfoEnable) {
            // Read only when the flag is set; initConuponsOffer then dereferences it, so the flag
            // needs this argument present.
            couponsOfferData = (CouponsOfferData.PayloadBean) getArguments().getSerializable("couponsOfferData");
        }

        couponsInfoLayout.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears any preset id before selecting by position, and clearing footerFlag makes
                // select save the adapter's coupon id.
                adapter.setSelectId(null);
                footerFlag = false;
                adapter.changeSelectedByPos(position);
                select(orderType);
            }
        });

        initConuponsOffer();

        CouponSelectViewImpl couponSelectView = new CouponSelectViewImpl(activity, listView, adapter, selectButton);
        presenter = new CouponSelectPresenter(getContext(), couponSelectView);
        requestCouponsData(minimumCharge);

    }

    private void select(String orderType) {
        if (footerFlag) {
            // Submit path: lastSelect was just set to DEFAULT_COUPON, so the preference is reset
            // to it; a non-default lastSelect would leave the stored id unchanged.
            if (lastSelect == null || lastSelect.equals(DEFAULT_COUPON)) {
                SharePreferencesUtil.put(activity, "couponId", DEFAULT_COUPON);
            }
        } else {
            SharePreferencesUtil.put(activity, "couponId", adapter.getCouponId());
            String arg = activity.getArg(new String[]{"couponId"}, new String[]{adapter.getCouponId()});
            activity.uploadNativeBehavior("1015008000","1015008004",8,"",arg);
        }
        // Both paths then notify subscribers with the order type and close the picker.
        CouponSelectEvent couponSelectEvent = new CouponSelectEvent();
        couponSelectEvent.setCouponSelect(true);
        couponSelectEvent.setOrderType(orderType);
        EventBus.getDefault().post(couponSelectEvent);
        activity.finish();
    }

    /**
     * True for null, "" or "000000"; any other id counts as a real coupon.
     */
    public boolean isEmpty(String couponId) {
        return couponId == null || "".equals(couponId) || DEFAULT_COUPON.equals(couponId);
    }

    /**
     * 拉取优惠券信息
     */
    public void requestCouponsData(double minimumCharge) {
        // No order type means no cover and no request.
        if (EmptyUtils.isEmpty(orderType)){
            return;
        }
        //添加  遮罩层
        activity.addCover();
        // The status argument is PAY_SELECT's code 3 as text, the union of unused and in-payment.
        presenter.requestCoupons(
                String.valueOf(CouponListStatus.PAY_SELECT.getCode()),
                minimumCharge,
                orderType);
    }

    /**
     * 初始化优惠券信息
     */
    private void initConuponsOffer() {
        if (haveCouponsOfferInfoEnable) {
            tvCouponsInfo.setText(TextUtils.isEmpty(couponsOfferData.getTitle()) ? "" : couponsOfferData.getTitle());
            btCollectCoupons.setText(TextUtils.isEmpty(couponsOfferData.getSubTitle()) ? "" : couponsOfferData.getSubTitle());
            couponsInfoLayout.setVisibility(View.VISIBLE);
        } else {
            couponsInfoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 领取优惠券
     */
    private void collectCoupons() {
        Bundle bundle = new Bundle();
        // Needs couponsOfferData, so it only works when the offer card is shown; the id goes as a
        // string.
        bundle.putString("couponConfId", String.valueOf(couponsOfferData.getId()));
        Router.build("collectCoupons").with(bundle).go(activity);
    }

    @Override
    public void onClick(View v) {
        // Only the offer card is handled; it reports the click before routing.
        if (v == couponsInfoLayout) {
            activity.uploadNativeBehavior("1015008000","1015008003",8,"", "");
            collectCoupons();
        }
    }
}
