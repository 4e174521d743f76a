/*
 * Login screen that reads username, password and hostname from its fields and passes them to
 * BaseAuthFragment.login, together with the injected IRemote and the login button.
 */
package dorberix.copiosus.frontend.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import javax.inject.Inject;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;

public class LoginFragment extends BaseAuthFragment {

    private EditText etUsername;
    private EditText etPassword;
    private EditText etHostname;
    private Button btnLogin;

    @Inject
    protected IRemote remote;

    public static LoginFragment create() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);

        etUsername = root.findViewById(R.id.etUsername);
        etPassword = root.findViewById(R.id.etPassword);
        etHostname = root.findViewById(R.id.etHostname);
        // Prefills the hostname with the device model name, which the user can edit before logging
        // in.
        etHostname.setText(Build.MODEL);
        btnLogin = root.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this::btnLogin);

        return root;
    }

    /**
     * The text is read at click time, so the latest edits are used, and empty fields are passed on
     * as empty strings. The button is passed along as well.
     */
    public void btnLogin(View v) {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        String hostname = etHostname.getText().toString();
        this.login(username, password, hostname, remote, btnLogin);
    }
}
