/*
 * Bound Android service that, while at least one client is bound, polls the app server every 30
 * seconds for message delivery states. The first onBind starts a Timer task. Each run waits for a
 * context supplied through connect, checks the stored login flag, and then runs
 * pollGetMessageStates. That method marks the matching local message instances as downloaded,
 * saves the latest change timestamp in shared preferences as the next starting point, and
 * broadcasts "messages_states_change". onUnbind cancels the timer and clears all state.
 */
package dorberix.copiosus.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import dorberix.copiosus.backend.Remote;
import dorberix.copiosus.backend.database.DatabaseManager;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.MessageInstance;
import dorberix.copiosus.backend.model.GetMessageStatesData;
import dorberix.copiosus.backend.model.GetMessageStatesResult;
import dorberix.copiosus.backend.model.MessageStateData;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetMessageStatesTask;
import dorberix.copiosus.common.comparator.MessageStateTimestampComparator;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.MessageUtility;

public class SynchronizerService extends Service {

  private static final ILogger logger = LogManager.getLogger();

  /**
   * Guards context, which connect writes from the caller's thread and the timer thread reads.
   */
  private final Object syncObject = new Object();

  /**
   * Counts onBind calls so that only the first one starts polling; stopService resets it to zero.
   */
  private AtomicInteger bindCounter = new AtomicInteger();

  private final IBinder binder = new LocalBinder();

  private Context context = null;

  /**
   * A Vector, whose methods are synchronized, because it is touched from binder calls.
   */
  private List<Activity> activities = new Vector<>();

  private int TIMEOUT_SHORT_IN_MS = 1 * 1000;
  private int TIMEOUT_POLL_GET_MESSAGE_STATES_IN_MS = 30 * 1000;

  private Timer timer = new Timer();

  /**
   * Lets a bound client in the same process get the service object itself and call connect on it.
   */
  public class LocalBinder extends Binder {
    public SynchronizerService getService() {
      return SynchronizerService.this;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    int counter = bindCounter.incrementAndGet();
    logger.debug("[onBind] Number of bound activities: " + counter);
    // Example: with a counter that was 0, the first bind yields 1 and starts the timer, and a
    // second bind yields 2 and only returns the binder.
    if (counter == 1) {
      logger.debug("[onBind] Start the synchronization service.");
      startService();
    }
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    logger.debug("[onUnbind] Stop the synchronization service");
    stopService();
    // Returning true asks the system to call onRebind, rather than onBind, when clients bind again
    // later.
    return true;
  }

  public void connect(Activity callingActivity) {
    synchronized (syncObject) {
      this.context = callingActivity;
      addActivity(callingActivity);
    }
  }

  private Context getContext() {
    synchronized (syncObject) {
      return context;
    }
  }

  private void startService() {
    // Runs with no initial delay, then every 30000 ms on the Timer's single background thread.
    // Because runs share that thread, a run that takes longer delays the ones after it.
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        try {
          // Wait until an activity has connected and provided a context
          Context localContext = getContext();
          // Blocks the timer thread in 1000 ms steps until connect has supplied a context.
          while (localContext == null) {
            waitInMs(TIMEOUT_SHORT_IN_MS);
            localContext = getContext();
          }
          SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(localContext);
          boolean isLoggedIn = preferences.getBoolean("PREF_IS_LOGGED_IN", false);
          // Nothing is polled while the stored login flag is false or absent.
          if (!isLoggedIn) {
            return;
          }
          logger.info("[startService]");
          pollGetMessageStates();
          waitInMs(TIMEOUT_SHORT_IN_MS);
        } catch (Exception e) {
          logger.error(e, "[run] Error while processing service. Continue.");
        }
      }
    }, 0, TIMEOUT_POLL_GET_MESSAGE_STATES_IN_MS);
  }

  private void pollGetMessageStates() {
    GetMessageStatesData data = new GetMessageStatesData();
    // The start of the time window comes from the stored timestamp, so each poll asks only for
    // states changed since the last processed one.
    data.setTimestampFrom(MessageUtility.getTimestampFromGetMessageStates(context));
    GetMessageStatesTask task = new GetMessageStatesTask(Remote.getInstance(context));
    task.start(new GetMessageStatesData[] {data}, new BaseAsyncCallback<GetMessageStatesResult>() {
      @Override
      public void onResult(GetMessageStatesResult result, Exception error) {
        try {
          if (error != null) {
            logger.error("[execute] Could not load message states from app server.");
            return;
          }
          if (result.getStatus() != Constant.STATUS_OK) {
            logger.error("[execute] Did not receive valid status code: " + result.getStatus());
            return;
          }
          List<MessageStateData> states = result.getMessageStates();
          // Sorting is needed because the last element after sorting supplies the timestamp that
          // is stored for the next poll.
          Collections.sort(states, new MessageStateTimestampComparator());
          IDatabaseManager databaseManager = DatabaseManager.getInstance(context);
          for (MessageStateData data : states) {
            MessageInstance message = databaseManager.getMessageInstancesByMessageIdByInstanceId(
                data.getMessageId(), data.getReceiverInstanceId());
            // States for messages that have no local instance are ignored.
            if (message == null) {
              continue;
            }
            message.setState(MessageInstance.State.DOWNLOADED);
            databaseManager.saveOrUpdate(message);
          }
          // An empty result keeps the previously stored timestamp, so the next poll repeats the
          // same window.
          if (states.size() > 0) {
            String fromTimestampForGetMessageStates =
                Remote.formatDate(states.get(states.size() - 1).getTimestampChanged());
            SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);
            preferences
                .edit()
                .putString(
                    "PREF_FROM_TIMESTAMP_GET_MESSAGE_STATES",
                    fromTimestampForGetMessageStates)
                .apply();
          }
          // Sent after any successful response, even one with no states.
          LocalBroadcastManager.getInstance(context).sendBroadcast(
              new Intent("messages_states_change"));
        } catch (Exception e) {
          logger.error(e, "[execute] Could not load message states from app server.");
        }
      }
    });
  }

  /**
   * Keeps at most one activity per local class name. For example, connecting a second instance of
   * the same activity class removes the earlier one and appends the new one.
   */
  private void addActivity(Activity callingActivity) {
    Activity activityToRemove = null;
    for (Activity activity : this.activities) {
      if (activity.getLocalClassName().equals(callingActivity.getLocalClassName())) {
        activityToRemove = activity;
        break;
      }
    }
    if (activityToRemove != null && this.activities.contains(activityToRemove)) {
      this.activities.remove(activityToRemove);
    }
    this.activities.add(callingActivity);
  }

  private void removeActivity(Activity activity) {
    if (this.activities.contains(activity)) {
      this.activities.remove(activity);
    }
  }

  private void waitInMs(int milliseconds) {
    try {
      logger.debug("[waitInMs] Wait a little bit (" + milliseconds + "ms).");
      Thread.sleep(milliseconds);
    } catch (InterruptedException e) {
      logger.error(e, "[waitInMs] Could not wait.");
    }
  }

  /**
   * Clears the activities and the bind counter, so a later onBind starts counting again from 1.
   */
  private void stopService() {
    timer.cancel();
    activities.clear();
    bindCounter.set(0);
  }
}
