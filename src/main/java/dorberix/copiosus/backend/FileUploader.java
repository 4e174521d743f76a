/*
 * Sends a multipart/form-data POST over a raw socket: TLS when the port is 443, plain for any
 * other port. The JSON reply is parsed into SendMessageResult. Calls must go in order: the
 * constructor, then init to create the socket and parameter lists, then the add methods, then
 * upload. upload builds the request text, writes it in 64 KiB chunks with HttpProgress
 * notifications, adds the closing boundary and reads the response. upload closes the socket, so
 * another upload needs init again, and init also clears the added parameters. cancel may come from
 * another thread.
 */
package dorberix.copiosus.backend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.backend.model.HttpProgress;
import dorberix.copiosus.backend.model.SendMessageResult;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.ArrayUtility;
import dorberix.copiosus.common.utility.Constant;

public class FileUploader extends Observable{

    private static final ILogger logger = LogManager.getLogger();

    private static final String METHOD_POST = "POST";
    private static final String END = "\r\n";

    /**
     * A random decimal string of one to ten digits, chosen per instance and used as the multipart
     * boundary. Field values must not contain "--" followed by it.
     */
    private final String boundary = Integer.valueOf(new Random().nextInt(Integer.MAX_VALUE)).toString();
    /**
     * The closing delimiter: it is written after the body and counted in Content-Length.
     */
    private final String lastBoundary = END + "--" + boundary + "--" + END;

    private Gson serializer;
    private Socket socket;
    private int port;
    private String path;
    private String host;

    private long length = 0;
    private StringBuilder headersBuffer;
    private StringBuilder bodyBuffer;

    /**
     * Set by cancel and checked before each chunk is written; nothing resets it.
     */
    private boolean isCancelRequested = false;

    /**
     * Filled by upload with response headers, each trimmed and split at its first colon, so
     * "Content-Type: application/json" gives the name "Content-Type" and the value "
     * application/json" with its leading space.
     */
    private List<FileUploadParameter> responseHeaders;
    private List<FileUploadParameter> headers;
    private List<FileUploadParameter> cookies;
    private List<FileUploadParameter> fields;

    public FileUploader(String host, String path, int port, Gson serializer) {
        this.serializer = serializer;

        // Only host is checked. path and port are stored as given, and path goes straight into the
        // request line.
        if (host == null || host.length() == 0) {
            throw new IllegalArgumentException(String.format("Invalid host name '%s'", host));
        }
        this.host = host;
        this.path = path;
        this.port = port;
    }

    public void disconnect() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * Only port 443 selects TLS, through the default SSLSocketFactory; every other port gets a
     * plain socket. This must run before any add method, since it creates the lists they append
     * to.
     */
    public void init() {
        if (port != 443) {
            socket = new Socket();
        } else {
            SSLSocketFactory socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();

            try {
                socket = socketFactory.createSocket();
            } catch (IOException ex) {
                logger.error("[FileUploader] Can't create SSL socket");
            }
        }

        headers = new ArrayList<>();
        cookies = new ArrayList<>();
        fields = new ArrayList<FileUploadParameter>();
        responseHeaders  = new ArrayList<FileUploadParameter>();
    }

    public void addHeader(String name, String value) throws IllegalArgumentException {
        if (name == null || value == null) {
            throw new IllegalArgumentException("Header invalid: name=" + name + ", value=" + value);
        }
        // Duplicates are kept, so adding the same header twice writes it twice, after the built-in
        // headers.
        headers.add(new FileUploadParameter(name,  value));
    }

    public void addCookie(String name, String value) throws IllegalArgumentException {
        if (name == null || value == null) {
            throw new IllegalArgumentException("Cookie invalid: name=" + name + ", value=" + value);
        }

        cookies.add(new FileUploadParameter(name,  value));
    }

    public void addField(FileUploadParameter parameter) throws IllegalArgumentException {
        if (parameter == null) {
            throw new IllegalArgumentException("Field invalid");
        }
        fields.add(parameter);
    }

