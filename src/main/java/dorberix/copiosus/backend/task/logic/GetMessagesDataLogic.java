/*
 * Downloads messages stored on the server since a given date, decrypts and saves the ones not yet
 * in the local database, and raises unread counters. execute runs a GetMessagesTask, and its
 * callback sorts the result and skips known message ids. Each new payload passes through the
 * message manager's security-key handling, is stored as a Message row, and raises the unread count
 * of the matching group or user. The stored timestamp of the last sorted message is written to
 * default shared preferences, and onFinished receives per-contact counts of new messages or an
 * error.
 */
package dorberix.copiosus.backend.task.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Remote;
import dorberix.copiosus.backend.database.Group;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.model.GetMessagesData;
import dorberix.copiosus.backend.model.GetMessagesResult;
import dorberix.copiosus.backend.model.MessageData;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetMessagesTask;
import dorberix.copiosus.common.comparator.MessageTimestampComparator;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.manager.HandleSecurityKeyResult;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.StringUtility;

public abstract class GetMessagesDataLogic {

    private final static ILogger logger = LogManager.getLogger();
    private final IRemote remote;
    private final IDatabaseManager databaseManager;
    /**
     * Held weakly so a pending request does not keep the context alive; if the context has been
     * collected by the time results arrive, the run ends with an error before any message is
     * stored.
     */
    private final WeakReference<Context> contextWeak;
    private final IMessageManager messageManager;

    public GetMessagesDataLogic(IRemote remote, IDatabaseManager databaseManager, Context context, IMessageManager messageManager) {
        this.remote = remote;
        this.databaseManager = databaseManager;
        this.contextWeak = new WeakReference<>(context);
        this.messageManager = messageManager;
    }

