/*
 * Checks two chains of checks without any screen. JSON shaped like the backend's answers is parsed
 * with Gson and handed either to the refund listener or to a chain of deposit managers. Their
 * calls on the view are recorded as method names with their first argument. Each assertion
 * compares the exact list of calls, so an extra or missing view call fails it.
 */
package com.rental.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.rental.pay.presenter.listener.RefundDepositStatusListener;
import com.rental.pay.view.IUserDepositView;
import com.rental.pay.presenter.chain.DepositApplyManager;
import com.rental.pay.presenter.chain.DepositInAcceptManager;
import com.rental.pay.presenter.chain.DepositMoneyManager;
import com.soltevio.netmodule.bean.user.DepositData;
import com.soltevio.netmodule.bean.user.DepositRefundStatusData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The deposit page's two chains of checks: which check answers a refund request (certification,
 * then open orders, then history, and the rest falls through to a notice), and which button state
 * a deposit gets (no deposit, may apply, refund under way).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayRulesTest {

    /** Records the view calls, in order, leaving out the loading ones. */
    private static IUserDepositView recorder(List<String> calls) {
        // A dynamic proxy stands in for the view, records each method whose name does not end in
        // Loading, and returns null.
        return (IUserDepositView) Proxy.newProxyInstance(PayRulesTest.class.getClassLoader(),
                new Class<?>[]{IUserDepositView.class}, (proxy, method, args) -> {
                    if (!method.getName().endsWith("Loading")) {
                        // Only the first argument is recorded: showCertificationDialog called with
                        // m1 becomes showCertificationDialog(m1).
                        calls.add(method.getName() + (args == null ? "" : "(" + args[0] + ")"));
                    }
                    return null;
                });
    }

    private static List<String> refundAnswer(int errorStatus) {
        List<String> calls = new ArrayList<>();
        // errorMsg is m followed by the status, so each recorded call shows which answer drove it;
        // errorStatus 2 gives errorMsg m2.
        DepositRefundStatusData data = new Gson().fromJson("{\"code\":0,\"payload\":{\"errorStatus\":" + errorStatus
                + ",\"errorMsg\":\"m" + errorStatus + "\",\"daysRemained\":\"3\"}}", DepositRefundStatusData.class);
        // success is called directly with the parsed answer.
        new RefundDepositStatusListener(recorder(calls)).success(data);
        return calls;
    }

    @Test
    public void refundChecksRunInOrderAndTheRestFallThroughToANotice() {
        assertEquals(Arrays.asList("showCertificationDialog(m1)"), refundAnswer(1));
        assertEquals(Arrays.asList("hasCurrentOrder(m2)"), refundAnswer(2));
        assertEquals(Arrays.asList("hasBookOrder(m4)"), refundAnswer(4));
        assertEquals(Arrays.asList("hasPaymentInfo(m16)"), refundAnswer(16));
        assertEquals(Arrays.asList("showRefundDialog(m0)"), refundAnswer(0));
        // Status 32 matches none of the earlier checks, so it falls through to showNoticeMsg.
        assertEquals(Arrays.asList("showNoticeMsg(m32)"), refundAnswer(32));
    }

    private static List<String> buttonFor(String deposit, int refundStatus) {
        List<String> calls = new ArrayList<>();
        DepositData data = new Gson().fromJson("{\"code\":0,\"payload\":{\"deposit\":\"" + deposit
                + "\",\"refundStatus\":" + refundStatus + "}}", DepositData.class);
        // Chained as the deposit page chains them: money, then apply, then in-accept.
        DepositMoneyManager money = new DepositMoneyManager();
        DepositApplyManager apply = new DepositApplyManager();
        // money handles its case and passes the rest to apply, which passes to in-accept.
        money.setSuccessor(apply);
        apply.setSuccessor(new DepositInAcceptManager());
        money.handleDeposit(data, recorder(calls));
        return calls;
    }

    @Test
    public void depositStateDecidesTheRefundButton() {
        // A zero deposit gets the unclickable button and no setDeposit call.
        assertEquals(Arrays.asList("setButtonApplyRefundWithoutClick"), buttonFor("0.00", 1));
        assertEquals(Arrays.asList("setButtonApplyRefund", "setDeposit(500.00)"), buttonFor("500.00", 1));
        assertEquals(Arrays.asList("setButtonInAccept", "setDeposit(500.00)"), buttonFor("500.00", 2));
        // refundStatus 8 on a 500.00 deposit also gives the unclickable button, with the deposit
        // shown as 0.00.
        assertEquals(Arrays.asList("setButtonApplyRefundWithoutClick", "setDeposit(0.00)"), buttonFor("500.00", 8));
    }
}
