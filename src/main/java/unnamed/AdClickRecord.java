/*
 * Holds one ad click, the clicked app's package name and click time in milliseconds, as a
 * Gson-mapped object whose two annotated fields bind to the JSON names given in their annotations;
 * isExpired compares the stored time with the current clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    private String packageName;

    @SerializedName("clickTime")
    private long clickTime;

    private String appName;

    public String getPackageName() {
        long _t0 = System.currentTimeMillis();
        String _r = packageName;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    public void setPackageName(String pkg) {
        long _t0 = System.currentTimeMillis();
        this.packageName = pkg;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getAppName() {
        long _t0 = System.currentTimeMillis();
        String _r = appName;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    public void setAppName(String name) {
        long _t0 = System.currentTimeMillis();
        this.appName = name;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public long getClickTime() {
        long _t0 = System.currentTimeMillis();
        long _r = clickTime;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    public void setClickTime(long ts) {
        long _t0 = System.currentTimeMillis();
        this.clickTime = ts;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isExpired() {
        long _t0 = System.currentTimeMillis();
        // Expired once three days have passed, 3*24*60*60*1000 = 259,200,000 ms, and the >= makes
        // exactly that age count: a clickTime of 1,000 is expired from a clock of 259,201,000 on.
        // A clickTime left at its default 0 is expired for any present-day clock, and a future
        // clickTime gives a negative age and false.
        boolean _r = System.currentTimeMillis() - this.clickTime >= 3L * 24 * 60 * 60 * 1000;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    @Override
    public String toString() {
        long _t0 = System.currentTimeMillis();
        // Builds a brace-closed text form with the package name in single quotes, followed by the
        // click time.
        String _r = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + "}";
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499799491L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }
}
