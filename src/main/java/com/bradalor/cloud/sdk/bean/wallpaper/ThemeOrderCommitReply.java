/*
 * Extends ThemeBaseReply with five strings for a committed order: goods description and name, a
 * notify URL, an ordersn value and a total fee.
 */
package com.bradalor.cloud.sdk.bean.wallpaper;

/** Theme order commit reply. */
public class ThemeOrderCommitReply extends ThemeBaseReply {
    private String goodsDesc;
    private String goodsName;
    private String notifyUrl;
    private String ordersn;
    /**
     * totalFee is a string, not a number, so it is stored exactly as set and no arithmetic or
     * format check happens here.
     */
    private String totalFee;

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
