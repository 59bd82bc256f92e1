package com.syvetor.basis.componentprovider.account.alipay;

// The Alipay sign-in result the server binds (AlipayAuth -> AccountApi.postAlipayAuth).
public class AlipayAuthBean {
    public String aliUserId, aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}
