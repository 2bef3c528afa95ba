/*
 * Implements BaseProvider's event hook so that onEvent ignores its context, event name and
 * parameters, and no event is recorded or sent anywhere.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class StatsReporter2 extends BaseProvider {

  @Override
  public void onEvent(Context ctx, String eventName, JSONObject param) {
    final long startTime = System.currentTimeMillis();
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1706499798795L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
