/*
 * Abstract starting point for callbacks that adds nothing to IAsyncCallback, so subclasses
 * implement its methods.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IAsyncCallback;

public abstract class BaseAsyncCallback<Response> implements IAsyncCallback<Response> {

}