    /**
     * Order matters. preHeaders leaves the header text ending at "Content-Length: ", prepareBody
     * builds the body, and postHeaders then measures the body to finish that line.
     */
    private void prepare() {
        preHeaders();
        prepareBody();
        postHeaders();
    }

    private void preHeaders() {
        headersBuffer = new StringBuilder();
        headersBuffer.append(METHOD_POST + " " + path + " HTTP/1.1" + END);
        headersBuffer.append("User-Agent: CopiosusClient" + END);
        headersBuffer.append("Host: " + host + END);

        // Both stored tokens come from default shared preferences and are sent only when present.
        String secToken = getPreferences().getString("PREF_SEC_FGP", null);
        if (secToken != null) {
            headersBuffer.append("X-SecFgp: " + secToken + END);
        }
        String token = getPreferences().getString("PREF_TOKEN", null);
        if (token != null) {
            headersBuffer.append("X-Token: " + token + END);
        }

        headersBuffer.append("Content-Type: multipart/form-data; boundary=" + boundary + END);

        if (!headers.isEmpty()) {
            FileUploadParameter header = null;
            Iterator<FileUploadParameter> iterator = headers.iterator();
            while (iterator.hasNext()) {
                header = iterator.next();
                headersBuffer.append(header.getName());
                headersBuffer.append(": ");
                headersBuffer.append(header.getValue());
                headersBuffer.append(END);
            }
        }

        // All cookies share one Cookie line joined by "; ", so a=1 and b=2 give "Cookie: a=1;
        // b=2".
        if (!cookies.isEmpty()) {
            headersBuffer.append("Cookie: ");
            FileUploadParameter cookie = null;
            Iterator<FileUploadParameter> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                cookie = iterator.next();
                headersBuffer.append(cookie.getName());
                headersBuffer.append("=");
                headersBuffer.append(cookie.getValue());
                if (iterator.hasNext()) {
                    headersBuffer.append("; ");
                }
            }
            headersBuffer.append(END);
        }

