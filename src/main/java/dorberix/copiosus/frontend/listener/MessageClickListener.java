/*
 * Handles the download and open actions on file messages in the chat detail list. onDownload
 * starts a DownloadTask that fetches the message's payload, runs it through the message manager's
 * key handling and decryption, and reports each stage as a Progress on the MessageModel while
 * refreshing the adapter. Its callback then picks a file name in the app directory that does not
 * clash, stores a changed name in the database and the model, and writes the bytes. onOpen builds
 * a view intent for that file through a FileProvider. init must supply the adapter before
 * onDownload, and onStop needs an earlier onDownload because task starts out null.
 */
package dorberix.copiosus.frontend.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.FileDownloader;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.backend.model.HttpProgress;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.BaseAsyncTask;
import dorberix.copiosus.common.adapter.ChatDetailAdapter;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.manager.HandleSecurityKeyResult;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.model.MessageModel;
import dorberix.copiosus.model.MetaInformationModel;
import dorberix.copiosus.model.Progress;

public class MessageClickListener implements ChatDetailAdapter.IMessageClickListener {

    private static final ILogger logger = LogManager.getLogger();

    /**
     * Set only by init; onDownload and the task's progress updates both refresh it, so init must
     * run first.
     */
    private ChatDetailAdapter adapter;
    private IMessageManager messageManager;
    private IDatabaseManager databaseManager;
    private Gson serializer;
    private IMessageResultHandler handler;
    /**
     * Holds the latest download so onStop can cancel it; each onDownload replaces it, so only the
     * most recent download can be stopped.
     */
    private DownloadTask task = null;
    private UUID partnerUserId;

    public MessageClickListener(IMessageManager messageManager, IDatabaseManager databaseManager, Gson serializer, UUID partnerUserId,  IMessageResultHandler handler) {
        this.messageManager = messageManager;
        this.databaseManager = databaseManager;
        this.serializer = serializer;
        this.partnerUserId = partnerUserId;
        this.handler = handler;
    }

