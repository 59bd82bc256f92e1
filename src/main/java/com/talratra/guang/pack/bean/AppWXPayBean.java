/*
 * Plain holder of the fields of a WeChat app pay request, all kept as strings.
 */
package com.talratra.guang.pack.bean;

public class AppWXPayBean {
    public String appid, partnerId, prepayId, replacePackage, nonceStr, timestamp, sign;
}
