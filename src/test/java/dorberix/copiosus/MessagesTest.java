package dorberix.copiosus;

import static dorberix.copiosus.Harness.addContact;
import static dorberix.copiosus.Harness.current;
import static dorberix.copiosus.Harness.next;
import static dorberix.copiosus.Harness.openChat;
import static dorberix.copiosus.Harness.pickUp;
import static dorberix.copiosus.Harness.putAway;
import static dorberix.copiosus.Harness.register;
import static dorberix.copiosus.Harness.settle;
import static dorberix.copiosus.Harness.sleep;
import static dorberix.copiosus.Harness.start;
import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.type;
import static dorberix.copiosus.Harness.uniqueName;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.common.adapter.ChatDetailAdapter;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.service.SynchronizerService;

/** Texts between phones, one user on two devices; the helpers serve FilesTest and PushTest too. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void directTextReachesPartnerAndOwnOtherDeviceAndIsDelivered() {
        String anna = uniqueName("anna"), ben = uniqueName("ben"), text = "Hello Ben, " + anna;
        Harness.Phone annaPhone = leave(register(anna, "secret1"));
        ActivityController<ChatActivity> benChats = register(ben, "secret2");
        addContact(benChats.get(), anna);
        Harness.Phone benPhone = leave(benChats);
        Harness.Phone annaTablet = leave(Harness.login(anna, "secret1", "tablet-" + anna));

        pickUp(annaPhone);
        ActivityController<ChatActivity> chats = start();
        ChatDetailFragment chat = openChat(chats.get(), ben);
        chat.requireView().findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("an empty message is not sent", 0, rows(chat).getCount());

        type(chat.requireView(), R.id.etMessage, text);
        chat.requireView().findViewById(R.id.btnSend).performClick();
        stepUntil("the sending row", () -> rows(chat).getCount() == 1);
        assertEquals(Message.State.SENDING, rows(chat).getItem(0).getState());
        waitFor("the row sent", () -> rows(chat).getItem(0).getState() == Message.State.SENT);
        assertFalse(delivered(chat, 0));
        Harness.Phone annaPhoneAfter = leave(chats);

        pickUp(benPhone);
        chats = start();
        assertEquals(List.of(text), shownTexts(openChat(chats.get(), anna)));
        leave(chats);

        pickUp(annaTablet);
        chats = start();
        ChatDetailFragment tabletChat = openChat(chats.get(), ben);
        assertEquals(List.of(text), shownTexts(tabletChat));
        assertEquals(Message.Direction.OUTGOING, rows(tabletChat).getItem(0).getDirection());
        leave(chats);

        pickUp(annaPhoneAfter);
        ActivityController<ChatActivity> later = start();
        ChatDetailFragment again = openChat(later.get(), ben);
        // A service bound for the first time polls the states at once instead of at the next 30 s tick.
        SynchronizerService synchronizer = Robolectric.setupService(SynchronizerService.class);
        synchronizer.onBind(null);
        synchronizer.connect(later.get());
        waitFor("the row delivered", () -> delivered(again, 0));
        synchronizer.onUnbind(null);
    }

    @Test
    public void groupTextReachesEveryMembersDevices() {
        String anna = uniqueName("anna"), ben = uniqueName("ben"), group = uniqueName("team"), text = "Hello team " + group;
        Harness.Phone benPhone = leave(register(ben, "secret2"));
        Harness.Phone benTablet = leave(Harness.login(ben, "secret2", "tablet-" + ben));
        ActivityController<ChatActivity> chats = register(anna, "secret1");
        ((ChatOverviewFragment) current(chats.get())).createNewGroup(group);
        ChatDetailFragment chat = openChat(chats.get(), group);
        chat.addUserToGroup(ben);
        settle();
        sendText(chat, text);
        leave(chats);

        for (Harness.Phone phone : List.of(benPhone, benTablet)) {
            pickUp(phone);
            chats = start();
            ChatDetailFragment received = openChat(chats.get(), group);
            assertEquals(List.of(text), shownTexts(received));
            assertTrue(text(row(received, 0), R.id.tvSender).contains(anna));
            leave(chats);
        }
    }

    // ---- helpers shared with FilesTest and PushTest ----

    /** Lets the app finish, closes the screens, lets time pass and lays the phone aside. */
    static Harness.Phone leave(ActivityController<?>... screens) {
        settle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The chat screens' caches of decrypted texts empty themselves after 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        return putAway();
    }

    /** Runs the main thread's tasks one at a time until the condition holds, so passing states show. */
    static void stepUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    static void sendText(ChatDetailFragment chat, String text) {
        int count = rows(chat).getCount();
        type(chat.requireView(), R.id.etMessage, text);
        chat.requireView().findViewById(R.id.btnSend).performClick();
        waitFor(text + " sent", () -> rows(chat).getCount() == count + 1 && rows(chat).getItem(count).getState() == Message.State.SENT);
    }

    static ChatDetailAdapter rows(ChatDetailFragment chat) {
        return (ChatDetailAdapter) ((ListView) chat.requireView().findViewById(R.id.lvMessages)).getAdapter();
    }

    /** The row as the list shows it. */
    static View row(ChatDetailFragment chat, int position) {
        return rows(chat).getView(position, null, (ViewGroup) chat.requireView().findViewById(R.id.lvMessages));
    }

    /** The texts of the chat's rows once the rows have decrypted them. */
    static List<String> shownTexts(ChatDetailFragment chat) {
        waitFor("the messages", () -> rows(chat).getCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(chat).getCount(); i++) {
            TextView message = row(chat, i).findViewById(R.id.tvMessage);
            waitFor("the decrypted text", () -> message.getText().length() > 0);
            texts.add(message.getText().toString());
        }
        return texts;
    }

    /** An outgoing row names the receiving devices; those that fetched the message are shown in bold. */
    static boolean delivered(ChatDetailFragment chat, int position) {
        CharSequence receivers = ((TextView) row(chat, position).findViewById(R.id.tvReceiver)).getText();
        return receivers instanceof Spanned && ((Spanned) receivers).getSpans(0, receivers.length(), StyleSpan.class).length > 0;
    }
}
