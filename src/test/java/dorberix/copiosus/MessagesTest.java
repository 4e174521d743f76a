package dorberix.copiosus;

import static dorberix.copiosus.Harness.next;
import static dorberix.copiosus.Harness.pickUp;
import static dorberix.copiosus.Harness.putAway;
import static dorberix.copiosus.Harness.register;
import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.type;
import static dorberix.copiosus.Harness.uniqueName;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.common.adapter.ChatDetailAdapter;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.component.Notification;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.model.ChatOverviewModel;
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
        Harness.Phone annaTablet = leave(login(anna, "secret1", "tablet-" + anna));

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
        Harness.Phone benTablet = leave(login(ben, "secret2", "tablet-" + ben));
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

    /** Logs in through the login form: a new device of the user. */
    static ActivityController<ChatActivity> login(String name, String password, String hostname) {
        LoginRegisterActivity launcher = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        View form = launcher.getSupportFragmentManager().findFragmentByTag("LoginFragment").requireView();
        type(form, R.id.etUsername, name);
        type(form, R.id.etPassword, password);
        type(form, R.id.etHostname, hostname);
        form.findViewById(R.id.btnLogin).performClick();
        return next(launcher, ChatActivity.class);
    }

    static ActivityController<ChatActivity> start() {
        return Robolectric.buildActivity(ChatActivity.class).setup();
    }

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

    /** Waits until no task runs in the background and the main thread is idle. */
    static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int calm = 0; calm < 3; calm++) {
            waitFor("the app to settle", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle());
            sleep(50);
        }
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

    static Fragment current(ChatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flRoot);
    }

    static int overviewPosition(ChatActivity activity, String name) {
        ListAdapter adapter = ((ListView) current(activity).requireView().findViewById(R.id.lvMessages)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ChatOverviewModel model = (ChatOverviewModel) adapter.getItem(i);
            if (name.equals(model.getUser() != null ? model.getUser().getName() : model.getGroup().getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a contact by name through the overview's field and button. */
    static void addContact(ChatActivity activity, String name) {
        View view = current(activity).requireView();
        type(view, R.id.etUsername, name);
        view.findViewById(R.id.btnAddUser).performClick();
        waitFor(name + " in the overview", () -> overviewPosition(activity, name) >= 0);
    }

    /** Taps the overview's row of the contact or group once the sync has listed it. */
    static ChatDetailFragment openChat(ChatActivity activity, String name) {
        waitFor(name + " in the overview", () -> overviewPosition(activity, name) >= 0);
        ListView list = current(activity).requireView().findViewById(R.id.lvMessages);
        list.getAdapter().getView(overviewPosition(activity, name), null, list).performClick();
        waitFor("the chat with " + name, () -> current(activity) instanceof ChatDetailFragment);
        return (ChatDetailFragment) current(activity);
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

    /** Records the notices the screen shows from now on (they fade within 3 s of frames). */
    static List<String> notices(View screen) {
        List<String> texts = new ArrayList<>();
        ((ViewGroup) screen).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof Notification) {
                    texts.add(((TextView) child.findViewById(R.id.tvTitle)).getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return texts;
    }

    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
