package dorberix.copiosus;

import static dorberix.copiosus.Harness.current;
import static dorberix.copiosus.Harness.dialog;
import static dorberix.copiosus.Harness.keyDialog;
import static dorberix.copiosus.Harness.notices;
import static dorberix.copiosus.Harness.rows;
import static dorberix.copiosus.Harness.screen;
import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.type;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    static final String PW = "secret1";

    @Test
    public void addContactByName() {
        String bob = Harness.uniqueName("bob");
        other(bob);
        String anna = Harness.uniqueName("anna");
        ActivityController<ChatActivity> annaChat = settle(Harness.register(anna, PW));
        ChatActivity chat = annaChat.get();
        List<String> notes = notices(screen(chat));

        add(chat, "");
        add(chat, "nobody" + bob);
        add(chat, anna);
        waitFor("errors", () -> notes.size() == 3);
        assertEquals(List.of("Please enter a username.", "User not found.", "You can't add yourself."), notes);
        assertTrue(rows(chat).isEmpty());

        add(chat, bob);
        waitFor("bob's row", () -> rows(chat).containsKey(bob));
        assertTrue(notes.contains(bob + " was added to your contacts."));
        assertEquals("", text(screen(chat), R.id.etUsername));
        close(annaChat);
    }

    @Test
    public void deleteAndBlockFromARowLongPress() {
        String bob = Harness.uniqueName("bob"), carl = Harness.uniqueName("carl");
        Harness.Phone bobPhone = other(bob), carlPhone = other(carl);
        ActivityController<ChatActivity> annaChat = settle(Harness.register(Harness.uniqueName("anna"), PW));
        ChatActivity chat = annaChat.get();
        add(chat, bob);
        add(chat, carl);
        newGroup(chat, "club");
        assertFalse(row(chat, "club").performLongClick());

        row(chat, bob).performLongClick();
        dialog(chat, "dialogDeleteBlockUser").findViewById(R.id.btnDelete).performClick();
        waitFor("bob's row to go", () -> !rows(chat).containsKey(bob));
        row(chat, carl).performLongClick();
        dialog(chat, "dialogDeleteBlockUser").findViewById(R.id.btnBlock).performClick();
        waitFor("carl's row to go", () -> !rows(chat).containsKey(carl));
        shadowOf(chat).clickMenuItem(R.id.menuItemRefresh);
        settle(annaChat);
        assertEquals(Set.of("club"), rows(chat).keySet());

        shadowOf(chat).clickMenuItem(R.id.menuItemSettings);
        SettingsActivity settings = Harness.next(chat, SettingsActivity.class).get();
        settings.findViewById(R.id.clBlockList).performClick();
        BlockListActivity blockList = Harness.next(settings, BlockListActivity.class).get();
        RecyclerView blocked = blockList.findViewById(R.id.rvBlockList);
        waitFor("the block list", () -> blocked.getVisibility() == View.VISIBLE);
        List<View> items = items(blocked);
        assertEquals(1, items.size());
        assertEquals(carl, text(items.get(0), R.id.tvUserName));
        items.get(0).findViewById(R.id.btnDelete).performClick();
        waitFor("an empty block list", () -> "No blocked users.".equals(text(Harness.root(blockList), R.id.tvStatus)));

        close(annaChat);
        Harness.putAway();
        for (Harness.Phone phone : List.of(bobPhone, carlPhone)) {
            ActivityController<ChatActivity> otherChat = pickUp(phone);
            assertTrue(rows(otherChat.get()).isEmpty());
            close(otherChat);
        }
    }

    @Test
    public void overviewShowsLatestMessagesDecryptedAndReloadsOnBroadcasts() {
        String bob = Harness.uniqueName("bob"), anna = Harness.uniqueName("anna");
        ActivityController<ChatActivity> bobChat = settle(Harness.register(bob, PW)).pause();
        UUID bobDevice = AppInstanceUtility.getAppInstanceId();
        Harness.Phone bobPhone = Harness.putAway();
        ActivityController<ChatActivity> annaChat = settle(Harness.register(anna, PW));
        ChatActivity chat = annaChat.get();
        add(chat, bob);
        newGroup(chat, "club");
        open(chat, "club");
        addToGroup(chat, bob);
        send(chat, "hello club");
        back(chat);
        open(chat, bob);
        send(chat, "hello bob");
        back(chat);
        assertEquals(Map.of(bob, "hello bob", "club", "hello club"), rows(chat));
        close(annaChat);
        Harness.putAway();

        Harness.pickUp(bobPhone);
        ChatActivity bobScreen = bobChat.resume().get();
        assertTrue(rows(bobScreen).isEmpty());
        List<Map<String, String>> pushes = Harness.backend().takePushes(bobDevice);
        deliver(pushes, "contacts_change");
        waitFor("anna and the club", () -> rows(bobScreen).keySet().equals(Set.of(anna, "club")));
        deliver(pushes, "messages_change");
        waitFor("the latest messages", () -> rows(bobScreen).equals(Map.of(anna, "hello bob", "club", "hello club")));
        close(bobChat);
    }

    @Test
    public void securityKeyIsSetAndChangedFromTheRow() {
        String bob = Harness.uniqueName("bob");
        other(bob);
        ActivityController<ChatActivity> annaChat = settle(Harness.register(Harness.uniqueName("anna"), PW));
        ChatActivity chat = annaChat.get();
        add(chat, bob);
        assertEquals("Set key", text(row(chat, bob), R.id.btnSecurityKey));
        assertEquals("", keyDialog(row(chat, bob), "first key"));
        assertEquals("Change key", text(row(chat, bob), R.id.btnSecurityKey));
        assertEquals("first key", keyDialog(row(chat, bob), "second key"));
        assertEquals("second key", keyDialog(row(chat, bob), null));
        close(annaChat);
    }

    @Test
    public void rowOpensItsChat() {
        String bob = Harness.uniqueName("bob");
        other(bob);
        ActivityController<ChatActivity> annaChat = settle(Harness.register(Harness.uniqueName("anna"), PW));
        ChatActivity chat = annaChat.get();
        add(chat, bob);
        newGroup(chat, "club");
        open(chat, bob);
        back(chat);
        open(chat, "club");
        assertEquals(1, chat.getSupportFragmentManager().getBackStackEntryCount());
        close(annaChat);
    }

    // ---- helpers shared by the contact, group and device tests ----

    /** Registers a user on another phone and lays that phone aside. */
    static Harness.Phone other(String name) {
        close(Harness.register(name, PW));
        return Harness.putAway();
    }

    /** Takes a phone laid aside back up and opens its chat screen, synced. */
    static ActivityController<ChatActivity> pickUp(Harness.Phone phone) {
        Harness.pickUp(phone);
        return settle(Harness.start());
    }

    /** Waits until the chat screen's sync chain (users, groups, messages, SCA) has ended. */
    static ActivityController<ChatActivity> settle(ActivityController<ChatActivity> controller) {
        waitFor("sync", () -> "IDLE".equals(String.valueOf(Harness.field(controller.get(), "state"))));
        return controller;
    }

    /** Settles and closes a chat screen, so that nothing of it runs on the next phone. */
    static void close(ActivityController<ChatActivity> controller) {
        settle(controller).pause().stop().destroy();
    }

    static void add(ChatActivity chat, String name) {
        View overview = screen(chat);
        type(overview, R.id.etUsername, name);
        overview.findViewById(R.id.btnAddUser).performClick();
        waitFor("the add button", () -> overview.findViewById(R.id.btnAddUser).isEnabled());
    }

    /** Opens the chat of the overview's row with this name: the chat screen shows that name. */
    static View open(ChatActivity chat, String name) {
        row(chat, name).performClick();
        waitFor("the chat with " + name, () -> current(chat) instanceof ChatDetailFragment
                && current(chat).getView() != null);
        assertEquals(name, chat.getTitle().toString());
        return screen(chat);
    }

    static void back(ChatActivity chat) {
        chat.onBackPressed();
        waitFor("the overview", () -> current(chat) instanceof ChatOverviewFragment);
    }

    /** Adds a user by name to the open group chat through its menu. */
    static void addToGroup(ChatActivity chat, String name) {
        List<String> notes = notices(screen(chat));
        shadowOf(chat).clickMenuItem(R.id.menuItemGroupAddUser);
        View dialog = dialog(chat, "dialogAddUserToGroup");
        type(dialog, R.id.etUsername, name);
        dialog.findViewById(R.id.btnAddUser).performClick();
        waitFor(name + " in the group", () -> notes.contains(name + " was added to the group."));
    }

    /** Sends a text from the open chat; the field empties once the server has stored it. */
    static void send(ChatActivity chat, String message) {
        View screen = screen(chat);
        type(screen, R.id.etMessage, message);
        screen.findViewById(R.id.btnSend).performClick();
        waitFor("\"" + message + "\" sent", () -> text(screen, R.id.etMessage).isEmpty());
    }

    /** Hands the pushes of the given type, as the server queued them, to the app's messaging service. */
    static void deliver(List<Map<String, String>> pushes, String type) {
        CopiosusFirebaseMessagingService service = Robolectric.buildService(CopiosusFirebaseMessagingService.class).create().get();
        pushes.stream().filter(push -> type.equals(push.get("type")))
                .forEach(push -> service.onMessageReceived(new RemoteMessage.Builder("copiosus").setData(push).build()));
    }

    static void newGroup(ChatActivity chat, String name) {
        shadowOf(chat).clickMenuItem(R.id.menuItemNewGroup);
        View dialog = dialog(chat, "dialogCreateNewGroup");
        type(dialog, R.id.etGroupName, name);
        dialog.findViewById(R.id.btnCreate).performClick();
        waitFor("group " + name, () -> rows(chat).containsKey(name));
    }

    /** The rows of a list as its adapter renders them. */
    @SuppressWarnings("unchecked")
    static List<View> items(RecyclerView list) {
        List<View> items = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            items.add(holder.itemView);
        }
        return items;
    }

    /** The overview's row for the given name, laid out in its list. */
    static View row(FragmentActivity chat, String name) {
        ListView list = screen(chat).findViewById(R.id.lvMessages);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvName).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + name);
    }
}
