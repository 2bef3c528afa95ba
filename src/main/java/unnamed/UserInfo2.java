/*
 * Plain holder of an account's user id and creation time, readable through public fields or
 * matching getters and setters.
 */
package unnamed;

/**
 * 账号的用户信息（服务端返回，本地以 JSON 缓存）。
 */
public class UserInfo2 {

    /** 用户 ID */
    public String userId;

    /** 账号创建时间（毫秒） */
    public long createTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 until a time is set, since a long field starts at zero.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
