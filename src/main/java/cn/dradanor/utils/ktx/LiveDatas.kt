/*
 * Small LiveData helpers: build a MutableLiveData with or without a first value, hand out one
 * shared empty LiveData, read a value that must be present, and observe only non-null values.
 */
package cn.dradanor.utils.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One instance shared by every emptyLiveDataOf call; nothing sets its value, so its observers are
 * never called.
 */
private val EMPTY_LIVE_DATA = object : LiveData<Any>() {}

fun <T> liveDataOf(initValue: T): MutableLiveData<T> = MutableLiveData<T>().also { it.value = initValue }

@Suppress("UNCHECKED_CAST")
fun <T> emptyLiveDataOf(): LiveData<T> = EMPTY_LIVE_DATA as LiveData<T>

inline fun <reified T> liveDataOf(): MutableLiveData<T> = MutableLiveData<T>()

/**
 * Throws NullPointerException when no value was set or the value is null.
 */
fun <T> MutableLiveData<T>.getOrThrow(): T = value!!

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
  // A null value reaching this observer throws NullPointerException.
  observe(owner, Observer<T> { observer(it!!) })
}
