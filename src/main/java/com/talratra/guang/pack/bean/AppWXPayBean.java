package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat Pay parameters from the server's pay order (fastjson bean).
 */
public class AppWXPayBean {

    public String appid;
    public String partnerId;
    public String prepayId;
    /** The "package" value ("package" is a Java keyword). */
    @JSONField(name = "package")
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
