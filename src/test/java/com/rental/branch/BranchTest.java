package com.rental.branch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.rental.branch.activity.BranchOverallActivity;
import com.rental.branch.activity.RentalCostValuationActivity;
import com.rental.deta.MapScreens;
import com.rental.personal.utils.BtnUtil;
import com.rental.theme.Finger;
import com.rental.userinfo.UserScreens;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.SelectReturnBranchListItemData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import backend.MapEndpoints;
import backend.UserEndpoints;

import static com.rental.deta.MapScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A branch's detail and pictures, a vehicle's detail with booking, the cost estimate, and the
 * deposit and pre-authorisation choice, each opened by its route key with the stand-in backend
 * answering.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BranchTest {

    private Application app;

    @Before
    public void setUp() {
        app = MapScreens.freshBackend();
        MapScreens.loggedIn(app);
    }

    @After
    public void leaveApp() {
        MapScreens.leaveApp();
    }

    @Test
    public void branchDetailShowsTheBranchAndOpensItsPictures() {
        FragmentActivity detail = branchDetail();
        assertTrue(shows(detail, "上海市黄浦区人民大道120号"));
        assertTrue(shows(detail, "地下停车场B2层"));

        MapScreens.click(detail.findViewById(R.id.ivBranchDetail));
        Activity pictures = MapScreens.startNext();
        assertTrue(pictures instanceof BranchOverallActivity);
        assertTrue(shows(pictures, "人民广场网点"));
    }

    @Test
    public void branchNavigationOffersTheMapAppsAndOpensTheChosenOne() {
        FragmentActivity detail = branchDetail();

        MapScreens.click(detail.findViewById(R.id.tvBranchDetailNavigation));
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("layer");
        View choices = sheet.getDialog().getWindow().getDecorView();
        assertNotNull(MapScreens.find(choices, "百度地图"));
        MapScreens.click(choices.findViewById(R.id.ll_gaode));
        // No map app is installed here, so the chosen map opens its web page with the route.
        Intent route = MapScreens.nextStarted();
        assertNotNull(route);
        assertEquals("m.amap.com", route.getData().getHost());
        assertTrue(route.getDataString().contains("人民广场网点"));
    }

    @Test
    public void branchNavigationOpensTheInstalledMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(app.getPackageManager()).installPackage(amap);
        FragmentActivity detail = branchDetail();

        // The map choice ignores a tap within a second of the last one, and every test's clock
        // starts at the same time: no earlier test's tap may count, nor this one for a later test.
        BtnUtil.lastClickTimeOneSecond = -BtnUtil.ONE_SECOND;
        try {
            MapScreens.click(detail.findViewById(R.id.tvBranchDetailNavigation));
            DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("layer");
            MapScreens.click(sheet.getDialog().getWindow().getDecorView().findViewById(R.id.ll_gaode));
        } finally {
            BtnUtil.lastClickTimeOneSecond = -BtnUtil.ONE_SECOND;
        }
        Intent map = MapScreens.nextStarted();
        assertNotNull(map);
        assertEquals("androidamap", map.getScheme());
    }

    @Test
    public void answerCodesShowTheirOwnText() {
        assertEquals("有未完成的试驾点评", com.rental.branch.code.ServerCode.get(92000).getMessage(app));
        assertEquals("订单或车辆状态异常，还车失败，请联系客服", com.rental.theme.error.ServerCode.get(91114).getMessage(app));
    }

    @Test
    public void bookingAVehicleFromItsDetailMakesAnOrder() {
        UserEndpoints.depositStatus = 1;
        Activity detail = open("vehicleDetailAction", vehicleDetailExtras("1001"));
        waitUntil("the vehicle", () -> shows(detail, "沪A·D1001"));

        CheckBox agreement = detail.findViewById(R.id.ckb_agreement);
        Finger.tap(agreement);
        assertTrue(agreement.isChecked());
        MapScreens.click(detail.findViewById(R.id.vehicle_detail_book_btn));
        waitUntil("the order", () -> !MapEndpoints.ORDERS.isEmpty());
        assertEquals("v-1", MapEndpoints.ORDERS.values().iterator().next().get("vehicleId"));
    }

    @Test
    public void costValuationOpensFromTheVehicleWithTheEstimateAndItsRows() {
        Activity detail = open("vehicleDetailAction", vehicleDetailExtras("1001"));
        View estimate = detail.findViewById(R.id.flVehicleDetailCouponBtn);
        waitUntil("the estimate", () -> estimate.getVisibility() == View.VISIBLE);
        MapScreens.click(estimate);
        Activity valuation = MapScreens.startNext();

        assertTrue(valuation instanceof RentalCostValuationActivity);
        assertFalse(valuation.isFinishing());
        assertTrue(shows(valuation, "奕泽 EV"));
        assertTrue(shows(valuation, "最低消费"));
        assertTrue(shows(valuation, "消费合计"));
        // No worry-free cover was chosen, so its row, label and figure, stays hidden.
        assertFalse(shows(valuation, "无忧用车"));
        assertEquals(View.GONE, valuation.findViewById(R.id.warryGoMoney_layout).getVisibility());
    }

    @Test
    public void withoutDepositThePreAuthorisationIsAskedForButNotPaid() {
        Bundle extras = new Bundle();
        extras.putString("vehicleId", "v-1");
        extras.putString("depositAmount", MapEndpoints.requiredDeposit);
        extras.putString("prelicensingSupport", "1");
        Activity choice = open("depositAndPreAuthActivity", extras);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.pre_auth_area).getVisibility());

        MapScreens.click(choice.findViewById(R.id.auth_now));
        waitUntil("the pre-authorisation", () -> !MapEndpoints.PRE_ORDERS.isEmpty());
        for (int i = 0; i < 20; i++) UserScreens.idle();
        // The payment stand-in never pays, so no order is made.
        assertTrue(MapEndpoints.ORDERS.isEmpty());
    }

    /** The detail of branch 1001, opened by its route key, once the backend's answer shows. */
    private static FragmentActivity branchDetail() {
        Bundle extras = new Bundle();
        extras.putString("id", "1001");
        FragmentActivity detail = open("BranchDetailActivity", extras);
        waitUntil("the branch", () -> shows(detail, "人民广场网点"));
        return detail;
    }

    /** What the vehicle list hands to the detail: the branch's vehicles, the first one, its branch. */
    static Bundle vehicleDetailExtras(String branchId) {
        String answer = MapScreens.get("hkr-bff-rental/api/v2/vehicles?rentalShopId=" + branchId);
        BranchVehicleListData vehicles = new Gson().fromJson(answer, BranchVehicleListData.class);
        SelectReturnBranchListItemData branch = new SelectReturnBranchListItemData();
        branch.setTakeBranchId(branchId);
        branch.setTakeBranchName("人民广场网点");
        branch.setReturnFlag(1);
        branch.setReturnBranchId(branchId);
        branch.setReturnBranchName("人民广场网点");
        Bundle extras = new Bundle();
        extras.putInt("position", 0);
        extras.putInt("businessType", 1);
        extras.putSerializable("vehicleData", new ArrayList<>(vehicles.getPayload()));
        extras.putSerializable("selectReturnBranchData", branch);
        return extras;
    }
}
