package dorberix.copiosus;

import static dorberix.copiosus.Harness.addContact;
import static dorberix.copiosus.Harness.backend;
import static dorberix.copiosus.Harness.field;
import static dorberix.copiosus.Harness.notices;
import static dorberix.copiosus.Harness.openChat;
import static dorberix.copiosus.Harness.pickUp;
import static dorberix.copiosus.Harness.register;
import static dorberix.copiosus.Harness.settle;
import static dorberix.copiosus.Harness.sleep;
import static dorberix.copiosus.Harness.start;
import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.uniqueName;
import static dorberix.copiosus.Harness.waitFor;
import static dorberix.copiosus.MessagesTest.leave;
import static dorberix.copiosus.MessagesTest.row;
import static dorberix.copiosus.MessagesTest.rows;
import static dorberix.copiosus.MessagesTest.stepUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.common.utility.StringUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.model.MessageModel;
import dorberix.copiosus.model.Progress;

/** Files and images: picked, shared into the app, uploaded, downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps the roots of the first process it served; every test here is a new process. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void pickedFileAndImageUploadWithLimitProgressAndCancel() throws Exception {
        String ben = uniqueName("ben");
        leave(register(ben, "secret2"));
        ActivityController<ChatActivity> chats = register(uniqueName("anna"), "secret1");
        addContact(chats.get(), ben);
        ChatDetailFragment chat = openChat(chats.get(), ben);
        View view = chat.requireView();
        List<String> notices = notices(view);
        Harness.prefs().edit().putFloat("PREF_COMPRESSION", 20f).commit();

        File big = picked("big.bin", new byte[0]);
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(20971521L);
        }
        pick(chat, big);
        assertTrue(notices.contains(app.getString(R.string.file_chooser_error_file_too_big_template,
                StringUtility.format(20971521L), StringUtility.format(20971520L))));
        assertEquals(View.GONE, view.findViewById(R.id.btnUploadStart).getVisibility());

        // Tapped twice, the button opens two pickers: a small file answers the first, the big one the second.
        view.findViewById(R.id.btnUploadFile).performClick();
        view.findViewById(R.id.btnUploadFile).performClick();
        Intent first = shadowOf(chat.requireActivity()).getNextStartedActivityForResult().intent;
        Intent second = shadowOf(chat.requireActivity()).getNextStartedActivityForResult().intent;
        shadowOf(chat.requireActivity()).receiveResult(first, Activity.RESULT_OK, new Intent().setData(uri(picked("small.txt", content(10)))));
        shadowOf(chat.requireActivity()).receiveResult(second, Activity.RESULT_OK, new Intent().setData(uri(big)));
        assertEquals(View.GONE, view.findViewById(R.id.btnUploadStart).getVisibility());

        byte[] notes = content(150000);
        send(chat, picked("notes.txt", notes));
        assertEquals(app.getString(R.string.detail_upload_status_progress_template, 100.0f), text(view, R.id.tvUploadProgress));
        assertArrayEquals(notes, Files.readAllBytes(new File(appDir(), "notes.txt").toPath()));

        byte[] photo = jpeg();
        send(chat, picked("photo.jpg", photo));
        byte[] stored = Files.readAllBytes(new File(appDir(), "photo.jpg").toPath());
        assertArrayEquals("recompressed at the stored quality", jpeg(BitmapFactory.decodeByteArray(photo, 0, photo.length), 20), stored);
        assertEquals(StringUtility.toHexString(MessageDigest.getInstance("SHA-256").digest(stored)),
                rows(chat).getItem(1).getMetaInformation().getHashSHA256());

        // Without its own copy the sending phone offers the download, but the server keeps no copy for it.
        Files.delete(new File(appDir(), "notes.txt").toPath());
        row(chat, 0).findViewById(R.id.ivChatDetailMsgDownload).performClick();
        waitFor("the missing file notice", () -> notices.contains(app.getString(R.string.detail_error_file_not_exists)));

        pick(chat, picked("notes.txt", notes));
        cancelUpload(chat);
        assertEquals(Message.State.ERROR, rows(chat).getItem(2).getState());
        assertTrue(notices.contains(app.getString(R.string.detail_error_file_not_updated_template, 5)));
    }

    @Test
    public void sharedFileAndImageAreSentThenDownloadedDecryptedSavedAndOpened() throws Exception {
        String anna = uniqueName("anna"), ben = uniqueName("ben");
        Harness.Phone benPhone = leave(register(ben, "secret2"));
        ActivityController<ChatActivity> chats = register(anna, "secret1");
        addContact(chats.get(), ben);
        settle();
        chats.pause().stop().destroy();

        byte[] notes = content(200000);
        Uri streamed = uri(picked("notes.txt", notes));
        // A provider that streams (a pipe from another app) hands over a few KiB per read.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(streamed, () -> new ByteArrayInputStream(notes) {
            @Override
            public synchronized int read(byte[] buffer, int offset, int length) {
                return super.read(buffer, offset, Math.min(length, 4096));
            }
        });
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, streamed);
        ActivityController<ChatActivity> shared = Robolectric.buildActivity(ChatActivity.class, share).create().start();
        List<String> notices = notices(Harness.screen(shared.get()));
        shared.postCreate(null).resume().visible();
        assertEquals(List.of(app.getString(R.string.share_file)), notices);
        ChatDetailFragment sent = openChat(shared.get(), ben);
        View start = sent.requireView().findViewById(R.id.btnUploadStart);
        assertEquals("preselected", View.VISIBLE, start.getVisibility());
        start.performClick();
        waitFor("the shared file sent", () -> rows(sent).getCount() == 1 && rows(sent).getItem(0).getState() == Message.State.SENT);
        send(sent, picked("photo.jpg", jpeg()));
        leave(shared);
        clearFiles();

        pickUp(benPhone);
        chats = start();
        ChatDetailFragment chat = openChat(chats.get(), anna);
        waitFor("both files", () -> rows(chat).getCount() == 2);
        int text = "notes.txt".equals(rows(chat).getItem(0).getMetaInformation().getFileName()) ? 0 : 1;
        MessageModel model = rows(chat).getItem(text);
        row(chat, text).findViewById(R.id.ivChatDetailMsgDownload).performClick();
        File saved = new File(appDir(), "notes.txt");
        Set<Progress.Type> seen = EnumSet.noneOf(Progress.Type.class);
        List<String> shown = new ArrayList<>();
        stepUntil("the download", () -> {
            seen.add(model.getProgress().getType());
            if (model.getProgress().getType() == Progress.Type.DOWNLOADING) {
                shown.add(text(row(chat, text), R.id.tvMessage));
            }
            return saved.length() == notes.length;
        });
        assertTrue(seen.containsAll(EnumSet.of(Progress.Type.IDLE, Progress.Type.DOWNLOADING, Progress.Type.DECRYPTING)));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("[1-9]\\d*\\.\\d\\d%")));
        assertArrayEquals(notes, Files.readAllBytes(saved.toPath()));

        View open = row(chat, text).findViewById(R.id.ivChatDetailMsgView);
        assertEquals("the hash matches", View.VISIBLE, open.getVisibility());
        open.performClick();
        Intent viewer = shadowOf(chats.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("text/plain", viewer.getType());
        assertEquals(FileProvider.getUriForFile(app, "dorberix.copiosus.provider", saved), viewer.getData());
        Files.write(saved.toPath(), content(10));
        assertEquals("a file failing the hash check counts as absent", View.VISIBLE,
                row(chat, text).findViewById(R.id.ivChatDetailMsgDownload).getVisibility());

        row(chat, 1 - text).findViewById(R.id.ivChatDetailMsgDownload).performClick();
        waitFor("the image in its row", () -> {
            ImageView image = row(chat, 1 - text).findViewById(R.id.ivMessage);
            return image.getVisibility() == View.VISIBLE && image.getDrawable() instanceof BitmapDrawable;
        });
    }

    /** Answers the chat's ACTION_OPEN_DOCUMENT request as the system picker would. */
    private static void pick(ChatDetailFragment chat, File file) throws IOException {
        chat.requireView().findViewById(R.id.btnUploadFile).performClick();
        Intent request = shadowOf(chat.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        shadowOf(chat.requireActivity()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri(file)));
    }

    private static void send(ChatDetailFragment chat, File file) throws IOException {
        int count = rows(chat).getCount();
        pick(chat, file);
        chat.requireView().findViewById(R.id.btnUploadStart).performClick();
        waitFor(file.getName() + " sent", () -> rows(chat).getCount() == count + 1
                && rows(chat).getItem(count).getState() == Message.State.SENT);
    }

    /** Starts the upload and taps stop while it runs: the test holds the stand-in's lock over that step, so it cannot finish first. */
    private static void cancelUpload(ChatDetailFragment chat) throws Exception {
        View view = chat.requireView();
        Object server = field(backend(), "backend");
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        view.findViewById(R.id.btnUploadStart).performClick();
        long deadline = System.currentTimeMillis() + 20000;
        while (view.findViewById(R.id.btnUploadFile).getVisibility() != View.VISIBLE) {
            assertTrue("the upload to start", System.currentTimeMillis() < deadline);
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || shadowOf(Looper.getMainLooper()).isIdle()) {
                sleep(5);
                continue;
            }
            synchronized (server) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                if (view.findViewById(R.id.btnUploadStop).getVisibility() == View.VISIBLE
                        && view.findViewById(R.id.btnUploadStart).getVisibility() == View.GONE) {
                    view.findViewById(R.id.btnUploadStop).performClick();
                    waitFor("the upload stopped", () -> view.findViewById(R.id.btnUploadFile).getVisibility() == View.VISIBLE);
                }
            }
        }
    }

    private static File appDir() {
        return AppFile.getAppDir(RuntimeEnvironment.getApplication());
    }

    private static File picked(String name, byte[] content) throws Exception {
        File file = new File(appDir(), "picked/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    /** The provider answers name and size; the content comes by Robolectric's stream (a provider's fd fails to close on JDK 17). */
    private static Uri uri(File file) throws IOException {
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "dorberix.copiosus.provider", file);
        byte[] content = Files.readAllBytes(file.toPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        return uri;
    }

    /** Another phone has its own storage: the files of the one laid aside go. */
    private static void clearFiles() throws IOException {
        try (Stream<Path> files = Files.walk(appDir().toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    private static byte[] content(int length) {
        byte[] bytes = new byte[length];
        new Random().nextBytes(bytes);
        return bytes;
    }

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 144, 255));
        return jpeg(bitmap, 100);
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
