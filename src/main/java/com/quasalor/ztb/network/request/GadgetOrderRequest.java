/*
 * Builds POST requests to /gadgetOrderInterface through one private constructor that adds a fixed
 * set of keys. Two public constructors choose its gadgetState value. The details constructor sends
 * gadgetState "1" with an empty aoid. The aoid constructor sends gadgetState "0" with every other
 * field empty.
 */
package com.quasalor.ztb.network.request;

import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.Invoice;
import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class GadgetOrderRequest extends BaseRequest{

    public GadgetOrderRequest() {
        super(MethodType.POST);
        setMethodName("/gadgetOrderInterface");
    }

    /**
     * The email key is added as an empty string on every path, since no argument feeds it. The
     * seven invoice detail keys are always present but carry values only when invoice equals "1";
     * TextUtils.equals treats a null flag as not "1".
     */
    private GadgetOrderRequest(String gadgetState, String uid, String gid, String orderPrice, String contacts,
                              String contactPhone, String companyName,  String invoice, String invoiceType,
                              String invoiceHead, String taxpayerCode, String invoiceCompanyName,
                               String invoicePhone, String invoiceEmail, String invoiceContent, String aoid) {
        this();
        addQuery("gadgetState", gadgetState);
        addQuery("uid", uid);
        addQuery("gid", gid);
        addQuery("orderPrice", orderPrice);
        addQuery("contacts", contacts);
        addQuery("contactPhone", contactPhone);
        addQuery("companyName", companyName);
        addQuery("email", "");
        addQuery("invoice", invoice);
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
     * Passes gadgetState "1" and an empty aoid. A null invoice_data turns each invoice detail into
     * an empty string, so invoice "1" without an Invoice sends empty details rather than failing.
     */
    public GadgetOrderRequest(String uid, String gid, String orderPrice, String contacts, String contactPhone,
                               String companyName,  String invoice, Invoice invoice_data) {
        this("1", uid, gid, orderPrice, contacts, contactPhone, companyName,invoice,
                invoice_data == null ? "" : invoice_data.getInvoiceType(),
                invoice_data == null ? "" : invoice_data.getInvoiceHead(),
                invoice_data == null ? "" : invoice_data.getTaxpayerCode(),
                invoice_data == null ? "" : invoice_data.getCompanyName(),
                invoice_data == null ? "" : invoice_data.getInvoicePhone(),
                invoice_data == null ? "" : invoice_data.getInvoiceEmail(),
                invoice_data == null ? "" : invoice_data.getInvoiceContent(), "");
    }

    /**
     * After "0" come seven empty strings for uid, gid, orderPrice, contacts, contactPhone,
     * companyName and the invoice flag, then seven for the invoice details, and then aoid; the
     * empty flag sends the details blank.
     */
    public GadgetOrderRequest(String aoid) {
        this("0", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "",aoid);
    }
}
