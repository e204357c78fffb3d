/*
 * Routes the user to identity or driver-licence certification pages, choosing automatic or manual
 * routes from the app-wide isAutoIdentify flag unless a caller passes the choice in. The requested
 * pages receive a Bundle holding the title-right-text code under TITLE_RIGHT_TEXT_TYPE, and the
 * driver page also gets the overdue flag. Driver certification is gated on audit status: NOT_AUDIT
 * or AUDIT_FAIL users see a notice and are sent to identity certification without that Bundle. The
 * shorter overloads fill in defaults and delegate down to the four-argument method.
 */
package com.rental.personal.router;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.rental.personal.enu.PersonalAudit;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.setting.AppContext;

/**
 * 认证路由
 */

public class CertificationRouter {
    private Context context;
    /**
     * Bundle key for the overdue flag, set only when the driver page itself opens.
     */
    public static final String OVER_DUE_ENABLE_FOR_DRIVER = "OVER_DUE_ENABLE_FOR_DRIVER";
    /**
     * Bundle key for the code of the UserIdentifyTitleRightTextType passed as from.
     */
    public final static String TITLE_RIGHT_TEXT_TYPE = "TITLE_RIGHT_TEXT_TYPE";
    public static final int FROM_MY_PAGE = 1;

    public CertificationRouter(Context context) {
        this.context = context;
    }

    /**
     * 进入用户身份认证
     */
    public void goToIdentityAuthenticationPage(UserIdentifyTitleRightTextType from) {
        // The flag is read at call time, so a change to AppContext.isAutoIdentify applies to the
        // next navigation.
        boolean isAutoIdentify = AppContext.isAutoIdentify;
        Bundle bundle = new Bundle();
        // from must not be null, since its code is read here.
        bundle.putInt(TITLE_RIGHT_TEXT_TYPE, from.getCode());

        if (isAutoIdentify) {
            Router.build("autoUserIdentifyAction")
                    .with(bundle).go(context);
        } else {
            Router.build("artificialCardCertificationActivity")
                    .with(bundle).go(context);
        }
    }

    public void goToIdentityAuthenticationPage() {
        goToIdentityAuthenticationPage(UserIdentifyTitleRightTextType.NONE);
    }

    /**
     * 进入司机认证
     *
     * @param isAutoIdentify 是否自动认证
     * @param authStatus     认证状态
     * @param isOverDue      逾期状态
     * @param from           页面来源
     */
    public void goToDriverCertificationPage(boolean isAutoIdentify, int authStatus,
                                            boolean isOverDue, UserIdentifyTitleRightTextType from) {

        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RIGHT_TEXT_TYPE, from.getCode());

        if (isAutoIdentify) {
            // Only NOT_AUDIT and AUDIT_FAIL block the driver page; any other status, such as
            // ALREADY_AUDIT, passes.
            if (authStatus == PersonalAudit.NOT_AUDIT.getCode() || authStatus == PersonalAudit.AUDIT_FAIL.getCode()) {
                new JMessageNotice(context, "请先进行身份认证").show();
                // This redirect is built without the bundle, so the identity page receives neither
                // the title type nor the overdue flag.
                Router.build("autoUserIdentifyAction").go(context);
            } else {
                bundle.putBoolean(OVER_DUE_ENABLE_FOR_DRIVER, isOverDue);
                Router.build("autoDriverLicenseAction")
                        .with(bundle).go(context);
            }
        } else {
            if (authStatus == PersonalAudit.NOT_AUDIT.getCode() || authStatus == PersonalAudit.AUDIT_FAIL.getCode()) {
                new JMessageNotice(context, "请先进行身份认证").show();
                Router.build("artificialCardCertificationActivity").go(context);
            } else {
                bundle.putBoolean(OVER_DUE_ENABLE_FOR_DRIVER, isOverDue);
                Router.build("artificialDriveCertificationActivity")
                        .with(bundle).go(context);
            }
        }
    }

    public void goToDriverCertificationPage(int authStatus, boolean isOverDue,
                                            UserIdentifyTitleRightTextType from) {
        boolean isAutoIdentify = AppContext.isAutoIdentify;
        goToDriverCertificationPage(isAutoIdentify, authStatus, isOverDue, from);
    }

    public void goToDriverCertificationPage(int authStatus, boolean isOverDue) {
        goToDriverCertificationPage(authStatus, isOverDue, UserIdentifyTitleRightTextType.NONE);

    }

    public void goToDriverCertificationPage() {
        // Passing ALREADY_AUDIT's code clears the audit gate, so this opens the driver page with
        // overdue set to false.
        goToDriverCertificationPage(PersonalAudit.ALREADY_AUDIT.getCode(), false, UserIdentifyTitleRightTextType.NONE);
    }

    public void goToDriverCertificationPage(UserIdentifyTitleRightTextType from) {
        goToDriverCertificationPage(PersonalAudit.ALREADY_AUDIT.getCode(), false, from);

    }
}
