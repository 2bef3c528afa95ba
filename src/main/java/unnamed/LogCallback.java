/*
 * Ignores each status event it receives, because all four callbacks have empty bodies.
 */
package unnamed;

public class LogCallback implements StatusListener {
   @Override
   public void onMessage(String message) {
   }

   @Override
   public void onCode(int code) {
   }

   @Override
   public void onText(String text) {
   }

   @Override
   public void onComplete() {
   }
}
