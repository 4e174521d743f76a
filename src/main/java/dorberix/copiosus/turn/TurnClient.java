package dorberix.copiosus.turn;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.UuidUtility;

/**
 * Sends and receives relay datagrams over one UDP socket. Ping, Accept, Decline and HangUp are
 * resent until an ACK arrives or MAX_RETRY failures are reached.
 */
public class TurnClient {

    private final static int MAX_DATAGRAM_BODY_SIZE_BYTES = 1472;

    private static final ILogger logger = LogManager.getLogger();
    private static final Object syncObject = new Object();
    /**
     * Control sends waiting for an ACK, keyed by destination instance id string. The map is
     * static, so every TurnClient shares it, and it holds one entry per key.
     */
    public static Map<String, TurnDatagramDestContainer> datagramCacheSend = new ConcurrentHashMap<>();
    private static final int MAX_RETRY = 3;

    private long sizeInBytes = 0;
    private DatagramSocket socket = null;
    private ITurnReceiver receiver = null;
    private Thread receiverThread = null;

    /**
     * Closes any previous socket, which ends its read thread, and opens a new one on an ephemeral
     * port. Also resets the byte counter.
     */
    public void setSocket() {
        sizeInBytes = 0;

        DatagramSocket oldSocket = socket;
        if (oldSocket != null) {
            oldSocket.close();
        }

        try {
            socket = new DatagramSocket();

            receiverThread = new Thread(() -> {
                // Datagrams longer than this 1472-byte buffer are truncated by receive.
                byte[] incomingData = new byte[MAX_DATAGRAM_BODY_SIZE_BYTES];
                // One packet is reused for every read. receive() copies out its bytes before the
                // next read overwrites them.
                DatagramPacket incomingPacket = new DatagramPacket(incomingData, incomingData.length);

                try {
                    while (!socket.isClosed()) {
                        socket.receive(incomingPacket);
                        receive(incomingPacket);
                    }

                    logger.info("[setSocket] Socket is closed.");
                    return;
                } catch (IOException ex) {
                    logger.error("[setSocket] Could not receive packet: " + ex.getMessage());
                }
            });
            receiverThread.start();
        } catch (SocketException e) {
            logger.error("[setSocket] Could not start socket.");
        }
    }

    public void setReceiver(final ITurnReceiver newReceiver) {
        receiver = newReceiver;
    }

