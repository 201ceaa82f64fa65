package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * 天气: the time of the forecast in seconds since 1970 (4 bytes), the number of days (1 byte), then per day
 * the weather code, the lowest and highest temperature in Celsius (signed) and the UV index, one byte each.
 * Frame: cmd 1, dataType 108, one item of 5 + 4 x days bytes, app to watch.
 */
public class K6_SendWeatherStruct extends BaseData implements Serializable {

    private int time;
    private ArrayList<K6WeatherInfoItem> items;

    public K6_SendWeatherStruct(int time, ArrayList<K6WeatherInfoItem> items) {
        this.time = time;
        this.items = items;
    }

    public K6_SendWeatherStruct(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time = buffer.getInt();
        int days = buffer.get() & 0xff;
        items = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            items.add(new K6WeatherInfoItem(buffer.get() & 0xff, buffer.get(), buffer.get(), buffer.get() & 0xff));
        }
    }

    public byte[] getBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(5 + 4 * items.size()).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(time).put((byte) items.size());
        for (K6WeatherInfoItem item : items) {
            buffer.put((byte) item.weather_code).put((byte) item.min_temp).put((byte) item.max_temp).put((byte) item.uv);
        }
        return buffer.array();
    }

    @Override
    public CEDevData toCEDevData() {
        byte[] bytes = getBytes();
        CEDevData data = new CEDevData(1, 108);
        data.setItemL(bytes.length);
        data.setItemNumber(1);
        data.setData(bytes);
        return data;
    }

    /**
     * One day of the forecast.
     */
    public static class K6WeatherInfoItem implements Serializable {
        private int weather_code;
        private int min_temp;
        private int max_temp;
        private int uv;

        public K6WeatherInfoItem(int weather_code, int min_temp, int max_temp, int uv) {
            this.weather_code = weather_code;
            this.min_temp = min_temp;
            this.max_temp = max_temp;
            this.uv = uv;
        }
    }
}
