/*
 * Builds the list of installed music players that can receive media-button events and tracks which
 * one is preferred. refreshData runs from the constructor. It collapses duplicate packages, marks
 * the preferred player and posts the list into datas. choicePkg then flips the choice flags on
 * those same list objects and stores the new package through MusicControl.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.activity.device.notification.music.MusicControl;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.entity.MusicControlInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class V2MusicControlVM extends AndroidViewModel {

    public V2MusicControlVM(Application application) {
        super(application);
        refreshData();
    }


    public MutableLiveData<List<MusicControlInfo>> datas=new MutableLiveData<>();

    public MutableLiveData<MusicControlInfo> choiceData=new MutableLiveData<>();


    /**
     * Holds the entry that was preferred before the latest choicePkg call. It keeps its old value
     * when no list entry matches the current preference.
     */
    public MusicControlInfo lastData;
    Gson gson = new Gson();

    /**
     * Does nothing until datas holds a list and a preferred player exists. Choosing the entry that
     * is already preferred clears its flag and then sets it again. Because it uses setValue, it
     * must run on the main thread.
     */
    public void choicePkg(MusicControlInfo data){
        ResolveInfo prefMusicPlayer = MusicControl.getPrefMusicPlayer(getApplication().getApplicationContext());
        if(datas.getValue()==null||prefMusicPlayer==null){
            return;
        }

        for(MusicControlInfo info:datas.getValue()){
            if(info.getPkgName().equals(prefMusicPlayer.activityInfo.packageName)){
                lastData=info;
                lastData.setChoice(false);
                break;
            }
        }

        data.setChoice(true);

        MusicControl.saveMusicPkg(data.getPkgName());

        choiceData.setValue(data);
    }



    public void refreshData(){
        PackageManager pm = getApplication().getPackageManager();
        //获取首选音乐播放器的包信息
        ResolveInfo prefMusicPlayer = MusicControl.getPrefMusicPlayer(getApplication().getApplicationContext());
        //得到包信息
        List<ResolveInfo> pkgs = MusicControl.getMediaButtonReceiver(pm);
        // An empty or absent receiver list shows a toast and leaves datas and choiceData
        // unchanged.
        if (pkgs == null || pkgs.size() == 0) {
            ToastUtil.showToast(getApplication(), "No music player!");
            return;
        }


        List<MusicControlInfo> musicControlInfos=new ArrayList<>();

        //遍历所有
        for (ResolveInfo info : pkgs) {
            // Several receivers can share one package, so only the first one per package becomes
            // an entry; this scan skips the later ones.
            boolean have=false;

            //判断列表是否已经包含了同包名的播放器
            for(MusicControlInfo musicControlInfo:musicControlInfos){
                if(musicControlInfo.getPkgName().equals(info.activityInfo.packageName)){
                    have=true;
                    break;
                }
            }

            if(have){
                continue;
            }

            MusicControlInfo musicControlInfo=new MusicControlInfo();

            //设置Icon
            musicControlInfo.setIcon(info.loadIcon(pm));

            musicControlInfo.setName(info.loadLabel(pm).toString());
            musicControlInfo.setPkgName(info.activityInfo.packageName);


            //判断是否选中了
            if(prefMusicPlayer!=null&&musicControlInfo.getPkgName().equals(prefMusicPlayer.activityInfo.packageName)){
                musicControlInfo.setChoice(true);
                choiceData.postValue(musicControlInfo);
            }else{
                musicControlInfo.setChoice(false);
            }


            Lg.d("music event ="+musicControlInfo.getName()+" pkg ="+musicControlInfo.getPkgName());
            musicControlInfos.add(musicControlInfo);
        }

        datas.postValue(musicControlInfos);
    }


}
