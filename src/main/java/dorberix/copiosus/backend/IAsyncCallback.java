/*
 * Callback handing back a typed result and an Exception in one call.
 */
package dorberix.copiosus.backend;

public interface IAsyncCallback<T> {
    public void onResult(final T result, final Exception ex);
}
