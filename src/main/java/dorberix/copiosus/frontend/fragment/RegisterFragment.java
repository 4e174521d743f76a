/*
 * Collects sign-up details, checks them lightly on the device and sends them to the server with a
 * RegisterTask, then logs straight in on success. onCreateView binds the form and pre-fills the
 * host name with the device model. The button handler first needs a network connection, then
 * rejects an empty username, email or password field and an unticked terms box before showing
 * progress and starting the task. The callback hides progress and maps each server status to its
 * own message, or calls the inherited login with the same username, password and host name.
 */
package dorberix.copiosus.frontend.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Locale;

import javax.inject.Inject;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.RegisterData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.RegisterTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.NetworkUtility;

public class RegisterFragment extends BaseAuthFragment {

    private static final ILogger logger = LogManager.getLogger();

    private EditText etUsername;

    private EditText etEmail;

    private EditText etPassword;

    private EditText etPasswordAgain;

    private EditText etHostname;

    private CheckBox cbAcceptTerms;

    private Button btnRegister;

    @Inject
    protected IRemote remote;

    public static RegisterFragment create() {

        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_register, container, false);

        etUsername = view.findViewById(R.id.etUsername);
        etEmail = view.findViewById(R.id.etEmail);
        etPassword = view.findViewById(R.id.etPassword);
        etPasswordAgain = view.findViewById(R.id.etPasswordAgain);
        etHostname = view.findViewById(R.id.etHostname);
        cbAcceptTerms = view.findViewById(R.id.cbAcceptTerms);

        // Build.MODEL gives a readable default device name that the user can overwrite before
        // submitting.
        etHostname.setText(Build.MODEL);

        btnRegister = view.findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(this::btnRegister);

        return view;
    }

    private void btnRegister(View view) {

        // Checked before the request is built, so an offline device gets the no-internet message
        // without contacting the server.
        if (!NetworkUtility.isConnectionAvailable(getContext())) {
            showNotification(R.string.no_internet);
            return;
        }

        RegisterData registerData = new RegisterData(
                etUsername.getText().toString(),
                etEmail.getText().toString(),
                etPassword.getText().toString(),
                etPasswordAgain.getText().toString(),
                etHostname.getText().toString(),
                cbAcceptTerms.isChecked(),
                getLanguage()
        );

        // Only emptiness and the terms box are checked here. The host name is not required, and
        // whether the two passwords match is left to the server, which answers with its own
        // status.
        if (registerData.getUsername().length() == 0 || registerData.getEmail().length() == 0 ||
                registerData.getPassword().length() == 0 || registerData.getPasswordAgain().length() == 0 ||
                !registerData.getAcceptTerms()) {

            showNotification(R.string.register_missing_fields_error);

            return;
        }

        showProgress();

        // RegisterTask receives the data as a one-element array and hands either a StatusResult or
        // an exception to onResult.
        new RegisterTask(remote).start(new RegisterData[]{registerData}, new BaseAsyncCallback<StatusResult>() {

            @Override
            public void onResult(StatusResult result, Exception ex) {

                hideProgress();

                // Any exception is shown as the no-internet message, and result is not read in
                // that case.
                if (ex != null) {
                    showNotification(R.string.no_internet);
                    return;
                }

                // On success, the credentials just typed are reused to sign in, and btnRegister is
                // passed along to login.
                if (result.getStatus() == Constant.STATUS_OK) {

                    login(registerData.getUsername(), registerData.getPassword(), registerData.getHostname(), remote, btnRegister);
                } else if (result.getStatus() == Constant.STATUS_REGISTER_PASSWORDS_DONT_MATCH) {

                    showNotification(R.string.register_passwords_dont_match);
                } else if (result.getStatus() == Constant.STATUS_REGISTER_USERNAME_EXISTS) {

                    showNotification(R.string.register_username_exists);
                } else if (result.getStatus() == Constant.STATUS_REGISTER_MISSING_FIELD) {

                    showNotification(R.string.register_missing_fields_error);
                } else if (result.getStatus() == Constant.STATUS_REGISTER_DOESNT_ACCEPT_TERMS) {

                    showNotification(R.string.register_accept_terms_error);
                } else if (result.getStatus() == Constant.STATUS_REGISTER_TOO_SHORT_INTERVAL) {

                    showNotification(R.string.register_too_short_interval);
                } else if (result.getStatus() == Constant.STATUS_REGISTER_INVALID_USERNAME) {

                    showNotification(R.string.register_invalid_username);
                } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {

                    showNotification(R.string.too_many_requests);
                } else {

                    showNotification(R.string.register_error);
                }
            }
        });
    }

    public String getLanguage() {

        Context ctx = getContext();

        // Without a context, meaning the fragment is not attached, English is returned at once.
        if (ctx == null) {

            return "en";
        }

        Locale locale = ctx.getResources().getConfiguration().locale;

        if (locale != null) {

            String lang = locale.getLanguage();
            logger.info("System language: " + lang);
        }

        // The system language is only logged; registration always uses English.
        return "en";
    }
}
