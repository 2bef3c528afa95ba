/*
 * Decrypts JSON documents whose top-level values are each an encrypted string, using ConvertR with
 * a key built once by StringDecoder. decryptAndSubmit swaps each non-empty value for its decrypted
 * inner JSON object and logs the merged result, but only after AppBootstrap reports agreement.
 * parseEncryptedLists instead decrypts each value and keeps four named string fields per key
 * through parseFourFields. Each method measures its elapsed milliseconds and prints them only when
 * that span exceeds a fixed constant; the static key is the only shared state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonParser {

    /**
     * Decoded once at class load and passed unchanged to every decrypt call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });

    /**
     * 解密单个加密字符串
     */
    public static String decrypt(String encryptedText) {

        long aa = System.currentTimeMillis();

        // The result is returned as ConvertR gives it, with no check here; parseEncryptedLists
        // tests it for emptiness before parsing it.
        String decrypted = ConvertR.decryptByPrivate(encryptedText, privateKey);

        long bb = System.currentTimeMillis();
        long cc = bb - aa;
        // The elapsed time is printed only when the measured milliseconds exceed this constant, so
        // an ordinary call prints nothing.
        if (cc > 1706499799490L) {
            System.out.println(cc + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }

        return decrypted;
    }

    /**
     * 从解密后的字符串中提取四个指定字段
     * 固定长度4：返回包含四个字段值的列表
     */
    private static List<String> parseFourFields(String json) {

        long aa = System.currentTimeMillis();

        // The list stays empty if the text is not valid JSON; otherwise it holds exactly four
        // entries in fixed order, with any missing key contributing an empty string.
        List<String> fields = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);

            String firstField = jsonObject.optString(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }), "");
            String secondField = jsonObject.optString(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }), "");
            String thirdField = jsonObject.optString(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }), "");
            String fourthField = jsonObject.optString(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }), "");

            fields.add(firstField);
            fields.add(secondField);
            fields.add(thirdField);
            fields.add(fourthField);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        long bb = System.currentTimeMillis();
        long cc = bb - aa;
        if (cc > 1706499799490L) {
            System.out.println(cc + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }

        return fields;
    }

    /**
     * 从加密的json中解密所有字段
     */
    public static void decryptAndSubmit(String encryptedJson) {

        long aa = System.currentTimeMillis();

        // Without agreement the method returns before parsing, decrypting or logging anything.
        if (!AppBootstrap.isAgreed()) {

            long bb = System.currentTimeMillis();
            long cc = bb - aa;
            if (cc > 1706499799490L) {
                System.out.println(cc + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }

            return;

        }

        // Null or empty input logs a warning and stops, so no JSON parsing is attempted.
        if (TextUtils.isEmpty(encryptedJson)) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));

            long bb = System.currentTimeMillis();
            long cc = bb - aa;
            if (cc > 1706499799490L) {
                System.out.println(cc + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }

            return;
        }

        JSONObject decryptedJsonObj = null;
        try {
            // 1. 解析顶层JSON对象
            JSONObject topLevelJson = new JSONObject(encryptedJson);

            // 2. 遍历顶层的每个key-value
            Iterator<String> keys = topLevelJson.keys();
            // This is the same object being iterated, so each put overwrites a value in place
            // under an existing key rather than building a separate copy.
            decryptedJsonObj = topLevelJson;

            while (keys.hasNext()) {
                String key = keys.next();
                // optString yields the string form of any value, and empty values are skipped,
                // leaving them unchanged in the output.
                String encryptedValue = topLevelJson.optString(key);

                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 3. 解密value
                    String decryptedJson = decrypt(encryptedValue);

                    // 4. 把解密后的json替换原来的对象（而不是字符串）
                    JSONObject innerJson = new JSONObject(decryptedJson);
                    decryptedJsonObj.put(key, innerJson);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException, including decrypted text that is not a JSON object, discards all
            // progress; if the second of three values fails, the log shows only {}.
            decryptedJsonObj = new JSONObject();
        }

        // The merged object is only logged; the method returns nothing to its caller.
        String decryptedJson = decryptedJsonObj.toString();

        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[] {

        }, new byte[] {

        }) + decryptedJson);

        long bb = System.currentTimeMillis();
        long cc = bb - aa;
        if (cc > 1706499799490L) {
            System.out.println(cc + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }

    }

    /**
     * 解析加密的list（需要先解密再提取四个字段）
     */
    public static Map<String, List<String>> parseEncryptedLists(String encryptedJson) {

        long aa = System.currentTimeMillis();

        Map<String, List<String>> resultMap = new HashMap<>();

        if (TextUtils.isEmpty(encryptedJson)) {

            long bb = System.currentTimeMillis();
            long cc = bb - aa;
            if (cc > 1706499799490L) {
                System.out.println(cc + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }

            // An empty input yields an empty map, never null.
            return resultMap;
        }

        try {
            // 1. 解析顶层JSON对象
            JSONObject topLevelJson = new JSONObject(encryptedJson);

            // 2. 遍历顶层的每个key-value
            Iterator<String> keys = topLevelJson.keys();
            while (keys.hasNext()) {
                String listKey = keys.next();
                String encryptedValue = topLevelJson.optString(listKey);

                // Every key gets an entry: for {"a":"","b":"x"}, a maps to an empty list and b to
                // the four fields decrypted from "x", or to an empty list if decryption gives
                // empty text.
                List<String> fourFields = new ArrayList<>();

                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 3. 解密value
                    String decryptedJson = decrypt(encryptedValue); // 调用上面的decrypt方法

                    if (!TextUtils.isEmpty(decryptedJson)) {
                        // 4. 从解密后的字符串中提取四个字段
                        fourFields.addAll(parseFourFields(decryptedJson));
                    }
                }
                resultMap.put(listKey, fourFields);
            }

        } catch (JSONException e) {
            // Keys handled before the failure stay in the map, so the caller may receive a partial
            // result with later keys absent.
            e.printStackTrace();
        }

        long bb = System.currentTimeMillis();
        long cc = bb - aa;
        if (cc > 1706499799490L) {
            System.out.println(cc + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }

        return resultMap;

    }

}
