/*
 * Runs an encrypted voice call as a foreground service. A start intent posts an ongoing-call
 * notification, starts a TurnPlayer and a TurnRecorder on their own threads with the key and AES
 * mode from the intent extras, attaches a receiver to the shared TurnClient that feeds incoming
 * opus audio to the player, and begins a once-a-second reception check. The receiver and the
 * player's state callback update the last-message time and the encryption-error flag, which the
 * check reads before broadcasting a local "call" intent with a status subtype. Hang-up, the stop
 * action, a removed task and five silent seconds all end in stopForegroundService.
 */
package dorberix.copiosus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;
import java.util.UUID;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.Encryption;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.turn.TurnPlayer;
import dorberix.copiosus.turn.TurnRecorder;
import dorberix.copiosus.turn.TurnRequest;

public class CallService extends Service {

    private static final ILogger logger = LogManager.getLogger();

    /**
     * Created once in onCreate and handed to both the recorder and the player, so both ends of the
     * call share this instance.
     */
    protected IEncryption encryption;

    /** Start call service. */
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    /** End call service. */
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    /** Hang up. */
    public static final String ACTION_HANG_UP = "ACTION_HANG_UP";

    /** ID of recipient. */
    public static final String KEY_DST_INSTANCE_ID = "KEY_DST_INSTANCE_ID";
    /** Padded key. */
    public static final String KEY_PADDED_KEY = "KEY_PADDED_KEY";
    /** AES mode. */
    public static final String KEY_AES_MODE = "KEY_AES_MODE";

    /** Recorder. */
    private TurnRecorder recorder;
    /** Player. */
    private TurnPlayer player;

    /** Recorder Thread. */
    private Thread recorderThread;
    /** Player Thread. */
    private Thread playerThread;

    /** Last message timestamp. */
    private Date lastMessageTimestamp = null;

    /** Indicator if there is an encryption error. */
    private boolean isEncryptionError = false;

    /** Handler of the reception state checks. */
    private Handler stateHandler;


    /**
     * Returns null, so the service cannot be bound and is driven only through the intents handled
     * in onStartCommand.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        logger.info("[onBind].");
        return null;
    }

    @Override
    public void onCreate() {
        logger.info("[onCreate].");
        super.onCreate();
        // Android runs onCreate before onStartCommand, so this instance exists by the time the
        // player and recorder are built from it.
        this.encryption = new Encryption();
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Called when the app's task is removed; ending the call here stops the audio threads and
        // removes the notification instead of leaving them running.
        stopForegroundService();
    }

    @Override
    public int onStartCommand(
            final Intent intent, final int flags, final int startId) {

        // A null intent or a null action falls through to the default return without touching any
        // call state.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }

        final String action = intent.getAction();
        if (action == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // Extras may be null; the getters below then return null, or AES_GCM for the mode.
        final Bundle bundle = intent.getExtras();

        switch (action) {
            case ACTION_START_FOREGROUND_SERVICE:
                // The notification is posted before the audio threads start. The player is created
                // before the receiver is attached, so early incoming audio already finds a player,
                // and the state check is started last.
                startForegroundService();

                // Initialize TurnPlayer.
                initTurnPlayer(getPaddedKey(bundle), getAesMode(bundle));

                // Initialize TurnRecorder.
                initTurnRecorder(
                        getDstInstanceId(bundle),
                        getPaddedKey(bundle),
                        getAesMode(bundle));

                // Register receiver, if incoming push messages.
                initReceiver();

                // Register state handler.
                initStateHandler();

                break;
            case ACTION_STOP_FOREGROUND_SERVICE:
                stopForegroundService();
                break;
            case ACTION_HANG_UP:
                logger.warn("[onStartCommand] Hang Up coming from notification.");
                // Reached when the Hang Up button built in startForegroundService is tapped.
                hangUp();
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Oh no, someone hangs up.
     */
    private void hangUp() {
        // Tells in-process listeners on the "call" action that the call has ended, then tears the
        // service down; reached from the notification action and from a HangUp request on the
        // TurnClient.
        Intent localIntent = new Intent("call");
        localIntent.putExtra("subtype", "call_end");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);

