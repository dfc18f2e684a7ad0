/*
 * Holds one billing record: its type, product sku, purchase token and purchase time, all fixed at
 * construction, plus a send time. toString lists all five fields.
 */
package com.yandex.metrica.billing;

public class BillingInfo {

    public final BillingType type;
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    /**
     * The only non-final field, so the send time can be changed after construction.
     */
    public long sendTime;

    public BillingInfo(BillingType type, String sku, String purchaseToken, long purchaseTime,
                       long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "BillingInfo{" +
                "type=" + type + "" +
                "sku='" + sku + "'" +
                "purchaseToken='" + purchaseToken + "'" +
                "purchaseTime=" + purchaseTime +
                "sendTime=" + sendTime +
                "}";
    }
}
