/*
 * Schedules numbered alarms through the system AlarmManager and runs a per-alarm callback when the
 * matching broadcast arrives. Each alarm is a broadcast PendingIntent for one action string; it
 * carries its id as an extra and uses the id as its request code. Its entry is stored in a
 * SparseArray keyed by id. The constructor registers the inner receiver for that action, and
 * callbacks run only through that receiver. The receiver looks the id up in the shared array,
 * drops one-shot entries, reschedules repeating ones on newer API levels, and then runs the
 * callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler
{
    /**
     * Extra name under which setAlarm and setRepeatingAlarm store the alarm id in the intent.
     */
    private static final String extraKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    private Context context = null;
    private String action = null;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    
    /**
     * Live alarms keyed by id. Setting an id that is already present replaces its entry, and
     * one-shot entries are removed when they fire.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<AlarmEntry>();
    
    /**
     * Default the receiver gets when an intent carries no id. Such a broadcast finds no entry
     * unless an alarm was set with id -1.
     */
    public static final int invalidId = -1;
    
    public AlarmScheduler(Context context, String action)
    {
        this.context = context;
        // Fetched once and shared by all scheduling and cancel calls, including the receiver's
        // rescheduling.
        alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        receiver = new AlarmReceiver();
        
        this.action = action;
        
        // Registration happens in the constructor, so the receiver is listening before any alarm
        // is set.
        registerReceiver();
    }
    
    /**
     * Static accessors let AlarmReceiver read the outer instance's action, manager and alarm map.
     */
    public static String getAction(AlarmScheduler obj) {
        long startTime=System.currentTimeMillis();
        String value = obj.action;
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    public static AlarmManager getAlarmManager(AlarmScheduler obj) {
    	long startTime=System.currentTimeMillis();
        AlarmManager manager = obj.alarmManager;
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return manager;
    }
    
	private void registerReceiver()
    {
        long startTime=System.currentTimeMillis();
    	IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public static SparseArray getAlarms(AlarmScheduler obj) {
        long startTime=System.currentTimeMillis();
        final SparseArray<AlarmEntry> alarmList = obj.alarms;
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return alarmList;
    }
    
    public void cancelAlarm(int id)
    {
        long startTime=System.currentTimeMillis();
    	// An unknown id is ignored. A known id is cancelled with the system before its entry is
    	// removed.
    	AlarmEntry entry = alarms.get(id);
        
        if (entry != null)
        {
            alarmManager.cancel(entry.intent);
            alarms.remove(id);
        }
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public boolean hasAlarm(int id)
    {
    	long startTime=System.currentTimeMillis();
        // True from a successful set until the alarm is cancelled, or until it fires if it is a
        // one-shot alarm.
        boolean exists = (alarms.get(id) != null);
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return exists;
    }
    
    public void cancelAll()
    {
        long startTime=System.currentTimeMillis();
    	AlarmEntry entry = null;
        
        // Every stored PendingIntent is cancelled with the system before the map is cleared,
        // because clearing first would lose the intents needed for cancelling.
        for (int i = 0; i < alarms.size(); i++)
        {
            entry = alarms.valueAt(i);
            
            alarmManager.cancel(entry.intent);
        }
        alarms.clear();
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
	public void setAlarm(int id, long triggerTime, boolean wakeup, AlarmCallback callback)
    {
    	long startTime=System.currentTimeMillis();
        // A null callback is rejected before anything is scheduled, since the receiver calls the
        // callback without checking it.
        if (callback == null)
        {
        	IllegalArgumentException iae = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        	long endTime=System.currentTimeMillis();
            long elapsed=(endTime-startTime);
            if(elapsed>1706499799617L){
            	
            	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw iae;
        }
        
        AlarmEntry entry = null;
        
        try
        {
        	Intent intent = new Intent(action);
			intent.putExtra(extraKey, id);
			// Using id as the request code with FLAG_UPDATE_CURRENT makes a second alarm with the
			// same id reuse the same PendingIntent with updated extras. The system then replaces
			// the earlier alarm. The analytics helper calls wrap the intent creation.
			PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// triggerTime is a delay in milliseconds. For example, 5000 becomes the current
			// wall-clock time plus 5000, as the RTC types expect.
			triggerTime += System.currentTimeMillis();
			
			// RTC_WAKEUP wakes the device at trigger time, while RTC waits until the device is
			// awake.
			int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			
			alarmManager.set(alarmType, triggerTime, sender);
			entry = new AlarmEntry(sender, callback, false, 0, 0);
			// The entry is stored only after scheduling succeeds. If an exception is thrown, its
			// stack trace is printed and no entry is kept, so hasAlarm stays false.
			alarms.put(id, entry);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
	public void setRepeatingAlarm(int id, long triggerTime, long delta, boolean wakeup, AlarmCallback callback)
    {
    	long startTime=System.currentTimeMillis();
        if (callback == null)
        {
        	IllegalArgumentException iae = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime=System.currentTimeMillis();
            long elapsed=(endTime-startTime);
            if(elapsed>1706499799617L){
            	
            	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw iae;
        }
        
        AlarmEntry entry = null;
        
        try
        {
        	Intent intent = new Intent(action);
			intent.putExtra(extraKey, id);
			PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			// As in setAlarm, the delay becomes an absolute time. For example, a delay of 60000
			// fires one minute from now.
			triggerTime += System.currentTimeMillis();
			
			int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			
			// API 23 and up schedules one exact alarm that may fire in idle mode. API 19 to 22
			// schedules one alarm within a window of delta milliseconds. Older versions set a true
			// repeating alarm with interval delta. The receiver renews the first two after each
			// firing.
			if (Build.VERSION.SDK_INT >= 23) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, sender);
			} else if (Build.VERSION.SDK_INT >= 19) {
				alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, delta, sender);
			} else {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, delta, sender);
			}
			
			// The entry is marked repeating with delta as its interval so the receiver can
			// schedule the next firing; alarmType is recorded alongside.
			entry = new AlarmEntry(sender, callback, true, alarmType, delta);
			alarms.put(id, entry);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        long endTime=System.currentTimeMillis();
        long elapsed=(endTime-startTime);
        if(elapsed>1706499799617L){
        	
        	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Holds what the receiver needs for each alarm: the PendingIntent to cancel or reschedule, the
     * callback to run, and the repeat interval.
     */
    public class AlarmEntry
    {
        public PendingIntent intent = null;
        public AlarmCallback callback = null;
        
        public int type = 0;
        public long interval = 0;
        public boolean repeating = false;
        
        public AlarmEntry(PendingIntent intent, AlarmCallback callback, boolean repeating, int type, long interval)
        {
            this.intent = intent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }
    
    /**
     * Invoked from AlarmReceiver.onReceive with the id of the alarm that fired.
     */
    public interface AlarmCallback
    {
        void onAlarm(int id);
    }
    
    public class AlarmReceiver extends BroadcastReceiver
    {
        private AlarmReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent)
        {
        	long startTime=System.currentTimeMillis();
        	PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            
            // Broadcasts for any other action are ignored.
            if (getAction(AlarmScheduler.this).equals(action))
            {
                // A missing id yields invalidId, and an id with no stored entry is ignored; this
                // covers alarms cancelled after their broadcast was sent.
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), invalidId);
                
                AlarmEntry entry = (AlarmEntry) getAlarms(AlarmScheduler.this).get(alarmId);
                
                if (entry != null)
                {
                    if (!entry.repeating)
                    {
                        // One-shot entries are removed before the callback runs, so hasAlarm
                        // already returns false inside it and the callback may set the same id
                        // again.
                        getAlarms(AlarmScheduler.this).remove(alarmId);
                    }
                    else 
                    {
                        // setExactAndAllowWhileIdle and setWindow fire only once, so the next occurrence is scheduled here
                        try {
                            // Below API 19 nothing is done here because setRepeating keeps firing
                            // by itself. Any failure while rescheduling is swallowed, so the
                            // callback still runs.
                            if (Build.VERSION.SDK_INT >= 23) {
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.intent); 
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.interval, entry.intent);
                            }
                        } catch (Throwable e) {
                        }
                    }
                    
                    // The callback runs after the map is updated, for both one-shot and repeating
                    // alarms.
                    entry.callback.onAlarm(alarmId);
                }
            }
            long endTime=System.currentTimeMillis();
            long elapsed=(endTime-startTime);
            if(elapsed>1706499799617L){
            	
            	System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
