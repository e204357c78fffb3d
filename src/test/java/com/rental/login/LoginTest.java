/*
 * Exercises the login screens under Robolectric with a paused looper, driving each screen through
 * its views with Finger taps. The tests then check what the backend endpoints and the shared
 * preferences hold. setUp resets the backend and records a request mark, so loginRequests counts
 * only the login calls made during the current test. toCodePage and enterCode carry the SMS-code
 * path: the first sends the number and waits for the code field, the second types a code, sets the
 * agreement box and taps login. Because the looper is paused, every step that waits on the app
 * polls with waitUntil or runs idle before asserting.
 */
package com.rental.login;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rental.login.activity.LoginActivity;
import com.rental.login.activity.ModifyPwActivity;
import com.rental.login.activity.ResetPwSuccessActivity;
import com.rental.theme.Finger;
import com.rental.userinfo.UserScreens;
import com.soltevio.framework.utils.SharePreferencesUtil;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.PHONE;
import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by SMS code and by password, the forgotten and the changed password, the reset-success
 * screen and the log-off screen, each opened as the app opens it and answered by the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    /**
     * The application from freshBackend; its shared preferences hold what a successful login
     * stores.
     */
    private Application app;
    /**
     * Request count taken in setUp, from which requestsSince counts.
     */
    private int mark;

    @Before
    public void setUp() {
        app = UserScreens.freshBackend();
        mark = UserScreens.requestMark();
    }

    /** Types the phone number and taps next: the code is sent and the code page shows. */
    private LoginActivity toCodePage(String phone) {
        LoginActivity login = open("loginAction", null);
        ((EditText) login.findViewById(R.id.phoneNum)).setText(phone);
        Finger.tap(login.findViewById(R.id.next));
        // The code field is in the same activity but only becomes shown after the code is sent, so
        // both null and visibility are checked.
        waitUntil("the code page", () -> login.findViewById(R.id.input_code) != null && login.findViewById(R.id.input_code).isShown());
        return login;
    }

    private void enterCode(LoginActivity login, String code, boolean agree) {
        ((EditText) login.findViewById(R.id.input_code)).setText(code);
        CheckBox agreement = login.findViewById(R.id.ckb_agreement);
        // Tap only when the state differs from the wanted one, since each tap toggles the box.
        if (agreement.isChecked() != agree) {
            Finger.tap(agreement);
        }
        // Lets the checkbox change settle before the login tap reads it.
        idle();
        Finger.tap(login.findViewById(R.id.login));
    }

    @Test
    public void loginBySmsCodeStoresTheTokens() {
        LoginActivity login = toCodePage(PHONE);
        // The backend keeps the code it sent for each phone number, so the test reads it from
        // there instead of from an SMS.
        String code = UserEndpoints.SMS_CODES.get(PHONE);
        assertNotNull("the backend sent a code", code);

        enterCode(login, code, true);
        // The token is stored asynchronously; an empty string means not logged in yet.
        waitUntil("the token", () -> !"".equals(SharePreferencesUtil.get(app, "token", "")));

        assertEquals(UserEndpoints.token, SharePreferencesUtil.get(app, "token", ""));
        assertEquals(UserEndpoints.authToken, SharePreferencesUtil.get(app, "authToken", ""));
        assertEquals(PHONE, SharePreferencesUtil.get(app, "phoneNo", ""));
        assertEquals(1, SharePreferencesUtil.get(app, "islogin", 0));
        assertEquals(PHONE, UserEndpoints.phone);
    }

    @Test
    public void wrongCodeMissingAgreementOrShortCodeLogsNobodyIn() {
        LoginActivity login = toCodePage(PHONE);
        String code = UserEndpoints.SMS_CODES.get(PHONE);

        enterCode(login, code, false);        // agreement not ticked: not sent
        enterCode(login, code.substring(0, 3), true); // 3 digits: not sent
        enterCode(login, code.equals("0000") ? "1111" : "0000", true); // wrong code: sent, refused
        // Only the wrong-code attempt reaches the backend, so the test waits for that single
        // request.
        waitUntil("the login request", () -> loginRequests() > 0);
        // Extra idle rounds give any second request a chance to be counted before the test asserts
        // exactly one.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(1, loginRequests());
        assertEquals("", SharePreferencesUtil.get(app, "token", ""));
        // The backend's phone stays null because no login succeeded.
        assertEquals(null, UserEndpoints.phone);
        assertFalse(login.isFinishing());
    }

    private long loginRequests() {
        // Counts requests to the member-login path made since the mark taken in setUp.
        return UserScreens.requestsSince(mark, "/hkr-na/api/v2/login/member");
    }

    @Test
    public void phoneNumberMustHaveElevenDigitsBeforeNextWorks() {
        LoginActivity login = open("loginAction", null);
        EditText phone = login.findViewById(R.id.phoneNum);
        View next = login.findViewById(R.id.next);

        // Ten digits keep next unclickable, while any text at all shows the delete icon.
        phone.setText("1380013800");
        assertFalse("ten digits: next cannot be tapped", next.isClickable());
        assertEquals(View.VISIBLE, login.findViewById(R.id.icon_delete).getVisibility());

        phone.setText(PHONE);
        assertTrue(next.isClickable());
        // An empty field hides the delete icon again.
        phone.setText("");
        assertEquals(View.GONE, login.findViewById(R.id.icon_delete).getVisibility());
    }

    @Test
    public void loginByPassword() {
        // The backend accepts this password for PHONE.
        UserEndpoints.PASSWORDS.put(PHONE, "secret123");
        LoginActivity login = open("loginAction", null);
        Finger.tap(login.findViewById(R.id.tv_to_password));
        // tv_to_password starts the password login activity, which startNext then builds.
        com.rental.login.activity.PasswordLoginActivity page = UserScreens.startNext(login);

        ((EditText) page.findViewById(R.id.et_username)).setText(PHONE);
        ((EditText) page.findViewById(R.id.et_password)).setText("secret123");
        Finger.tap(page.findViewById(R.id.btn_login));
        waitUntil("the token", () -> !"".equals(SharePreferencesUtil.get(app, "token", "")));

        assertEquals(UserEndpoints.token, SharePreferencesUtil.get(app, "token", ""));
        assertEquals(PHONE, SharePreferencesUtil.get(app, "phoneNo", ""));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeThenTheSuccessPageLeadsToLogin() {
        LoginActivity login = open("loginAction", null);
        Finger.tap(login.findViewById(R.id.tv_to_password));
        com.rental.login.activity.PasswordLoginActivity passwordPage = UserScreens.startNext(login);
        Finger.tap(passwordPage.findViewById(R.id.tv_forget_pw));
        com.rental.login.activity.ForgetPwActivity forget = UserScreens.startNext(passwordPage);

        ((EditText) forget.findViewById(R.id.phoneNum)).setText(PHONE);
        Finger.tap(forget.findViewById(R.id.tv_get_verify_code));
        // Waits until the backend has issued a code before typing it into the field.
        waitUntil("the SMS code", () -> UserEndpoints.SMS_CODES.containsKey(PHONE));
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(UserEndpoints.SMS_CODES.get(PHONE));
        ((EditText) forget.findViewById(R.id.et_new_pw)).setText("newpass1");
        ((EditText) forget.findViewById(R.id.et_new_pw_again)).setText("newpass1");
        Finger.tap(forget.findViewById(R.id.confirm));
        waitUntil("the reset", () -> "newpass1".equals(UserEndpoints.PASSWORDS.get(PHONE)));
        // The forget page finishes after the reset and has started the success page.
        waitUntil("the success page", () -> forget.isFinishing());

        ResetPwSuccessActivity success = UserScreens.startNext(forget);
        assertNotNull(success.findViewById(R.id.btn_to_login));
        Finger.tap(success.findViewById(R.id.btn_to_login));
        idle();
        // btn_to_login closes the success page.
        assertTrue(success.isFinishing());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        UserEndpoints.PASSWORDS.put(PHONE, "old12345");
        // phoneNo is put first so it is in preferences when the page below is set up.
        SharePreferencesUtil.put(app, "phoneNo", PHONE);
        // The page is built directly with Robolectric rather than opened by a route.
        ModifyPwActivity page = Robolectric.buildActivity(ModifyPwActivity.class).setup().get();

        ((EditText) page.findViewById(R.id.et_old_pw)).setText("old12345");
        ((EditText) page.findViewById(R.id.et_new_pw)).setText("new12345");
        ((EditText) page.findViewById(R.id.et_new_pw_again)).setText("new99999");
        Finger.tap(page.findViewById(R.id.confirm));
        // Repeated idle rounds give a request, had one been sent, time to change the stored
        // password.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals("old12345", UserEndpoints.PASSWORDS.get(PHONE));

        ((EditText) page.findViewById(R.id.et_new_pw_again)).setText("new12345");
        Finger.tap(page.findViewById(R.id.confirm));
        waitUntil("the change", () -> "new12345".equals(UserEndpoints.PASSWORDS.get(PHONE)));
        waitUntil("the page to close", page::isFinishing);
    }

    @Test
    public void logOffPageShowsTheMaskedPhoneNumber() {
        SharePreferencesUtil.put(app, "phoneNo", PHONE);
        com.rental.login.activity.LogOffActivity page = open("logOffAction", null);
        TextView phone = page.findViewById(R.id.tv_log_off_phone);
        // The page masks the middle four digits of the stored number, giving 138****8000 here.
        assertEquals("手机号：138****8000", phone.getText().toString());
    }
}
