/*
 * Drives sign-in for the fragments that extend it. login checks the network and the key pair, then
 * sends the credentials through LoginTask. An OK status goes straight to finishLogin, while an SCA
 * status swaps the form for a code screen and starts pollSca. pollSca schedules one delayed check
 * on pollScaTimer and schedules itself again while the server answers wait and isPolling is still
 * set; an OK reply leads to finishLogin and any other reply to stopPolling. finishLogin stores the
 * login preferences, loads user data, then loads group data and opens ChatActivity. isPolling and
 * the timer are the shared state, and stopPolling and onDestroy clear both.
 */
package dorberix.copiosus.frontend.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.LoginData;
import dorberix.copiosus.backend.model.LoginResult;
import dorberix.copiosus.backend.model.PollScaData;
import dorberix.copiosus.backend.model.PollScaResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.LoginTask;
import dorberix.copiosus.backend.task.PollScaTask;
import dorberix.copiosus.backend.task.logic.GetGroupDataLogic;
import dorberix.copiosus.backend.task.logic.GetUserDataLogic;
import dorberix.copiosus.common.encryption.KeyPairType;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.NetworkUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;

public class BaseAuthFragment extends BaseFragment {

    private static final ILogger logger = LogManager.getLogger();

    /**
     * Runs each SCA poll 2000 ms after it is scheduled. stopPolling cancels it and puts a fresh
     * Timer in its place, because a cancelled java.util.Timer refuses any further schedule call.
     */
    private Timer pollScaTimer = new Timer();
    /**
     * Set when the SCA screen appears and cleared by stopPolling and onDestroy. Poll callbacks
     * check it, so an OK or wait reply that arrives after cancel neither finishes the login nor
     * schedules another poll.
     */
    private boolean isPolling = false;

