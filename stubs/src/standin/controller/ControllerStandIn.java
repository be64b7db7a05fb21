// Stand-in for the floor-heating controller, a device: a TCP server on 127.0.0.1 (port 5000 by default) that speaks
// the app's frame protocol (com.telrotro.iot.heating.bean.HeatingFrame) and answers every request from one state:
// a register table addressed like PointConstants (2 bytes per register, so overlapping points such as pt30 and
// pt64/pt78 stay consistent), a register table per branch, and the panel, clock, timeline, zone, pattern and
// branch-power state the other frame types use. The state comes from controller.properties beside this file.
// Frames are read and written here by the layout of HeatingFrame.toBytes/validateBytes rather than through those
// methods, because they log through AppApplication.showInfo, which would start the app's Application class (and its
// Handler) on this server's threads.
package standin.controller;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.constant.Point;
import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.constant.ConstantsValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public class ControllerStandIn {
    /** System property naming the data file; without it controller.properties is taken from the class path. */
    public static final String DATA_PROPERTY = "standin.controller.data";
    public static final int DEFAULT_PORT = ConstantsValue.PORT;

    private static final byte[] OK = {CommandConstants.RESPONSE_SUCCESS};
    private static final byte[] FAIL = {CommandConstants.RESPONSE_FAILED};
    private static final int REGISTERS = 256;
    /** Registers per branch (BRANCH_ALL); a branch record on the wire is its id followed by these. */
    private static final int BRANCH_REGISTERS = PointConstants.BRANCH_ALL.length;
    /** Branch point-table write value that leaves a register unchanged (BranchConfig1.toBytes fillers). */
    private static final int KEEP = 0x55AA;
    /** Bytes of the network part at the start of pt30 (NETWORK_CONFIG_WRITE). */
    private static final int NETWORK_BYTES = PointConstants.NETWORK_CONFIG_WRITE.length * 2;
    /** The version word is the last 4 bytes of the pt30 network read. */
    private static final int VERSION_REGISTER = PointConstants.NETWORK_CONFIG_READ.index + PointConstants.NETWORK_CONFIG_READ.length - 2;
    /** Branch registers named in the data file (key "branch." + name), by register number. */
    private static final String[] BRANCH_FIELDS = new String[BRANCH_REGISTERS];
    private static final Object[][] SHORT_POINTS = {
            {"reportInterval", PointConstants.REPORTEDSTATE_INTERVAL}, {"screenOnTime", PointConstants.LIGHT_TIME},
            {"brightness", PointConstants.SCREEN_BRIGHTNESS}, {"rebootTime", PointConstants.REBOOT_TIME},
            {"areaCount", PointConstants.AREA_COUNT}, {"deviceType", PointConstants.DEVICE_TYPE},
            {"maxTemperature", PointConstants.MAX_TEMPERATURE}, {"maxPower", PointConstants.MAX_POWER},
            {"dispatchTime", PointConstants.DISPATCH_TIME}, {"buzzer", PointConstants.BUZZER_SETTING},
            {"debugMode", PointConstants.DEBUG_MODEL}, {"hiddenMode", PointConstants.HIDDEN_MODE},
            {"patternBits", PointConstants.HIDE_MODE2}, {"branchControl", PointConstants.BranchControl}};

    static {
        String[] names = {"heatStatus", "runStatus", "unitPower", "workingCurrent", "temperatureUltimate",
                "temperatureDifference", "temperatureFloor", "scrTemperature", "scrTemperatureUltimate",
                "scrTemperatureDifference", "runLights"};
        int[] registers = {3, 4, 7, 8, 9, 10, 15, 16, 17, 18, PointConstants.RUNNING_LIGHT.index};
        for (int i = 0; i < names.length; i++) {
            BRANCH_FIELDS[registers[i]] = names[i];
        }
    }

    private final Properties data;
    private final Set<Socket> clients = new HashSet<>();
    private ServerSocket server;
    private Thread serverThread;

    // State
    private byte[] table;
    private TreeMap<Integer, byte[]> branches;
    private List<Short> branchPowers;
    private byte[] areas;
    private Map<Integer, byte[]> patterns;
    private byte[] timeline;
    private Duration clockOffset;
    private boolean switchOn;
    private int target, room, humidity, pm25, formaldehyde, pattern, lock;
    private int frames;
    /** Firmware generation (data file "generation"): 1 answers 0x93 and the pt30 read in the older screens' layouts. */
    private int generation;
    /** Data file "replyPause": ms between the two halves of each reply, as over a slow link (0: one write). */
    private int replyPause;

    /** Uses the file named by the system property {@value #DATA_PROPERTY}, else controller.properties. */
    public ControllerStandIn() throws IOException {
        this(System.getProperty(DATA_PROPERTY));
    }

    public ControllerStandIn(String dataFile) throws IOException {
        data = new Properties();
        InputStream in = dataFile != null ? new FileInputStream(dataFile)
                : ControllerStandIn.class.getResourceAsStream("controller.properties");
        if (in == null) { // stubs/src is a source root only: fall back to the file in the tree
            in = new FileInputStream(new File(System.getProperty("standin.dir", "stubs"), "src/standin/controller/controller.properties"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        reset();
    }

    public static void main(String[] args) throws Exception {
        ControllerStandIn controller = new ControllerStandIn(args.length > 0 ? args[0] : System.getProperty(DATA_PROPERTY));
        int port = controller.start(DEFAULT_PORT);
        System.out.println("Controller stand-in on 127.0.0.1:" + port + ", MAC " + ByteUtil.bytesToMacStr(controller.mac()));
        controller.serverThread.join();
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        final ServerSocket listening = server;
        serverThread = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket socket = listening.accept();
                    synchronized (clients) {
                        clients.add(socket);
                    }
                    Thread t = new Thread(() -> serve(socket), "controller-standin-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "controller-standin");
        serverThread.setDaemon(true);
        serverThread.start();
        return server.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
        }
        synchronized (clients) {
            for (Socket socket : clients) {
                socket.close();
            }
            clients.clear();
        }
    }

    /** Frames answered since start (tests check that a refused input sent nothing). */
    public synchronized int frames() {
        return frames;
    }

    /** The registers of a point as they are on the wire (tests read back what a screen wrote). */
    public synchronized byte[] point(Point point) {
        return registers(point.index, point.length);
    }

    /** One register of a branch, or null when there is no such branch. */
    public synchronized Integer branchRegister(int id, int register) {
        byte[] branch = branches.get(id);
        return branch == null ? null : s16(branch, register * 2);
    }

    /** The stored timeline task (MainTimeline.toBytes layout), or null when there is none. */
    public synchronized byte[] timeline() {
        return timeline == null ? null : timeline.clone();
    }

    /**
     * Reads length-prefixed frames (split or several per read) and answers each in one write, or in two halves
     * replyPause ms apart.
     */
    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] pending = new byte[0];
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                pending = Arrays.copyOf(pending, pending.length + n);
                System.arraycopy(buffer, 0, pending, pending.length - n, n);
                int pos = 0;
                while (pending.length - pos >= 2) {
                    int length = u16(pending, pos);
                    if (length < HeatingFrame.MIN_LENGTH) {
                        return; // not a frame of this protocol
                    }
                    int total = length + 5; // length prefix, check byte and \r\n around the counted part
                    if (pending.length - pos < total) {
                        break;
                    }
                    byte[] reply = answer(Arrays.copyOfRange(pending, pos, pos + total));
                    int firstPart = replyPause > 0 ? reply.length / 2 : reply.length;
                    out.write(reply, 0, firstPart);
                    out.flush();
                    if (firstPart < reply.length) {
                        Thread.sleep(replyPause);
                        out.write(reply, firstPart, reply.length - firstPart);
                        out.flush();
                    }
                    pos += total;
                }
                pending = Arrays.copyOfRange(pending, pos, pending.length);
            }
        } catch (IOException | InterruptedException e) {
            // connection closed
        } finally {
            synchronized (clients) {
                clients.remove(socket);
            }
        }
    }

    /** One whole frame in (HeatingFrame.toBytes layout), the reply frame out. */
    private synchronized byte[] answer(byte[] f) {
        frames++;
        HeatingFrame request = new HeatingFrame(Arrays.copyOfRange(f, 3, 9), f[9], Arrays.copyOfRange(f, 10, 16),
                Arrays.copyOfRange(f, 16, 28), Arrays.copyOfRange(f, 28, 40), f[53],
                Arrays.copyOfRange(f, 54, f.length - 2), Arrays.copyOfRange(f, 40, 53));
        byte[] payload;
        try {
            payload = handle(request.getType() & 0xFF, request.getMsg());
        } catch (RuntimeException e) { // a payload too short or out of range for its type
            payload = FAIL;
        }
        // The reply carries this controller's MAC and SN (the LAN scan reads them from the header), the request's
        // type and message id, and reserve = calculateMD5(mac, msgId).
        request.setMac(mac());
        request.setSn(registers(PointConstants.SERIAL_NUMBER.index, PointConstants.SERIAL_NUMBER.length));
        HeatingFrame reply = new HeatingFrame(request, payload);
        return ByteBuffer.allocate(reply.getLength() + 5).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(reply.getLength()).put(reply.getCheck()).put(reply.getReserve()).put(reply.getDeviceType())
                .put(reply.getMac()).put(reply.getCpuId()).put(reply.getSn()).put(reply.getMsgId()).put(reply.getType())
                .put(reply.getMsg()).put(HeatingFrame.ENDOF_R).put(HeatingFrame.ENDOF_N).array();
    }

    private byte[] handle(int type, byte[] msg) {
        switch (type) {
            case 0x83: // point read (also the LAN scan's broadcast of pt20): the address prefix, then the registers
                if (msg.length < 4 || u16(msg, 0) + u16(msg, 2) > REGISTERS) return FAIL;
                if (generation == 1 && u16(msg, 0) == PointConstants.NETWORK_CONFIG_READ.index) return networkGen1();
                refreshClock();
                return concat(Arrays.copyOf(msg, 4), registers(u16(msg, 0), u16(msg, 2)));
            case 0x90: // point write
                return msg.length < 4 || u16(msg, 0) + u16(msg, 2) > REGISTERS ? FAIL
                        : writePoint(u16(msg, 0), u16(msg, 2), Arrays.copyOfRange(msg, 4, msg.length));
            case 0x93: // branch point read: prefix, branch id (0 = all); reply prefix, count, then id + registers each
                if (generation == 1) return branchesGen1();
                return msg.length < 4 || u16(msg, 0) + u16(msg, 2) > BRANCH_REGISTERS ? FAIL
                        : concat(Arrays.copyOf(msg, 4), readBranches(u16(msg, 0), u16(msg, 2), msg.length >= 6 ? u16(msg, 4) : 0));
            case 0x80: // branch point write: prefix, branch id (0 = all), values (0x55AA keeps a register)
                return msg.length < 6 || u16(msg, 0) + u16(msg, 2) > BRANCH_REGISTERS ? FAIL
                        : writeBranches(u16(msg, 0), u16(msg, 2), u16(msg, 4), Arrays.copyOfRange(msg, 6, msg.length));
            case 0x30:
                if (msg.length == 2) { // branch light: [branch id, light mode]
                    return setBranchRegister(msg[0] & 0xFF, PointConstants.RUNNING_LIGHT.index, msg[1]);
                }
                return status();
            case 0x10:
                return msg.length < 2 ? FAIL : press(u16(msg, 0));
            case 0x11: // clock: ServerTime.toBytes
                clockOffset = Duration.between(LocalDateTime.now(),
                        LocalDateTime.of(u16(msg, 0), msg[2], msg[3], msg[4], msg[5], msg[6]));
                return OK;
            case 0x12:
                if (msg.length == 2) { // room-temperature correction
                    room = s16(msg, 0);
                } else { // NetWorkConfig1.toBytes: the network part of pt30 first
                    put(PointConstants.NETWORK_CONFIG_WRITE.index * 2, Arrays.copyOf(msg, Math.min(msg.length, NETWORK_BYTES)));
                }
                return OK;
            case 0x02: // gen-1 NetWorkConfig: type 22 Wi-Fi (ssid and password follow) or 11 wired
                return setNetwork(msg);
            case 0x13:
                if (msg.length == 1) { // debug mode: 1 on, 2 off
                    setRegister(PointConstants.DEBUG_MODEL.index, msg[0] == 1 ? 1 : 0);
                } else if (msg.length >= 4) { // MainTimeline.toBytes
                    timeline = msg.clone();
                } else {
                    return FAIL;
                }
                return OK;
            case 0x31:
                if (msg.length == 2) { // branch heating: [branch id, 1 on | 2 off]
                    return setBranchRegister(msg[0] & 0xFF, 3, msg[1]);
                }
                return timeline != null ? timeline.clone() : new byte[]{2}; // 2: no timeline task
            case 0x14:
                if (msg.length == 0) { // close the AP service
                    return OK;
                }
                if (timeline == null) return FAIL;
                timeline[0] = (byte) u16(msg, 0); // timeline task on (1) / off (0)
                return OK;
            case 0x16: // restart the panel
                return OK;
            case 0x32: // restart a branch
                return msg.length > 0 && branches.containsKey(msg[0] & 0xFF) ? OK : FAIL;
            case 0x18: // light mode of branch 1: 1 on, 2 off
                byte[] first = branches.get(1);
                return new byte[]{(byte) (first != null && s16(first, PointConstants.RUNNING_LIGHT.index * 2) == 1 ? 1 : 2)};
            case 0x06: // branch count: branches 1..n, the rated-power list follows
                setBranchCount(msg.length > 0 ? msg[0] & 0xFF : 0);
                return OK;
            case 0x07: // rated power per branch number
                branchPowers = new ArrayList<>();
                for (int i = 0; i + 1 < msg.length; i += 2) branchPowers.add((short) s16(msg, i));
                return OK;
            case 0x08: {
                ByteBuffer b = ByteBuffer.allocate(branchPowers.size() * 2).order(ByteOrder.LITTLE_ENDIAN);
                for (short p : branchPowers) b.putShort(p);
                return b.array();
            }
            case 0x20: // add or replace a branch: BranchItem.toBytes
                return msg.length < 10 ? FAIL : addBranch(msg);
            case 0x1B: // delete a branch
                return msg.length > 0 && branches.remove(msg[0] & 0xFF) != null ? OK : FAIL;
            case 0x40: // zones: per zone [count, branch ids...]
                areas = msg.clone();
                return OK;
            case 0x41: { // [branch count, branch ids...] then the zones
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(branches.size());
                for (int id : branches.keySet()) out.write(id);
                out.write(areas, 0, areas.length);
                return out.toByteArray();
            }
            case 0x50: // PatternHeatingConfig.toBytes, kept by its pattern byte
                if (msg.length < 2) return FAIL;
                patterns.put(msg[0] & 0xFF, msg.clone());
                return OK;
            case 0x51:
                return msg.length < 1 ? FAIL : pattern(msg[0]);
            default:
                return FAIL;
        }
    }

    // ---- point table ----

    private byte[] writePoint(int index, int length, byte[] value) {
        if (index == PointConstants.DEVICE_CONFIG_WRITE.index) {
            // Only the network part and the device type are writable; the version and the points inside pt30 stay.
            put(index * 2, Arrays.copyOf(value, Math.min(value.length, NETWORK_BYTES)));
            if (value.length >= length * 2 && length == PointConstants.DEVICE_CONFIG_WRITE.length) {
                put(PointConstants.DEVICE_TYPE.index * 2, Arrays.copyOfRange(value, value.length - 2, value.length));
            }
        } else {
            put(index * 2, Arrays.copyOf(value, Math.min(value.length, length * 2)));
        }
        if (index == PointConstants.RESET_DEVICE.index && register(index) == 2) {
            reset(); // factory reset; 1 (restart) changes nothing
        }
        return OK;
    }

    private byte[] registers(int index, int count) {
        return Arrays.copyOfRange(table, index * 2, (index + count) * 2);
    }

    /** One register of the point table, for tests reading back what the app wrote. */
    public synchronized int registerValue(int index) {
        return register(index);
    }

    private int register(int index) {
        return s16(table, index * 2);
    }

    private void setRegister(int index, int value) {
        put(index * 2, ByteUtil.shortToBytes((short) value));
    }

    private void put(int offset, byte[] bytes) {
        System.arraycopy(bytes, 0, table, offset, Math.min(bytes.length, table.length - offset));
    }

    private byte[] mac() {
        return registers(PointConstants.MAC_SETTING.index, PointConstants.MAC_SETTING.length);
    }

    /** pt5 (six shorts: year, month, day, hour, minute, second) follows the controller's clock. */
    private void refreshClock() {
        LocalDateTime t = now();
        int[] values = {t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()};
        for (int i = 0; i < values.length; i++) setRegister(PointConstants.DEVICE_TIME.index + i, values[i]);
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    private byte[] setNetwork(byte[] msg) {
        int offset = PointConstants.NETWORK_CONFIG_WRITE.index * 2;
        if (msg.length < 1 || (msg[0] != 22 && msg[0] != 11)) return FAIL;
        setRegister(PointConstants.NETWORK_CONFIG_WRITE.index, msg[0] == 22 ? 1 : 2);
        if (msg[0] == 22) {
            int nameLength = msg[1] & 0xFF;
            put(offset + 20, Arrays.copyOf(Arrays.copyOfRange(msg, 2, 2 + nameLength), 32));
            put(offset + 52, Arrays.copyOf(Arrays.copyOfRange(msg, 3 + nameLength, 3 + nameLength + (msg[2 + nameLength] & 0xFF)), 16));
        }
        return OK;
    }

    /** Generation 1's pt30 read, NetWorkConfig layout: type 22 Wi-Fi (ssid and password follow) or 11 wired. */
    private byte[] networkGen1() {
        int type = register(PointConstants.NETWORK_CONFIG_WRITE.index);
        if (type != 1) return new byte[]{(byte) (type == 2 ? 11 : type)};
        int offset = PointConstants.NETWORK_CONFIG_WRITE.index * 2;
        byte[] name = text(Arrays.copyOfRange(table, offset + 20, offset + 52));
        byte[] password = text(Arrays.copyOfRange(table, offset + 52, offset + 68));
        return concat(concat(new byte[]{22, (byte) name.length}, name), concat(new byte[]{(byte) password.length}, password));
    }

    private static byte[] text(byte[] field) {
        int end = 0;
        while (end < field.length && field[end] != 0) end++;
        return Arrays.copyOf(field, end);
    }

    // ---- panel ----

    /** MainControl.validateBytes layout. */
    private byte[] status() {
        LocalDateTime t = now();
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) room).putShort((short) pm25).putShort((short) formaldehyde).putShort((short) humidity)
                .putShort((short) target).putShort((short) t.getYear()).put((byte) t.getMonthValue())
                .put((byte) t.getDayOfMonth()).put((byte) t.getHour()).put((byte) t.getMinute()).put((byte) t.getSecond())
                .put((byte) patternStatus()).put((byte) (register(PointConstants.NETWORK_CONFIG_WRITE.index) == 1 ? 1 : 0));
        putAreas(b);
        b.put((byte) (switchOn ? 1 : 0));
        b.put(text(registers(PointConstants.DEVICE_NAME.index, PointConstants.DEVICE_NAME.length))).put((byte) 0);
        b.put((byte) register(PointConstants.NETWORK_CONFIG_WRITE.index)).put((byte) lock)
                .put((byte) register(PointConstants.BUZZER_SETTING.index));
        return Arrays.copyOf(b.array(), b.position());
    }

    private void putAreas(ByteBuffer b) {
        int count = Math.max(0, Math.min(9, register(PointConstants.AREA_COUNT.index)));
        b.put((byte) count);
        for (int i = 0; i < count; i++) b.put((byte) (switchOn ? 1 : 0));
    }

    private int patternStatus() {
        return timeline != null && timeline[0] == 1 ? 2 : pattern; // 2: a timeline task is running
    }

    /**
     * Panel buttons (ConstantsValue 600-609) answer with MainControl.validateBytesByButton's layout; the debug
     * screen's 3 (minus) and 4 (plus) with a plain success byte. Temperatures move by 1 degree (10 tenths).
     */
    private byte[] press(int code) {
        int max = Math.max(ConstantsValue.MIN_TARGETTEMPERATURE,
                Math.min(ConstantsValue.MAX_TARGETTEMPERATURE, register(PointConstants.MAX_TEMPERATURE.index)));
        switch (code) {
            case ConstantsValue.BTN_CLOSE: switchOn = false; break;
            case ConstantsValue.BTN_OPEN: switchOn = true; break;
            case ConstantsValue.BTN_MINUS: case 3: target = Math.max(ConstantsValue.MIN_TARGETTEMPERATURE, target - 10); break;
            case ConstantsValue.BTN_ADD: case 4: target = Math.min(max, target + 10); break;
            case ConstantsValue.BTN_SUN: pattern = 0; break;
            case ConstantsValue.BTN_MOON: pattern = 1; break;
            case ConstantsValue.BTN_LOCK: case ConstantsValue.BTN_LONG_LOCK: lock = 1; break;
            case ConstantsValue.BTN_UNLOCK: case ConstantsValue.BTN_LONG_UNLOCK: lock = 0; break;
            default: return FAIL;
        }
        if (code == 3 || code == 4) return OK;
        ByteBuffer b = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) code).put((byte) lock).put((byte) (switchOn ? 1 : 0)).putShort((short) target).putShort((short) room);
        putAreas(b);
        b.put((byte) patternStatus());
        return Arrays.copyOf(b.array(), b.position());
    }

    // ---- branches ----

    private byte[] readBranches(int index, int count, int id) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        int n = 0;
        for (Map.Entry<Integer, byte[]> e : branches.entrySet()) {
            if (id != 0 && e.getKey() != id) continue;
            out.write(e.getKey());
            out.write(e.getKey() >> 8);
            out.write(e.getValue(), index * 2, count * 2);
            n++;
        }
        byte[] result = out.toByteArray();
        result[0] = (byte) n;
        return result;
    }

    /** Generation 1's 0x93 reply, BranchItem per branch (the fields addBranch stores). */
    private byte[] branchesGen1() {
        ByteBuffer b = ByteBuffer.allocate(branches.size() * 10).order(ByteOrder.LITTLE_ENDIAN);
        for (Map.Entry<Integer, byte[]> e : branches.entrySet()) {
            byte[] r = e.getValue();
            int id = e.getKey();
            b.put((byte) id).putShort(id > 0 && id <= branchPowers.size() ? branchPowers.get(id - 1) : 0)
                    .putShort((short) s16(r, PointConstants.EDIT_BRANCH.index * 2))
                    .put((byte) s16(r, PointConstants.RUNNING_LIGHT.index * 2));
            for (int register : new int[]{9, 10, 17, 18}) b.put((byte) (s16(r, register * 2) / 10));
        }
        return b.array();
    }

    private byte[] writeBranches(int index, int count, int id, byte[] values) {
        if (id != 0 && !branches.containsKey(id)) return FAIL;
        for (Map.Entry<Integer, byte[]> e : branches.entrySet()) {
            if (id != 0 && e.getKey() != id) continue;
            for (int k = 0; k < count && 2 * k + 1 < values.length; k++) {
                if (u16(values, 2 * k) != KEEP) System.arraycopy(values, 2 * k, e.getValue(), (index + k) * 2, 2);
            }
        }
        return OK;
    }

    private byte[] setBranchRegister(int id, int register, int value) {
        byte[] branch = branches.get(id);
        if (branch == null) return FAIL;
        System.arraycopy(ByteUtil.shortToBytes((short) value), 0, branch, register * 2, 2);
        return OK;
    }

    /** BranchItem: id, power, unit power, light, then plate and SCR limit/hysteresis in whole degrees. */
    private byte[] addBranch(byte[] item) {
        int id = item[0] & 0xFF;
        byte[] branch = branches.computeIfAbsent(id, k -> newBranch());
        int[] registers = {PointConstants.EDIT_BRANCH.index, PointConstants.RUNNING_LIGHT.index, 9, 10, 17, 18};
        int[] values = {s16(item, 3), item[5], item[6] * 10, item[7] * 10, item[8] * 10, item[9] * 10};
        for (int i = 0; i < registers.length; i++) {
            System.arraycopy(ByteUtil.shortToBytes((short) values[i]), 0, branch, registers[i] * 2, 2);
        }
        while (branchPowers.size() < id) branchPowers.add((short) 0);
        if (id > 0) branchPowers.set(id - 1, (short) s16(item, 1));
        return OK;
    }

    private void setBranchCount(int count) {
        branches.keySet().removeIf(id -> id > count);
        for (int id = 1; id <= count; id++) branches.computeIfAbsent(id, k -> newBranch());
        while (branchPowers.size() > count) branchPowers.remove(branchPowers.size() - 1);
        while (branchPowers.size() < count) branchPowers.add((short) 0);
    }

    private byte[] newBranch() {
        byte[] branch = new byte[BRANCH_REGISTERS * 2];
        for (int r = 0; r < BRANCH_REGISTERS; r++) {
            if (BRANCH_FIELDS[r] != null) {
                short value = Short.parseShort(data.getProperty("branch." + BRANCH_FIELDS[r], "0").trim());
                System.arraycopy(ByteUtil.shortToBytes(value), 0, branch, r * 2, 2);
            }
        }
        return branch;
    }

    /** PatternHeatingConfig layout; a pattern never set lists the zones in order with priority 1. */
    public synchronized byte[] pattern(byte id) {
        byte[] stored = patterns.get(id & 0xFF);
        if (stored != null) return stored.clone();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int zones = 0;
        for (int i = 0; i < areas.length; i += 1 + (areas[i] & 0xFF)) zones++;
        out.write(id);
        out.write(zones);
        for (int z = 1; z <= zones; z++) {
            out.write(z);
            out.write(z);
            out.write(1);
        }
        return out.toByteArray();
    }

    // ---- data file ----

    /** (Re)builds the whole state from the data file: at start and on a factory reset. */
    private void reset() {
        table = new byte[REGISTERS * 2];
        clockOffset = Duration.ZERO;
        for (Object[] entry : SHORT_POINTS) {
            String[] values = text((String) entry[0]).split(",");
            for (int i = 0; i < values.length; i++) {
                if (!values[i].trim().isEmpty()) setRegister(((Point) entry[1]).index + i, Integer.parseInt(values[i].trim()));
            }
        }
        put(PointConstants.MAC_SETTING.index * 2, ByteUtil.macStrToBytes(text("mac")));
        put(PointConstants.SERIAL_NUMBER.index * 2, Arrays.copyOf(text("sn").getBytes(StandardCharsets.US_ASCII), 12));
        put(PointConstants.DEVICE_NAME.index * 2, ByteUtil.addSuffix(text("deviceName"), 20));
        // pt30: network type, DHCP, ip/netmask/gateway/dns, Wi-Fi name (32) and password (16), version word
        int offset = PointConstants.NETWORK_CONFIG_WRITE.index * 2;
        setRegister(PointConstants.NETWORK_CONFIG_WRITE.index, number("networkType"));
        setRegister(PointConstants.NETWORK_CONFIG_WRITE.index + 1, number("dhcp"));
        String[] addresses = {"ip", "netmask", "gateway", "dns"};
        for (int i = 0; i < addresses.length; i++) put(offset + 4 + 4 * i, address(text(addresses[i])));
        put(offset + 20, ByteUtil.addSuffix(text("wifiName"), 32));
        put(offset + 52, ByteUtil.addSuffix(text("wifiPassword"), 16));
        String[] version = text("firmwareVersion").split("\\.");
        int word = 0;
        for (int i = 0; i < 3; i++) word = word * 100 + (i < version.length ? Integer.parseInt(version[i].trim()) : 0);
        word = word * 100 + number("hardwareCapability");
        put(VERSION_REGISTER * 2, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(word).array());
        put(PointConstants.SERVER_CONFIG.index * 2, address(text("serverIp")));
        setRegister(PointConstants.SERVER_CONFIG.index + 2, number("serverPort"));
        put(PointConstants.AP_SETTING.index * 2, ByteUtil.addSuffix(text("apName"), 14));
        put(PointConstants.AP_SETTING.index * 2 + 14, ByteUtil.addSuffix(text("apPassword"), 20));

        generation = text("generation").isEmpty() ? 2 : number("generation");
        replyPause = number("replyPause");
        switchOn = number("switch") == 1;
        target = number("targetTemperature");
        room = number("roomTemperature");
        humidity = number("humidity");
        pm25 = number("pm25");
        formaldehyde = number("formaldehyde");
        pattern = number("pattern");
        lock = number("lock");

        branches = new TreeMap<>();
        for (String id : text("branches").split(",")) {
            if (!id.trim().isEmpty()) branches.put(Integer.parseInt(id.trim()), newBranch());
        }
        branchPowers = new ArrayList<>();
        for (String power : text("branchPowers").split(",")) {
            if (!power.trim().isEmpty()) branchPowers.add(Short.parseShort(power.trim()));
        }
        ByteArrayOutputStream zones = new ByteArrayOutputStream();
        for (String zone : text("areas").split(";")) {
            String[] ids = zone.trim().isEmpty() ? new String[0] : zone.split(",");
            zones.write(ids.length);
            for (String id : ids) zones.write(Integer.parseInt(id.trim()));
        }
        areas = zones.toByteArray();
        patterns = new HashMap<>();
        timeline = null;
    }

    private String text(String key) {
        return data.getProperty(key, "").trim();
    }

    private int number(String key) {
        String value = text(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static byte[] address(String dotted) {
        byte[] bytes = new byte[4];
        String[] parts = dotted.split("\\.");
        for (int i = 0; i < 4 && i < parts.length; i++) {
            if (!parts[i].trim().isEmpty()) bytes[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        return bytes;
    }

    // ---- bytes ----

    private static int u16(byte[] b, int offset) {
        return (b[offset] & 0xFF) | (b[offset + 1] & 0xFF) << 8;
    }

    private static int s16(byte[] b, int offset) {
        return ByteUtil.bytesToShort(new byte[]{b[offset], b[offset + 1]});
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
