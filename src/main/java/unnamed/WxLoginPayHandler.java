/*
 * Connects WeChat login, account binding and payment to app callbacks. startWeChatLogin files each
 * callback in the bind or login list by tempFrom. If a stored user exists it answers at once;
 * otherwise it reports failure when the app is missing, or sends an auth request and records
 * tempFrom in WXEntryActivity. deliverLoginResult and onWeChatResponse fetch the listener for a
 * given tempFrom from callbackDispatcher. Payment keeps one pending PayResultCallback, set when a
 * pay request is about to be sent and cleared once it is answered or sending fails.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装微信登录与微信支付的逻辑，统一在此桥接。
 */
public class WxLoginPayHandler extends BaseAdAgent implements HostConfigService {

    // 登录回调、绑定回调
    private final List<WxLoginCallback> loginCallbacks = new ArrayList<>();
    /**
     * Both lists go to callbackDispatcher by reference when it is built, so callbacks added later
     * in startWeChatLogin are visible to it. This class only adds to them and never removes
     * entries.
     */
    private final List<WxLoginCallback> bindCallbacks = new ArrayList<>();

    /**
     * The same holder object is given to the dispatcher, so registerCallback only swaps its
     * delegate and does not rebuild the router.
     */
    private DelegatingListener callbackHolder = new DelegatingListener();
    private final CallbackRouter callbackDispatcher = new CallbackRouter(loginCallbacks, bindCallbacks, callbackHolder);

    /**
     * Holds at most one pending payment. A second startWeChatPay before the first answer replaces
     * it, so only the latest caller is notified.
     */
    private PayResultCallback payCallback;

