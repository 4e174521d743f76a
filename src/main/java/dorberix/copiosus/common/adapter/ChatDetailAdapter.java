/*
 * Renders the messages of one chat as list rows. Each row is inflated from a left or right layout
 * according to its direction, then labelled with recipients or the sender, whose names are looked
 * up through the database manager. Its body is filled with plain text, lazily decrypted text, an
 * image thumbnail or file controls. A file counts as available only when its path stays inside the
 * app directory and its SHA-256 matches the meta information; otherwise setFileNotExists shows
 * download, progress or decrypting state from the model's progress. The last row carries the load
 * listener so the host can fetch more messages, and getModel and getTempModels search the
 * adapter's backing list.
 */
package dorberix.copiosus.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.security.PrivateKey;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import dorberix.copiosus.R;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.Instance;
import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.backend.database.MessageInstance;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.common.adapter.task.LazyImageDownloader;
import dorberix.copiosus.common.adapter.task.LazyLoadImageModel;
import dorberix.copiosus.common.adapter.task.LazyLoadMessageModel;
import dorberix.copiosus.common.adapter.task.LazyMessageDecrypter;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.DensityUtility;
import dorberix.copiosus.common.utility.FileUtility;
import dorberix.copiosus.common.utility.StringUtility;
import dorberix.copiosus.model.MessageModel;
import dorberix.copiosus.model.MetaInformationModel;

/**
 * An adapter for the details activity that displays the messages of a chat.
 */
public class ChatDetailAdapter extends ArrayAdapter<MessageModel> {
    /**
     * Callback for some control actions.
     */
    public interface IMessageClickListener {
        /**
         * Fired by the download icon that setFileNotExists shows for a file row in the IDLE
         * progress state.
         */
        void onDownload(MessageModel messageModel);

        /**
         * Fired when a verified image thumbnail or the view icon of a verified non-image file is
         * clicked.
         */
        void onOpen(MessageModel messageModel);

        /**
         * Fired by the stop icon shown while a file is DOWNLOADING; it receives no model, so the
         * host must know which transfer to stop.
         */
        void onStop();
    }

    /**
     * Callback to get last loaded messages.
     */
    public interface IMessageLoadListener {
        /**
         * Reached only through the last row of the list: directly after plain text is set, or
         * handed to the lazy decrypter with an encrypted message.
         */
        void onLastLoaded();
    }

    /**
     * Shared by all adapter instances; used for missing items, path, hash and file-state
     * diagnostics.
     */
    private static final ILogger logger = LogManager.getLogger();

    /**
     * Private key to decrypt messages.
     */
    private PrivateKey privateKey;

    /**
     * A database manager to get instances.
     */
    private IDatabaseManager databaseManager;

    /**
     * The encryption instance to decrypt messages.
     */
    private IEncryption encryption;

    /**
     * The click listener that is a callback for button action events.
     */
    private final IMessageClickListener clickListener;

    /**
     * The message load listener that is a callback for accessing the next set of message models.
     */
    private final IMessageLoadListener loadListener;

    /**
     * Lazy image downloader.
     */
    private final LazyImageDownloader lazyImageDownloader = new LazyImageDownloader();

    /**
     * Lazy message decrypter.
     */
    private final LazyMessageDecrypter lazyMessageDecrypter = new LazyMessageDecrypter();

    /**
     * Ctor.
     *
     * @param context         The application context.
     * @param messageModels   The initial list of message models.
     * @param privateKey      Private key to decrypt messages.
     * @param encryption      An encryption instance to enable decryption of messages.
     * @param clickListener   The click listener that is called when a button is pressed.
     * @param loadListener    The load listener that is a callback from the view to access the next set of message
     *                        models.
     * @param databaseManager The database manager.
     */
    public ChatDetailAdapter(final Context context,
                             final List<MessageModel> messageModels,
                             final PrivateKey privateKey,
                             final IEncryption encryption,
                             final IDatabaseManager databaseManager,
                             final IMessageClickListener clickListener,
                             final IMessageLoadListener loadListener) {
        // Resource id 0 is passed because getView inflates its own layouts; the given list becomes
        // the backing list read by getItem and getCount.
        super(context, 0, messageModels);
        this.privateKey = privateKey;
        this.encryption = encryption;
        this.databaseManager = databaseManager;
        this.clickListener = clickListener;
        this.loadListener = loadListener;
    }

