/*
 * Routes login callbacks to one of two listener groups. A broadcast callback forwards to a list,
 * and a chained callback notifies a primary listener before the list. Both handle onError the same
 * way. An empty, active Profile is dispatched at once. An empty, inactive one first starts a user
 * fetch through UserService, and the fetch outcome decides what gets dispatched. Anything else is
 * dispatched directly, with null replaced by a size -1 Profile. Dispatching clears the listener
 * list, while onResp forwards without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CallbackRouter {
   private final WxLoginCallback broadcastListener;
   private final WxLoginCallback chainedListener;

   /**
    * The lists are stored by reference, so the clearing done on dispatch empties the caller's
    * lists as well.
    */
   public CallbackRouter(List<WxLoginCallback> chainedListeners, List<WxLoginCallback> broadcastListeners, WxLoginCallback primaryListener) {
      this.broadcastListener = new BroadcastCallback(broadcastListeners);
      this.chainedListener = new ChainedCallback(primaryListener, chainedListeners);
   }

   // 2 selects the chained listener; 1 and any other value the broadcast one.
   public WxLoginCallback getListener(int pattern) {
      if (pattern == 1) {
         return this.broadcastListener;
      } else {
         return pattern == 2 ? this.chainedListener : this.broadcastListener;
      }
   }

   public static final class ChainedCallback implements WxLoginCallback {
      private final List<WxLoginCallback> listeners;
      /**
       * Never cleared, so the primary receives every dispatched result even after the list has
       * been emptied.
       */
      private WxLoginCallback primary;

      public ChainedCallback(WxLoginCallback primaryListener, List<WxLoginCallback> listeners) {
         this.listeners = listeners;
         this.primary = primaryListener;
      }

      @Override
      public void onUserInfo(UserInfo remoteInfo) {
      }

      @Override
      public void onError(Profile msg) {
         // Only a non-null, empty Profile can be held back for a user fetch; an active one skips
         // the fetch.
         if (msg != null && msg.isEmpty()) {
            if (msg.isActive()) {
               this.dispatchResult(msg);
            } else {
               Profile uploadInfo = msg;
               // Exactly one of the two lambdas ends in dispatchResult, so listeners are notified
               // once per onError call, after the fetch completes.
               ModuleRegistry.getInstance(UserService.class)
                       .fetchUser(
                               msg,
                               info -> this.retryWithUser(uploadInfo, info),
                               error -> this.handleError(error)
                       );
            }
         } else {
            // A null message is turned into a Profile with size -1, so listeners never receive
            // null.
            if (msg == null) {
               msg = new Profile();
               msg.setSize(-1);
               msg.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.dispatchResult(msg);
         }

      }

      /**
       * Forwarding does not clear the list, so listeners keep getting responses until a dispatched
       * result empties it.
       */
      @Override
      public void onResp(BaseResp resp) {
         if (this.primary != null) {
            this.primary.onResp(resp);
         }

         for (WxLoginCallback listener : this.listeners) {
            if (listener != null) {
               listener.onResp(resp);
            }
         }

      }

      /**
       * The fetched user is only logged, and the original Profile is dispatched unchanged.
       */
      private void retryWithUser(Profile originalMsg, UserInfo newUserInfo) {
         AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newUserInfo);
         this.dispatchResult(originalMsg);
      }

      private void dispatchResult(Profile msg) {
         if (this.primary != null) {
            this.primary.onError(msg);
         }

         for (WxLoginCallback listener : this.listeners) {
            if (listener != null) {
               listener.onError(msg);
            }
         }

         // After this clear, later results and responses reach only the primary, so the list is
         // notified at most once.
         this.listeners.clear();
      }

      /**
       * Turns a failed fetch into a Profile, for example a YGServerError with code 401 gives size
       * 401, while any other VolleyError gives size -1.
       */
      private void handleError(VolleyError error) {
         Profile errorMsg = new Profile();
         if (error instanceof YGServerError) {
            errorMsg.setSize(((YGServerError)error).getErrorCode());
         } else {
            errorMsg.setSize(-1);
         }

         errorMsg.setName(error.getMessage());
         this.dispatchResult(errorMsg);
      }
   }

   /**
    * Behaves like ChainedCallback but without a primary, so after one dispatch no listener is
    * left.
    */
   public static final class BroadcastCallback implements WxLoginCallback {
      private final List<WxLoginCallback> listeners;

      public BroadcastCallback(List<WxLoginCallback> listeners) {
         this.listeners = listeners;
      }

      @Override
      public void onUserInfo(UserInfo remoteInfo) {
      }

      @Override
      public void onError(Profile msg) {
         if (msg != null && msg.isEmpty()) {
            if (msg.isActive()) {
               this.dispatchResult(msg);
            } else {
               Profile uploadInfo = msg;
               ModuleRegistry.getInstance(UserService.class)
                       .fetchUser(
                               msg,
                               info -> this.retryWithUser(uploadInfo, info),
                               error -> this.handleError(error)
                       );
            }
         } else {
            if (msg == null) {
               msg = new Profile();
               msg.setSize(-1);
               msg.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.dispatchResult(msg);
         }

      }

      @Override
      public void onResp(BaseResp resp) {
         for (WxLoginCallback listener : this.listeners) {
            if (listener != null) {
               listener.onResp(resp);
            }
         }

      }

      private void retryWithUser(Profile originalMsg, UserInfo newUserInfo) {
         AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newUserInfo);
         this.dispatchResult(originalMsg);
      }

      private void dispatchResult(Profile msg) {
         for (WxLoginCallback listener : this.listeners) {
            if (listener != null) {
               listener.onError(msg);
            }
         }

         // Clearing makes each registered listener see at most one result.
         this.listeners.clear();
      }

      private void handleError(VolleyError error) {
         Profile errorMsg = new Profile();
         if (error instanceof YGServerError) {
            errorMsg.setSize(((YGServerError)error).getErrorCode());
         } else {
            errorMsg.setSize(-1);
         }

         // The error's message becomes the name of the Profile that listeners receive.
         errorMsg.setName(error.getMessage());
         this.dispatchResult(errorMsg);
      }
   }
}
