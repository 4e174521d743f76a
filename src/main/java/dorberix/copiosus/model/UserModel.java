package dorberix.copiosus.model;

import java.util.UUID;

import lombok.Getter;

/**
 * User display data. userId is not final but has no setter, so it stays as constructed.
 */
@Getter
public class UserModel {

    /**
     * User id.
     */
    private UUID userId;

    /**
     * Name of user.
     */
    private final String name;

    /**
     * Description of user.
     */
    private final String description;
    /**
     * Indicate, if this partner instance is active.
     */
    private final boolean isActive;

    /**
     * Ctor.
     * @param userId User id.
     * @param name Name of user.
     * @param description Description of user.
     * @param isActive Active state.
     */
    public UserModel(
            final UUID userId,
            final String name,
            final String description,
            final boolean isActive) {

        this.userId = userId;
        this.name = name;
        this.description = description;
        this.isActive = isActive;
    }
}
