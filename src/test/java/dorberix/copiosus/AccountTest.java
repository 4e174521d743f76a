package dorberix.copiosus;

import static dorberix.copiosus.Harness.addContact;
import static dorberix.copiosus.Harness.backend;
import static dorberix.copiosus.Harness.dialog;
import static dorberix.copiosus.Harness.fillRegister;
import static dorberix.copiosus.Harness.loginForm;
import static dorberix.copiosus.Harness.notices;
import static dorberix.copiosus.Harness.prefs;
import static dorberix.copiosus.Harness.rows;
import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.type;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.ScaTransactionActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    // Set by startScaLogin: phone 1 (laid aside, with its chats and session) and phone 2 (polling).
    private Harness.Phone first;
    private ChatActivity firstChat;
    private UUID firstDevice;
    private String firstToken;
    private String firstFgp;
    private LoginRegisterActivity second;
    private View secondForm;

    @Test
    public void registerLogsInAndOpensTheChats() {
        Harness.register(Harness.uniqueName("anna"), "secret1");

        assertTrue(prefs().getBoolean("PREF_IS_LOGGED_IN", false));
    }

    @Test
    public void registerShowsWhyAnAccountIsRefused() {
        String taken = Harness.uniqueName("tom");
        Harness.register(taken, "secret1");
        Harness.putAway();
        LoginRegisterActivity launcher = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        View form = launcher.getSupportFragmentManager().findFragmentByTag("RegisterFragment").requireView();
        String name = Harness.uniqueName("tim");

        fillRegister(form, name, name + "@example.org", "secret1", "secret2", true);
        assertEquals(launcher.getString(R.string.register_passwords_dont_match), submit(form, R.id.btnRegister));
        fillRegister(form, taken, name + "@example.org", "secret1", "secret1", true);
        assertEquals(launcher.getString(R.string.register_username_exists), submit(form, R.id.btnRegister));
        fillRegister(form, name, "", "secret1", "secret1", true);
        assertEquals(launcher.getString(R.string.register_missing_fields_error), submit(form, R.id.btnRegister));
        // The form checks the terms box with the fields, under the message that asks for both.
        fillRegister(form, name, name + "@example.org", "secret1", "secret1", false);
        assertEquals(launcher.getString(R.string.register_missing_fields_error), submit(form, R.id.btnRegister));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void loginOnANewPhoneSyncsUsersAndGroupsAndOpensTheChats() {
        String friend = Harness.uniqueName("ben");
        String name = Harness.uniqueName("ada");
        Harness.register(friend, "secret2");
        Harness.putAway();
        ChatActivity chat = Harness.register(name, "secret1").get();
        addContact(chat, friend);
        shadowOf(chat).clickMenuItem(R.id.menuItemNewGroup);
        View dialog = dialog(chat, "dialogCreateNewGroup");
        type(dialog, R.id.etGroupName, "crew");
        dialog.findViewById(R.id.btnCreate).performClick();
        waitFor("the group", () -> rows(chat).containsKey("crew"));
        Harness.putAway();

        ChatActivity chats = Harness.login(name, "secret1", "tablet").get();

        assertTrue(rows(chats).keySet().containsAll(List.of(friend, "crew")));
        assertTrue(backend().isActive(AppInstanceUtility.getAppInstanceId()));
        assertNotNull(prefs().getString("PREF_TOKEN", null));
        assertEquals("tablet", prefs().getString("PREF_HOSTNAME", null));
    }

    @Test
    public void loginShowsWrongPasswordMissingFieldAndTakenDeviceName() {
        String name = Harness.uniqueName("eve");
        Harness.register(name, "secret1");
        Harness.putAway();
        LoginRegisterActivity launcher = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        View form = loginForm(launcher, name, "wrong", "tablet");

        assertEquals(launcher.getString(R.string.login_invalid_credentials), submit(form, R.id.btnLogin));
        type(form, R.id.etPassword, "secret1");
        type(form, R.id.etHostname, "");
        assertEquals(launcher.getString(R.string.login_missing_fields_error), submit(form, R.id.btnLogin));
        type(form, R.id.etHostname, "phone-" + name);
        assertEquals(launcher.getString(R.string.login_device_name_exists), submit(form, R.id.btnLogin));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(prefs().getBoolean("PREF_IS_LOGGED_IN", false));
    }

    @Test
    public void scaLoginConfirmedThroughTheFirstPhonesPushLetsTheSecondIn() {
        startScaLogin();
        ScaTransactionActivity confirm = pushToTheFirstPhone();
        assertEquals(text(secondForm, R.id.tvCodeSca), text(confirm.findViewById(android.R.id.content), R.id.tvCode));
        assertEquals(confirm.getString(R.string.sca_action_login), text(confirm.findViewById(android.R.id.content), R.id.tvDesc));

        confirm.findViewById(R.id.btnConfirm).performClick();

        Harness.next(second, ChatActivity.class);
        assertTrue(confirm.isFinishing());
        assertNotEquals(firstToken, prefs().getString("PREF_TOKEN", null));
        assertTrue(backend().isActive(AppInstanceUtility.getAppInstanceId()));
    }

    @Test
    public void scaLoginCancelledOnTheSecondPhoneWhileTheConfirmedPollIsAnsweredStaysOut() {
        startScaLogin();
        UUID secondDevice = AppInstanceUtility.getAppInstanceId();
        pushToTheFirstPhone().findViewById(R.id.btnConfirm).performClick();
        // The next poll finds the login confirmed; phone 2 cancels before its reply is handled.
        long idled = System.currentTimeMillis();
        while (!backend().isActive(secondDevice)) {
            if (System.currentTimeMillis() - idled > 2500) {
                shadowOf(second.getMainLooper()).idle();
                idled = System.currentTimeMillis();
            }
            Harness.sleep(20);
        }
        secondForm.findViewById(R.id.btnCancel).performClick();

        long end = System.currentTimeMillis() + 3000;
        waitFor("the reply and the data loads", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(secondForm.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void scaLoginCancelledOnTheFirstPhoneAfterARefreshStopsTheSecond() {
        startScaLogin();
        String code = text(secondForm, R.id.tvCodeSca);
        ScaTransactionActivity cancel = refreshOnTheFirstPhone(code);
        cancel.findViewById(R.id.btnCancel).performClick();

        waitFor("the second phone's login form", () -> secondForm.findViewById(R.id.btnLogin).isShown());
        assertFalse(secondForm.findViewById(R.id.pbSpinner).isShown());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void scaLoginCancelledOnTheSecondPhoneStopsPollingAndANewOneSupersedesIt() {
        startScaLogin();
        secondForm.findViewById(R.id.btnCancel).performClick();
        assertTrue(secondForm.findViewById(R.id.btnLogin).isShown());
        assertFalse(secondForm.findViewById(R.id.tvCodeSca).isShown());
        // The cancelled transaction stays pending on the server; a new login supersedes it.
        secondForm.findViewById(R.id.btnLogin).performClick();
        waitFor("the new SCA code", () -> secondForm.findViewById(R.id.tvCodeSca).isShown());
        String code = text(secondForm, R.id.tvCodeSca);
        secondForm.findViewById(R.id.btnCancel).performClick();
        ScaTransactionActivity confirm = refreshOnTheFirstPhone(code);
        confirm.findViewById(R.id.btnConfirm).performClick();
        waitFor("the confirmation", confirm::isFinishing);

        // A poll still running would now be let in; two poll periods pass without one.
        long end = System.currentTimeMillis() + 5000;
        waitFor("two poll periods", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void settingsShowTheAccountAndStoreTheChoices() {
        String name = Harness.uniqueName("sue");
        SettingsActivity settings = openSettings(Harness.register(name, "secret1").get());
        View screen = settings.findViewById(android.R.id.content);

        assertEquals(name, text(screen, R.id.tvLoggedIn));
        assertEquals("phone-" + name, text(screen, R.id.tvHostname));
        waitFor("the e-mail", () -> text(screen, R.id.tvEmail).equals(name + "@example.org"));

        choose(settings.findViewById(R.id.clIsScaEnabled), 1);
        waitFor("SCA on", () -> backend().isScaEnabled(name) && prefs().getBoolean("PREF_IS_SCA_ENABLED", false));
        choose(settings.findViewById(R.id.clIsScaEnabled), 0);
        waitFor("SCA off", () -> !backend().isScaEnabled(name) && !prefs().getBoolean("PREF_IS_SCA_ENABLED", true));
        choose(settings.findViewById(R.id.clCompression), 3);
        waitFor("the compression", () -> prefs().getFloat("PREF_COMPRESSION", 0) == 20f);
        choose(settings.findViewById(R.id.clLog), 1);
        waitFor("the file log on", () -> prefs().getBoolean("PREF_IS_FILE_LOG_ENABLED", false));
        choose(settings.findViewById(R.id.clLog), 0);
        waitFor("the file log off", () -> !prefs().getBoolean("PREF_IS_FILE_LOG_ENABLED", true));
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLoginForm() {
        SettingsActivity settings = openSettings(Harness.register(Harness.uniqueName("lou"), "secret1").get());
        UUID device = AppInstanceUtility.getAppInstanceId();
        assertTrue(backend().isActive(device));

        settings.findViewById(R.id.clLogout).performClick();
        dialog(settings, "dialogLogout").findViewById(R.id.btnLogout).performClick();
        LoginRegisterActivity launcher = Harness.next(settings, LoginRegisterActivity.class).get();

        assertFalse(backend().isActive(device));
        assertFalse(prefs().getBoolean("PREF_IS_LOGGED_IN", false));
        assertNull(prefs().getString("PREF_TOKEN", null));
        assertTrue(launcher.findViewById(R.id.btnLogin).isShown());
    }

    /** Phone 1 registers and turns SCA on in its settings; phone 2 then logs in and shows the code. */
    private void startScaLogin() {
        String name = Harness.uniqueName("sam");
        firstChat = Harness.register(name, "secret1").get();
        choose(openSettings(firstChat).findViewById(R.id.clIsScaEnabled), 1);
        waitFor("SCA on", () -> backend().isScaEnabled(name) && prefs().getBoolean("PREF_IS_SCA_ENABLED", false));
        firstDevice = AppInstanceUtility.getAppInstanceId();
        firstToken = prefs().getString("PREF_TOKEN", null);
        firstFgp = prefs().getString("PREF_SEC_FGP", null);
        first = Harness.putAway();

        second = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        secondForm = loginForm(second, name, "secret1", "tablet");
        secondForm.findViewById(R.id.btnLogin).performClick();
        waitFor("the SCA code", () -> secondForm.findViewById(R.id.tvCodeSca).isShown());
        assertTrue(secondForm.findViewById(R.id.pbSpinner).isShown());
        assertFalse(secondForm.findViewById(R.id.btnLogin).isShown());
        assertTrue(text(secondForm, R.id.tvCodeSca).matches("\\d{6}"));
    }

    /** Hands phone 1 the SCA push of phone 2's login; phone 1's confirm screen. */
    private ScaTransactionActivity pushToTheFirstPhone() {
        Map<String, String> push = backend().takePushes(firstDevice).stream()
                .filter(p -> "sca".equals(p.get("type"))).findFirst().orElseThrow();
        // Phone 1's push handler and confirm screen run beside phone 2's polling form: they get
        // phone 1's session (phone 2's polls need none, and their final reply stores phone 2's own).
        prefs().edit().putString("PREF_TOKEN", firstToken).putString("PREF_SEC_FGP", firstFgp).commit();
        Robolectric.buildService(CopiosusFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").setData(push).build());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ScaTransactionActivity.class, intent).setup().get();
    }

    /** Lays phone 2 aside and refreshes phone 1, whose SCA screen then shows the given code. */
    private ScaTransactionActivity refreshOnTheFirstPhone(String code) {
        Harness.putAway();
        Harness.pickUp(first);
        shadowOf(firstChat).clickMenuItem(R.id.menuItemRefresh);
        ScaTransactionActivity screen = Harness.next(firstChat, ScaTransactionActivity.class).get();
        assertEquals(code, text(screen.findViewById(android.R.id.content), R.id.tvCode));
        return screen;
    }

    /** Clicks the button and returns the text of the notification that the form then shows. */
    private static String submit(View form, int button) {
        List<String> shown = notices(form);
        form.findViewById(button).performClick();
        waitFor("a notification", () -> !shown.isEmpty());
        return shown.get(shown.size() - 1);
    }

    private static SettingsActivity openSettings(ChatActivity chat) {
        shadowOf(chat).clickMenuItem(R.id.menuItemSettings);
        SettingsActivity settings = Harness.next(chat, SettingsActivity.class).get();
        waitFor("the credential", () -> prefs().contains("PREF_IS_SCA_ENABLED"));
        return settings;
    }

    /** Opens the choice dialog of a settings row and picks an item. */
    private static void choose(View row, int item) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row.performClick();
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
