package cn.dradanor.vm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import cn.ralravik.App;
import cn.ralravik.K6BlueHandler;

/**
 * ViewModel that takes the watch's data: from its creation until it is cleared every message of
 * the app's Bluetooth handler reaches OnDataReceived.
 */
public abstract class BaseBlueToothVM extends AndroidViewModel implements K6BlueHandler.ReceiveBlueDataListener {

    public BaseBlueToothVM(@NonNull Application application) {
        super(application);
        App.getInstance().addBlueListen(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        App.getInstance().removeBlueListen(this);
    }
}
