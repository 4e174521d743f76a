/*
 * Runs the caller's side of an outgoing call for up to 15 seconds: it names the destination user,
 * plays a local ringing tone, counts down the wait and listens on the shared TURN client for the
 * callee's answer. The destination user id travels as a string in the fragment arguments, written
 * by createInstance and read back by getDstUserId. An Accept answer replaces this screen with an
 * OngoingCallFragment for the answering instance, and Cancel or Decline closes the activity.
 * Pressing hang-up or running out of time calls cancelCall, which sends Cancel to each stored
 * instance of the user and closes the activity.
 */
package dorberix.copiosus.frontend.fragment;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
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
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.turn.TurnRequest;

public class OutgoingCallFragment extends BaseFragment {

    /**
     * Argument key under which createInstance stores the destination user id as a UUID string.
     */
    public static final String KEY_DST_USER_ID = "KEY_DST_USER_ID";

    private static final ILogger logger = LogManager.getLogger();

    private TextView tvStatus;

    private TextView tvWait;

    private Button btnHangUp;

    private CountDownTimer cdTimer;

    private ToneGenerator toneGenerator;

    @Inject
    protected IRemote remote;

    @Inject
    protected IEncryption encryption;

    public OutgoingCallFragment() {

    }

    public static OutgoingCallFragment createInstance(UUID dstUserId) {

        OutgoingCallFragment fragment = new OutgoingCallFragment();
        Bundle args = new Bundle();

        // A null id leaves the key out of the bundle, so getDstUserId returns null for this
        // fragment.
        if (dstUserId != null) {
            args.putString(KEY_DST_USER_ID, dstUserId.toString());
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_outgoing_call, container, false);

        tvStatus = view.findViewById(R.id.tvStatus);
        tvWait = view.findViewById(R.id.tvWait);
        btnHangUp = view.findViewById(R.id.btnHangUp);

        UUID dstUserId = getDstUserId();
        User dstUser = this.databaseManager.getByUserId(dstUserId);
        String dstUserName = getString(R.string.not_available);

        if (dstUser != null) {
            dstUserName = dstUser.getUserName();
        }

        TurnClient turnClient = CopiosusApplication.getTurnClient();

        if (turnClient != null) {

            // Replaces the shared client's receiver so that answers reach this fragment. Every
            // incoming request type cancels the countdown first, so a later onFinish cannot send
            // Cancel after the call was answered or refused.
            turnClient.setReceiver((type, peerInstanceId, contentType, data) -> {

                logger.info("[receive] Outgoing receive type: " + type + ".");
                if (cdTimer != null) {
                    cdTimer.cancel();
                }

                if (type == TurnRequest.Type.Accept) {

                    // The peer is identified by the answering instance id, not by the user id held
                    // in this fragment's arguments.
                    OngoingCallFragment fragment = OngoingCallFragment.createInstance(peerInstanceId);
                    showSingleFragment(fragment, "OngoingCallFragment");

                    return;
                }

                if (type == TurnRequest.Type.Cancel || type == TurnRequest.Type.Decline) {

                    Activity activity = getActivity();

                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }

        UUID srcInstId = AppInstanceUtility.getAppInstanceId();

        if (srcInstId == null) {

            logger.warn("[onCreateView] No app instance id available yet. Do nothing.");
        }

        tvStatus.setText(String.format(getString(R.string.outgoing_call_desc), dstUserName));

        // 15 seconds in milliseconds, with ticks every 1000 ms. The ringing tone below is also
        // started for 15000 ms, so tone and countdown run for the same length.
        long countdown = 1000 * 15;

        cdTimer = new CountDownTimer(countdown, 1000) {

            public void onTick(long millisUntilFinished) {

                // Integer division drops the remainder, so 14999 ms shows 14. The last tick below
                // one second gives 0, which is skipped, so the label never reads zero.
                long seconds = millisUntilFinished / 1000;
                if (seconds > 0) {
                    tvWait.setText(String.format(getString(R.string.outgoing_call_wait), seconds + ""));
                }
            }

            // Running out of time with no answer is handled exactly like pressing hang-up.
            public void onFinish() {

                cancelCall();
            }
        };

        cdTimer.start();
        btnHangUp.setOnClickListener(v -> cancelCall());

        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE, 15000);
        return view;
    }

    @Override
    public void onDestroyView() {

        // Cancelling the timer keeps onFinish from calling cancelCall after the view is gone. The
        // tone is stopped and the generator released so its audio resources are freed.
        super.onDestroyView();

        if (cdTimer != null) {

            cdTimer.cancel();
        }

        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
        }
    }

    private void cancelCall() {

        UUID srcInstId = AppInstanceUtility.getAppInstanceId();

        if (srcInstId == null) {

            logger.warn("[onCreateView] No app instance id available yet. Do nothing.");
        }

        UUID dstUserId = getDstUserId();

        TurnClient turnClient = CopiosusApplication.getTurnClient();

        if (turnClient != null) {

            // One Cancel request goes to each stored instance of the destination user, so each of
            // that user's devices is told. With no stored instances, nothing is sent but the
            // activity still closes.
            List<Instance> instances = this.databaseManager.getInstancesByUserId(dstUserId);

            for (Instance instance : instances) {

                TurnRequest turnRequest = new TurnRequest(TurnRequest.Type.Cancel, srcInstId, instance.getInstanceId());

                turnClient.sendCancel(turnRequest);
            }
        }

        tvWait.setVisibility(View.INVISIBLE);

        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Reads back the id written by createInstance. It returns null when there are no arguments or
     * the key is absent. UUID.fromString throws IllegalArgumentException if the stored text is not
     * a valid UUID.
     */
    private UUID getDstUserId() {

        Bundle arguments = getArguments();

        if (arguments == null) {
            return null;
        }

        String guidStr = arguments.getString(KEY_DST_USER_ID);
        if (guidStr == null) {
            return null;
        }

        return UUID.fromString(guidStr);
    }
}
