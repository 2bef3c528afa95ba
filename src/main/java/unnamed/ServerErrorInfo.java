/*
 * Carries an error code and message taken from a network error. fromVolleyError gives a
 * YGServerError's own code and message. Any other VolleyError, and also null because instanceof is
 * false for it, gives code -1 and an empty message. The setters let callers change both fields
 * after creation, so instances are mutable.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ServerErrorInfo {

    private int errorCode; // 错误码
    private String message; // 消息

    /**
     * Stores both values as given with no checks, so a null message is kept as null.
     */
    public ServerErrorInfo(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    public static ServerErrorInfo fromVolleyError(VolleyError error) {
        long __st = System.currentTimeMillis();
        // Only this server error type carries a code; its message comes from the general
        // VolleyError getMessage.
        if (error instanceof YGServerError) {
            YGServerError rs = (YGServerError) error;
            ServerErrorInfo res = new ServerErrorInfo(rs.getErrorCode(), error.getMessage());

            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499798906L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        // -1 and an empty message act as the fallback for errors that are not server errors.
        ServerErrorInfo res = new ServerErrorInfo(-1, "");

        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499798906L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String getMessage() {
        long __st = System.currentTimeMillis();
        String result = message;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499798907L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setErrorCode(int code) {
        long __st = System.currentTimeMillis();
        this.errorCode = code;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499798907L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getErrorCode() {
        long __st = System.currentTimeMillis();
        int res = errorCode;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499798906L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setMessage(String message) {
        long __st = System.currentTimeMillis();
        this.message = message;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499798907L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
