// Stand-in for the UROI ad-revenue stats SDK's enums (not served).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
