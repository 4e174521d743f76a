/*
 * Shows an ongoing call: it names the partner, starts CallService with the derived call key, keeps
 * the screen off by proximity, and lets the user hang up. onCreateView walks a chain of lookups
 * (argument id, instance, user, security key, derived key) and stops at the first missing piece,
 * with only the hang-up button wired. While the fragment is resumed, a local broadcast receiver
 * for the "call" action reacts to call status subtypes. Hanging up sends HangUp over the TURN
 * client and, on any reply, stops CallService and finishes the activity.
 */
package dorberix.copiosus.frontend.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.Instance;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.common.utility.StringUtility;
import dorberix.copiosus.service.CallService;
import dorberix.copiosus.service.ServiceUtility;
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.turn.TurnDatagramDestContainer;
import dorberix.copiosus.turn.TurnRequest;

public class OngoingCallFragment extends BaseFragment {

    public static final String KEY_DST_INSTANCE_ID = "KEY_DST_INSTANCE_ID";

    private static final ILogger logger = LogManager.getLogger();
    /**
     * Proximity wake lock held for at most an hour during the call; onDestroyView releases it if
     * it is still held.
     */
    private PowerManager.WakeLock wakeLock;
    private TextView tvStatus;
    private TextView tvUsage;
    private TextView tvAdditionalInfo;

    private Button btnHangUp;

    @Inject
    protected IRemote remote;

    @Inject
    protected IEncryption encryption;

    /**
     * Dispatches on the subtype extra. call_end finishes the activity, call_bad_reception and
     * call_encryption_error show a message, and call_ok hides the message and refreshes the
     * traffic counter. Missing or unknown subtypes are ignored.
     */
    private BroadcastReceiver notificationCallHandler = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("[onReceive] Notification call.");

            Bundle notificationData = intent.getExtras();
            if (notificationData == null) {
                return;
            }

            String subType = notificationData.getString("subtype");
            if (subType == null) {
                return;
            }

            logger.info("[onReceive] Value: " + subType);

