/*
 * Turns JSON into config beans. parseConfig builds a ListConfig from raw text. parseBaseConfig
 * fills an AdConfig, and parseExtendedConfig fills an AdResponse by running the same
 * fillBaseConfig step and then reading its own keys. fillBaseConfig reads a nested object through
 * parseFlagConfig and arrays through parseStringList, which the other parsers also use. Absent
 * keys fall back to the opt* defaults instead of throwing. The public parsers log the finished
 * bean as fastjson text when AppBootstrap.isAgreed() is true, and every method prints its elapsed
 * time only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonParser
{
    /**
     * Returns null only for null or empty text. Otherwise it always returns a ListConfig, even for
     * malformed JSON. For example, "{" makes the JSONObject constructor throw, the catch prints
     * the trace, and the caller still gets the bean with its three lists never assigned by this
     * method.
     */
    public static ListConfig parseConfig(String json)
    {
        long timeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(json))
        {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1706499799603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ListConfig bean = new ListConfig();
        try {
            JSONObject object = new JSONObject(json);
            bean.whitelist = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bean.blacklist = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bean.keywords = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The log runs on the failure path too, so a text that would not parse is logged as a bean
        // whose lists this method left unassigned.
        if (AppBootstrap.isAgreed()) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * A null object, such as an absent key or one that is not an object, gives null, so the
     * caller's style field is then null rather than a default bean. A present object gives
     * flag=false and timestamp=0 for each key it lacks.
     */
    private static FlagConfig parseFlagConfig(JSONObject object)
    {
        long timeMillis = System.currentTimeMillis();
        if (object == null)
        {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1706499799603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        FlagConfig bean = new FlagConfig();
        bean.flag = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        bean.timestamp = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Never returns null: a null or empty array gives an empty ArrayList. optString turns
     * non-string elements into text, and empty results are skipped. For example, ["a","",3]
     * becomes ["a","3"].
     */
    private static List<String> parseStringList(JSONArray array) {
        long timeMillis = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Unlike parseConfig, this never returns null. A null object makes fillBaseConfig return at
     * once, so the caller gets, and the log shows, a bean with none of its fields set from JSON.
     */
    public static AdConfig parseBaseConfig(JSONObject object)
    {
        long timeMillis = System.currentTimeMillis();
        AdConfig bean = new AdConfig();
        fillBaseConfig(bean, object);
        if (AppBootstrap.isAgreed()) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * AdResponse is handed to fillBaseConfig as an AdConfig, so base fields are read first and the
     * response-specific keys after. A null object still yields a non-null, unfilled bean that is
     * logged.
     */
    public static AdResponse parseExtendedConfig(JSONObject object)
    {
        long timeMillis = System.currentTimeMillis();
        AdResponse bean = new AdResponse();
        if (object != null) {
            fillBaseConfig(bean, object);
            bean.hasToken = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            bean.sessionId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.adType = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.adUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.adCode = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.logout = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            bean.queueOnLogout = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // logoutTime is written only when its key exists, so an absent key keeps whatever
            // value the bean already holds instead of forcing 0. A present but non-numeric value
            // gives 0.
            if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                bean.logoutTime = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            bean.appUnusable = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            bean.noticeTitle = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.noticeContent = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.labels = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bean.detail = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.extra = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AppBootstrap.isAgreed()) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
        }
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Writes into the caller's bean and returns nothing. With a null object it leaves every field
     * untouched.
     */
    private static void fillBaseConfig(AdConfig adConfig, JSONObject object) {
        long timeMillis = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1706499799603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adConfig.title = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallbacks differ by key: enabled defaults to true and retryCount to 1, while the
        // other flags default to false and the numbers to 0. A config that omits these keys is
        // enabled with one retry.
        adConfig.enabled = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adConfig.priority = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adConfig.retryCount = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        adConfig.style = parseFlagConfig(object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.visible = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig.iconUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig.clickable = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig.tags = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.expireTime = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1706499799603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