    public void init(ChatDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownload(final MessageModel message) {
        task = new DownloadTask(adapter, message, messageManager, serializer, partnerUserId);
        task.start(new Void[]{}, new BaseAsyncCallback<byte[]>() {
            @Override
            public void onResult(byte[] body, Exception e) {
                // There are three outcomes: an exception, a null body (doAsync returns a null
                // result when the download is null or empty), or bytes to store. The first two
                // reset the row to IDLE and report an error string.
                if (e != null) {
                    logger.error(e, "[onResult] Download failed.");
                    handler.onError(R.string.detail_error_download);
                    message.setProgress(new Progress(Progress.Type.IDLE));
                    adapter.notifyDataSetChanged();
                }
                else if (body == null) {
                    logger.info("[onResult] File does not exist (e.g. cancel requested).");
                    handler.onError(R.string.detail_error_file_not_exists);
                    message.setProgress(new Progress(Progress.Type.IDLE));
                    adapter.notifyDataSetChanged();
                }
                else {
                    File file = null;
                    String filename;
                    try {
                        filename = message.getMetaInformation().getFileName();
                        File appDir = AppFile.getAppDir(CopiosusApplication.getAppContext());
                        // Becomes true only when the original name is already taken, and it
                        // decides whether the stored name must change.
                        boolean duplicate = false;
                        if (appDir != null) {
                            int counter = 1;
                            // Tries numbered prefixes on the original name until one is free: if
                            // a.pdf and 1_a.pdf exist, the loop settles on 2_a.pdf. fileInDir
                            // throws when a name resolves outside the directory, and that lands in
                            // the catch below.
                            while(fileInDir(appDir, filename).exists()) {
                                // file does exist already
                                duplicate = true;
                                filename = counter++ + "_" + message.getMetaInformation().getFileName();
                            }
                            file = fileInDir(appDir, filename);
                        }
                        // handle file name duplication
                        if (duplicate) {
                            // The chosen name goes into the stored message's JSON meta information
                            // and into the model, because onOpen finds the file by the model's
                            // file name. Without a stored message or its meta information, nothing
                            // is renamed.
                            final Message storedMessage = databaseManager.getMessageByMessageId(message.getMessageId());
                            if (storedMessage != null) {
                                MetaInformationModel metaInformation = null;
                                if (storedMessage.getMetaInformation() != null) {
                                    metaInformation = serializer.fromJson(storedMessage.getMetaInformation(), MetaInformationModel.class);
                                }
                                if (metaInformation != null) {
                                    metaInformation.setFileName(filename);
                                    storedMessage.setMetaInformation(serializer.toJson(metaInformation));
                                    databaseManager.saveOrUpdate(storedMessage);
                                    message.setMetaInformation(metaInformation);
                                    adapter.notifyDataSetChanged();
                                    logger.info("[onResult] File name was updated to: " + filename);
                                }
                            }
                        }
                    }
                    catch (Exception e3) {
                        logger.error(e3, "[onResult] Can't handle duplicate file. Overwrite existing file.");
                        filename = message.getMetaInformation().getFileName();
                        File appDir = AppFile.getAppDir(CopiosusApplication.getAppContext());
                        if (appDir != null) {
                            try {
                                file = fileInDir(appDir, filename);
                            }
                            catch (IOException e4) {
                                // If even the original name is rejected, file stays null and
                                // nothing is written.
                                logger.error(e4, "[onResult] Invalid file name.");
                                handler.onError(R.string.detail_error_download);
                                message.setProgress(new Progress(Progress.Type.IDLE));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (file != null) {
                        // try-with-resources closes the stream either way. On success no progress
                        // is set here, because doAsync already published IDLE.
                        try(FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            fileOutputStream.write(body);
                        }
                        catch(Exception ex) {
                            logger.error(ex, "[onResult] Storing file failed.");
                            message.setProgress(new Progress(Progress.Type.IDLE));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Stops the most recent task's downloader; this throws NullPointerException if onDownload
        // has not been called yet.
        task.cancel();
    }

    @Override
    public void onOpen(MessageModel message) {
        // Uses the model's file name, which onDownload updates after a rename, so the renamed copy
        // is the one opened.
        MetaInformationModel metaInformation = message.getMetaInformation();
        File appDir = AppFile.getAppDir(CopiosusApplication.getAppContext());
        File file = null;
        if (appDir != null) {
            try {
                file = fileInDir(appDir, metaInformation.getFileName());
            }
            catch (IOException e) {
                logger.error(e, "[onOpen] Invalid file name.");
            }
        }
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mime = null;
        if (file != null) {
            mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        }
        if (mime == null) {
            mime = "*/*";
        }
        if (file != null) {
            // The authority string must match a FileProvider declared for the app. The flags let
            // the receiving app read and write the content URI. When the file could not be
            // resolved, the handler gets nothing.
            Uri uriFile = FileProvider.getUriForFile(CopiosusApplication.getAppContext(), "dorberix.copiosus.provider", file);
            Intent openIntent = new Intent();
            openIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            openIntent.setAction(android.content.Intent.ACTION_VIEW);
            openIntent.setDataAndType(uriFile, mime);
            handler.onOpen(openIntent);
        }
    }

    /**
     * Rejects names that escape dir by comparing canonical paths: with dir /data/files, the name
     * ../x resolves to /data/x, which lacks the prefix /data/files/, so it throws. The appended
     * separator also stops a sibling such as /data/files2/x from passing.
     */
    private static File fileInDir(File dir, String fileName) throws IOException {
        File file = new File(dir.getAbsolutePath() + "/" + fileName);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("File name points outside the app directory: " + fileName);
        }
        return file;
    }

    /**
     * Callbacks the listener uses to reach the UI: onOpen receives a ready view intent, and
     * onError receives a string resource id.
     */
    public interface IMessageResultHandler {

        void onOpen(Intent openIntent);

        void onError(int messageResourceId);
    }

    /**
     * Performs the download and decryption in doAsync and, as an Observer of its own
     * FileDownloader, turns transferred byte counts into download percentages.
     */
    private static class DownloadTask extends BaseAsyncTask<Void, byte[]> implements Observer {

        /**
         * Running total for one download; onDownload builds a new task each time, so the total
         * starts at zero.
         */
        private int downloadedBytes = 0;
        private ChatDetailAdapter adapter;
        private MessageModel message;
        private IMessageManager messageManager;
        private Gson serializer;
        private UUID partnerUserId;
        private FileDownloader fileDownloader;

        DownloadTask(ChatDetailAdapter adapter, MessageModel message, IMessageManager messageManager,
                     Gson serializer, UUID partnerUserId) {
            this.adapter = adapter;
            this.message = message;
            this.messageManager = messageManager;
            this.serializer = serializer;
            this.partnerUserId = partnerUserId;
            fileDownloader = new FileDownloader();
            // Registered in the constructor so that every progress event of the later download
            // reaches update.
            fileDownloader.addObserver(this);
        }

        @Override
        protected Result<byte[]> doAsync(Void[] params) throws Exception {
            if (params.length != 0) {
                throw new ApplicationException("[doAsync] Please provide exactly 0 void data.");
            }
            publishProgress(new Progress(Progress.Type.DOWNLOADING));
            byte[] result = fileDownloader.download("https://service.example/action/download", message.getMessageId());
            // A null or empty response becomes a null result, which the callback reports as a
            // missing file.
            if (result == null || result.length == 0) {
                return new Result<>(null);
            }
            publishProgress(new Progress(Progress.Type.DECRYPTING));
            // The downloaded bytes, the partner's id and the meta information as JSON go to
            // handleSecurityKey. Its decrypted message is then passed to decryptMessage with the
            // message's AES mode to yield the file content.
            HandleSecurityKeyResult handleResult = messageManager.handleSecurityKey(result, partnerUserId, serializer.toJson(message.getMetaInformation()));
            byte[] fileContent = messageManager.decryptMessage(handleResult.getDecryptedMessage(), message.getMetaInformation().getAesMode());
            publishProgress(new Progress(Progress.Type.IDLE));
            return new Result<>(fileContent);
        }

        @Override
        protected void onProgressUpdate(Object... progressValue) {
            // Only the first value is read, and it must be a Progress; it is set on the message
            // and the whole list is refreshed.
            Progress progress = (Progress)progressValue[0];
            message.setProgress(progress);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void update(Observable o, Object arg) {
            // Each event's byte count is added to the running total and divided by the content
            // length: 2048 of 8192 bytes gives 0.25, published as 25. When the length is zero or
            // negative, no percentage is published.
            HttpProgress progress = (HttpProgress)arg;
            downloadedBytes += progress.getBytesTransmitted();
            if (progress.getContentLength() > 0) {
                float percent = (float)downloadedBytes / (float)progress.getContentLength();
                percent = percent * 100f;
                publishProgress(new Progress(Progress.Type.DOWNLOADING, percent));
            }
        }

        public void cancel() {
            fileDownloader.cancel();
        }
    }
}
