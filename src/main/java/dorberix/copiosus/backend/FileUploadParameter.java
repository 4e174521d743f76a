package dorberix.copiosus.backend;

/**
 * A name and value pair: a header, cookie or form field of an upload.
 */
public class FileUploadParameter {

    private final String name;
    private final String value;

    public FileUploadParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
