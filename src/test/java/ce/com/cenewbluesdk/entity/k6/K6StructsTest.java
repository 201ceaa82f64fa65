/*
 * Checks the watch structs' wire format by round trip: each struct becomes a CEDevData frame, the
 * receiving side's constructor or parse builds a struct from the frame's bytes, and that struct
 * must serialize to the same bytes. List structs are checked by joining several items' frame data
 * and parsing the whole buffer. Some tests also pin exact bytes or decoded fields. The last test
 * checks that no two struct types share a frame data type.
 */
package ce.com.cenewbluesdk.entity.k6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.Test;

/** The K6 structs' frames: what one side writes, the other side reads back the same. */
public class K6StructsTest {

    /** The struct's frame is whole, and the struct the other side parses from it gives the same bytes. */
    private static <T extends BaseData> T travel(BaseData sent, Function<byte[], T> parse) {
        // Item length times item count must equal the data length, so a struct whose header
        // disagrees with its own bytes fails here first.
        CEDevData frame = sent.toCEDevData();
        assertEquals(frame.getItemL() * frame.getItemNumber(), frame.getData().length);
        // Re-encoding the parsed struct and comparing it byte for byte shows that no field was
        // lost or shifted, even for fields that no getter exposes.
        T received = parse.apply(frame.getData());
        assertArrayEquals(frame.getData(), received.toCEDevData().getData());
        return received;
    }

