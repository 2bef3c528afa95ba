/*
 * Merges a map of query parameters into a URL string. appendQueryParams checks each key against
 * the URL parsed once with Uri. Keys that already hold a non-empty value are rewritten in the
 * string by replaceQueryParam, and the rest are collected and added in one pass through
 * Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {

   /**
    * Append query parameters to a URL. If the query parameters has existed, it will be replaced with new value.
    *
    * @param originalUrl The original URL.
    * @param queryParams The query parameters to append.
    * @return The URL with appended query parameters.
    */
   public static String appendQueryParams(String originalUrl, Map<String, String> queryParams) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(originalUrl);
      Map<String, String> missingParams = new HashMap<>();
      // A null map throws NullPointerException here. An empty map returns originalUrl unchanged.
      for (Map.Entry<String, String> entry : queryParams.entrySet()) {
         String key = entry.getKey();
         // A key that is present with an empty value, as in ?x=, counts as missing, so it is
         // appended again rather than replaced. Example: for ?x=1 and {x:2, y:3}, x goes to
         // replaceQueryParam and y is collected for appending.
         if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
            missingParams.put(key, entry.getValue());
         } else {
            // Each replacement works on the string produced by the previous one, while the
            // presence check above still reads the Uri parsed from the original input.
            originalUrl = replaceQueryParam(originalUrl, key, entry.getValue());
         }
      }
      if (missingParams.size() > 0) {
         // The string is parsed again here because the replacements may have changed it. HashMap
         // iteration order means the appended parameters come in no fixed order.
         Uri.Builder builder = Uri.parse(originalUrl).buildUpon();
         for (Map.Entry<String, String> entry : missingParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
         }
         originalUrl = builder.toString();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799596L)
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return originalUrl;
   }

   private static String replaceQueryParam(String originalUrl, String field, String newValue) {
      long startTime = System.currentTimeMillis();
      // An empty URL or field returns the input unchanged.
      if (!TextUtils.isEmpty(originalUrl) && !TextUtils.isEmpty(field)) {
         originalUrl = originalUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + field + StringDecoder.decode(new byte[]{}, new byte[]{}), field + StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1706499799596L)
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return originalUrl;
   }
}
