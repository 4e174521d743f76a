/*
 * Shows block-list entries in a RecyclerView, one row per BlockListModel with the user name and a
 * delete button. Rows are inflated once per holder and rebound on scroll; each delete click passes
 * that row's model to the IBlockListClickListener given at construction.
 */
package dorberix.copiosus.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorberix.copiosus.R;
import dorberix.copiosus.model.BlockListModel;

public class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.VHUser> {
    private final IBlockListClickListener clickListener;
    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    private List<BlockListModel> users;

    public BlockListAdapter(List<BlockListModel> users, IBlockListClickListener clickListener) {
        this.users = users;
        this.clickListener = clickListener;
    }

    @Override
    public VHUser onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_block_list, parent, false);
        return new VHUser(itemView);
    }

    @Override
    public void onBindViewHolder(VHUser holder, int position) {
        var user = users.get(position);
        holder.tvUserName.setText(user.getUserName());
        // The listener is set again on every bind because holders are reused; the lambda captures
        // the model of this position, so a click reports the row currently shown.
        holder.btnDelete.setOnClickListener(v -> clickListener.onClick(user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the two views once per inflated row, so binding does not repeat findViewById.
     */
    public class VHUser extends RecyclerView.ViewHolder {
        private TextView tvUserName;
        private Button btnDelete;

        VHUser(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

    public interface IBlockListClickListener {
        void onClick(BlockListModel blockListModel);
    }
}
