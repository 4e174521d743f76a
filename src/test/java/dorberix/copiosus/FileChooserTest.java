package dorberix.copiosus;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.frontend.activity.FileChooserActivity;

/** Nothing in the app starts FileChooserActivity yet; it is started directly, as its job stands. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    @Test
    public void listsDirectoriesFirstInTheStoredOrderAndResortsOnAnotherOrder() throws Exception {
        File folder = AppFile.getAppDir(RuntimeEnvironment.getApplication());
        entry(new File(folder, "alpha"), true, 5000);
        entry(new File(folder, "beta"), true, 4000);
        entry(new File(folder, "a.txt"), false, 3000);
        entry(new File(folder, "b.txt"), false, 1000);
        entry(new File(folder, "c.txt"), false, 2000);
        Harness.prefs()
                .edit().putInt("PREF_FILE_CHOOSER_ORDER_BY", 3).commit();

        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        assertEquals(List.of("alpha/", "beta/", "a.txt", "c.txt", "b.txt"), shown(chooser));

        chooser.findViewById(R.id.btnOrderBy).performClick();
        Harness.waitFor("the order dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView orders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        orders.performItemClick(orders.getAdapter().getView(1, null, orders), 1, 1);
        Harness.waitFor("the new order", () -> shown(chooser).get(0).equals("beta/"));
        assertEquals(List.of("beta/", "alpha/", "c.txt", "b.txt", "a.txt"), shown(chooser));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(chooser).getInt("PREF_FILE_CHOOSER_ORDER_BY", 0));
    }

    private static void entry(File file, boolean directory, long lastModified) throws Exception {
        if (directory) {
            file.mkdirs();
        } else {
            file.createNewFile();
        }
        file.setLastModified(lastModified);
    }

    private static List<String> shown(FileChooserActivity chooser) {
        ListAdapter adapter = ((ListView) chooser.findViewById(R.id.lvFiles)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }
}
