/*
 * Drives the boot screen: it fetches startup parameters into the local database and app context,
 * picks which splash ad the view shows, chooses between the default and an updated agreement
 * dialog, and triggers device-info collection and upload. Results go back through IBootStepView
 * callbacks from asynchronous model listeners. Methods that reach the view need the two-argument
 * constructor, because the one-argument form leaves view null and suits only the device-info
 * methods. Success checks share isRequestSuccess, which needs both a payload and a success server
 * code.
 */
package com.rental.deta.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.bean.app.AppBootData;
import com.soltevio.netmodule.bean.user.AgreementData;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.activity.BootActivity;
import com.rental.deta.model.AppBootModel;
import com.rental.deta.model.CollectDeviceInfoModel;
import com.rental.deta.view.IBootStepView;
import com.rental.persistencelib.DBManager;
import com.rental.popularize.enu.AdSourceType;
import com.rental.popularize.enu.AdType;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.error.ServerCode;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class BootPresenter {
    private L logger = L.getInstance(AppContext.isDebug);
    private Context context;
    private IBootStepView view;

    public BootPresenter(Context context) {
        this.context = context;
    }

    public BootPresenter(Context context, IBootStepView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 请求启动参数等
     */
    public void requestBootParams(String clientIp, final boolean isHasToEntry) {
        // Guide data is reset before the request, so it is refilled only when the request
        // succeeds.
        DBManager.getInstance(context).resetOperateGuide();
        AppBootModel appBootModel = new AppBootModel(context);
        appBootModel.request(clientIp, new OnGetDataListener<AppBootData>() {
            @Override
            public void success(AppBootData appBootData) {
                // Switches are cleared before insertion so the stored set matches this response
                // exactly instead of accumulating across boots.
                DBManager.getInstance(context).clearAllFutureSwitch();
                DBManager.getInstance(context).insertFutureSwitchList(appBootData.getFutureSwitch().getPayload());
                DBManager.getInstance(context).insertOperateGuideData(appBootData.getUserOperationGuideData().getPayload());
                // App style is applied only when its own sub-response succeeded; otherwise
                // AppContext.appStyleData keeps its earlier value.
                if (isRequestSuccess(appBootData.getAppStyle())) {
                    AppContext.appStyleData = appBootData.getAppStyle().getPayload();
                }
                // On success the third-party splash source is always chosen, with an empty ad id
                // and no sub ids.
                view.showSplash(AdSourceType.SOURCE_TRIPARTITE.getCode(), "", null);
            }

            @Override
            public void fail(AppBootData appBootData, String msg) {
                // The fallback splash logic runs only when the caller may proceed into the app;
                // otherwise the view is told the switch data failed.
                if (isHasToEntry) {
                    if (appBootData != null && isRequestSuccess(appBootData.getAdInfoData())) {
                        List<AdInfoData.PayloadBean> pList = appBootData.getAdInfoData().getPayload();
                        // Only the first SPLASH entry is shown. If the ad list has none, the
                        // third-party splash source is used instead.
                        for (AdInfoData.PayloadBean payloadBean : pList) {
                            if (AdType.SPLASH.getCode() == payloadBean.getAdType()) {
                                view.showSplash(payloadBean.getPlatformId(), payloadBean.getAdId(), payloadBean.getSubAdIds());
                                return;
                            }
                        }
                        view.showSplash(AdSourceType.SOURCE_TRIPARTITE.getCode(), "", null);
                    } else {
                        view.showSplash(AdSourceType.SOURCE_TRIPARTITE.getCode(), "", null);
                    }
                } else {
                    view.getFutureSwitchError();
                }
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * 协议信息
     */
    public void agreementInfo() {
        AppBootModel appBootModel = new AppBootModel(context);
        appBootModel.agreementInfo(new OnGetDataListener<AgreementData>() {
            @Override
            public void success(AgreementData response) {
                // An empty stored update time means no agreement has been accepted yet, so the
                // built-in dialog is shown whatever the server returned.
                String updateTime = SharePreferencesUtil.get(context, "agreementUpdateTime", "").toString();
                if (TextUtils.isEmpty(updateTime)) {
                    showDefaultAgreementDialog();
                } else {
                    if (isRequestSuccess(response)) {
                        showUpdateAgreementDialog(response.getPayload());
                    } else {
                        // With an earlier acceptance recorded and no usable update, the agreement
                        // counts as confirmed and startup continues.
                        BootActivity.confirmAgreement = true;
                        view.initAppSystem();
                    }
                }
            }

            @Override
            public void fail(AgreementData response, String msg) {
                // Failure follows the same rule as success minus the update dialog: first launch
                // still shows the built-in agreement.
                String updateTime = SharePreferencesUtil.get(context, "agreementUpdateTime", "").toString();
                if (TextUtils.isEmpty(updateTime)) {
                    showDefaultAgreementDialog();
                } else {
                    BootActivity.confirmAgreement = true;
                    view.initAppSystem();
                }
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * 展示默认协议弹出框
     */
    private void showDefaultAgreementDialog() {
        List<ProtocolAndLicenseData> protocolAndLicenseDataList = new ArrayList<>();
        // The stored flag is cast to int, so it must have been saved as an Integer; the release
        // code is the default when absent.
        int currentEnvironment = (int) SharePreferencesUtil.get(context, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
        String userProtocol = "";
        String privacy = "";
        if (EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode() == currentEnvironment) {
            userProtocol = "https://files.example/privacyPolicy/user_agreement.pdf";
            privacy = "https://files.example/privacyPolicy/privacy_policy.pdf";
        } else {
            userProtocol = "https://files.example/privacyPolicy/user_agreement.pdf";
            privacy = "https://files.example/privacyPolicy/privacy_policy.pdf";
        }
        // Both built-in entries use type 0, the same type showUpdateAgreementDialog gives
        // agreements, while licences get type 1.
        protocolAndLicenseDataList.add(new ProtocolAndLicenseData().setName("《用户协议》").setUrl(userProtocol).setType(0));
        protocolAndLicenseDataList.add(new ProtocolAndLicenseData().setName("《隐私政策》").setUrl(privacy).setType(0));
        // The current time in milliseconds fills the slot that showUpdateAgreementDialog fills
        // with the agreement's createdAt value.
        view.showPlatformAgreementDialog("温馨提示", "尊敬的用户：\n" +
                "    感谢您对“悦途租车”APP的信任并使用！为更好地了解服务规则及您的权益保障，请您在使用本APP前认真阅读以下内容：\n" +
                "      您可以通过《用户协议》了解用车规则及双方的权利义务关系；您可以通过《隐私政策》知晓我们收集、使用、共享您的个人信息的用途及您的相关权利等信息；\n" +
                "     如您已阅读以下全部内容并同意相关约定，请点击“同意并使用”开始体验我们的产品与服务。", protocolAndLicenseDataList, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 展示更新后的协议弹出框
     */
    private void showUpdateAgreementDialog(AgreementData.PayloadBean payloadBean) {
        List<AgreementData.PayloadBean.AgreementBean> agreementBeanList = payloadBean.getAgreement();
        List<AgreementData.PayloadBean.LicenceBean> licenceBeanList = payloadBean.getLicence();
        List<ProtocolAndLicenseData> protocolAndLicenseDataList = new ArrayList<>();
        // Null or empty lists are skipped; agreements are added before licences, so the dialog
        // lists them in that order.
        if (null != agreementBeanList && !agreementBeanList.isEmpty()) {
            for (AgreementData.PayloadBean.AgreementBean agreementBean : agreementBeanList) {
                protocolAndLicenseDataList.add(new ProtocolAndLicenseData().setName(agreementBean.getTitle()).setUrl(agreementBean.getContent()).setType(0));
            }
        }

        if (null != licenceBeanList && !licenceBeanList.isEmpty()) {
            for (AgreementData.PayloadBean.LicenceBean licenceBean : licenceBeanList) {
                protocolAndLicenseDataList.add(new ProtocolAndLicenseData().setName(licenceBean.getTitle()).setUrl(licenceBean.getContent()).setType(1));
            }
        }
        view.showPlatformAgreementDialog(payloadBean.getTitle(), payloadBean.getContent(), protocolAndLicenseDataList, payloadBean.getCreatedAt());
    }

    /**
     * 收集设备信息
     */
    public void collectDeviceInfo() {
        CollectDeviceInfoModel deviceInfoModel = new CollectDeviceInfoModel(context);
        deviceInfoModel.request();
    }

    /**
     * 上传设备信息
     */
    public void sendDeviceInfo(Activity activity) {
        // The activity serves both as the model's context and for the permission step, which runs
        // before the request.
        CollectDeviceInfoModel deviceInfoModel = new CollectDeviceInfoModel(activity);
        String cid = (String) SharePreferencesUtil.get(activity, "cid", "");
        String umid = (String) SharePreferencesUtil.get(activity, "cid", "");
        deviceInfoModel.setPermissions(activity);
        deviceInfoModel.request(cid, umid);
    }

    private boolean isDataSuccess(ResponseDataBean response) {
        // Only checks presence; a null response or payload fails without looking at the code.
        return JudgeNullUtil.isObjectNotNull(response) && JudgeNullUtil.isObjectNotNull(response.getPayload());
    }

    private boolean isRequestSuccess(ResponseDataBean response) {
        // Example: a response with a payload but a code other than CODE_SUCCESS returns false.
        return isDataSuccess(response) && ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
