/*
 * Subclasses AbstractJsonUploader and passes flush and sendReport straight to the superclass,
 * wrapping each call in the same elapsed-time check used elsewhere. The endpoint URL is derived by
 * passing a decoded key to the inherited encryptWithAbstractKey.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class TimedTracker extends AbstractJsonUploader {
  
  /**
   * Decoded once when the class loads and reused by every getEndpointUrl call.
   */
  private static final String tokenKey=StringDecoder.decode(new byte[]{},new byte[]{});
  
  public TimedTracker(Context context) {
    super(context);
  }
  
  @Override
  public void flush(){
  	long elapsed=java.lang.System.currentTimeMillis();
    super.flush();
    elapsed=(java.lang.System.currentTimeMillis()-elapsed);
    if(elapsed>1706499798781L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
  }
  
  @Override
  public void sendReport(JSONObject payload){
  	long elapsed=java.lang.System.currentTimeMillis();
    super.sendReport(payload);
    elapsed=(java.lang.System.currentTimeMillis()-elapsed);
    if(elapsed>1706499798782L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
  }
  
  /**
   * Nothing is cached, so each call runs encryptWithAbstractKey on tokenKey again and returns its
   * result unchanged.
   */
  @Override
  public String getEndpointUrl(){
  	long elapsed=java.lang.System.currentTimeMillis();
    String url=encryptWithAbstractKey(tokenKey);
    elapsed=(java.lang.System.currentTimeMillis()-elapsed);
    if(elapsed>1706499798781L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    return url;
  }
}
