/*
 * Static helpers for exercise screens. They pad a number to two digits, map a sport code to a pair
 * of string and drawable resource IDs, and split a minute count into hours and minutes.
 */
package cn.ralravik.activity.new_main_activity;

import cn.evdarex.apexbit.R;

public class ExerciseUtil {

    public static String addZero(int number) {
        // Only values below 10 get a leading zero: 7 gives "07", while 12 gives "12".
        return number > 9 ? "" + number : "0" + number;
    }

    public static int[] getSportNameAndIcon(int sportCode) {
        // The result is {nameID, iconID}: index 0 holds the string resource and index 1 holds the
        // drawable.
        int[] res = new int[2];
        int iconID = 0;
        // This default name matters because the default branch sets only the icon. An unlisted
        // code such as 3 or 7 therefore returns the walk icon paired with the breathe name.
        int nameID = R.string.sport_breathe;
        switch (sportCode) {
            case 1://呼吸
                iconID = R.drawable.exercise_timeline_sport_ico_dance;
                nameID = R.string.sport_breathe;
                break;
            case 2://单车
                iconID = R.drawable.exercise_timeline_sport_ico_cycling;
                nameID = R.string.sport_cycling;
                break;
            case 4://跑步机
                iconID = R.drawable.exercise_timeline_sport_ico_run_treadmill;
                nameID = R.string.sport_running_machine;
                break;
            case 5: //跑步
                iconID = R.drawable.exercise_timeline_sport_ico_run;
                nameID = R.string.sport_type_run_outdoor;
                break;
            case 6://游泳
                iconID = R.drawable.exercise_timeline_sport_ico_swim;
                nameID = R.string.sport_swim;
                break;
            case 8://锻练
                iconID = R.drawable.exercise_timeline_sport_ico_weightlifting;
                nameID = R.string.sport_weight_lifting;
                break;
            case 9://瑜伽
                iconID = R.drawable.exercise_timeline_sport_ico_yoga;
                nameID = R.string.sport_yoga;
                break;
            case 10://羽毛球
                iconID = R.drawable.exercise_timeline_sport_ico_dance;
                nameID = R.string.sport_badminton;
                break;
            case 11://篮球
                iconID = R.drawable.exercise_timeline_sport_ico_ball;
                nameID = R.string.sport_basketball;
                break;
            default://步行
                iconID = R.drawable.exercise_timeline_sport_ico_walk;
                break;
        }
        res[0] = nameID;
        res[1] = iconID;
        return res;
    }

    /**
     * Uses integer division and remainder. For example, 135 gives {2, 15}, and a negative input
     * gives negative parts, so -75 gives {-1, -15}.
     */
    public static int[] getHourAndMin(int minute) {
        int[] res = new int[2];
        int hour = minute / 60;
        int min = minute % 60;
        res[0] = hour;
        res[1] = min;
        return res;
    }
}
