package dorberix.copiosus.frontend.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import dorberix.copiosus.frontend.fragment.IncomingCallFragment;

/** Asks for the same permissions as OutgoingCallActivity, then hosts IncomingCallFragment. */
public class IncomingCallActivity extends OutgoingCallActivity {

  @Override
  protected void startCall(Bundle savedInstanceState) {
    // The caller's device stays null when there is no intent or no extras.
    UUID dstInstanceId = null;
    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      // UUID.fromString throws if the extra is missing (null) or malformed.
      if (bundle != null)
        dstInstanceId = UUID.fromString(bundle.getString("KEY_DST_INSTANCE_ID"));
    }

    showFragment(savedInstanceState, IncomingCallFragment.createInstance(dstInstanceId), "IncomingCallFragment");
  }
}