    /**
     * Common header, big-endian: version (2 bytes), type (2), msgId (4), peer instance id (16).
     * Shorter datagrams are dropped.
     */
    private void receive(final DatagramPacket packet) {
        byte[] data = Arrays.copyOfRange(packet.getData(), 0, packet.getLength());
        // Counts every datagram, including ones rejected below.
        sizeInBytes += data.length;

        if (data.length < 24) {
            logger.warn("[receive] Packet too short (" + data.length + " bytes). Do nothing.");
            return;
        }

        short version = ByteBuffer.wrap(Arrays.copyOfRange(data, 0, 2)).getShort();
        short type = ByteBuffer.wrap(Arrays.copyOfRange(data, 2, 4)).getShort();
        int msgId = ByteBuffer.wrap(Arrays.copyOfRange(data, 4, 8)).getInt();
        UUID peerInstanceId = UuidUtility.getUUIDFromBytes(Arrays.copyOfRange(data, 8, 24));

        if (type == TurnRequest.Type.Message.getOrdinal()) {
            // Message layout: destination id at 24..40, a 4-byte content type at 40..44, a 2-byte
            // data length at 44..46, then data from HEADER_MESSAGE_BYTES.
            if (data.length < TurnRequest.HEADER_MESSAGE_BYTES || data.length < 46) {
                logger.warn("[receive] Message packet too short (" + data.length + " bytes). Do nothing.");
                return;
            }

            UUID dstInstanceId = UuidUtility.getUUIDFromBytes(Arrays.copyOfRange(data, 24, 40));
            byte[] contentType = Arrays.copyOfRange(data, 40, 44);

            short dataLen = ByteBuffer.wrap(Arrays.copyOfRange(data, 44, 46)).getShort();

            // dataLen is a signed short, so values above 32767 arrive negative and are rejected.
            // It must also fit in the bytes after the header.
            if (dataLen < 0 || dataLen > data.length - TurnRequest.HEADER_MESSAGE_BYTES) {
                logger.warn("[receive] Invalid message data length: " + dataLen + ". Do nothing.");
                return;
            }

            // Bytes past dataLen are dropped.
            byte[] decodeData = Arrays.copyOfRange(data, TurnRequest.HEADER_MESSAGE_BYTES, TurnRequest.HEADER_MESSAGE_BYTES + dataLen);

            // The field is read once so a concurrent setReceiver cannot change it between the null
            // check and the call.
            ITurnReceiver receiverCopy = receiver;

            if (receiverCopy != null) {
                receiverCopy.receive(TurnRequest.Type.Message, peerInstanceId, new String(contentType, Constant.CHARSET_UTF8), decodeData);
            } else {
                logger.warn("[receive] Receiver is not set (message).");
            }

            return;
        }

        if (type == TurnRequest.Type.Cancel.getOrdinal()) {
            ITurnReceiver receiverCopy = receiver;

            if (receiverCopy != null) {
                receiverCopy.receive(TurnRequest.Type.Cancel, peerInstanceId, null, null);
            } else {
                logger.warn("[receive] Receiver is not set (cancel).");
            }

            return;
        }

        // These get an ACK echoing the sender's msgId before the receiver is told.
        if (type == TurnRequest.Type.Accept.getOrdinal() || type == TurnRequest.Type.Decline.getOrdinal() || type == TurnRequest.Type.HangUp.getOrdinal()) {
            sendControl(new TurnControlRequest(TurnRequest.Type.Ack, msgId, AppInstanceUtility.getAppInstanceId(), peerInstanceId));

            ITurnReceiver receiverCopy = receiver;

            if (receiverCopy != null) {
                receiverCopy.receive(TurnRequest.Type.byOrdinal(type), peerInstanceId, null, null);
            } else {
                logger.warn("[receive] Receiver is not set (cancel).");
            }

            return;
        }

        // Remaining types are replies to our own control sends. They match only a pending entry
        // with the same sender id and msgId.
        String uuidKey = peerInstanceId.toString();
        TurnDatagramDestContainer dest = datagramCacheSend.get(uuidKey);

        if (dest == null) {
            logger.warn("[receive] ACK / NOK: No dest container set. Do nothing.");
            return;
        }

        // A reply carrying another msgId, such as a late one for an older request, is ignored.
        if (dest.getRequest().getMsgId() != msgId) {
            logger.warn("[receive] ACK / NOK: Msg ids do not match: " + dest.getRequest().getMsgId() + " vs. " + msgId + ". Do nothing.");
            return;
        }

        if (type == TurnRequest.Type.Ack.getOrdinal()) {
            long timeDiff = System.currentTimeMillis() - dest.getTimeStamp();
            logger.info("[receive] ACK (took: " + timeDiff + "ms).");

            if (dest.getWaitForAckTimer() != null) {
                dest.getWaitForAckTimer().cancel();
                dest.setWaitForAckTimer(null);
            }

            if (dest.getCallback() != null) {
                dest.getCallback().handleSendMessage(Constant.TURN_STATUS_OK);
            }

            // Removing the entry ends the exchange, so a duplicate ACK finds no container.
            datagramCacheSend.remove(uuidKey);
        }

        if (type == TurnRequest.Type.Nok.getOrdinal()) {
            logger.info("[receive] NOK");

            // NOK counts toward the same limit as ACK timeouts. With MAX_RETRY 3, the third
            // failure of either kind stops retrying.
            dest.setLastErrorCount(dest.getLastErrorCount() + 1);

            if (dest.getLastErrorCount() >= MAX_RETRY) {
                if (dest.getWaitForAckTimer() != null) {
                    dest.getWaitForAckTimer().cancel();
                    dest.setWaitForAckTimer(null);
                }

                if (dest.getCallback() != null) {
                    dest.getCallback().handleSendMessage(Constant.TURN_STATUS_TOO_MANY_NOK);
                }

                datagramCacheSend.remove(uuidKey);
            } else {
                // Stop the pending timeout so it does not also count this attempt.
                if (dest.getWaitForAckTimer() != null) {
                    dest.getWaitForAckTimer().cancel();
                }

                sendControl(dest);
            }
        }
    }

