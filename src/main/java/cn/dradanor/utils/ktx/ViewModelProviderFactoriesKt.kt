/*
 * Reified helpers that get a ViewModel scoped to a Fragment or FragmentActivity, either through a
 * factory that calls the given creator or through the default factory. The class key is T, so a
 * stored instance of T is returned before any new one is made.
 */
@file:JvmName("ViewModelProviderFactoriesKt")

package cn.dradanor.utils.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> Fragment.obtainViewModel(noinline creator: () -> T): T {
  // The creator runs only when no ViewModel of type T is stored yet for this owner.
  val factory: ViewModelProvider.Factory = ViewModelProviderFactories.create(creator)
  return ViewModelProviders.of(this, factory).get(T::class.java)
}

inline fun <reified T : ViewModel> Fragment.obtainViewModel(): T {
  // The default factory needs T to have a no-argument constructor or, for AndroidViewModel, one
  // that takes the Application.
  return ViewModelProviders.of(this).get(T::class.java)
}

inline fun <reified T : ViewModel> FragmentActivity.obtainViewModel(noinline creator: () -> T): T {
  val factory: ViewModelProvider.Factory = ViewModelProviderFactories.create(creator)
  return ViewModelProviders.of(this, factory).get(T::class.java)
}

inline fun <reified T : ViewModel> FragmentActivity.obtainViewModel(): T {
  return ViewModelProviders.of(this).get(T::class.java)
}
