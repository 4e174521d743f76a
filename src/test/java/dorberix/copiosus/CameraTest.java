package dorberix.copiosus;

import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.type;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.preference.PreferenceManager;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;

import dorberix.copiosus.frontend.activity.CameraActivity;
import dorberix.copiosus.frontend.activity.CameraInfoActivity;
import dorberix.copiosus.frontend.activity.ChatActivity;
import stubs.camera.CameraStub;

/** The camera screens against the camera stand-in on 127.0.0.2 (fixed ports: one class, run in turn). */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final List<Integer> units = Collections.synchronizedList(new ArrayList<>());
    private CameraStub stub;
    private ActivityController<CameraActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every unit that reaches the codec, by nal_unit_type.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(512, 512,
                (in, out) -> units.add(in.get(in.position() + 4) & 0x1F)));
        stub = new CameraStub("127.0.0.2", "cam-stub", "CAM0001", null);
        stub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void openShowsThisDeviceAndItsRange() throws Exception {
        CameraActivity camera = open();

        String ip = localIp();
        assertEquals(ip, text(Harness.root(camera), R.id.ipAddressTextView));
        assertEquals(ip.substring(0, ip.lastIndexOf('.')) + ".1-254", text(Harness.root(camera), R.id.etScan));
    }

    @Test
    public void scanListsTheCameraAndNothingElse() {
        CameraActivity camera = open();

        View row = scan(camera, "127.0.0.2-3");
        assertEquals(1, rows(camera).getAdapter().getItemCount());
        assertEquals("127.0.0.2", text(row, R.id.tvIp));
        assertEquals("cam-stub", text(row, R.id.tvHostname));
        assertEquals("IDLE", text(row, R.id.tvState));

        scan(camera, "127.0.0.3-4");
        assertEquals(0, rows(camera).getAdapter().getItemCount());

        scan(camera, "127.0.0");
        assertEquals(0, rows(camera).getAdapter().getItemCount());
        assertTrue(camera.findViewById(R.id.btnClear).isEnabled());
    }

    @Test
    public void startAndStopChangeTheCameraAndItsRow() {
        CameraActivity camera = open();
        View row = scan(camera, "127.0.0.2-3");
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnStart).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.btnConnect).getVisibility());

        row.findViewById(R.id.btnStart).performClick();
        waitFor("the pushed state", () -> "CONNECTED".equals(text(row(camera), R.id.tvState)));
        assertEquals("CONNECTED", stub.getState());
        assertEquals(View.INVISIBLE, row(camera).findViewById(R.id.btnStart).getVisibility());
        assertEquals(View.VISIBLE, row(camera).findViewById(R.id.btnStop).getVisibility());
        assertEquals(View.VISIBLE, row(camera).findViewById(R.id.btnConnect).getVisibility());

        row(camera).findViewById(R.id.btnStop).performClick();
        waitFor("the pushed state", () -> "IDLE".equals(text(row(camera), R.id.tvState)));
        assertEquals("IDLE", stub.getState());
        assertEquals(View.VISIBLE, row(camera).findViewById(R.id.btnStart).getVisibility());
        assertEquals(View.INVISIBLE, row(camera).findViewById(R.id.btnStop).getVisibility());
    }

    @Test
    public void connectStreamsToTheDecoderUntilResetAndClearEmptiesTheList() throws Exception {
        CameraActivity camera = open();
        started(camera);

        TextureView view = connect(camera);
        assertEquals(1, ((ViewGroup) camera.findViewById(R.id.llCameraDisplayContainer)).getChildCount());
        waitForPicture();
        assertEquals(localIp(), text(client(camera), R.id.tvIp));
        assertEquals(View.INVISIBLE, row(camera).findViewById(R.id.btnConnect).getVisibility());

        reset(camera);
        assertNull(view.getParent());
        assertEquals("CONNECTED", stub.getState());

        camera.findViewById(R.id.btnClear).performClick();
        assertEquals(View.GONE, rows(camera).getVisibility());
        assertEquals(0, rows(camera).getAdapter().getItemCount());
    }

    @Test
    public void streamNeedsThePasswordSetInCameraInfo() {
        stub.setPassword("secret");
        CameraActivity camera = open();
        started(camera).findViewById(R.id.btnInfo).performClick();
        controller.pause();
        ActivityController<CameraInfoActivity> info = Harness.next(camera, CameraInfoActivity.class);
        controller.stop();
        type(Harness.root(info.get()), R.id.etPassword, "secret");
        info.get().findViewById(R.id.btnSave).performClick();
        info.pause();
        controller.restart().resume();
        info.stop().destroy();

        connect(camera);
        waitForPicture();
        reset(camera);

        // The camera's password changes: its stream reaches the decoder only once the keys match again.
        stub.setPassword("other1");
        connect(camera);
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second of the stream", () -> System.currentTimeMillis() > end);
        assertEquals(List.of(), units);
        stub.setPassword("secret");
        waitForPicture();

        // A stopped camera's row lists no clients.
        client(camera);
        row(camera).findViewById(R.id.btnStop).performClick();
        waitFor("the pushed state", () -> "IDLE".equals(text(row(camera), R.id.tvState)));
        assertEquals(0, ((ViewGroup) row(camera).findViewById(R.id.llClients)).getChildCount());
    }

    @Test
    public void cameraInfoListsAndDeletesFilesAndKeepsThePassword() {
        CameraActivity camera = open();
        scan(camera, "127.0.0.2-3").findViewById(R.id.btnInfo).performClick();
        CameraInfoActivity info = Harness.next(camera, CameraInfoActivity.class).get();
        RecyclerView files = info.findViewById(R.id.rvFiles);

        waitFor("the file list", () -> files.getChildCount() == 3);
        assertEquals(List.of("rec_0001.mp4 (2048Kb)", "rec_0002.mp4 (512Kb)", "rec_0003.mp4 (77Kb)"), names(files));
        files.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        waitFor("the reloaded list", () -> files.getChildCount() == 2);
        assertEquals(List.of("rec_0002.mp4 (512Kb)", "rec_0003.mp4 (77Kb)"), names(files));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(info);
        type(Harness.root(info), R.id.etPassword, "secret");
        info.findViewById(R.id.btnSave).performClick();
        assertEquals("secret", preferences.getString("PREF_CAMERA_PASSWORD", null));
        type(Harness.root(info), R.id.etPassword, "");
        info.findViewById(R.id.btnSave).performClick();
        assertFalse(preferences.contains("PREF_CAMERA_PASSWORD"));
    }

    private static List<String> names(RecyclerView files) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.getChildCount(); i++) {
            names.add(text(files.getChildAt(i), R.id.tvFileName));
        }
        return names;
    }

    /** Scans the camera and starts it with the row's Start button; the row, once the push has updated it. */
    private static View started(CameraActivity camera) {
        scan(camera, "127.0.0.2-3").findViewById(R.id.btnStart).performClick();
        waitFor("the started camera", () -> row(camera).findViewById(R.id.btnConnect).getVisibility() == View.VISIBLE);
        return row(camera);
    }

    /** The row of this device among the camera's clients, once the camera has pushed it. */
    private static View client(CameraActivity camera) {
        waitFor("this device among the clients", () -> ((ViewGroup) row(camera).findViewById(R.id.llClients)).getChildCount() == 1);
        return ((ViewGroup) row(camera).findViewById(R.id.llClients)).getChildAt(0);
    }

    /** Resets this device's connection and waits for the camera's pushed state. */
    private static void reset(CameraActivity camera) {
        client(camera).findViewById(R.id.btnReset).performClick();
        waitFor("the pushed state", () -> row(camera).findViewById(R.id.btnConnect).getVisibility() == View.VISIBLE);
    }

    /** Connects to the camera and gives the new live view the surface that Robolectric does not. */
    private TextureView connect(CameraActivity camera) {
        units.clear();
        row(camera).findViewById(R.id.btnConnect).performClick();
        ViewGroup displays = camera.findViewById(R.id.llCameraDisplayContainer);
        TextureView view = displays.getChildAt(displays.getChildCount() - 1).findViewById(R.id.syncTextureView);
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 16, 16);
        return view;
    }

    /** Waits until SPS, PPS and an IDR slice have reached the decoder, in this order. */
    private void waitForPicture() {
        waitFor("SPS, PPS, IDR", () -> {
            int next = 0;
            int[] order = {7, 8, 5};
            synchronized (units) {
                for (int type : units) {
                    if (next < order.length && type == order[next]) {
                        next++;
                    }
                }
            }
            return next == order.length;
        });
    }

    private static RecyclerView rows(CameraActivity camera) {
        return camera.findViewById(R.id.rvCameras);
    }

    /** The camera row, once the list is laid out. */
    private static View row(CameraActivity camera) {
        waitFor("the camera row", () -> rows(camera).getChildCount() > 0);
        return rows(camera).getChildAt(0);
    }

    /** Types a loopback range (never another one) and scans it; the row of its first camera, if any. */
    private static View scan(CameraActivity camera, String range) {
        assertTrue(range.startsWith("127."));
        type(Harness.root(camera), R.id.etScan, range);
        camera.findViewById(R.id.btnScan).performClick();
        waitFor("the scan", () -> camera.findViewById(R.id.btnScan).isEnabled());
        return rows(camera).getAdapter().getItemCount() > 0 ? row(camera) : null;
    }

    private CameraActivity open() {
        Harness.prefs()
                .edit().putBoolean("PREF_IS_LOGGED_IN", true).commit();
        ChatActivity chat = Harness.start().get();
        shadowOf(chat).clickMenuItem(R.id.menuItemVideo);
        controller = Harness.next(chat, CameraActivity.class);
        return controller.get();
    }

    /** The first non-loopback IPv4 address, as the screen finds it. */
    private static String localIp() throws Exception {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        throw new AssertionError("no IPv4 address besides loopback");
    }
}
