package dorberix.copiosus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.backend.database.DatabaseManager;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity that the given one started, built and shown. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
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
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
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
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit().clear();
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
        type(form, R.id.etUsername, name);
        type(form, R.id.etEmail, name + "@example.org");
        type(form, R.id.etPassword, password);
        type(form, R.id.etPasswordAgain, password);
        type(form, R.id.etHostname, "phone-" + name);
        form.findViewById(R.id.cbAcceptTerms).performClick();
        form.findViewById(R.id.btnRegister).performClick();
        return next(launcher, ChatActivity.class);
    }
}