    @Override
    public int getItemViewType(final int position) {
        // The direction's ordinal is the view type, so rows are only recycled between messages of
        // the same direction; a missing item falls back to type 0.
        final MessageModel item = getItem(position);
        if (item == null) {
            logger.error("[getItemViewType] Item not available at position " + position);
            return 0;
        } else {
            return item.getDirection().ordinal();
        }
    }

    @Override
    public int getViewTypeCount() {
        // Each value returned by getItemViewType has to be below this count, because ListView
        // keeps one recycle pool per type.
        return 3;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Current item and context.
        final MessageModel model = getItem(position);
        if (model == null) {
            logger.error("[getView] Item not available at position " + position);
            // Returns whatever was passed in, which may be null.
            return convertView;
        }
        // Update view.
        View view = convertView;
        Message.Direction direction = model.getDirection();
        // The right-hand layout is the default, so INCOMING and any unexpected direction both use
        // it; only OUTGOING switches to the left layout.
        int layoutId = R.layout.list_item_chat_right;
        switch (direction) {
            case INCOMING:
                break;
            case OUTGOING:
                layoutId = R.layout.list_item_chat_left;
                break;
            default:
                logger.error("[getView] Invalid direction " + direction);
                break;
        }
        // A fresh row and holder are created on every call, so each widget starts from its layout
        // defaults and convertView's contents are never carried over.
        view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        view.setTag(new ViewHolder(view));

        // View holder for the holder pattern.
        final ViewHolder holder = (ViewHolder) view.getTag();

        // Context for getting string resources.
        final Context context = getContext();

        // Bind information.

        if (direction == Message.Direction.OUTGOING) {
            holder.tvSender.setVisibility(View.GONE);
            holder.tvReceiver.setVisibility(View.VISIBLE);

            // Builds "To " followed by comma-separated recipients. For a group with two instances,
            // one downloaded, the result is like "To userA (hostA), userB (hostB)", with hostB
            // bold and green.
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.detail_to));
            builder.append(" ");
            final List<MessageInstance> messageInstances =
                    databaseManager.getMessageInstancesByMessageId(model.getMessageId());
            // i counts entries already appended, so the separator goes before every recipient
            // except the first, even those written as not available.
            int i = 0;
            for (final MessageInstance messageInstance : messageInstances) {
                if (i > 0) {
                    builder.append(", ");
                }
                i++;
                final Instance instance = databaseManager.getInstanceByInstanceId(messageInstance.getInstanceId());
                // A missing instance is written as the not-available text, and continue skips the
                // name, hostname and parentheses for that entry.
                if (instance == null) {
                    builder.append(context.getString(R.string.not_available));
                    continue;
                }

                // In group chats each hostname is wrapped as "name (hostname)"; for other contact
                // types only the hostname appears.
                if (model.getContactType() == ContactType.GROUP) {
                    final User user = databaseManager.getByUserId(instance.getUserId());
                    if (user == null) {
                        builder.append(context.getString(R.string.not_available)).append(" (");
                    } else {
                        builder.append(user.getUserName()).append(" (");
                    }
                }
                Spannable spannable = new SpannableString(instance.getHostname());
                // Recipients whose instance state is DOWNLOADED get their hostname styled bold and
                // green across its full length.
                if (messageInstance.getState() == MessageInstance.State.DOWNLOADED) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Constant.COLOR_GREEN), 0, spannable.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                builder.append(spannable);
                if (model.getContactType() == ContactType.GROUP) {
                    builder.append(")");
                }
            }
            // With no message instances the label reads "To " plus the not-available text.
            if (messageInstances.size() == 0) {
                builder.append(context.getString(R.string.not_available));
            }
            holder.tvReceiver.setText(builder);
        } else if (direction == Message.Direction.INCOMING) {
            holder.tvSender.setVisibility(View.VISIBLE);
            holder.tvReceiver.setVisibility(View.GONE);

            // Both parts start as the not-available text and stay so when an id is null or its
            // user or instance row is missing.
            String partnerUserName = context.getString(R.string.not_available);
            String partnerInstanceName = context.getString(R.string.not_available);
            final Message message = databaseManager.getMessageByMessageId(model.getMessageId());
            final UUID partnerUserId = message.getPartnerUserId();
            if (partnerUserId != null) {
                final User user = databaseManager.getByUserId(partnerUserId);
                if (user != null) {
                    partnerUserName = user.getUserName();
                }
            }
            final UUID partnerInstanceId = message.getPartnerInstanceId();
            if (partnerInstanceId != null) {
                final Instance partnerInstance = databaseManager.getInstanceByInstanceId(partnerInstanceId);
                if (partnerInstance != null) {
                    partnerInstanceName = partnerInstance.getHostname();
                }
            }

            // For example "userA (hostA)" is built first and then inserted into the localized
            // from-template.
            final String from = String.format("%s (%s)", partnerUserName, partnerInstanceName);
            final String sender = String.format(context.getString(R.string.detail_from_template), from);
            holder.tvSender.setText(sender);
        }

        // Sets the default state (text shown, image and all action icons hidden); the branches
        // below then reveal only what applies.
        holder.tvMessage.setVisibility(View.VISIBLE);
        holder.ivMessage.setVisibility(View.GONE);
        holder.ivChatDetailMsgView.setVisibility(View.GONE);
        holder.ivChatDetailMsgDownload.setVisibility(View.GONE);
        holder.ivChatDetailMsgStop.setVisibility(View.GONE);

        final MetaInformationModel metaInformationModel = model.getMetaInformation();
        if (model.getValueType() == Message.ValueType.FILE) {
            final String fileName = metaInformationModel.getFileName();
            // The file name is appended to the app directory path. If getAppDir returns null, file
            // stays null and neither branch below runs, so the body keeps the layout's default
            // text.
            File file = AppFile.getAppDir(context);
            if (file != null) {
                final File appDir = file;
                file = new File(file.getAbsolutePath() + "/" + fileName);
                // Canonical paths catch names such as "../x" that would resolve outside the app
                // directory; such a file is treated like an unknown location.
                if (!isInsideDirectory(appDir, file)) {
                    logger.error("[getView] File name '" + fileName + "' points outside of the app directory.");
                    file = null;
                }
            }
            if (file != null && file.exists()) {
                String computedHash = null;
                // The whole file is read into memory and hashed on every bind of this row.
                final byte[] fileData = FileUtility.read(file);
                if (fileData == null) {
                    logger.error("[getView] Can't read data from file.");
                } else {
                    try {
                        computedHash = StringUtility.toHexString(encryption.generateSHA256(fileData));
                    } catch (Exception e) {
                        logger.error("[getView] Can't create SHA-256.");
                    }
                }
                String expectedHash = metaInformationModel.getHashSHA256();
                // Hex strings are compared case-insensitively; a failed read, a hashing error or a
                // missing expected hash all count as a mismatch.
                if (computedHash != null &&
                        expectedHash != null &&
                        computedHash.toLowerCase().equals(expectedHash.toLowerCase())) {
                    logger.info("[getView] Hashes of '" + file.getAbsolutePath() + "' match.");
                    // Images replace the text with a clickable thumbnail whose height is set to
                    // 100 dp before the lazy loader fills it.
                    if (FileUtility.isImage(file)) {
                        holder.tvMessage.setVisibility(View.GONE);
                        holder.ivMessage.setVisibility(View.VISIBLE);
                        // Open the file when the image is clicked.
                        holder.ivMessage.setOnClickListener(view1 -> clickListener.onOpen(model));

                        ViewGroup.LayoutParams params = holder.ivMessage.getLayoutParams();
                        params.height = DensityUtility.dipToPx(context, 100);
                        holder.ivMessage.setLayoutParams(params);

                        final LazyLoadImageModel imageModel =
                                new LazyLoadImageModel(file.getAbsolutePath(), 100);
                        lazyImageDownloader.download(imageModel, holder.ivMessage);
                    } else {
                        // Non-image files show the name and formatted size, plus a view icon that
                        // opens the file.
                        holder.tvMessage.setText(String.format(
                                context.getString(R.string.detail_message_size_template),
                                fileName,
                                StringUtility.format(metaInformationModel.getSizeInBytes())));
                        holder.ivChatDetailMsgView.setVisibility(View.VISIBLE);
                        holder.ivChatDetailMsgView.setOnClickListener(view1 -> clickListener.onOpen(model));
                    }
                } else {
                    logger.info("[getView] Hashes of '" + file.getAbsolutePath() + "' don't match.");
                    // A mismatched hash is handled like a missing file, so the download, progress
                    // or decrypting state is shown again.
                    setFileNotExists(model, holder, context, fileName, metaInformationModel);
                }
            } else if (file != null) {
                logger.info("[getView] File '" + file.getAbsolutePath() + "' doesn't exist yet.");
                setFileNotExists(model, holder, context, fileName, metaInformationModel);
            }
        } else {
            // Only the final position gets the load listener, so onLastLoaded is tied to rendering
            // the bottom row.
            IMessageLoadListener lastRowLoadListener = null;
            if (position == (getCount() - 1)) {
                lastRowLoadListener = loadListener;
            }
            if (model.isEncrypted()) {
                // Messages are decrypted with AES/GCM unless the meta information asks for AES/CBC.
                AesMode aesMode = AesMode.AES_GCM;
                // A null meta information model also leads to AES/GCM.
                if (metaInformationModel != null && metaInformationModel.getAesMode() == AesMode.AES_CBC) {
                    aesMode = AesMode.AES_CBC;
                }

                // The model and the last-row listener travel together to the decrypter, which is
                // given the text view, AES mode, private key and encryption instance.
                final LazyLoadMessageModel lazyLoadMessageModel =
                        new LazyLoadMessageModel(model, lastRowLoadListener);
                lazyMessageDecrypter.decrypt(lazyLoadMessageModel,
                        holder.tvMessage,
                        aesMode,
                        privateKey,
                        encryption);
            } else {
                // Unencrypted text is set immediately and the last-row listener, if any, is
                // notified synchronously.
                holder.tvMessage.setText(model.getMessage());
                if (lastRowLoadListener != null) {
                    lastRowLoadListener.onLastLoaded();
                }
            }
            holder.ivChatDetailMsgDownload.setVisibility(View.GONE);
        }

        // Call rows are italic; other rows set NORMAL explicitly.
        if (model.getValueType() == Message.ValueType.CALL) {
            holder.tvMessage.setTypeface(null, Typeface.ITALIC);
        } else {
            holder.tvMessage.setTypeface(null, Typeface.NORMAL);
        }

        // Show an indicator if the message is encrypted.
        if (metaInformationModel != null && metaInformationModel.isEncryptedBySecurityKey()) {
            // Incoming secure messages use one border; among the others, calls and non-call
            // messages get separate borders.
            if (direction == Message.Direction.INCOMING) {
                holder.llContainer.setBackgroundResource(R.drawable.message_border_secure);
            } else if (model.getValueType() == Message.ValueType.CALL) {
                holder.llContainer.setBackgroundResource(R.drawable.message_border_secure_call);
            } else {
                holder.llContainer.setBackgroundResource(R.drawable.message_border_secure_outgoing);
            }
        } else {
            holder.llContainer.setBackgroundResource(R.drawable.message_border);
        }

        // A new formatter is created per row, giving short date and time in the default locale.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

        // A null timestamp shows the not-available text; these are the same rows getTempModels
        // collects.
        if (model.getTimestamp() == null) {
            holder.tvTimestamp.setText(context.getString(R.string.not_available));
        } else {
            holder.tvTimestamp.setText(dateFormat.format(model.getTimestamp()));
        }

        // This runs after the border choice because the ERROR state replaces any background set
        // above with the error border.
        if (model.getState() == Message.State.SENT) {
            holder.ivChatDetailMsgState.setImageResource(R.drawable.ic_done_black_24dp);
            holder.ivChatDetailMsgState.setVisibility(View.VISIBLE);
        } else if (model.getState() == Message.State.SENDING) {
            holder.ivChatDetailMsgState.setImageResource(R.drawable.ic_access_time_black_24dp);
            holder.ivChatDetailMsgState.setVisibility(View.VISIBLE);
        } else if (model.getState() == Message.State.ERROR) {
            holder.ivChatDetailMsgState.setImageResource(R.drawable.ic_error_outline_black_24dp);
            holder.ivChatDetailMsgState.setVisibility(View.VISIBLE);
            holder.llContainer.setBackgroundResource(R.drawable.message_border_error);
        } else {
            holder.ivChatDetailMsgState.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links. Adding a trailing separator keeps
     * "/data/app" from matching "/data/app2/x", and the directory itself does not count as inside.
     * An IOException makes the answer false.
     */
    private static boolean isInsideDirectory(final File directory, final File file) {
        try {
            final String dirPath = directory.getCanonicalPath();
            final String filePath = file.getCanonicalPath();
            final String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Chooses the body and action icon from the model's progress type; any progress type without a
     * case leaves the default body text in place.
     */
    private void setFileNotExists(final MessageModel model, final ViewHolder holder,
                                  final Context context, final String fileName,
                                  final MetaInformationModel metaInformationModel) {
        switch (model.getProgress().getType()) {
            case IDLE:
                holder.tvMessage.setText(String.format(context.getString(R.string.detail_message_size_template),
                        fileName, StringUtility.format(metaInformationModel.getSizeInBytes())));
                holder.ivChatDetailMsgDownload.setVisibility(View.VISIBLE);
                holder.ivChatDetailMsgDownload.setOnClickListener(view1 -> clickListener.onDownload(model));
                break;
            case DOWNLOADING:
                // The percent is shown with two decimals in the default locale, so 42.5 becomes
                // "42.50%", or "42,50%" where a comma is the decimal mark.
                String percentage = String.format(Locale.getDefault(),
                        "%.2f", model.getProgress().getPercent()) + "%";
                holder.tvMessage.setText(percentage);
                holder.ivChatDetailMsgStop.setVisibility(View.VISIBLE);
                holder.ivChatDetailMsgStop.setOnClickListener(view1 -> clickListener.onStop());
                break;
            case DECRYPTING:
                holder.tvMessage.setText(context.getString(R.string.detail_progress_decrypting));
                break;
        }
    }

    /**
     * Scans the backing list in order and returns the first model whose message id equals the
     * given one, or null when none does; a null argument matches nothing.
     */
    public MessageModel getModel(final UUID messageId) {
        for (int i = 0; i < getCount(); i++) {
            final MessageModel model = getItem(i);
            if (model != null) {
                if (model.getMessageId().equals(messageId)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Collects, into a new list in display order, every model whose timestamp is null.
     */
    public List<MessageModel> getTempModels() {
        final List<MessageModel> models = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            final MessageModel model = getItem(i);
            if (model != null) {
                if (model.getTimestamp() == null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    /**
     * A view holder implementation for the holder pattern.
     */
    static class ViewHolder {
        LinearLayout llContainer;
        TextView tvSender;
        TextView tvReceiver;
        TextView tvMessage;
        ImageView ivMessage;
        TextView tvTimestamp;
        ImageView ivChatDetailMsgState;
        ImageView ivChatDetailMsgView;
        ImageView ivChatDetailMsgDownload;
        ImageView ivChatDetailMsgStop;

        /**
         * Looks up every widget once per inflated row; both chat layouts need all these ids, since
         * findViewById returns null for a missing id and getView uses each field without checks.
         */
        ViewHolder(View v) {
            llContainer = v.findViewById(R.id.llContainer);
            tvSender = v.findViewById(R.id.tvSender);
            tvReceiver = v.findViewById(R.id.tvReceiver);
            tvMessage = v.findViewById(R.id.tvMessage);
            ivMessage = v.findViewById(R.id.ivMessage);
            tvTimestamp = v.findViewById(R.id.tvTimestamp);
            ivChatDetailMsgState = v.findViewById(R.id.ivChatDetailMsgState);
            ivChatDetailMsgView = v.findViewById(R.id.ivChatDetailMsgView);
            ivChatDetailMsgDownload = v.findViewById(R.id.ivChatDetailMsgDownload);
            ivChatDetailMsgStop = v.findViewById(R.id.ivChatDetailMsgStop);
        }
    }
}
