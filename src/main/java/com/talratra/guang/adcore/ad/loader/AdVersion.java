package com.talratra.guang.adcore.ad.loader;

// SDK versions each network adapter targets; their names are hidden like the code's other strings.
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    public int getTargetCode() { return 0; }

    public String getTargetName() { return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}); }
}
