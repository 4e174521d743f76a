package dorberix.copiosus;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Test
    public void registerLogsInAndOpensTheChats() {
        Harness.register(Harness.uniqueName("anna"), "secret1");

        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("PREF_IS_LOGGED_IN", false));
    }
}
