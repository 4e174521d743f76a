package dorberix.copiosus.model;

import java.util.UUID;

import lombok.Getter;

/**
 * Group display data.
 */
@Getter
public class GroupModel {

    /**
     * Group id.
     */
    private final UUID groupId;

    /**
     * Name of group.
     */
    private final String name;

    /**
     * Indicate, if this group is active.
     */
    private final boolean isActive;

    /**
     * Ctor.
     * @param groupId Group id.
     * @param name Name of group.
     * @param isActive Active state.
     */
    public GroupModel(
            final UUID groupId,
            final String name,
            final boolean isActive) {

        this.groupId = groupId;
        this.name = name;
        this.isActive = isActive;
    }
}
