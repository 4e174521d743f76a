package dorberix.copiosus;

import static dorberix.copiosus.ContactsTest.PW;
import static dorberix.copiosus.ContactsTest.close;
import static dorberix.copiosus.ContactsTest.items;
import static dorberix.copiosus.ContactsTest.settle;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    @Test
    public void devicesAreListedAndAnotherOneIsDisabled() {
        String anna = Harness.uniqueName("anna");
        close(Harness.register(anna, PW));
        UUID phone = AppInstanceUtility.getAppInstanceId();
        Harness.putAway();

        ActivityController<ChatActivity> tablet = settle(Harness.login(anna, PW, "tablet"));
        ChatActivity chat = tablet.get();
        shadowOf(chat).clickMenuItem(R.id.menuItemSettings);
        SettingsActivity settings = Harness.next(chat, SettingsActivity.class).get();
        settings.findViewById(R.id.clDevices).performClick();
        DeviceActivity devices = Harness.next(settings, DeviceActivity.class).get();
        RecyclerView list = devices.findViewById(R.id.rvHostnames);
        waitFor("the devices", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(List.of("phone-" + anna, "tablet"), names(list));

        items(list).get(0).performClick();
        waitFor("the list reloaded", () -> list.getVisibility() == View.VISIBLE && names(list).equals(List.of("tablet")));
        assertFalse(Harness.backend().isActive(phone));
        close(tablet);
    }

    private static List<String> names(RecyclerView list) {
        return items(list).stream().map(item -> ((TextView) item).getText().toString()).collect(Collectors.toList());
    }
}
