package dorberix.copiosus.backend.model;

import java.util.UUID;

/**
 * contactType holds ContactType.getValue(): 1 for a user, 2 for a group.
 */
public class GetInstancesData extends BaseData {

    private int contactType;
    private UUID contactId;

    public GetInstancesData(int contactType, UUID contactId) {
        this.contactType = contactType;
        this.contactId = contactId;
    }
}
