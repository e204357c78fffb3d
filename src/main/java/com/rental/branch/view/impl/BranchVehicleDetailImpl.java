/*
 * Runs a vehicle booking detail screen: a swipeable banner of the vehicles at a branch, a second
 * pager of pricing-rule groups for the shown vehicle, cost estimates, and a book button that runs
 * checks before handing off. The shared int position names the displayed vehicle, and each
 * per-vehicle choice lives in a map keyed by that index. The page-selected callback therefore
 * updates position first, then refreshes vehicle info, the default pricing rule and the pricing
 * pager. Estimates, package reloads, login routing and booking dialogs are delegated to a
 * VehicleDetailHandleViewImp. Most user actions are also logged through the fragment's
 * uploadNativeBehavior, with a parameter string built by getArg.
 */
package com.rental.branch.view.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.SelectReturnBranchListItemData;
import com.soltevio.netmodule.bean.order.CalculateRentalCostParam;
import com.soltevio.netmodule.bean.system.EventPromotionData;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.R;
import com.rental.branch.activity.ZoomOutPageTransformer;
import com.rental.branch.adapter.BranchVehicleDetailValuationAdapter;
import com.rental.branch.adapter.VehicleDetailBannerAdapter;
import com.rental.branch.adapter.VehicleDetailValuationVpAdapter;
import com.rental.branch.enu.FragranceCostSupportType;
import com.rental.branch.enu.FragranceSupportType;
import com.rental.branch.event.DetailShowCardHelpEvent;
import com.rental.branch.fragment.BranchVehicleDetailPaperFragment;
import com.rental.branch.holder.BranchVehicleDetailHolder;
import com.rental.branch.type.WorryGoSupportType;
import com.rental.branch.type.WorryGoUsedType;
import com.rental.branch.view.OnCloseWorryGoListener;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.popularize.model.EventPromotionModel;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.MinimumConsumptionHintDialog;
import com.rental.theme.component.ValuationPackageRuleDisableHintDialog;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.FormatUtil;
import com.rental.theme.utils.LoginedUtil;
import com.rental.theme.utils.PageUtil;
import com.rental.theme.utils.WarryFreeGoUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the one click listener for most of the screen's buttons. onClick tells them apart by
 * comparing the clicked view to the holder's getters by identity, so a view registered in setData
 * but matched by no branch does nothing.
 */
public class BranchVehicleDetailImpl implements View.OnClickListener {
    /**
     * Index into mDataList of the vehicle shown in the banner pager. The per-vehicle maps are read
     * and written with this key, and onPageSelected updates it before any refresh so those reads
     * hit the new vehicle.
     */
    public int position = 0;
    /**
     * Pricing-rule groups of the vehicle at position, reassigned by each initValuation call. It
     * stays null until the first initValuation, so log parameters built before then fall back to
     * the default group name.
     */
    private List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> valuationRulesData;
    private VehicleDetailBannerAdapter vehicleDetailBannerAdapter;
    private VehicleDetailValuationVpAdapter vehicleDetailValuationVpAdapter;
    private BranchVehicleDetailHolder mHolder;
    private ArrayList<BranchVehicleListData.BranchVehicleDetail> mDataList;
    private FragmentActivity mContext;
    private Boolean isScan;
    private SelectReturnBranchListItemData selectReturnBranchData;
    private BranchVehicleDetailPaperFragment fragment;
    // 计费规则ID（唯一标识）
    private Map<Integer, String> valuationPackageIds;
    /**
     * Estimated flag of the chosen package, keyed by vehicle index. A value of 0 makes
     * calculateValuationCost skip the estimate on a round trip. removeValuationRulePackageId
     * resets it to 1.
     */
    private Map<Integer, Integer> valuationPackageEstimatedFlags;
    private Map<Integer, LinearLayout> travelValuationViews;
    private Map<Integer, LinearLayout> selectReturnBranchViews;
    private Map<Integer, FrameLayout> returnBranchHints;
    /**
     * Created eagerly here; onClick still recreates it if it is null before showing.
     */
    private MinimumConsumptionHintDialog minimumConsumptionDialog;
    /**
     * Helper that runs cost estimates, package reloads, login routing and the booking dialogs. It
     * must exist before selectedDefaultValuation runs, because calculateValuationCost reads its
     * discount switch.
     */
    private VehicleDetailHandleViewImp mView;
    private int businessType;
    private FragmentManager fragmentManager;
    /**
     * Passed to the cost detail page. Set to false for a round trip (no return branch chosen, or
     * the same as pickup) and true otherwise, each time an estimate attempt gets past the early
     * exits.
     */
    private boolean showTimeMileageCostInfoEnable = true;
    /**
     * Holds up to five non-empty return hints from the stored operate guide, in order one to five.
     * It stays null when no guide row is stored.
     */
    private List<String> stringList;
    /**
     * Guards the detail-page log in initViews so it is sent only once.
     */
    private boolean isFrist = true;

