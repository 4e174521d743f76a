/*
 * Downloads a URL into memory with HttpURLConnection. The request carries the message id and any
 * token headers stored in default shared preferences. Each chunk read is appended to a byte array,
 * and observers get an HttpProgress for it. cancel can be called from another thread and makes the
 * loop return null at the next chunk. Failures during the transfer come out as
 * ApplicationException, and the stream and connection are closed in finally in every case.
 */
package dorberix.copiosus.backend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;
import java.util.UUID;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.backend.model.HttpProgress;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

public class FileDownloader extends Observable {
    private static final ILogger logger = LogManager.getLogger();
    /**
     * Volatile so a cancel from another thread is seen by the read loop without locking. It is
     * never reset, so once an instance is cancelled every later download on it returns null after
     * its first read.
     */
    private volatile boolean isCancelRequested = false;

    public FileDownloader() {

    }

    public byte[] download(String urlStr, UUID messageId) throws ApplicationException {
        SharedPreferences pref = getPreferences();
        // Without an app context no tokens can be sent, so nothing is requested and null is
        // returned, the same result a cancel gives.
        if (pref == null) {
            logger.error("[download] Could not load preferences. Do not download file.");
            return null;
        }

        InputStream is = null;
        ByteArrayOutputStream out = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlStr);
            con = (HttpURLConnection) url.openConnection();
            // messageId must not be null; a null throws inside the try and comes out wrapped in
            // ApplicationException.
            con.setRequestProperty("X-MessageId", messageId.toString());
            String secToken = pref.getString("PREF_SEC_FGP", null);
            if (secToken != null) {
                con.setRequestProperty("X-SecFgp", secToken);
            }
            String token = pref.getString("PREF_TOKEN", null);
            if (token != null) {
                con.setRequestProperty("X-Token", token);
            }
            con.setConnectTimeout(Constant.SERVER_TIMEOUT_CONNECT_MS);
            con.setReadTimeout(Constant.SERVER_TIMEOUT_READ_LONG);
            con.connect();

            // Stays 0 when the server sends no Content-Length, so observers then see a total of 0.
            // A non-numeric value throws NumberFormatException, which the catch below wraps.
            long totalBytes = 0;
            String contentLength = con.getHeaderField("Content-Length");
            if (contentLength != null) {
                totalBytes = Long.parseLong(contentLength);
            }

            is = new BufferedInputStream(con.getInputStream());
            out = new ByteArrayOutputStream();

            byte[] buffer = new byte[64 * 1024];
            int bytesRead = is.read(buffer);
            while(bytesRead != -1) {
                // Checked after each read returns, so a cancel takes effect only at a chunk
                // boundary, and the bytes gathered so far are dropped.
                if(isCancelRequested) {
                    return null;
                }

                out.write(buffer, 0, bytesRead);

                // Progress reports the chunk just written, so every chunk is reported once. For
                // example, three 64 KiB reads give three notifications.
                setChanged();
                notifyObservers(new HttpProgress(bytesRead, totalBytes));

                bytesRead = is.read(buffer);
            }

            return out.toByteArray();
        } catch (Exception ex)
        {
            // Any exception is rethrown with its cause attached. This includes timeouts and the
            // IOException that getInputStream throws for an HTTP error status.
            throw new ApplicationException("[getBinaryFile] Could not download file.", ex);
        }
        finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                logger.error("[download] Could not close input stream. Ignore it.");
            }

            try {
                if(out != null){
                    out.close();
                }
            } catch (IOException ex) {
                logger.error("[download] Could not close output stream. Ignore it.");
            }

            if (con != null) {
                con.disconnect();
            }
        }
    }

    public void cancel() {
        isCancelRequested = true;
    }

    private SharedPreferences getPreferences() {
        Context context = CopiosusApplication.getAppContext();
        if (context == null) {
            return null;
        }

        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
