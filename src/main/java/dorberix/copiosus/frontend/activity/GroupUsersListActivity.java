package dorberix.copiosus.frontend.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.GroupUserMapping;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.model.RemoveUserFromGroupData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.RemoveUserFromGroupTask;
import dorberix.copiosus.common.adapter.BlockListAdapter;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.model.BlockListModel;

/**
 * Lists the stored members of the group given by KEY_GROUP_ID. Tapping a member's button removes
 * that member from the group on the server and then locally, and the list is reloaded.
 */
public class GroupUsersListActivity extends BaseActivity {

    protected LinearLayout llSpinner;
    protected TextView tvStatus;
    protected RecyclerView rvGroupUsers;

    private UUID groupId;

    @Inject
    protected IRemote remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_list);

        llSpinner = findViewById(R.id.llSpinner);
        tvStatus = findViewById(R.id.tvStatus);
        rvGroupUsers = findViewById(R.id.rvBlockList);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        groupId = UUID.fromString(getIntent().getStringExtra("KEY_GROUP_ID"));

        LinearLayoutManager linear = new LinearLayoutManager(this);
        linear.setOrientation(RecyclerView.VERTICAL);
        rvGroupUsers.setLayoutManager(linear);
        rvGroupUsers.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the members from the database. Members without a stored user (the own user) are left
     * out, so only others can be removed here.
     */
    private void refresh() {
        llSpinner.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);

        List<BlockListModel> users = new ArrayList<>();
        for (GroupUserMapping mapping : databaseManager.getGroupUserMappingByGroupId(groupId)) {
            User user = databaseManager.getByUserId(mapping.getUserId());
            if (user != null) {
                users.add(new BlockListModel(user.getUserId(), user.getUserName()));
            }
        }

        if (users.size() == 0) {
            tvStatus.setText(R.string.group_users_empty);
            tvStatus.setVisibility(View.VISIBLE);
        }
        rvGroupUsers.setAdapter(new BlockListAdapter(users, this::removeUser));
        rvGroupUsers.setVisibility(View.VISIBLE);
    }

    private void removeUser(BlockListModel model) {
        llSpinner.setVisibility(View.VISIBLE);
        RemoveUserFromGroupData data = new RemoveUserFromGroupData(groupId, model.getUserId());
        new RemoveUserFromGroupTask(remote).start(new RemoveUserFromGroupData[]{data}, new BaseAsyncCallback<StatusResult>() {
            @Override
            public void onResult(StatusResult result, Exception exception) {
                boolean removed = exception == null && result.getStatus() == Constant.STATUS_OK;
                if (removed) {
                    databaseManager.removeGroupUserMappingByGroupAndUserId(groupId, model.getUserId());
                }
                refresh();
                if (!removed) {
                    tvStatus.setText(exception == null && result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS
                            ? R.string.too_many_requests : R.string.group_users_error_could_not_remove);
                    tvStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
