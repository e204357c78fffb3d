/*
 * Maps the invoice history response into InvoiceHistoryViewData rows. The payload is itself the
 * list, and a null payload gives an empty result. Each entry goes through InitDataUtil.convertData
 * before its date, title, amount, state and id are copied into a row.
 */
package com.rental.invoice.model.convert;

import com.soltevio.netmodule.bean.invoice.InvoiceHistory;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.invoice.view.data.InvoiceHistoryViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryConvert {

    public InvoiceHistoryConvert() {

    }

    public List<InvoiceHistoryViewData> convertData (InvoiceHistory invoiceHistory){
        List<InvoiceHistoryViewData> invoiceListViewDataList = new ArrayList<>();

        // The payload here is the list itself, not a wrapper with getList as in the other
        // converters.
        List<InvoiceHistory.PayloadBean> list = invoiceHistory.getPayload() == null ? new ArrayList<InvoiceHistory.PayloadBean>():invoiceHistory.getPayload();

        for (InvoiceHistory.PayloadBean data : list) {
            InitDataUtil.convertData(data);
            InvoiceHistoryViewData item = new InvoiceHistoryViewData();
            item.setDate(data.getApplyTime());
            item.setContent(data.getInvoiceTitle());
            // The amount is passed to FormatUtil.formate with the pattern "0.00".
            item.setDisbursements(FormatUtil.formate(data.getInvoiceAmount(),"0.00"));
            // applyState stays a numeric code here, parsed to int, so the view chooses its own
            // display; a non-numeric value makes parseInt throw.
            item.setType(Integer.parseInt(data.getApplyState()));
            item.setId(data.getId());
            invoiceListViewDataList.add(item);
        }
        return invoiceListViewDataList;
    }
}
