package stubs.relay;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the call relay that the app reaches at relay.example:7300 (UDP), which is not here.
 * Learns each device's address from the src id of its datagrams, answers Ping with an Ack, forwards
 * every other datagram of 40+ bytes unchanged to its dst device and answers Accept, Decline and
 * HangUp for an unknown dst with a Nok (see TurnClient for the client side).
 */
public class RelayServer {
    private static final short ACK = 1, NOK = 2, PING = 3, ACCEPT = 4, DECLINE = 5, HANG_UP = 7;

    private final int port;
    private final Map<UUID, SocketAddress> devices = new ConcurrentHashMap<>();
    private DatagramSocket socket;
    private Thread thread;

    public RelayServer(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        DatagramSocket s = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("relay.example"), port));
        socket = s;
        thread = new Thread(() -> {
            DatagramPacket packet = new DatagramPacket(new byte[65535], 65535);
            while (!s.isClosed()) {
                try {
                    s.receive(packet);
                    handle(s, Arrays.copyOf(packet.getData(), packet.getLength()), packet.getSocketAddress());
                } catch (IOException e) {
                    if (!s.isClosed()) System.err.println("[relay] " + e.getMessage());
                }
            }
        }, "relay-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() throws InterruptedException {
        if (socket == null) return;
        socket.close();
        thread.join();
        socket = null;
        devices.clear();
    }

    private void handle(DatagramSocket s, byte[] data, SocketAddress from) throws IOException {
        if (data.length < 24) return;
        ByteBuffer in = ByteBuffer.wrap(data);
        short type = in.getShort(2);
        int msgId = in.getInt(4);
        UUID src = new UUID(in.getLong(8), in.getLong(16));
        devices.put(src, from);
        if (type == PING) {
            send(s, ByteBuffer.allocate(24).putShort((short) 1).putShort(ACK).putInt(msgId).array(), from);
            return;
        }
        if (data.length < 40) return;
        UUID dst = new UUID(in.getLong(24), in.getLong(32));
        SocketAddress to = devices.get(dst);
        if (to != null) {
            send(s, data, to);
        } else if (type == ACCEPT || type == DECLINE || type == HANG_UP) {
            send(s, ByteBuffer.allocate(40).putShort((short) 1).putShort(NOK).putInt(msgId)
                    .putLong(dst.getMostSignificantBits()).putLong(dst.getLeastSignificantBits())
                    .putLong(src.getMostSignificantBits()).putLong(src.getLeastSignificantBits()).array(), from);
        }
    }

    private static void send(DatagramSocket s, byte[] data, SocketAddress to) throws IOException {
        s.send(new DatagramPacket(data, data.length, to));
    }

    /** Runs the relay alone until killed: java stubs.relay.RelayServer [port] */
    public static void main(String[] args) throws Exception {
        RelayServer server = new RelayServer(args.length > 0 ? Integer.parseInt(args[0]) : 7300);
        server.start();
        System.out.println("Relay listening on " + InetAddress.getByName("relay.example").getHostAddress() + ":" + server.port + " (UDP)");
        server.thread.join();
    }
}