    /**
     * 设置回调的委托对象。
     */
    @Override
    public void registerCallback(WxLoginCallback callback) {
        long startTime = System.currentTimeMillis();
        this.callbackHolder.setDelegate(callback);
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * tempFrom 为 1 时返回 1，否则返回 2。
     */
    public static int resolveSourceCode(int tempFrom) {
        long startTime = System.currentTimeMillis();
        int _ret = (tempFrom == 1) ? 1 : 2;
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 微信登录入口
     *
     * @param cxt       Android Context
     * @param tempFrom  客户端传入的 "来源" 标识：==1 则放入 bindCallbacks，否则放到 loginCallbacks
     * @param callback  登录回调
     */
    @Override
    public void startWeChatLogin(Context cxt, final int tempFrom, WxLoginCallback callback) {
        long startTime = System.currentTimeMillis();
        // 将 callback 分流到 loginCallbacks 或 bindCallbacks 中
        if (tempFrom == 1) {
            bindCallbacks.add(callback);
        } else {
            loginCallbacks.add(callback);
        }

        // 获取 UserService
        UserService service = ModuleRegistry.getInstance(UserService.class);
        // Even when a user is logged in, a null UserInfo falls through to the install check and a
        // fresh auth request.
        boolean flag = service.isLoggedIn();

        if (flag) {
            // 已登录
            UserInfo userInfo = service.getUserInfo();
            if (userInfo != null) {
                // 如果本地有记录，就直接用已保存的用户信息回调，不再拉起微信
                reportUserLogin(tempFrom, userInfo);
                long lll = System.currentTimeMillis() - startTime;
                if (lll > 1706499799280L) {
                    System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!AppUtils2.isAppInstalled(cxt, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Profile result = new Profile();
            // A size of -1 marks failure here and in deliverLoginResult's null case, while
            // reportUserLogin uses 0 for a stored user.
            result.setSize(-1);
            result.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 内部统一处理：打印日志并回调
            AppLog.logWarning(null, result.getName());
            deliverLoginResult(tempFrom, result);
            long lll = System.currentTimeMillis() - startTime;
            if (lll > 1706499799280L) {
                System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 开始微信授权流程
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(cxt, AppBootstrap.getAppConfig().getExtraRaw(), true);
        SendAuth.Req loginReq = new SendAuth.Req();
        loginReq.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        loginReq.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        mWxApi.sendReq(loginReq);
        // 保存“来源”标识
        WXEntryActivity.tempFrom = tempFrom;
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据本地已保存的用户信息构造登录结果，打印日志并回调。
     */
    private void reportUserLogin(final int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        Profile result = new Profile();
        // The stored user is mapped into Profile fields: sex to level, head image URL to value,
        // nickname to key, access token to code, union id to author and open id to title.
        result.setSize(0);

        Profile.Settings2 res = new Profile.Settings2();
        res.setLevel(userInfo.getSex());
        res.setValue(userInfo.getHeadImgUrl());
        res.setKey(userInfo.getWeixinName());
        result.setSettings(res);
        result.setCode(userInfo.getAccessToken());
        result.setAuthor(userInfo.getWeixinUnionId());
        result.setTitle(userInfo.getWeixinOpenId());
        result.setActive(true);

        AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverLoginResult(tempFrom, result);
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将登录/绑定结果分发给 tempFrom 对应的回调；结果为空时构造一个失败结果。
     */
    @Override
    public void deliverLoginResult(int tempFrom, Profile res) {
        long startTime = System.currentTimeMillis();
        // A null result becomes a failure Profile with size -1, so the listener is never handed
        // null.
        if (res == null) {
            res = new Profile();
            res.setSize(-1);
            res.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 分发给对应的 listener
        WxLoginCallback listener = callbackDispatcher.getListener(tempFrom);
        // Successful stored-user results also reach the listener through onError, so here the size
        // field (0 or -1) is what tells success from failure.
        listener.onError(res);
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---------- 微信支付相关逻辑 ----------
    /**
     * 处理微信返回的 BaseResp：支付响应交给支付回调，其余交给 tempFrom 对应的回调。
     */
    @Override
    public void onWeChatResponse(int tempFrom, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // 类型 5 为支付响应
        if (resp.getType() == 5 && payCallback != null) {
            int errCode;
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Results map to caller codes: success gives 0, user cancel 1, ERR_COMM 2, and
            // anything else 3, with errStr as the message unless it is null or empty.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errCode = 1;
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errCode = 2;
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    errCode = 3;
                    errMsg = (resp.errStr == null || "".equals(resp.errStr)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
            }
            if (errCode == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(errCode, errMsg);
            }
            // The callback is cleared so a repeated or late response cannot notify the same caller
            // twice.
            payCallback = null;
            long lll = System.currentTimeMillis() - startTime;
            if (lll > 1706499799280L) {
                System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-payment responses, such as auth results, go to the listener chosen by tempFrom.
        callbackDispatcher.getListener(tempFrom).onResp(resp);
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 微信支付入口
     *
     * @param cxt      Android Context
     * @param request  微信支付数据 JSON
     * @param callback 支付结果回调
     */
    @Override
    public void startWeChatPay(Context cxt, String request, PayResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // The pay JSON is parsed before the install check, but its fields are read only once the
        // app is known to be present.
        AppWXPayBean wxPay = JSON.parseObject(request, AppWXPayBean.class);
        // 未安装微信
        if (!AppUtils2.isAppInstalled(cxt, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lll = System.currentTimeMillis() - startTime;
            if (lll > 1706499799280L) {
                System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 初始化微信API
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(cxt, wxPay.appid, false);
        // If the installed app reports a supported API level below this value, nothing is sent and
        // the caller gets code 2, the same code used when the app is not installed.
        if (mWxApi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq, so a response arriving through onWeChatResponse can find it.
            this.payCallback = callback;
            PayReq wxPayReq = new PayReq();
            wxPayReq.appId = wxPay.appid;
            wxPayReq.partnerId = wxPay.partnerId;
            wxPayReq.prepayId = wxPay.prepayId;
            wxPayReq.packageValue = wxPay.replacePackage;
            wxPayReq.nonceStr = wxPay.nonceStr;
            wxPayReq.timeStamp = wxPay.timestamp;
            wxPayReq.sign = wxPay.sign;
            // If sendReq returns false, the caller gets code 3 at once and the pending slot is
            // cleared, so no later response can reach it.
            if (!mWxApi.sendReq(wxPayReq)) {
                payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long lll = System.currentTimeMillis() - startTime;
        if (lll > 1706499799280L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
