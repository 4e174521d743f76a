package dorberix.copiosus.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorberix.copiosus.R;
import dorberix.copiosus.model.HostnameModel;

/**
 * Lists the hostnames of the account's instances; a tap on a row goes to the listener.
 */
public class HostnameAdapter extends RecyclerView.Adapter<HostnameAdapter.VHHostname> {
    private final IHostnameClickListener clickListener;
    private List<HostnameModel> hostnames;

    public HostnameAdapter(List<HostnameModel> hostnames, IHostnameClickListener clickListener) {
        this.hostnames = hostnames;
        this.clickListener = clickListener;
    }

    @Override
    public VHHostname onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hostname, parent, false);
        return new VHHostname(itemView);
    }

    @Override
    public void onBindViewHolder(VHHostname holder, int position) {
        var hostname = hostnames.get(position);
        holder.tvHostname.setText(hostname.getHostname());
        holder.itemView.setOnClickListener(v -> clickListener.onClick(hostname));
    }

    @Override
    public int getItemCount() {
        return hostnames.size();
    }

    public class VHHostname extends RecyclerView.ViewHolder {
        private TextView tvHostname;

        VHHostname(View itemView) {
            super(itemView);
            tvHostname = itemView.findViewById(R.id.tvHostname);
        }
    }

    public interface IHostnameClickListener {
        void onClick(HostnameModel hostnameModel);
    }
}
