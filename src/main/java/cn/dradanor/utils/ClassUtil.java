package cn.dradanor.utils;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {
    /**
     * The ViewModel class among the type arguments of obj's generic superclasses, e.g. HomeVM for
     * a fragment declared as BaseFragment&lt;HomeVM, ...&gt;; null when there is none.
     */
    public static Class getViewModel(Object obj) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class) arg;
                    }
                }
            }
        }
        return null;
    }
}
