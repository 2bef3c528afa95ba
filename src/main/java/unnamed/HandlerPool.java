/*
 * Spreads Runnables over a fixed set of background HandlerThreads, sending each new task to the
 * handler with the fewest queued messages. start must run first, because it fills the handler
 * array that pickLeastBusy, execute, postDelayed and removeCallbacks all read, and until then
 * every slot is null. CountingHandler keeps the per-handler counts that this choice depends on: it
 * adds one as a message is queued and subtracts one after the message is handled.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool
{
  private static final String threadNamePrefix = StringDecoder.decode(new byte[0], new byte[0]);
  private static final int threadCount = 2;
  private final CountingHandler[] handlers = new CountingHandler[threadCount];

  /**
   * Linear scan that keeps the first handler with the strictly smallest pending count, so ties go
   * to the lower index; for counts [3, 1] it returns the second handler, for [2, 2] the first. It
   * returns null only for an empty array.
   */
  private CountingHandler pickLeastBusy()
  {
    CountingHandler[] allHandlers = this.handlers;
    int i = allHandlers.length;
    CountingHandler result = null;

    if (i > 0)
    {
      CountingHandler leastBusy = this.handlers[0];
      CountingHandler[] candidates = this.handlers;
      int j = candidates.length;
      for (int k = 0; ; k++)
      {
        if (k >= j)
          break;
        CountingHandler candidate = candidates[k];
        int candidatePending = CountingHandler.getPending(candidate);
        int leastPending = CountingHandler.getPending(leastBusy);
        if (candidatePending < leastPending)
          leastBusy = candidate;
      }
      result = leastBusy;
    }
    return result;
  }

  public void start()
  {
    for (int i = 0; ; i++)
    {
      if (i >= threadCount)
        return;
      // Thread names end with the loop index, so the two threads get the suffixes 0 and 1.
      String threadName = StringDecoder.decode(new byte[0], new byte[0]) + i;
      HandlerThread thread = new HandlerThread(threadName);
      thread.start();
      // HandlerThread.getLooper waits until the thread has prepared its looper, which is why the
      // thread is started on the line before.
      CountingHandler handler = new CountingHandler(thread.getLooper());
      this.handlers[i] = handler;
    }
  }

  public void post(Runnable runnable)
  {
    execute(runnable, false);
  }

  public void execute(Runnable runnable, boolean forcePost)
  {
    if (runnable == null)
      return;
    Handler handler = pickLeastBusy();
    if (handler != null)
    {
      Looper currentLooper = Looper.myLooper();
      Looper looper = handler.getLooper();
      // Running inline when the caller is already on the chosen looper skips a trip through its
      // queue; forcePost makes the call queue the runnable in every case.
      if ((currentLooper != looper) || (forcePost))
        handler.post(runnable);
      else
        runnable.run();
    }
  }

  public void removeCallbacks(Runnable runnable)
  {
    if (runnable == null)
      return;
    CountingHandler[] allHandlers = this.handlers;
    int i = allHandlers.length;
    for (int j = 0; ; j++)
    {
      if (j >= i)
        return;
      CountingHandler handler = allHandlers[j];
      // The runnable may have been queued on either handler, so every handler is asked to drop it.
      handler.removeCallbacks(runnable);
    }
  }

  public void postDelayed(Runnable runnable, long delayMillis)
  {
    if (runnable == null)
      return;
    Handler handler = pickLeastBusy();
    if (handler != null)
      handler.postDelayed(runnable, delayMillis);
  }

  // Tracks how many messages are queued but not yet dispatched.
  public static class CountingHandler extends Handler
  {
    private int pending = 0;

    public CountingHandler(Looper looper)
    {
      super(looper);
    }

    public static int getPending(HandlerPool.CountingHandler handler)
    {
      return handler.pending;
    }

    @Override
    public void dispatchMessage(Message message)
    {
      // The count drops only after the message has been handled, so a task that is still running
      // still counts as pending until it returns.
      super.dispatchMessage(message);
      int i = this.pending - 1;
      this.pending = i;
    }

    @Override
    public boolean sendMessageAtTime(Message message, long uptimeMillis)
    {
      // Handler.post and postDelayed both route through this method, so each runnable queued by
      // the pool raises the count here.
      int i = this.pending + 1;
      this.pending = i;
      return super.sendMessageAtTime(message, uptimeMillis);
    }
  }
}
