package ce.com.cenewbluesdk.entity.k6;

/**
 * Function:支持混合运动的运动类型定义。包含但不限于下列运动，
 * @see K6_MixSportType#MIX_SPORT_BREATHE,
 * @see K6_MixSportType#MIX_SPORT_CYCLING,
 * @see K6_MixSportType#MIX_SPORT_CYCLING_INDOOR,
 * @see K6_MixSportType#MIX_SPORT_RUNNING_MACHINE,
 * @see K6_MixSportType#MIX_SPORT_RUN,
 * @see K6_MixSportType#MIX_SPORT_SWIM,
 * @see K6_MixSportType#MIX_SPORT_WALK,
 * @see K6_MixSportType#MIX_SPORT_WEIGHT,
 * @see K6_MixSportType#MIX_SPORT_YOGA,
 * @see K6_MixSportType#MIX_SPORT_BADMINTON,
 * @see K6_MixSportType#MIX_SPORT_BASKETBALL,
 * @see K6_MixSportType#MIX_SPORT_SKIP,
 * @see K6_MixSportType#MIX_SPORT_FREE_EXERCISE,
 * @see K6_MixSportType#MIX_SPORT_FOOTBALL,
 * @see K6_MixSportType#MIX_SPORT_CLIMBING,
 * @see K6_MixSportType#MIX_SPORT_PINGPONG,
 * @see K6_MixSportType#MIX_SPORT_BOWLING,
 * @see K6_MixSportType#MIX_SPORT_OPENWATER,
 * @see K6_MixSportType#MIX_SPORT_DANCE,
 * @see K6_MixSportType#MIX_SPORT_DUMBBELL,
 * @see K6_MixSportType#MIX_SPORT_HULAHOOP,
 * @see K6_MixSportType#MIX_SPORT_STAIRSOVEMENT,
 * @see K6_MixSportType#MIX_SPORT_TREADMILLS,
 * @see K6_MixSportType#MIX_SPORT_TRIATHLON,
 * @see K6_MixSportType#MIX_SPORT_SITUP,
 * @see K6_MixSportType#MIX_SPORT_SKIING,
 * @see K6_MixSportType#MIX_SPORT_BILLIARDS,
 * @see K6_MixSportType#MIX_SPORT_ELLIPTICALMACHINE,
 * @see K6_MixSportType#MIX_SPORT_CROSSCOUNTRYRACE,
 * @see K6_MixSportType#MIX_SPORT_AEROBICS,
 * @see K6_MixSportType#MIX_SPORT_PILATES,
 * @see K6_MixSportType#MIX_SPORT_SHUTTLECOCKKICKING,
 * @see K6_MixSportType#MIX_SPORT_ROTATE,
 * @see K6_MixSportType#MIX_SPORT_WALKINGMACHINE,
 */

public interface K6_MixSportType {
    /**
     * Codes run from 0x01 to 0x22 with no gaps, one per sport, and no two may share a value. This
     * entry is deprecated but still owns 0x01, so that code is not free for another sport.
     */
    @Deprecated
    int MIX_SPORT_BREATHE= 0x01;   //呼吸训练

    int MIX_SPORT_CYCLING= 0x02;    //骑行

    int MIX_SPORT_CYCLING_INDOOR= 0x03; //室内骑行

    int MIX_SPORT_RUNNING_MACHINE= 0x04;    //跑步机

    int MIX_SPORT_RUN= 0x05;    //户外跑步

    int MIX_SPORT_SWIM= 0x06;   //游泳

    int MIX_SPORT_WALK= 0x07;   //走路

    int MIX_SPORT_WEIGHT= 0x08; //负重

    int MIX_SPORT_YOGA= 0x09;   //瑜伽

    int MIX_SPORT_BADMINTON= 0x0a;  //羽毛球

    /**
     * Upper-case hex means the same as the lower case used elsewhere: 0x0B is 11, right after
     * badminton at 10.
     */
    int MIX_SPORT_BASKETBALL= 0x0B; //篮球

    int MIX_SPORT_SKIP= 0x0c;   //跳绳

    int MIX_SPORT_FREE_EXERCISE= 0x0d;  //自由运动

    int MIX_SPORT_FOOTBALL= 0x0e;   //足球

    int MIX_SPORT_CLIMBING= 0x0f;   //攀岩

    int MIX_SPORT_PINGPONG= 0x10;   //乒乓球

    int MIX_SPORT_BOWLING= 0x11;   //保龄球

    int MIX_SPORT_OPENWATER= 0x12;   //公开水域

    int MIX_SPORT_DANCE= 0x13;   //舞动

    int MIX_SPORT_DUMBBELL= 0x14;   //哑铃

    int MIX_SPORT_HULAHOOP= 0x15;   //呼拉圈

    //***************健身房活动****************************

    int MIX_SPORT_STAIRSOVEMENT= 0x16;   //阶梯运动

    int MIX_SPORT_TREADMILLS= 0x17;   //踏步机

    //***************其他活动****************************

    int MIX_SPORT_TRIATHLON= 0x18;   //铁人三项交替

    int MIX_SPORT_SITUP= 0x19;   //仰卧起坐

    int MIX_SPORT_SKIING= 0x1a;   //滑雪

    int MIX_SPORT_BILLIARDS= 0x1b;   //台球

    int MIX_SPORT_ELLIPTICALMACHINE= 0x1c;   //椭圆机

    int MIX_SPORT_CROSSCOUNTRYRACE= 0x1d;   //越野跑

    int MIX_SPORT_AEROBICS= 0x1e;   //健身操

    int MIX_SPORT_PILATES= 0x1f;   //普拉提

    int MIX_SPORT_SHUTTLECOCKKICKING= 0x20;   //毽球

    int MIX_SPORT_ROTATE= 0x21;   //旋转

    /**
     * Highest code so far is 0x22 = 34, so the table holds 34 types. The section headers above
     * group sports but do not restart the numbering.
     */
    int MIX_SPORT_WALKINGMACHINE= 0x22;   //走步机
}
