/*
 * Opens an outgoing call screen once the needed runtime permissions are held: audio recording,
 * wake lock and audio settings, plus foreground service from Android 9 (API 28) on. onCreate
 * checks them with hasRequiredPermissions. If any is missing, it requests the set and leaves the
 * rest to onRequestPermissionsResult, which either shows an ErrorFragment or calls startCall.
 * startCall reads the target user id from the launching intent and shows an OutgoingCallFragment
 * for it.
 */
package dorberix.copiosus.frontend.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.UUID;

import dorberix.copiosus.R;
import dorberix.copiosus.frontend.fragment.ErrorFragment;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;

public class OutgoingCallActivity extends BaseActivity {

  /**
   * Request code that ties requestPermissions to its answer; results arriving with any other code
   * are ignored in onRequestPermissionsResult.
   */
  private final int PERMISSIONS = 8500;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_root);

    if (!hasRequiredPermissions()) {
      // FOREGROUND_SERVICE exists as a permission only from API 28, so older devices request just
      // the other three.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ActivityCompat.requestPermissions(
            this,
            new String[] {
                Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            },
            PERMISSIONS);
      } else {
        ActivityCompat.requestPermissions(
            this,
            new String[] {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            },
            PERMISSIONS);
      }
    } else {
      // Only this path forwards savedInstanceState; after a permission prompt the call starts with
      // null instead.
      startCall(savedInstanceState);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == PERMISSIONS) {
      // A single denied permission is enough to show the error and return without starting the
      // call.
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          showFragment(null, ErrorFragment.createInstance(
              getString(R.string.ongoing_call_permission_error)), "ErrorFragment");
          return;
        }
      }

      startCall(null);
    }
  }

  protected void startCall(Bundle savedInstanceState) {
    // Stays null when the activity was started without an intent or without extras.
    UUID dstUserId = null;
    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null)
        dstUserId = UUID.fromString(bundle.getString("KEY_DST_USER_ID"));
    }

    showFragment(savedInstanceState, OutgoingCallFragment.createInstance(dstUserId), "OutgoingCallFragment");
  }

  private boolean hasRequiredPermissions() {
    int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
    int wakeLockPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
    int modifyAudioSettingsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS);

    // Same three checks as before API 28, with foreground service added so the answer matches the
    // set requested in onCreate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      int foregroundPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE);

      return recordAudioPermission == PackageManager.PERMISSION_GRANTED &&
          wakeLockPermission == PackageManager.PERMISSION_GRANTED &&
          modifyAudioSettingsPermission == PackageManager.PERMISSION_GRANTED &&
          foregroundPermission == PackageManager.PERMISSION_GRANTED;
    } else {
      return recordAudioPermission == PackageManager.PERMISSION_GRANTED &&
          wakeLockPermission == PackageManager.PERMISSION_GRANTED &&
          modifyAudioSettingsPermission == PackageManager.PERMISSION_GRANTED;
    }
  }
}
