package dorberix.copiosus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import dorberix.copiosus.backend.database.DatabaseManager;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.component.Notification;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.model.ChatOverviewModel;
import stubs.backend.BackendServer;

/** Starts the stand-ins once per test JVM and drives the app's screens as a person would. */
public final class Harness {
    private static final AtomicInteger counter = new AtomicInteger();
    private static BackendServer backend;

    private Harness() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer(443).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** A user name that no other test has taken in this JVM. */
    public static String uniqueName(String base) {
        return base + counter.incrementAndGet() + System.nanoTime() % 100000;
    }

    /** Runs the main looper until the condition holds; the app's tasks run on real threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("Timed out waiting for " + what);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity that the given one (or the app) started, built and shown. */
    public static <T extends Activity> ActivityController<T> next(ContextWrapper from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /** One phone's own storage: the app's preferences and database. */
    public static final class Phone {
        private final Map<String, ?> preferences;
        private final byte[] database;

        private Phone(Map<String, ?> preferences, byte[] database) {
            this.preferences = preferences;
            this.database = database;
        }
    }

    /**
     * Lays the current phone aside and leaves the app as newly installed, so that one test can play
     * several phones in turn (the key store stand-in is shared, as one secret key serves both).
     */
    public static Phone putAway() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = prefs();
        ((SQLiteOpenHelper) DatabaseManager.getInstance(app)).close();
        File file = app.getDatabasePath("copiosus.sqlite");
        try {
            Phone phone = new Phone(new HashMap<>(preferences.getAll()), file.exists() ? Files.readAllBytes(file.toPath()) : null);
            Files.deleteIfExists(file.toPath());
            preferences.edit().clear().commit();
            return phone;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes a phone laid aside back up; the current one is lost (put it away first). */
    public static void pickUp(Phone phone) {
        Context app = RuntimeEnvironment.getApplication();
        ((SQLiteOpenHelper) DatabaseManager.getInstance(app)).close();
        try {
            File file = app.getDatabasePath("copiosus.sqlite");
            Files.deleteIfExists(file.toPath());
            if (phone.database != null) {
                Files.write(file.toPath(), phone.database);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = prefs().edit().clear();
        phone.preferences.forEach((key, value) -> {
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Float) editor.putFloat(key, (Float) value);
            else editor.putString(key, (String) value);
        });
        editor.commit();
    }

    /** Registers a new account through the register form; the app then logs in by itself. */
    public static ActivityController<ChatActivity> register(String name, String password) {
        backend();
        LoginRegisterActivity launcher = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        View form = launcher.getSupportFragmentManager().findFragmentByTag("RegisterFragment").requireView();
        fillRegister(form, name, name + "@example.org", password, password, true);
        form.findViewById(R.id.btnRegister).performClick();
        return next(launcher, ChatActivity.class);
    }

    static void fillRegister(View form, String name, String email, String password, String again, boolean terms) {
        type(form, R.id.etUsername, name);
        type(form, R.id.etEmail, email);
        type(form, R.id.etPassword, password);
        type(form, R.id.etPasswordAgain, again);
        type(form, R.id.etHostname, "phone-" + name);
        ((CheckBox) form.findViewById(R.id.cbAcceptTerms)).setChecked(terms);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The login form, filled in. */
    static View loginForm(LoginRegisterActivity launcher, String name, String password, String device) {
        View form = launcher.getSupportFragmentManager().findFragmentByTag("LoginFragment").requireView();
        type(form, R.id.etUsername, name);
        type(form, R.id.etPassword, password);
        type(form, R.id.etHostname, device);
        return form;
    }

    /** Logs in through the login form: a new device of the user. */
    static ActivityController<ChatActivity> login(String name, String password, String hostname) {
        LoginRegisterActivity launcher = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        loginForm(launcher, name, password, hostname).findViewById(R.id.btnLogin).performClick();
        return next(launcher, ChatActivity.class);
    }

    static ActivityController<ChatActivity> start() {
        return Robolectric.buildActivity(ChatActivity.class).setup();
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

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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

    /** The fragment that the chat screen shows: the overview or a chat. */
    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flRoot);
    }

    static View screen(FragmentActivity chat) {
        return current(chat).requireView();
    }

    /** The view of the dialog shown under the tag. */
    static View dialog(FragmentActivity activity, String tag) {
        Fragment[] dialog = new Fragment[1];
        waitFor(tag, () -> (dialog[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null);
        return dialog[0].requireView();
    }

    /** From now on, the texts of the notifications that the screen shows (they fade at once here). */
    static List<String> notices(View screen) {
        List<String> texts = new CopyOnWriteArrayList<>();
        ((ViewGroup) screen.findViewById(R.id.clContainer)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof Notification) {
                    texts.add(text(child, R.id.tvTitle));
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return texts;
    }

    /** The overview's rows as shown: name to latest-message text. */
    static Map<String, String> rows(FragmentActivity chat) {
        Map<String, String> rows = new LinkedHashMap<>();
        ListView list = screen(chat).findViewById(R.id.lvMessages);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.put(text(row, R.id.tvName), text(row, R.id.tvMessage));
        }
        return rows;
    }

    static int overviewPosition(ChatActivity activity, String name) {
        ListAdapter adapter = ((ListView) screen(activity).findViewById(R.id.lvMessages)).getAdapter();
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
        View view = screen(activity);
        type(view, R.id.etUsername, name);
        view.findViewById(R.id.btnAddUser).performClick();
        waitFor(name + " in the overview", () -> overviewPosition(activity, name) >= 0);
    }

    /** Taps the overview's row of the contact or group once the sync has listed it. */
    static ChatDetailFragment openChat(ChatActivity activity, String name) {
        waitFor(name + " in the overview", () -> overviewPosition(activity, name) >= 0);
        ListView list = screen(activity).findViewById(R.id.lvMessages);
        list.getAdapter().getView(overviewPosition(activity, name), null, list).performClick();
        waitFor("the chat with " + name, () -> current(activity) instanceof ChatDetailFragment);
        return (ChatDetailFragment) current(activity);
    }

    /** Opens the row's key dialog and saves the new key unless null; returns the key the dialog showed first. */
    static String keyDialog(View row, String key) {
        row.findViewById(R.id.btnSecurityKey).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        String shown = field.getText().toString();
        if (key != null) {
            field.setText(key);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }
}
