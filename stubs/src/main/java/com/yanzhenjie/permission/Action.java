// Stand-in for the yanzhenjie AndPermission library's result action.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
