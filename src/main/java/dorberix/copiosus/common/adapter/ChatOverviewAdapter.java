package dorberix.copiosus.common.adapter;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.List;
import java.util.UUID;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.frontend.dialog.DialogDeleteBlockUser;
import dorberix.copiosus.frontend.fragment.BaseFragment;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.model.ChatOverviewModel;

/**
 * Rows of the chat overview: name, latest message (already decrypted by the fragment) and its
 * time. A tap opens the chat, a long press on a user row offers delete / block, and the key button
 * of a user row sets, changes or (left empty) removes that contact's security key.
 */
public class ChatOverviewAdapter extends ArrayAdapter<ChatOverviewModel> {

    private static final ILogger logger = LogManager.getLogger();

    private final BaseFragment fragment;
    private final IKeyManager keyManager;
    private final IDatabaseManager databaseManager;
    private final Uri sharedUri;
    private final Runnable refresh;

    public ChatOverviewAdapter(final BaseFragment fragment,
                               final IKeyManager keyManager,
                               final IDatabaseManager databaseManager,
                               final IMessageManager messageManager,
                               final List<ChatOverviewModel> models,
                               final Uri sharedUri,
                               final Runnable refresh) {
        super(fragment.requireContext(), 0, models);
        this.fragment = fragment;
        this.keyManager = keyManager;
        this.databaseManager = databaseManager;
        this.sharedUri = sharedUri;
        this.refresh = refresh;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_chat_overview, parent, false);
        }
        final ChatOverviewModel model = getItem(position);
        if (model == null) {
            return view;
        }

        final boolean isUser = model.getContactType() == ContactType.USER;
        final UUID id = isUser ? model.getUser().getUserId() : model.getGroup().getGroupId();
        final String name = isUser ? model.getUser().getName() : model.getGroup().getName();

        ((TextView) view.findViewById(R.id.tvName)).setText(name);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(model.getMessage() == null ? "" : model.getMessage());
        ((TextView) view.findViewById(R.id.tvTimestamp)).setText(model.getTimestamp() == null ? ""
                : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(model.getTimestamp().getTime()));

        view.setOnClickListener(v -> fragment.showFragment(
                ChatDetailFragment.createInstance(model.getContactType(), id, sharedUri), "ChatDetailFragment"));

        final Button btnSecurityKey = view.findViewById(R.id.btnSecurityKey);
        if (isUser) {
            final User user = databaseManager.getByUserId(id);
            btnSecurityKey.setText(user != null && user.getSecurityKey() != null
                    ? R.string.overview_security_key_change : R.string.overview_security_key_set);
            btnSecurityKey.setOnClickListener(v -> showSecurityKeyDialog(id, name));
            btnSecurityKey.setVisibility(View.VISIBLE);
            view.setOnLongClickListener(v -> {
                final DialogDeleteBlockUser dialog = new DialogDeleteBlockUser();
                final Bundle arguments = new Bundle();
                arguments.putString(DialogDeleteBlockUser.KEY_ITEM, new Gson().toJson(model));
                dialog.setArguments(arguments);
                dialog.show(fragment.getParentFragmentManager(), "dialogDeleteBlockUser");
                return true;
            });
        } else {
            btnSecurityKey.setVisibility(View.GONE);
            view.setOnLongClickListener(null);
        }

        return view;
    }

    /**
     * The field starts with the current key; an empty field removes it.
     */
    private void showSecurityKeyDialog(final UUID userId, final String name) {
        final EditText etSecurityKey = new EditText(getContext());
        etSecurityKey.setText(keyManager.getSecurityKey(userId));
        etSecurityKey.setHint(R.string.overview_security_key_hint);

        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.overview_security_key_title_template, name))
                .setView(etSecurityKey)
                .setPositiveButton(R.string.overview_security_key_save, (dialog, which) -> {
                    final String securityKey = etSecurityKey.getText().toString();
                    try {
                        keyManager.setSecurityKey(userId, securityKey.length() == 0 ? null : securityKey);
                        refresh.run();
                    } catch (ApplicationException e) {
                        logger.error(e, "[showSecurityKeyDialog] Could not set security key.");
                        fragment.showNotification(R.string.overview_security_key_error);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
