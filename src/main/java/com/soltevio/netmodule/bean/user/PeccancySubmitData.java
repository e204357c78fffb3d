/*
 * Request body for submitting a violation: its id and a list of evidence items. The element type
 * is borrowed from PeccancyDetailData's payload, so a list of that type can be set here without
 * conversion; violationId reads 0 until set.
 */
package com.soltevio.netmodule.bean.user;

import java.util.List;

public class PeccancySubmitData {

    /**
     * violationId : 历史违章的唯一id
     * handleCertificate : 证据信息
     */

    private long violationId;
    private List<PeccancyDetailData.PayloadBean.HandleCertificateBean> handleCertificate;

    public long getViolationId() {
        return violationId;
    }

    public void setViolationId(long violationId) {
        this.violationId = violationId;
    }

    public List<PeccancyDetailData.PayloadBean.HandleCertificateBean> getHandleCertificate() {
        return handleCertificate;
    }

    public void setHandleCertificate(List<PeccancyDetailData.PayloadBean.HandleCertificateBean> handleCertificate) {
        this.handleCertificate = handleCertificate;
    }


}
