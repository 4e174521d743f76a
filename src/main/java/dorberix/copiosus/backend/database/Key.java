package dorberix.copiosus.backend.database;

/**
 * A stored key of this instance. Type and visibility are stored by ordinal, so the order of their
 * constants must stay.
 */
public class Key {

    public Key() { }

    public Key(long id, byte[] data, Type type, Visibility visibility, boolean isDynamicIV) {
        this.id = id;
        this.data = data;
        this.type = type;
        this.visibility = visibility;
        this.isDynamicIV = isDynamicIV;
    }

    public enum Type {
        ENCRYPT,
        PARANOID_ENCRYPT
    }

    public enum Visibility {
        PRIVATE,
        PUBLIC
    }

    private long id;

    private byte[] data;

    private Type type;

    private Visibility visibility;

    private boolean isDynamicIV;

    public void setId(long id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public boolean isDynamicIV() {
        return isDynamicIV;
    }

    public void setDynamicIV(boolean dynamicIV) {
        isDynamicIV = dynamicIV;
    }
}
