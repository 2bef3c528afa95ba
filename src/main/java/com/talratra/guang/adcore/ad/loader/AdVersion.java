package com.talratra.guang.adcore.ad.loader;

/**
 * The ad sources the SDK knows, each with the lowest adapter version code it works with (the codes
 * of the adapters shipped in this app; 0 sets no lower bound). Version names are not known here.
 */
public enum AdVersion {
    CSJ(30001, null),
    GDT(30002, null),
    KuaiShou(30002, null),
    MOBVISTA(0, null),
    BAIDU(30001, null),
    Sigmob(0, null),
    Vloveplay(0, null),
    MUSTANG(0, null),
    CSJMediation(0, null),
    TopOn(0, null),
    Bingomobi(0, null),
    OPPO(0, null),
    VIVO(0, null),
    TANX(0, null),
    ZJ(0, null);

    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    /** @return the lowest adapter version code the SDK works with */
    public int getTargetCode() {
        return targetCode;
    }

    /** @return the name of that version */
    public String getTargetName() {
        return targetName;
    }
}
