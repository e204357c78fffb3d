/*
 * Maps a rental order response into InvoiceListViewData rows for the invoice list screens. A null
 * list inside the payload gives an empty result. Each entry goes through InitDataUtil.convertData,
 * then its book time, model name, vno, amount and id are copied into a row, with the amount
 * formatted with the pattern "0.00".
 */
package com.rental.invoice.model.convert;

import com.soltevio.netmodule.bean.invoice.InvoiceRentalData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class RentalListConvert {
    public RentalListConvert() {

    }

    public List<InvoiceListViewData> convertData (InvoiceRentalData invoiceRentalData){
        List<InvoiceListViewData> invoiceListViewDataList = new ArrayList<>();
        // getList is called twice, once for the null check and once for the value.
        List<InvoiceRentalData.Data> list = invoiceRentalData.getPayload().getList() == null ? new ArrayList<InvoiceRentalData.Data>():invoiceRentalData.getPayload().getList();

        for (InvoiceRentalData.Data data : list) {
            // Runs before any field is copied, so the row reflects the entry after this call.
            InitDataUtil.convertData(data);
            InvoiceListViewData item = new InvoiceListViewData();
            item.setBookTime(data.getBookTime());
            item.setVehicleModelName(data.getVehicleModelName());
            item.setVno(data.getVno());
            item.setActualPayment(FormatUtil.formate(data.getActualPayment(),"0.00"));
            item.setId(data.getId());
            invoiceListViewDataList.add(item);
        }
        return invoiceListViewDataList;
    }
}
