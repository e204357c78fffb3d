/*
 * Result holder for a rental order attempt: msg, orderId and deposit text, plus int fields that
 * each mark one outcome, such as an expired licence or an unfinished order, for the caller to
 * check.
 */
package com.rental.branch.view.data;

public class RentalOrderViewResult {
    public String msg;//弹框显示信息
    public String orderId;//成功返回的订单
    public int otherError;
    public int unfinishedOrder;//有未完成的短时租赁订单
    public int noBusiness;//商户没有营业执照
    public int haveBookOrder;//有未完成的预约单
    public int noTags;//为支持加标
    /**
     * Defaults to an empty string, while msg, orderId and prelicensingSupport default to null.
     */
    public String deposit = "";//预存款金额
    public int driveLicenseExpired;//驾驶证过期
    public int accountForbib;
    public int selectReturnBranchAble;
    public int occupied;
    public int branchForbib;
    public int unDoDriverLicenseCertification;
    public int needPayDeposit;
    public int askSuccess;

    /**
     * The only String among the outcome fields; every other flag is an int.
     */
    public String prelicensingSupport;


    public int identityReviewing;
    public int driverLicenseReviewing;
    public int needToCheck;
    public int depositRefoundIn;
    public int creditForbib;
    public int needToPayment;
    public int obtainValuationRulesFail;
    public int valuationRulesDiable;


    public int notEnoughDeposit;
    public int refundApplied;
    public int moreRapid;
}
