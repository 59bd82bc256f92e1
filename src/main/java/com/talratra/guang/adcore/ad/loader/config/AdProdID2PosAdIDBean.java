/*
 * Plain data holder pairing a product ID with an ad position ID, set and read through its two
 * public fields.
 */
package com.talratra.guang.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
