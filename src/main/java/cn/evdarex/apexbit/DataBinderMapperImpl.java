/*
 * Turns layout ids into binding objects for the data binding framework. getDataBinder first
 * translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a private number from 1 to 40.
 * That number selects one switch case, which checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding class. getLayoutId goes the other
 * way, turning such a tag string back into the layout id through InnerLayoutIdLookup, and
 * convertBrIdToString resolves variable ids through InnerBrLookup. All tables are static and
 * filled once, so every instance shares them and no call order is required.
 */
package cn.evdarex.apexbit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.evdarex.apexbit.databinding.ActivityContainerBindingImpl;
import cn.evdarex.apexbit.databinding.ActivityContainerWithoutTitleBindingImpl;
import cn.evdarex.apexbit.databinding.ActivityImagePreviewBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityAutomaticHeartMonitoringBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityBackGroundPermissionBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityBaseBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityBloodOxygenBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityBloodPressureBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityChoiceClockDialBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityChooseSportBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityCountbackwordsBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityDrinkRemindBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityEcgBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityFiledownloadBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityForceOtaUpdateBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportDetailBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportRecordBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportSettingBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityLiftWristBrightBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityLoginBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityMainBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityMarkRemindBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityMenstrualCalendarBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityMenstrualCycleBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityModifyClockDialBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityMusicControlBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityPhoneSwitchBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityPhoto1BindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityPhotoBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityRemindersModeBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityThreePartAccessBindingImpl;
import cn.evdarex.apexbit.databinding.V2ActivityTimeFormatBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentConnectBtBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentDemoBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentEquipmentBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentGpsSportDetailMapBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentGpsSportDetailTimerBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentHomeBindingImpl;
import cn.evdarex.apexbit.databinding.V2FragmentSportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout needs four matching edits: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP,
 * a switch case in getDataBinder and an entry in InnerLayoutIdLookup. A layout left out of the
 * first table makes getDataBinder return null for it, and one left out of the last table makes
 * getLayoutId return 0 for its tag. collectDependencies also returns two further mappers, which
 * the framework can consult alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as known layouts. A constant of 0 would look the same
   * as an unknown layout id. The values only need to be unique, since they serve as switch labels
   * and never leave this class.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYCONTAINERWITHOUTTITLE = 2;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 3;

  private static final int LAYOUT_V2ACTIVITYAUTOMATICHEARTMONITORING = 4;

  private static final int LAYOUT_V2ACTIVITYBACKGROUNDPERMISSION = 5;

  private static final int LAYOUT_V2ACTIVITYBASE = 6;

  private static final int LAYOUT_V2ACTIVITYBLOODOXYGEN = 7;

  private static final int LAYOUT_V2ACTIVITYBLOODPRESSURE = 8;

  private static final int LAYOUT_V2ACTIVITYCHOICECLOCKDIAL = 9;

  private static final int LAYOUT_V2ACTIVITYCHOOSESPORT = 10;

  private static final int LAYOUT_V2ACTIVITYCOUNTBACKWORDS = 11;

  private static final int LAYOUT_V2ACTIVITYDRINKREMIND = 12;

  private static final int LAYOUT_V2ACTIVITYECG = 13;

  private static final int LAYOUT_V2ACTIVITYFILEDOWNLOAD = 14;

  private static final int LAYOUT_V2ACTIVITYFORCEOTAUPDATE = 15;

  private static final int LAYOUT_V2ACTIVITYGPSSPORT = 16;

  private static final int LAYOUT_V2ACTIVITYGPSSPORTDETAIL = 17;

  private static final int LAYOUT_V2ACTIVITYGPSSPORTRECORD = 18;

  private static final int LAYOUT_V2ACTIVITYGPSSPORTSETTING = 19;

  private static final int LAYOUT_V2ACTIVITYLIFTWRISTBRIGHT = 20;

  private static final int LAYOUT_V2ACTIVITYLOGIN = 21;

  /**
   * Example: the layout id for v2_activity_main is stored under 22, so getDataBinder reaches the
   * case for this constant and then requires the tag "layout/v2_activity_main_0".
   */
  private static final int LAYOUT_V2ACTIVITYMAIN = 22;

  private static final int LAYOUT_V2ACTIVITYMARKREMIND = 23;

  private static final int LAYOUT_V2ACTIVITYMENSTRUALCALENDAR = 24;

  private static final int LAYOUT_V2ACTIVITYMENSTRUALCYCLE = 25;

  private static final int LAYOUT_V2ACTIVITYMODIFYCLOCKDIAL = 26;

  private static final int LAYOUT_V2ACTIVITYMUSICCONTROL = 27;

  private static final int LAYOUT_V2ACTIVITYPHONESWITCH = 28;

  /**
   * PHOTO and PHOTO1 are separate layouts numbered 29 and 30; their tags differ only by the 1
   * before the _0 suffix, and full-string equals keeps them apart.
   */
  private static final int LAYOUT_V2ACTIVITYPHOTO = 29;

  private static final int LAYOUT_V2ACTIVITYPHOTO1 = 30;

  private static final int LAYOUT_V2ACTIVITYREMINDERSMODE = 31;

  private static final int LAYOUT_V2ACTIVITYTHREEPARTACCESS = 32;

  private static final int LAYOUT_V2ACTIVITYTIMEFORMAT = 33;

  /**
   * Numbers 34 to 40 cover the fragment layouts, which take exactly the same dispatch path as the
   * activity layouts because getDataBinder sees only the number and the tag.
   */
  private static final int LAYOUT_V2FRAGMENTCONNECTBT = 34;

  private static final int LAYOUT_V2FRAGMENTDEMO = 35;

  private static final int LAYOUT_V2FRAGMENTEQUIPMENT = 36;

  private static final int LAYOUT_V2FRAGMENTGPSSPORTDETAILMAP = 37;

  private static final int LAYOUT_V2FRAGMENTGPSSPORTDETAILTIMER = 38;

  private static final int LAYOUT_V2FRAGMENTHOME = 39;

  /**
   * The highest number, 40, equals the entry count used to size both lookup tables; a further
   * layout would take 41.
   */
  private static final int LAYOUT_V2FRAGMENTSPORT = 40;

  /**
   * Keyed by the layout id the caller passes in and valued by the internal number; both
   * getDataBinder overloads read it. The initial capacity of 40 matches the 40 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once during class initialisation, so the table is complete before either getDataBinder
    // overload can read it; nothing in this class writes to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_without_title, LAYOUT_ACTIVITYCONTAINERWITHOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_automatic_heart_monitoring, LAYOUT_V2ACTIVITYAUTOMATICHEARTMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_back_ground_permission, LAYOUT_V2ACTIVITYBACKGROUNDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_base, LAYOUT_V2ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_blood_oxygen, LAYOUT_V2ACTIVITYBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_blood_pressure, LAYOUT_V2ACTIVITYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_choice_clock_dial, LAYOUT_V2ACTIVITYCHOICECLOCKDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_choose_sport, LAYOUT_V2ACTIVITYCHOOSESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_countbackwords, LAYOUT_V2ACTIVITYCOUNTBACKWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_drink_remind, LAYOUT_V2ACTIVITYDRINKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_ecg, LAYOUT_V2ACTIVITYECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_filedownload, LAYOUT_V2ACTIVITYFILEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_force_ota_update, LAYOUT_V2ACTIVITYFORCEOTAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_gps_sport, LAYOUT_V2ACTIVITYGPSSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_gps_sport_detail, LAYOUT_V2ACTIVITYGPSSPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_gps_sport_record, LAYOUT_V2ACTIVITYGPSSPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_gps_sport_setting, LAYOUT_V2ACTIVITYGPSSPORTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_lift_wrist_bright, LAYOUT_V2ACTIVITYLIFTWRISTBRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_login, LAYOUT_V2ACTIVITYLOGIN);
    // This entry is what routes the main layout to case 22 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_main, LAYOUT_V2ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_mark_remind, LAYOUT_V2ACTIVITYMARKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_menstrual_calendar, LAYOUT_V2ACTIVITYMENSTRUALCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_menstrual_cycle, LAYOUT_V2ACTIVITYMENSTRUALCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_modify_clock_dial, LAYOUT_V2ACTIVITYMODIFYCLOCKDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_music_control, LAYOUT_V2ACTIVITYMUSICCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_phone_switch, LAYOUT_V2ACTIVITYPHONESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_photo, LAYOUT_V2ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_photo1, LAYOUT_V2ACTIVITYPHOTO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_reminders_mode, LAYOUT_V2ACTIVITYREMINDERSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_three_part_access, LAYOUT_V2ACTIVITYTHREEPARTACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_time_format, LAYOUT_V2ACTIVITYTIMEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_connect_bt, LAYOUT_V2FRAGMENTCONNECTBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_demo, LAYOUT_V2FRAGMENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_equipment, LAYOUT_V2FRAGMENTEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_gps_sport_detail_map, LAYOUT_V2FRAGMENTGPSSPORTDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_gps_sport_detail_timer, LAYOUT_V2FRAGMENTGPSSPORTDETAILTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_home, LAYOUT_V2FRAGMENTHOME);
    // Each layout id must be put only once, since a second put with the same key would replace the
    // earlier internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_sport, LAYOUT_V2FRAGMENTSPORT);
  }

  /**
   * Returns one of three outcomes: a binding instance, null for a layoutId that is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, or an exception for a missing or mismatched tag. The component
   * argument is handed unchanged to whichever binding constructor is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId with no entry gives 0, which skips the whole block and falls through to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view passed with an unknown
      // layoutId returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal, so a non-String tag fails
      // the check. So does a tag with another suffix, such as "layout/v2_activity_main_1", and
      // either one throws IllegalArgumentException naming the layout and the received tag. Every
      // case either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTAINER: {
          // Worked case: the layout id for activity_container maps to 1, and a root view tagged
          // "layout/activity_container_0" yields an ActivityContainerBindingImpl built on that
          // view.
          if("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(component, view);
          }
          // The message carries the received tag, so a wrong tag on a view shows up directly in
          // the exception text.
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINERWITHOUTTITLE: {
          if("layout/activity_container_without_title_0".equals(tag)) {
            return new ActivityContainerWithoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container_without_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYAUTOMATICHEARTMONITORING: {
          if("layout/v2_activity_automatic_heart_monitoring_0".equals(tag)) {
            return new V2ActivityAutomaticHeartMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_automatic_heart_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYBACKGROUNDPERMISSION: {
          if("layout/v2_activity_back_ground_permission_0".equals(tag)) {
            return new V2ActivityBackGroundPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_back_ground_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYBASE: {
          if("layout/v2_activity_base_0".equals(tag)) {
            return new V2ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYBLOODOXYGEN: {
          if("layout/v2_activity_blood_oxygen_0".equals(tag)) {
            return new V2ActivityBloodOxygenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_blood_oxygen is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYBLOODPRESSURE: {
          if("layout/v2_activity_blood_pressure_0".equals(tag)) {
            return new V2ActivityBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_blood_pressure is invalid. Received: " + tag);
        }
        // choice_clock_dial (9) and modify_clock_dial (26) are independent layouts with different
        // tags; neither case accepts the other's tag.
        case  LAYOUT_V2ACTIVITYCHOICECLOCKDIAL: {
          if("layout/v2_activity_choice_clock_dial_0".equals(tag)) {
            return new V2ActivityChoiceClockDialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_choice_clock_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYCHOOSESPORT: {
          if("layout/v2_activity_choose_sport_0".equals(tag)) {
            return new V2ActivityChooseSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_choose_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYCOUNTBACKWORDS: {
          if("layout/v2_activity_countbackwords_0".equals(tag)) {
            return new V2ActivityCountbackwordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_countbackwords is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYDRINKREMIND: {
          if("layout/v2_activity_drink_remind_0".equals(tag)) {
            return new V2ActivityDrinkRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_drink_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYECG: {
          if("layout/v2_activity_ecg_0".equals(tag)) {
            return new V2ActivityEcgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_ecg is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFILEDOWNLOAD: {
          if("layout/v2_activity_filedownload_0".equals(tag)) {
            return new V2ActivityFiledownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_filedownload is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFORCEOTAUPDATE: {
          if("layout/v2_activity_force_ota_update_0".equals(tag)) {
            return new V2ActivityForceOtaUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_force_ota_update is invalid. Received: " + tag);
        }
        // The four gps_sport activity layouts, numbered 16 to 19, have tags that share a prefix,
        // such as "layout/v2_activity_gps_sport_0" and "layout/v2_activity_gps_sport_detail_0".
        // Because equals compares whole strings, a detail tag arriving with number 16 throws
        // instead of binding the wrong class.
        case  LAYOUT_V2ACTIVITYGPSSPORT: {
          if("layout/v2_activity_gps_sport_0".equals(tag)) {
            return new V2ActivityGpsSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_gps_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYGPSSPORTDETAIL: {
          if("layout/v2_activity_gps_sport_detail_0".equals(tag)) {
            return new V2ActivityGpsSportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_gps_sport_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYGPSSPORTRECORD: {
          if("layout/v2_activity_gps_sport_record_0".equals(tag)) {
            return new V2ActivityGpsSportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_gps_sport_record is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYGPSSPORTSETTING: {
          if("layout/v2_activity_gps_sport_setting_0".equals(tag)) {
            return new V2ActivityGpsSportSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_gps_sport_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYLIFTWRISTBRIGHT: {
          if("layout/v2_activity_lift_wrist_bright_0".equals(tag)) {
            return new V2ActivityLiftWristBrightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_lift_wrist_bright is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYLOGIN: {
          if("layout/v2_activity_login_0".equals(tag)) {
            return new V2ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMAIN: {
          if("layout/v2_activity_main_0".equals(tag)) {
            return new V2ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMARKREMIND: {
          if("layout/v2_activity_mark_remind_0".equals(tag)) {
            return new V2ActivityMarkRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_mark_remind is invalid. Received: " + tag);
        }
        // menstrual_calendar (24) and menstrual_cycle (25) differ only after their shared prefix;
        // each case accepts its own full tag and no other.
        case  LAYOUT_V2ACTIVITYMENSTRUALCALENDAR: {
          if("layout/v2_activity_menstrual_calendar_0".equals(tag)) {
            return new V2ActivityMenstrualCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_menstrual_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMENSTRUALCYCLE: {
          if("layout/v2_activity_menstrual_cycle_0".equals(tag)) {
            return new V2ActivityMenstrualCycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_menstrual_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMODIFYCLOCKDIAL: {
          if("layout/v2_activity_modify_clock_dial_0".equals(tag)) {
            return new V2ActivityModifyClockDialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_modify_clock_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYMUSICCONTROL: {
          if("layout/v2_activity_music_control_0".equals(tag)) {
            return new V2ActivityMusicControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_music_control is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYPHONESWITCH: {
          if("layout/v2_activity_phone_switch_0".equals(tag)) {
            return new V2ActivityPhoneSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_phone_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYPHOTO: {
          if("layout/v2_activity_photo_0".equals(tag)) {
            return new V2ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_photo is invalid. Received: " + tag);
        }
        // Example: number 30 requires "layout/v2_activity_photo1_0"; a view tagged
        // "layout/v2_activity_photo_0" arriving here throws, even though that tag is valid for
        // case 29.
        case  LAYOUT_V2ACTIVITYPHOTO1: {
          if("layout/v2_activity_photo1_0".equals(tag)) {
            return new V2ActivityPhoto1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_photo1 is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYREMINDERSMODE: {
          if("layout/v2_activity_reminders_mode_0".equals(tag)) {
            return new V2ActivityRemindersModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_reminders_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYTHREEPARTACCESS: {
          if("layout/v2_activity_three_part_access_0".equals(tag)) {
            return new V2ActivityThreePartAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_three_part_access is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYTIMEFORMAT: {
          if("layout/v2_activity_time_format_0".equals(tag)) {
            return new V2ActivityTimeFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_time_format is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTCONNECTBT: {
          if("layout/v2_fragment_connect_bt_0".equals(tag)) {
            return new V2FragmentConnectBtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_connect_bt is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTDEMO: {
          if("layout/v2_fragment_demo_0".equals(tag)) {
            return new V2FragmentDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTEQUIPMENT: {
          if("layout/v2_fragment_equipment_0".equals(tag)) {
            return new V2FragmentEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_equipment is invalid. Received: " + tag);
        }
        // The fragment gps_sport_detail map and timer tags both begin with
        // "layout/v2_fragment_gps_sport_detail_", and the activity tag
        // "layout/v2_activity_gps_sport_detail_0" is different again. Only an exact match
        // constructs the binding.
        case  LAYOUT_V2FRAGMENTGPSSPORTDETAILMAP: {
          if("layout/v2_fragment_gps_sport_detail_map_0".equals(tag)) {
            return new V2FragmentGpsSportDetailMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_gps_sport_detail_map is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTGPSSPORTDETAILTIMER: {
          if("layout/v2_fragment_gps_sport_detail_timer_0".equals(tag)) {
            return new V2FragmentGpsSportDetailTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_gps_sport_detail_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTHOME: {
          if("layout/v2_fragment_home_0".equals(tag)) {
            return new V2FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_home is invalid. Received: " + tag);
        }
        // A number above 0 that matched no case would leave the switch without a result and reach
        // return null. Each number from 1 to 40 stored above has a case, so this occurs only when
        // a number enters the table without one.
        case  LAYOUT_V2FRAGMENTSPORT: {
          if("layout/v2_fragment_sport_0".equals(tag)) {
            return new V2FragmentSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_sport is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant that takes several root views. It returns null for a null or empty array, resolves the
   * layout number as the single-view overload does, and for a known layout reads only the first
   * view's tag. Apart from the exception for a null tag on views[0], every path ends in return
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is indexed, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding step: maps a tag string such as "layout/v2_fragment_home_0" to the
   * layout id for v2_fragment_home. Null and unrecognised tags both give 0, the same value
   * SparseIntArray uses for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and testing for it before unboxing avoids the
    // NullPointerException that assigning it straight to an int would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable id in InnerBrLookup. Only id 0 is registered, giving "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding two new mapper instances on every call; the capacity of 2 matches
   * the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString touches sKeys, not when
   * the outer class loads, because a nested class is initialised separately on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable name this mapper knows, which is why the table was sized for a
      // single entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used only by getLayoutId, initialised on first access
   * like InnerBrLookup. Its 40 keys are the same strings the switch in getDataBinder compares
   * against, so a tag renamed in one place must be renamed in the other or the two directions
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is "layout/", then the layout name, then "_0". For example,
      // "layout/activity_container_0" maps to the layout id that INTERNAL_LAYOUT_ID_LOOKUP turns
      // into 1. A tag resolved here and passed back with its view into getDataBinder therefore
      // lands in the matching case.
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_container_without_title_0", R.layout.activity_container_without_title);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/v2_activity_automatic_heart_monitoring_0", R.layout.v2_activity_automatic_heart_monitoring);
      sKeys.put("layout/v2_activity_back_ground_permission_0", R.layout.v2_activity_back_ground_permission);
      sKeys.put("layout/v2_activity_base_0", R.layout.v2_activity_base);
      sKeys.put("layout/v2_activity_blood_oxygen_0", R.layout.v2_activity_blood_oxygen);
      sKeys.put("layout/v2_activity_blood_pressure_0", R.layout.v2_activity_blood_pressure);
      sKeys.put("layout/v2_activity_choice_clock_dial_0", R.layout.v2_activity_choice_clock_dial);
      sKeys.put("layout/v2_activity_choose_sport_0", R.layout.v2_activity_choose_sport);
      sKeys.put("layout/v2_activity_countbackwords_0", R.layout.v2_activity_countbackwords);
      sKeys.put("layout/v2_activity_drink_remind_0", R.layout.v2_activity_drink_remind);
      sKeys.put("layout/v2_activity_ecg_0", R.layout.v2_activity_ecg);
      sKeys.put("layout/v2_activity_filedownload_0", R.layout.v2_activity_filedownload);
      sKeys.put("layout/v2_activity_force_ota_update_0", R.layout.v2_activity_force_ota_update);
      sKeys.put("layout/v2_activity_gps_sport_0", R.layout.v2_activity_gps_sport);
      sKeys.put("layout/v2_activity_gps_sport_detail_0", R.layout.v2_activity_gps_sport_detail);
      sKeys.put("layout/v2_activity_gps_sport_record_0", R.layout.v2_activity_gps_sport_record);
      sKeys.put("layout/v2_activity_gps_sport_setting_0", R.layout.v2_activity_gps_sport_setting);
      sKeys.put("layout/v2_activity_lift_wrist_bright_0", R.layout.v2_activity_lift_wrist_bright);
      sKeys.put("layout/v2_activity_login_0", R.layout.v2_activity_login);
      sKeys.put("layout/v2_activity_main_0", R.layout.v2_activity_main);
      sKeys.put("layout/v2_activity_mark_remind_0", R.layout.v2_activity_mark_remind);
      sKeys.put("layout/v2_activity_menstrual_calendar_0", R.layout.v2_activity_menstrual_calendar);
      sKeys.put("layout/v2_activity_menstrual_cycle_0", R.layout.v2_activity_menstrual_cycle);
      sKeys.put("layout/v2_activity_modify_clock_dial_0", R.layout.v2_activity_modify_clock_dial);
      sKeys.put("layout/v2_activity_music_control_0", R.layout.v2_activity_music_control);
      sKeys.put("layout/v2_activity_phone_switch_0", R.layout.v2_activity_phone_switch);
      sKeys.put("layout/v2_activity_photo_0", R.layout.v2_activity_photo);
      // "layout/v2_activity_photo1_0" and "layout/v2_activity_photo_0" are distinct keys, so each
      // maps to its own layout id; a repeated key would silently replace the earlier value.
      sKeys.put("layout/v2_activity_photo1_0", R.layout.v2_activity_photo1);
      sKeys.put("layout/v2_activity_reminders_mode_0", R.layout.v2_activity_reminders_mode);
      sKeys.put("layout/v2_activity_three_part_access_0", R.layout.v2_activity_three_part_access);
      sKeys.put("layout/v2_activity_time_format_0", R.layout.v2_activity_time_format);
      sKeys.put("layout/v2_fragment_connect_bt_0", R.layout.v2_fragment_connect_bt);
      sKeys.put("layout/v2_fragment_demo_0", R.layout.v2_fragment_demo);
      sKeys.put("layout/v2_fragment_equipment_0", R.layout.v2_fragment_equipment);
      sKeys.put("layout/v2_fragment_gps_sport_detail_map_0", R.layout.v2_fragment_gps_sport_detail_map);
      sKeys.put("layout/v2_fragment_gps_sport_detail_timer_0", R.layout.v2_fragment_gps_sport_detail_timer);
      sKeys.put("layout/v2_fragment_home_0", R.layout.v2_fragment_home);
      // Last of the 40 entries; its layout id is the one INTERNAL_LAYOUT_ID_LOOKUP stores under
      // 40, the highest internal number in use.
      sKeys.put("layout/v2_fragment_sport_0", R.layout.v2_fragment_sport);
    }
  }
}
