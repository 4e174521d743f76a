/*
 * Shows the account settings screen: stored username, host, email and app version, plus links and
 * entries that open dialogs or other activities. onCreate fills the views from preferences, then
 * loads the account's credential data through GetCredentialTask. When the server answers with
 * STATUS_OK, the email and SCA flag are written back into preferences. logout and setIsScaEnabled
 * have no caller in this class; each starts a task against the injected remote and updates
 * preferences from its callback. The SCA dialog opens only after the credential load has stored a
 * fresh flag, because onCreate clears it first.
 */
package dorberix.copiosus.frontend.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import dorberix.copiosus.BuildConfig;
import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetCredentialResult;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.BaseAsyncTask;
import dorberix.copiosus.backend.task.DisableScaTask;
import dorberix.copiosus.backend.task.EnableScaTask;
import dorberix.copiosus.backend.task.GetCredentialTask;
import dorberix.copiosus.backend.task.LogoutTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.frontend.dialog.DialogCompression;
import dorberix.copiosus.frontend.dialog.DialogIsScaEnabled;
import dorberix.copiosus.frontend.dialog.DialogLog;
import dorberix.copiosus.frontend.dialog.DialogLogout;

public class SettingsActivity extends BaseActivity {

  private static final ILogger logger = LogManager.getLogger();

  /**
   * Injected field used by every task here, so it must be set before onCreate runs.
   */
  @Inject
  protected IRemote remote;

