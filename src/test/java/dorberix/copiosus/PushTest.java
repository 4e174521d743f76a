package dorberix.copiosus;

import static dorberix.copiosus.Harness.addContact;
import static dorberix.copiosus.Harness.backend;
import static dorberix.copiosus.Harness.current;
import static dorberix.copiosus.Harness.field;
import static dorberix.copiosus.Harness.openChat;
import static dorberix.copiosus.Harness.overviewPosition;
import static dorberix.copiosus.Harness.pickUp;
import static dorberix.copiosus.Harness.putAway;
import static dorberix.copiosus.Harness.register;
import static dorberix.copiosus.Harness.settle;
import static dorberix.copiosus.Harness.start;
import static dorberix.copiosus.Harness.uniqueName;
import static dorberix.copiosus.Harness.waitFor;
import static dorberix.copiosus.MessagesTest.leave;
import static dorberix.copiosus.MessagesTest.rows;
import static dorberix.copiosus.MessagesTest.sendText;
import static dorberix.copiosus.MessagesTest.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;
import dorberix.copiosus.worker.FcmTokenWorker;
import dorberix.copiosus.worker.MainWorkerFactory;
import dorberix.copiosus.worker.SynchronizeWorker;

/** Pushes (the test plays FCM with the stand-in's outbox), the refresh menu, the push token and the workers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Map<String, String>> pending = new ArrayList<>();

    @Test
    public void pushesSyncContactsAndMessagesNotifyAndShowAndTheRefreshMenuSyncsWithoutPush() {
        String anna = uniqueName("anna"), ben = uniqueName("ben"), group = uniqueName("club");
        ActivityController<ChatActivity> annaChats = register(anna, "secret1");
        UUID annaDevice = AppInstanceUtility.getAppInstanceId();
        Harness.Phone annaPhone = layAside(annaChats);

        ActivityController<ChatActivity> benChats = register(ben, "secret2");
        addContact(benChats.get(), anna);
        ((ChatOverviewFragment) current(benChats.get())).createNewGroup(group);
        openChat(benChats.get(), group).addUserToGroup(anna);
        benChats.get().getSupportFragmentManager().popBackStackImmediate();
        ChatDetailFragment benChat = openChat(benChats.get(), anna);
        sendText(benChat, "one");
        sendText(benChat, "two");
        Harness.Phone benPhone = layAside(benChats);

        pickUp(annaPhone);
        annaChats.resume();
        deliverPushes(annaDevice, "contacts_change");
        assertTrue(overviewPosition(annaChats.get(), group) >= 0);
        assertEquals(app.getString(R.string.notification_contacts_template, 2), notification(0));
        ChatDetailFragment chat = openChat(annaChats.get(), ben);
        assertEquals(0, rows(chat).getCount());
        deliverPushes(annaDevice, "messages_change");
        assertEquals(List.of("one", "two"), shownTexts(chat));
        assertEquals(app.getString(R.string.notification_messages_template, 2), notification(2));
        annaPhone = layAside(annaChats);

        pickUp(benPhone);
        benChats.resume();
        sendText(benChat, "three");
        leave(benChats);

        pickUp(annaPhone);
        annaChats.resume();
        backend().takePushes(annaDevice);
        shadowOf(annaChats.get()).clickMenuItem(R.id.menuItemRefresh);
        waitFor("the refreshed chat", () -> rows(chat).getCount() == 3);
        assertEquals(List.of("one", "two", "three"), shownTexts(chat));
    }

    @Test
    public void pushTokenReachesTheServerAndTheWorkersDoTheirWork() throws Exception {
        String anna = uniqueName("anna"), ben = uniqueName("ben");
        ActivityController<ChatActivity> chats = register(anna, "secret1");
        settle();
        chats.pause().stop().destroy();
        UUID device = AppInstanceUtility.getAppInstanceId();
        SharedPreferences preferences = Harness.prefs();

        Robolectric.buildService(CopiosusFirebaseMessagingService.class).create().get().onNewToken("new-" + anna);
        assertEquals("new-" + anna, preferences.getString("PREF_FCM_TOKEN", null));
        waitFor("the new token on the server", () -> ("new-" + anna).equals(serverPushToken(device)));

        fcmHolds("start-" + anna);
        // The app's process starts again; its start asks FCM for the token.
        RuntimeEnvironment.getApplication().onCreate();
        waitFor("the start's token stored", () -> ("start-" + anna).equals(preferences.getString("PREF_FCM_TOKEN", null)));
        waitFor("the start's token on the server", () -> ("start-" + anna).equals(serverPushToken(device)));

        preferences.edit().putString("PREF_FCM_TOKEN", "kept-" + anna).commit();
        assertEquals(ListenableWorker.Result.success(), worker(FcmTokenWorker.class).doWork());
        waitFor("the kept token on the server", () -> ("kept-" + anna).equals(serverPushToken(device)));
        settle();
        Harness.Phone annaPhone = putAway();

        ActivityController<ChatActivity> benChats = register(ben, "secret2");
        addContact(benChats.get(), anna);
        sendText(openChat(benChats.get(), anna), "hi " + anna);
        leave(benChats);
        pickUp(annaPhone);
        assertEquals(ListenableWorker.Result.success(), worker(SynchronizeWorker.class).doWork());
        waitFor("both notifications", () -> notification(0) != null && notification(2) != null);
        assertEquals(app.getString(R.string.notification_contacts_template, 1), notification(0));
        assertEquals(app.getString(R.string.notification_messages_template, 1), notification(2));
        assertEquals(List.of("hi " + anna), shownTexts(openChat(start().get(), ben)));
    }

    /** Lays the phone aside with its chat screen paused (another app in front). */
    private static Harness.Phone layAside(ActivityController<ChatActivity> screen) {
        settle();
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        return putAway();
    }

    /** Plays FCM: hands the device's pushes of the type to the app's messaging service one by one; the others wait. */
    private void deliverPushes(UUID device, String type) {
        pending.addAll(backend().takePushes(device));
        List<Map<String, String>> pushes = pending.stream().filter(data -> type.equals(data.get("type"))).collect(Collectors.toList());
        pending.removeAll(pushes);
        assertFalse(pushes.isEmpty());
        CopiosusFirebaseMessagingService fcm = Robolectric.buildService(CopiosusFirebaseMessagingService.class).create().get();
        for (Map<String, String> data : pushes) {
            int[] broadcasts = {0};
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broadcasts[0]++;
                }
            };
            LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(type));
            fcm.onMessageReceived(new RemoteMessage.Builder("copiosus@fcm.googleapis.com").setData(data).build());
            waitFor(data + " handled", () -> broadcasts[0] > 0);
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        }
    }

    private String notification(int id) {
        android.app.Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(id);
        return notification == null ? null : notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString();
    }

    /** A worker built as WorkManager builds it, through the factory the app configured. */
    private static Worker worker(Class<? extends Worker> type) {
        Context app = RuntimeEnvironment.getApplication();
        WorkerFactory factory = WorkManagerImpl.getInstance(app).getConfiguration().getWorkerFactory();
        assertTrue(factory instanceof MainWorkerFactory);
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, factory, null, null);
        return (Worker) factory.createWorkerWithDefaultFallback(app, type.getName(), parameters);
    }

    /** Plays FCM: its client keeps the token it was handed, and getToken answers with it. */
    private static void fcmHolds(String token) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Method getStore = FirebaseMessaging.class.getDeclaredMethod("getStore", Context.class);
        getStore.setAccessible(true);
        Object store = getStore.invoke(null, app);
        Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        save.invoke(store, "", FirebaseApp.getInstance().getOptions().getGcmSenderId(), token,
                String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
    }

    /** The push token the stand-in keeps for the device. */
    private static String serverPushToken(UUID device) {
        Object backend = field(backend(), "backend");
        synchronized (backend) {
            return (String) field(((Map<?, ?>) field(backend, "devices")).get(device), "pushToken");
        }
    }
}
