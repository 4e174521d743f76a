package dorberix.copiosus.model;

import java.util.GregorianCalendar;
import java.util.UUID;

import lombok.Getter;
import dorberix.copiosus.common.adapter.ContactType;

/**
 * Fixed summary of the last message of one chat. Exactly one of user and group is set, and
 * contactType says which one.
 */
@Getter
public class ChatOverviewModel {

    /**
     * Message id.
     */
    private final UUID messageId;

    /**
     * Actual message. Or file name if type is file.
     */
    private final String message;

    /**
     * Time of last sent or received message.
     */
    private final GregorianCalendar timestamp;

    /**
     * User of last sent or received message.
     */
    private final UserModel user;

    /**
     * Group of last sent or received message.
     */
    private final GroupModel group;

    /**
     * Contact type. Either user or group.
     */
    private final ContactType contactType;

    /**
     * Ctor.
     * @param messageId This message id.
     * @param message Actual message.
     * @param timestamp Time of last sent or received message.
     * @param user User of last sent or received message.
     */
    public ChatOverviewModel(
            final UUID messageId,
            final String message,
            final GregorianCalendar timestamp,
            final UserModel user) {

        this.messageId = messageId;
        this.message = message;
        this.timestamp = timestamp;
        this.user = user;
        // A user chat never carries a group, so contactType is always USER here.
        this.group = null;
        this.contactType = ContactType.USER;
    }

    /**
     * Ctor.
     * @param messageId This message id.
     * @param message Actual message.
     * @param timestamp Time of last sent or received message.
     * @param group Group of last sent or received message.
     */
    public ChatOverviewModel(
            final UUID messageId,
            final String message,
            final GregorianCalendar timestamp,
            final GroupModel group) {

        this.messageId = messageId;
        this.message = message;
        this.timestamp = timestamp;
        // A group chat leaves user null. Callers must check contactType before reading user or
        // group.
        this.user = null;
        this.group = group;
        this.contactType = ContactType.GROUP;
    }
}
