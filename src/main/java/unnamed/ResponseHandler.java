/*
 * Volley listener that parses a JSON response into an AdResponse, reports an event through
 * SessionManager, then asks RemoteUrlManager for a URL. When the URL arrives, a non-empty result
 * marks the config as having a token. If the app config supplies a loader, the loader decides a
 * flag first, continuing through FlagCallback and ApplyFlagTask; otherwise the session is
 * refreshed directly.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 响应处理器 - 处理 JSON 响应并更新配置会话
 */
public class ResponseHandler implements Response.Listener {

    public final SessionManager sessionManager;

    public ResponseHandler(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onResponse(Object result) {
        long m = System.currentTimeMillis();
        // Assumes the request delivers a JSONObject; any other type throws ClassCastException.
        handleJsonResponse((JSONObject) result);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799609L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleJsonResponse(JSONObject json) {
        long m = System.currentTimeMillis();
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AdResponse config = ConfigJsonParser.parseExtendedConfig(json);
        // Stamped as 200 before reporting, whatever the parser set.
        config.code = 200;
        String sessionId = config.sessionId;
        boolean hasToken = config.hasToken;
        // The report is made before fetchUrl, so it sees hasToken as parsed, before applyResponse
        // may set it to true.
        SessionManager.reportEvent(sessionManager, StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, hasToken, config.errorCode, config.fromCache);
        RemoteUrlManager urlManager = RemoteUrlManager.getInstance();
        Context appContext = AppBootstrap.getAppContext();
        // 获取到结果后处理配置（检查开关）
        urlManager.fetchUrl(appContext.getApplicationContext(), urlResult -> applyResponse(config, urlResult));
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799609L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理配置逻辑：存储、检查开关
    private void applyResponse(AdResponse config, String urlResultStr) {
        long m = System.currentTimeMillis();
        if (!TextUtils.isEmpty(urlResultStr)) {
            // An empty or null result leaves hasToken as parsed; it is never cleared here.
            config.hasToken = true;
        }

        // getAppConfig is dereferenced without a null check, so AppBootstrap must hold a config
        // before a response arrives.
        if (AppBootstrap.getAppConfig().getLoader() != null) {
            // 需要检查开关
            AppBootstrap.getAppConfig().getLoader().loadAd(config, new FlagCallback(this, config));
        } else {
            // 不需要检查开关，直接刷新
            SessionManager.refreshWithSession(sessionManager, config, null);
        }
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799609L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