    public void execute(Date dateFrom) {

        logger.info("[execute]");

        GetMessagesTask task = new GetMessagesTask(remote);
        task.start(new GetMessagesData[]{new GetMessagesData(dateFrom)}, new BaseAsyncCallback<GetMessagesResult>() {

            @Override
            public void onResult(GetMessagesResult messagesResult, Exception e) {

                boolean finished = false;
                try {

                    if (e != null) {
                        logger.error("[execute] Could not load messages from app server.");
                        onFinished(Constant.STATUS_NOK, null, e);
                        return;
                    }

                    if (messagesResult.getStatus() != Constant.STATUS_OK) {
                        logger.error("[execute] Did not receive valid status code: " + messagesResult.getStatus());
                        onFinished(messagesResult.getStatus(), null, new Exception("[execute] Error result code: " + messagesResult.getStatus()));
                        return;
                    }

                    Context context = contextWeak.get();
                    if (context == null) {
                        logger.error("[execute] No context to work with.");
                        onFinished(messagesResult.getStatus(), null, new Exception("[execute] No context to work with."));
                        return;
                    }

                    List<MessageData> messages = messagesResult.getMessages();

                    // Sorts the returned list in place; the message that ends up last supplies the
                    // timestamp saved below.
                    Collections.sort(messages, new MessageTimestampComparator());

                    HashMap<UUID, Integer> unreadCount = new HashMap<>();

                    for (MessageData messageData : messages) {
                        // Messages already stored are skipped, so fetching an overlapping range
                        // again neither duplicates rows nor counts them as unread.
                        final Message existing = databaseManager.getMessageByMessageId(messageData.getMessageId());
                        if (existing != null) {
                            continue;
                        }

                        // Group messages are counted under the group id, direct messages under the
                        // partner user id.
                        UUID entityId;
                        if (messageData.getGroupId() == null) {
                            entityId = messageData.getPartnerUserId();
                        }
                        else {
                            entityId = messageData.getGroupId();
                        }

                        // Example: new messages from user U, user U and group G give the map {U:
                        // 2, G: 1}.
                        Integer unreadCountValue;
                        if (unreadCount.containsKey(entityId)) {
                            unreadCountValue = unreadCount.get(entityId);
                            unreadCountValue = (unreadCountValue == null ? 1 : unreadCountValue + 1);
                        }
                        else {
                            unreadCountValue = 1;
                        }

                        unreadCount.put(entityId, unreadCountValue);

                        // The server text is base64: it is decoded to bytes, handled with the
                        // contact id and meta information, and the decrypted bytes are
                        // base64-encoded back into messageData, which the new row stores.
                        HandleSecurityKeyResult handleSecurityKeyResult = messageManager.handleSecurityKey(StringUtility.base64ToByte(messageData.getMessage()), entityId, messageData.getMetaInformation());

                        messageData.setMessage(StringUtility.byteToBase64(handleSecurityKeyResult.getDecryptedMessage()));

                        // Incoming messages are stored as RECEIVED and all others as SENT; the
                        // flag from the security-key result records a decryption error on the row.
                        Message newMessage = new Message(-1, messageData.getMessageId(), messageData.getMessage(), messageData.getGroupId(),
                                messageData.getPartnerUserId(), messageData.getPartnerInstanceId(), messageData.getTimestampStored(),
                                Message.Type.NORMAL, messageData.getDirection(), messageData.getDirection().equals(Message.Direction.INCOMING)
                                ? Message.State.RECEIVED : Message.State.SENT, mapValueType(messageData.getValueType()),
                                messageData.getMetaInformation(), handleSecurityKeyResult.isSecurityKeyDecryptionError());

                        databaseManager.saveOrUpdate(newMessage);

                        // The stored unread counter goes up only when the group or user row
                        // exists, while the map returned to the caller counts the message either
                        // way.
                        if (messageData.getGroupId() != null) {
                            Group group = databaseManager.getByGroupId(messageData.getGroupId());
                            if (group != null) {
                                group.setUnreadMessageCount(group.getUnreadMessageCount() + 1);
                                databaseManager.saveOrUpdate(group);
                            }
                        }
                        else if (messageData.getPartnerUserId() != null) {
                            User user = databaseManager.getByUserId(messageData.getPartnerUserId());
                            if (user != null) {
                                user.setUnreadMessageCount(user.getUnreadMessageCount() + 1);
                                databaseManager.saveOrUpdate(user);
                            }

                        }
                    }

                    // With no messages the stored timestamp is left unchanged.
                    if (messages.size() > 0) {

                        // Taken from the last message of the whole sorted list, including messages
                        // skipped above because they already existed; apply updates the preference
                        // in memory at once and writes it to disk asynchronously.
                        String dateString = Remote.formatDate(messages.get(messages.size() - 1).getTimestampStored());

                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        preferences.edit().putString("PREF_MESSAGES_TIMESTAMP_FROM", dateString).apply();
                    }

                    // The logged count includes messages that were already stored, not only new
                    // ones.
                    logger.info("[execute] Success. Downloaded " + messages.size() + " messages.");
                    // Set first so that an exception from onFinished is not followed by a second
                    // STATUS_NOK report.
                    finished = true;
                    onFinished(messagesResult.getStatus(), unreadCount, null);

                }
                catch (Exception ex) {
                    logger.error("[execute] Error.");
                    if (!finished) {
                        onFinished(Constant.STATUS_NOK, null, ex);
                    }
                }
            }
        });
    }

    /**
     * Maps the server's value type: 1 is TEXT, 2 is FILE, and any other number, including 0 or
     * negatives, becomes NONE.
     */
    private Message.ValueType mapValueType(int valueTypeNumber) {
        if (valueTypeNumber == 1) {
            return Message.ValueType.TEXT;
        }
        else if (valueTypeNumber == 2) {
            return Message.ValueType.FILE;
        }
        else {
            return Message.ValueType.NONE;
        }
    }

    /**
     * unreadCount is null on every failure path; on success it holds only contacts with at least
     * one new message.
     */
    public abstract void onFinished(int status, Map<UUID, Integer> unreadCount, Exception e);
}
