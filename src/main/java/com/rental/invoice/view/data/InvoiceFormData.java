/*
 * Read-only shape of the form JSON: the fields have getters but no setters or constructor, so
 * their values come from something that writes the fields directly, such as a reflective JSON
 * parser. Missing keys leave a field null, or 0 for the title type.
 */
package com.rental.invoice.view.data;

/**
 * The form the local create-invoice page sends back as JSON through the "hkr" bridge.
 */
public class InvoiceFormData {
    private int invoiceTitleType;
    private String invoiceTitle;
    /**
     * Unlike CreateInvoicePara, the form carries no taxpayer address, bank, account, amount or
     * order list.
     */
    private String taxpayerIdentificationNumber;
    private String receiverName;
    private String receiverPhone;
    private String receiverEmail;
    private String receiverAddress;
    private String remark;

    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxpayerIdentificationNumber() {
        return taxpayerIdentificationNumber;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getRemark() {
        return remark;
    }
}
