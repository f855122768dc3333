/*
 * Builds the POST request for a visiting order in two forms that share one private constructor,
 * the only place keys are added. The public constructors fix subscribe to "1" for a full order
 * with an empty aoid, or to "0" for a request that carries only aoid with every other field empty.
 */
package com.quasalor.ztb.network.request;

import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.Invoice;
import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VisitingOrderRequest extends BaseRequest {

    public VisitingOrderRequest() {
        super(MethodType.POST);
        setMethodName("/visitingOrderInterface");
    }

    /**
     * Adds every key in a fixed order whichever form is used, so the key set is always the same
     * and only the invoice detail values vary.
     */
    private VisitingOrderRequest(String subscribe, String uid, String orderPrice, String serveTime, String contacts, String contactPhone, String companyName, String serveAddress, String car, String invoice, String invoiceType, String invoiceHead, String taxpayerCode, String invoiceCompanyName, String invoicePhone, String invoiceEmail, String invoiceContent, String aoid) {
        this();
        addQuery("subscribe", subscribe);
        addQuery("uid", uid);
        addQuery("orderPrice", orderPrice);
        addQuery("serveTime", serveTime);
        addQuery("contacts", contacts);
        addQuery("contactPhone", contactPhone);
        addQuery("companyName", companyName);
        addQuery("serveAddress", serveAddress);
        addQuery("car", car);
        addQuery("invoice", invoice);
        // TextUtils.equals accepts null, so only an invoice value of exactly "1" forwards the
        // seven invoice details; null, "" or "0" fall to the else branch.
        if (TextUtils.equals(invoice, "1")) {
            addQuery("invoiceType", invoiceType);
            addQuery("invoiceHead", invoiceHead);
            addQuery("taxpayerCode", taxpayerCode);
            addQuery("invoiceCompanyName", invoiceCompanyName);
            addQuery("invoicePhone", invoicePhone);
            addQuery("invoiceEmail", invoiceEmail);
            addQuery("invoiceContent", invoiceContent);
        } else {
            addQuery("invoiceType", "");
            addQuery("invoiceHead", "");
            addQuery("taxpayerCode", "");
            addQuery("invoiceCompanyName", "");
            addQuery("invoicePhone", "");
            addQuery("invoiceEmail", "");
            addQuery("invoiceContent", "");
        }
        addQuery("aoid", aoid);
    }

    /**
     * A null invoice_data yields empty detail strings, and those empty strings are still sent
     * under the invoice keys when invoice is "1".
     */
    public VisitingOrderRequest(String uid, String orderPrice, String serveTime, String contacts, String contactPhone, String companyName, String serveAddress, String car, String invoice, Invoice invoice_data) {
        this("1", uid, orderPrice, serveTime, contacts, contactPhone, companyName, serveAddress, car, invoice,
                invoice_data == null ? "" : invoice_data.getInvoiceType(),
                invoice_data == null ? "" : invoice_data.getInvoiceHead(),
                invoice_data == null ? "" : invoice_data.getTaxpayerCode(),
                invoice_data == null ? "" : invoice_data.getCompanyName(),
                invoice_data == null ? "" : invoice_data.getInvoicePhone(),
                invoice_data == null ? "" : invoice_data.getInvoiceEmail(),
                invoice_data == null ? "" : invoice_data.getInvoiceContent(),
                "");
    }

    /**
     * Example: new VisitingOrderRequest("A7") sets subscribe to "0" and invoice to "", which takes
     * the else branch, and sends aoid "A7".
     */
    public VisitingOrderRequest(String aoid) {
        this("0",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                aoid);
    }

}
