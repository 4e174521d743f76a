/*
 * Shows an incoming call screen: it names the caller from the local database, rings when a
 * security key for the caller is known, and gives the user 15 seconds to accept or decline.
 * onCreateView wires everything at once. It installs a TURN receiver that stops the countdown and
 * closes the activity when the caller cancels or declines. It pings the server and enables the
 * buttons only after an OK reply. Accept and Decline requests report back through setState, where
 * accepting replaces this screen with OngoingCallFragment. onDestroyView stops the timer and the
 * ringtone.
 */
package dorberix.copiosus.frontend.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.turn.TurnDatagramDestContainer;
import dorberix.copiosus.turn.TurnRequest;

public class IncomingCallFragment extends BaseFragment {

    /**
     * Argument key for the caller's instance id as a UUID string; createInstance writes it and
     * getDstInstanceId reads it back.
     */
    public static final String KEY_DST_INSTANCE_ID = "KEY_DST_INSTANCE_ID";

    private static final ILogger logger = LogManager.getLogger();
    private TextView tvStatus;
    private TextView tvWait;

    private CountDownTimer cdTimer;

    private MediaPlayer mediaPlayer;
    /**
     * Set only when a security key exists for the caller; onDestroyView stops it.
     */
    private Ringtone ringTone;

    private Button btnAccept;
    private Button btnDecline;

    @Inject
    protected IRemote remote;

    @Inject
    protected IEncryption encryption;

    /**
     * Outcomes that setState acts on; Calling has no branch there, so passing it changes nothing.
     */
    private enum State {
        Calling,
        Accepted,
        Declined,
        NoSecurityKey
    }

    /**
     * A null id leaves the bundle without the key, so getDstInstanceId later returns null and
     * onCreateView passes null to the database lookup.
     */
    public static IncomingCallFragment createInstance(UUID dstInstanceId) {
        IncomingCallFragment fragment = new IncomingCallFragment();

        Bundle bundle = new Bundle();
        if (dstInstanceId != null) {
            bundle.putString(KEY_DST_INSTANCE_ID, dstInstanceId.toString());
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_incoming_call, container, false);

        tvStatus = root.findViewById(R.id.tvStatus);

        tvWait = root.findViewById(R.id.tvWait);

        btnAccept = root.findViewById(R.id.btnAccept);
        // Both buttons start disabled and are enabled only by an OK reply to the ping below, so no
        // Accept or Decline goes out before the server has answered.
        btnAccept.setEnabled(false);

        btnDecline = root.findViewById(R.id.btnDecline);
        btnDecline.setEnabled(false);

        // Stays null when the instance or its user is not in the database; the status line then
        // shows the not-available text.
        User partner = null;

        Instance dstInstance = databaseManager.getInstanceByInstanceId(getDstInstanceId());
        if (dstInstance != null) {
            partner = databaseManager.getByUserId(dstInstance.getUserId());
        }

        String notAvailable = this.getString(R.string.not_available);
        String partnerName = partner != null ? partner.getUserName() : notAvailable;

        tvStatus.setText(String.format(this.getString(R.string.incoming_call_template), partnerName));

        UUID appInstanceId;
        Activity activity = this.getActivity();
        TurnClient turnClient = CopiosusApplication.getTurnClient();
        if (turnClient != null) {
            turnClient.setSocket();

            // Any message from the peer stops the countdown, so the screen no longer closes itself
            // on timeout; only Cancel or Decline also finish the activity captured when the view
            // was created.
            turnClient.setReceiver((type, peerInstanceId, contentType, data) -> {
                logger.info("[receive] Incoming receive type: " + type + ".");

                if (cdTimer != null) {
                    cdTimer.cancel();
                }

                if (type == TurnRequest.Type.Cancel || type == TurnRequest.Type.Decline) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

            appInstanceId = AppInstanceUtility.getAppInstanceId();
            // A missing id is only logged here: the ping is still sent with a null id, while the
            // button handlers below return early.
            if (appInstanceId == null) {
                logger.warn("[onCreateView] No app instance id available yet. Do nothing.");
            }

            TurnRequest request = new TurnRequest(TurnRequest.Type.Ping, appInstanceId, null);

            TurnDatagramDestContainer pingContainer = new TurnDatagramDestContainer(request, (responseCode) -> {
                // The reply can arrive after the screen is gone, so a missing or destroyed
                // activity ends the callback; runOnUiThread moves the button changes onto the UI
                // thread.
                if (activity == null || activity.isDestroyed()) {
                    return;
                }

                activity.runOnUiThread(() -> {
                    if (responseCode == Constant.TURN_STATUS_OK) {
                        btnAccept.setEnabled(true);
                        btnDecline.setEnabled(true);
                    } else {
                        this.showNotification(R.string.incoming_call_turn_server_error);
                    }
                });
            });
            turnClient.sendControl(pingContainer);

            btnAccept.setOnClickListener((view) -> {
                if (appInstanceId == null) {
                    logger.info("[onCreateView] No app instance id available yet. Do nothing.");
                    return;
                }

                // Disabled while the request is pending so repeated taps send nothing more; any
                // reply re-enables it, and only OK moves to the Accepted state.
                btnAccept.setEnabled(false);

                TurnRequest acceptRequest = new TurnRequest(TurnRequest.Type.Accept, appInstanceId, this.getDstInstanceId());
                TurnDatagramDestContainer acceptContainer = new TurnDatagramDestContainer(acceptRequest, (responseCode) -> {
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }

                    activity.runOnUiThread(() -> {
                        btnAccept.setEnabled(true);

                        if (responseCode == Constant.TURN_STATUS_OK) {
                            setState(State.Accepted);
                        } else {
                            this.showNotification(R.string.incoming_call_turn_server_error);
                        }
                    });
                });
                turnClient.sendControl(acceptContainer);
            });

            btnDecline.setOnClickListener((view) -> {
                if (appInstanceId == null) {
                    logger.info("[onCreateView] No app instance id available yet. Do nothing.");
                    return;
                }

                // Unlike Accept, the activity is finished right after sending, without waiting for
                // the reply; once the activity is destroyed, the reply callback returns early.
                btnDecline.setEnabled(false);

                TurnRequest declineRequest = new TurnRequest(TurnRequest.Type.Decline, appInstanceId, this.getDstInstanceId());
                TurnDatagramDestContainer declineContainer = new TurnDatagramDestContainer(declineRequest, (responseCode) -> {
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }

                    activity.runOnUiThread(() -> {
                        btnDecline.setEnabled(true);

                        if (responseCode == Constant.TURN_STATUS_OK) {
                            setState(State.Declined);
                        } else {
                            this.showNotification(R.string.incoming_call_turn_server_error);
                        }
                    });
                });
                turnClient.sendControl(declineContainer);

                if (activity != null) {
                    activity.finish();
                }
            });
        }

        // onTick fires about once per second. Seconds are truncated, e.g. 14999 ms left shows 14.
        // A tick with under one second left is skipped, so "0" never shows.
        // Kept so the receiver and onDestroyView can cancel it.
        cdTimer = new CountDownTimer(15000, 1000) {
            // Give the user 15 seconds to accept or decline

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                if (seconds > 0) {
                    tvWait.setText(String.format(IncomingCallFragment.this.getString(R.string.outgoing_call_wait), seconds + ""));
                }
            }

            @Override
            public void onFinish() {
                // On timeout the host activity closes; a detached fragment does nothing.
                Activity activity = IncomingCallFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                activity.finish();
            }
        }.start();

