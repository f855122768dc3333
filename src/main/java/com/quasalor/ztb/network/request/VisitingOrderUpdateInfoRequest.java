/*
 * Builds the POST request that edits an existing visiting order identified by aoid and inid. One
 * constructor takes every invoice field as a string and adds all of them unconditionally; the
 * other reads them from an Invoice object and blanks them when there is no invoice to send. Both
 * add the same sixteen keys in the same order, and neither sends subscribe or an invoice flag.
 */
package com.quasalor.ztb.network.request;

import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.Invoice;
import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VisitingOrderUpdateInfoRequest extends BaseRequest {
    public VisitingOrderUpdateInfoRequest() {
        super(MethodType.POST);
        setMethodName("/visitingOrderUpdateInfoInterface");
    }

    /**
     * No value is checked here, so a caller that wants a field blank must pass an empty string
     * itself.
     */
    public VisitingOrderUpdateInfoRequest(String aoid, String inid, String orderPrice, String serveTime, String contacts, String contactPhone, String companyName, String serveAddress, String car, String invoiceType, String invoiceHead, String taxpayerCode, String invoiceCompanyName, String invoicePhone, String invoiceEmail, String invoiceContent) {
        this();
        addQuery("aoid", aoid);
        addQuery("inid", inid);
        addQuery("orderPrice", orderPrice);
        addQuery("serveTime", serveTime);
        addQuery("contacts", contacts);
        addQuery("contactPhone", contactPhone);
        addQuery("companyName", companyName);
        addQuery("serveAddress", serveAddress);
        addQuery("car", car);
        addQuery("invoiceType", invoiceType);
        addQuery("invoiceHead", invoiceHead);
        addQuery("taxpayerCode", taxpayerCode);
        addQuery("invoiceCompanyName", invoiceCompanyName);
        addQuery("invoicePhone", invoicePhone);
        addQuery("invoiceEmail", invoiceEmail);
        addQuery("invoiceContent", invoiceContent);
    }

    /**
     * Invoice.getCompanyName is sent under invoiceCompanyName, which keeps it apart from the
     * order's own companyName key.
     */
    public VisitingOrderUpdateInfoRequest(String aoid, String inid, String orderPrice, String serveTime, String contacts, String contactPhone, String companyName, String serveAddress, String car, Invoice invoice_data) {
        this();
        addQuery("aoid", aoid);
        addQuery("inid", inid);
        addQuery("orderPrice", orderPrice);
        addQuery("serveTime", serveTime);
        addQuery("contacts", contacts);
        addQuery("contactPhone", contactPhone);
        addQuery("companyName", companyName);
        addQuery("serveAddress", serveAddress);
        addQuery("car", car);
        // Invoice values are sent only when inid is non-empty and invoice_data is non-null.
        // Example: inid "" with a filled Invoice still sends all seven keys empty, and a null
        // invoice_data never reaches a getter call.
        if (TextUtils.isEmpty(inid) || invoice_data == null) {
            addQuery("invoiceType", "");
            addQuery("invoiceHead", "");
            addQuery("taxpayerCode", "");
            addQuery("invoiceCompanyName", "");
            addQuery("invoicePhone", "");
            addQuery("invoiceEmail", "");
            addQuery("invoiceContent", "");
        } else {
            addQuery("invoiceType", invoice_data.getInvoiceType());
            addQuery("invoiceHead", invoice_data.getInvoiceHead());
            addQuery("taxpayerCode", invoice_data.getTaxpayerCode());
            addQuery("invoiceCompanyName", invoice_data.getCompanyName());
            addQuery("invoicePhone", invoice_data.getInvoicePhone());
            addQuery("invoiceEmail", invoice_data.getInvoiceEmail());
            addQuery("invoiceContent", invoice_data.getInvoiceContent());
        }

    }

}
