/*
 * Fills chat TextViews with message text, decrypting encrypted messages off the UI thread and
 * caching the results by message id. decrypt checks a two-level static cache: a small
 * access-ordered map that spills evicted strings into a map of soft references. On a miss it tags
 * the view with a LazyString that weakly points to a new task and runs that task on the shared
 * thread pool. The task's text is shown, cached and reported to the optional listener only while
 * the view's tag still points to that task. Each decrypt call pushes back a timer that clears both
 * caches after thirty seconds without calls.
 */
package dorberix.copiosus.common.adapter.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.common.adapter.ChatDetailAdapter;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.model.MessageModel;
import dorberix.copiosus.model.MetaInformationModel;

public class LazyMessageDecrypter {

    private static final int HARD_CACHE_CAPACITY = 10;
    private static final int DELAY_BEFORE_PURGE_IN_MS = 30_000;

    /**
     * With access order on, the eleventh distinct id pushes size to 11 > 10, and the least
     * recently used text moves to softMessageCache.
     */
    private static final HashMap<UUID, String> hardMessageCache =
            new LinkedHashMap<UUID, String>(5, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(final Map.Entry<UUID, String> eldest) {
                    if (size() > HARD_CACHE_CAPACITY) {
                        softMessageCache.put(eldest.getKey(), new SoftReference<>(eldest.getValue()));
                        return true;
                    }
                    return false;
                }
            };

    private static final ConcurrentHashMap<UUID, SoftReference<String>> softMessageCache =
            new ConcurrentHashMap<>(5);

    /**
     * Bound to the looper of the constructing thread; because both maps are static, purger clears
     * caches shared by every instance.
     */
    private final Handler purgeHandler = new Handler();
    private final Runnable purger = this::clearCache;

    public void decrypt(LazyLoadMessageModel model, TextView textView, AesMode aesMode,
                        PrivateKey privateKey, IEncryption encryption) {
        resetPurgeTimer();
        // The message id is both the cache key and the key cancelPotentialLoad compares with the
        // view's running task.
        String message = getMessageFromCache(model.getModel().getMessageId());
        if (message == null) {
            if (cancelPotentialLoad(model.getModel().getMessageId(), textView)) {
                final LazyLoadMessageTask task =
                        new LazyLoadMessageTask(textView, aesMode, privateKey, encryption,
                                model.getLoadListener());
                final LazyString lazyString = new LazyString(task);
                // The tag, not the text, marks the pending task, so the view keeps showing its
                // previous text until the result arrives.
                textView.setTag(lazyString);
                // The thread-pool executor lets several messages decrypt at once rather than one
                // after another.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, model);
            }
        } else {
            // A pending task for another id is cancelled; the tag is left unchanged, so a task
            // already decrypting this same id keeps running and later sets the text and calls the
            // listener again.
            cancelPotentialLoad(model.getModel().getMessageId(), textView);
            textView.setText(message);
            if (model.getLoadListener() != null) {
                model.getLoadListener().onLastLoaded();
            }
        }
    }

