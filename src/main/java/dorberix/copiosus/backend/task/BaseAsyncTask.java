/*
 * Runs one remote action off the main thread and passes its outcome to a callback. start or
 * startParallel stores the callback and then executes the task. doInBackground calls the
 * subclass's doAsync and turns any exception into a Result. onPostExecute then gives the callback
 * that Result's value and exception.
 */
package dorberix.copiosus.backend.task;

import android.os.AsyncTask;

import dorberix.copiosus.backend.IAsyncCallback;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

@SuppressWarnings("JavaDoc")
public abstract class BaseAsyncTask<Params, Response> extends AsyncTask<Params, Object, Result<Response>> {

    private static final ILogger logger = LogManager.getLogger();

    private IAsyncCallback<Response> callback;

    public void start(Params[] req, IAsyncCallback<Response> callback) {
        // The callback is stored before execution because onPostExecute reads it once the
        // background work ends.
        this.callback = callback;
        execute(req);
    }

    public void startParallel(Params[] req, IAsyncCallback<Response> callback) {
        this.callback = callback;
        // Uses the shared thread pool so this task can run alongside others instead of queueing
        // behind them on the default serial executor.
        executeOnExecutor(THREAD_POOL_EXECUTOR, req);
    }

    @Override
    protected Result<Response> doInBackground(Params[] reqs) {
        try {
            return doAsync(reqs);
        } catch (Exception e) {
            logger.error(e, "[doInBackground] Could no execute action.");
            // Failures become a Result carrying the exception, so callers learn of errors through
            // the callback rather than a crash.
            return new Result<>(e);
        }
    }

    @Override
    protected void onPostExecute(Result<Response> response) {
        // A task started with a null callback still runs, but its outcome is dropped.
        if (response == null || callback == null) {
            return;
        }
        callback.onResult(response.getResult(), response.getException());
    }

    protected abstract Result<Response> doAsync(Params[] reqs) throws Exception;
}
