/*
 * An AndroidViewModel with no fields or methods of its own beyond keeping the Application.
 */
package cn.dradanor.vm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * 不需要 ViewModel 的页面使用
 */
public class NoViewModel extends AndroidViewModel {
    public NoViewModel(@NonNull Application application) {
        super(application);
    }
}
