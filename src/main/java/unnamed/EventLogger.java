/*
 * Builds small JSON payloads from int arguments and hands each one to SensorsAnalytics.trackEvent,
 * with every key and event name taken from StringDecoder.decode at call time. Each send method
 * measures its own run with currentTimeMillis and prints the duration only when it exceeds a fixed
 * threshold. A JSONException is printed, and the event is still sent with whatever fields were put
 * before the failure. The nested interfaces hold key names and int constants, but none of the send
 * methods here read them.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event logger. Builds event payloads and hands them to the stats recorder.
 */
public class EventLogger {

  public interface ExtraKeys{
    String keyDeviceId=StringDecoder.decode(new byte[]{},new byte[]{});
    String keyTimestamp=StringDecoder.decode(new byte[]{},new byte[]{});
  }
  
  public interface JsonKeys{
    String keyName=StringDecoder.decode(new byte[]{},new byte[]{});
    String keyValue=StringDecoder.decode(new byte[]{},new byte[]{});
    String keyType=StringDecoder.decode(new byte[]{},new byte[]{});
    String keyLabel=StringDecoder.decode(new byte[]{},new byte[]{});
  }
  
  public interface State{
	  int STATE_IDLE = 1;
	  int STATE_DONE = 2;
	  int STATE_RUNNING = 3;
	  int STATE_PAUSED = 4;
  }
  
  public interface ResultCode{
  	int CODE_OK=1;
  	int CODE_RETRY=2;
  	int CODE_FAIL=3;
  	int CODE_TIMEOUT=4;
  	int CODE_CANCEL=5;
  	int CODE_UNKNOWN=6;
  }
  
  public interface SyncMode{
  	int MODE_START=1;
  	int MODE_STOP=2;
  }

	/**
	 * Puts the second argument under the first decoded key and the first argument under the
	 * second, then sends the object as one event.
	 */
	public static void sendIntPair(int intField,
				int intValue) {
		long elapsed=java.lang.System.currentTimeMillis();
		JSONObject jsonPack = new JSONObject();
		try {
			jsonPack.put(StringDecoder.decode(new byte[]{},new byte[]{}),intValue);
			jsonPack.put(StringDecoder.decode(new byte[]{},new byte[]{}),intField);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SensorsAnalytics.trackEvent(StringDecoder.decode(new byte[]{},new byte[]{}),jsonPack);
		elapsed=(java.lang.System.currentTimeMillis()-elapsed);
		if(elapsed>1706499799670L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	/**
	 * The user field comes from AppBootstrap.getAppConfig().getUserRaw(), fetched twice, and is
	 * added only when it is neither null nor empty, so the event may carry the code alone.
	 */
	public static void sendEvent(int eventCode) {
		long elapsed=java.lang.System.currentTimeMillis();
		JSONObject jsonPack = new JSONObject();
		try {
			jsonPack.put(StringDecoder.decode(new byte[]{},new byte[]{}),
					eventCode);
			if (!TextUtils
					.isEmpty(AppBootstrap.getAppConfig().getUserRaw())) {
				jsonPack.put(StringDecoder.decode(new byte[]{},new byte[]{}),AppBootstrap
						.getAppConfig().getUserRaw());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SensorsAnalytics.trackEvent(StringDecoder.decode(new byte[]{},new byte[]{}),jsonPack);
		elapsed=(java.lang.System.currentTimeMillis()-elapsed);
		if(elapsed>1706499799670L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}
  
	/**
	 * The parameter order is swapped against sendIntPair, yet for a call (5, 9) the value 9 still
	 * goes under the first decoded key and 5 under the second, the same positional mapping as
	 * sendIntPair.
	 */
	public static void sendReversedPair(int intValue,
				int intField) {
		long elapsed=java.lang.System.currentTimeMillis();
		JSONObject jsonPack = new JSONObject();
		try {
			jsonPack.put(StringDecoder.decode(new byte[]{},new byte[]{}),intField);
			jsonPack.put(StringDecoder.decode(new byte[]{},new byte[]{}),intValue);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SensorsAnalytics.trackEvent(StringDecoder.decode(new byte[]{},new byte[]{}), jsonPack);
		elapsed=(java.lang.System.currentTimeMillis()-elapsed);
		if(elapsed>1706499799670L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}
}
