/*
 * Handles Firebase Cloud Messaging callbacks, using a notification processor, a remote API and a
 * database manager that Dagger injects in onCreate. A new push token is saved to the default
 * shared preferences and then sent to the server through SetPushTokenLogic. Incoming data messages
 * are routed by their "type" entry. An "sca" message opens the SCA transaction screen, and
 * "incoming_call" opens the incoming-call screen once the caller's instance is known locally,
 * after a server fetch if needed. Every other type goes to the notification processor.
 */
package dorberix.copiosus.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.UUID;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.Instance;
import dorberix.copiosus.backend.task.logic.GetInstanceDataLogic;
import dorberix.copiosus.backend.task.logic.SetPushTokenLogic;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.ScaTransactionActivity;

public class CopiosusFirebaseMessagingService extends FirebaseMessagingService {

  private static final ILogger logger = LogManager.getLogger();

  @Inject
  INotificationProcessor notificationProcessor;

  @Inject
  IRemote remote;

  @Inject
  IDatabaseManager databaseManager;

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection follows super.onCreate and comes before any message callback, since those
    // callbacks rely on the injected fields.
    AndroidInjection.inject(this);
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    logger.info("[onNewToken] New token received.");
    if (token == null) {
      logger.warn("[onNewToken] Token is null. Do nothing.");
    }
    // A failure to write the preference is logged, but the token is still sent to the server
    // below.
    try {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CopiosusApplication.getAppContext());
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("PREF_FCM_TOKEN", token);
      editor.apply();
    } catch (Exception ex) {
      logger.error(ex, "[onNewToken] Could not update token.");
    }

    new SetPushTokenLogic(remote).execute(token);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    logger.info("[onMessageReceived] Received push from: " + remoteMessage.getFrom());

    String type = null;
    // Messages with no data payload, or with no type entry, are logged and ignored.
    if (remoteMessage.getData().size() > 0) {
      type = remoteMessage.getData().get("type");
    }

    if (type == null) {
      logger.warn("[onMessageReceived] Type is not set.");
      return;
    }

    if (type.equals("sca")) { // Send SCA.
      // UUID.fromString throws if the token entry is missing or malformed, so such a message never
      // reaches sendSca.
      UUID token = UUID.fromString(remoteMessage.getData().get("token"));
      String code = remoteMessage.getData().get("code");
      String action = remoteMessage.getData().get("action");
      logger.info("[onMessageReceived] Code: " + code + ". Action: " + action);
      notificationProcessor.process("sca", true);

      sendSca(token, code, action);
    } else if (type.equals("incoming_call")) {
      String instanceIdString = remoteMessage.getData().get("instanceId");
      logger.info("[onMessageReceived] Incoming call: " + instanceIdString);
      if (instanceIdString == null) {
        return;
      }

      final UUID instanceId = UUID.fromString(instanceIdString);
      sendCallNotification(instanceId);
    } else {
      // Every other type, including unknown ones, is passed unchanged to the notification
      // processor.
      notificationProcessor.process(type, true);
    }
  }

  private void sendCallNotification(final UUID instanceId) {
    {
      // A call push that names this app's own instance is ignored.
      if (instanceId.equals(AppInstanceUtility.getAppInstanceId())) {
        logger.warn("[sendCallNotification] Received push for self. Do nothing.");
        return;
      }

      // An unknown caller is first fetched from the server. The call screen opens only if that
      // fetch finishes with STATUS_OK and no exception, and the return below it keeps sendCall
      // from running twice.
      Instance partnerInstance = databaseManager.getInstanceByInstanceId(instanceId);
      if (partnerInstance == null) {
        logger.info("[sendCallNotification] Instance not found. Load from server.");

        // Load instance data.
        new GetInstanceDataLogic(remote, databaseManager) {
          @Override
          public void onFinished(int result, Exception exception) {
            if (exception != null) {
              return;
            }

            if (result == Constant.STATUS_OK) { // Show incoming call.
              sendCall(instanceId);
            }
          }
        }.execute(instanceId);

        return;
      }

      sendCall(instanceId);
    }
  }

  private void sendCall(final UUID instanceId) {
    // The activity is started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
    // CLEAR_TOP together with SINGLE_TOP reuses a running IncomingCallActivity instead of stacking
    // a new one.
    Intent notificationIntent = new Intent(CopiosusApplication.getAppContext(), IncomingCallActivity.class);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    Bundle bundle = new Bundle();
    // Uses the same extra key string as CallService.KEY_DST_INSTANCE_ID.
    bundle.putString("KEY_DST_INSTANCE_ID", instanceId.toString());
    notificationIntent.putExtras(bundle);
    CopiosusApplication.getAppContext().startActivity(notificationIntent);
  }

  /**
   * Static and public, so it can be called without a service instance; a request is dropped while
   * ScaTransactionActivity.isProcessing is true.
   */
  public static void sendSca(final UUID token, final String code, final String action) {
    if (ScaTransactionActivity.isProcessing) {
      logger.warn("[sendSca] Sca already processing.");
      return;
    }

    Intent intent = new Intent(CopiosusApplication.getAppContext(), ScaTransactionActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    Bundle bundle = new Bundle();
    bundle.putString("KEY_TOKEN", token.toString());
    bundle.putString("KEY_CODE", code);
    bundle.putString("KEY_ACTION", action);
    intent.putExtras(bundle);
    CopiosusApplication.getAppContext().startActivity(intent);
  }
}
