/*
 * Builds POST requests to /caLockOrderInterface for two cases, told apart by the subscribe
 * parameter. The order-details constructor sends subscribe "1" with the order and invoice fields
 * and an empty aoid. The aoid-only constructor sends subscribe "0" with every other field empty.
 * Both go through one private constructor that adds the same parameter names on every path, so the
 * server always receives the same fixed set of keys whichever constructor is used.
 */
package com.quasalor.ztb.network.request;

import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.Invoice;
import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class CaLockOrderRequest extends BaseRequest {

    public CaLockOrderRequest() {
        super(MethodType.POST);
        setMethodName("/caLockOrderInterface");
    }

    /**
     * Adds all parameters in a fixed order. The seven invoice detail keys are added on both
     * branches, so the key set never changes; only their values depend on the invoice flag.
     */
    private CaLockOrderRequest(String subscribe, String uid, String orderPrice, String contacts,
                               String contactPhone, String companyName, String takeAddress,
                               String lockPrice, String buyLockInfo, String chapterPrice, String thirdPrice,
                               String applyType, String invoice, String invoiceType, String invoiceHead, String taxpayerCode,
                               String invoiceCompanyName, String invoicePhone, String invoiceEmail, String invoiceContent, String aoid) {
        this();
        addQuery("subscribe", subscribe);
        addQuery("uid", uid);
        addQuery("orderPrice", orderPrice);
        addQuery("contacts", contacts);
        addQuery("contactPhone", contactPhone);
        addQuery("companyName", companyName);
        addQuery("takeAddress", takeAddress);
        addQuery("lockPrice", lockPrice);
        addQuery("buyLockInfo", buyLockInfo);
        addQuery("chapterPrice", chapterPrice);
        addQuery("thirdPrice", thirdPrice);
        addQuery("applyType", applyType);
        addQuery("invoice", invoice);
        // TextUtils.equals accepts null, so a null invoice flag counts as not "1" and takes the
        // empty branch. Example: invoice "0" with filled invoice details still sends seven empty
        // strings.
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
     * Passes subscribe "1" and an empty aoid. A null invoice_data turns each invoice detail into
     * an empty string, so invoice "1" with no Invoice sends empty details instead of throwing;
     * with any other flag the private constructor blanks them anyway.
     */
    public CaLockOrderRequest(String uid, String orderPrice, String contacts,
                              String contactPhone, String companyName, String takeAddress,
                              String lockPrice, String buyLockInfo, String chapterPrice, String thirdPrice,
                              String applyType,String invoice,  Invoice invoice_data) {
        this("1", uid, orderPrice, contacts, contactPhone, companyName, takeAddress,lockPrice,
                buyLockInfo,chapterPrice, thirdPrice, applyType, invoice, invoice_data == null ? "" : invoice_data.getInvoiceType(),
                invoice_data == null ? "" : invoice_data.getInvoiceHead(),
                invoice_data == null ? "" : invoice_data.getTaxpayerCode(),
                invoice_data == null ? "" : invoice_data.getCompanyName(),
                invoice_data == null ? "" : invoice_data.getInvoicePhone(),
                invoice_data == null ? "" : invoice_data.getInvoiceEmail(),
                invoice_data == null ? "" : invoice_data.getInvoiceContent(), "");
    }

    /**
     * Sends subscribe "0" and the given aoid. Twelve empty strings fill uid, the eleven order
     * fields and the invoice flag, and seven more fill the invoice details, so every key still
     * goes out, empty.
     */
    public CaLockOrderRequest(String aoid) {
        this("0", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "",aoid);
    }
}
