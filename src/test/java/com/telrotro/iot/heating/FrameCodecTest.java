/*
 * Checks the heating frame codec from both ends. Requests come from GenerateFrameBytes and are
 * serialized with toBytes, and a reply is made by wrapping a request with a payload.
 * HeatingFrame.splitBytes then picks the reply matching a request out of a byte stream and rejects
 * damaged frames. The reserve field is checked with ByteUtil.checkMD5 against the MAC and message
 * id. DeviceConfig and the startup-task payload are checked for byte positions and round trips,
 * and each test builds its own frames from the shared mac and sn fields.
 */
package com.telrotro.iot.heating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.StartupTask;
import com.telrotro.iot.heating.constant.PointConstants;
import com.telrotro.iot.heating.exception.FrameFormatException;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.iot.heating.util.TimeUtil;
import com.telrotro.smartheating.bean.DeviceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;

/** The frame codec as the app uses it: builders, toBytes, splitBytes, the reserve check, a payload codec. */
@RunWith(RobolectricTestRunner.class)
public class FrameCodecTest {
    private final byte[] mac = ByteUtil.macStrToBytes("0A-1B-2C-3D-4E-5F");
    /**
     * The serial number is brought to the 12 bytes the frame header holds.
     */
    private final byte[] sn = ByteUtil.addSuffix("SN0000000042", 12);

    @Test
    public void requestIsLaidOutAsTheControllerReadsIt() {
        HeatingFrame req = GenerateFrameBytes.getSerialNumber(mac, sn);
        byte[] wire = req.toBytes();
        // 56 fixed bytes (a 54-byte header up to the type byte, then \r\n) plus the 4-byte
        // point-read payload, giving 60.
        assertEquals(56 + 4, wire.length);
        assertEquals(req.getLength(), ByteUtil.bytesToShort(new byte[]{wire[0], wire[1]}));
        // In the 60-byte frame, byte 53 is the type (0x83, a point read) and bytes 54-55 are the
        // little-endian point index.
        assertEquals((byte) 0x83, wire[wire.length - 7]);
        assertEquals(PointConstants.SERIAL_NUMBER.index, ByteUtil.bytesToShort(new byte[]{wire[wire.length - 6], wire[wire.length - 5]}));
        assertArrayEquals(new byte[]{'\r', '\n'}, Arrays.copyOfRange(wire, wire.length - 2, wire.length));
        // A fresh request's reserve must already match the MD5 check over its MAC and message id.
        assertTrue(ByteUtil.checkMD5(mac, req.getMsgId(), req.getReserve()));
    }

    @Test
    public void replyIsFoundAmongFramesAndPassesTheReserveCheck() throws Exception {
        HeatingFrame req = GenerateFrameBytes.getSerialNumber(mac, sn);
        HeatingFrame other = GenerateFrameBytes.getMainControlStatus(mac, sn);
        // A little-endian prefix of 4 and 6, then six data bytes; getRealMsg is expected to drop
        // the 4-byte prefix and return only "ABCDEF".
        byte[] payload = {4, 0, 6, 0, 'A', 'B', 'C', 'D', 'E', 'F'};
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        // A reply to a different request comes first, so splitBytes has to skip a whole frame
        // whose message id does not match.
        in.write(new HeatingFrame(other, new byte[]{1}).toBytes());
        in.write(new HeatingFrame(req, payload).toBytes());

        HeatingFrame found = HeatingFrame.splitBytes(req, in.toByteArray());
        assertArrayEquals(req.getMsgId(), found.getMsgId());
        assertArrayEquals(payload, found.getMsg());
        assertArrayEquals("ABCDEF".getBytes(), found.getRealMsg());
        assertTrue(ByteUtil.checkMD5(found.getMac(), found.getMsgId(), found.getReserve()));

        byte[] changed = found.getReserve().clone();
        // Flipping one bit of the reserve must make the check fail.
        changed[3] ^= 0x10;
        assertFalse(ByteUtil.checkMD5(found.getMac(), found.getMsgId(), changed));
        // A stream holding only req's reply yields null when searched for other's reply, instead
        // of throwing.
        assertNull(HeatingFrame.splitBytes(other, new HeatingFrame(req, payload).toBytes()));
    }

