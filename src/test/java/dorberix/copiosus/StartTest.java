package dorberix.copiosus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheLoginForm() {
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();

        assertTrue(CopiosusApplication.getAppContext() instanceof CopiosusApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
        assertTrue(activity.findViewById(R.id.etUsername).isShown());
    }

    @Test
    public void loggedInStartOpensTheChats() {
        Harness.prefs()
                .edit().putBoolean("PREF_IS_LOGGED_IN", true).commit();

        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
    }
}
