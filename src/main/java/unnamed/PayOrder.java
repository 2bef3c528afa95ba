package unnamed;

/**
 * WeChat Pay order: the fields of a WeChat PayReq.
 */
public class PayOrder {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
