package dorberix.copiosus.model;

import lombok.Getter;

/**
 * Fixed entry of a file list. The type is NONE when it is neither a directory nor a file.
 * lastModified is stored as given and not checked.
 */
@Getter
public class FileModel {

    /**
     * File name.
     */
    private final String name;

    /**
     * Path of file.
     */
    private final String absolutePath;

    /**
     * Indicate if file is directory.
     */
    private final Type type;

    /**
     * Last modified.
     */
    private final long lastModified;

    /**
     * Types of file model.
     */
    public enum Type {
        /**
         * No type given.
         */
        NONE,

        /**
         * Indicate if file is directory.
         */
        DIRECTORY,

        /**
         * This is a file, not a directory.
         */
        FILE
    }

    /**
     * Ctor.
     * @param name File name
     * @param absolutePath Path of file.
     * @param type Indicate if file is directory.
     * @param lastModified Last modified.
     */
    public FileModel(
            final String name,
            final String absolutePath,
            final Type type,
            final long lastModified) {

        this.name = name;
        this.absolutePath = absolutePath;
        this.type = type;
        this.lastModified = lastModified;
    }
}
