package dorberix.copiosus.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dorberix.copiosus.R;
import dorberix.copiosus.common.comparator.FileModelComparator;
import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.frontend.dialog.FileChooserOrderByDialog;
import dorberix.copiosus.model.FileModel;

/**
 * Browses the app folder, directories first, in the order stored by FileChooserOrderByDialog. A
 * chosen file is returned as a content uri in the result's data, the way a document picker
 * answers; back goes up one folder and, at the top, cancels.
 */
public class FileChooserActivity extends BaseActivity {

    private TextView tvPath;
    private ArrayAdapter<String> adapter;
    private final List<FileModel> files = new ArrayList<>();
    private File rootDirectory;
    private File currentDirectory;
    private FileModelComparator.OrderBy orderBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_chooser);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        tvPath = findViewById(R.id.tvPath);
        ListView lvFiles = findViewById(R.id.lvFiles);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvFiles.setAdapter(adapter);
        lvFiles.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
        findViewById(R.id.btnOrderBy).setOnClickListener(v ->
                new FileChooserOrderByDialog().show(getSupportFragmentManager(), "fileChooserOrderByDialog"));

        orderBy = FileModelComparator.OrderBy.values()[getActivityPreferences().getInt("PREF_FILE_CHOOSER_ORDER_BY", 0)];
        rootDirectory = AppFile.getAppDir(this);
        showDirectory(rootDirectory);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (currentDirectory != null && !currentDirectory.equals(rootDirectory)) {
            showDirectory(currentDirectory.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    public void setOrderBy(FileModelComparator.OrderBy orderBy) {
        this.orderBy = orderBy;
        showDirectory(currentDirectory);
    }

    private void showDirectory(File directory) {
        currentDirectory = directory;
        files.clear();
        File[] entries = directory == null ? null : directory.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                files.add(new FileModel(entry.getName(), entry.getAbsolutePath(),
                        entry.isDirectory() ? FileModel.Type.DIRECTORY : FileModel.Type.FILE, entry.lastModified()));
            }
        }
        Collections.sort(files, new FileModelComparator(orderBy));

        tvPath.setText(directory == null ? "" : directory.getAbsolutePath());
        adapter.clear();
        for (FileModel file : files) {
            adapter.add(file.getType() == FileModel.Type.DIRECTORY ? file.getName() + "/" : file.getName());
        }
        adapter.notifyDataSetChanged();
    }

    private void open(FileModel file) {
        if (file.getType() == FileModel.Type.DIRECTORY) {
            showDirectory(new File(file.getAbsolutePath()));
            return;
        }

        Intent data = new Intent();
        data.setData(FileProvider.getUriForFile(this, "dorberix.copiosus.provider", new File(file.getAbsolutePath())));
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(RESULT_OK, data);
        finish();
    }
}
