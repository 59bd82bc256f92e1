/*
 * Plain string fields of a payment order, all public and null until assigned.
 */
package unnamed;

public class PayOrder {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
