package dorberix.copiosus.backend;

/**
 * Outcome of a background call: either a result or the exception that ended it.
 */
public class Result<T> {

    private T result;
    private Exception exception;

    public Result(T result) {
        this.result = result;
    }

    public Result(Exception exception) {
        this.exception = exception;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
