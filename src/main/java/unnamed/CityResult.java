package unnamed;

/**
 * WeChat user info from a third-party login (ids, nickname, sex, place, avatar).
 */
public class CityResult {

    public String openId;
    public String unionId;
    public String nickname;
    public String sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImageUrl;
    public String privilege;
    public String title;
}