    @Test
    public void settingsComeBackAsTheySetThem() {
        // A worked layout: 0x01020304 goes out little-endian as 4,3,2,1, -480 (0xfe20 as a short)
        // as 0x20,0xfe, and the last value as the single byte 1.
        assertArrayEquals(new byte[]{4, 3, 2, 1, 0x20, (byte) 0xfe, 1},
                travel(new K6_CESyncTime(0x01020304, -480, 1), K6_CESyncTime::new).getBytes());
        travel(new K6_SendUserInfo(1, 30, 175, 70), K6_SendUserInfo::new);
        // Also checked by value: the second constructor argument, 1, comes back as the distance
        // unit.
        assertEquals(1, travel(new K6_UnitSettingStruct(0, 1, 0), K6_UnitSettingStruct::new).getmDistanceUnit());
        travel(new K6_SittingRemind(1, 1, 60, 9, 0, 18, 30), K6_SittingRemind::new);
        travel(new K6_DATA_TYPE_DRINK_ALARM(1, 8, 30, 22, 0, 90), K6_DATA_TYPE_DRINK_ALARM::new);
        travel(new K6_DATA_TYPE_HAND_RISE_SWITCH(1, 1, 5, 7, 23), K6_DATA_TYPE_HAND_RISE_SWITCH::new);
        travel(new K6_DATA_TYPE_HEART_AUTO_SWITCH(1, 0, 10), K6_DATA_TYPE_HEART_AUTO_SWITCH::new);
        travel(new K6_DATA_TYPE_TARGET_ALARM(1), K6_DATA_TYPE_TARGET_ALARM::new);
        travel(new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(1), K6_DATA_TYPE_FIND_PHONE_OR_DEVICE::new);
        travel(new K6_Send_Watch_Face_And_Notification_Set(3, 1), K6_Send_Watch_Face_And_Notification_Set::new);
        // The second argument, 3, must come back as the control type.
        K6_DATA_TYPE_HR_CONTROL control = travel(new K6_DATA_TYPE_HR_CONTROL(0, 3), K6_DATA_TYPE_HR_CONTROL::new);
        assertEquals(3, control.controlType);
        // A long time value of 1700000000000 must survive the frame unchanged.
        K6_DATA_TYPE_WOMAN_STAGE_INFO stage = travel(new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, 1700000000000L, 5, 28, 1,
                new byte[]{0, 9}, 1, 0, 1, 0), K6_DATA_TYPE_WOMAN_STAGE_INFO::new);
        assertEquals(1700000000000L, stage.getTime());
        travel(new K6_SEND_APP_SPORT_STRUCT(1, 2, 600, 1500, 80), K6_SEND_APP_SPORT_STRUCT::new);
        travel(new K6_ExerciseState(1700000000, 600, 1500), K6_ExerciseState::new);
    }

    @Test
    public void listsComeBackWholeInOneFrame() {
        // One name in Chinese and one in ASCII, with different week masks (0x7F and 0x3E), so
        // fields from the two items cannot be mixed up unnoticed.
        ArrayList<K6_SendAlarmInfoStruct> alarms = new ArrayList<>(Arrays.asList(
                new K6_SendAlarmInfoStruct((byte) 0x7F, (byte) 7, (byte) 30, (byte) 1, "闹钟"),
                new K6_SendAlarmInfoStruct((byte) 0x3E, (byte) 8, (byte) 0, (byte) 0, "Gym")));
        // The static overload packs the whole list into one frame with an item count of 2.
        CEDevData frame = K6_SendAlarmInfoStruct.toCEDevData(alarms);
        assertEquals(2, frame.getItemNumber());
        List<K6_SendAlarmInfoStruct> back = K6_SendAlarmInfoStruct.parse(frame.getData());
        // The name comes back as bytes; trim drops trailing zero or space bytes, so padding after
        // the text does not fail the comparison.
        assertEquals("闹钟", new String(back.get(0).getName(), StandardCharsets.UTF_8).trim());
        assertEquals(30, back.get(0).getMin());
        assertEquals(0x3E, back.get(1).getWeek_repeat());

        // The mode's switch goes with every period, and comes back with each.
        List<K6_NoDisturb> periods = Arrays.asList(new K6_NoDisturb(22, 0, 7, 30), new K6_NoDisturb(12, 0, 14, 0));
        List<K6_NoDisturb> quiet = K6_NoDisturb.parse(K6_NoDisturb.toCEDevData(periods, 1).getData());
        assertEquals(2, quiet.size());
        assertEquals(1, quiet.get(1).getOnoff());
        // The first period's end minute, 30 from 7:30, comes back in place.
        assertEquals(30, quiet.get(0).getEnd_time_min());

        K6_Sport sport = new K6_Sport();
        sport.setStarTime(1700000000);
        sport.setWalkSteps(1435);
        // Two copies of the same record are joined, so the second item's steps show that parse
        // steps by exactly one record length.
        assertEquals(1435, K6_Sport.parse(join(sport, sport)).get(1).getWalkSteps());
        // Times 0, 1800 and 5400 with types 1, 2 and 4; the third record is checked so that an
        // offset error in the earlier items would show.
        List<K6_Sleep> sleeps = K6_Sleep.parse(join(new K6_Sleep(0, 1), new K6_Sleep(1800, 2), new K6_Sleep(5400, 4)));
        assertEquals(4, sleeps.get(2).getSleepType());
        assertEquals(5400, sleeps.get(2).getSleepTime());
        assertEquals(72, K6_HeartStruct.parse(join(new K6_HeartStruct(60, 70), new K6_HeartStruct(120, 72))).get(1).getHeartNums());
        // A record of (0, 0) must read as the end marker, while (60, 98) must not.
        List<K6_DATA_TYPE_REAL_O2> o2 = K6_DATA_TYPE_REAL_O2.parse(join(new K6_DATA_TYPE_REAL_O2(60, 98), new K6_DATA_TYPE_REAL_O2(0, 0)));
        assertFalse(o2.get(0).isEnd());
        assertTrue(o2.get(1).isEnd());
        assertEquals(80, K6_DATA_TYPE_REAL_BP.parse(join(new K6_DATA_TYPE_REAL_BP(60, 120, 80))).get(0).getDiastolicPressure());
        assertEquals(-300, K6_DATA_TYPE_REAL_ECG.parse(join(new K6_DATA_TYPE_REAL_ECG(60, 72, -300))).get(0).getEcg());

        // 1 type byte + five 4-byte ints + two bytes + two shorts = 27 bytes, allocated exactly so
        // that array() has no unused tail.
        byte[] workout = ByteBuffer.allocate(27).order(ByteOrder.LITTLE_ENDIAN).put((byte) K6_MixSportType.MIX_SPORT_RUN)
                .putInt(1000).putInt(1600).putInt(900).putInt(1200).putInt(60).put((byte) 130).put((byte) 160)
                .putShort((short) 250).putShort((short) 400).array();
        // The raw record goes round through travel first, and then its frame data is parsed again
        // as a one-item list.
        K6_Mix_sport_Struct mix = K6_Mix_sport_Struct.parse(join(travel(new K6_Mix_sport_Struct(workout), K6_Mix_sport_Struct::new))).get(0);
        // The raw start and end are 1000 and 1600, 600 apart; dividing the getters' difference by
        // 1000 to get 600 means they report the times scaled by 1000.
        assertEquals(600, (mix.getEndTime() - mix.getStartTime()) / 1000);
        // The expected 2.5 equals the first short, 250, divided by 100.
        assertEquals(2.5f, mix.getAvgSpeed(), 0.001f);
    }

    @Test
    public void textIsCutToTheWatchsLengthWithoutSplittingACharacter() {
        // The limit is static and shared by every notice, so the finally block puts back 120 and
        // later tests are not cut at 10 bytes.
        K6_MessageNoticeStruct.setMESSAGE_CONTENT_MAX_LENGTH(10);
        try {
            K6_MessageNoticeStruct notice = travel(new K6_MessageNoticeStruct(K6_MessageNoticeStruct.FACEBOOK_ORCA,
                    "Anna", "你好世界"), K6_MessageNoticeStruct::new);
            assertEquals(5, notice.getMsgType());
            assertEquals("Anna", notice.getTitle());
            // Each of the four characters is three UTF-8 bytes: three fit in 10 bytes (9), the
            // fourth would need 12, and the cut drops it whole rather than leaving part of its
            // bytes.
            assertEquals("你好世", notice.getContent());
            // A package name the struct does not recognise must map to message type 0.
            assertEquals(0, new K6_MessageNoticeStruct("org.example", "", "").getMsgType());
        } finally {
            K6_MessageNoticeStruct.setMESSAGE_CONTENT_MAX_LENGTH(120);
        }

        ArrayList<K6_SendWeatherStruct.K6WeatherInfoItem> days = new ArrayList<>();
        days.add(new K6_SendWeatherStruct.K6WeatherInfoItem(3, -12, -2, 0));
        days.add(new K6_SendWeatherStruct.K6WeatherInfoItem(100, 20, 31, 5));
        byte[] weather = travel(new K6_SendWeatherStruct(1700000000, days), K6_SendWeatherStruct::new).getBytes();
        // The assertions pin the layout: byte 4 holds the day count, 2, and byte 6 holds the first
        // day's -12, so a negative value must survive as a signed byte.
        assertEquals(2, weather[4]);
        assertEquals(-12, weather[6]);

        assertEquals(7, travel(new K6_DATA_TYPE_MUSIC_CONTROL(7, "Song".getBytes(StandardCharsets.UTF_8)),
                K6_DATA_TYPE_MUSIC_CONTROL::new).getCmd());
        travel(new K6_MusicInfo(1, 60, "Song"), K6_MusicInfo::new);
    }

    @Test
    public void whatTheWatchIsAndCanDoIsRead() {
        // The test expects customer id 3 and the version string "3.26.5.2.1" from these seven
        // bytes.
        K6_DevInfoStruct info = travel(new K6_DevInfoStruct(new byte[]{3, 0, 26, 0, 5, 2, 1}), K6_DevInfoStruct::new);
        assertEquals(3, info.getCustomer_id());
        assertEquals("3.26.5.2.1", info.getSoftwareVer());

        K6_DATA_TYPE_FUNCTION_CONTROL functions = travel(new K6_DATA_TYPE_FUNCTION_CONTROL(new byte[]{0x25, 0, 0, 0}),
                K6_DATA_TYPE_FUNCTION_CONTROL::new);
        // 0x25 is 1 + 4 + 32, three set bits; the test expects ECG, BP and the new-type flag on,
        // and O2, contacts and woman stage off.
        assertTrue(functions.isHasEcg() && functions.isHasBp() && functions.isNewType());
        assertFalse(functions.isHasO2() || functions.isHasContacts() || functions.isHasWomanStage());

        K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 face = travel(new K6_DATA_TYPE_WATCH_FACE_INFO_CMD2(new byte[]{1, 2, 3, 0x1f, 0}),
                K6_DATA_TYPE_WATCH_FACE_INFO_CMD2::new);
        assertEquals(0x1f, face.getColor());
        // This struct's frame must carry command 2.
        assertEquals(2, face.toCEDevData().getCmd());
    }

    @Test
    public void eachFamilyHasItsOwnDataType() {
        // One instance of every struct, built from zeros and empty values, because only the data
        // type of each frame matters here.
        BaseData[] structs = {new K6_CESyncTime(0, 0, 0), new K6_SendUserInfo(0, 0, 0, 0), new K6_UnitSettingStruct(0, 0, 0),
                new K6_SendAlarmInfoStruct((byte) 0, (byte) 0, (byte) 0, (byte) 0, ""), new K6_MessageNoticeStruct("", "", ""),
                new K6_SittingRemind(0, 0, 0, 0, 0, 0, 0), new K6_NoDisturb(0, 0, 0, 0),
                new K6_SendWeatherStruct(0, new ArrayList<>()), new K6_Send_Watch_Face_And_Notification_Set(0, 0),
                new K6_DevInfoStruct(new byte[7]), new K6_SendGoal(0, 0, 0, 0, 0), new K6_Sport(), new K6_Sleep(0, 0),
                new K6_HeartStruct(0, 0), new K6_Mix_sport_Struct(new byte[27]), new K6_DATA_TYPE_MUSIC_CONTROL(0, null),
                new K6_MusicInfo(0, 0, ""), new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(0), new K6_SEND_APP_SPORT_STRUCT(0, 0, 0, 0, 0),
                new K6_ExerciseState(0, 0, 0), new K6_DATA_TYPE_HR_CONTROL(0, 0), new K6_DATA_TYPE_REAL_O2(0, 0),
                new K6_DATA_TYPE_REAL_BP(0, 0, 0), new K6_DATA_TYPE_REAL_ECG(0, 0, 0), new K6_DATA_TYPE_HAND_RISE_SWITCH(0, 0, 0, 0, 0),
                new K6_DATA_TYPE_HEART_AUTO_SWITCH(0, 0, 0), new K6_DATA_TYPE_DRINK_ALARM(0, 0, 0, 0, 0, 0),
                new K6_DATA_TYPE_WOMAN_STAGE_INFO(0, 0, 0, 0, 0, new byte[2], 0, 0, 0, 0), new K6_DATA_TYPE_TARGET_ALARM(0),
                new K6_DATA_TYPE_FUNCTION_CONTROL(new byte[4]), new K6_DATA_TYPE_MISSED_CALL_ALARM(0),
                new K6_DATA_TYPE_WATCH_FACE_INFO_CMD2(new byte[5])};
        // Seeded with 115 and the watch-face and OTA types, so a struct that reuses any of them
        // fails too.
        Set<Integer> dataTypes = new HashSet<>(Arrays.asList(115, CEDevK6Proxy.DATA_TYPE_WATCH_FACE, CEDevK6Proxy.DATA_TYPE_OTA));
        for (BaseData struct : structs) {
            // Set.add returns false on a duplicate, and the failure message names the struct class
            // that collided.
            assertTrue(struct.getClass().getSimpleName(), dataTypes.add(struct.toCEDevData().getDataType()));
        }
    }

    private static byte[] join(BaseData... items) {
        // The 4096-byte cap is fixed; joined data larger than that throws BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        for (BaseData item : items) {
            buffer.put(item.toCEDevData().getData());
        }
        // Trims the buffer to the bytes actually written, so parse sees no trailing zeros.
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
