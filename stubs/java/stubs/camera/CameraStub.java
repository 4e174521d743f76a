package stubs.camera;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/**
 * Stand-in for the LAN camera device that the app's camera screens talk to (CameraService,
 * CameraActivity, CameraInfoActivity), which is not here. Listens on a loopback address, port 6090:
 * one command per TCP connection (read once, reply, close) – SCAN, START, STOP,
 * CONNECT UDP &lt;ip&gt; &lt;videoPort&gt; &lt;audioPort&gt;, RESET &lt;clientIp&gt;, LIST_FILES, DELETE &lt;name&gt;.
 * On each state change it pushes {@code STATE <deviceId> <state>} to port 6085 of the address the
 * command came from. CONNECT streams a tiny 16x16 H.264 clip (SPS, PPS, IDR of one I_PCM macroblock,
 * skipped P frames) in MPEG-TS (PID 0x100) over UDP, 1316-byte datagrams, to the given port at the
 * loopback address the command came from, XORed with the password when one is set. Loopback only.
 */
public class CameraStub {
    public static final int COMMAND_PORT = 6090, APP_STATE_PORT = 6085;
    static final int TS_SIZE = 188, DATAGRAM_SIZE = 7 * TS_SIZE, VIDEO_PID = 0x100, PMT_PID = 0x1000;
    static final int WIDTH = 16, HEIGHT = 16, P_FRAMES = 4, REPEATS = 30, FRAME_MS = 20, START_DELAY_MS = 200;

    private final InetAddress address;
    private final String hostname;
    private final String deviceId;
    private volatile String password;
    private final Map<String, Integer> files;
    private final List<Client> clients = new ArrayList<>();
    private boolean started;
    private volatile ServerSocket server;

    private record Client(String ip, int videoPort, InetAddress target, AtomicBoolean on) {}

    public CameraStub(String address, String hostname, String deviceId, String password) throws IOException {
        this(address, hostname, deviceId, password, Map.of("rec_0001.mp4", 2048, "rec_0002.mp4", 512, "rec_0003.mp4", 77));
    }

    /** files: recorded file name (without spaces) to size in KB; listed sorted by name. */
    public CameraStub(String address, String hostname, String deviceId, String password,
                      Map<String, Integer> files) throws IOException {
        this.address = InetAddress.getByName(address);
        if (!this.address.isLoopbackAddress()) {
            throw new IllegalArgumentException("Loopback addresses only: " + address);
        }
        this.hostname = hostname;
        this.deviceId = deviceId;
        this.password = password;
        this.files = new TreeMap<>(files);
    }

