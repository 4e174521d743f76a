package dorberix.copiosus.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import javax.inject.Inject;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.RegisterFragment;

/**
 * Launcher. A logged-in user goes straight on to ChatActivity; this activity stays below it, so
 * CLEAR_TOP (logout, notification taps) comes back here. Otherwise both forms are hosted at once
 * and btnSwitch toggles which one is visible: after a registration BaseAuthFragment logs in and
 * looks up the login form's views through the activity, so they must always exist.
 */
public class LoginRegisterActivity extends BaseActivity {

    @Inject
    IDatabaseManager databaseManager;

    private View flLogin;
    private View flRegister;
    private Button btnSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivityPreferences().getBoolean("PREF_IS_LOGGED_IN", false)) {
            if (savedInstanceState == null) {
                startActivity(new Intent(this, ChatActivity.class));
            }
            return;
        }

        setContentView(R.layout.activity_login_register);
        flLogin = findViewById(R.id.flLogin);
        flRegister = findViewById(R.id.flRegister);
        btnSwitch = findViewById(R.id.btnSwitch);
        btnSwitch.setOnClickListener(v -> showLogin(flLogin.getVisibility() != View.VISIBLE));
        showLogin(true);

        // After recreation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flLogin, LoginFragment.create(), "LoginFragment")
                    .add(R.id.flRegister, RegisterFragment.create(), "RegisterFragment")
                    .commit();
        }
    }

    private void showLogin(boolean login) {
        flLogin.setVisibility(login ? View.VISIBLE : View.GONE);
        flRegister.setVisibility(login ? View.GONE : View.VISIBLE);
        btnSwitch.setText(login ? R.string.login_register_show_register : R.string.login_register_show_login);
    }
}
