package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.QueuedRequests.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ralnono.yfly.wxapi.WXEntryActivity;
import com.ralnono.yfly.wxapi.WXPayEntryActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WeChat and Alipay logins with the SDK's user session, and purchases through WeChat Pay and
 * Alipay, which stay unpaid. WeChat's responses come as WeChat sends them, through the app's
 * WeChat entry screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final QueuedRequests requests = new QueuedRequests();
    private final List<Request<?>> queued = requests.queued;
    private final List<Object> told = new CopyOnWriteArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void weChatAndAlipayLoginsThenTheSdkUserSession() throws Exception {
        HostConfigService weChat = ModuleRegistry.getInstance(HostConfigService.class);
        // WeChat's package name is hidden: the login reports WeChat missing
        weChat.startWeChatLogin(app, 2, loginCallback());
        assertEquals(-1, ((Profile) told.get(0)).getSize());

        // with WeChat on the device the login asks it, and its answer reaches the waiting login
        told.clear();
        installWeChat();
        weChat.startWeChatLogin(app, 2, loginCallback());
        assertTrue(told.isEmpty());
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code";
        sendFromWeChat(WXEntryActivity.class, auth);
        assertEquals("wx-code", ((SendAuth.Resp) told.get(0)).code);
        // the registered callback is handed the user info too, as it is the errors and responses
        DelegatingListener registered = new DelegatingListener();
        registered.setDelegate(loginCallback());
        UserInfo weChatUser = new UserInfo();
        registered.onUserInfo(weChatUser);
        assertSame(weChatUser, told.get(1));

        // Alipay's login asks the server for its auth info first: the hidden address fails it
        told.clear();
        ModuleRegistry.getInstance(AccountPageProvider.class).login(activity, true, new AuthCallback() {
            @Override
            public void onSuccess(StringValueHolder aliUserId) {
                told.add(aliUserId);
            }

            @Override
            public void onFailure(String message) {
                told.add("failed");
            }
        });
        assertEquals("failed", await(told));
        // an auth result without the entry of the result's URLs (its key is hidden) reads as none
        assertNull(new AdConfig4(Map.of("resultStatus", "9000"), true).getImpressionUrl());
        assertNull(new ConfigParser(Map.of("resultStatus", "9000"), true).getPrimaryToken());

        told.clear();
        UserService users = ModuleRegistry.getInstance(UserService.class);
        users.requestUserInfo(told::add, told::add);
        assertTrue(await(told) instanceof VolleyError);
        assertFalse(users.isLoggedIn());
        told.clear();
        queued.clear();
        users.login(new Profile(), told::add, told::add);
        await(told);
        told.clear();
        ((JsonObjectRequest) queued.get(0)).deliverResponse(new JSONObject().put("", new JSONObject()
                .put("userId", "u-1").put("bindWeixinFlag", true).put("accessToken", "token-1")));
        UserInfo user = (UserInfo) told.get(0);
        assertEquals("u-1", user.getUserId());
        assertTrue(users.isLoggedIn());
        assertTrue("the web pages' user is the SDK's", JsBridgeApi.getUserInfoJson().contains("u-1"));
        // the loaded user answers at once, and a later WeChat login takes it without asking WeChat
        told.clear();
        queued.clear();
        users.requestUserInfo(told::add, told::add);
        assertSame(user, told.get(0));
        assertTrue(queued.isEmpty());
        told.clear();
        weChat.startWeChatLogin(app, 2, loginCallback());
        assertEquals("token-1", ((Profile) told.get(0)).getCode());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void purchasesReportNotPaidAndTheBuyInfoNoExpiry() throws Exception {
        ConfigKeys3 buy = AppBootstrap.getInnerBuyService();
        FunctionInnerBuy.BuyParams vip = new FunctionInnerBuy.BuyParams();
        vip.setProductId("vip-month");
        vip.setPrice(600);
        buy.buy(activity, 1, vip, told::add, told::add);
        JsonObjectRequest2.JsonStringRequest order = (JsonObjectRequest2.JsonStringRequest) queued.get(0);
        assertTrue("the order request fails at the hidden address", await(told) instanceof ServerErrorInfo);

        // the server's order goes to WeChat Pay: WeChat gets the pay request, the user cancels
        told.clear();
        installWeChat();
        JSONObject pay = new JSONObject().put("appid", "wx-app").put("partnerId", "partner").put("prepayId", "prepay-1")
                .put("package", "Sign=WXPay").put("nonceStr", "n").put("timestamp", "1").put("sign", "s");
        String answer = new JSONObject().put("", new JSONObject().put("", Convert.encode(pay.toString())).toString()).toString();
        order.deliverResponse(answer);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("prepay-1", toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertTrue(told.isEmpty());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        sendFromWeChat(WXPayEntryActivity.class, cancelled);
        assertEquals(1, ((ServerErrorInfo) told.get(0)).getErrorCode());

        // paid with Alipay, the order stops at the hidden name of Alipay's class
        told.clear();
        queued.clear();
        buy.buy(activity, 2, vip, told::add, told::add);
        order = (JsonObjectRequest2.JsonStringRequest) queued.get(0);
        await(told);
        told.clear();
        order.deliverResponse(answer);
        assertEquals(501, ((ServerErrorInfo) await(told)).getErrorCode());

        told.clear();
        buy.queryBuyInfo(told::add);
        FunctionInnerBuy.BuyInfo info = (FunctionInnerBuy.BuyInfo) await(told);
        assertEquals(0, info.getExpireTime());
        assertEquals("", info.getBuyToken());
    }

    private WxLoginCallback loginCallback() {
        return new WxLoginCallback() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                told.add(userInfo);
            }

            @Override
            public void onError(Profile result) {
                told.add(result);
            }

            @Override
            public void onResp(BaseResp resp) {
                told.add(resp);
            }
        };
    }

    /** WeChat on the device: its package under the hidden name the code looks for, and its own with its SDK version. */
    private void installWeChat() {
        PackageInfo hidden = new PackageInfo();
        hidden.packageName = "";
        hidden.applicationInfo = new ApplicationInfo();
        hidden.applicationInfo.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(hidden);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "WeChatPayScreen");
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Sends the response to the app's WeChat entry screen as WeChat does, and lets the screen take it. */
    private void sendFromWeChat(Class<? extends Activity> entry, BaseResp resp) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        assertTrue("WeChat may open it", app.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
        assertTrue(Robolectric.buildActivity(entry, intent).setup().get().isFinishing());
    }
}
