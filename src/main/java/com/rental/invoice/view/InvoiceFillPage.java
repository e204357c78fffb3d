/*
 * Receives fetched invoice detail data so that a page can be filled from it.
 */
package com.rental.invoice.view;

import com.soltevio.netmodule.bean.invoice.InvoiceDetailData;

public interface InvoiceFillPage {

    void fillPageWithRemoteData(InvoiceDetailData detailData);
}