    /**
     * Wires the screen for the vehicle list, starting at the activity's position. Entries of
     * dataList are changed in place: rules get checked flags and estimates are stored on the
     * vehicles. handler.activity must already be set, because position is read from it here and
     * again in initBanner.
     */
    public BranchVehicleDetailImpl(int businessType, FragmentActivity context,
                                   BranchVehicleDetailHolder holder,
                                   ArrayList<BranchVehicleListData.BranchVehicleDetail> dataList,
                                   FragmentManager fragmentManager,
                                   boolean isScan,
                                   BranchVehicleDetailPaperFragment handler,
                                   SelectReturnBranchListItemData selectReturnBranchData) {
        this.mContext = context;
        this.businessType = businessType;
        this.mHolder = holder;
        this.mDataList = dataList;
        this.fragmentManager = fragmentManager;
        this.isScan = isScan;
        this.fragment = handler;
        this.selectReturnBranchData = selectReturnBranchData;

        valuationPackageIds = new HashMap<>();
        valuationPackageEstimatedFlags = new HashMap<>();
        travelValuationViews = new HashMap<>();
        selectReturnBranchViews = new HashMap<>();
        returnBranchHints = new HashMap<>();
        minimumConsumptionDialog = new MinimumConsumptionHintDialog();

        position = handler.activity.getPosition();

        // The guide row may be absent; in that case the hint list is never created.
        OperateGuideData operateGuideData = DBManager.getInstance(context).queryOperateGuide();
        if (operateGuideData != null) {
            if (stringList == null) {
                stringList = new ArrayList<>();
            }
            stringList.clear();
            if (!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintOne())) {
                stringList.add(operateGuideData.getVehicleReturnHintOne());
            }
            if (!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintTwo())) {
                stringList.add(operateGuideData.getVehicleReturnHintTwo());
            }
            if (!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintThree())) {
                stringList.add(operateGuideData.getVehicleReturnHintThree());
            }
            if (!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintFour())) {
                stringList.add(operateGuideData.getVehicleReturnHintFour());
            }
            if (!TextUtils.isEmpty(operateGuideData.getVehicleReturnHintFive())) {
                stringList.add(operateGuideData.getVehicleReturnHintFive());
            }
        }

        // The helper is created before selectedDefaultValuation, which calls
        // calculateValuationCost and so needs mView's discount switch.
        mView = new VehicleDetailHandleViewImp(businessType, context,
                handler, fragmentManager, isScan, selectReturnBranchData);

        // 检查默认选中的计价包
        for (int m = 0; m < dataList.size(); m++) {
            // For each vehicle with pricing groups, marks the first rule of the first group whose
            // disabled flag equals 1 as checked, so the pricing pager opens with it selected. Only
            // the first group is scanned. Vehicles without groups are left alone.
            if (!EmptyUtils.isEmpty(dataList.get(m).getValuationRulesData())) {
                List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean.ValuationRuleVOSBean> valuationRuleVOSBeans = dataList.get(m).getValuationRulesData().get(0).getValuationRuleVOS();

                for (int n = 0; n < valuationRuleVOSBeans.size(); n++) {
                    if (EmptyUtils.isNotEmpty(valuationRuleVOSBeans) && valuationRuleVOSBeans.get(n).getDisabledFlg() == 1) {
                        valuationRuleVOSBeans.get(n).setChecked(true);
                        break;
                    }
                }
            }

        }
        // Only the starting vehicle's package id, flag and estimate are set here. The other
        // vehicles get theirs when onPageSelected calls selectedDefaultValuation for them.
        selectedDefaultValuation(handler.activity.getPosition());
        initViews();
        setData();

        // updateTipsListener is already assigned, because field initializers run before the
        // constructor body. Its answer shows or hides the tip bar.
        new EventPromotionModel(context).requestUpdate(updateTipsListener, "1022001000", "1");
    }

    /**
     * Records the default pricing rule for vehicle i. The first rule of the first group with
     * disabled flag 1 supplies the package id (from getId) and the estimated flag. It then
     * requests an estimate with isUpdate false and sets the minimum-spend hint. If no rule
     * qualifies, the maps and the hint keep whatever they held before, including the hint from the
     * previous vehicle.
     */
    private void selectedDefaultValuation(int i) {
        if (EmptyUtils.isNotEmpty(mDataList.get(i).getValuationRulesData())) {

            for (int k = 0; k < mDataList.get(i).getValuationRulesData().get(0).getValuationRuleVOS().size(); k++) {
                if (mDataList.get(i).getValuationRulesData().get(0).getValuationRuleVOS().get(k).getDisabledFlg() == 1) {
                    valuationPackageIds.put(i, mDataList.get(i).getValuationRulesData().get(0).getValuationRuleVOS().get(k).getId() + "");
                    valuationPackageEstimatedFlags.put(i, mDataList.get(i).getValuationRulesData().get(0).getValuationRuleVOS().get(k).getEstimatedFlag());
                    calculateValuationCost(i, false);
                    double minimumCharge = mDataList.get(i).getValuationRulesData().get(0).getValuationRuleVOS().get(k).getMinimumCharge();
                    // A minimum charge of zero or less hides both hint views. Otherwise the text
                    // is the configured prefix plus a yuan sign, or the built-in prefix, followed
                    // by the amount; for example 12.5 ends in 12.50.
                    if (minimumCharge <= 0) {
                        mHolder.getTvMinimumConsumption().setVisibility(View.GONE);
                        mHolder.getIvMinimumConsumption().setVisibility(View.GONE);
                    } else {
                        mHolder.getTvMinimumConsumption().setVisibility(View.VISIBLE);
                        mHolder.getIvMinimumConsumption().setVisibility(View.VISIBLE);
                        String minChargeHint = AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getConfirmVehicleMinChareRemindText()) ? (AppContext.appStyleData.getConfirmVehicleMinChareRemindText() + "¥") : "所选计价规则最低消费¥";
                        // The separator is pinned to a dot so locales that use a comma still print
                        // 12.50 rather than 12,50. The pattern always keeps two decimals, so 8
                        // prints as 8.00.
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                        symbols.setDecimalSeparator('.');
                        df.setDecimalFormatSymbols(symbols);
                        String minCharge = df.format(minimumCharge);//返回的是String类型的
                        mHolder.getTvMinimumConsumption().setText(minChargeHint + minCharge);
                    }
                    break;
                }
            }

        }
    }


    /**
     * Logs the detail view once, routes touches from the overlay views to the banner pager, and
     * wires the back button before building the banner. At this point valuationRulesData is still
     * null, so the logged group name is the default one.
     */
    private void initViews() {

        // Requires the list to hold the starting index; a shorter list skips the log but leaves
        // isFrist true.
        if (isFrist && mDataList != null && mDataList.size() > position) {
            isFrist = false;
            showVehicleDetailDataGrab(mDataList.get(position).getValuationData());
        }

        // Both overlay views hand every touch to the banner pager, so a swipe that starts on the
        // help area or the root page still turns vehicles. The listener returns whatever the
        // pager's dispatch reports.
        mHolder.getVehicleHelp().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mHolder.getVpVehicleBookDetail().dispatchTouchEvent(event);
            }
        });

        mHolder.getRootPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mHolder.getVpVehicleBookDetail().dispatchTouchEvent(event);
            }
        });

        mHolder.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the back tap, then closes the hosting activity.
                fragment.uploadNativeBehavior("1022001000", "1022001003", 8, "", "");
                mContext.finish();
            }
        });

        initBanner();

    }

    /**
     * Builds one picture URL per vehicle in list order, so banner page i matches mDataList index
     * i. A vehicle without model data gets an empty string to keep that alignment.
     */
    private void initBanner() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (EmptyUtils.isNotEmpty(mDataList.get(i).getVehicleModelData())) {
                urls.add(mDataList.get(i).getVehicleModelData().getPictureUrl());
            } else {
                urls.add("");
            }
        }


        // Keeps up to three pages on each side of the current one alive, so nearby pictures are
        // not rebuilt on every swipe.
        mHolder.getVpVehicleBookDetail().setOffscreenPageLimit(3);
        mHolder.getVpVehicleBookDetail().setPageTransformer(false, new ZoomOutPageTransformer());
        vehicleDetailBannerAdapter = new VehicleDetailBannerAdapter(mContext, urls);
        mHolder.getVpVehicleBookDetail().setAdapter(vehicleDetailBannerAdapter);

        mHolder.getVpVehicleBookDetail().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                position = i;

                setVehicleData(i);

                mHolder.getGuaranteeCheckbox().setChecked(true);

                selectedDefaultValuation(i);

                initValuation();

                grabData(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is ViewPager's dragging state. The vehicle labels are hidden while the
                // user drags and shown again once the pager is idle or settling. The disinfect
                // label is only ever shown here, never hidden; setVehicleData hides it when the
                // vehicle does not qualify.
                if (i == 1) {
                    mHolder.getAvailableMileage().setVisibility(View.INVISIBLE);
                    mHolder.getTvVehicleMode().setVisibility(View.INVISIBLE);
                    mHolder.getVehicleNo().setVisibility(View.INVISIBLE);
                    mHolder.getVehicleHelp().setVisibility(View.INVISIBLE);
                    mHolder.getElectricQuantityView().setVisibility(View.INVISIBLE);
                    mHolder.getVehicleType().setVisibility(View.INVISIBLE);
                    mHolder.getTvDisinfect().setVisibility(View.INVISIBLE);
                } else {
                    boolean isShowDisInfect = (boolean) SharePreferencesUtil.get(mContext, "isShowDisinfectionSwitch", false);
                    if (isShowDisInfect && mDataList.get(position).getDisinfectFlag() == 1 && !TextUtils.isEmpty(mDataList.get(position).getDisinfectDescV2())) {
                        mHolder.getTvDisinfect().setVisibility(View.VISIBLE);
                    }
                    mHolder.getAvailableMileage().setVisibility(View.VISIBLE);
                    mHolder.getTvVehicleMode().setVisibility(View.VISIBLE);
                    mHolder.getVehicleNo().setVisibility(View.VISIBLE);
                    mHolder.getVehicleHelp().setVisibility(View.VISIBLE);
                    mHolder.getElectricQuantityView().setVisibility(View.VISIBLE);
                    mHolder.getVehicleType().setVisibility(View.VISIBLE);
                }
            }
        });
        // The page listener is added before this call, so a change of page goes through
        // onPageSelected. initValuation and the guarantee box are still set directly below, so the
        // pricing pager is built for the starting vehicle whether or not a page-selected callback
        // fires.
        mHolder.getVpVehicleBookDetail().setCurrentItem(fragment.activity.getPosition());
        initValuation();
        mHolder.getGuaranteeCheckbox().setChecked(true);
    }

    /**
     * Rebuilds the pricing pager and its tab strip from the current vehicle's groups on every
     * call. It creates a new adapter and navigator, so no listeners carry over from the previous
     * vehicle.
     */
    private void initValuation() {
        valuationRulesData = mDataList.get(position).getValuationRulesData();

        vehicleDetailValuationVpAdapter = new VehicleDetailValuationVpAdapter(mContext, valuationRulesData);

        vehicleDetailValuationVpAdapter.setListener(new OnRecycleViewItemClickListener() {
            @Override
            public void click(Object object) {
                // Updates the minimum-spend hint for the tapped rule, formatted the same way as in
                // selectedDefaultValuation.
                double minimumCharge = ((BookValuationRuleData.PayloadBean.ValuationRulesVOSBean.ValuationRuleVOSBean) object).getMinimumCharge();
                if (minimumCharge <= 0) {
                    mHolder.getTvMinimumConsumption().setVisibility(View.GONE);
                    mHolder.getIvMinimumConsumption().setVisibility(View.GONE);
                } else {
                    mHolder.getTvMinimumConsumption().setVisibility(View.VISIBLE);
                    mHolder.getIvMinimumConsumption().setVisibility(View.VISIBLE);
                    String minChargeHint = AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getConfirmVehicleMinChareRemindText()) ? (AppContext.appStyleData.getConfirmVehicleMinChareRemindText() + "¥") : "所选计价规则最低消费¥";
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                    symbols.setDecimalSeparator('.');
                    df.setDecimalFormatSymbols(symbols);
                    String minCharge = df.format(minimumCharge);//返回的是String类型的
                    mHolder.getTvMinimumConsumption().setText(minChargeHint + minCharge);
                }
            }
        });

        vehicleDetailValuationVpAdapter.setSelectValuationRulePackageIdListener(new BranchVehicleDetailValuationAdapter.SelectValuationRulePackageIdListener() {

            @Override
            public void selectValuationRulePackageId(String packageId, int estimatedFlag, boolean userSelected) {
                // Acts only when the reported id differs from the one stored for the current
                // vehicle, so repeated reports of the same package do not send another estimate. A
                // user tap passes isUpdate false; an automatic pick passes true.
                if (!TextUtils.equals(valuationPackageIds.get(position), packageId)) {
                    valuationPackageIds.put(position, packageId);
                    valuationPackageEstimatedFlags.put(position, estimatedFlag);
                    if (userSelected) {
                        calculateValuationCost(position, false);
                    } else {
                        calculateValuationCost(position, true);
                    }
                }
            }

            @Override
            public void removeValuationRulePackageId() {
                // -1 marks the current vehicle as having no usable package, and toPayOrOrder
                // refuses to book on it. Flag 1 keeps a later estimate from being skipped by the
                // estimated-flag check.
                valuationPackageIds.put(position, "-1");
                valuationPackageEstimatedFlags.put(position, 1);
                mHolder.getTravelValuationDetailsLayout().setVisibility(View.GONE);
            }
        });

        vehicleDetailValuationVpAdapter.setShowValuationRulePackageDisableListener(new BranchVehicleDetailValuationAdapter.ShowValuationRulePackageDisableListener() {
            @Override
            public void showValuationRulePackageDisable(String packageId, List<String> disableNames) {
                // Logs the shown package with a group name taken from the pricing pager's current
                // item, indexed into valuationRulesData.
                String showPackageId = fragment.getArg(new String[]{"valuationRuleId", "estimatedPrice", "discountCost", "groupName"},
                        new String[]{packageId, "",
                                "",
                                EmptyUtils.isNotEmpty(valuationRulesData) ? valuationRulesData.get(mHolder.getVpVehicleBookDetailValuation().getCurrentItem()).getValuationRulesName() : "分时"}
                );
                fragment.uploadNativeBehavior("1022001000", "1022001009", 8, "", showPackageId);


                // Only a non-empty list of disabled names invalidates the choice. The package
                // becomes -1, the minimum-spend hint and estimate panel are hidden, the book
                // button is shown, and a dialog lists the names and logs its confirm.
                if (disableNames != null && !disableNames.isEmpty()) {
                    valuationPackageIds.put(position, "-1");
                    mHolder.getTvMinimumConsumption().setVisibility(View.GONE);
                    mHolder.getIvMinimumConsumption().setVisibility(View.GONE);
                    mHolder.getTravelValuationDetailsLayout().setVisibility(View.GONE);
                    mHolder.getBookBtn().setVisibility(View.VISIBLE);
                    ValuationPackageRuleDisableHintDialog hintDialog = new ValuationPackageRuleDisableHintDialog();
                    hintDialog.content(disableNames).confirmText("确定");
                    hintDialog.event(new JConfirmEvent() {
                        @Override
                        public void executeConfirm() {
                            fragment.uploadNativeBehavior("1022001000", "1022001014", 8, "", "");
                        }

                        @Override
                        public void executeCancel() {

                        }

                        @Override
                        public void executeMiddle() {

                        }
                    });
                    hintDialog.show(fragmentManager, "layer");
                }
            }
        });

        mHolder.getVpVehicleBookDetailValuation().setAdapter(vehicleDetailValuationVpAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null groups give zero tabs, so getTitleView is never asked for an index.
                return valuationRulesData != null ? valuationRulesData.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.layout_page_title);
                final TextView tvPageTitle = commonPagerTitleView.findViewById(R.id.tvPageTitle);

                // 处理右边间距
                if (index == valuationRulesData.size() - 1) {
                    // The last tab gets new wrap-content params with a zero right margin, so the
                    // strip ends flush. The other tabs keep the margin from their layout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = 0;
                    tvPageTitle.setLayoutParams(layoutParams);
                }

                final View viewPageTitle = commonPagerTitleView.findViewById(R.id.viewPageTitle);
                tvPageTitle.setText(valuationRulesData.get(index).getValuationRulesName());
                // getIndicator returns null, so the strip draws no indicator. Selection shows only
                // through the underline view and the bold text toggled here.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        viewPageTitle.setVisibility(View.VISIBLE);
                        tvPageTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        viewPageTitle.setVisibility(View.GONE);
                        tvPageTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pricing pager, and the binding below then
                        // updates the strip.
                        mHolder.getVpVehicleBookDetailValuation().setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mHolder.getMiVehicleDetail().setNavigator(commonNavigator);

        mHolder.getVpVehicleBookDetailValuation().setPageTransformer(false, new ZoomOutPageTransformer());
        // Binding makes the tab strip follow the pricing pager's scroll and selection.
        ViewPagerHelper.bind(mHolder.getMiVehicleDetail(), mHolder.getVpVehicleBookDetailValuation());

        // The strip is hidden when there are zero or one groups, since there is nothing to switch
        // between.
        if (EmptyUtils.isEmpty(valuationRulesData) || valuationRulesData.size() <= 1) {
            mHolder.getMiVehicleDetail().setVisibility(View.GONE);
        } else {
            mHolder.getMiVehicleDetail().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Logs the vehicle at index i with its id and state of charge. A null or empty list sends
     * empty strings instead of indexing into it.
     */
    public void grabData(int i) {
        String param = fragment.getArg(new String[]{"vehicleId", "vehicleSoc"},
                new String[]{mDataList != null && !mDataList.isEmpty() ? mDataList.get(i).getVehicleId() : "",
                        mDataList != null && !mDataList.isEmpty() ? mDataList.get(i).getSoc() + "" : ""});
        fragment.uploadNativeBehavior("1022001000", "1022001002", 8, "", param);
    }

    // 车辆信息
    private void setVehicleData(int i) {
        // Fills the vehicle labels for index i: mileage, number, charge icon, model, disinfect
        // note, guarantee row and coupon buttons. Each optional row is shown or hidden explicitly,
        // so nothing is left over from the previous vehicle.
        BranchVehicleListData.BranchVehicleDetail vehicleDetail = mDataList.get(i);

        if (EmptyUtils.isNotEmpty(vehicleDetail)) {
            //可用里程
            mHolder.getAvailableMileage().setText(FormatUtil.formatInt(vehicleDetail.getVehicleMileage()) + "km");
            //编号
            mHolder.getVehicleNo().setText(vehicleDetail.getVno());
            //电量
            float electricQuantity = vehicleDetail.getVehicleMileage();
            float allElectricQuantity = vehicleDetail.getVehicleModelData().getMaxMileage();
            float emptyElectricQuantity = vehicleDetail.getVehicleModelData().getMileageWarning();

            // Charge percent is remaining mileage over the model's maximum mileage. For example,
            // 150 of 300 gives 50, and the icon level ((50 + 9) / 10) / 2 is 2 in integer math; 95
            // gives (104 / 10) / 2 = 5. The low flag is set when mileage is below the model's
            // warning mileage.
            int electricQuantityScale = (int) (electricQuantity * 100 / allElectricQuantity);
            mHolder.getElectricQuantityView().addElectricQuantityIcon(electricQuantity < emptyElectricQuantity,
                    electricQuantityScale, ((electricQuantityScale + 9) / 10) / 2, 5, true);

            String vehicleModelName = vehicleDetail.getVehicleModelData().getVehicleModelName();
            mHolder.getVehicleType().setText(vehicleModelName);
            mHolder.getTvVehicleMode().setText(vehicleDetail.getVehicleModelData().getVehicleModel() != null ? vehicleDetail.getVehicleModelData().getVehicleModel() : "");

            // The disinfect note needs all three: the stored switch on, a flag of 1, and non-empty
            // text.
            boolean isShowDisInfect = (boolean) SharePreferencesUtil.get(mContext, "isShowDisinfectionSwitch", false);
            if (isShowDisInfect && vehicleDetail.getDisinfectFlag() == 1 && !TextUtils.isEmpty(vehicleDetail.getDisinfectDescV2())) {
                mHolder.getTvDisinfect().setVisibility(View.VISIBLE);
                mHolder.getTvDisinfect().setText(vehicleDetail.getDisinfectDescV2());
            } else {
                mHolder.getTvDisinfect().setVisibility(View.GONE);
            }

            // The guarantee row appears only when the vehicle's support value matches the
            // supported type. Its text is built from the unit price, hours and cap.
            if (vehicleDetail.getAerData().getAerSupport() == WorryGoSupportType.SUPPORT.getValue()) {
                mHolder.getGuaranteeLayout().setVisibility(View.VISIBLE);
                mHolder.getGuaranteeValue().setText(WarryFreeGoUtil.buildAerCost(vehicleDetail.getAerData().getAerUnitPrice(), vehicleDetail.getAerData().getAerHour(), vehicleDetail.getAerData().getAerCostMaxInTime()));
            } else {
                mHolder.getGuaranteeLayout().setVisibility(View.GONE);
            }

            // Both coupon entry points share one condition, so they are shown or hidden together.
            if (EmptyUtils.isNotEmpty(vehicleDetail.getCouponComboConfAppResult())) {
                mHolder.getCouponBtn().setVisibility(View.VISIBLE);
                mHolder.getCoupon1().setVisibility(View.VISIBLE);
            } else {
                mHolder.getCouponBtn().setVisibility(View.GONE);
                mHolder.getCoupon1().setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows the current vehicle and hides the estimate panel until an estimate arrives. It then
     * routes the listed views to onClick.
     */
    private void setData() {
        setVehicleData(position);
        mHolder.getTravelValuationDetailsLayout().setVisibility(View.GONE);
        mHolder.getBookBtn().setVisibility(View.VISIBLE);
        mHolder.getTvMinimumConsumption().setOnClickListener(this);
        mHolder.getIvMinimumConsumption().setOnClickListener(this);
        // The guarantee box starts checked; estimates sent afterwards include that choice.
        mHolder.getGuaranteeCheckbox().setChecked(true);
        mHolder.getGuaranteeHelp().setOnClickListener(this);
        mHolder.getGuaranteeCheckbox().setOnClickListener(this);
        mHolder.getVpVehicleBookHelpView().setOnClickListener(this);
        mHolder.getBookBtnChild().setOnClickListener(this);
        mHolder.getVehicleDetailBookBtnToPay().setOnClickListener(this);
        mHolder.getCouponBtn().setOnClickListener(this);
        mHolder.getCoupon1().setOnClickListener(this);
        mHolder.getProtocol_1().setOnClickListener(this);
        mHolder.getProtocol_2().setOnClickListener(this);
        mHolder.getTvShareCarProtocol().setOnClickListener(this);
        // A return flag of 1 shows the chosen return branch name in dark text in place of the
        // hint. Any other flag leaves the layout's defaults.
        if (selectReturnBranchData.getReturnFlag() == 1) {
            mHolder.getTvReturnBranchName().setVisibility(View.VISIBLE);
            mHolder.getTvReturnBranchNameHint().setVisibility(View.GONE);
            mHolder.getTvReturnBranchName().setTextColor(Color.parseColor("#333333"));
            mHolder.getTvReturnBranchName().setText(selectReturnBranchData.getReturnBranchName());
        }

        mHolder.getTravelValuationDetailsLayout().setOnClickListener(this);
    }

    /**
     * Runs the booking checks in order and stops at the first failure: login, a chosen package, a
     * package not marked -1, and the agreement box. A fresh random id links the click log with the
     * response logs sent on the first two failures; the last two only show a notice.
     */
    private void toPayOrOrder() {
        String clickBookRequestId = UUID.randomUUID().toString();
        String param = fragment.getArg(new String[]{"pickRentalShopId", "vehicleId"},
                new String[]{selectReturnBranchData.getTakeBranchId(), mDataList.get(position).getVehicleId()});
        fragment.uploadNativeBehavior("1022001000", "1022001011", 8, clickBookRequestId, param);

        if (!LoginedUtil.getLoginStatus(mContext)) {

            fragment.uploadResponseBehavior("1022001011", clickBookRequestId, "9999", "", "");
            mView.toLoginPage();
            return;
        }

        // An absent key also lands here, because get returns null and isEmpty treats null as
        // empty.
        if (TextUtils.isEmpty(valuationPackageIds.get(position))) {
            fragment.uploadResponseBehavior("1022001011", clickBookRequestId, "9998", "", "");
            new JMessageNotice(mContext, "请选择计价规则").show();
            return;
        }

        if (EmptyUtils.isNotEmpty(valuationPackageIds.get(position)) && valuationPackageIds.get(position).equals("-1")) {
            new JMessageNotice(mContext, "所选计价规则不在可用时段，请重新选择").show();
            return;
        }

        if (!mHolder.getmCkbAgreement().isChecked()) {
            new JMessageNotice(mContext, "请阅读并同意协议").show();
            return;
        }

        // Hands every booking input to the helper before branching, so the fragrance dialog and
        // handleWorryGo see the same package, guarantee choice, vehicle, use type, return branch
        // and request id. resetCurFragrance runs before either path.
        mView.setValuationPackageId(valuationPackageIds.get(position));
        mView.isUseWorryGo(mHolder.getGuaranteeCheckbox().isChecked(), mDataList.get(position).getAerData().getAerSupport());

        String vehicleId = mDataList.get(position).getVehicleId();
        int useType = mDataList.get(position).getUseType();
        mView.setVehicleId(vehicleId);
        mView.setUseType(useType);
        mView.resetCurFragrance();
        mView.setIntentionBranchEid(selectReturnBranchData.getReturnBranchId());
        mView.setClickBookRequestId(clickBookRequestId);

        //验证该车辆是否有香薰，有则弹框
        if (null != mDataList.get(position).getFragranceData() && mDataList.get(position).getFragranceData().getFragranceFlag() == FragranceSupportType.FRAGRANCE_SUPPORT.getCode()) {
            // Vehicles whose fragrance flag equals the support code go through the fragrance
            // dialog, which is told whether fragrance costs extra. All other vehicles go straight
            // to handleWorryGo.
            mView.showFragranceDialog(mDataList.get(position).getVin(), vehicleId,
                    mDataList.get(position).getFragranceData().getFragranceCostFlag() == FragranceCostSupportType.COST_SUPPORT.getCode());
        } else {
            mView.handleWorryGo();
        }
    }

    /**
     * Passes the listener straight to the helper, which owns the guarantee dialogs.
     */
    public void setOnCloseWorryGoListener(OnCloseWorryGoListener onCloseWorryGoListener) {
        mView.setOnCloseWorryGoListener(onCloseWorryGoListener);
    }

    /**
     * Decides whether to request an estimate for the vehicle at the given index and builds its
     * parameters. It exits without a request in these cases: the index is out of range; the
     * discount switch is off (it only logs the package); no package is stored; the id is empty; or
     * the trip is a round trip with estimated flag 0. The parameter shadows the field, so the
     * caller chooses the vehicle.
     */
    public void calculateValuationCost(int position, boolean isUpdate) {
        if (mDataList.size() <= position) return;

        if (!mView.getDiscountPreposeSwitch()) {
            String showTempPkg = fragment.getArg(new String[]{"valuationRuleId", "estimatedPrice", "discountCost", "groupName"},
                    new String[]{valuationPackageIds.get(position), "",
                            "",
                            EmptyUtils.isNotEmpty(valuationRulesData) ? valuationRulesData.get(mHolder.getVpVehicleBookDetailValuation().getCurrentItem()).getValuationRulesName() : "分时"}
            );
            fragment.uploadNativeBehavior("1022001000", "1022001009", 8, "", showTempPkg);
            return;
        }

        if (!valuationPackageIds.containsKey(position))
            return;

        if (TextUtils.isEmpty(valuationPackageIds.get(position)))
            return;

        // No return branch, or one equal to pickup, counts as a round trip. For example, take at A
        // and return at A: setUserEstimated is true and the detail page hides time-and-mileage
        // info. Take at A and return at B: both are set the other way.
        if (TextUtils.isEmpty(selectReturnBranchData.getReturnBranchId())
                || TextUtils.equals(selectReturnBranchData.getTakeBranchId(), selectReturnBranchData.getReturnBranchId())) {

            // 对“测算计费规则标识”进行校验
            if (EmptyUtils.isNotEmpty(valuationPackageEstimatedFlags.get(position))
                    && valuationPackageEstimatedFlags.get(position) == 0) {
                // Flag 0 on a round trip means no estimate. The panel is hidden, the book button
                // shown, and the chosen package is still logged with empty price fields.
                mHolder.getTravelValuationDetailsLayout().setVisibility(View.GONE);
                mHolder.getBookBtn().setVisibility(View.VISIBLE);
                // 将用户已选择的计价包告知后台
                String removeTempPkg = fragment.getArg(new String[]{"valuationRuleId", "estimatedPrice", "discountCost", "groupName"},
                        new String[]{valuationPackageIds.get(position), "",
                                "",
                                EmptyUtils.isNotEmpty(valuationRulesData) ? valuationRulesData.get(mHolder.getVpVehicleBookDetailValuation().getCurrentItem()).getValuationRulesName() : "分时"}
                );
                fragment.uploadNativeBehavior("1022001000", "1022001009", 8, "", removeTempPkg);
                return;
            }

            showTimeMileageCostInfoEnable = false;
        } else {
            showTimeMileageCostInfoEnable = true;
        }

        // 允许借车前预估计价时发起预算请求
        CalculateRentalCostParam calculateRentalCostParam = new CalculateRentalCostParam();
        // The request carries the stored package id, the duration and distance from the
        // return-branch data, and the guarantee box state. That is why the guarantee toggle in
        // onClick asks for a fresh estimate.
        calculateRentalCostParam.setVehicleId(mDataList.get(position).getVehicleId());
        calculateRentalCostParam.setValuationId(valuationPackageIds.get(position));
        calculateRentalCostParam.setSpendsTime(selectReturnBranchData.getDuration());
        calculateRentalCostParam.setAerChoice(mHolder.getGuaranteeCheckbox().isChecked());
        calculateRentalCostParam.setMileage(selectReturnBranchData.getDistance());
        if (TextUtils.isEmpty(selectReturnBranchData.getReturnBranchId()))
            calculateRentalCostParam.setUserEstimated(true);
        else
            calculateRentalCostParam.setUserEstimated(TextUtils.equals(selectReturnBranchData.getTakeBranchId(), selectReturnBranchData.getReturnBranchId()));

        calculateValuationCost(calculateRentalCostParam, isUpdate, position);
    }

    /**
     * pos is captured, so a late answer is stored on the vehicle it was requested for even after
     * the user swipes. The visible panel only shows answers for the vehicle currently displayed.
     */
    private void calculateValuationCost(CalculateRentalCostParam param, boolean isUpdate, int pos) {
        mView.calculateValuationCost(param, isUpdate, new OnGetDataListener<BranchVehicleListData.EstimatedCostVO>() {
            @Override
            public void success(BranchVehicleListData.EstimatedCostVO data) {
                if (pos != position) {
                    if (data != null) {
                        mDataList.get(pos).setEstimatedCost(data);
                    }
                    return;
                }
                // A null answer for the shown vehicle hides the panel and leaves any estimate
                // already stored on that vehicle untouched.
                if (data == null) {
                    // 当计费费用明细拿到的数据为空不显示预估计价结果
                    mHolder.getTravelValuationDetailsLayout().setVisibility(View.GONE);
                    mHolder.getBookBtn().setVisibility(View.VISIBLE);

                    return;
                }

                mHolder.getTvCostValuation().setText(FormatUtil.formatInt(data.getFinalCost()));

                // The discount line is shown only when the string parses to a number above zero;
                // for example 5.5 shows and 0 hides. Double.valueOf throws on text that is not a
                // number.
                if (!TextUtils.isEmpty(data.getDiscountedAmount()) && !(Double.valueOf(data.getDiscountedAmount()) <= 0)) {
                    mHolder.getTvDiscountedAmount().setText(FormatUtil.formatInt("已优惠¥" + data.getDiscountedAmount()));
                    mHolder.getTvDiscountedAmount().setVisibility(View.VISIBLE);
                } else {
                    mHolder.getTvDiscountedAmount().setVisibility(View.GONE);
                }

                // The estimate panel replaces the book button. The estimate stored on the vehicle
                // is what the detail page opened from the panel receives.
                mHolder.getTravelValuationDetailsLayout().setVisibility(View.VISIBLE);
                mHolder.getBookBtn().setVisibility(View.GONE);
                mDataList.get(pos).setEstimatedCost(data);

                // Logs the package together with the formatted final cost and discount.
                String showTempPkg = fragment.getArg(new String[]{"valuationRuleId", "estimatedPrice", "discountCost", "groupName"},
                        new String[]{param.getValuationId(), FormatUtil.formatInt(data.getFinalCost()),
                                FormatUtil.formatInt(data.getDiscountedAmount()),
                                EmptyUtils.isNotEmpty(valuationRulesData) ? valuationRulesData.get(mHolder.getVpVehicleBookDetailValuation().getCurrentItem()).getValuationRulesName() : "分时"}
                );
                fragment.uploadNativeBehavior("1022001000", "1022001009", 8, "", showTempPkg);
            }

            @Override
            public void fail(BranchVehicleListData.EstimatedCostVO data, String msg) {
                // A failure for a vehicle the user has swiped away from changes nothing.
                if (pos != position) {
                    return;
                }
                // 获取计费费用明细失败时不显示预估计价结果
                mHolder.getTravelValuationDetailsLayout().setVisibility(View.GONE);
                mHolder.getBookBtn().setVisibility(View.VISIBLE);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * The help page's operation code is looked up by this method's name and class, so renaming the
     * method or changing its annotation changes what the lookup finds.
     */
    @OperationStamp(operationCode = 1, pageCode = 1110)
    private void toGuaranteeHelp() {
        PageUtil.toUserHelp(OperationManager.getOperationCode("toGuaranteeHelp", BranchVehicleDetailImpl.class), mContext);
    }

    /**
     * Sends a logged-out user to login first. Otherwise it opens the coupon page with the config
     * id passed as a string.
     */
    private void jumpToCollectCouponsPage(int couponConfId) {
        if (!LoginedUtil.getLoginStatus(mContext)) {
            mView.toLoginPage();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("couponConfId", String.valueOf(couponConfId));
        Router.build("collectCoupons").with(bundle).go(mContext);
    }

    private void clickReturnBranchName() {
        // Logs the pickup branch; a null return-branch object becomes an empty id.
        String param = fragment.getArg(new String[]{"pickRentalShopId"}, new String[]{selectReturnBranchData == null ? "" : selectReturnBranchData.getTakeBranchId()});
        fragment.uploadNativeBehavior("1022001000", "1022001005", 8, "", param);
    }

    /**
     * 车辆详情页数据抓取
     */
    private void showVehicleDetailDataGrab(List<BranchVehicleListData.ValuationData> valuationRuleList) {
        // Null branch ids and a null or empty rule list become empty strings. A non-empty list is
        // handed to getArg as the list object itself.
        String param = fragment.getArg(new String[]{"pickRentalShopId", "returnRentalShopId", "valuationRuleList", "groupName"},
                new Object[]{selectReturnBranchData != null && selectReturnBranchData.getTakeBranchId() != null ? selectReturnBranchData.getTakeBranchId() : "",
                        selectReturnBranchData != null && selectReturnBranchData.getReturnBranchId() != null ? selectReturnBranchData.getReturnBranchId() : "",
                        valuationRuleList == null || valuationRuleList.size() <= 0 ? "" : valuationRuleList,
                        EmptyUtils.isNotEmpty(valuationRulesData) ? valuationRulesData.get(mHolder.getVpVehicleBookDetailValuation().getCurrentItem()).getValuationRulesName() : "分时"});
        fragment.uploadNativeBehavior("1022001000", "1022001001", 4, "", param);
    }

    @Override
    public void onClick(View v) {
        // The configured pop-up text overrides the string resource when present. The same dialog
        // object is reused across taps.
        if (v == mHolder.getTvMinimumConsumption() || v == mHolder.getIvMinimumConsumption()) {
            String param = fragment.getArg(new String[]{"vehicleId"}, new String[]{mDataList.get(position).getVehicleId()});
            fragment.uploadNativeBehavior("1022001000", "1022001008", 8, "", param);
            String hint = mContext.getResources().getString(R.string.minimum_consumption);
            if (AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getMinChargePopText())) {
                hint = AppContext.appStyleData.getMinChargePopText();
            }

            if (minimumConsumptionDialog == null) {
                minimumConsumptionDialog = new MinimumConsumptionHintDialog();
            }

            minimumConsumptionDialog.content(hint).confirmText("知道了").show(fragmentManager, "");

        } else if (v == mHolder.getGuaranteeHelp()) {
            String vehicleMaerId = fragment.getArg(new String[]{"vehicleModeId"}, new String[]{mDataList.get(position).getVehicleModelData().getVehicleModelId()});
            fragment.uploadNativeBehavior("1022001000", "1022001010", 8, "", vehicleMaerId);

            toGuaranteeHelp();

        } else if (v == mHolder.getGuaranteeCheckbox()) {
            // The click has already toggled the box, so its state is reset from the stored choice.
            // If the guarantee was stored as used, the box stays checked and the cancel dialog
            // decides. Otherwise it ends checked, the choice is stored as used, and a new estimate
            // is requested with the guarantee included.
            int worryGoUsedType = (int) SharePreferencesUtil.get(mContext, "USEWARRYGO", WorryGoUsedType.DEFAULT.getValue());
            if (worryGoUsedType == WorryGoUsedType.USED.getValue()) {
                ((CheckBox) v).setChecked(true);
            } else {
                ((CheckBox) v).setChecked(false);
            }

            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                mView.showCancelWorryGoDialog(checkBox);
            } else {
                checkBox.setChecked(true);
                SharePreferencesUtil.put(mContext, "USEWARRYGO", WorryGoUsedType.USED.getValue());
                calculateValuationCost(position, true);
            }

        } else if (v == mHolder.getVpVehicleBookHelpView()) {
            String vehicleMaerId = fragment.getArg(new String[]{"vehicleModelId"}, new String[]{mDataList.get(position).getVehicleModelData().getVehicleModelId()});
            fragment.uploadNativeBehavior("1022001000", "1022001013", 8, "", vehicleMaerId);
            // Posts the vehicle's model id on the default EventBus for any subscriber that shows
            // the help card.
            DetailShowCardHelpEvent event = new DetailShowCardHelpEvent();
            event.vehicleModeId = mDataList.get(position).getVehicleModelData().getVehicleModelId();
            EventBus.getDefault().post(event);
        } else if (v == mHolder.getBookBtnChild() || v == mHolder.getVehicleDetailBookBtnToPay()) {
            toPayOrOrder();
        } else if (v == mHolder.getCouponBtn() || v == mHolder.getCoupon1()) {
            fragment.uploadNativeBehavior("1022001000", "1022001012", 8, "", "");
            // Without a coupon result only the tap is logged.
            BranchVehicleListData.CouponComboConfAppResult couponResult = mDataList.get(position).getCouponComboConfAppResult();
            if (couponResult != null) {
                jumpToCollectCouponsPage(couponResult.getId());
            }
            return;
        } else if (v == mHolder.getProtocol_1()) {

            boolean debug = EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode() == (int) SharePreferencesUtil.get(mContext, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());

            // Opens the protocol preview page with a fixed name and document address.
            ProtocolAndLicenseData protocolAndLicenseData = new ProtocolAndLicenseData();
            protocolAndLicenseData.setName("《用户协议》");
            protocolAndLicenseData.setUrl("https://files.example/privacyPolicy/user-agreement.pdf");

            Bundle bundle = new Bundle();
            bundle.putSerializable("protocolData", protocolAndLicenseData);

            Router.build("protocolPreview").with(bundle).go(mContext);
        } else if (v == mHolder.getProtocol_2()) {

            boolean debug = EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode() == (int) SharePreferencesUtil.get(mContext, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());

            // Opens the protocol preview page for the second agreement in the same way.
            ProtocolAndLicenseData protocolAndLicenseData = new ProtocolAndLicenseData();
            protocolAndLicenseData.setName("《隐私政策》");
            protocolAndLicenseData.setUrl("https://files.example/privacyPolicy/privacy-policy.pdf");

            Bundle bundle = new Bundle();
            bundle.putSerializable("protocolData", protocolAndLicenseData);

            Router.build("protocolPreview").with(bundle).go(mContext);
        } else if (v == mHolder.getTravelValuationDetailsLayout()) {
            fragment.uploadNativeBehavior("1022001000", "1022001015", 8, "", "");

            // Opens the cost detail page with the vehicle picture, model name, the estimate stored
            // on the vehicle and the time-and-mileage flag.
            BranchVehicleListData.BranchVehicleDetail branchVehicleDetail = mDataList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("CAR_PICTURE_NET_URL", branchVehicleDetail.getVehicleModelData().getPictureUrl());
            bundle.putString("CAR_NAME", branchVehicleDetail.getVehicleModelData().getVehicleModelName());
            bundle.putSerializable("COST_VATLUATION_INFO", branchVehicleDetail.getEstimatedCost());
            bundle.putBoolean("SHOW_TIME_MILEAGE_COST_INFO_ENABLE", showTimeMileageCostInfoEnable);
            Router.build("rentalCostValuation").with(bundle).go(mContext);
        } else if (v == mHolder.getTvShareCarProtocol()) {
            // Opens the protocol preview page for the service agreement in the same way.
            ProtocolAndLicenseData protocolAndLicenseData = new ProtocolAndLicenseData();
            protocolAndLicenseData.setName("《共享租车服务协议》");
            protocolAndLicenseData.setUrl("https://static.example/settingSystem/privacyPolicy/share-car-service-agreement.pdf");
            Bundle bundle = new Bundle();
            bundle.putSerializable("protocolData", protocolAndLicenseData);

            Router.build("protocolPreview").with(bundle).go(mContext);
        }
    }

    /**
     * Asks the helper to fetch the pricing packages for the current vehicle, then rebuilds the
     * pricing pager from the answer.
     */
    public void reloadValuationPackageList() {
        mView.reloadValuationRulePackage(mDataList.get(position), new OnGetDataListener<List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean>>() {
            @Override
            public void success(List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> data) {
                // Writes the answer to the vehicle at position as read when the answer arrives.
                mDataList.get(position).setValuationRulesData(data);

                // 检查默认选中的计价包
                for (int m = 0; m < mDataList.size(); m++) {
                    // Re-marks the defaults for every vehicle, not only the reloaded one, and
                    // stores getValuationPackageId as the package id. Estimated flags are not
                    // touched, and no estimate is requested here.
                    if (!EmptyUtils.isEmpty(mDataList.get(m).getValuationRulesData())) {
                        List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean.ValuationRuleVOSBean> valuationRuleVOSBeans = mDataList.get(m).getValuationRulesData().get(0).getValuationRuleVOS();

                        for (int n = 0; n < valuationRuleVOSBeans.size(); n++) {
                            if (valuationRuleVOSBeans.get(n).getDisabledFlg() == 1) {
                                mDataList.get(m).getValuationRulesData().get(0).getValuationRuleVOS().get(n).setChecked(true);
                                valuationPackageIds.put(m, mDataList.get(m).getValuationRulesData().get(0).getValuationRuleVOS().get(n).getValuationPackageId() + "");
                                break;
                            }
                        }
                    }

                }

                // Rebuilds the pricing pager and tabs so they show the new packages.
                initValuation();
            }

            @Override
            public void fail(List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> data, String msg) {
                new JMessageNotice(mContext, "获取计价包失败").show();
            }

            @Override
            public void complete() {
            }
        });
    }

    // 显示还车点选择框
    public void showSelectReturnBranchDialog() {
        // The helper owns the return-branch dialog; this only forwards the call.
        mView.showSelectReturnBranchDialog();
    }

    /**
     * Handles the promotion tip request made in the constructor.
     */
    private OnGetDataListener<EventPromotionData> updateTipsListener = new OnGetDataListener<EventPromotionData>() {
        @Override
        public void success(EventPromotionData data) {
            // Shows only the first order tip. Glide shows the local coupon icon while loading and
            // if the icon fails to load. Any other answer, and a failed request, hide the tip bar.
            if (EmptyUtils.isNotEmpty(data.getPayload().getRentalBusiness()) && EmptyUtils.isNotEmpty(data.getPayload().getRentalBusiness().getOrder())) {
                mHolder.getLlDetailTipLayout().setVisibility(View.VISIBLE);
                mHolder.getTvTipContent().setText(data.getPayload().getRentalBusiness().getOrder().get(0).getTitle());
                Glide.with(mContext)
                        .load(data.getPayload().getRentalBusiness().getOrder().get(0).getIcon())
                        .placeholder(R.mipmap.icon_tips_coupon)
                        .error(R.mipmap.icon_tips_coupon)
                        .into(mHolder.getIvTipIcon());
            } else {
                mHolder.getLlDetailTipLayout().setVisibility(View.GONE);
            }
        }

        @Override
        public void fail(EventPromotionData data, String msg) {
            mHolder.getLlDetailTipLayout().setVisibility(View.GONE);
        }

        @Override
        public void complete() {

        }
    };
}