        stopForegroundService();
    }

    /**
     * Check reception state every few seconds.
     */
    private void initStateHandler() {
        // The handler is bound to the calling thread's looper and kept in stateHandler so that
        // stopForegroundService can cancel pending runs with removeCallbacksAndMessages.
        final Handler handler = new Handler();
        stateHandler = handler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logger.debug("[postDelayed] Check if we still receive messages.");
                Date currentTimestamp;
                // On the first run with no message received yet, the clock starts now, giving the
                // peer a full grace period before any warning.
                if (lastMessageTimestamp == null) {
                    lastMessageTimestamp = new Date();
                }

                currentTimestamp = new Date();
                // These thresholds come from the gap since the last received message. A gap of
                // 5000 ms or more ends the call, and 2000 to 4999 ms warns. For example, a gap of
                // 3500 ms fails the first test and passes the second, so call_bad_reception is
                // broadcast and the check runs again in one second.
                boolean isFinish = ((currentTimestamp.getTime() - lastMessageTimestamp.getTime() >= 5000));
                boolean isWarning = ((currentTimestamp.getTime() - lastMessageTimestamp.getTime() < 5000) && (currentTimestamp.getTime() - lastMessageTimestamp.getTime() >= 2000));

                // Branch order matters: a reception problem is reported ahead of an encryption
                // error, and only the finish branch does not reschedule itself.
                if (isFinish) {
                    logger.warn("[postDelayed] No message received in past 5 sec. Finish.");
                    Intent localIntent = new Intent("call");
                    localIntent.putExtra("subtype", "call_end");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
                    stopForegroundService();
                } else if (isWarning) {
                    logger.warn("[postDelayed] No message received in past 2 sec. Show warning.");
                    Intent localIntent = new Intent("call");
                    localIntent.putExtra("subtype", "call_bad_reception");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
                    handler.postDelayed(this, 1000);
                } else if (isEncryptionError) {
                    // The receiver drops every message once this flag is set, so the timestamp
                    // stops advancing. This state therefore becomes a warning after 2 seconds and
                    // a hang-up after 5.
                    logger.warn("[postDelayed] Encryption error. Show warning.");
                    Intent localIntent = new Intent("call");
                    localIntent.putExtra("subtype", "call_encryption_error");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
                    handler.postDelayed(this, 1000);
                } else {
                    // Each healthy tick broadcasts call_ok and posts itself again, so the check
                    // repeats about once a second until cancelled.
                    Intent localIntent = new Intent("call");
                    localIntent.putExtra("subtype", "call_ok");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Receiving of incoming messages.
     */
    private void initReceiver() {
        // Without a TurnClient no receiver is installed, so no message ever updates the timestamp
        // and the state check ends the call after 5 seconds.
        TurnClient turnClient = CopiosusApplication.getTurnClient();
        if (turnClient != null) {
            turnClient.setReceiver((type, instanceId, contentType, bytes) -> {
                if (type == TurnRequest.Type.Message) { // Message.
                    // Messages that arrive before the player exists, or that have no body, are
                    // dropped and do not refresh the timestamp.
                    if (player == null || bytes == null) {
                        logger.warn("[receive] Player or body not set. Do nothing.");
                        return;
                    }

                    if (isEncryptionError) {
                        // Avoid receiving further messages if problems occurred.
                        return;
                    }

                    // Update timestamp that the connection still up.
                    lastMessageTimestamp = new Date();

                    // Only opus payloads reach the player. Other content types still count as
                    // proof that the connection is alive, because the timestamp was already
                    // updated above.
                    if (contentType.equals("opus")) { // Play incoming audio stream.
                        player.add(bytes);
                    } else {
                        logger.warn("[receive] Content type " + contentType + " not supported.");
                    }
                } else if (type == TurnRequest.Type.HangUp) { // Hang up.
                    hangUp();
                }
            });
        }
    }

    /**
     * Initialize TurnRecorder.
     */
    private void initTurnRecorder(final UUID dstInstanceId, final byte[] paddedKey, final AesMode aesMode) {
        // The recorder encrypts with the shared encryption instance and the same key and mode as
        // the player; a null instance id or key from missing extras is passed on unchanged.
        recorder = new TurnRecorder(encryption);
        recorder.init(dstInstanceId, paddedKey, aesMode);

        recorderThread = new Thread(recorder);
        // Runs the recorder on its own thread, which stopForegroundService later closes and joins.
        recorderThread.start();
    }

    /**
     * Initialize TurnPlayer.
     */
    private void initTurnPlayer(final byte[] paddedKey, final AesMode aesMode) {
        player = new TurnPlayer(encryption);
        // Of the player's reported states, only encryptionError is acted on, by setting the flag
        // that the receiver and the state check read.
        player.init(paddedKey, aesMode, (state) -> {
            if (state == TurnPlayer.State.encryptionError) {
                isEncryptionError = true;
            }
        });

        final Object serviceObject = getSystemService(Context.AUDIO_SERVICE);
        if (serviceObject != null) {
            AudioManager audioManager = (AudioManager) serviceObject;
            // Before playback starts, the microphone is unmuted and the speakerphone turned off;
            // stopForegroundService applies the same settings on teardown.
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(false);
        }

        playerThread = new Thread(player);
        playerThread.start();
    }

    /**
     * Start service in foreground.
     */
    private void startForegroundService() {
        logger.info("[startForegroundService].");

        String channelId = "copiosus:call";
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("Ongoing voice call");
        bigTextStyle.bigText("You can end the call by pressing the Hang Up button below.");
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.ic_message_black_24dp);
        Bitmap largeIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_message_black_24dp);
        notificationBuilder.setLargeIcon(largeIconBitmap);
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setFullScreenIntent(pendingIntent, true);

        // Tapping Hang Up delivers ACTION_HANG_UP back to this service through onStartCommand.
        final Intent hangUpIntent = new Intent(this, CallService.class);
        hangUpIntent.setAction(ACTION_HANG_UP);
        final PendingIntent hangUpPendingIntent = PendingIntent.getService(this, 0, hangUpIntent, 0);
        notificationBuilder.addAction(new NotificationCompat.Action(android.R.drawable.ic_media_pause, "Hang Up", hangUpPendingIntent));

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O. From O onward the channel's importance
        // applies, and older versions use the builder's priority set above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelName = "Call";

            final int importance = NotificationManager.IMPORTANCE_LOW;
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The notification id is always 1, so a new start replaces the earlier call notification.
        startForeground(1, notificationBuilder.build());
    }

    /**
     * Stop service.
     */
    private void stopForegroundService() {
        logger.info("[stopForegroundService].");

        if (stateHandler != null) {
            // Cancelled first so that no pending check fires, broadcasts or re-enters this method
            // while the call is being torn down.
            stateHandler.removeCallbacksAndMessages(null);
        }

        final Object serviceObject = getSystemService(Context.AUDIO_SERVICE);
        if (serviceObject != null) {
            AudioManager audioManager = (AudioManager) serviceObject;
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(false);
        }

        // Both ends are closed before their threads are joined, because join blocks the calling
        // thread until each thread's run method returns.
        if (recorder != null) {
            recorder.close();
        }
        if (player != null) {
            player.close();
        }

        try {
            if (recorderThread != null) {
                recorderThread.join();
            }
        } catch (InterruptedException ex) {
            logger.warn("[onDestroyView] Could not join.");
        }

        try {
            if (playerThread != null) {
                playerThread.join();
            }
        } catch (InterruptedException ex) {
            logger.warn("[onDestroyView] Could not join.");
        }

        // Removes the ongoing-call notification, then stops the service.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Get Recipient.
     * @param bundle Bundle.
     * @return dstInstanceId.
     */
    private UUID getDstInstanceId(final Bundle bundle) {
        // A missing bundle or extra yields null, while a malformed string makes UUID.fromString
        // throw IllegalArgumentException.
        if (bundle == null) {
            return null;
        }
        final String dstInstanceIdString = bundle.getString(KEY_DST_INSTANCE_ID);
        if (dstInstanceIdString == null) {
            return null;
        }

        return UUID.fromString(dstInstanceIdString);
    }

    /**
     * Get padded key.
     * @param bundle Bundle.
     * @return paddedKey.
     */
    private byte[] getPaddedKey(final Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundle.getByteArray(KEY_PADDED_KEY);
    }

    /**
     * Get AES mode.
     * @param bundle Bundle.
     * @return aesMode.
     */
    private AesMode getAesMode(final Bundle bundle) {
        // Without extras the mode defaults to AES_GCM; with extras, the stored int is mapped
        // through AesMode.fromInt.
        if (bundle == null) {
            return AesMode.AES_GCM;
        }
        return AesMode.fromInt(bundle.getInt(KEY_AES_MODE));
    }
}