  /**
   * Kept as fields, unlike the other views, so logout can disable and re-enable them around its
   * request.
   */
  private ConstraintLayout clLogout = null;
  private ImageView ivLogout = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_settings);

    // We remove the stored value, therefore we need to reload it with each onCreate.
    getActivityPreferences().edit().remove("PREF_IS_SCA_ENABLED").apply();

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }

    TextView tvLoggedIn = findViewById(R.id.tvLoggedIn);
    // A missing username yields a null text, which the TextView shows as empty.
    tvLoggedIn.setText(getActivityPreferences().getString("PREF_USERNAME", null));

    TextView tvDeleteAccount = findViewById(R.id.tvDeleteAccount);
    tvDeleteAccount.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Constant.URL_DELETE_ACCOUNT)));

    TextView tvHostname = findViewById(R.id.tvHostname);
    tvHostname.setText(getActivityPreferences().getString("PREF_HOSTNAME", null));

    TextView tvEmail = findViewById(R.id.tvEmail);
    String email = getActivityPreferences().getString("PREF_EMAIL", null);
    // A cached email from an earlier load is shown at once; with none stored, the placeholder
    // stays until GetCredentialTask replaces it.
    if (email == null)
      tvEmail.setText(R.string.not_available);
    else
      tvEmail.setText(email);

    ConstraintLayout clIsScaEnabled = findViewById(R.id.clIsScaEnabled);
    // The row and its icon open the same dialog; the same pairing holds for each entry below.
    clIsScaEnabled.setOnClickListener(view -> showIsScaEnabledDialog());

    ImageView ivIsScaEnabled = findViewById(R.id.ivIsScaEnabled);
    ivIsScaEnabled.setOnClickListener(view -> showIsScaEnabledDialog());

    ConstraintLayout clCompression = findViewById(R.id.clCompression);
    clCompression.setOnClickListener(view -> showCompressionDialog());

    ImageView ivCompression = findViewById(R.id.ivCompression);
    ivCompression.setOnClickListener(view -> showCompressionDialog());

    ConstraintLayout clLog = findViewById(R.id.clLog);
    clLog.setOnClickListener(view -> showLogDialog());

    ImageView ivLog = findViewById(R.id.ivLog);
    ivLog.setOnClickListener(view -> showLogDialog());

    ConstraintLayout clDevices = findViewById(R.id.clDevices);
    clDevices.setOnClickListener(view -> showDevices());

    ImageView ivDevices = findViewById(R.id.ivDevices);
    ivDevices.setOnClickListener(view -> showDevices());

    ConstraintLayout clBlockList = findViewById(R.id.clBlockList);
    clBlockList.setOnClickListener(view -> showBlockList());

    ImageView ivBlockList = findViewById(R.id.ivBlockList);
    ivBlockList.setOnClickListener(view -> showBlockList());

    clLogout = findViewById(R.id.clLogout);
    clLogout.setOnClickListener(view -> showLogoutDialog(getSupportFragmentManager()));

    ivLogout = findViewById(R.id.ivLogout);
    ivLogout.setOnClickListener(view -> showLogoutDialog(getSupportFragmentManager()));

    TextView tvTerms = findViewById(R.id.tvTerms);
    tvTerms.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Constant.URL_TERMS)));

    TextView tvTermsAndPrivacy = findViewById(R.id.tvTermsAndPrivacy);
    tvTermsAndPrivacy.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Constant.URL_PRIVACY)));

    TextView tvVersion = findViewById(R.id.tvVersion);
    tvVersion.setText(BuildConfig.VERSION_NAME);

    // The credential load starts only after all views are bound, because its callback writes into
    // tvEmail.
    GetCredentialTask getCredentialTask = new GetCredentialTask(remote);
    BaseData request = new BaseData();
    getCredentialTask.start(new BaseData[] { request }, new BaseAsyncCallback<GetCredentialResult>() {
      @Override
      public void onResult(GetCredentialResult result, Exception exception) {
        // Posts to the UI thread so tvEmail is updated there, whatever thread delivers the result.
        runOnUiThread(() -> {
          if (exception != null) {
            logger.warn("[onCreate] Could not load data.");
          } else {
            // Only a STATUS_OK result stores values; storing PREF_IS_SCA_ENABLED here is what lets
            // showIsScaEnabledDialog open again after onCreate removed it.
            if (result.getStatus() == Constant.STATUS_OK) {
              getActivityPreferences().edit().putString("PREF_EMAIL", result.getEmail()).apply();
              getActivityPreferences().edit().putBoolean("PREF_IS_SCA_ENABLED", result.isScaEnabled()).apply();

              tvEmail.setText(result.getEmail());
            } else
              logger.warn("[onCreate] Could not load data: " + result.getStatus());
          }
        });
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the up arrow enabled in onCreate is handled here, and it acts like the back button.
    if (item.getItemId() != android.R.id.home)
      return super.onOptionsItemSelected(item);
    onBackPressed();

    return true;
  }

  private void showDevices() {
    startActivity(new Intent(this, DeviceActivity.class));
  }

  private void showBlockList() {
    startActivity(new Intent(this, BlockListActivity.class));
  }

  private void showLogoutDialog(FragmentManager fragmentManager) {
    DialogLogout dialogLogout = new DialogLogout();
    dialogLogout.show(fragmentManager, "dialogLogout");
  }

  private void showCompressionDialog() {
    DialogCompression dialogCompression = new DialogCompression();
    Bundle bundle = new Bundle();
    // The dialog receives the current value as its starting point through the compression
    // argument.
    bundle.putFloat("compression", getCompression());
    dialogCompression.setArguments(bundle);
    dialogCompression.show(getSupportFragmentManager(), "dialogCompression");
  }

  private float getCompression() {
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Read from the default preferences rather than getActivityPreferences; falls back to
    // Constant.DEFAULT_COMPRESSION when never set.
    return sharedPrefs.getFloat("PREF_COMPRESSION", Constant.DEFAULT_COMPRESSION);
  }

  private void showLogDialog() {
    DialogLog dialogLog = new DialogLog();
    dialogLog.show(getSupportFragmentManager(), "dialogLog");
  }

  private void showIsScaEnabledDialog() {
    // Without a stored flag, for example while the credential load is running or after it failed,
    // the click does nothing.
    if (getActivityPreferences().contains("PREF_IS_SCA_ENABLED")) {
      DialogIsScaEnabled dialogIsScaEnabled = new DialogIsScaEnabled();
      dialogIsScaEnabled.show(getSupportFragmentManager(), "dialogIsScaEnabled");
    }
  }

  @SuppressWarnings("unused")
  public void logout() {
    // Disabling both logout controls keeps a second tap from starting another request while this
    // one runs.
    disable(clLogout);
    disable(ivLogout);

    showProgress();

    LogoutTask logoutTask = new LogoutTask(remote);
    BaseData request = new BaseData();
    logoutTask.start(new BaseData[] { request }, new BaseAsyncCallback<StatusResult>() {
      @Override
      public void onResult(StatusResult result, Exception exception) {
        // Runs whatever the result or exception. Local preferences and the database are wiped
        // before returning to the login screen, so a failed server logout still signs the device
        // out locally.
        getActivityPreferences().edit().clear().apply();

        databaseManager.removeAll();

        enable(clLogout);
        enable(ivLogout);

        hideProgress();

        Intent intent = new Intent(SettingsActivity.this, LoginRegisterActivity.class);
        // CLEAR_TOP closes the activities above an existing LoginRegisterActivity in the task
        // instead of stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
      }
    });
  }

  @SuppressWarnings("unused")
  public void setIsScaEnabled(boolean isScaEnabled) {
    // Picks the task matching the wanted state and passes the same flag on, so it can be stored
    // once the server confirms.
    if (isScaEnabled)
      executeIsScaEnabled(new EnableScaTask(remote), true);
    else
      executeIsScaEnabled(new DisableScaTask(remote), false);
  }

  private void executeIsScaEnabled(BaseAsyncTask<BaseData, StatusResult> sca, boolean isScaEnabled) {
    BaseData request = new BaseData();
    sca.start(new BaseData[] { request }, new BaseAsyncCallback<StatusResult>() {
      @Override
      public void onResult(StatusResult result, Exception exception) {
        if (exception != null)
          logger.warn("[onCreate] Could not load data.");
        else {
          // The preference changes only on STATUS_OK; after an exception or any other status, the
          // stored flag keeps its old value.
          if (result.getStatus() == Constant.STATUS_OK) {
            // Uses the application context and default preferences, so the write does not rely on
            // this activity still being alive.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CopiosusApplication.getAppContext());
            prefs.edit().putBoolean("PREF_IS_SCA_ENABLED", isScaEnabled).apply();
          }
        }
      }
    });
  }
}
