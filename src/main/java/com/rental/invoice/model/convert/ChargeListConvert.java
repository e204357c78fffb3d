/*
 * Maps a charge bill response into the same InvoiceListViewData rows that rental lists use, so one
 * list view can show both kinds. A null payload gives an empty list. Otherwise each entry goes
 * through InitDataUtil.convertData and is then copied into a new row, with its amount formatted
 * with the pattern "0.00".
 */
package com.rental.invoice.model.convert;

import com.soltevio.netmodule.bean.invoice.InvoiceChargeData;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ChargeListConvert {

    public ChargeListConvert() {
    }

    public List<InvoiceListViewData> convertData (InvoiceChargeData invoiceChargeData){
        List<InvoiceListViewData> invoiceListViewDataList = new ArrayList<>();

        // Only a null payload is checked here; an empty list simply gives no rows.
        List<InvoiceChargeData.Data> list = invoiceChargeData.getPayload() == null ? new ArrayList<InvoiceChargeData.Data>():invoiceChargeData.getPayload().getList();

        for (InvoiceChargeData.Data data : list) {
            // Runs before any getter is read, so the copies below see the entry after this call.
            InitDataUtil.convertData(data);
            InvoiceListViewData item = new InvoiceListViewData();
            // Charge fields go into rental-named slots: start time as book time, shop name as
            // model name, and anchor name as vno.
            item.setBookTime(data.getOrderStartTime());
            item.setVehicleModelName(data.getRentalShopName());
            item.setVno(data.getAnchorName());
            item.setActualPayment(FormatUtil.formate(data.getDisbursements(),"0.00"));
            item.setId(data.getId());
            invoiceListViewDataList.add(item);
        }
        return invoiceListViewDataList;
    }
}
