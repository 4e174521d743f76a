/*
 * Shows a list of blocked users fetched through IRemote and lets each one be unblocked. refresh
 * drives the screen: it shows the spinner, runs GetBlockListTask, and on the result shows exactly
 * one of the status text or the list. Unblocking a row runs UnblockUserTask and then calls refresh
 * again, so the list is reloaded through remote after every unblock attempt.
 */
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

import javax.inject.Inject;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetBlockListResult;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.model.UnblockUserData;
import dorberix.copiosus.backend.model.UserData;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetBlockListTask;
import dorberix.copiosus.backend.task.UnblockUserTask;
import dorberix.copiosus.common.adapter.BlockListAdapter;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.model.BlockListModel;

public class BlockListActivity extends BaseActivity {

    protected LinearLayout llSpinner;
    protected TextView tvStatus;
    protected RecyclerView rvBlockList;

    private BlockListAdapter adapter;

    @Inject
    protected IRemote remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_list);

        llSpinner = findViewById(R.id.llSpinner);
        tvStatus = findViewById(R.id.tvStatus);
        rvBlockList = findViewById(R.id.rvBlockList);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // refresh needs the three views found above, so it runs only after they are bound.
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in onCreate acts like the back button.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void refresh() {
        // Both content views are hidden first so a reload never shows stale status text or the old
        // list behind the spinner.
        tvStatus.setVisibility(View.GONE);
        rvBlockList.setVisibility(View.GONE);
        llSpinner.setVisibility(View.VISIBLE);

        // The request carries an empty BaseData, passed as a one-element array.
        BaseData param = new BaseData();
        GetBlockListTask task = new GetBlockListTask(remote);
        task.start(new BaseData[]{param}, new BaseAsyncCallback<GetBlockListResult>() {
            @Override
            public void onResult(GetBlockListResult result, Exception exception) {
                // The spinner is hidden on every outcome before any branch runs.
                llSpinner.setVisibility(View.GONE);
                // On an exception the result is not read, and the load-error text is shown
                // instead.
                if (exception != null) {
                    tvStatus.setText(R.string.block_list_error_could_not_load);
                    tvStatus.setVisibility(View.VISIBLE);
                    return;
                }

                // 0: ok, 7: too many requests
                switch (result.getStatus()) {
                    case Constant.STATUS_OK:
                        if (result.getUsers().size() == 0) {
                            tvStatus.setText(R.string.block_list_empty);
                            tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            List<BlockListModel> list = new ArrayList<>();
                            for (int i = 0; i < result.getUsers().size(); i++) {
                                UserData userData = result.getUsers().get(i);
                                // Each UserData is reduced to the id and user name that
                                // BlockListModel holds.
                                list.add(new BlockListModel(userData.getId(), userData.getUserName()));
                            }

                            // A new adapter is built on each refresh. Its click callback receives
                            // the row's model and unblocks that user id.
                            adapter = new BlockListAdapter(list, model -> {
                                UnblockUserData param = new UnblockUserData(model.getUserId());
                                new UnblockUserTask(remote)
                                    .start(new UnblockUserData[]{param}, new BaseAsyncCallback<StatusResult>() {
                                    @Override
                                    public void onResult(StatusResult result, Exception exception) {
                                        // refresh runs whatever the outcome, ignoring both the
                                        // status and any exception, so a failed unblock just
                                        // reloads the unchanged list.
                                        refresh();
                                    }
                                });
                            });
                            rvBlockList.setAdapter(adapter);
                            LinearLayoutManager linear = new LinearLayoutManager(BlockListActivity.this);
                            linear.setOrientation(RecyclerView.VERTICAL);
                            rvBlockList.setLayoutManager(linear);
                            // refresh can run many times on the same RecyclerView, so the divider
                            // is added only once; without the count check, each reload would stack
                            // another divider.
                            if (rvBlockList.getItemDecorationCount() == 0) {
                                rvBlockList.addItemDecoration(new DividerItemDecoration(rvBlockList.getContext(), DividerItemDecoration.VERTICAL));
                            }
                            rvBlockList.setVisibility(View.VISIBLE);
                        }
                        break;
                    case Constant.STATUS_TOO_MANY_REQUESTS:
                        tvStatus.setText(R.string.too_many_requests);
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other status code shows the same text as a failed load.
                        tvStatus.setText(R.string.block_list_error_could_not_load);
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }
}
