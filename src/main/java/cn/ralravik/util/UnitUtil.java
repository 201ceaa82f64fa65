package cn.ralravik.util;

import android.util.Log;

import cn.evdarex.apexbit.R;
import cn.ralravik.App;

import java.text.DecimalFormat;

public class UnitUtil {
	/**
	 * Metres per mile. km2mi, mi2km, m2mi and mi2m all divide or multiply by this value.
	 */
	public static final float m_mi = 1609.344f;
	public static final float F = 33.8f;
	/**
	 * Kilograms per pound, so kg2lb divides by it and lb2kg multiplies by it.
	 */
	public static float kg_lb = 0.4535924f;
	public static float m_km = 1000.0f;
	
	private static final String PACE_FORMAT = "%02d'%02d''";
	/**
	 * English
	 */
	public static final float ft_cm = 30.48f;
	/**
	 * Feet per metre, so ft2m divides by it and m2ft multiplies by it.
	 */
	public static final float ft_m = 3.28084f;
	private static float in_cm = 2.54f;
	private static float in_m = 0.0254f;
	
	public static float kg_st = 6.350293f;
	
	/**
	 * 
	 * Get temperature in the current temperature unit [C-->F]
	 */
	public static String getTemperature(int temp){
		// Setting 0 is Celsius and any other value converts. The cast truncates toward zero: 20
		// gives "68" and -1 gives "30".
		if(SharedPreferenceUtils.getInstance().isTemperatureUnit()==0){
			return temp+"";
		}else{
			return (int)(temp*1.8+32)+"";
		}
	}
	/**
	 * 
	 * Get current unit of temperature
	 */
	public static String getTemperatureUnit(){
		if(SharedPreferenceUtils.getInstance().isTemperatureUnit()==0){
			return "°C";
		}else{
			return "°F";
		}
	}
	/**
	 * Convert kg to lb, rounded to the nearest integer
	 */
	public static int kg2lb(float kg){
		kg = kg/kg_lb;
		Log.e("qob", "kg2lb " + kg);
		// Adding 0.5 before the cast rounds halves up, but only for non-negative weights: 70 kg is
		// 154.32 lb and gives 154.
		return (int) (kg + 0.5f);
	}
	
	public static float lb2kg(float lb){
		return  lb*kg_lb;
	}
	
	
	public static float st2kg(float st){
		return st*kg_st;
	}
	
	public static int kg2st(float kg){
		return (int) (kg/kg_st+0.5f);
	}
	 
	public static float in2m(float in){
		return  in*in_m;
	}
	
	public static float in2cm(float in){
		return  in*in_cm;
	}
	
	public static float m2km(float m){
		return  m/m_km;
	}
	
	public static float km2m(float km){
		return  km*m_km;
	}
	/**
	 * 
	 * number format, once more and reserve 1 decimal place
	 */
	public static String float2S(float d){
		// A value that rounds to a whole number at one decimal prints with no ".0": 2.04 gives t =
		// 20 and the result "2".
		int t = MathUtil.round(d*10);
		if(t%10 == 0){
			return  t/10 + "";
		}else{
			return MathUtil.round(d, 1)+"";
		}
	}
	
	
	public static float km2mi(float km){
		// This equals km*1000/1609.344, so 5 km gives about 3.107 mi.
		return  km/m_mi*m_km;
	}
	
	
	public static float mi2km(float mi){
		return  mi*m_mi/m_km;
	}
	
