package dorberix.copiosus.model;

import java.util.Date;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.common.adapter.ContactType;

/**
 * Display model of one message. Id, text, type, direction and contact type are fixed. Timestamp,
 * state, meta information and progress can change later.
 */
@Getter
public class MessageModel {

    /**
     * Message id.
     */
    private final UUID messageId;

    /**
     * Actual message.
     */
    private final String message;

    /**
     * Message type.
     */
    private final Message.Type type;

    /**
     * Indicate, if message was send or received.
     */
    private final Message.Direction direction;

    /**
     * Receiving or sending time.
     */
    @Setter
    private Date timestamp;

    /**
     * Indicate state of message.
     */
    @Setter
    private Message.State state;

    /**
     * If message is text or file.
     */
    private Message.ValueType valueType;

    /**
     * Meta information about the message.
     */
    @Setter
    private MetaInformationModel metaInformation;

    /**
     * Indicate if message is encrypted.
     */
    private boolean isEncrypted;

    /**
     * Progress state of message (uploading or downloading).
     */
    @Setter
    private Progress progress;

    /**
     * Contact type.
     */
    private final ContactType contactType;

    /**
     * Ctor.
     *
     * @param messageId Message id.
     * @param message Actual message or filename.
     * @param type Message type ofMessageModel.
     * @param direction Indicate, if message was send or received.
     * @param timestamp Receiving or sending time.
     * @param state Indicate state of message.
     * @param valueType If message is text or file.
     * @param metaInformation Meta information about the message.
     * @param isEncrypted Indicate if message is encrypted.
     * @param contactType Contact type.
     */
    public MessageModel(
            final UUID messageId,
            final String message,
            final Message.Type type,
            final Message.Direction direction,
            final Date timestamp,
            final Message.State state,
            final Message.ValueType valueType,
            final MetaInformationModel metaInformation,
            final boolean isEncrypted,
            final ContactType contactType) {

        this.messageId = messageId;
        this.message = message;
        this.type = type;
        this.direction = direction;
        this.timestamp = timestamp;
        this.state = state;
        // valueType and isEncrypted have no setters, so they keep the values passed here.
        this.valueType = valueType;
        this.metaInformation = metaInformation;
        this.isEncrypted = isEncrypted;
        // Every new message starts with IDLE progress at 0 percent, so progress is not null until
        // a caller sets it.
        this.progress = new Progress(Progress.Type.IDLE);
        this.contactType = contactType;
    }
}
