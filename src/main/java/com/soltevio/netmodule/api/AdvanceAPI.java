/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method describes one
 * request and returns an rx Observable of a response bean, and Retrofit generates the
 * implementation that turns the annotations into calls. Most routes are built at compile time by
 * joining one of the prefix constants below with a versioned path, so editing a constant moves
 * every endpoint built on it. Per-call data reaches a request through @Path, @Query, @QueryMap,
 * @Header, @HeaderMap, @Body and @Url parameters, while @Headers adds fixed headers to every call
 * of that method. The interface holds no state; its only fields are the prefix constants.
 */
package com.soltevio.netmodule.api;

import com.google.gson.JsonObject;
import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.bean.app.LeftSilderData;
import com.soltevio.netmodule.bean.app.OperateGuideData;
import com.soltevio.netmodule.bean.app.SplashAdInfoData;
import com.soltevio.netmodule.bean.branch.BookPayOrderData;
import com.soltevio.netmodule.bean.branch.BookTimeRuleData;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BookVehicleDetailData;
import com.soltevio.netmodule.bean.branch.BranchDetail;
import com.soltevio.netmodule.bean.branch.BranchDetailData;
import com.soltevio.netmodule.bean.branch.BranchInfoData;
import com.soltevio.netmodule.bean.branch.BranchOverallData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.ChargeBranchData;
import com.soltevio.netmodule.bean.branch.ConfirmPreAuthResultData;
import com.soltevio.netmodule.bean.branch.DispatchRuleBean;
import com.soltevio.netmodule.bean.branch.FragranceCostData;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.soltevio.netmodule.bean.branch.ParkNumData;
import com.soltevio.netmodule.bean.branch.PileInfoData;
import com.soltevio.netmodule.bean.branch.PileList;
import com.soltevio.netmodule.bean.branch.PreAuthResultData;
import com.soltevio.netmodule.bean.branch.RedPacketRuleBean;
import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.soltevio.netmodule.bean.branch.RentalCostValuationData;
import com.soltevio.netmodule.bean.branch.RentalShopTag;
import com.soltevio.netmodule.bean.branch.ReturnDispatchCostBean;
import com.soltevio.netmodule.bean.branch.V4ScanVehicleData;
import com.soltevio.netmodule.bean.branch.ValuationRulePackageData;
import com.soltevio.netmodule.bean.branch.VehicleRelationship;
import com.soltevio.netmodule.bean.branch.VehicleRemindTurnOffData;
import com.soltevio.netmodule.bean.branch.VehicleRemindTurnOnData;
import com.soltevio.netmodule.bean.coupon.CouponExchangeData;
import com.soltevio.netmodule.bean.coupon.CouponExchangeHisData;
import com.soltevio.netmodule.bean.coupon.CouponsAdvertisementData;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.coupon.CouponsWithPackageData;
import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.soltevio.netmodule.bean.coupon.UserCouponsDataWithRental;
import com.soltevio.netmodule.bean.deepdrive.GetDeepDriveUserServiceProtocolData;
import com.soltevio.netmodule.bean.deeptrydrive.DeepTryDriveEvaluationDetailData;
import com.soltevio.netmodule.bean.flutter.FlutterBean;
import com.soltevio.netmodule.bean.historyorder.HistoryRentalListData;
import com.soltevio.netmodule.bean.historyorder.HistoryShareCarListData;
import com.soltevio.netmodule.bean.historyorder.PaymentDetailBean;
import com.soltevio.netmodule.bean.hkrnotes.HkrNotesData;
import com.soltevio.netmodule.bean.invoice.InvoiceChargeData;
import com.soltevio.netmodule.bean.invoice.InvoiceDetailData;
import com.soltevio.netmodule.bean.invoice.InvoiceHistory;
import com.soltevio.netmodule.bean.invoice.InvoiceRentalData;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.map.CityUpdate;
import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.bean.map.HkrCity;
import com.soltevio.netmodule.bean.order.AppStyleData;
import com.soltevio.netmodule.bean.order.AvailableCouponsCountData;
import com.soltevio.netmodule.bean.order.BillingRuleData;
import com.soltevio.netmodule.bean.order.BookOrder;
import com.soltevio.netmodule.bean.order.BookOrderRealTime;
import com.soltevio.netmodule.bean.order.BookTakeOrder;
import com.soltevio.netmodule.bean.order.BuyVehicleData;
import com.soltevio.netmodule.bean.order.CalculatePriceData;
import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.bean.order.CardVehicle;
import com.soltevio.netmodule.bean.order.ChargeOrderResult;
import com.soltevio.netmodule.bean.order.CoinInfo;
import com.soltevio.netmodule.bean.order.CoinRecords;
import com.soltevio.netmodule.bean.order.ConsumptionsDetailData;
import com.soltevio.netmodule.bean.order.CurFragranceData;
import com.soltevio.netmodule.bean.order.CurrentChargeOrderData;
import com.soltevio.netmodule.bean.order.CurrentOrderRentalData;
import com.soltevio.netmodule.bean.order.DoAfterUnlockData;
import com.soltevio.netmodule.bean.order.EmptyBooleanData;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.order.EmptyIntegerData;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.bean.order.FaceTakingData;
import com.soltevio.netmodule.bean.order.GetChargeRulesData;
import com.soltevio.netmodule.bean.order.HistoryBookOrderData;
import com.soltevio.netmodule.bean.order.HistoryChargeOrderData;
import com.soltevio.netmodule.bean.order.LastOrderPreLicensingData;
import com.soltevio.netmodule.bean.order.LongRentalPaymentData;
import com.soltevio.netmodule.bean.order.MandatoryReportSwitchData;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.OrderStatus;
import com.soltevio.netmodule.bean.order.PrefixViewData;
import com.soltevio.netmodule.bean.order.RebackCarByScanData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderResult;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotData;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.soltevio.netmodule.bean.order.RentalPaymentData;
import com.soltevio.netmodule.bean.order.RentalPaymentStatusData;
import com.soltevio.netmodule.bean.order.RentalShopBaseDataList;
import com.soltevio.netmodule.bean.order.RentalShopHotData;
import com.soltevio.netmodule.bean.order.RentalShopHotDataList;
import com.soltevio.netmodule.bean.order.ReturnRentalShopVerifyData;
import com.soltevio.netmodule.bean.order.ReturnRentalVehicleData;
import com.soltevio.netmodule.bean.order.ReturnVerifyData;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarParam;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarResult;
import com.soltevio.netmodule.bean.order.TakeCarData;
import com.soltevio.netmodule.bean.order.TakeCarForRentalData;
import com.soltevio.netmodule.bean.order.UnCompleteOrderStatus;
import com.soltevio.netmodule.bean.order.UserBalance;
import com.soltevio.netmodule.bean.order.UserMultipleBalance;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.VehicleControlRecordData;
import com.soltevio.netmodule.bean.order.VehicleData;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.soltevio.netmodule.bean.order.reservation.ReservationOrderCardData;
import com.soltevio.netmodule.bean.p2pshare.P2pQRCodeData;
import com.soltevio.netmodule.bean.p2pshare.P2pShareData;
import com.soltevio.netmodule.bean.p2pshare.P2pShareDetailData;
import com.soltevio.netmodule.bean.pay.AlipayUnifiedOrderParameter;
import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.soltevio.netmodule.bean.pay.PayCompleteActionsData;
import com.soltevio.netmodule.bean.pay.PaymentChannelUseableData;
import com.soltevio.netmodule.bean.pay.PreparePayInfo;
import com.soltevio.netmodule.bean.pay.UpPayResultData;
import com.soltevio.netmodule.bean.periodic.TripPlanMaxRange;
import com.soltevio.netmodule.bean.personal.BizTokenData;
import com.soltevio.netmodule.bean.personal.CardBackValidationData;
import com.soltevio.netmodule.bean.personal.DriveCardBackValidationData;
import com.soltevio.netmodule.bean.personal.DriveCardFrontValidationData;
import com.soltevio.netmodule.bean.personal.ExpiringSoonBalanceData;
import com.soltevio.netmodule.bean.personal.IDCardFrontValidationData;
import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.soltevio.netmodule.bean.personal.ProtocolData;
import com.soltevio.netmodule.bean.personal.RechargeData;
import com.soltevio.netmodule.bean.personal.ScanFaceFailCountValidationData;
import com.soltevio.netmodule.bean.personal.TemporarySwitchData;
import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.bean.personal.UploadFaceValidationData;
import com.soltevio.netmodule.bean.personal.UploadScanFaceFailReasonData;
import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.bean.personal.UserCheckEditableData;
import com.soltevio.netmodule.bean.personal.UserCheckUploadData;
import com.soltevio.netmodule.bean.popularize.CancelWorkOrderParameter;
import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.soltevio.netmodule.bean.popularize.WorkOrderCreateParameter;
import com.soltevio.netmodule.bean.recharge.response.RechargeableCardResponseData;
import com.soltevio.netmodule.bean.rentalandsale.GrabShareCarDriveOrderData;
import com.soltevio.netmodule.bean.rentalandsale.OpenShareCarDriveData;
import com.soltevio.netmodule.bean.rentalandsale.QueryNearCarOrderData;
import com.soltevio.netmodule.bean.rentalandsale.RentalOrderShareCarInfoData;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarConfigData;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarMatchOrderData;
import com.soltevio.netmodule.bean.scan.ScanCouponsData;
import com.soltevio.netmodule.bean.scan.ScanCouponsParameter;
import com.soltevio.netmodule.bean.scan.ScanPileData;
import com.soltevio.netmodule.bean.scan.ScanQueryPileParameter;
import com.soltevio.netmodule.bean.scan.ScanQueryRentalParameter;
import com.soltevio.netmodule.bean.scan.ScanVehicleData;
import com.soltevio.netmodule.bean.sharecar.CheckShareCarData;
import com.soltevio.netmodule.bean.sharecar.MatchingDistanceData;
import com.soltevio.netmodule.bean.sharecar.PayDetailData;
import com.soltevio.netmodule.bean.sharecar.ShareCarCancelData;
import com.soltevio.netmodule.bean.sharecar.ShareCarConfirmData;
import com.soltevio.netmodule.bean.sharecar.ShareCarDriverGuide;
import com.soltevio.netmodule.bean.sharecar.SubmitTakeCarData;
import com.soltevio.netmodule.bean.sharecar.TakeCarResultData;
import com.soltevio.netmodule.bean.sharecar.TakeCarResultDetailData;
import com.soltevio.netmodule.bean.sharecar.ValuationResultData;
import com.soltevio.netmodule.bean.system.AdvertiseListData;
import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;
import com.soltevio.netmodule.bean.system.EventPromotionData;
import com.soltevio.netmodule.bean.system.FeedBackData;
import com.soltevio.netmodule.bean.system.PartnerOperatorData;
import com.soltevio.netmodule.bean.system.PileInterfaceData;
import com.soltevio.netmodule.bean.system.RefreshToken;
import com.soltevio.netmodule.bean.system.UserGuideHintData;
import com.soltevio.netmodule.bean.user.AccountManagerInfoData;
import com.soltevio.netmodule.bean.user.AgreementData;
import com.soltevio.netmodule.bean.user.AliOssParamsData;
import com.soltevio.netmodule.bean.user.AppProtocolData;
import com.soltevio.netmodule.bean.user.AppealData;
import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.CertifiedToastForArtificialData;
import com.soltevio.netmodule.bean.user.CheckDepositData;
import com.soltevio.netmodule.bean.user.CreditData;
import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.soltevio.netmodule.bean.user.DepositData;
import com.soltevio.netmodule.bean.user.DepositRecord;
import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.soltevio.netmodule.bean.user.DriveScoreShareData;
import com.soltevio.netmodule.bean.user.EditMyGarageData;
import com.soltevio.netmodule.bean.user.LicenseData;
import com.soltevio.netmodule.bean.user.LoginData;
import com.soltevio.netmodule.bean.user.MessageData;
import com.soltevio.netmodule.bean.user.MyGarageData;
import com.soltevio.netmodule.bean.user.PaymentRecordData;
import com.soltevio.netmodule.bean.user.PeccancyDetailData;
import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.soltevio.netmodule.bean.user.PeccancySubmitData;
import com.soltevio.netmodule.bean.user.PersonalCenterData;
import com.soltevio.netmodule.bean.user.SelfPaymentData;
import com.soltevio.netmodule.bean.user.User;
import com.soltevio.netmodule.bean.user.UserAvatarInfoData;
import com.soltevio.netmodule.bean.user.UserOperationGuideData;
import com.soltevio.netmodule.bean.user.UserProtocolData;
import com.soltevio.netmodule.bean.user.VerifyCodes;
import com.soltevio.netmodule.bean.user.WorkOrderDetailData;
import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.soltevio.netmodule.bean.user.WorkOrderUserInfoData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Fields declared in an interface are implicitly public static final, and annotation values must
 * be compile-time constants, which is why every route prefix lives here as a String literal.
 */
