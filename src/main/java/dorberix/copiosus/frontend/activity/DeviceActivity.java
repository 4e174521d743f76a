/*
 * Lists the instances returned by the remote, each shown by its hostname, and disables an instance
 * when its entry is tapped. refresh drives three views, of which one is shown at a time: the
 * spinner while loading, then either a status text or the hostname list. Disabling an entry sends
 * a request and then, whatever its outcome, reloads the list by calling refresh again.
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
import dorberix.copiosus.backend.model.DisableInstanceData;
import dorberix.copiosus.backend.model.GetInstancesResult;
import dorberix.copiosus.backend.model.InstanceData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.DisableInstanceSelfTask;
import dorberix.copiosus.backend.task.GetInstancesSelfTask;
import dorberix.copiosus.common.adapter.HostnameAdapter;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.model.HostnameModel;

public class DeviceActivity extends BaseActivity {
    protected LinearLayout llSpinner;
    protected TextView tvStatus;
    protected RecyclerView rvHostnames;
    private HostnameAdapter adapter;

    @Inject
    protected IRemote remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);

        llSpinner = findViewById(R.id.llSpinner);
        tvStatus = findViewById(R.id.tvStatus);
        rvHostnames = findViewById(R.id.rvHostnames);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The list is loaded once per creation; returning to this activity without recreating it
        // does not reload it.
        refresh();
    }

    /**
     * When you click the home button: return to previous activity
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home and is treated like the back key;
        // other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Helpers
    ////////////////////////////////////////////////////////////////////////////////

    private void refresh() {
        // Both result views are hidden and the spinner shown first, so a reload after a disable
        // never shows the stale list or message.
        tvStatus.setVisibility(View.GONE);
        rvHostnames.setVisibility(View.GONE);
        llSpinner.setVisibility(View.VISIBLE);

        BaseData getData = new BaseData();
        // The task takes an array of request objects; here that array holds a single
        // default-constructed BaseData.
        new GetInstancesSelfTask(remote).start(new BaseData[] { getData }, new BaseAsyncCallback<GetInstancesResult>() {
            @Override
            public void onResult(GetInstancesResult result, Exception exception) {
                llSpinner.setVisibility(View.GONE);

                // Outcome mapping: an exception or an unknown status shows the could-not-load
                // text, and STATUS_TOO_MANY_REQUESTS shows the rate-limit text. STATUS_OK with
                // zero instances shows the empty text, and only STATUS_OK with at least one
                // instance shows the list.
                if (exception != null) {
                    tvStatus.setText(R.string.hostname_error_could_not_load);
                    tvStatus.setVisibility(View.VISIBLE);
                }
                else if (result.getStatus() == Constant.STATUS_OK) {
                    if (result.getInstances().size() == 0) {
                        tvStatus.setText(R.string.hostname_empty);
                        tvStatus.setVisibility(View.VISIBLE);
                    }
                    else {
                        // Each InstanceData becomes a HostnameModel holding just its instance id
                        // and hostname, in the order received.
                        List<HostnameModel> hostnames = new ArrayList<>();
                        for (int i = 0; i < result.getInstances().size(); i++) {
                            InstanceData instance = result.getInstances().get(i);
                            HostnameModel hostname = new HostnameModel(instance.getInstanceId(), instance.getHostname());
                            hostnames.add(hostname);
                        }

                        // The click handler disables the tapped instance by its id. Its callback
                        // ignores both result and exception and simply reloads, so success and
                        // failure both end in a fresh load.
                        adapter = new HostnameAdapter(hostnames, (hostname) -> {
                            DisableInstanceData disableData = new DisableInstanceData(hostname.getInstanceId());
                            new DisableInstanceSelfTask(remote).start(new DisableInstanceData[] { disableData }, new BaseAsyncCallback<StatusResult>() {
                                @Override
                                public void onResult(StatusResult result, Exception exception) {
                                    refresh();
                                }
                            });
                        });
                        rvHostnames.setAdapter(adapter);

                        // A new adapter and a new vertical layout manager are set on every
                        // successful load.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DeviceActivity.this);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        rvHostnames.setLayoutManager(linearLayoutManager);
                        // The divider is added only once. refresh runs again after every disable,
                        // so without this check each reload would stack another divider; for
                        // example, three loads would draw three lines between rows.
                        if (rvHostnames.getItemDecorationCount() == 0) {
                            rvHostnames.addItemDecoration(new DividerItemDecoration(rvHostnames.getContext(), DividerItemDecoration.VERTICAL));
                        }
                        rvHostnames.setVisibility(View.VISIBLE);
                    }
                }
                else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                    tvStatus.setText(R.string.too_many_requests);
                    tvStatus.setVisibility(View.VISIBLE);
                }
                else {
                    tvStatus.setText(R.string.hostname_error_could_not_load);
                    tvStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