    /**
     * Logs the user in and, if the server asks for it, switches to polling for strong customer authentication.
     */
    protected void login(final String username, final String password, final String hostname, final IRemote remote, final View view) {
        // Runs before any check, so the database is emptied even when the login stops early for
        // lack of network or of a key pair.
        databaseManager.removeAll();

        if (!NetworkUtility.isConnectionAvailable(getContext())) {
            showNotification(R.string.no_internet);
            return;
        }

        // A new instance id is generated on every attempt; getAppInstanceId reads it back for
        // LoginData below.
        AppInstanceUtility.generateAppInstanceId();

        PrivateKey privateKey = keyManager.getKeyEncryptPrivate();
        PublicKey publicKey = keyManager.getKeyEncryptPublic();

        // The pair is created only when either half is missing. getPublicKeyEncryptPEM reads the
        // public key for LoginData, so a failed generation has to end the login here.
        if (privateKey == null || publicKey == null) {
            try {
                keyManager.generateKeyPair(KeyPairType.DB_KEY_PAIR_ENCRYPT);
            } catch (ApplicationException e) {
                logger.error("[login] Could not generate key pair.");
                showNotification(R.string.login_encrypt_generation_error);
                return;
            }
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CopiosusApplication.getAppContext());
        // Null when no token was ever stored, and passed on unchanged.
        String fcmToken = prefs.getString("PREF_FCM_TOKEN", null);
        final LoginData loginData = new LoginData(AppInstanceUtility.getAppInstanceId(), username, password,
                hostname, fcmToken, "android", getPublicKeyEncryptPEM());
        // Fields are checked only after the instance id and keys are set up. An empty username,
        // password or hostname shows a notification and sends nothing.
        if (loginData.getUsername().length() == 0 || loginData.getPassword().length() == 0
                || loginData.getHostname().length() == 0) {
            showNotification(R.string.login_missing_fields_error);
        } else {
            showProgress();
            // The view stays disabled while the request runs. Every failing branch below
            // re-enables it, and the success path re-enables it inside finishLogin.
            disable(view);
            new LoginTask(remote).start(new LoginData[]{loginData}, new BaseAsyncCallback<LoginResult>() {
                @Override
                public void onResult(LoginResult result, Exception exception) {
                    // Any transport exception is shown as no internet, whatever its cause.
                    if (exception != null) {
                        logger.error(exception, "[login]");
                        hideProgress();
                        enable(view);
                        showNotification(R.string.no_internet);
                    } else {
                        if (result.getStatus() == Constant.STATUS_OK) {
                            // Login succeeded
                            finishLogin(username, hostname, remote, view);
                        } else if (result.getStatus() == Constant.STATUS_SCA_ACTIVE) {
                            // User has enabled SCA.
                            hideProgress();
                            enable(view);
                            // Hides the soft keyboard before the form fields it was typing into
                            // disappear.
                            hideKeyboard(view);

                            Activity activity = getActivity();
                            // A detached fragment has no screen to switch, so in that case polling
                            // is never started.
                            if (activity == null) return;

                            // Hides the six login form views. stopPolling makes these same ten
                            // views (six form, four SCA) visible or gone in reverse.
                            activity.findViewById(R.id.tvTitle).setVisibility(View.GONE);
                            activity.findViewById(R.id.tvDesc).setVisibility(View.GONE);
                            activity.findViewById(R.id.tilUsername).setVisibility(View.GONE);
                            activity.findViewById(R.id.tilPassword).setVisibility(View.GONE);
                            activity.findViewById(R.id.tilHostname).setVisibility(View.GONE);
                            activity.findViewById(R.id.btnLogin).setVisibility(View.GONE);

                            // Shows the SCA description, the code, the spinner and the cancel
                            // button in place of the form.
                            activity.findViewById(R.id.tvDescSca).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.tvCodeSca).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.pbSpinner).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.btnCancel).setVisibility(View.VISIBLE);

                            logger.info("[login] Sca code: " + result.getCode());
                            TextView tvCode = activity.findViewById(R.id.tvCodeSca);
                            tvCode.setText(result.getCode());

                            Button btnCancel = activity.findViewById(R.id.btnCancel);
                            // Cancel returns to the form through stopPolling. A poll already in
                            // flight then finds isPolling false.
                            btnCancel.setOnClickListener(btnView -> stopPolling());

                            // Start polling
                            isPolling = true;
                            // The token from the SCA response identifies this pending login in
                            // every poll request.
                            pollSca(username, hostname, result.getToken(), remote, view);
                        } else if (result.getStatus() == Constant.STATUS_LOGIN_HOSTNAME_EXISTS) {
                            // Device name is already in use.
                            hideProgress();
                            enable(view);
                            showNotification(R.string.login_device_name_exists);
                        } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                            // Too many requests.
                            hideProgress();
                            enable(view);
                            showNotification(R.string.too_many_requests);
                        } else {
                            // Any other status is treated as invalid credentials
                            logger.error("[login] Result code: " + result.getStatus());
                            hideProgress();
                            enable(view);
                            showNotification(R.string.login_invalid_credentials);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called on cancel, on a failed or ended poll, and at the start of finishLogin. The timer is
     * always reset; only the view switch is skipped when the fragment is detached.
     */
    private void stopPolling() {
        isPolling = false;
        pollScaTimer.cancel();
        // The replacement lets a later login schedule polls again.
        pollScaTimer= new Timer();

        Activity activity = getActivity();
        if (activity == null) return;

        activity.findViewById(R.id.tvTitle).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tvDesc).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tilUsername).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tilPassword).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tilHostname).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btnLogin).setVisibility(View.VISIBLE);

        activity.findViewById(R.id.tvDescSca).setVisibility(View.GONE);
        activity.findViewById(R.id.tvCodeSca).setVisibility(View.GONE);
        activity.findViewById(R.id.pbSpinner).setVisibility(View.GONE);
        activity.findViewById(R.id.btnCancel).setVisibility(View.GONE);
    }

    /**
     * Reached from an OK login or from an OK poll. stopPolling runs first, so the timer is stopped
     * and the form views are restored behind the progress overlay.
     */
    private void finishLogin(final String username, String hostname, IRemote remote, final View view) {
        // Stop polling
        stopPolling();

        // Save user preferences
        getPreferences().edit().putBoolean("PREF_IS_LOGGED_IN", true).apply();
        getPreferences().edit().putString("PREF_USERNAME", username).apply();
        getPreferences().edit().putString("PREF_HOSTNAME", hostname).apply();

        // Load user data
        new GetUserDataLogic(remote, databaseManager) {
            @Override
            public void onFinished(int status, List<String> userNamesAdded, List<String> userNamesDeactivated, Exception e) {
                if (e != null) {
                    hideProgress();
                    enable(view);
                    logger.error(e, "[login]");
                    showNotification(R.string.no_internet);
                } else {
                    // Too many requests gets its own message. Any other non-OK status is shown as
                    // no internet.
                    if (status == Constant.STATUS_TOO_MANY_REQUESTS) {
                        hideProgress();
                        enable(view);
                        showNotification(R.string.too_many_requests);
                        return;
                    }

                    if (status != Constant.STATUS_OK) {
                        hideProgress();
                        enable(view);
                        showNotification(R.string.no_internet);
                        return;
                    }

                    // Load group data.
                    new GetGroupDataLogic(remote, BaseAuthFragment.this.databaseManager) {
                        @Override
                        public void onFinished(int status, List<String> groupsAdded, List<String> groupsRemoved, Exception e) {
                            if (e != null) {
                                hideProgress();
                                enable(view);
                                logger.error(e, "[login]");
                                showNotification(R.string.no_internet);
                            } else {
                                // Every non-OK status here, including too many requests, gets the
                                // generic groups error, unlike in the user data step.
                                if (status != Constant.STATUS_OK) {
                                    hideProgress();
                                    enable(view);
                                    logger.error("[login] Status: " + status);
                                    showNotification(R.string.groups_get_error);
                                } else {
                                    hideProgress();
                                    enable(view);
                                    // Start new activity.
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }.execute();
                }
            }
        }.execute();
    }

    /**
     * Does nothing when the fragment has no context. The window token is taken from the given
     * view.
     */
    private void hideKeyboard(View view) {
        Context ctx = getContext();

        if (ctx != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Stops polling before the base class teardown. The cancelled timer is not replaced here.
     */
    @Override
    public void onDestroy() {
        isPolling = false;
        pollScaTimer.cancel();
        super.onDestroy();
    }

    /**
     * Schedules a single check rather than a repeating task. A wait reply calls pollSca again on
     * the same timer, so each poll starts 2000 ms after the previous reply arrived, not on a fixed
     * beat.
     */
    private void pollSca(final String username, String hostname, UUID token, IRemote remote, final View view) {
        pollScaTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // An exception while starting the request is logged and not rethrown. No further
                // poll is scheduled from this run.
                try {
                    PollScaData data = new PollScaData(token);
                    new PollScaTask(remote).start(new PollScaData[]{data}, new BaseAsyncCallback<PollScaResult>() {
                        @Override
                        public void onResult(PollScaResult result, Exception exception) {
                            // A null result counts as failure whatever the exception, and returns
                            // to the login form.
                            if (result == null) {
                                logger.info("[pollScaTimer] Error: " + exception);
                                stopPolling();
                            } else {
                                logger.info("[pollScaTimer] Result: " + result.getStatus());

                                if (result.getStatus() == Constant.STATUS_OK) {
                                    if (isPolling) {
                                        finishLogin(username, hostname, remote, view);
                                    }
                                } else if (result.getStatus() == Constant.STATUS_SCA_WAIT){
                                    // Continue polling.
                                    logger.info("[pollScaTimer] Continue polling.");
                                    if (isPolling) {
                                        pollSca(username, hostname, token, remote, view);
                                    }
                                } else {
                                    logger.info("[pollScaTimer] Stop polling.");
                                    stopPolling();
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    logger.warn("[pollScaTimer] Exception: " + ex.getMessage() + ". Ignore it.");
                }
            }
        }, 2000);
    }
}