    /**
     * Returns false only when the view's task is already for messageId; a task whose id is still
     * null has not reached doInBackground and is cancelled.
     */
    private static boolean cancelPotentialLoad(final UUID messageId, TextView textView) {
        LazyLoadMessageTask lazyLoadMessageTask = getLazyLoadMessageTask(textView);
        if (lazyLoadMessageTask != null) {
            UUID taskId = lazyLoadMessageTask.getMessageId();
            if ((taskId == null) || (!taskId.equals(messageId))) {
                lazyLoadMessageTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private static LazyLoadMessageTask getLazyLoadMessageTask(TextView textView) {
        if (textView != null) {
            // The task link lives in the view's tag, so any other tag object counts as no task,
            // and decrypt replaces it.
            Object tag = textView.getTag();
            if (tag instanceof LazyString) {
                LazyString lazyString = (LazyString) tag;
                return lazyString.getLazyLoadMessageTask();
            }
        }
        return null;
    }

    private static void addMessageToCache(UUID id, String message) {
        if (message != null) {
            synchronized (hardMessageCache) {
                hardMessageCache.put(id, message);
            }
        }
    }

    private String getMessageFromCache(UUID id) {
        synchronized (hardMessageCache) {
            final String message = hardMessageCache.get(id);
            if (message != null) {
                // Removing and reinserting moves the entry to the most recent end.
                hardMessageCache.remove(id);
                hardMessageCache.put(id, message);
                return message;
            }
        }

        final SoftReference<String> messageReference = softMessageCache.get(id);
        if (messageReference != null) {
            final String message = messageReference.get();
            if (message != null) {
                // A soft hit is returned without going back into the hard cache.
                return message;
            } else {
                softMessageCache.remove(id);
            }
        }

        return null;
    }

    private void clearCache() {
        hardMessageCache.clear();
        softMessageCache.clear();
    }

    private void resetPurgeTimer() {
        purgeHandler.removeCallbacks(purger);
        purgeHandler.postDelayed(purger, DELAY_BEFORE_PURGE_IN_MS);
    }

    /**
     * Tag object tying a view to its pending task; the weak reference means the tag does not keep
     * the task alive.
     */
    private static class LazyString {
        private final WeakReference<LazyLoadMessageTask> lazyLoadMessageTaskWeak;

        LazyString(LazyLoadMessageTask lazyLoadMessageTask) {
            lazyLoadMessageTaskWeak = new WeakReference<>(lazyLoadMessageTask);
        }

        LazyLoadMessageTask getLazyLoadMessageTask() {
            return lazyLoadMessageTaskWeak.get();
        }
    }

    private static class LazyLoadMessageTask extends AsyncTask<LazyLoadMessageModel, Void, String> {

        private static final ILogger logger = LogManager.getLogger();

        private final WeakReference<TextView> textWeak;
        private final AesMode aesMode;
        private final PrivateKey privateKey;
        private final IEncryption encryption;
        private UUID messageId;
        private final ChatDetailAdapter.IMessageLoadListener loadListener;

        LazyLoadMessageTask(TextView textView, AesMode aesMode, PrivateKey privateKey,
                            IEncryption encryption, ChatDetailAdapter.IMessageLoadListener loadListener) {
            textWeak = new WeakReference<>(textView);
            this.aesMode = aesMode;
            this.privateKey = privateKey;
            this.encryption = encryption;
            this.loadListener = loadListener;
        }

        @Override
        protected void onPostExecute(String message) {
            if (isCancelled()) {
                message = null;
            }
            TextView textView = textWeak.get();
            if ((textView != null) && (message != null)) {
                final LazyLoadMessageTask lazyLoadMessageTask =
                        getLazyLoadMessageTask(textView);
                // Drops the result if decrypt has since tagged the view with another task; error
                // texts are non-null too, so they are cached and shown like decrypted text.
                if (this == lazyLoadMessageTask) {
                    addMessageToCache(messageId, message);
                    textView.setText(message);
                    if (loadListener != null) {
                        loadListener.onLastLoaded();
                    }
                }
            }
        }

        @Override
        protected String doInBackground(LazyLoadMessageModel... params) {
            // Exactly one model is expected; any other count yields null, which onPostExecute
            // ignores.
            if (params.length != 1) {
                return null;
            }

            MessageModel model = params[0].getModel();
            // Recorded first so that cancelPotentialLoad can match the task to its id and
            // onPostExecute caches the result under it.
            this.messageId = model.getMessageId();
            // This literal is what remains when decryption fails and no application context is
            // available to load a localized error string.
            String message = "[Message could not be decrypted]";
            try {
                if (model.isEncrypted()) {
                    // The stored text is Base64 without line wraps; it is decoded to bytes before
                    // being passed to decryptMessage with the key and AES mode.
                    message = encryption.decryptMessage(privateKey,
                            Base64.decode(model.getMessage(), Base64.NO_WRAP), aesMode);
                } else {
                    message = model.getMessage();
                }
            } catch (ApplicationException e) {
                // Application errors report the ordinal of their code as a number in a localized
                // template; a code that is the third enum constant gives 2.
                logger.error(e, "[doInBackground] Could not decrypt message.");
                Context context = CopiosusApplication.getAppContext();
                if (context != null) {
                    MetaInformationModel metaInformation = model.getMetaInformation();
                    if (metaInformation != null) {
                        String errorTemplate =
                                context.getString(R.string.decrypt_message_error_security_code_template);
                        // With meta information, the template also gets a localized yes or no for
                        // whether the message was encrypted by a security key, filled in before
                        // the code.
                        String encryptedBy = context.getString(metaInformation.isEncryptedBySecurityKey() ?
                                R.string.yes : R.string.no);
                        Integer errorCode = Integer.valueOf(e.getCode().ordinal());
                        message = String.format(errorTemplate, encryptedBy, errorCode);
                    } else {
                        String errorTemplate =
                                context.getString(R.string.decrypt_message_error_code_template);
                        Integer errorCode = Integer.valueOf(e.getCode().ordinal());
                        message = String.format(errorTemplate, errorCode);
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as malformed Base64, gives a generic localized error
                // with no code.
                logger.error(e, "[doInBackground] Could not decrypt message.");
                Context context = CopiosusApplication.getAppContext();
                if (context != null) {
                    message = context.getString(R.string.decrypt_message_error);
                }
            }

            return message;
        }

        public UUID getMessageId() {
            return messageId;
        }
    }
}