	public static int mi2km(String mi){
		return  (int)UnitUtil.mi2km(Float.parseFloat(""+mi));
	}
	/**
	 * 
	 * Get unit of distance according to user's setting
	 */
	public static String getDistanceUnit(){
		if(SharedPreferenceUtils.getInstance().isLengthUnit()==0){
			return App.getInstance().getApplicationContext().getString(R.string.Comment_Kilometer);
		}else{
			return App.getInstance().getApplicationContext().getString(R.string.CE_unitMile);
		}
	}
	/**
	 * 
	 * Get setting of distance unit
	 */
	public static int getDistanceUnitSystem(){
		return (Integer)SharedPreferenceUtils.readObject(App.getInstance().getApplicationContext(), "UNIT_DISTANCE");
	}
	/**
	 * Get English unit of distance
	 */
	public static String getDistanceUnitEn(){
		if((Integer)SharedPreferenceUtils.readObject(App.getInstance().getApplicationContext(), "UNIT_DISTANCE")==0){
			return "km";
		}else{
			return "mi";
		}
	}
	/**
	 * 
	 * get distance according to unit of distance
	 */
	public static float getDistance(float distance){
		// Input is metres, and the result is truncated rather than rounded to two decimals. 12345
		// gives 12.34 km, or 7.67 mi because 123450/16093*100 is 767.1.
		return (int) ((SharedPreferenceUtils.getInstance().isLengthUnit()==1?(distance*10.0f/16093.0f*100):distance/10)) / 100.0f;
	}
	/**
	 * 
	 * Get unit of length according to unit setting
	 */
	public static String getDistanceUnitm(){
		if((Integer)SharedPreferenceUtils.readObject(App.getInstance().getApplicationContext(), "UNIT_DISTANCE")==0){
			return App.getInstance().getApplicationContext().getString(R.string.Comment_Meter);
		}else{
			return App.getInstance().getApplicationContext().getString(R.string.CE_unit_ft);
		}
	}
	/**
	 * 
	 * get length according to unit of length
	 */
	public static float getDistancem(int m){
		// This reads the stored "UNIT_DISTANCE" value, not isLengthUnit. Only the value 1 selects
		// feet.
		if((Integer)SharedPreferenceUtils.readObject(App.getInstance().getApplicationContext(), "UNIT_DISTANCE")==1){
			return m2ft(m);
		}else{
			return  m;
		}
	}
	/**
	 * Convert feet and inches to centimetres
	 */
	public static float ft_in2cm(float ft,float in){
		return ft2cm(ft)+in2cm(in);
	}
	
	/**
	 * 
	 * get value of kg according to unit of lb
	 */
	public static String lb2kg_us(String pLb){
		return (float)Math.round(UnitUtil.lb2kg(Float.parseFloat(pLb))*10)/(float)10+"";
	}
	
	/**
	 * 
	 * format float as string with one decimal place
	 */
	public static String num2StringOneDecimal(float num){
		DecimalFormat df = new DecimalFormat("0.0");
		return df.format(num);
	}
	
	public static float cal2Kcal(int cal){
		// The result is rounded to one decimal: 12345 cal gives 12.3.
		return (float)Math.round(cal/1000f*10)/(float)10;
	}
	/**
	 * 
	 * Get Pace by speed(m/s). Formula: 1000/speed
	 */
	public static int m_s2pace(float speed){
		// Without this guard the division gives infinity, and the int cast would turn that into
		// Integer.MAX_VALUE.
		if(speed==0)return 0;
		if(SharedPreferenceUtils.getInstance().isLengthUnit()==0){
			return (int)(1000f/speed);
		}else{
			return (int)(1000f/speed*1.6f);
		}
	}
	
	/**
	 * 
	 * @Description: Get Pace by time
	 */
	public static String getPaceByTime(int time) {
		// Time is in seconds: 125 gives "02'05''". Minutes above 99 print with more than two
		// digits.
		int minutes = time / 60;
		int seconds = time % 60;
		return String.format(PACE_FORMAT, minutes, seconds);
	}
	/**
	 * 
	 * get pace according to speed
	 * 
	 */
	public static String km_h2Avgpace(float speed){
		int unitsys = SharedPreferenceUtils.getInstance().isLengthUnit();
		if(speed==0)return "00'00''";
		if(unitsys==0){
			// Speed is in km/h. 10 km/h gives 360 s, which prints as "06'00''".
			int timel = (int)(1f/speed*3600);
			float min = timel/60;
			float sec = timel%60;
			return String.format(PACE_FORMAT, (int)min, (int)sec);
		}else{
			int timel = (int)(1f/speed*1.6f*3600);
			float min = timel/60;
			float sec = timel%60;
			return String.format(PACE_FORMAT, (int)min, (int)sec);
		}
	}
	
	public static int[] cm2ft(float cm){
		int[] r = new int[2];
		float ft = cm*0.0328084f;
		r[0] = (int)ft;
		// Inches are rounded, and twelve carry into the next foot, so 182.5 cm gives 6 ft 0 in.
		r[1] = (int)((ft-r[0])*12+0.5f);
		if(r[1]==12){
			r[0]++;
			r[1]=0;
		}
		return r;
	}
	
	public static String cm2ft_in(String cm){
		return "";
	}
	
	public static float ft2cm(float ft){
		return  ft*ft_cm;
	}
	
	public static float ft2m(float ft){
		return  ft/ft_m;
	}
	
	public static float m2ft(float m){
		return  m*ft_m;
	}
	
	public static float m2mi(float m){
		return  m/m_mi;
	}
	
	public static float mi2m(float mi){
		return  mi*m_mi;
	}
}
