/*
 * Extends ThemeBaseReply with a count and a list of OrderInfo entries; count is never checked
 * against the list size.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

import java.util.List;

/** Theme order list reply. */
public class ThemeOrderReply extends ThemeBaseReply {
    private int count;
    private List<OrderInfo> orderList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }
}
