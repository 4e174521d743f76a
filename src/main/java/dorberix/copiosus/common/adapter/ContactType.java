package dorberix.copiosus.common.adapter;

/**
 * Kind of a chat partner. The codes travel in bundles and requests, so they must stay stable.
 */
public enum ContactType {
    NONE(0),
    USER(1),
    GROUP(2);

    private final int value;

    ContactType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes become NONE.
     */
    public static ContactType fromInt(int value) {
        switch (value) {
            case 1: return USER;
            case 2: return GROUP;
            default: return NONE;
        }
    }
}
