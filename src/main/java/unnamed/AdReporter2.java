/*
 * Builds ad and analytics events as JSON and hands them to an ad provider, and separately sends a
 * device-info request. Each public report method fixes a numeric type code. It then either goes
 * through report, which passes no city map, or calls buildEvent directly with a city map from the
 * caller. buildEvent fills fixed keys, merges the caller's extras, adds the current city from the
 * user service and the city code and level from the city provider, then calls dispatch. dispatch
 * maps the type code to an action name, lifts one nested object's fields to the top level, and
 * forwards the event to AdProviderHolder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报工具类
 * 负责构建事件参数（含扩展参数、当前城市信息）并分发上报
 */
public class AdReporter2 {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * object.
     */
    private static volatile AdReporter2 instance;
    /**
     * Built once in the constructor and used only by uploadDeviceInfo.
     */
    private DeviceInfoUploader uploader;
    /**
     * Holds the application context, not the caller's, so the long-lived singleton does not keep
     * an Activity alive; it is passed to the city provider and the ad provider.
     */
    private Context context;

    private AdReporter2(Context context) {
        this.context = context.getApplicationContext();
        this.uploader = new DeviceInfoUploader(context.getApplicationContext());
    }

    /** 获取单例 */
    public static AdReporter2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            try {
                synchronized (AdReporter2.class) {
                    if (instance == null) {
                        // Only the first caller's context is used; contexts passed on later calls
                        // are ignored.
                        instance = new AdReporter2(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499798789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // A failure while constructing is rethrown unchanged and leaves instance null, so
                // a later call tries again.
                throw e;
            }
        }
        AdReporter2 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798789L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 构建完整事件并上报 */
    private void buildEvent(String testId, String eventType, String beizhu, int count, int type,
                            NamedValue adInfo, Map<String, Object> extra, Map<String, Object> cityExtra) {
        long startTime = System.currentTimeMillis();
        // Collects every field of the event. If a JSONException stops filling partway, this object
        // is still dispatched with whatever keys were already put.
        JSONObject eventParams = new JSONObject();
        // Stays -1 when testId is null or not an integer, since parseInt's exception is swallowed;
        // for example "12" gives 12 and "12a" gives -1.
        int positionId = -1;
        try {
            positionId = Integer.parseInt(testId);
        } catch (Exception e) {
            // ignore
        }
        try {
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), positionId);
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventType);
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), type);
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), beizhu);
            // Count is sent as a string, and zero or negative counts become empty; for example 3
            // gives "3" and 0 gives "".
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), count > 0 ? String.valueOf(count) : "");
            // 按eventType选择填充值
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    TextUtils.equals(eventType,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // Extras are put after the fixed fields, so an extra with a matching key replaces that
            // field; a null map adds nothing.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    eventParams.put(entry.getKey(), entry.getValue());
                }
            }
            // 补齐当前city
            if (cityExtra == null) {
                // A missing city map is replaced with a new one so the current city is still
                // reported. A map passed in by the caller is itself modified by the put below.
                cityExtra = new HashMap<>();
            }
            UserInfo userInfo = ModuleRegistry.getInstance(UserService.class).getUserInfo();
            // With no user info the city value is null.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            cityExtra.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), currentCity);
            // The whole city map, including the current city, becomes one nested JSON object under
            // its own key.
            JSONObject statistics = new JSONObject(cityExtra);
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statistics);
            // 自动补充cityCode/cityLevel
            CityProvider cityProvider =  ModuleRegistry.getInstance(CityProvider.class);
            int currentCityCode = cityProvider.getCityCode(context);
            // City code and level are added only when positive, so zero or negative values from
            // the provider leave those keys out.
            if(currentCityCode>0){
                eventParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), currentCityCode);
            }
            int currentCityLeve = cityProvider.getCityLevel(context);
            if (currentCityLeve >0) {
                eventParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), currentCityLeve);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not filling succeeded and passes the original type code so dispatch can
        // choose the action.
        dispatch(eventParams, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 分发上报数据 */
    private void dispatch(@NonNull JSONObject eventParams, int type) {
        long startTime = System.currentTimeMillis();
        String action;
        // Type codes 0, 1, 3, 4 and 5 each map to an action name; any other code falls to the
        // empty default.
        switch (type) {
            case 0:
                action = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                action = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 3:
                action = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 4:
                action = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 5:
                action = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            default:
                action = "";
        }
        // With an empty action nothing is sent, and the built event is dropped.
        if (TextUtils.isEmpty(action)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798790L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 将嵌套对象的字段展开到顶层
        JSONObject userAction = eventParams.optJSONObject(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // When the event holds a nested object under this key, that object is removed and each of
        // its fields is copied to the top level. Copied fields overwrite top-level keys of the
        // same name.
        if (userAction != null) {
            eventParams.remove(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            try {
                Iterator<String> keys = userAction.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    eventParams.put(key, userAction.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sends the flattened event under the chosen action, together with the application
        // context.
        AdProviderHolder.getInstance().onEvent(context, action, eventParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 事件上报（无城市扩展参数） */
    private void report(String positionId, String eventType, String beizhu, int count, int type,
                        NamedValue adInfo, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Passes null for the city map, so buildEvent creates one that holds only the current
        // city.
        buildEvent(positionId, eventType, beizhu, count, type, adInfo, extra, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告事件上报（带扩展参数和城市参数） */
    public void reportEvent(NamedValue adInfo, String eventType, String beizhu, int count, Map<String, Object> extra, Map<String, Object> cityExtra) {
        long startTime = System.currentTimeMillis();
        // adInfo must be non-null because its text becomes the position id. Uses type 0, the same
        // code as reportClick, but keeps the caller's city map.
        buildEvent(adInfo.getText(), eventType, beizhu, count, 0, adInfo, extra, cityExtra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告展示上报 */
    public void reportShow(String testId, String eventType, String beizhu, int count, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Type 4 with no adInfo; testId becomes the numeric position id.
        report(testId, eventType, beizhu, count, 4, null, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告点击上报 */
    public void reportClick(NamedValue adInfo, String eventType, String beizhu, int count, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // adInfo must be non-null; type 0 through report, so the caller gives no city map.
        report(adInfo.getText(), eventType, beizhu, count, 0, adInfo, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告简单上报（无adInfo） */
    public void reportSimple(String beizhu, String content, int count, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Here beizhu is passed as the position id, the event type is a fixed string, and content
        // fills the beizhu slot; type 5.
        report(beizhu, StringDecoder.decode(new byte[]{},
                new byte[]{}), content, count, 5, null, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告关闭上报 */
    public void reportClose(String testId, String eventType, String beizhu, int count, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Type 3 with no adInfo.
        report(testId, eventType, beizhu, count, 3, null, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告事件上报 */
    public void reportAd(NamedValue adInfo, String eventType, String beizhu, int count, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Type 1 through report; reportWithExtras sends the same type together with a city map.
        report(adInfo.getText(), eventType, beizhu, count, 1, adInfo, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 带扩展参数和城市参数的广告事件上报 */
    public void reportWithExtras(NamedValue adInfo, String eventType, String beizhu, int count,
                                                 Map<String, Object> extra, Map<String, Object> cityExtra) {
        long startTime = System.currentTimeMillis();
        // adInfo must be non-null; type 1 with the caller's city map, which buildEvent also adds
        // the current city to.
        buildEvent(adInfo.getText(), eventType, beizhu, count, 1, adInfo, extra, cityExtra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 广告普通事件上报 */
    public void reportPlain(String testId, String eventType, String beizhu, int count, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Type 2 has no case in dispatch, so events from this method are built but never reach the
        // ad provider.
        report(testId, eventType, beizhu, count, 2, null, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the fields straight to the uploader with two callbacks. On success it logs a fixed
     * debug message; on failure it logs a fixed prefix followed by the error's message. This path
     * does not go through buildEvent or dispatch.
     */
    public void uploadDeviceInfo(int posId, String eventType, String eventName, String pageName, String position) {
        long startTime = System.currentTimeMillis();
        uploader.sendRequest(
                posId, eventType, eventName, pageName, position,
                result -> {
                    long callbackStart = System.currentTimeMillis();
                    AppLog.logDebugChunked(null,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706499798790L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    AppLog.logErrorSimple(null,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706499798790L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
