/*
 * Carries one order's details as string fields read and written through getters and setters,
 * nearly all of which store and return the value unchanged. The exception is the lock list:
 * setBuyLockInfo parses a JSON array, drops entries lacking a catid or lockType, and stores the
 * rest re-serialized, so the getter returns the filtered JSON rather than what was passed in.
 * Every field starts as null until set. OrderInfo fills gadgetName, serveName and productCode from
 * its own values when they are empty here.
 */
package com.quasalor.ztb.network.mapper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单 实体
 */
public class Order implements Serializable {

    /** 订单类型     */
    private String orderType;
    /** 订单编号     */
    private String orderNumber;
    /** 公司名称     */
    private String companyName;
    /** 订单图片     */
    private String orderImage;
    /** 订单状态     */
    private String orderState;
    /** 订单审核信息     */
    private String orderAuditInfo;
    /** 订单时间     */
    private String orderTime;
    /** 订单结束时间     */
    private String orderFinishTime;
    /** 订单开始时间     */
    private String orderStartTime;
    /** 订单支付时间     */
    private String orderPaymentTime;
    /** 订单驳回时间     */
    private String orderRejectTime;
    /** 订单负担时间     */
    private String orderObligationTime;
    /** 订单取消时间     */
    private String orderCancelTime;
    /** 车 id     */
    private String car;
    /** 订单总价     */
    private String orderPrice;
    /** 服务费     */
    private String thirdPrice;
    /** 支付方式     */
    private String payment;
    /** 套餐名字     */
    private String serveName;
    /** 预约时间 年月日时分     */
    private String serveTime;
    /** 地址     */
    private String serveAddress;
    /** 车价     */
    private String carPrice;
    /** 订单id     */
    private String aoid;
    /** 公司id     */
    private String inid;
    /** 联系人方式     */
    private String contactPhone;
    /** 联系人     */
    private String contacts;
    /** 邮箱     */
    private String email;
    /** 办证类型     */
    private String applyType;
    /** 购买的锁头     */
    private String buyLockInfo;
    /** 代办费     */
    private String agencyPrice;
    /** 取证地址     */
    private String takeAddress;
    /** 锁头刻章价格     */
    private String chapterPrice;
    /** 锁头价格     */
    private String lockPrice;
    /** 快递公司     */
    private String courierCompany;
    /** 快递单号     */
    private String courierNumber;
    /** 机型     */
    private String machine;
    /** 注册证有效期     */
    private String registration;
    /** 工具的名字     */
    private String gadgetName;
    /** 生成证书的时间     */
    private String generateTime;
    /** 证书失效时间     */
    private String validityTime;

    /** 产品ID    */
    private String gid;
    /** 预约产品的产品ID     */
    private String productCode;

    /**
     * orderType and orderState are free text; no values are validated or mapped here.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderAuditInfo() {
        return orderAuditInfo;
    }

    public void setOrderAuditInfo(String orderAuditInfo) {
        this.orderAuditInfo = orderAuditInfo;
    }

    /**
     * orderTime is read by OrderInfo.compareTo, which parses it as a long; text that is not
     * numeric sorts as 0 there.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderFinishTime() {
        return orderFinishTime;
    }

    public void setOrderFinishTime(String orderFinishTime) {
        this.orderFinishTime = orderFinishTime;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getOrderPaymentTime() {
        return orderPaymentTime;
    }

    public void setOrderPaymentTime(String orderPaymentTime) {
        this.orderPaymentTime = orderPaymentTime;
    }

    public String getOrderRejectTime() {
        return orderRejectTime;
    }

    public void setOrderRejectTime(String orderRejectTime) {
        this.orderRejectTime = orderRejectTime;
    }

    public String getOrderObligationTime() {
        return orderObligationTime;
    }

    public void setOrderObligationTime(String orderObligationTime) {
        this.orderObligationTime = orderObligationTime;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public void setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    /**
     * car holds an id as text; the car's price is kept separately in carPrice.
     */
    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    /**
     * Prices are kept as text exactly as received; nothing here parses, rounds or checks them, so
     * orderPrice is not recomputed from carPrice, thirdPrice or the other price fields.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getThirdPrice() {
        return thirdPrice;
    }

    public void setThirdPrice(String thirdPrice) {
        this.thirdPrice = thirdPrice;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * OrderInfo.setServeName and setOrder copy OrderInfo's serveName into this field only while it
     * is null or empty, so a value set here first is kept.
     */
    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public String getServeTime() {
        return serveTime;
    }

    public void setServeTime(String serveTime) {
        this.serveTime = serveTime;
    }

    public String getServeAddress() {
        return serveAddress;
    }

    public void setServeAddress(String serveAddress) {
        this.serveAddress = serveAddress;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    /**
     * aoid and inid are ids stored as text with no format check.
     */
    public String getAoid() {
        return aoid;
    }

    public void setAoid(String aoid) {
        this.aoid = aoid;
    }

    public String getInid() {
        return inid;
    }

    public void setInid(String inid) {
        this.inid = inid;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Contact phone, contact name and email are stored as given; no format check is made.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * Returns the filtered JSON array text built by setBuyLockInfo, "[]" when no entry survived,
     * or null if the setter was never called.
     */
    public String getBuyLockInfo() {
        return buyLockInfo;
    }

    // 只保留 catid 和 lockType 都不为空的锁头
    public void setBuyLockInfo(String buyLockInfo) {
        // fastjson reads the text as a JSON array of CALockType; text that is not valid JSON
        // throws from here and leaves the field unchanged.
        List<CALockType> old_lock_list = JSON.parseArray(buyLockInfo, CALockType.class);
        // null or "" parses to null: no entries
        if (old_lock_list == null) old_lock_list = new ArrayList<>();
        // Kept entries go to a separate list rather than being removed while iterating, and they
        // keep their original relative order.
        List<CALockType> new_lock_list = new ArrayList<>();
        for (CALockType item : old_lock_list) {
            // TextUtils.isEmpty treats both null and "" as empty, so an entry needs a non-empty
            // catid and a non-empty lockType; for example, of
            // [{catid:"1",lockType:"A"},{catid:"2",lockType:""}] only the first is kept.
            if (!TextUtils.isEmpty(item.getCatid()) && !TextUtils.isEmpty(item.getLockType())) {
                new_lock_list.add(item);
            }
        }
        // The stored value is always re-serialized output, so an input of null, "" or an array
        // with no valid entries is stored as "[]".
        this.buyLockInfo = JSON.toJSONString(new_lock_list);
    }

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getChapterPrice() {
        return chapterPrice;
    }

    public void setChapterPrice(String chapterPrice) {
        this.chapterPrice = chapterPrice;
    }

    /**
     * lockPrice and chapterPrice are separate text values; no total is derived from them or from
     * the lock list here.
     */
    public String getLockPrice() {
        return lockPrice;
    }

    public void setLockPrice(String lockPrice) {
        this.lockPrice = lockPrice;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    /**
     * Courier company and number are stored independently; neither setter checks that the other is
     * present.
     */
    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    /**
     * OrderInfo.setGadget and setOrder fill this from OrderInfo's gadget only while it is null or
     * empty.
     */
    public String getGadgetName() {
        return gadgetName;
    }

    public void setGadgetName(String gadgetName) {
        this.gadgetName = gadgetName;
    }

    /**
     * generateTime and validityTime are stored as given text; no ordering between them is checked
     * here.
     */
    public String getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * OrderInfo fills this from its own productCode when empty, after either setProductCode or
     * setOrder.
     */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

}