    /**
     * Fire-and-forget control packet, used for ACK replies: no pending entry, no timer, no retry.
     */
    public void sendControl(final TurnControlRequest request) {
        if (socket == null) {
            logger.error("[sendControl] Init not called yet.");
            return;
        }

        // Holds exactly version, type, msgId and two 16-byte ids. A smaller HEADER_CONTROL_BYTES
        // throws BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(TurnRequest.HEADER_CONTROL_BYTES);
        buffer.putShort(request.getVersion());
        buffer.putShort(request.getType().getOrdinal());
        buffer.putInt(request.getMsgId());

        buffer.put(UuidUtility.getBytesFromUUID(request.getSrcInstanceId()));
        buffer.put(UuidUtility.getBytesFromUUID(request.getDstInstanceId()));

        final byte[] data = buffer.array();

        // Name lookup and send run on a new thread, so callers, including the read loop, never
        // block on them.
        Thread sendThread = new Thread(() -> {
            try {
                logger.debug("[sendControl] Send " + request.getType() + " to " + request.getDstInstanceId());
                DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName("relay.example"), Constant.SERVER_TURN_PORT);
                socket.send(packet);
            } catch (IOException e) {
                logger.error(e, "[sendControl] Could not sendControl to client.");
            }
        });

        sendThread.start();
    }

    /**
     * Same wire layout as sendControl(TurnControlRequest), built from a TurnRequest. No ACK is
     * awaited.
     */
    public void sendCancel(final TurnRequest request) {
        if (socket == null) {
            logger.error("[sendCancel] Init not called yet.");
            return;
        }

        ByteBuffer buffer = ByteBuffer.allocate(TurnRequest.HEADER_CONTROL_BYTES);
        buffer.putShort(request.getVersion());
        buffer.putShort(request.getType().getOrdinal());
        buffer.putInt(request.getMsgId());

        buffer.put(UuidUtility.getBytesFromUUID(request.getSrcInstanceId()));
        buffer.put(UuidUtility.getBytesFromUUID(request.getDstInstanceId()));

        final byte[] data = buffer.array();

        Thread sendThread = new Thread(() -> {
            try {
                logger.debug("[sendCancel] Send " + request.getType() + " to " + request.getDstInstanceId());
                DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName("relay.example"), Constant.SERVER_TURN_PORT);
                socket.send(packet);
            } catch (IOException e) {
                logger.error(e, "[sendCancel] Could not sendControl to client.");
            }
        });

        sendThread.start();
    }

    /**
     * The content type must encode to 4 UTF-8 bytes to match the layout receive() parses. A null
     * content type sends nothing.
     */
    public void sendMessage(final TurnRequest request) {
        if (socket == null) {
            logger.error("[sendMessage] Init not called yet.");
            return;
        }

        ByteBuffer buffer = ByteBuffer.allocate(TurnRequest.HEADER_MESSAGE_BYTES + request.getData().length);
        buffer.putShort(request.getVersion());
        buffer.putShort(request.getType().getOrdinal());
        buffer.putInt(request.getMsgId());

        buffer.put(UuidUtility.getBytesFromUUID(request.getSrcInstanceId()));
        buffer.put(UuidUtility.getBytesFromUUID(request.getDstInstanceId()));

        String contentType = request.getContentType();

        if (contentType == null) {
            logger.warn("[sendMessage] Content type not set. Do nothing.");
            return;
        }

        buffer.put(contentType.getBytes(Constant.CHARSET_UTF8));
        // Payload length must fit a signed short; receive() rejects negative lengths.
        buffer.putShort((short) request.getData().length);
        buffer.put(request.getData());

        final byte[] data = buffer.array();
        // Counted here and in receive(), so the total covers both directions until the next
        // setSocket.
        sizeInBytes += data.length;

        Thread sendThread = new Thread(() -> {
            try {
                DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName("relay.example"), Constant.SERVER_TURN_PORT);
                socket.send(packet);
            } catch (IOException e) {
                logger.error(e, "[sendMessage] Could not sendControl to client.");
            }
        });

        sendThread.start();
    }

    /**
     * Sends a Ping, Accept, Decline or HangUp that expects an ACK, registers it in
     * datagramCacheSend and arms a one-second timeout. The timer and the NOK path call this again
     * to retry.
     */
    public void sendControl(final TurnDatagramDestContainer dest) {
        byte[] data = null;

        if (socket == null) {
            logger.error("[sendControl] Init not called yet.");
            if (dest.getCallback() != null) dest.getCallback().handleSendMessage(Constant.TURN_STATUS_NOT_INITIALIZED);
            return;
        }

        // A container marked invalid after retries ran out is stopped here.
        if (!dest.isValid()) {
            logger.error("[sendControl] Invalid dest container. Stop sending.");
            if (dest.getCallback() != null) dest.getCallback().handleSendMessage(Constant.TURN_STATUS_INVALID_DEST_CONTAINER);
            return;
        }

        TurnRequest req = dest.getRequest();

        // Ping carries no destination id, only the 24-byte header.
        if (req.getType() == TurnRequest.Type.Ping) {
            ByteBuffer buffer = ByteBuffer.allocate(TurnRequest.HEADER_PING_BYTES);
            buffer.putShort(req.getVersion());
            buffer.putShort(req.getType().getOrdinal());
            buffer.putInt(req.getMsgId());

            buffer.put(UuidUtility.getBytesFromUUID(req.getSrcInstanceId()));

            data = buffer.array();

            UUID nullUuid = new UUID(0, 0);
            String uuidKey = nullUuid.toString();
            datagramCacheSend.put(uuidKey, dest); // need the dest container while waiting for ACK
        }

        if (req.getType() == TurnRequest.Type.Accept || req.getType() == TurnRequest.Type.Decline || req.getType() == TurnRequest.Type.HangUp) {
            ByteBuffer buffer = ByteBuffer.allocate(TurnRequest.HEADER_CONTROL_BYTES);
            buffer.putShort(req.getVersion());
            buffer.putShort(req.getType().getOrdinal());
            buffer.putInt(req.getMsgId());

            buffer.put(UuidUtility.getBytesFromUUID(req.getSrcInstanceId()));
            buffer.put(UuidUtility.getBytesFromUUID(req.getDstInstanceId()));

            data = buffer.array();

            String uuidKey = req.getDstInstanceId().toString();
            datagramCacheSend.put(uuidKey, dest); // need the dest container while waiting for ACK
        }

        // Any other request type is not sent.
        if (data == null) {
            logger.error("[sendControl] Packet is not set.");

            if (dest.getCallback() != null) dest.getCallback().handleSendMessage(Constant.TURN_STATUS_NOK);

            return;
        }

        // Each timeout or NOK raises lastErrorCount before calling here. With MAX_RETRY 3 that
        // allows the first send plus two retries.
        if (dest.getLastErrorCount() < MAX_RETRY) {
            setWaitForAckTimer(dest);

            // Time of the latest attempt; receive() logs ACK latency from it.
            dest.setTimeStamp(System.currentTimeMillis());

            final byte[] finalData = data;
            Thread sendThread = new Thread(() -> {
                try {
                    logger.debug("[sendControl] Send " + req.getType() + " to " + req.getDstInstanceId());
                    DatagramPacket packet = new DatagramPacket(finalData, finalData.length, InetAddress.getByName("relay.example"), Constant.SERVER_TURN_PORT);
                    socket.send(packet);
                } catch (IOException e) {
                    logger.error(e, "[sendControl] Could not sendControl to client.");
                }
            });

            sendThread.start();
        } else {
            logger.error("[sendControl] We reached max. retry count for waiting for ACK. Cancel.");
            // Clearing the callback silences any later reports for this container.
            dest.setValid(false);

            if (dest.getCallback() != null) dest.getCallback().handleSendMessage(Constant.TURN_STATUS_ERROR_MAX_RETRY_COUNT_FOR_WAITING_ACK);

            dest.setCallback(null);
        }
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    /**
     * Schedules one timeout after 1000 ms that counts a failure and resends. Each call starts a
     * new Timer thread, which cancel() on the stored Timer ends.
     */
    private void setWaitForAckTimer(final TurnDatagramDestContainer dest) {
        Timer newTimer = new Timer();
        newTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timeouts from different timers run one at a time on the static lock.
                synchronized (syncObject) {
                    try {
                        dest.setLastErrorCount(dest.getLastErrorCount() + 1);
                        logger.debug("[waitForAck] No ACK received for datagram.");

                        sendControl(dest);
                    } catch (Exception e) {
                        logger.warn("[waitForAck] Exception: " + e.getMessage() + ". Ignore it.");
                    }
                }
            }
        }, 1000);

        dest.setWaitForAckTimer(newTimer);
    }
}