public interface AdvanceAPI {

    /**
     * Prefixes that start with a slash replace whatever path the base URL has. Those without one
     * (AR, NE, HE, CARSALE_BFF_APP, HKR_BFF_USER) are resolved relative to the base URL's path.
     * With a base path of /gw/, "/hkr-ac/x" resolves to /hkr-ac/x, but "hkr-agg-ar/x" resolves to
     * /gw/hkr-agg-ar/x.
     */
    String TL = "/hkr-mod-tl";
    String SI = "/hkr-agg-si";
    String PU = "/hkr-pu";
    String BR = "/hkr-agg-br";
    /**
     * Has no leading slash, so routes built on it follow the base URL's path, as in the example
     * above.
     */
    String AR = "hkr-agg-ar";
    /**
     * Has no leading slash like AR. Every charging-pile and charging-order route under NE inherits
     * the base URL's path.
     */
    String NE = "hkr-agg-ne";
    /**
     * Has no leading slash. The HE routes for the current rental and for scan and start depend on
     * the base URL's path.
     */
    String HE = "hkr-agg-he";
    String HKR_DESSERT = "/hkr-dessert";
    String HKR_FE = "/hkr-fe";
    String HKR_BFF_RENTAL = "/hkr-bff-rental";
    String HKR_AC = "/hkr-ac";
    String HKR_K = "/hkr-k";
    String HKR_MO = "/hkr-mo";
    String HKR_SN = "/hkr-sn";
    String HKR_MN = "/hkr-mn";
    String HKR_MG = "/hkr-mg";
    String HKR_LI = "/hkr-li";
    String HKR_CR = "/hkr-cr";
    String HKR_CU = "/hkr-cu";
    String HKR_CS = "/hkr-cs";
    String HKR_RE = "/hkr-re";
    String HKR_SI = "/hkr-si";
    String HKR_NA = "/hkr-na";
    String HKR_APP_BFF = "/hkr-app-bff";
    String HKR_OS = "/hkr-os";
    String CO = "/hkr-co";
    /**
     * Has no leading slash. Every reservation and shared-ride route in this interface is built
     * from it.
     */
    String CARSALE_BFF_APP = "carsale-bff-app";
    /**
     * Has no leading slash. Most authentication, deposit, balance and user-centre routes are built
     * from it.
     */
    String HKR_BFF_USER = "hkr-bff-user";
    String HKR_RB = "/hkr-rb";

    /**
     * Retrofit percent-encodes path values, including "/", so any orderId stays within a single
     * segment. A null orderId makes Retrofit reject the request instead of sending it.
     */
    @GET(HKR_AC + "/api/v1/charging/orders/{orderId}/current")
    Observable<CurrentChargeOrderData> getCurrentChargeOrder(@Path("orderId") String orderId);

    /**
     * The placeholder sits inside a segment after the literal "phone_no=", so phoneNo "123" yields
     * .../orders/phone_no=123 as a path, not as a query string.
     */
    @GET(AR + "/api/v1/orders/phone_no={phoneNo}")
    Observable<UnCompleteOrderStatus> orderStatus(@Path("phoneNo") String phoneNo);

    /**
     * 用户是否能编辑信息、无法编辑时提示信息
     */
    @GET(AR + "/api/v1/orders/check/phone_no={phone_no}")
    Observable<UserCheckEditableData> askEditable(@Path("phone_no") String phoneNo);

    /**
     * HE has no leading slash, so this URL is resolved under the base URL's path. The result is
     * decoded into CurrentOrderRentalData.
     */
    @GET(HE + "/api/v1/rental_orders/{orderId}/living")
    Observable<CurrentOrderRentalData> getCurrentRentalOrder(@Path("orderId") String orderId);