        headersBuffer.append("Content-Length: ");
    }

    private void postHeaders() {
        // Content-Length counts the UTF-8 bytes that are written, not the characters
        length = lastBoundary.length() + bodyBuffer.toString().getBytes(StandardCharsets.UTF_8).length;
        // Headers are not counted. With a 100-byte body and a 10-digit boundary the delimiter is
        // 2+2+10+2+2 = 18 bytes, so the value is 118. With no fields it is the delimiter length
        // alone.
        headersBuffer.append(length);
        headersBuffer.append(END + END);
    }

    /**
     * Each field becomes one part: "--" and the boundary, a Content-Disposition line naming the
     * field, a blank line, then the value as text followed by CRLF.
     */
    private void prepareBody() {
        bodyBuffer = new StringBuilder();
        if (!fields.isEmpty()) {
            FileUploadParameter field = null;
            Iterator<FileUploadParameter> iterator = fields.iterator();
            while (iterator.hasNext()) {
                field = iterator.next();
                bodyBuffer.append("--");
                bodyBuffer.append(boundary);
                bodyBuffer.append(END);
                bodyBuffer.append("Content-Disposition: form-data; name=\"");
                bodyBuffer.append(field.getName());
                bodyBuffer.append("\"");
                bodyBuffer.append(END);
                bodyBuffer.append(END);
                bodyBuffer.append(field.getValue());
                bodyBuffer.append(END);
            }
        }
    }

    /**
     * prepare runs before the try, so its exceptions propagate unwrapped. Any later failure, such
     * as a connect or TLS error, a timeout, or a socket closed by cancel mid-transfer, becomes
     * ApplicationException.
     */
    public SendMessageResult upload() throws ApplicationException {
        prepare();

        BufferedReader in = null;
        try {
            // Allows 10 s to connect, then 5 minutes per read.
            socket.connect(new InetSocketAddress(host, port), Constant.SERVER_TIMEOUT_CONNECT_MS);
            socket.setSoTimeout(Constant.SERVER_TIMEOUT_UPLOAD);
            // The check runs after connect and before any request bytes go out, so a certificate
            // for another host stops the upload before the tokens are sent.
            if (socket instanceof SSLSocket) {
                verifyHostname((SSLSocket) socket);
            }

            BufferedOutputStream out = new BufferedOutputStream(socket.getOutputStream());

            // Headers and body are joined into one array so the progress total covers both; the
            // closing delimiter is written afterwards and is not reported.
            byte[] data = ArrayUtility.concat(
                    headersBuffer.toString().getBytes(Constant.CHARSET_UTF8),
                    bodyBuffer.toString().getBytes(Constant.CHARSET_UTF8));

            int chunkSize = 64 * 1024;
            int count = 0;
            for (int i = 0; i < data.length; i += chunkSize) {
                if (isCancelRequested) {
                    // Returns without writing the closing delimiter; the finally block still
                    // closes the socket.
                    return new SendMessageResult(Constant.STATUS_NOK);
                }
                // count always equals i, so each slice ends at min(data.length, i + 64 KiB). For
                // example, 150000 bytes go out as 65536, 65536 and 18928.
                byte[] b = Arrays.copyOfRange(data, i, Math.min(data.length, count + chunkSize));
                out.write(b, 0, b.length);
                setChanged();
                count += b.length;
                notifyObservers(new HttpProgress(b.length, data.length));
            }
            out.write(lastBoundary.getBytes(Constant.CHARSET_UTF8));
            out.flush();

            boolean done = false;
            String header = null;
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            // skip the status line
            header = in.readLine();
            // Header lines are read until the first empty line or the end of the stream.
            while (done == false && ((header = in.readLine()) != null)) {
                if (header.length() == 0) {
                    done = true;
                } else {
                    header = header.trim();
                    String[] parts = header.split(":", 2);
                    responseHeaders .add(new FileUploadParameter(parts[0], parts[1]));
                }
            }

            StringBuilder content = new StringBuilder();
            done = false;
            // Body lines up to the next empty line or the end of the stream are trimmed and joined
            // with no separator, so '{"a":' and '1}' give '{"a":1}'.
            while (done == false && ((header = in.readLine()) != null)) {
                if (header.length() == 0) {
                    done = true;
                } else {
                    header = header.trim();
                    content.append(header);
                }
            }

            // An empty body maps to STATUS_NOK rather than an exception.
            if (content.toString().length() == 0) {
                return new SendMessageResult(Constant.STATUS_NOK);
            }

            return serializer.fromJson(content.toString(), SendMessageResult.class);

        } catch (Exception ex) {
            throw new ApplicationException("[upload] Can't upload file.", ex);
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                logger.error(ex, "[upload] Could not close the reader.");
            }
        }
    }

    /**
     * The handshake is started explicitly so the session and peer certificate exist before the
     * check. The verifier used is the one HttpsURLConnection uses by default.
     */
    private void verifyHostname(SSLSocket sslSocket) throws IOException {
        sslSocket.startHandshake();
        SSLSession session = sslSocket.getSession();
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        if (!verifier.verify(host, session)) {
            throw new SSLPeerUnverifiedException("Server certificate does not match host name '" + host + "'");
        }
    }

    /**
     * Closing the socket makes a read or write that is blocked on another thread fail, and upload
     * surfaces that failure as ApplicationException. Between chunks, the flag alone makes upload
     * return STATUS_NOK.
     */
    public void cancel() {
        isCancelRequested = true;
        if(socket!= null) {
            try {
                socket.close();
            } catch (IOException ex) {
                logger.error(ex, "[cancel] Could not close the reader.");
            }
        }
    }

    private SharedPreferences getPreferences() {
        Context context = CopiosusApplication.getAppContext();
        if (context == null) {
            return null;
        }

        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
