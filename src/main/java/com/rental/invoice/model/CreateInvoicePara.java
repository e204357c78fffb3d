/*
 * Plain mutable request body for an invoice application, holding the order type, the title kind
 * and text, the amount, taxpayer and bank details, the receiver's contact details, a remark and
 * the orders it covers. Nothing is validated or defaulted here: unset strings and the list stay
 * null, the amount stays 0.0 and the title type stays 0. Whoever builds it decides which fields
 * are filled for each title kind.
 */
package com.rental.invoice.model;

import com.rental.invoice.view.data.AppInvoiceOrderSaveParameter;

import java.util.List;

/**
 * The body of an invoice application, as the create page fills it and as it is sent to the
 * server. For a personal title (InvoiceTitleType.PERSON) the four company fields are left blank.
 */
public class CreateInvoicePara {
    /**
     * Held as a String, while each entry in invoiceOrderParameters also carries its own orderType;
     * nothing here keeps the two in step.
     */
    private String orderType;
    /**
     * An int code for the title kind; if it is never set, it reads 0.
     */
    private int invoiceTitleType;
    private String invoiceTitle;
    /**
     * Kept as a double, so an amount summed from parts such as 0.1 + 0.2 is stored as
     * 0.30000000000000004; any rounding is left to whoever fills or reads it.
     */
    private double invoiceAmount;
    /**
     * This is the first of the four company fields, with taxpayerAddress, bank and bankAccount;
     * they are separate strings with no link between them here.
     */
    private String taxpayerIdentificationNumber;
    private String taxpayerAddress;
    private String bank;
    private String bankAccount;
    /**
     * Name, phone, email and address of the receiver are independent strings, and this class
     * requires none of them.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverEmail;
    private String receiverAddress;
    private String remark;
    /**
     * The setter stores the caller's list object itself, so later changes to that list show up in
     * this body.
     */
    private List<AppInvoiceOrderSaveParameter> invoiceOrderParameters;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(int invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getTaxpayerIdentificationNumber() {
        return taxpayerIdentificationNumber;
    }

    public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
        this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
    }

    public String getTaxpayerAddress() {
        return taxpayerAddress;
    }

    public void setTaxpayerAddress(String taxpayerAddress) {
        this.taxpayerAddress = taxpayerAddress;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<AppInvoiceOrderSaveParameter> getInvoiceOrderParameters() {
        return invoiceOrderParameters;
    }

    public void setInvoiceOrderParameters(List<AppInvoiceOrderSaveParameter> invoiceOrderParameters) {
        this.invoiceOrderParameters = invoiceOrderParameters;
    }
}