    @Test(expected = FrameFormatException.class)
    public void aFrameWithABadCheckByteIsRejected() throws Exception {
        HeatingFrame req = GenerateFrameBytes.getSerialNumber(mac, sn);
        byte[] wire = new HeatingFrame(req, new byte[]{1}).toBytes();
        // Byte 2 is the check byte; bumping it spoils the frame while its length stays intact.
        wire[2]++;
        HeatingFrame.splitBytes(req, wire);
    }

    @Test(expected = FrameFormatException.class)
    public void aCutFrameIsRejected() throws Exception {
        HeatingFrame req = GenerateFrameBytes.getSerialNumber(mac, sn);
        // 30 bytes stops short of the 54-byte header, so the frame is cut before its type byte.
        HeatingFrame.splitBytes(req, Arrays.copyOf(new HeatingFrame(req, new byte[]{1}).toBytes(), 30));
    }

    @Test
    public void deviceConfigSurvivesARoundTrip() {
        DeviceConfig config = new DeviceConfig();
        config.setNetworkType((short) 2);
        config.setDhcpStatus((short) 0);
        config.setIp1(192);
        config.setIp2(168);
        config.setIp3(1);
        config.setIp4(77);
        config.setSubnetmask1(255);
        config.setGateway4(1);
        config.setWifiName("暖房-Wi-Fi");
        config.setWifiPwd("pa55word");
        config.setDeviceType((short) 3);
        byte[] bytes = config.toBytes();
        // For this config, toBytes yields a fixed 98 bytes.
        assertEquals(98, bytes.length);

        DeviceConfig back = DeviceConfig.validateBytes(bytes);
        assertEquals(2, back.getNetworkType());
        assertEquals(77, back.getIp4());
        assertEquals(255, back.getSubnetmask1());
        // The Wi-Fi name mixes non-ASCII characters with ASCII, so the round trip also covers
        // multi-byte text.
        assertEquals("暖房-Wi-Fi", back.getWifiName());
        assertEquals("pa55word", back.getWifiPwd());
        // Re-encoding the decoded config must give the same bytes, so no field is lost or moved.
        assertArrayEquals(bytes, back.toBytes());
    }

    @Test
    public void startupTaskFieldsKeepTheirPlaces() {
        Date shutdown = new Date();
        byte[] msg = GenerateFrameBytes.startupOrShutdown(mac, sn,
                new StartupTask(Long.MAX_VALUE, null, shutdown, (byte) 22, (byte) 1)).getMsg();
        // 35 bytes: a 19-byte id, a 7-byte startup time, a 7-byte shutdown time, then two single
        // bytes.
        assertEquals(35, msg.length);
        // Long.MAX_VALUE has exactly 19 decimal digits, so the widest id fills its field with no
        // padding.
        assertArrayEquals(String.valueOf(Long.MAX_VALUE).getBytes(), Arrays.copyOf(msg, 19));
        // A null startup time leaves its 7 bytes zero.
        assertArrayEquals(new byte[7], Arrays.copyOfRange(msg, 19, 26));
        assertArrayEquals(TimeUtil.date2ServerTime(shutdown).toBytes(), Arrays.copyOfRange(msg, 26, 33));
        assertEquals(22, msg[33]);
        assertEquals(1, msg[34]);

        // With the dates swapped, the date lands at bytes 19-26 and the short id "7" is padded to
        // 19 bytes.
        msg = GenerateFrameBytes.startupOrShutdown(mac, sn, new StartupTask(7L, shutdown, null, (byte) 22, (byte) 1)).getMsg();
        assertArrayEquals(ByteUtil.addSuffix("7", 19), Arrays.copyOf(msg, 19));
        assertArrayEquals(TimeUtil.date2ServerTime(shutdown).toBytes(), Arrays.copyOfRange(msg, 19, 26));
        assertEquals(22, msg[33]);
    }
}
