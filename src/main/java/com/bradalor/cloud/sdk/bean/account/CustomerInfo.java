/*
 * Carries a customer id and name on top of the reply code, error and description inherited from
 * ReplyInfo; both strings stay null until their setters run.
 */
package com.bradalor.cloud.sdk.bean.account;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

/** Customer info reply. */
public class CustomerInfo extends ReplyInfo {
    private String customerId;
    private String customerName;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
