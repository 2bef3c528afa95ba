package unnamed;

public interface LoadListener {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取成功
     * @param cities 获取到的结果
     */
    void onSuccess(CityResult cities);

    /**
     * 获取错误
     * @param error 错误信息
     */
    void onError(String error);

    /**
     * 取消获取
     */
    void onCancel();
}
