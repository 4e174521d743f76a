package dorberix.copiosus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.ToneGenerator;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToneGenerator;

import dorberix.copiosus.audio.OpusDecoder;
import dorberix.copiosus.audio.OpusEncoder;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.Encryption;
import dorberix.copiosus.common.encryption.KeyManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.service.CallService;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.turn.TurnControlRequest;
import dorberix.copiosus.turn.TurnDatagramDestContainer;
import dorberix.copiosus.turn.TurnRequest;
import dorberix.copiosus.turn.TurnRequest.Type;
import stubs.relay.RelayServer;

/**
 * Voice calls between two users with a security key for each other, against the backend and relay
 * stand-ins. One Robolectric app is one phone at a time (its device id is in its preferences, the
 * relay client and the Opus state are per process), so each test drives one phone through the app's
 * screens and services and plays the other with the app's own relay client, requests, Opus and
 * encryption under that phone's device id (Peer).
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private static final String KEY = "our-call-key";
    private static RelayServer relay;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        synchronized (CallTest.class) {
            if (relay == null) {
                relay = new RelayServer(7300);
                relay.start();
            }
        }
        TurnClient.datagramCacheSend.clear();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.FOREGROUND_SERVICE);
        // The microphone hears a 440 Hz tone and gives 160 samples every 10 ms, as a real one paces them.
        long[] time = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Harness.sleep(10);
                tone(440, time[0], data, offset, size);
                time[0] += size;
                return size;
            }
        });
    }

    @Test
    public void callFromTheChatMenuRingsAndThePushOpensTheIncomingCall() {
        Pair p = pair(KEY);
        OutgoingCallActivity outgoing = call(openChat(p)).get();

        assertEquals(app.getString(R.string.outgoing_call_desc, p.bName), Harness.text(Harness.root(outgoing), R.id.tvStatus));
        assertTrue(ShadowToneGenerator.getPlayedTones().stream().anyMatch(t -> t.type() == ToneGenerator.TONE_SUP_RINGTONE));
        Map<String, String> push = Harness.backend().takePushes(p.bDevice).stream()
                .filter(m -> "incoming_call".equals(m.get("type"))).findFirst().orElseThrow();
        assertEquals(p.aDevice.toString(), push.get("instanceId"));

        switchToB(p);
        IncomingCallActivity incoming = ring(push).get();
        assertEquals(app.getString(R.string.incoming_call_template, p.aName), Harness.text(Harness.root(incoming), R.id.tvStatus));
        Harness.waitFor("Accept once the relay answers", () -> incoming.findViewById(R.id.btnAccept).isEnabled());
    }

    @Test
    public void acceptedCallCarriesAudioBothWaysThroughTheRelay() throws Exception {
        Pair p = pair(KEY);
        switchToB(p);
        Peer caller = new Peer(p.aDevice);
        List<byte[]> speech = caller.say(1000, 100);
        ActivityController<IncomingCallActivity> incoming = accept(caller, p);
        ServiceController<CallService> service = startedCall();
        List<short[]> speaker = speaker(service.get());

        caller.play(speech, p.bDevice);
        Harness.waitFor("audio both ways", () -> caller.audio.size() >= 100 && speaker.size() >= 90);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Harness.text(Harness.root(incoming.get()), R.id.tvUsage).isEmpty());
        assertEquals(View.INVISIBLE, incoming.get().findViewById(R.id.tvAdditionalInfo).getVisibility());

        // The caller hangs up: the callee's service stops and its screen closes.
        assertEquals(1000, caller.send(Type.HangUp, p.bDevice));
        Harness.waitFor("call end", () -> incoming.get().isFinishing() && shadowOf(service.get()).isStoppedBySelf());
        assertEquals(440 * 160 * 2 / 16000.0, medianCrossings(caller.listen()), 2);
        assertEquals(1000 * 160 * 2 / 16000.0, medianCrossings(speaker), 2);
    }

    @Test
    public void declineClosesTheCallerAndCancelOrTimeoutClosesTheCallee() throws Exception {
        Pair p = pair(KEY);
        Peer callee = new Peer(p.bDevice);
        ChatActivity chat = openChat(p);
        OutgoingCallActivity declined = call(chat).get();
        assertEquals(1000, callee.send(Type.Decline, p.aDevice));
        Harness.waitFor("caller's screen closed on Decline", declined::isFinishing);

        OutgoingCallActivity unanswered = call(chat).get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        Harness.waitFor("Cancel on timeout", () -> callee.heard.contains(Type.Cancel));
        assertTrue(unanswered.isFinishing());

        switchToB(p);
        Peer caller = new Peer(p.aDevice);
        IncomingCallActivity declining = ring(push(p.aDevice)).get();
        Harness.waitFor("Decline offered", () -> declining.findViewById(R.id.btnDecline).isEnabled());
        declining.findViewById(R.id.btnDecline).performClick();
        Harness.waitFor("Decline at the caller", () -> caller.heard.contains(Type.Decline));
        assertTrue(declining.isFinishing());

        IncomingCallActivity incoming = ring(push(p.aDevice)).get();
        Harness.waitFor("relay reached", () -> incoming.findViewById(R.id.btnAccept).isEnabled());
        caller.client.sendCancel(new TurnRequest(Type.Cancel, p.aDevice, p.bDevice));
        Harness.waitFor("callee's screen closed on Cancel", incoming::isFinishing);
    }

    @Test
    public void hangUpTellsThePeerAndStopsTheService() throws Exception {
        Pair p = pair(KEY);
        Peer callee = new Peer(p.bDevice);
        ActivityController<OutgoingCallActivity> outgoing = call(openChat(p));
        assertEquals(1000, callee.send(Type.Accept, p.aDevice));
        Harness.waitFor("ongoing call", () -> fragment(outgoing.get(), "OngoingCallFragment") != null);
        ServiceController<CallService> service = startedCall();
        Harness.waitFor("caller's voice at the callee", () -> !callee.audio.isEmpty());

        outgoing.get().findViewById(R.id.btnHangUp).performClick();
        Harness.waitFor("HangUp at the callee", () -> callee.heard.contains(Type.HangUp));
        Intent stop = nextService(CallService.ACTION_STOP_FOREGROUND_SERVICE);
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(outgoing.get().isFinishing());

        // The stopped call's reception checks end with it: they would end a later call.
        List<String> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getStringExtra("subtype"));
            }
        }, new IntentFilter("call"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of(), statuses);
    }

    @Test
    public void fiveSecondsOfSilenceEndTheCall() throws Exception {
        Pair p = pair(KEY);
        switchToB(p);
        Peer caller = new Peer(p.aDevice);
        ActivityController<IncomingCallActivity> incoming = accept(caller, p);
        ServiceController<CallService> service = startedCall();
        TextView info = incoming.get().findViewById(R.id.tvAdditionalInfo);
        String badReception = app.getString(R.string.ongoing_call_bad_reception);

        // The service checks once a second on the main looper's clock; the silence is real time.
        boolean[] warned = {false};
        Harness.waitFor("call end by silence", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            warned[0] |= info.getVisibility() == View.VISIBLE && badReception.contentEquals(info.getText());
            return incoming.get().isFinishing();
        });
        assertTrue(warned[0]);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void withoutSecurityKeyTheCallIsRefused() {
        Pair p = pair(null);
        ChatActivity chat = openChat(p);
        List<String> banners = Harness.notices(chat.getSupportFragmentManager().findFragmentByTag("ChatDetailFragment").requireView());
        assertTrue(shadowOf(chat).clickMenuItem(R.id.menuItemCall));
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of(app.getString(R.string.detail_error_call_missing_security_key)), banners);
        assertTrue(Harness.backend().takePushes(p.bDevice).stream().noneMatch(m -> "incoming_call".equals(m.get("type"))));

        switchToB(p);
        IncomingCallActivity incoming = ring(push(p.aDevice)).get();
        assertEquals(app.getString(R.string.incoming_call_no_security_key), Harness.text(Harness.root(incoming), R.id.tvStatus));
        assertEquals(View.GONE, incoming.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.VISIBLE, incoming.findViewById(R.id.btnDecline).getVisibility());
    }

    @Test
    public void unreachableRelayShowsTheTurnServerError() throws Exception {
        Pair p = pair(KEY);
        ChatActivity chat = openChat(p);
        List<String> banners = Harness.notices(chat.getSupportFragmentManager().findFragmentByTag("ChatDetailFragment").requireView());
        relay.stop();
        try {
            assertTrue(shadowOf(chat).clickMenuItem(R.id.menuItemCall));
            Harness.waitFor("turn server error", () -> banners.contains(app.getString(R.string.incoming_call_turn_server_error)));
        } finally {
            relay.start();
        }
        assertTrue(Harness.backend().takePushes(p.bDevice).stream().noneMatch(m -> "incoming_call".equals(m.get("type"))));
    }

    // ---- the two phones ----

    /** Two users; B added A through the chats, each set a key for the other (unless null) in the key dialog. */
    private static final class Pair {
        String aName = Harness.uniqueName("caller"), bName = Harness.uniqueName("callee");
        UUID aDevice, bDevice;
        Harness.Phone b;
        ActivityController<ChatActivity> chats;
    }

    /** Leaves phone A in hand with its chats open and phone B laid aside. */
    private static Pair pair(String key) {
        Pair p = new Pair();
        close(Harness.register(p.aName, "secret1"));
        p.aDevice = AppInstanceUtility.getAppInstanceId();
        Harness.Phone a = Harness.putAway();

        ActivityController<ChatActivity> chats = Harness.register(p.bName, "secret1");
        Harness.addContact(chats.get(), p.aName);
        setKey(chats.get(), p.aName, key);
        p.bDevice = AppInstanceUtility.getAppInstanceId();
        close(chats);
        p.b = Harness.putAway();

        Harness.pickUp(a);
        p.chats = Harness.start();
        setKey(p.chats.get(), p.bName, key);
        return p;
    }

    private static void switchToB(Pair p) {
        close(p.chats);
        Harness.putAway();
        Harness.pickUp(p.b);
    }

    private static void close(ActivityController<?> controller) {
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for the contact's row in the chats and sets the key through its key button (null: leaves it unset). */
    private static void setKey(ChatActivity chats, String name, String key) {
        View row = row(chats, name);
        if (key != null) {
            Harness.keyDialog(row, key);
        }
    }

    private static View row(ChatActivity chats, String name) {
        ListView list = chats.findViewById(R.id.lvMessages);
        View[] row = new View[1];
        Harness.waitFor(name + " in the chats", () -> {
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, list);
                if (name.equals(Harness.text(view, R.id.tvName))) {
                    row[0] = view;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Phone A opens its chat with B. */
    private static ChatActivity openChat(Pair p) {
        ChatActivity chat = p.chats.get();
        row(chat, p.bName).performClick();
        shadowOf(getMainLooper()).idle();
        return chat;
    }

    private static ActivityController<OutgoingCallActivity> call(ChatActivity chat) {
        assertTrue(shadowOf(chat).clickMenuItem(R.id.menuItemCall));
        return Harness.next(chat, OutgoingCallActivity.class);
    }

    private static Map<String, String> push(UUID caller) {
        return Map.of("type", "incoming_call", "instanceId", caller.toString());
    }

    /** Hands a push to this phone's messaging service, as FCM would, and shows the screen it opens. */
    private ActivityController<IncomingCallActivity> ring(Map<String, String> push) {
        Robolectric.buildService(CopiosusFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("fcm@example").setData(push).build());
        return Harness.next(app, IncomingCallActivity.class);
    }

    /** Phone B answers the caller's call with its Accept button. */
    private ActivityController<IncomingCallActivity> accept(Peer caller, Pair p) {
        ActivityController<IncomingCallActivity> incoming = ring(push(p.aDevice));
        View accept = incoming.get().findViewById(R.id.btnAccept);
        Harness.waitFor("Accept offered", accept::isEnabled);
        accept.performClick();
        Harness.waitFor("ongoing call", () -> caller.heard.contains(Type.Accept)
                && fragment(incoming.get(), "OngoingCallFragment") != null);
        return incoming;
    }

    /** Runs the call service the ongoing call screen started; Robolectric only records the start. */
    private ServiceController<CallService> startedCall() {
        return Robolectric.buildService(CallService.class, nextService(CallService.ACTION_START_FOREGROUND_SERVICE))
                .create().startCommand(0, 1);
    }

    private Intent nextService(String action) {
        Intent[] next = new Intent[1];
        Harness.waitFor(action, () -> (next[0] = shadowOf(app).getNextStartedService()) != null
                && next[0].getComponent().getClassName().equals(CallService.class.getName()));
        assertEquals(action, next[0].getAction());
        return next[0];
    }

    /**
     * The other phone, played with the app's own relay client, requests, Opus and encryption under its
     * own device id. Both phones share this process's one Opus state (audio_opus.c), so the peer
     * encodes what it says before the call and decodes what it heard after the call.
     */
    private static final class Peer {
        final List<Type> heard = new CopyOnWriteArrayList<>();
        final List<byte[]> audio = new CopyOnWriteArrayList<>();
        final TurnClient client;
        private final UUID id;
        private final Encryption encryption = new Encryption();
        private final byte[] key;

        Peer(UUID id) throws Exception {
            this.id = id;
            key = new KeyManager(null, encryption, RuntimeEnvironment.getApplication()).deriveKey(KEY);
            // On its own phone the client acknowledges under that phone's id (AppInstanceUtility there).
            client = new TurnClient() {
                @Override
                public void sendControl(TurnControlRequest r) {
                    super.sendControl(new TurnControlRequest(r.getType(), r.getMsgId(), id, r.getDstInstanceId()));
                }
            };
            client.setSocket();
            client.setReceiver((type, from, contentType, data) -> {
                if (type == Type.Message) audio.add(data); else heard.add(type);
            });
            assertEquals(1000, send(Type.Ping, null));
        }

        int send(Type type, UUID to) throws Exception {
            CompletableFuture<Integer> code = new CompletableFuture<>();
            client.sendControl(new TurnDatagramDestContainer(new TurnRequest(type, id, to), code::complete));
            return code.get(10, TimeUnit.SECONDS);
        }

        /** A tone through Opus and the security key, 10 ms a frame. */
        List<byte[]> say(double hz, int frames) {
            OpusEncoder encoder = new OpusEncoder();
            encoder.init(16000, 1, 160);
            List<byte[]> out = new ArrayList<>();
            short[] pcm = new short[160];
            byte[] encoded = new byte[48];
            for (int i = 0; i < frames; i++) {
                tone(hz, i * 160L, pcm, 0, 160);
                out.add(encryption.encryptBySecurityKey(Arrays.copyOf(encoded, encoder.encode(pcm, encoded)), key, AesMode.AES_GCM));
            }
            encoder.close();
            return out;
        }

        void play(List<byte[]> frames, UUID to) throws InterruptedException {
            for (byte[] frame : frames) {
                TurnRequest request = new TurnRequest(Type.Message, id, to);
                request.setContentType("opus");
                request.setData(frame);
                client.sendMessage(request);
                Thread.sleep(10);
            }
        }

        /** What the peer heard, decrypted and decoded; every encoded frame holds data. */
        List<short[]> listen() {
            OpusDecoder decoder = new OpusDecoder();
            decoder.init(16000, 1, 160);
            List<short[]> pcm = new ArrayList<>();
            for (byte[] frame : audio) {
                byte[] encoded = encryption.decryptBySecurityKey(frame, key, AesMode.AES_GCM);
                assertTrue(encoded.length > 0);
                short[] samples = new short[160];
                assertEquals(160, decoder.decode(encoded, samples));
                pcm.add(samples);
            }
            decoder.close();
            return pcm;
        }
    }

    // ---- audio ----

    /** Robolectric keeps no 16-bit writes, so the call's player gets a track that keeps what it plays. */
    private static List<short[]> speaker(CallService service) throws Exception {
        List<short[]> played = new CopyOnWriteArrayList<>();
        AudioTrack track = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 3200, AudioTrack.MODE_STREAM) {
            @Override
            public int write(short[] data, int offset, int size) {
                played.add(Arrays.copyOfRange(data, offset, offset + size));
                return size;
            }
        };
        Field player = CallService.class.getDeclaredField("player");
        player.setAccessible(true);
        Object turnPlayer = player.get(service);
        Field streamTrack = turnPlayer.getClass().getDeclaredField("streamTrack");
        streamTrack.setAccessible(true);
        streamTrack.set(turnPlayer, track);
        return played;
    }

    private static void tone(double hz, long start, short[] out, int offset, int size) {
        for (int i = 0; i < size; i++) {
            out[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * (start + i) / 16000));
        }
    }

    /** Zero crossings per 10 ms frame, the median over the frames after the codec settled: twice the pitch / 100. */
    private static double medianCrossings(List<short[]> frames) {
        int[] counts = frames.stream().skip(5).mapToInt(f -> {
            int n = 0;
            for (int i = 1; i < f.length; i++) if ((f[i - 1] < 0) != (f[i] < 0)) n++;
            return n;
        }).sorted().toArray();
        assertTrue(counts.length > 20);
        return counts[counts.length / 2];
    }

    // ---- views ----

    private static Object fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
