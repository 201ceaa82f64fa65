/*
 * Robolectric tests of the settings helpers. Values written through either
 * UriSharedPreferenceUtils or SharedPreferenceUtils must be readable through the other helper and
 * through the content provider. The unit defaults, unit conversions and the log-out reset must
 * also hold.
 */
package cn.ralravik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings: the ones shared with the Bluetooth process through the provider, and the defaults the screens start from. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void sharedSettingsGoThroughTheProvider() {
        Context app = RuntimeEnvironment.getApplication();
        // In fresh settings, pairing finished reads as 0 and the push-message apps read as an
        // empty string.
        assertEquals(0, UriSharedPreferenceUtils.getAppPairFinish());
        assertEquals("", UriSharedPreferenceUtils.getAppDevicePushMessage());

        // Each value is written through one helper and read back through the other below, which
        // works only if both use the same store.
        UriSharedPreferenceUtils.setAppPairFinish("1");
        SharedPreferenceUtils.setAppDevicePushMessage("com.example.chat|com.example.mail");
        UriSharedPreferenceUtils.setAppDevicePushPhone("1");

        assertEquals(1, SharedPreferenceUtils.getAppPairFinish());
        assertEquals(1, UriSharedPreferenceUtils.getAppDevicePushPhone());
        // The provider's getType answers with the value stored for the key named in the URI's
        // path.
        assertEquals("com.example.chat|com.example.mail",
                app.getContentResolver().getType(Uri.parse("content://cn.evdarex.kronosfit/key_pushmessage")));
    }

    @Test
    public void unitsStartMetricAndLogOutForgetsTheUser() {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance();
        // With nobody logged in the user id is -1, and all three unit settings start at 0, metric.
        assertEquals(-1, prefs.getUserId());
        assertEquals(0, prefs.isLengthUnit());
        assertEquals(0, prefs.isWeightUnit());
        assertEquals(0, prefs.isTemperatureUnit());
        // 12345 m shows as 12.34 km, and as 7.67 mi once miles are chosen.
        assertEquals(12.34f, UnitUtil.getDistance(12345), 0f);
        prefs.setLengthUnit(1);
        assertEquals(7.67f, UnitUtil.getDistance(12345), 0f);
        // A mile takes 1.6 times as long as a kilometre: 10 km/h is 9'36'' a mile, 2.5 m/s 640 s.
        assertEquals("09'36''", UnitUtil.km_h2Avgpace(10));
        // At 2.5 m/s a kilometre takes 1000 / 2.5 = 400 s; multiplied by 1.6 that gives 640.
        assertEquals(640, UnitUtil.m_s2pace(2.5f));

        prefs.setUserId(7);
        prefs.setToken("t");
        prefs.setLauchShow(1);
        // UNIT_DISTANCE is saved as an object and read back by UnitUtil as the distance unit
        // system.
        SharedPreferenceUtils.saveObject(RuntimeEnvironment.getApplication(), "UNIT_DISTANCE", 1);
        assertEquals(1, UnitUtil.getDistanceUnitSystem());
        assertEquals(7, prefs.getUserId());

        // Log-out resets the id, token, LauchShow value and length unit, and removes the stored
        // UNIT_DISTANCE object.
        prefs.unLogin();
        assertEquals(-1, prefs.getUserId());
        assertEquals("", prefs.getToken());
        assertEquals(0, prefs.getLauchShow());
        assertEquals(0, prefs.isLengthUnit());
        assertNull(SharedPreferenceUtils.readObject(RuntimeEnvironment.getApplication(), "UNIT_DISTANCE"));
    }
}
