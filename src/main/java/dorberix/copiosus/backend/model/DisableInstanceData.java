/*
 * Carries the id of the instance to disable. The no-arg constructor leaves it null, and the other
 * constructor sets it through the setter.
 */
package dorberix.copiosus.backend.model;

import java.util.UUID;

public class DisableInstanceData extends BaseData {

    private UUID instanceId;

    public DisableInstanceData() { }

    public DisableInstanceData(UUID instanceId) {
        this.setInstanceId(instanceId);
    }

    public UUID getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(UUID instanceId) {
        this.instanceId = instanceId;
    }
}
