/*
 * Helpers for org.json values and for re-indenting JSON text. formatJson walks the text one
 * character at a time, tracking whether it is inside a string literal. After each line break it
 * inserts, it calls appendIndent to add one tab per nesting level. getStringOrNull reads a single
 * key. Each method times itself and prints a decoded message only when the elapsed time exceeds a
 * fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Appends one tab per level; zero or a negative indent, as after an extra closing bracket,
     * appends nothing.
     */
    private static void  appendIndent(StringBuilder sb, int indent) {
        long time = System.currentTimeMillis();
        for (int i = 0; i < indent; i++) {
            try {
                sb.append('\t');
            } catch (Exception e) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499798910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checking has and isNull first turns both a missing key and an explicit null into a null
     * return; other values go through getString, which may throw the declared JSONException.
     */
    public static String getStringOrNull(JSONObject obj, String key) throws JSONException {
        long time = System.currentTimeMillis();
        if (!obj.has(key) || obj.isNull(key)) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1706499798910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String v = obj.getString(key);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499798910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String formatJson(String json) {
        long time = System.currentTimeMillis();
        // Null and empty input both give an empty string, as does any exception caught below.
        if (json == null || "".equals(json)) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1706499798911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            // last keeps the previous character so a quote or comma right after a backslash is not
            // treated as structural.
            char last = '\0';
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            // Traced on {"a":1,"b":[2]}, the output is "{", newline, tab, "\"a\":1,", newline,
            // tab, "\"b\":[", newline, two tabs, "2", newline, tab, "]", newline, "}". Whitespace
            // already in the input is copied unchanged.
            for (int i = 0; i < json.length(); i++) {
                last = current;
                current = json.charAt(i);
                switch (current) {
                    case '"':
                        // An unescaped quote toggles whether we are inside a string literal.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // A closing bracket first ends the line and drops one level, so it lines
                        // up with the line that opened its block.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }

            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1706499798911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.toString();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1706499798911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }
}