        String securityKey = null;
        if (dstInstance != null) {
            securityKey = keyManager.getSecurityKey(dstInstance.getUserId());
        }

        if (securityKey == null) {
            logger.warn("[onCreateView] No security key set. Do nothing.");
            this.setState(State.NoSecurityKey);
        } else {
            try {
                // Uses the device's default ringtone; any exception, such as from calling play on
                // a null Ringtone, is caught and logged so the screen still opens.
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringTone = RingtoneManager.getRingtone(this.getContext(), notification);
                ringTone.play();
            } catch (Exception e) {
                logger.error(e, "Could not play sound.");
            }
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling keeps onFinish from closing the activity after the view is gone.
        if (cdTimer != null) {
            cdTimer.cancel();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        if (ringTone != null) {
            ringTone.stop();
        }
    }

    /**
     * Returns null when the arguments or the key are missing. UUID.fromString would throw on a
     * malformed value, but createInstance stores only UUID.toString output.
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

    /**
     * Returns without change when the fragment is detached, because the reply callbacks can run
     * late.
     */
    private void setState(State state) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        if (state == State.Accepted) {
            BaseFragment fragment = OngoingCallFragment.createInstance(this.getDstInstanceId());
            this.showSingleFragment(fragment, "OngoingCallFragment");
        } else if (state == State.Declined) {
            // INVISIBLE hides these views but keeps their space in the layout.
            tvWait.setVisibility(View.INVISIBLE);

            btnAccept.setVisibility(View.INVISIBLE);
            btnDecline.setVisibility(View.INVISIBLE);

            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.incoming_call_declined);
        } else if (state == State.NoSecurityKey) {
            tvWait.setVisibility(View.INVISIBLE);

            // GONE removes Accept along with its space. Decline stays visible so the call can
            // still be rejected, but it is enabled only after an OK ping reply.
            btnAccept.setVisibility(View.GONE);
            btnDecline.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);

            tvStatus.setText(R.string.incoming_call_no_security_key);
        }
    }
}