    /**
     * Headers from the map are added next to any fixed ones. Retrofit rejects a null map, or a
     * null key or value in it. The RequestBody is sent as given, without passing through a
     * converter.
     */
    @PUT(HKR_NA + "/api/v1/users/audit_info")
    Observable<UserCheckUploadData> notifyServerUpdated(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST(HKR_NA + "/api/v2/verify_code")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"})
    Observable<VerifyCodes> askVerifyCode(@Body RequestBody body);

    /**
     * A PUT that reports a successful face check to HKR_NA. It decodes the same PrefixViewData
     * type as prefix and failWithIdCard below.
     */
    @PUT(HKR_NA + "/api/v1/user_face_validate/success")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<PrefixViewData> faceValidateSuccess(@Body RequestBody body);

    /**
     * Retrofit binds parameters by annotation, not by position, so the body can come before the
     * header map. Callers must still pass arguments in the declared order.
     */
    @POST(HKR_NA + "/api/v2/login/member")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<LoginData> askLogin(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * Unlike askLogin there is no header map, so the only headers sent are the three fixed ones.
     */
    @POST(HKR_NA + "/api/v2/login/member_public")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<LoginData> askLoginWithPassword(@Body RequestBody body);

    /**
     * Password change, password reset and both login routes all decode into LoginData. A caller
     * tells them apart by the method it called, not by the response type.
     */
    @POST(HKR_NA + "/api/v2/member_change_pwd_public")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<LoginData> modifyLoginPassword(@Body RequestBody body);

    /**
     * This shares its fixed headers and response type with modifyLoginPassword, and differs only
     * in the final path segment.
     */
    @POST(HKR_NA + "/api/v2/member_reset_pwd_public")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<LoginData> resetLoginPassword(@Body RequestBody body);

    /**
     * A PUT whose reply carries no fields the app reads. Request failures still reach the
     * subscriber through the Observable.
     */
    @PUT(HKR_NA + "/api/v1/devices")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<EmptyData> sendDeviceInfo(@Body RequestBody body);

    /**
     * A GET has no body, so Retrofit sends the fixed Content-Type as a plain request header. Each
     * map entry becomes a query pair, e.g. {a: "1"} adds ?a=1.
     */
    @GET(HKR_NA + "/api/v1/user_face_validate/fail_with_id_card")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<PrefixViewData> failWithIdCard(@QueryMap Map<String, String> queryMap);

    /**
     * Query pairs come entirely from the caller's map. An empty map sends the bare path, and a
     * null value in the map is rejected.
     */
    @GET(TL + "/api/v1/app/version")
    Observable<AppVersion> getAppUpdate(@QueryMap Map<String, String> queryMap);

    /**
     * Takes no arguments, so nothing in the method itself says which member is fetched.
     */
    @GET(HKR_NA + "/api/v1/me/member")
    Observable<User> getUserInfo();

    /**
     * Routes under HKR_BFF_USER resolve relative to the base path. Like askLogin, this takes both
     * a JSON body and caller headers.
     */
    @POST(HKR_BFF_USER + "/api/v1/third-party-user/bindLogin")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<LoginData> askThirdLogin(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * A PUT to the interim-validation path on HKR_NA. uploadScanFaceFailReason near the end
     * decodes the same type but targets HKR_BFF_USER.
     */
    @PUT(HKR_NA + "/api/v1/user_interim_validation/scan_face_validation_fail")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<UploadScanFaceFailReasonData> uploadTemporaryScanFaceFailReason(@Body RequestBody body);

    /**
     * Sits alongside askThirdLogin and thirdBind under the same third-party-user path and asks for
     * a verify code.
     */
    @POST(HKR_BFF_USER + "/api/v1/third-party-user/verifyCode")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<VerifyCodes> askThirdVerifyCode(@Body RequestBody body);

    @POST(HKR_BFF_USER + "/api/v1/third-party-user/bind")
    Observable<EmptyData> thirdBind(@Query("code") String code, @Query("thirdPartyType") String thirdPartyType);

    /**
     * 用户第三方解绑
     */
    @POST(HKR_BFF_USER + "/api/v1/third-party-user/unbind")
    Observable<EmptyData> unThirdBind(@Query("thirdPartyType") String thirdPartyType);

    /**
     * 判断用户是否在扫脸失败次数内
     */
    @GET(HKR_NA + "/api/v1/user_validation/validate_scan_face_fail_count")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<ScanFaceFailCountValidationData> validateScanFaceFailCount(@HeaderMap Map<String, String> header);

    /**
     * Query pairs such as paging values come from the caller's map. The route lives under HKR_MG,
     * the prefix collectDeviceInfo also uses.
     */
    @GET(HKR_MG + "/api/v1/me/msg/pms")
    Observable<MessageData> getMessageList(@QueryMap Map<String, String> queryMap);

    /**
     * 获取用户协议URL
     */
    @GET(TL + "/api/v1/agreements/code={code}")
    Observable<ProtocolData> getProtocolUrl(@Path("code") String code);

    /**
     * 获取用户/隐私协议
     */
    @GET(TL + "/api/v1/agreements/code={code}")
    Observable<UserProtocolData> getUsrProtocolUrl(@Path("code") String code);

    /**
     * Reads the agreement list with no arguments. The license list below uses the same TL path
     * family.
     */
    @GET(TL + "/api/v1/license_agreement_conf/agreement_list_for_app")
    Observable<AppProtocolData> getAppProtocolData();

    /**
     * Differs from getAppProtocolData only in the last path segment and in the bean it decodes.
     */
    @GET(TL + "/api/v1/license_agreement_conf/license_list_for_app")
    Observable<LicenseData> getLicenseInformation();

    /**
     * The query is fixed in the annotation as pageSize=1&currentPage=0, so callers cannot change
     * paging. getBalance reaches the same path with caller-supplied queries instead.
     */
    @GET(HKR_BFF_USER + "/api/v1/me/balance?pageSize=1&currentPage=0")
    Observable<UserMultipleBalance> getUserMultipleBalance();

    /**
     * This is a GET that reads the avatar detail. submitEditUserInfo writes to a sibling path with
     * PUT.
     */
    @GET(HKR_BFF_USER + "/api/v1/user-avatar/detail")
    Observable<UserAvatarInfoData> requestEditUserInfo();

    /**
     * Reads the deposit detail. getDepositRecord reads the record list next to it, without the
     * fixed headers.
     */
    @GET(HKR_BFF_USER + "/api/v1/deposit/detail")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<DepositData> getDepositDetail();

    /**
     * Sends no fixed headers, unlike getDepositDetail on the neighbouring path.
     */
    @GET(HKR_BFF_USER + "/api/v1/deposit/record")
    Observable<DepositRecord> getDepositRecord();

    /**
     * The caller's map supplies any filters or paging for the unexpired-balance list.
     */
    @GET(HKR_BFF_USER + "/api/v1/me/balance/unexpired")
    Observable<ExpiringSoonBalanceData> getExpiringSoonBalanceData(@QueryMap Map<String, String> queryMap);


    /**
     * A POST with no body parameter, so an empty body is sent. The route is on HKR_DESSERT rather
     * than HKR_BFF_USER, unlike most deposit calls.
     */
    @POST(HKR_DESSERT + "/api/v1/deposit/app/refund_cancel")
    Observable<EmptyData> backoutDepositApply();

    /**
     * Reads a switch from HKR_NA and takes no arguments.
     */
    @GET(HKR_NA + "/api/v1/user_interim_validation/available")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<TemporarySwitchData> getTemporarySwitch();

    /**
     * The Integer is rendered with toString, so 1 gives .../status/pass=1. A null pass makes
     * Retrofit reject the request.
     */
    @GET(HKR_BFF_USER + "/api/v1/deposit/status/pass={pass}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<DepositRefundStatusData> refundDepositStatus(@Path("pass") Integer pass);

    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_BFF_USER + "/api/v1/deposit/refund")
    Observable<EmptyData> refundDepositForPreAuth();

    /**
     * A bare GET that returns the rule data for the authentication guide.
     */
    @GET(HKR_BFF_USER + "/api/v1/guide/authentication")
    Observable<AuthenticationGuideActivityRule> getAuthenticationGuideActivityRule();


    /**
     * The front-side identity scan. Like the other authentication PUTs below, it combines caller
     * headers with a JSON RequestBody.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/identity/scan_front")
    Observable<IDCardFrontValidationData> idCardFrontScan(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Same shape as idCardFrontScan. Only the last segment and the decoded bean differ.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/identity/scan_back")
    Observable<CardBackValidationData> idCardBackScan(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Targets HKR_NA, while submitScanFaceValidationSuccess reaches HKR_BFF_USER. Both decode
     * UploadFaceValidationData.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_NA + "/api/v1/user_interim_validation/scan_face_validation_success")
    Observable<UploadFaceValidationData> submitTemporaryScanFaceValidationSuccess(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * The driver-license counterpart of idCardFrontScan, with the same header and body order.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/driver_license/scan_front")
    Observable<DriveCardFrontValidationData> driveCardFrontScan(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Mirrors driveCardFrontScan and ends in scan_back.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/driver_license/scan_back")
    Observable<DriveCardBackValidationData> driveCardBackScan(@HeaderMap Map<String, String> header, @Body RequestBody body);


    /**
     * Submits driver-license data with the header map first, unlike continueAuthentication and
     * submitIdCardInfo, which put the body first.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/driver_license/submit")
    Observable<UploadDriveInfoData> submitDriveCardInfo(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * The body comes before the header map here. Swapping the two arguments at a call site will
     * not compile, because their types differ.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/continue")
    Observable<UploadUserInfoData> continueAuthentication(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * Shares its argument order and its UploadUserInfoData result with continueAuthentication.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/identity/submit")
    Observable<UploadUserInfoData> submitIdCardInfo(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * Decodes the same bean as submitTemporaryScanFaceValidationSuccess but posts to the
     * authentication route on HKR_BFF_USER.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/scan_face/success")
    Observable<UploadFaceValidationData> submitScanFaceValidationSuccess(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Query pairs come from the map. On this bodiless GET, the fixed Content-Type travels as an
     * ordinary header.
     */
    @GET(HKR_NA + "/api/v1/user_face_validate/prefix")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<PrefixViewData> prefix(@QueryMap Map<String, String> queryMap);

    /**
     * Another GET on the user_face_validate path. Its result is decoded into FaceTakingData.
     */
    @GET(HKR_NA + "/api/v1/user_face_validate/generate_biz_no")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<FaceTakingData> generateBizNo(@QueryMap Map<String, String> queryMap);

    /**
     * Takes only caller headers. A null map or a null header value is rejected by Retrofit.
     */
    @GET(HKR_BFF_USER + "/api/v1/authentication/scan_face/info")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<BizTokenData> getBizToken(@HeaderMap Map<String, String> header);

    /**
     * The typed body is serialized by the configured converter, unlike RequestBody parameters,
     * which are sent unchanged. getMyGarageInfo reads the same path with GET.
     */
    @PUT(HKR_BFF_USER + "/api/v1/user/garage")
    Observable<EmptyData> editMyGarageInfo(@Body EditMyGarageData body);

    /**
     * Writes avatar data that requestEditUserInfo reads, using a raw RequestBody and no fixed
     * headers.
     */
    @PUT(HKR_BFF_USER + "/api/v1/user-avatar/edit")
    Observable<EmptyData> submitEditUserInfo(@Body RequestBody body);

    /**
     * Reads credit data from PU. getCreditRecordInfo reads credit records from HKR_BFF_USER.
     */
    @GET(PU + "/api/v1/credit/self")
    Observable<CreditData> getUserCredit();

    /**
     * Reads a deposit amount from HKR_DESSERT with no parameters.
     */
    @GET(HKR_DESSERT + "/api/v1/deposit/app/amount")
    Observable<CheckDepositData> getDepositValue();

    /**
     * The GET twin of editMyGarageInfo on the same path.
     */
    @GET(HKR_BFF_USER + "/api/v1/user/garage")
    Observable<MyGarageData> getMyGarageInfo();

    /**
     * Map values are Integers converted with toString, so {type: 2} becomes ?type=2. The reply is
     * decoded into StringData.
     */
    @GET(HKR_BFF_USER + "/api/v1/help/content_url")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<StringData> requestUserHelp(@QueryMap Map<String, Integer> queryMap);

    /**
     * Uses the same path as getUserMultipleBalance, but the caller sets the query. recharge below
     * POSTs to that path.
     */
    @GET(HKR_BFF_USER + "/api/v1/me/balance")
    Observable<MyBalanceData> getBalance(@QueryMap Map<String, String> queryMap);

    /**
     * Returns only the latest area update time, which can be compared before calling getCityList.
     */
    @GET(TL + "/api/v1/areas/latest_update_time")
    Observable<CityUpdate> getCityUpdateTime();

    /**
     * The activity list under CO, filtered by the caller's query map.
     */
    @GET(CO + "/api/v1/client/activities/list")
    Observable<AdvertiseListData> getActivities(@QueryMap Map<String, String> queryMap);

    /**
     * The time string fills a whole path segment and is percent-encoded, so separators such as "/"
     * or ":" cannot split the route.
     */
    @GET(TL + "/api/v1/license_agreement_alert/{time}")
    Observable<AgreementData> requestAgreementUpdateData(@Path("time") String time);

    /**
     * A null rentalShopId drops the query parameter entirely instead of sending an empty one.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/vehicles/details")
    Observable<BookVehicleDetailData> requestBookVehicleDetail(@Query("rentalShopId") String rentalShopId);

    /**
     * The shop id is written after the literal "rentalShopId=" inside the path, not as a query
     * parameter.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/rule/time/rentalShopId={rentalShopId}")
    Observable<BookTimeRuleData> requestBookTimeRule(@Path("rentalShopId") String rentalShopId);

    /**
     * There are two path placeholders in one route plus a query. The reservationTime is
     * percent-encoded, so spaces or slashes in it stay inside its segment, and a null cityId is
     * omitted.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v2/valuation/rental_reservation/rental_shop_id={rentalShopId}/reservation_time={reservationTime}")
    Observable<BookValuationRuleData> requestBookValuationRule(@Path("rentalShopId") String rentalShopId, @Path("reservationTime") String reservationTime, @Query("cityId") String cityId);


    /**
     * Reads the available city list. getCities can fetch the same bean type from a caller-chosen
     * URL.
     */
    @GET(TL + "/api/v1/areas/available/city")
    Observable<HkrCity> getCityList();

    /**
     * Example: orderId "A1", payType 2 and orderType "R" give .../orderId=A1/type=2/orderType=R.
     * payType is a primitive and always present, while a null hkcoin is omitted.
     */
    @GET(SI + "/api/v1/pay/unified_order/orderId={orderId}/type={type}/orderType={orderType}")
    Observable<PreparePayInfo> readyToPay(@Path("orderId") String orderId, @Path("type") int payType, @Path("orderType") String orderType, @Query("hkcoin") String hkcoin);

    /**
     * A deposit payment on CARSALE_BFF_APP. Its result is PreparePayInfo, the same type returned
     * by the other readyToPay calls.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(CARSALE_BFF_APP + "/api/v1/payment/deposit_pay")
    Observable<PreparePayInfo> payOrderDeposit(@Body RequestBody body);

    /**
     * Has no fixed headers, so the RequestBody's own media type decides the Content-Type.
     */
    @POST(SI + "/api/v1/alipay/unified_order")
    Observable<AlipayUnifiedOrderParameter> readyToPayForAliPay(@Body RequestBody body);

    /**
     * A payment POST on HKR_DESSERT that carries only the fixed headers and a body.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_DESSERT + "/api/v1/payment_order/third")
    Observable<PreparePayInfo> readyToPaySelfByThird(@Body RequestBody body);

    /**
     * Adds caller headers to the fixed ones and decodes into AlipayUnifiedOrderParameter, the same
     * type as readyToPayForAliPay.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_OS + "/api/v3/payment/pay/third")
    Observable<AlipayUnifiedOrderParameter> readyToPayThird(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Reads one vehicle by id from HKR_FE.
     */
    @GET(HKR_FE + "/api/v1/vehicles/{id}")
    Observable<VehicleData> getVehicle(@Path("id") String id);

    /**
     * Looks up a questionnaire by id under PU and decodes it as CarReportTemplateData.
     */
    @GET(PU + "/api/v1/questionnaire/{id}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<CarReportTemplateData> getCarReportInfo(@Path("id") String id);

    /**
     * The order id sits after the literal "order_id=" within a segment.
     */
    @GET(HKR_OS + "/api/v2/payment/order_id={orderId}/detail")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<ConsumptionsDetailData> getCosumptionsDetail(@Path("orderId") String orderId);

    /**
     * Takes no arguments and returns the personal invoice history.
     */
    @GET(HKR_DESSERT + "/api/v1/invoice/personal/historys")
    Observable<InvoiceHistory> getInvoiceHistory();

    /**
     * A v2 route on HKR_BFF_USER. getUserCredit reads a different service under PU.
     */
    @GET(HKR_BFF_USER + "/api/v2/user/credit")
    Observable<CreditRecordInfo> getCreditRecordInfo();

    /**
     * Lists charge orders for invoicing, filtered and paged by the caller's map.
     */
    @GET(HKR_DESSERT + "/api/v1/invoice/personal/charge_orders")
    Observable<InvoiceChargeData> getChargeBillList(@QueryMap Map<String, String> queryMap);

    /**
     * The history list of rental orders. Query pairs come from the map.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_order/history_orders")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<HistoryRentalListData> getRentalOrderList(@QueryMap Map<String, String> queryMap);

    @GET("http://cdn-test.example/invoice_cancel_test.json")
    Observable<EmptyData> cancelInvoice(@Query("id") String id);

    /**
     * The rental-order counterpart of getChargeBillList on the same HKR_DESSERT invoice path.
     */
    @GET(HKR_DESSERT + "/api/v1/invoice/personal/rental_orders")
    Observable<InvoiceRentalData> getInvoiceRentalList(@QueryMap Map<String, String> queryMap);

    /**
     * Creates an invoice from a JSON RequestBody. The fixed Content-Type overrides the body's own
     * type.
     */
    @POST(HKR_DESSERT + "/api/v2/invoice")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<EmptyData> creatInvoice(@Body RequestBody body);

    /**
     * Despite being a payment call, this is a GET. Its inputs go in the query string, and the
     * reply carries no fields the app reads.
     */
    @GET(HKR_OS + "/api/v4/payment/company")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<EmptyData> officialPay(@QueryMap Map<String, String> queryMap);

    /**
     * A bare GET under HKR_BFF_USER.
     */
    @GET(HKR_BFF_USER + "/api/v1/user/hkr")
    Observable<HkrNotesData> getHkrNotes();

    @GET(HKR_APP_BFF + "/api/v1/advertising/info/interstitial")
    Observable<InterstitialBean> getInterstitial(@Header("lat") String lat, @Header("lon") String lon, @Query("adIds") String adIds, @Query("cityId") String cityId);

    /**
     * The typed body is converted by the configured converter. The fixed Content-Type then
     * replaces the media type the converter would have set.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_SN + "/api/v1/work_orders/vehicle_id={vehicle_id}")
    Observable<StringData> submitWorkOrders(@HeaderMap Map<String, String> headers, @Path("vehicle_id") String vehicleId, @Body WorkOrderCreateParameter body);

    /**
     * Caller headers and query pairs are both applied. Either map must be non-null and free of
     * null values.
     */
    @GET(HKR_SN + "/api/v1/work_orders/maintenanceList")
    Observable<WorkOrderListData> getWorkOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> queryMap);

    /**
     * The int workType is rendered into the path, so 3 gives .../userInfo/3.
     */
    @GET(HKR_SN + "/api/v1/work_orders/userInfo/{workType}")
    Observable<WorkOrderUserInfoData> getWorkOrderUserInfo(@HeaderMap Map<String, String> headers, @Path("workType") int workType);

    /**
     * workType is a primitive int query, so it is always sent, even when it is 0.
     */
    @GET(HKR_SN + "/api/v1/work_orders/work_order_no={work_order_no}/detailMaintenance")
    Observable<WorkOrderDetailData> getWorkOrderDetail(@HeaderMap Map<String, String> headers, @Path("work_order_no") String workOrderNo, @Query("workType") int workType);

    /**
     * A PUT with a typed body of cancel parameters. The work-order number is encoded into its
     * segment.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_SN + "/api/v1/work_orders/work_order_no={work_order_no}/cancelByApp")
    Observable<EmptyData> cancelWorkOrder(@HeaderMap Map<String, String> headers, @Path("work_order_no") String workOrderNo, @Body CancelWorkOrderParameter body);

    /**
     * The long primitive is always sent, e.g. 42 gives ?violationId=42.
     */
    @GET(HKR_BFF_USER + "/api/v1/violation/info")
    Observable<PeccancyDetailData> getPeccancyDetailInfo(@Query("violationId") long violationId);

    /**
     * A typed body serialized by the converter, with no fixed headers.
     */
    @POST(HKR_BFF_USER + "/api/v1/violation/handle_certificate/submit")
    Observable<EmptyData> submitPeccancyDetail(@Body PeccancySubmitData body);

    /**
     * A PUT with no body parameter, so Retrofit sends an empty body.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_RB + "/api/v2/reservations/order_id={orderId}/cancel ")
    Observable<EmptyData> cancelBookVehicleOrder(@Path("orderId") String orderId);

    /**
     * The body parameter comes first and the path value second. The order id lands after
     * "order_id=".
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_RE + "/api/v1/trial_investigation/order_id={orderId}")
    Observable<EmptyData> submitDTDReport(@Body RequestBody body, @Path("orderId") String orderId);

    /**
     * Combines a city id in the path with caller query pairs.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/app_conf/new_user/use_guide/city_id={cityId}")
    Observable<UserOperationGuideData> requestUserOperationGuideData(@Path("cityId") String cityId, @QueryMap Map<String, String> queryMap);

    /**
     * Sends api-version 1 with a JSON body. checkPaymentEnable reads the status of the same
     * push-fee flow with GET.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_BFF_RENTAL + "/api/v1/order_payment/push_fee")
    Observable<RentalPaymentData> payRntalOrderPayment(@Body RequestBody body);

    //获取用户deep-Drive协议
    @GET(CARSALE_BFF_APP + "/carsale/testdrive/protocol")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<GetDeepDriveUserServiceProtocolData> getDeepDriveUserServiceProtocol();

    /**
     * The caller's query pairs select which promotion slots are returned.
     */
    @GET(HKR_APP_BFF + "/api/v2/activity/publicity_bit")
    Observable<EventPromotionData> getEventPromotionData(@QueryMap Map<String, String> queryMap);

    @GET
    Observable<EmptyStringData> getEventPromotionUrlData(@Url String url);

    /**
     * Takes no arguments. The current reservation order is decided by the server, not by the
     * caller.
     */
    @GET(HKR_RB + "/api/v2/reservations/orders/current")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<BookOrder> getBookOrder();


    /**
     * A sibling of getBookOrder that returns real-time data as BookOrderRealTime.
     */
    @GET(HKR_RB + "/api/v2/reservations/orders/real_time")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<BookOrderRealTime> getBookOrderRealTime();

    /**
     * The order id forms its own segment before historical_detail.
     */
    @GET(HKR_RB + "/api/v2/reservations/orders/{orderId}/historical_detail")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<HistoryBookOrderData> getHistoryBookOrder(@Path("orderId") String orderId);

    /**
     * Sends fixed JSON headers on a GET, where Content-Type is sent as a plain header.
     */
    @GET(HKR_FE + "/api/v1/card_vehicle/{id}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<CardVehicle> getCardVehicle(@Path("id") String id);

    /**
     * Returns OSS parameters from TL with no inputs.
     */
    @GET(TL + "/api/v1/ali_sts/oss")
    Observable<AliOssParamsData> getAliOssParam();

    /**
     * Fills four segments, purpose, city_id, status and the optional query map, and rejects a null
     * in any of the three path values.
     */
    @GET(HKR_CU + "/api/v1/coupon/coupons/me/purpose={purpose}/city_id={city_id}/status={status}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<UserCouponsData> getCouponsByPurpose(@Path("purpose") String purpose, @Path("city_id") String cityId, @Path("status") String status, @QueryMap Map<String, String> queryMap);

    /**
     * A PUT with only a path and query pairs, so an empty body is sent.
     */
    @PUT(SI + "/api/v1/deposit/user_id={user_id}")
    Observable<EmptyData> refoundMoney(@Path("user_id") String userId, @QueryMap Map<String, String> queryMap);

    /**
     * A bare GET for the user-centre data.
     */
    @GET(HKR_BFF_USER + "/api/v1/user/userCenter")
    Observable<AccountManagerInfoData> requestAccountManagerInfo();

    /**
     * Sends two fixed headers and no api-version. The typed parameter object is converted into the
     * JSON body.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    @POST(HKR_BFF_RENTAL + "/api/v2/vehicles/sweep_qr_code")
    Observable<V4ScanVehicleData> getVehicleByVnoOrEvDevId(@Body ScanQueryRentalParameter parameter);

    /**
     * The array initializer ends with a comma, which Java allows. Two fixed headers are sent.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json",
    })
    @POST(HKR_APP_BFF + "/api/v1/piles/sweep_qr_code")
    Observable<ScanPileData> askQrPileByCodeContent(@Body ScanQueryPileParameter parameter);

    //扫码得到优惠券
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_BFF_USER + "/api/v1/sweep_qr_code/activityCoupon")
    Observable<ScanCouponsData> getCouponForQR(@Body ScanCouponsParameter parameter);

    /**
     * Has the same path shape as getBranchParkNum, but the route is under card_vehicles and ends
     * in usable_num.
     */
    @GET(HKR_FE + "/api/v1/card_vehicles/city_id={city_id}/usable_num")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<ParkNumData> getBookCarBranchUseAble(@Path("city_id") String cityId);

    /**
     * Sends api-version 3. Other methods here send 1 or 2, or leave the header out.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:3"})
    @POST(HKR_RB + "/api/v2/reservations")
    Observable<BookTakeOrder> takeBookOrderForPreAuth(@Body RequestBody body);

    /**
     * A PUT with no body parameter. The order id is written after "orderId=".
     */
    @PUT(HKR_RB + "/api/v2/reservations/orderId={orderId}/pickup")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<EmptyData> bookOrderPickup(@Path("orderId") String orderId);

    /**
     * Lists rental shops under HKR_MN with caller-defined query pairs.
     */
    @GET(HKR_MN + "/api/v1/rental_shops")
    Observable<RentalBranchData> getRentalBranch(@QueryMap Map<String, String> queryMap);

    /**
     * Returns pictures for a vehicle mode into DoAfterUnlockData.
     */
    @GET(HKR_FE + "/api/v1/vehicle_modes/{vehicleModeId}/wizard_pics")
    Observable<DoAfterUnlockData> getGuidePicture(@Path("vehicleModeId") String vehicleModeId);

    /**
     * The phone number fills a whole segment with no literal prefix.
     */
    @GET(HKR_LI + "/api/v2/order/{phoneNo}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<BuyVehicleData> getBuyVehicleOrderInfo(@Path("phoneNo") String phoneNo);

    /**
     * Differs from readyToPayBuyVehicleByWechat only in the final segment.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_LI + "/api/v2/order/order_id={order_id}/pay_by_ali")
    Observable<PreparePayInfo> readyToPayBuyVehicleByAli(@Path("order_id") String orderId, @Body RequestBody body);

    /**
     * Same order id path and body shape as the Ali variant.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_LI + "/api/v2/order/order_id={order_id}/pay_by_wechat")
    Observable<PreparePayInfo> readyToPayBuyVehicleByWechat(@Path("order_id") String orderId, @Body RequestBody body);

    /**
     * The command name becomes a path segment, percent-encoded. Two fixed headers are sent.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    @PUT(HKR_OS + "/api/v1/vehicle/command/{command}")
    Observable<CarComandkData> carCommand(@Path("command") String command, @Body RequestBody body);

    /**
     * A charge scan POST with caller headers and a raw body.
     */
    @POST(HKR_CS + "/api/v1/charge/scan_code")
    Observable<RebackCarByScanData> getRebackVehicle(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    @GET(HKR_K + "/api/v2/vehicle_control_record/{id}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<VehicleControlRecordData> vehicleControlRecord(@Path("id") String orderId);

    /**
     * A batch upload of a raw body, with no fixed headers.
     */
    @POST(HKR_K + "/api/v2/vehicle_control_record/batch")
    Observable<EmptyData> uploadVehicleControlRecord(@Body RequestBody body);

    /**
     * The vin follows the literal "vin=" inside a segment.
     */
    @GET(HKR_K + "/api/v2/fragrance/vin={vin}/scents")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<FragranceData> getFragranceData(@Path("vin") String vin);

    /**
     * A PUT with no body parameter, so Retrofit sends an empty body.
     */
    @PUT(HKR_K + "/api/v2/vehicle_control/{id}/search")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<CarComandkData> searchVehicle(@Path("id") String id);

    /**
     * Posts a feedback body to PU and decodes FeedBackData.
     */
    @POST(PU + "/api/v2/feedbacks")
    Observable<FeedBackData> sendFeedBack(@Body RequestBody body);

    //充电站列表2.0
    @GET(HKR_MN + "/api/v1/rental_shops/contains_pile_quantity")
    Observable<ChargeBranchData> getChargeBranch(@QueryMap Map<String, String> queryMap);

    //充电桩枪头启动充电
    @PUT(NE + "/api/v1/piles/{sedevId}/command")
    Observable<ChargeOrderResult> askCharge(@Body RequestBody body, @Path("sedevId") String sedevId);

    //取消充电
    @PUT(NE + "/api/v1/charging_orders/{orderId}/cancel")
    Observable<EmptyData> cancelChargeOrder(@Path("orderId") String orderId, @Body RequestBody body);

    //根据orderId查询充电详情
    @GET(NE + "/api/v1/charging_orders/{orderId}")
    Observable<HistoryChargeOrderData> getChargeOrder(@Path("orderId") String orderId);

    /**
     * 主动申诉请求
     */
    @POST(HKR_BFF_RENTAL + "/api/v1/rental_return/orderId={orderId}/returnVehicle/appeal")
    Observable<AppealData> requestAppeal(@HeaderMap Map<String, String> headerMap, @Path("orderId") String orderId, @Body RequestBody requestBody);

    /**
     * Wrapping the bean in Response exposes the HTTP status and headers. With Retrofit's RxJava
     * adapter, a non-2xx reply arrives as a value rather than as an error.
     */
    @POST(HKR_MO + "/behavior/native")
    Observable<Response<EmptyData>> pushUserNativeBehavior(@Body RequestBody requestBody, @HeaderMap Map<String, String> headerMap);

    /**
     * Same wrapper and argument order as pushUserNativeBehavior. The two differ only by the last
     * path segment.
     */
    @POST(HKR_MO + "/behavior/response")
    Observable<Response<EmptyData>> pushUserResponseBehavior(@Body RequestBody requestBody, @HeaderMap Map<String, String> headerMap);

    /**
     * Uses the same PUT route as askCharge, but the parameter order is reversed and the reply is
     * EmptyData.
     */
    @PUT(NE + "/api/v1/piles/{sedevId}/command")
    Observable<EmptyData> stopChargeCommand(@Path("sedevId") String sedevId, @Body RequestBody requestBody);

    /**
     * Looks up billing rules by order id. getChargeRulesBySedevId decodes the same type by device
     * id.
     */
    @GET(NE + "/api/v1/billings/order_id={orderId}")
    Observable<GetChargeRulesData> getChargeRules(@Path("orderId") String orderId);

    /**
     * 请求最新的计费模式
     */
    @GET(NE + "/api/v1/billings/sedev_id={sedev_id}")
    Observable<GetChargeRulesData> getChargeRulesBySedevId(@Path("sedev_id") String sedevId);

    /**
     * Reads the push-fee status with caller query pairs.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/order_payment/push_fee_status")
    Observable<RentalPaymentStatusData> checkPaymentEnable(@QueryMap Map<String, String> queryMap);

    /**
     * A null cityId leaves the query out rather than sending cityId= with an empty value.
     */
    @GET(HKR_BFF_USER + "/api/v2/map/sidebar")
    Observable<LeftSilderData> getLeftSilderInfo(@Query("cityId") String cityId);

    /**
     * The URL is caller-supplied, and each Object value is turned into text with toString, so 5
     * becomes "5". A null value is rejected.
     */
    @GET
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<FlutterBean> get(@Url String url, @QueryMap Map<String, Object> queryMap);

    /**
     * The Map is serialized by the configured converter, and the fixed Content-Type replaces the
     * converter's media type.
     */
    @POST
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<FlutterBean> post(@Url String url, @Body Map<String, Object> params);

    /**
     * A raw body posted to HKR_MG.
     */
    @POST(HKR_MG + "/api/v1/sb")
    Observable<EmptyData> collectDeviceInfo(@Body RequestBody requestBody);

    /**
     * Reads share content under CO with no inputs.
     */
    @GET(CO + "/api/v1/app_conf/ubi_share_conf")
    Observable<DriveScoreShareData> getDriveScoreShareContent();

    /**
     * 分享红包
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(CO + "/api/v1/order_share_info/order_id={id}")
    Observable<EmptyData> shareRedPacket(@Path("id") String orderId, @QueryMap Map<String, String> queryMap);

    /**
     * A PUT with only query pairs and a path id, so an empty body is sent.
     */
    @PUT(HKR_BFF_RENTAL + "/api/v1/rental_order/{id}/intention_shop")
    Observable<EmptyData> intentionReturnBranch(@Path("id") String id, @QueryMap Map<String, String> queryMap);

    /**
     * Both the URL and the headers come from the caller. The reply is kept as a raw JSON object,
     * so field mapping is left to the caller.
     */
    @GET
    Observable<JsonObject> getForWeex(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The code value is placed after "code=" in the path, and two fixed headers are sent.
     */
    @GET(CO + "/api/v1/p2ps/qr_code/code={code}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<P2pQRCodeData> getMyShareQRCode(@Path("code") String code);

    /**
     * The shop number and vehicle id fill two path segments, and caller headers are added.
     */
    @GET(HKR_MN + "/api/v1/rental_shops_billing_rules/dispatch_expenses/rental_shop_no={rentalShopNo}/vehicle_id={vehicleId}")
    Observable<ReturnDispatchCostBean> getDispatchCost(@HeaderMap Map<String, String> headerMap, @Path("rentalShopNo") String rentalShopNo, @Path("vehicleId") String vehicleId);

    /**
     * Sends two fixed headers and takes no arguments.
     */
    @GET(CO + "/api/v1/p2ps/share_page/detail")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<P2pShareDetailData> getShareDetail();


    /**
     * A bare GET that returns P2pShareData.
     */
    @GET(CO + "/api/v1/agg/exchange_codes/getCode")
    Observable<P2pShareData> getShareCode();

    /**
     * Uses the same returnRentalShopVerify segment name as checkReturnRentalShopVerify, but here
     * it is a POST with the order id in a different place in the path.
     */
    @POST(HKR_OS + "/api/v2/order/order_id={order_id}/returnRentalShopVerify")
    Observable<EmptyStringData> returnRentalShopVerify(@Path("order_id") String orderId, @Body RequestBody body);

    /**
     * The id travels as a query on a PUT, so the body is empty. A null carpoolId drops the query.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/passenger/carpool/cancel")
    Observable<EmptyIntegerData> cancelNotSpellCar(@Query("carpoolId") String carpoolId);

    /**
     * Like cancelNotSpellCar, but keyed by peOrderId on a v2 route.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v2/passenger/order/cancel")
    Observable<EmptyIntegerData> cancelSpellCar(@Query("peOrderId") String peOrderId);

    /**
     * Takes no arguments and returns CheckShareCarData.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v2/passenger/check/record")
    Observable<CheckShareCarData> checkShareCarOrder();

    /**
     * The map is serialized as the JSON body by the converter, with no fixed headers.
     */
    @POST(CARSALE_BFF_APP + "/shared/api/v3/passenger/carpool")
    Observable<SubmitTakeCarData> submitTakeCar(@Body Map<String,Object> params);

    /**
     * A status read keyed by a query value, the same key carOrderDetail uses.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v2/passenger/order/status")
    Observable<TakeCarResultDetailData> loopShareCarOrderStatus(@Query("peOrderId") String peOrderId);

    /**
     * The peOrderId fills the last path segment.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/passenger/order/pay/detail/{peOrderId}")
    Observable<PayDetailData> payDetail(@Path("peOrderId") String peOrderId);

    /**
     * The method name starts with an uppercase letter. Callers use it exactly as written.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/passenger/config")
    Observable<ShareCarConfirmData> ShareCarConfigInfo();

    /**
     * A bare GET whose name matches its return type, ShareCarDriverGuide.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/driver/guide")
    Observable<ShareCarDriverGuide> ShareCarDriverGuide();

    /**
     * Sends api-version 2 with caller headers and a JSON body.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:2"
    })
    @POST(HKR_BFF_RENTAL + "/api/v1/rental/longrent/book")
    Observable<StringData> askLongRental(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Reads the partner list from TL.
     */
    @GET(TL + "/api/v1/partners")
    Observable<PartnerOperatorData> askPileCorporationKinds();

    /**
     * Reads interface types from HKR_MN.
     */
    @GET(HKR_MN + "/api/v1/pile_interface")
    Observable<PileInterfaceData> askPileInterfaceType();

    /**
     * The id follows "evdev_id=" on an HE route, which is resolved relative to the base path.
     */
    @GET(HE + "/api/v1/rentals/evdev_id={id}/scan")
    Observable<ScanVehicleData> askQrVehicle(@Path("id") String id);

    /**
     * Sends api-version 2. askRentalWithPreAuth and askScanRentalWithPreAuth share the same
     * headers and argument order.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:2"
    })
    @POST(HKR_OS + "/api/v5/order/book")
    Observable<RentalOrderResult> askRental(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * The prelicensing route decodes PreAuthResultData. confirmPreAuthPay takes a preOrderId in
     * its path.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:2"
    })
    @POST(HKR_OS + "/api/v5/order/prelicensing")
    Observable<PreAuthResultData> askRentalWithPreAuth(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Decodes RentalOrderResult like askRental, but on the book/scan route.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:2"
    })
    @POST(HKR_OS + "/api/v5/order/book/scan")
    Observable<RentalOrderResult> askScanRentalWithPreAuth(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Applies a path id, query pairs and caller headers together. None of the maps may be null or
     * hold a null value.
     */
    @GET(NE + "/api/v1/piles/{shopId}/piles")
    Observable<PileList> branchPiles(@Path("shopId") String shopId, @QueryMap Map<String, String> queryMap, @HeaderMap Map<String, String> headerMap);

    /**
     * A null couponId is omitted from the query, which leaves the order id alone in the request.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/payment/order_id={orderId}/calculate")
    Observable<CalculatePriceData> calculatePriceByCoupon(@Path("orderId") String orderId, @Query("couponId") String couponId);

    /**
     * The estimate inputs come entirely from the query map.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/costs/estimated")
    Observable<RentalCostValuationData> calculateValuationCost(@QueryMap Map<String, String> queryMap);

    /**
     * A PUT with a raw body and an order id after "order_id=".
     */
    @PUT(HKR_OS + "/api/v1/orders/order_id={order_id}/cancel")
    Observable<EmptyData> cancelRentalOrder(@Path("order_id") String orderId, @Body RequestBody body);

    /**
     * Both ids are query values on a PUT, so the body is empty and a null id is dropped.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v2/driver/order/cancel")
    Observable<GrabShareCarDriveOrderData> cancelShareCarOrder(@Query("orderId") String orderId, @Query("peOrderId") String peOrderId);

    /**
     * Shares the peOrderId query key with loopShareCarOrderStatus.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v2/passenger/order/detail")
    Observable<TakeCarResultDetailData> carOrderDetail(@Query("peOrderId") String peOrderId);

    /**
     * The order id is the final segment here, unlike returnRentalShopVerify.
     */
    @GET(HKR_OS + "/api/v2/order/returnRentalShopVerify/{orderId}")
    Observable<ReturnRentalShopVerifyData> checkReturnRentalShopVerify(@Path("orderId") String orderId);

    /**
     * A PUT with no body parameter, so an empty body is sent.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/shared/disabled/{orderId}")
    Observable<EmptyData> closeShareCarDrive(@Path("orderId") String orderId);

    /**
     * A POST with no body. Both ids are written into the path after their literals.
     */
    @POST(HKR_BFF_RENTAL + "/api/v1/coupon_user/coupon_id={couponId}/coupon_conf_id={couponConfId}")
    Observable<EmptyStringData> collectCouponWithPackage(@Path("couponId") String couponId, @Path("couponConfId") String couponConfId);

    /**
     * A POST with caller headers and no body, so an empty body carries the fixed Content-Type.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_OS + "/api/v5/order/prelicensing/pre_order_id={preOrderId}/confirm")
    Observable<ConfirmPreAuthResultData> confirmPreAuthPay(@HeaderMap Map<String, String> header, @Path("preOrderId") String preOrderId);

    /**
     * The reservation counterpart of confirmPreAuthPay, without caller headers.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(CARSALE_BFF_APP + "/reservation/api/v1/order/prelicensing/pre_order_id={preOrderId}/confirm")
    Observable<ConfirmPreAuthResultData> confirmPreAuthPayForBook(@Path("preOrderId") String preOrderId);

    /**
     * Posts a raw JSON body to the reservation invoice route.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(CARSALE_BFF_APP + "/reservation/api/v1/invoice")
    Observable<EmptyData> createBookInvoice(@Body RequestBody body);

    /**
     * A null orderNo drops the query parameter.
     */
    @GET(CARSALE_BFF_APP + "/carsale/testDrive/comment/v3/detail")
    Observable<DeepTryDriveEvaluationDetailData> deepTryDriveEvaluationDetail(@Query("orderNo") String orderNo);

    /**
     * The map becomes the JSON body of this PUT.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/delWayPoint/{orderId}")
    Observable<EmptyData> deletePoint(@Path("orderId") String orderId, @Body Map<String, Object> params);

    /**
     * Takes the same two query ids as cancelShareCarOrder, but on the order/off route.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v2/driver/order/off")
    Observable<GrabShareCarDriveOrderData> downPersonShareCarOrder(@Query("orderId") String orderId, @Query("peOrderId") String peOrderId);

    /**
     * A bare GET of the driver-side cancel count.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/driver/record/cancel/times")
    Observable<ShareCarCancelData> driverCancelCount();

    /**
     * A PUT with the code in the path and an empty body.
     */
    @PUT(CO + "/api/v1/exchange_code/code={code}/exchange")
    Observable<CouponExchangeData> exchangeCoupon(@Path("code") String code);

    /**
     * Same query-map shape as getLongVehicleByShopId, but on the allVehicles path.
     */
    @GET(HKR_BFF_RENTAL + "/api/v2/allVehicles/long")
    Observable<BranchVehicleListData> getAllLongVehicleByShopId(@QueryMap Map<String, String> queryMap);

    /**
     * Returns AppStyleData for the caller's query pairs.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/app_conf")
    Observable<AppStyleData> getAppStyle(@QueryMap Map<String, String> queryMap);

    /**
     * cityId and status both fill path segments before /count.
     */
    @GET(HKR_BFF_RENTAL + "/api/v2/coupon_user/city_id={cityId}/status={status}/count")
    Observable<AvailableCouponsCountData> getAvailableCouponsCount(@Path("cityId") String cityId, @Path("status") String status);

    /**
     * The id fills the last segment on HKR_DESSERT.
     */
    @GET(HKR_DESSERT + "/api/v1/app_style/{id}")
    Observable<BillingRuleData> getBillingRule(@Path("id") String id);

    /**
     * Decodes the same InvoiceRentalData type as getInvoiceRentalList, but from the reservation
     * route.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/invoice/canApplyInvoiceOrderList")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<InvoiceRentalData> getBookBillList(@QueryMap Map<String, String> queryMap);

    /**
     * Uses the same route as getBranchInfoById, and the same response is decoded into BranchDetail
     * instead.
     */
    @GET(HKR_MN + "/api/v1/rental_shops/{id}")
    Observable<BranchDetail> getBranchDetailById(@Path("id") String id);

    /**
     * The reservation path is appended to HKR_BFF_RENTAL here, not to CARSALE_BFF_APP.
     */
    @GET(HKR_BFF_RENTAL + "/reservation/api/v1/rental_shop/{id}")
    Observable<BranchDetailData> getBranchDetailData(@Path("id") String id);

    /**
     * The rentalShopId follows "rental_shop_id=".
     */
    @GET(HKR_MN + "/api/v1/rental_shops_billing_rules/rental_shop_id={rentalShopId}")
    Observable<DispatchRuleBean> getBranchDispatchCostDetail(@Path("rentalShopId") String rentalShopId);

    /**
     * The same URL as getBranchDetailById, decoded into BranchInfoData.
     */
    @GET(HKR_MN + "/api/v1/rental_shops/{id}")
    Observable<BranchInfoData> getBranchInfoById(@Path("id") String id);

    /**
     * Follows the same shape as getBookCarBranchUseAble, but reads park_num under vehicles.
     */
    @GET(HKR_FE + "/api/v1/vehicles/city_id={city_id}/park_num")
    Observable<ParkNumData> getBranchParkNum(@Path("city_id") String cityId);

    /**
     * Combines a shop id in the path with caller query pairs.
     */
    @GET(HKR_MN + "/api/v1/rental_shop/red_packets/rental_shop_id={rentalShopId}")
    Observable<RedPacketRuleBean> getBranchRedPacketDetail(@Path("rentalShopId") String rentalShopId, @QueryMap Map<String, String> queryMap);

    /**
     * Sends fixed JSON headers on a GET with caller query pairs.
     */
    @GET(HKR_BFF_USER + "/api/v1/authentication/identity/info")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<ArtificialCardCertificationSubmittedData> getCardCredentialInfo(@QueryMap Map<String, String> queryMap);

    /**
     * A bare GET under HKR_BFF_USER.
     */
    @GET(HKR_BFF_USER + "/api/v1/certified_info/toast_url/asyn")
    Observable<CertifiedToastForArtificialData> getCertifiedToastForUserArtificial();

    /**
     * The caller picks the URL, and the result uses the same HkrCity type as getCityList.
     */
    @GET
    Observable<HkrCity> getCities(@Url String url);

    /**
     * Reads the exchange-code record list under CO.
     */
    @GET(CO + "/api/v1/exchange_code_record")
    Observable<CouponExchangeHisData> getCouponExchangeHis();

    /**
     * A POST with no body, so Retrofit sends an empty one.
     */
    @POST(HKR_BFF_RENTAL + "/api/v1/coupon_user/new_user_package")
    Observable<CouponsAdvertisementData> getCouponsAdvertisement();

    /**
     * The confId follows "conf_id=".
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/coupon_conf/coupon_list/conf_id={confId}")
    Observable<CouponsWithPackageData> getCouponsWithPackage(@Path("confId") String confId);

    /**
     * The driver-license counterpart of getCardCredentialInfo.
     */
    @GET(HKR_BFF_USER + "/api/v1/authentication/driver_license/info")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<ArtificialDriverCertificationSubmittedData> getDriverCredentialInfo(@QueryMap Map<String, String> queryMap);

    /**
     * Takes a vehicle id, while requestCurFragranceInfo uses a vin on the same fragrance path.
     */
    @GET(HKR_BFF_RENTAL + "/api/v2/fragrance/vehicle_id={vehicleId}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<FragranceCostData> getFragranceCostData(@Path("vehicleId") String vehicleId);

    /**
     * Sends fixed headers and takes no arguments.
     */
    @GET(TL + "/api/v2/client/system/param/features")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<FutureSwitch> getFutureSwitch();

    /**
     * Coin info and getHkrCoinRecords share the hkr_coin path and a query-map shape.
     */
    @GET(HKR_BFF_USER + "/api/v1/user/hkr_coin/info")
    Observable<CoinInfo> getHkrCoinInfo(@QueryMap Map<String, String> queryMap);

    /**
     * Paging and filters come from the caller's map.
     */
    @GET(HKR_BFF_USER + "/api/v1/user/hkr_coin/record")
    Observable<CoinRecords> getHkrCoinRecords(@QueryMap Map<String, String> queryMap);

    /**
     * The invoice id fills the last segment on a v2 route.
     */
    @GET(HKR_DESSERT + "/api/v2/invoice/{id}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<InvoiceDetailData> getInvoiceDetail(@Path("id") String id);

    /**
     * orderId is a long primitive here, so it is always sent.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental/longrent/payment/detail")
    Observable<LongRentalPaymentData> getLongRentalPaymentDetail(@Query("orderId") long orderId);

    /**
     * The non-"all" variant of getAllLongVehicleByShopId.
     */
    @GET(HKR_BFF_RENTAL + "/api/v2/vehicles/long")
    Observable<BranchVehicleListData> getLongVehicleByShopId(@QueryMap Map<String, String> queryMap);

    /**
     * A bare GET that returns the new-user guide.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/app_conf/new_user/guide")
    Observable<OperateGuideData> getOperateGuide();

    /**
     * A POST with no body. The reply is decoded as EmptyStringData.
     */
    @POST(CARSALE_BFF_APP + "/shared/api/v1/passenger/carpool/current/record")
    Observable<EmptyStringData> getOrderPassengerStatus();

    /**
     * Reads the pictures for one shop id.
     */
    @GET(HKR_MN + "/api/v1/rental_shops/{id}/pictures")
    Observable<BranchOverallData> getOverall(@Path("id") String id);

    /**
     * Sends two fixed headers with caller query pairs.
     */
    @GET(HKR_BFF_USER + "/api/v2/pay/extension/payComplete")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<PayCompleteActionsData> getPayCompleteActions(@QueryMap Map<String, String> queryMap);

    /**
     * Query pairs choose which payment channels are checked.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/payments/channel")
    Observable<PaymentChannelUseableData> getPaymentChannelUseable(@QueryMap Map<String, String> queryMap);

    /**
     * Payment history paged through the query map.
     */
    @GET(HKR_DESSERT + "/api/v1/payment_order/history")
    Observable<PaymentRecordData> getPaymentRecord(@QueryMap Map<String, String> queryMap);

    /**
     * Integer values are rendered with toString, so {page: 1} gives ?page=1.
     */
    @GET(HKR_BFF_USER + "/api/v1/violation/record")
    Observable<PeccancyRecordListData> getPeccancy(@QueryMap Map<String, Integer> queryMap);

    /**
     * Query pairs shape the personal-centre data.
     */
    @GET(HKR_BFF_USER + "/api/v2/user/personal_center")
    Observable<PersonalCenterData> getPersonalCenterData(@QueryMap Map<String, String> queryMap);

    /**
     * Reads one pile by id under HKR_MN.
     */
    @GET(HKR_MN + "/api/v1/piles/{id}")
    Observable<PileInfoData> getPileInfoById(@Path("id") String id);

    /**
     * A null pushFeeId drops the query parameter.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/order/push_fee/info")
    Observable<PaymentDetailBean> getPushFreeInfo(@Query("pushFeeId") String pushFeeId);

    /**
     * Recharge rules filtered by the map.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/payments/recharge")
    Observable<RechargeData> getRechargeRuleList(@QueryMap Map<String, String> queryMap);

    /**
     * A bare GET on a v3 payment path.
     */
    @GET(HKR_OS + "/api/v3/payment/valuation/realtime")
    Observable<RentalOrderRealTimeInfoData> getRentalOrderRealTime();

    /**
     * The list form. getRentalOrderShopHotDataById reads a single shop on a sibling path.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_shops/park_hot_data")
    Observable<RentalOrderShopHotDataList> getRentalOrderShopHotData(@QueryMap Map<String, String> queryMap);

    /**
     * The shop id follows "rentalShopId=" before /park_hot_data.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_shop/rentalShopId={rentalShopId}/park_hot_data")
    Observable<RentalOrderShopHotData> getRentalOrderShopHotDataById(@Path("rentalShopId") String rentalShopId, @QueryMap Map<String, String> queryMap);

    /**
     * Decodes RentalPayDetails, the same type as requestRentalPayAmount, from a different route.
     */
    @GET(HKR_BFF_RENTAL + "/api/v3/order_payment/details")
    Observable<RentalPayDetails> getRentalPayDetails(@QueryMap Map<String, String> queryMap);

    /**
     * The list form of shop hot data, paired with getRentalShopHotDataById.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_shops/hot_data")
    Observable<RentalShopHotDataList> getRentalShopHotData(@QueryMap Map<String, String> queryMap);

    /**
     * The single-shop variant, with the id inside its segment.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_shop/rentalShopId={rentalShopId}/hot_data")
    Observable<RentalShopHotData> getRentalShopHotDataById(@Path("rentalShopId") String rentalShopId, @QueryMap Map<String, String> queryMap);

    /**
     * The id follows "rentalShopId=" on HKR_MN.
     */
    @GET(HKR_MN + "/api/v1/rentalshop_activity_style_tags/rentalShopId={id}")
    Observable<RentalShopTag> getRentalShopTags(@Path("id") String id);

    /**
     * Base data for shops, filtered by the map.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_shops/base_data")
    Observable<RentalShopBaseDataList> getRentalShopsBaseData(@QueryMap Map<String, String> queryMap);

    /**
     * Integer query values are rendered as text.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v2/passenger/order/list")
    Observable<HistoryShareCarListData> getShareCarOrderList(@QueryMap Map<String, Integer> queryMap);

    /**
     * A POST with no body. The id follows "payment_id=".
     */
    @POST(HKR_SI + "/api/v2/result/payment_id={paymentId}/confirm")
    Observable<UpPayResultData> getUpPayResult(@Path("paymentId") String paymentId);

    /**
     * "balance_type=1" is fixed text in the path, not a query parameter, so it cannot be changed
     * per call.
     */
    @GET(HKR_CR + "/api/v2/me/balances/balance_type=1")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<UserBalance> getUserBalance();

    /**
     * Query pairs choose the guide hint.
     */
    @GET(HKR_BFF_USER + "/api/v2/guide/quick")
    Observable<UserGuideHintData> getUserGuideHint(@QueryMap Map<String, String> queryMap);

    /**
     * Two fixed headers on a GET with no arguments.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_order/current")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<NewV4RentalCurrentOrderInfoData> getV4CurrentRentalOrderInfo();

    /**
     * A null orderId drops the query parameter.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/order/info/rental")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<V4RentalCurrentOrderInfoData> getV4HistoryRentalOrder(@Query("orderId") String orderId);

    /**
     * Valuation rules chosen by the query map.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/valuations")
    Observable<ValuationRulePackageData> getValuationRulePackageById(@QueryMap Map<String, String> queryMap);

    /**
     * The vin follows "vin=" inside the path.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/vehicles/vin={vin}")
    Observable<VehicleLocationData> getVehicleLocation(@Path("vin") String vin);

    /**
     * Two fixed headers plus caller query pairs.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/mandatoryPhotos")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<MandatoryReportSwitchData> getVehicleMandatoryReport(@QueryMap Map<String, String> queryMap);

    /**
     * Caller headers with a vehicle id segment.
     */
    @GET(HKR_FE + "/api/v1/vehicles/{id}/relationship")
    Observable<VehicleRelationship> getVehicleRelationship(@HeaderMap Map<String, String> headerMap, @Path("id") String id);

    /**
     * The same query-map form as the long-vehicle lists, with two fixed headers.
     */
    @GET(HKR_BFF_RENTAL + "/api/v2/vehicles")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    Observable<BranchVehicleListData> getVehiclesByShopId(@QueryMap Map<String, String> queryMap);

    /**
     * Each list element becomes its own query pair, so [7, 9] gives carpoolIds=7&carpoolIds=9.
     * Null elements are skipped.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/driver/order/grab")
    Observable<GrabShareCarDriveOrderData> grabShareCarDriveOrder(@Query("orderId") String orderId, @Query("carpoolIds") List<Long> carpoolIds);

    /**
     * A PUT with no body on a v5 route.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v5/shared/hasEnabled/{orderId}")
    Observable<RentalOrderShareCarInfoData> hasEnableShareCar(@Path("orderId") String orderId);

    /**
     * A null Long carpoolId is omitted from the query.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/driver/order/ignore")
    Observable<EmptyData> ignoreShareCarMatch(@Query("orderId") String orderId, @Query("carpoolId") Long carpoolId);

    /**
     * The map is sent as the JSON body of this PUT.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/newWayPoint/{orderId}")
    Observable<EmptyData> insertPoint(@Path("orderId") String orderId, @Body Map<String, Object> params);

    /**
     * A bare GET on HKR_APP_BFF.
     */
    @GET(HKR_APP_BFF + "/api/v1/orders/last/prelicesing")
    Observable<LastOrderPreLicensingData> lastOrderPreLicensingStatus();

    /**
     * A POST with no body. unLockBookBookVehicle mirrors it.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_RB + "/api/v2/vehicles/order_id={orderId}/lock")
    Observable<EmptyData> lockBookBookVehicle(@Path("orderId") String orderId);

    /**
     * Takes no arguments. The uncompleted orders returned depend on the caller's identity, not on
     * a parameter.
     */
    @GET(HKR_APP_BFF + "/api/v2/me/orders/uncompleted")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<OrderStatus> loopOrderByToken();

    /**
     * A null carpoolId drops the query parameter.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v3/passenger/match")
    Observable<TakeCarResultData> loopTakeCarResult(@Query("carpoolId") String carpoolId);

    /**
     * A bare GET that returns the range config.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/shared/rangeConf")
    Observable<MatchingDistanceData> matchingDistanceConfig();

    /**
     * Takes the same two query ids as downPersonShareCarOrder, but on the ride route.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/driver/order/ride")
    Observable<GrabShareCarDriveOrderData> onPersonShareCarOrder(@Query("orderId") String orderId, @Query("peOrderId") String peOrderId);

    /**
     * The map becomes the JSON body on a v3 route.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v3/shared/enabled/{orderId}")
    Observable<OpenShareCarDriveData> openShareCarDrive(@Path("orderId") String orderId, @Body Map<String, Object> params);

    /**
     * The passenger twin of driverCancelCount.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/passenger/record/cancel/times")
    Observable<ShareCarCancelData> passengerCancelCount();

    /**
     * Sends api-version 2 with no caller headers. Compare askRentalWithPreAuth.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:2"
    })
    @POST(CARSALE_BFF_APP + "/reservation/api/v1/order/prelicensing")
    Observable<PreAuthResultData> preAuthPayForBook(@Body RequestBody body);

    /**
     * The order id fills the last segment.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/driver/match/{orderId}")
    Observable<QueryNearCarOrderData> queryNearCarOrder(@Path("orderId") String orderId);

    /**
     * Caller headers plus a raw JSON body, decoded into PreparePayInfo.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_DESSERT + "/api/v2/deposit/payment/pay")
    Observable<PreparePayInfo> readyToPayDeposi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Same argument order as readyToPayDeposi, on HKR_OS.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_OS + "/api/v3/payment/pay/balance")
    Observable<PreparePayInfo> readyToPayRentalOrderWithBalance(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Same argument order, on HKR_CR.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_CR + "/api/v2/recharges")
    Observable<PreparePayInfo> readyToRecharge(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * POSTs to the same path getBalance reads. The body comes first, then the query pairs.
     */
    @POST(HKR_BFF_USER + "/api/v1/me/balance")
    Observable<PreparePayInfo> recharge(@Body RequestBody body, @QueryMap Map<String, String> queryMap);

    /**
     * Body first, then caller headers.
     */
    @POST(HKR_BFF_USER + "/api/v1/me/balance/card")
    Observable<RechargeableCardResponseData> rechargeForRechargeableCard(@Body RequestBody body, @HeaderMap Map<String, String> header);

    /**
     * A PUT with only a query value, so the body is empty.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/passenger/carpool/refresh")
    Observable<EmptyIntegerData> refreshTakeCar(@Query("carpoolId") String carpoolId);

    /**
     * The long token fills a path segment and is percent-encoded. A null token is rejected.
     */
    @POST(BR + "/api/v1/auth/{longToken}/refresh")
    Observable<RefreshToken> refreshToken(@Path("longToken") String longToken);

    /**
     * The ad slot is selected by the query map.
     */
    @GET(HKR_APP_BFF + "/api/v2/advertising/space")
    Observable<AdInfoData> requestAdInfo(@QueryMap Map<String, String> queryMap);

    @GET(HKR_BFF_RENTAL + "/api/v1/coupon_conf/vehcile_mode_id={vehcileModeId}")
    Observable<CouponsOfferData> requestCouponsOfferWithPackage(@Path("vehcileModeId") String vehicleModeId);

    /**
     * A null cityId or minAmount is omitted from the query.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/coupon_user/list")
    Observable<UserCouponsDataWithRental> requestCouponsWithBook(@Query("cityId") String cityId, @Query("minAmount") String minAmount);

    /**
     * Two path values plus caller query pairs.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/coupon_user/city_id={cityId}/status={status}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<UserCouponsDataWithRental> requestCouponsWithRental(@Path("cityId") String cityId, @Path("status") String status, @QueryMap Map<String, String> queryMap);

    /**
     * The vin-keyed sibling of getFragranceCostData.
     */
    @GET(HKR_BFF_RENTAL + "/api/v2/fragrance/vin={vin}")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<CurFragranceData> requestCurFragranceInfo(@Path("vin") String vin);

    /**
     * Same response type as getRentalPayDetails.
     */
    @GET(HKR_BFF_RENTAL + "/api/v3/order_payment/details/coupon_or_coin")
    Observable<RentalPayDetails> requestRentalPayAmount(@QueryMap Map<String, String> queryMap);

    /**
     * Query pairs decide the self-service data.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/payments/self_service")
    Observable<SelfPaymentData> requestSelfPaymentData(@QueryMap Map<String, String> queryMap);

    /**
     * A POST with no body. The query pairs carry the inputs.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_BFF_RENTAL + "/api/v1/order_share/order_id={orderId}")
    Observable<StringData> requestShareRedPacket(@Path("orderId") String orderId, @QueryMap Map<String, String> queryMap);

    /**
     * The splash ad detail chosen by the query map.
     */
    @GET(HKR_APP_BFF + "/api/v2/advertising/info/splash")
    Observable<SplashAdInfoData> requestSplashAdDetail(@QueryMap Map<String, String> queryMap);

    /**
     * Fixed headers, no arguments.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/journey_plan_conf/max_range")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<TripPlanMaxRange> requestTripPlanMaxRange();

    /**
     * A PUT with no body, paired with requestTurnOnFragrance.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_RENTAL + "/api/v2/fragrance/operate/orderId={orderId}/turn_off")
    Observable<EmptyData> requestTurnOffFragrance(@Path("orderId") String orderId);

    /**
     * cityId and the trailing id fill two separate segments.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_RENTAL + "/api/v1/vehicle_remind/turn_off/city_id={cityId}/{id}")
    Observable<VehicleRemindTurnOffData> requestTurnOffVehicleRemindByVehicleRemindId(@Path("cityId") String cityId, @Path("id") String id);

    /**
     * Unlike turn_off, this PUT carries a body.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_RENTAL + "/api/v2/fragrance/operate/orderId={orderId}/turn_on")
    Observable<EmptyData> requestTurnOnFragrance(@Path("orderId") String orderId, @Body RequestBody body);

    /**
     * A PUT with no body. The shop id fills the last segment.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_RENTAL + "/api/v1/vehicle_remind/turn_on/{rentalShopId}")
    Observable<VehicleRemindTurnOnData> requestTurnOnVehicleRemindByRentalShopId(@Path("rentalShopId") String rentalShopId);

    /**
     * Two fixed headers. The command is carried in the body.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    @PUT(CARSALE_BFF_APP + "/reservation/api/v1/control/command")
    Observable<CarComandkData> reservationDoor(@Body RequestBody body);

    /**
     * The id fills the last segment.
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/order/detail/{id}")
    Observable<ReservationOrderCardData> reservationOrderDetail(@Path("id") String id);

    /**
     * The reservation twin of requestAppeal.
     */
    @POST(CARSALE_BFF_APP + "/reservation/api/v1/reservation_return/orderId={orderId}/returnVehicle/appeal")
    Observable<AppealData> reservationRequestAppeal(@HeaderMap Map<String, String> headerMap, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * Caller headers, a path id and a raw body.
     */
    @PUT(CARSALE_BFF_APP + "/reservation/api/v1/reservation_return/orderId={orderId}/returnVehicle")
    Observable<ReturnVerifyData> reservationReturnCar(@HeaderMap Map<String, String> headerMap, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * The command id follows "commandId=".
     */
    @GET(CARSALE_BFF_APP + "/reservation/api/v1/reservation_return/commandId={commandId}/sendGift")
    Observable<ReturnVerifyData> reservationReturnVehicleResult(@Path("commandId") String commandId, @QueryMap Map<String, String> queryMap);

    /**
     * Shares its argument order with reservationReturnCar.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
    })
    @PUT(HKR_BFF_RENTAL + "/api/v1/rental_return/orderId={orderId}/returnVehicle")
    Observable<ReturnVerifyData> returnCar(@HeaderMap Map<String, String> headerMap, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * lat and lon are headers, and a null one is omitted. The typed param is converted into the
     * body.
     */
    @POST(HKR_BFF_RENTAL + "/api/v1/rental/longrent/return")
    Observable<ReturnRentalVehicleData> returnLongRentalVehicle(@Header("lat") String lat, @Header("lon") String lon, @Body SwitchWayReturnCarParam param);

    /**
     * A null commandId or orderId drops that query parameter.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/vehicle_return/result/rental")
    Observable<SwitchWayReturnCarResult> returnRentalResult(@Query("commandId") String commandId, @Query("orderId") String orderId);

    /**
     * Same shape as returnLongRentalVehicle, on a different route.
     */
    @POST(HKR_BFF_RENTAL + "/api/v1/vehicle_return/rental")
    Observable<ReturnRentalVehicleData> returnRentalVehicle(@Header("lat") String lat, @Header("lon") String lon, @Body SwitchWayReturnCarParam param);

    /**
     * Fixed headers on a GET, with caller query pairs.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental_return/commandId={commandId}/sendGift")
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    Observable<ReturnVerifyData> returnVehicleResult(@Path("commandId") String commandId, @QueryMap Map<String, String> queryMap);

    /**
     * Decodes EmptyBooleanData.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/shared/canEnable/{orderId}")
    Observable<EmptyBooleanData> shareCanEnable(@Path("orderId") String orderId);

    /**
     * A bare GET of the switch.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v4/shared/switch")
    Observable<ShareCarConfigData> shareCarStatus();

    /**
     * A null orderId drops the query parameter.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v2/driver/order/match")
    Observable<ShareCarMatchOrderData> startLoopShareCarMatch(@Query("orderId") String orderId);

    /**
     * Decodes the same GrabShareCarDriveOrderData as the grab and ride calls.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v1/driver/order/status")
    Observable<GrabShareCarDriveOrderData> startLoopShareCarOrderStatus(@Query("orderId") String orderId);

    /**
     * A PUT with no body on HE. Java overloading lets it share the name takeCar with the GET
     * below.
     */
    @PUT(HE + "/api/v1/rentals/order_id={orderId}/start")
    Observable<TakeCarData> takeCar(@Path("orderId") String orderId);

    /**
     * The overload taking a query map. It is a GET on HKR_BFF_RENTAL.
     */
    @GET(HKR_BFF_RENTAL + "/api/v4/rental_pickUp/start")
    Observable<TakeCarForRentalData> takeCar(@QueryMap Map<String, String> queryMap);

    /**
     * Same map shape as the takeCar overload.
     */
    @GET(HKR_BFF_RENTAL + "/api/v1/rental/longrent/pickup")
    Observable<TakeCarForRentalData> takeLongCar(@QueryMap Map<String, String> queryMap);

    /**
     * The String map is sent as the JSON body by the converter.
     */
    @POST(CARSALE_BFF_APP + "/reservation/api/v2/order/book")
    Observable<BookPayOrderData> toBookPay(@Body Map<String, String> params);

    /**
     * A POST with no body, mirroring lockBookBookVehicle.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(HKR_RB + "/api/v2/vehicles/order_id={orderId}/unlock")
    Observable<EmptyData> unLockBookBookVehicle(@Path("orderId") String orderId);

    /**
     * The map becomes the JSON body.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/changeDistance/{orderId}")
    Observable<EmptyData> updateMatchingDistance(@Path("orderId") String orderId, @Body Map<String, Object> params);

    /**
     * Same body shape as insertPoint and deletePoint.
     */
    @PUT(CARSALE_BFF_APP + "/shared/api/v1/updateWayPoint/{orderId}")
    Observable<EmptyData> updatePoint(@Path("orderId") String orderId, @Body Map<String, Object> params);

    /**
     * The HKR_BFF_USER twin of uploadTemporaryScanFaceFailReason.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(HKR_BFF_USER + "/api/v1/authentication/scan_face/failure")
    Observable<UploadScanFaceFailReasonData> uploadScanFaceFailReason(@Body RequestBody body);

    /**
     * Integer query values are rendered as text.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @PUT(CO + "/api/v1/promotionMerchant/{id}/add_count")
    Observable<EmptyData> uploadShareCount(@Path("id") String id, @QueryMap Map<String, Integer> queryMap);

    /**
     * Object query values are turned into text with toString.
     */
    @GET(CARSALE_BFF_APP + "/shared/api/v2/passenger/valuation")
    Observable<ValuationResultData> valuationResult(@QueryMap Map<String, Object> queryMap);

    /**
     * Posts a raw JSON body to PU.
     */
    @Headers({"Content-Type: application/json"
            , "Accept: application/json"
            , "api-version:1"
    })
    @POST(PU + "/api/v2/vehicle_conditions")
    Observable<EmptyStringData> vehicleConditions(@Body RequestBody body);
}
