/*
 * Holds the selected sport type and a command state. The type list lives in
 * V2MainVM.sportTypeList, which needs at least two entries because the constructor posts index 1
 * as the default.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_ExerciseState;

import cn.dradanor.entity.SportType;
import cn.dradanor.vm.base.BaseBlueToothVM;

public class V2SportTypeVM extends BaseBlueToothVM {


    // -1 = 初始化
    // 1 = 获取状态中
    // 2 = 已获取状态
    // 3 = 等待开始运动
    // 4 = 开始运动

    public static final int SPORT_INIT=-1;
    public static final int SPORT_OBTAIN_DEV_STATUS_ING=1;
    public static final int SPORT_OBTAIN_DEV_STATUS_OK=2;
    public static final int SPORT_START=3;
    public static final int SPORT_START_ING=4;




    /**
     * Takes one of the SPORT_ constants; getDevExerciseState sets it to
     * SPORT_OBTAIN_DEV_STATUS_ING.
     */
    int sendCmdState;

    public V2SportTypeVM(Application application) {
        super(application);
        sportType.postValue(V2MainVM.sportTypeList.get(1));
    }

    public MutableLiveData<SportType> sportType=new MutableLiveData<>();
    public MutableLiveData<Boolean> startSport=new MutableLiveData<>();

    K6_ExerciseState sports;


    public K6_ExerciseState getSport() {

        return sports;
    }


    /**
     * Searches the list in order by type. An unknown type falls back to the list's first entry
     * rather than null.
     */
    public SportType getSportType(int type){
        for(SportType sportType:V2MainVM.sportTypeList){

            if(sportType.type==type){
                return sportType;
            }
        }

        return V2MainVM.sportTypeList.get(0);
    }

    public void getDevExerciseState() {
        sendCmdState=SPORT_OBTAIN_DEV_STATUS_ING;
    }

    @Override
    public void OnDataReceived(Message msg) {

    }

    public void startSport() {
    }
}
