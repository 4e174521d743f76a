/*
 * Common supertype for the data classes that extend it; it holds no state of its own.
 */
package dorberix.copiosus.backend.model;

public class BaseData {

    public BaseData() { }

}
