package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device ids that the host's device-id provider holds: the OAID and the CDID (null when unknown).
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
