/*
 * Builds the app's loading dialog as a ProgressDialog tied to the given Context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {
  public static AlertDialog createLoadingDialog(Context context) {
    final long startTime = System.currentTimeMillis();
    AlertDialog dialog = new ProgressDialog(context);
    // The user cannot cancel it, so callers must dismiss it themselves when their work ends.
    dialog.setCancelable(false);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1706499799169L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return dialog;
  }
}
