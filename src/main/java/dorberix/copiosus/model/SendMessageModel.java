package dorberix.copiosus.model;

import java.util.List;
import java.util.UUID;

import lombok.Getter;
import dorberix.copiosus.backend.database.Instance;

/**
 * Recipients of one send: our own instances plus each partner's instances. A null groupId means a
 * direct user message.
 */
@Getter
public class SendMessageModel {

    /**
     * Own instances.
     */
    final List<Instance> instancesSelf;

    /**
     * Partners and their instances.
     */
    final List<PartnerMessageModel> partners;

    /**
     * Group id or null if user id given.
     */
    final UUID groupId;

    /**
     * Ctor.
     * @param instancesSelf Own instances.
     * @param partners Partners and their instances.
     * @param groupId Group id or null if user id given.
     */
    public SendMessageModel(
            final List<Instance> instancesSelf,
            final List<PartnerMessageModel> partners,
            final UUID groupId) {

        this.instancesSelf = instancesSelf;
        this.partners = partners;
        this.groupId = groupId;
    }
}
