/*
 * Holds one user's values in private fields, each read and written only through its getter and
 * setter pair, with no checks or derived values; fields the reply omits keep Java defaults (null,
 * 0, false).
 */
package com.talratra.guang.base.beans;

/**
 * The SDK user as the user service returns it (fastjson bean): ids, bound WeChat/Alipay accounts,
 * creation and server times, current city.
 */
public class UserInfo {

    /** Server-side user id. */
    private String userId;
    /** Device the cached copy belongs to. */
    private String deviceId;
    /** Time the user was created on the server (ms). */
    private long ctime;
    /** Server time of the response (ms). */
    private long currentTimeStamp;
    /**
     * Null until set; nothing here falls back to another city.
     */
    private String currentCity;

    /**
     * Set on its own, apart from the WeChat fields below; nothing here keeps them in step, so read
     * this flag rather than inferring a binding from a non-null openId.
     */
    private boolean bindWeixinFlag;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private String headImgUrl;
    /**
     * Stays 0 when the reply carries no value, so 0 cannot be told apart from a missing sex.
     */
    private int sex;
    private String accessToken;

    /**
     * Like the WeChat flag, no check here ties it to aliUserId.
     */
    private boolean bindAliFlag;
    private String aliUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * The is-prefixed getter and set-prefixed setter follow JavaBean naming, which a bean
     * serializer such as fastjson uses to map the bindWeixinFlag key; renaming either one breaks
     * that mapping.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
