/*
 * Names one instance by id for a lookup. The only constructor requires that id, so there is no
 * empty form.
 */
package dorberix.copiosus.backend.model;

import java.util.UUID;

public class GetInstanceData extends BaseData {

    private UUID instanceId;

    public GetInstanceData(UUID instanceId) {
        this.setInstanceId(instanceId);
    }

    public UUID getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(UUID instanceId) {
        this.instanceId = instanceId;
    }
}