    public synchronized void start() throws IOException {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(address, COMMAND_PORT));
        server = s;
        daemon(() -> {
            while (!s.isClosed()) {
                try {
                    Socket socket = s.accept();
                    daemon(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Closes the command port and ends every stream. */
    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        stopClients(null);
        started = false;
    }

    /** IDLE, or CONNECTED followed by ";&lt;clientIp&gt;:&lt;videoPort&gt;" per connected client. */
    public synchronized String getState() {
        return started ? "CONNECTED" + clients.stream().map(c -> ";" + c.ip + ":" + c.videoPort).collect(Collectors.joining())
                : "IDLE";
    }

    /** The key the stream is XORed with from the next datagram on; null or empty for none. */
    public void setPassword(String password) {
        this.password = password;
    }

    private void serve(Socket socket) {
        InetAddress from = socket.getInetAddress();
        String before, reply, after; // the command is read once: the app writes it with no line end
        try (socket) {
            socket.setSoTimeout(1000);
            byte[] buf = new byte[1024];
            int n = socket.getInputStream().read(buf);
            if (n <= 0) {
                return;
            }
            String[] p = new String(buf, 0, n, StandardCharsets.UTF_8).trim().split("\\s+");
            synchronized (this) {
                before = getState();
                reply = handle(p, from);
                after = getState();
            }
            socket.getOutputStream().write((reply + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        if (!after.equals(before)) {
            pushState(from, after);
        }
    }

    private synchronized String handle(String[] p, InetAddress from) {
        switch (p[0]) {
            case "SCAN":
                return String.join(" ", "SCAN", hostname, deviceId, getState(),
                        String.valueOf(WIDTH), String.valueOf(HEIGHT), "1", "0");
            case "START":
                started = true;
                return "OK";
            case "STOP":
                stopClients(null);
                started = false;
                return "OK";
            case "CONNECT":
                int port = p.length >= 5 && p[1].equals("UDP") && p[3].matches("\\d{1,5}") ? Integer.parseInt(p[3]) : -1;
                if (port <= 0 || port > 65535) {
                    return "ERROR usage: CONNECT UDP <ip> <videoPort> <audioPort>";
                }
                if (!started) {
                    return "ERROR IDLE";
                }
                Client c = new Client(p[2], port, from, new AtomicBoolean(true));
                clients.add(c);
                daemon(() -> stream(c));
                return "OK";
            case "RESET":
                stopClients(p.length > 1 ? p[1] : "");
                return "OK";
            case "LIST_FILES":
                StringBuilder sb = new StringBuilder("LIST_FILES");
                files.forEach((name, kb) -> sb.append(' ').append(name).append(';').append(kb));
                return sb.toString();
            case "DELETE":
                return p.length >= 2 && files.remove(p[1]) != null ? "OK" : "ERROR no such file";
            default:
                return "ERROR unknown command";
        }
    }

    private void stopClients(String ip) {
        clients.removeIf(c -> {
            boolean match = ip == null || c.ip.equals(ip);
            if (match) {
                c.on.set(false);
            }
            return match;
        });
    }

    private void pushState(InetAddress to, String state) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(to, APP_STATE_PORT), 1000);
            s.getOutputStream().write(("STATE " + deviceId + " " + state).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    private void stream(Client c) {
        int[] cc = new int[3];
        try (DatagramSocket udp = new DatagramSocket(new InetSocketAddress(address, 0))) {
            Thread.sleep(START_DELAY_MS);
            for (int r = 0; r < REPEATS; r++) {
                for (int f = 0; f <= P_FRAMES; f++) {
                    if (!c.on.get()) {
                        return;
                    }
                    byte[] d = datagram(f == 0 ? idrAccessUnit() : pAccessUnit(f), (r * (P_FRAMES + 1) + f) * 3600L, f == 0, cc);
                    String key = password;
                    if (key != null && !key.isEmpty()) {
                        for (int k = 0; k < d.length; k++) {
                            d[k] ^= (byte) key.charAt(k % key.length());
                        }
                    }
                    udp.send(new DatagramPacket(d, d.length, c.target, c.videoPort));
                    Thread.sleep(FRAME_MS);
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** One access unit as one PES in TS packets (PAT and PMT first when withTables), padded with null packets. */
    static byte[] datagram(byte[] es, long pts, boolean withTables, int[] cc) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (withTables) {
            section(out, 0, cc, 1, new byte[]{0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                    0x00, 0x01, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
            section(out, PMT_PID, cc, 2, new byte[]{0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                    (byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0x00, 0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00});
        }
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        int len = 8 + es.length; // PES_packet_length: flags, header length, PTS, then the ES
        pes.writeBytes(new byte[]{0, 0, 1, (byte) 0xE0, (byte) (len >> 8), (byte) len, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xFE),
                (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xFE)});
        pes.writeBytes(es);
        byte[] b = pes.toByteArray();
        for (int off = 0; off < b.length; off += TS_SIZE - 4) {
            int n = Math.min(TS_SIZE - 4, b.length - off), stuffing = TS_SIZE - 4 - n;
            out.writeBytes(new byte[]{0x47, (byte) ((off == 0 ? 0x40 : 0) | VIDEO_PID >> 8), (byte) VIDEO_PID,
                    (byte) ((stuffing > 0 ? 0x30 : 0x10) | cc[0]++ & 0x0F)});
            if (stuffing > 0) {
                // adaptation_field_length, then (when longer than 0) a flags byte and 0xFF stuffing.
                out.writeBytes(filled(stuffing > 1 ? new byte[]{(byte) (stuffing - 1), 0} : new byte[]{0}, stuffing));
            }
            out.write(b, off, n);
        }
        while (out.size() < DATAGRAM_SIZE) {
            out.writeBytes(filled(new byte[]{0x47, 0x1F, (byte) 0xFF, 0x10}, TS_SIZE));
        }
        return out.toByteArray();
    }

    /** A PSI section (without CRC) in one TS packet, with its CRC-32/MPEG-2 and 0xFF filling. */
    private static void section(ByteArrayOutputStream out, int pid, int[] cc, int ccIndex, byte[] s) {
        int crc = 0xFFFFFFFF;
        for (byte x : s) {
            crc ^= (x & 0xFF) << 24;
            for (int i = 0; i < 8; i++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.writeBytes(new byte[]{0x47, (byte) (0x40 | pid >> 8), (byte) pid, (byte) (0x10 | cc[ccIndex]++ & 0x0F), 0x00});
        p.writeBytes(s);
        p.writeBytes(new byte[]{(byte) (crc >> 24), (byte) (crc >> 16), (byte) (crc >> 8), (byte) crc});
        out.writeBytes(filled(p.toByteArray(), TS_SIZE));
    }

    /** head followed by 0xFF bytes up to size. */
    private static byte[] filled(byte[] head, int size) {
        byte[] b = new byte[size];
        Arrays.fill(b, (byte) 0xFF);
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    /** SPS (7), PPS (8) and an IDR slice (5) holding one I_PCM macroblock with a gradient. */
    static byte[] idrAccessUnit() {
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(WIDTH / 16 - 1).ue(HEIGHT / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0);
        Bits pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .ue(0).ue(0).ue(0).u(1, 0).u(1, 0).u(1, 0);
        // first_mb, slice_type I, pps id, frame_num, idr_pic_id, ref marking, qp delta, mb_type I_PCM.
        Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0).ue(25).align();
        for (int i = 0; i < 384; i++) {
            idr.u(8, i < 256 ? 16 + (i % 16 + i / 16) * 7 : 128); // luma gradient, then grey chroma
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(sps.nal(0x67));
        out.writeBytes(pps.nal(0x68));
        out.writeBytes(idr.nal(0x65));
        return out.toByteArray();
    }

    /** A non-IDR slice (1) of P type whose only macroblock is skipped. */
    static byte[] pAccessUnit(int frameNum) {
        return new Bits().ue(0).ue(5).ue(0).u(4, frameNum).u(1, 0).u(1, 0).u(1, 0).ue(0).ue(1).nal(0x41);
    }

    /** RBSP bit writer; nal() adds the stop bit, the 4-byte start code, the header and emulation prevention. */
    static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur, n;

        Bits u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = cur << 1 | v >> i & 1;
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits align() {
            while (n != 0) {
                u(1, 0);
            }
            return this;
        }

        byte[] nal(int header) {
            u(1, 1).align();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.writeBytes(new byte[]{0, 0, 0, 1, (byte) header});
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros >= 2 && (b & 0xFF) <= 3) {
                    o.write(3);
                    zeros = 0;
                }
                o.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "camera-stub");
        t.setDaemon(true);
        t.start();
    }

    /** Usage: CameraStub [address [hostname [deviceId [password]]]]; defaults 127.0.0.2 camera-stub CAM0001. */
    public static void main(String[] args) throws Exception {
        CameraStub stub = new CameraStub(args.length > 0 ? args[0] : "127.0.0.2", args.length > 1 ? args[1] : "camera-stub",
                args.length > 2 ? args[2] : "CAM0001", args.length > 3 ? args[3] : null);
        stub.start();
        System.out.println("Camera stand-in on " + stub.address.getHostAddress() + ":" + COMMAND_PORT + ", state " + stub.getState());
        Thread.sleep(Long.MAX_VALUE);
    }
}
