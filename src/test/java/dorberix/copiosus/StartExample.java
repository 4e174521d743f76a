package dorberix.copiosus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;

/**
 * The README's start: the app in its host (Robolectric) against the stand-ins in stubs/. It prints
 * the launcher's screen, registers a user through the register form and prints the chat overview.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        print("Launcher", launcher);

        String ben = Harness.uniqueName("ben");
        Harness.register(ben, "secret2").get().finish();
        Harness.settle();
        Harness.putAway();

        String anna = Harness.uniqueName("anna");
        ChatActivity chats = Harness.register(anna, "secret1").get();
        Harness.addContact(chats, ben);
        print("Chat overview of " + anna + " after adding " + ben, chats);
    }

    private static void print(String title, Activity activity) {
        System.out.println("=== " + title + " (" + activity.getTitle() + ")");
        print(Harness.root(activity));
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint() == null ? null : "[" + text.getHint() + "]";
            if (shown != null) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
