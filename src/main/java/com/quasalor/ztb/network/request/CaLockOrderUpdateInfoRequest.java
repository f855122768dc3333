/*
 * Builds POST requests to /caLockOrderUpdateInfoInterface that always carry the same nineteen
 * parameters: aoid, inid, ten order fields and seven invoice fields. Unlike the order-creation
 * request, no invoice flag or subscribe value is sent. One constructor takes each invoice field as
 * a separate string and sends it unchanged. The other reads them from an Invoice object and blanks
 * all seven when inid is empty or the object is null. Both run the no-argument constructor first,
 * so the method and path are set before any parameter is added.
 */
package com.quasalor.ztb.network.request;

import android.text.TextUtils;

import com.quasalor.ztb.network.mapper.Invoice;
import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

/**
 * Request for the /caLockOrderUpdateInfoInterface endpoint, sent as POST. It edits an order
 * identified by aoid; inid is sent alongside it.
 */
public class CaLockOrderUpdateInfoRequest extends BaseRequest {

    public CaLockOrderUpdateInfoRequest() {
        super(MethodType.POST);
        setMethodName("/caLockOrderUpdateInfoInterface");
    }

    /**
     * Sends every invoice field exactly as given, without looking at inid. To clear the invoice
     * through this constructor, pass empty strings for the seven invoice arguments.
     */
    public CaLockOrderUpdateInfoRequest(String aoid, String inid, String orderPrice, String contacts, String contactPhone, String companyName,
                                        String takeAddress, String lockPrice, String buyLockInfo, String chapterPrice, String thirdPrice,
                                        String applyType, String invoiceType, String invoiceHead, String taxpayerCode,
                                        String invoiceCompanyName, String invoicePhone, String invoiceEmail, String invoiceContent) {
        this();
        addQuery("aoid", aoid);
        addQuery("inid", inid);
        addQuery("orderPrice", orderPrice);
        addQuery("contacts",contacts);
        addQuery("contactPhone",contactPhone);
        addQuery("companyName",companyName);
        addQuery("takeAddress", takeAddress);
        addQuery("lockPrice", lockPrice);
        addQuery("buyLockInfo", buyLockInfo);
        addQuery("chapterPrice", chapterPrice);
        addQuery("thirdPrice", thirdPrice);
        addQuery("applyType", applyType);
        addQuery("invoiceType", invoiceType);
        addQuery("invoiceHead", invoiceHead);
        addQuery("taxpayerCode", taxpayerCode);
        addQuery("invoiceCompanyName",invoiceCompanyName);
        addQuery("invoicePhone",invoicePhone);
        addQuery("invoiceEmail",invoiceEmail);
        addQuery("invoiceContent",invoiceContent);
    }

    /**
     * Adds the same nineteen keys in the same order as the string constructor. The seven invoice
     * values are taken from invoice_data only when the condition below allows it.
     */
    public CaLockOrderUpdateInfoRequest(String aoid, String inid, String orderPrice, String contacts, String contactPhone, String companyName,
                                        String takeAddress, String lockPrice, String buyLockInfo, String chapterPrice, String thirdPrice,
                                        String applyType, Invoice invoice_data) {
        this();
        addQuery("aoid", aoid);
        addQuery("inid", inid);
        addQuery("orderPrice", orderPrice);
        addQuery("contacts",contacts);
        addQuery("contactPhone",contactPhone);
        addQuery("companyName",companyName);
        addQuery("takeAddress", takeAddress);
        addQuery("lockPrice", lockPrice);
        addQuery("buyLockInfo", buyLockInfo);
        addQuery("chapterPrice", chapterPrice);
        addQuery("thirdPrice", thirdPrice);
        addQuery("applyType", applyType);
        // Invoice values are sent only when inid is non-empty and invoice_data is non-null;
        // TextUtils.isEmpty treats null and "" alike. Example: inid "" with a filled Invoice sends
        // seven empty strings, while inid "12" with the same Invoice sends its values.
        if (TextUtils.isEmpty(inid) || invoice_data == null) {
            addQuery("invoiceType", "");
            addQuery("invoiceHead", "");
            addQuery("taxpayerCode", "");
            addQuery("invoiceCompanyName", "");
            addQuery("invoicePhone", "");
            addQuery("invoiceEmail", "");
            addQuery("invoiceContent", "");
        } else {
            // The Invoice's company name goes under invoiceCompanyName, kept apart from the
            // order's companyName added above.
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
