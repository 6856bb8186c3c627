/*
 * Adds a list of domain strings to ReplyInfo; the list reference is stored and returned as given,
 * not copied.
 */
package com.bradalor.cloud.sdk.bean.basp;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

import java.util.List;

/** App service domain list reply. */
public class DomainListReplyInfo extends ReplyInfo {
    private List<String> domainList;

    public List<String> getDomainList() {
        return domainList;
    }

    public void setDomainList(List<String> domainList) {
        this.domainList = domainList;
    }
}
