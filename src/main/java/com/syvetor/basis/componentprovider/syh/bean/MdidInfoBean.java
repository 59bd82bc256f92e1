/*
 * Read-only holder of oaid and cdid; no method here assigns either field.
 */
package com.syvetor.basis.componentprovider.syh.bean;

public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