            // There is no return after finishing; the later checks simply don't match call_end.
            if (subType.equals("call_end")) {
                Activity activity = OngoingCallFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            if (subType.equals("call_bad_reception")) {
                tvAdditionalInfo.setText(R.string.ongoing_call_bad_reception);
                tvAdditionalInfo.setVisibility(View.VISIBLE);
            }

            if (subType.equals("call_encryption_error")) {
                tvAdditionalInfo.setText(R.string.ongoing_call_encryption_error);
                tvAdditionalInfo.setVisibility(View.VISIBLE);
            }

            if (subType.equals("call_ok")) {
                tvAdditionalInfo.setVisibility(View.INVISIBLE);

                TurnClient turnClient = CopiosusApplication.getTurnClient();
                if (turnClient != null) {
                    // Shows the TURN client's byte count as formatted by StringUtility.format,
                    // refreshed only when a call_ok arrives.
                    tvUsage.setText(StringUtility.format(turnClient.getSizeInBytes()));
                }
            }
        }
    };

    /**
     * Same argument scheme as IncomingCallFragment; a null id leaves the bundle empty, and
     * onCreateView then returns right after wiring the hang-up button.
     */
    public static OngoingCallFragment createInstance(UUID dstInstanceId) {
        OngoingCallFragment fragment = new OngoingCallFragment();

        Bundle bundle = new Bundle();
        if (dstInstanceId != null) {
            bundle.putString(KEY_DST_INSTANCE_ID, dstInstanceId.toString());
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ongoing_call, container, false);

        tvStatus = root.findViewById(R.id.tvStatus);

        tvUsage = root.findViewById(R.id.tvUsage);
        tvAdditionalInfo = root.findViewById(R.id.tvAdditionalInfo);

        btnHangUp = root.findViewById(R.id.btnHangUp);

        String notAvailable = this.getString(R.string.not_available);
        // The placeholder name stays on screen whenever a lookup below fails.
        String partnerName = notAvailable;
        tvStatus.setText(String.format(this.getString(R.string.ongoing_call_user_template), partnerName));

        // Wired before any early return, so the user can hang up even when the setup below stops.
        btnHangUp.setOnClickListener((view) -> {
            this.hangUpCall();
        });

        UUID dstInstanceId = this.getDstInstanceId();
        if (dstInstanceId == null) {
            logger.warn("[onCreateView] Instance id not set.");
            return root;
        }

        // Get instance
        Instance dstInstance = databaseManager.getInstanceByInstanceId(dstInstanceId);
        if (dstInstance == null) {
            logger.warn("[onCreateView] Instance with id " + dstInstanceId + " is not available in database.");
            return root;
        }

        // Load user details
        User partner = databaseManager.getByUserId(dstInstance.getUserId());

        // Prepare user details
        UUID dstUserId = null;
        if (partner != null) {
            partnerName = partner.getUserName();
            dstUserId = partner.getUserId();
        }
        // A null partner leaves dstUserId null as well, so a missing user and a user without an id
        // both end here.
        if (dstUserId == null) {
            logger.warn("[onCreateView] Partner user id not set.");
            return root;
        }

        // Update UI
        tvStatus.setText(String.format(this.getString(R.string.ongoing_call_user_template), partnerName));

        // Load the security key
        String securityKey = keyManager.getSecurityKey(dstUserId);
        if (securityKey == null) {
            logger.warn("[onCreateView] No security key set. Do nothing.");
            return root;
        }

        byte[] paddedKey;
        try {
            // deriveKey turns the stored key string into the bytes that CallService receives; if
            // it throws, setup ends without starting the service.
            paddedKey = keyManager.deriveKey(securityKey);
        } catch (Exception exception) {
            logger.warn("[onCreateView] Could not pad security key.");
            return root;
        }

        Context context = getContext();
        if (context != null) {
            Object powerService = context.getSystemService(Context.POWER_SERVICE);
            if (powerService instanceof PowerManager) {

                PowerManager powerManager = (PowerManager) powerService;

                // Runs only where the proximity level is supported; elsewhere no wake lock is
                // taken and wakeLock stays null.
                if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                    wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "copiosus:wakelock");
                    logger.info("[onCreateView] Acquire proximity wake lock.");
                    // Timeout is 60 * 1000 * 60 = 3,600,000 ms, one hour, so the lock ends by
                    // itself even if the view is never destroyed.
                    wakeLock.acquire(60 * 1000L * 60);
                }
            }
        }

        Activity activity = this.getActivity();
        if (activity != null) {
            // Skipped when CallService already runs in the foreground, so recreating the view does
            // not start it again.
            if (!ServiceUtility.isServiceRunningInForeground(this.requireContext(), CallService.class)) {
                Intent intent = new Intent(activity, CallService.class);

                Bundle settings = new Bundle();
                // The keys are string literals that CallService must read under the same names;
                // the AES mode is sent as its enum ordinal, so it depends on the order of that
                // enum.
                settings.putString("KEY_DST_INSTANCE_ID", dstInstanceId.toString());
                settings.putByteArray("KEY_PADDED_KEY", paddedKey);
                settings.putInt("KEY_AES_MODE", dstInstance.getAesMode().ordinal());
                intent.putExtras(settings);

                intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                activity.startService(intent);
            }

        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while the fragment is resumed and removed in onPause, so call status
        // broadcasts sent while it is paused are not received.
        LocalBroadcastManager localBroadcaster = LocalBroadcastManager.getInstance(CopiosusApplication.getAppContext());
        IntentFilter newFilter = new IntentFilter("call");
        localBroadcaster.registerReceiver(notificationCallHandler, newFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager localBroadcaster = LocalBroadcastManager.getInstance(CopiosusApplication.getAppContext());
        localBroadcaster.unregisterReceiver(notificationCallHandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The timed wake lock may already have expired
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void hangUpCall() {
        UUID appInstanceId = AppInstanceUtility.getAppInstanceId();
        if (appInstanceId == null) {
            logger.warn("[onCreateView] No app instance id available yet. Do nothing.");
            return;
        }

        // Disabled first so repeated taps send nothing more. Any reply status, OK or not, stops
        // CallService and finishes the activity. With no TURN client nothing is sent and the
        // button stays disabled.
        this.btnHangUp.setEnabled(false);

        TurnRequest request = new TurnRequest(TurnRequest.Type.HangUp, appInstanceId, this.getDstInstanceId());
        TurnDatagramDestContainer container = new TurnDatagramDestContainer(request, (status) -> {
            logger.info("[hangUpCall] Status: " + status);

            Activity activity = OngoingCallFragment.this.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, CallService.class);
                intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
                activity.startService(intent);

                activity.finish();
            }
        });

        TurnClient turnClient = CopiosusApplication.getTurnClient();
        if (turnClient != null) {
            turnClient.sendControl(container);
        }
    }

    /**
     * Same as in IncomingCallFragment: returns null when the arguments or the key are missing, and
     * UUID.fromString rejects a malformed value.
     */
    private UUID getDstInstanceId() {
        Bundle extras = this.getArguments();
        if (extras == null) {
            return null;
        }

        String value = extras.getString(KEY_DST_INSTANCE_ID);
        if (value == null) {
            return null;
        }

        return UUID.fromString(value);
    }
}
