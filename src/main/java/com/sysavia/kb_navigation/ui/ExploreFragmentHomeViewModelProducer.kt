/*
 * Resolves HomeViewModel through Koin when invoked, using the view model store of the owner that
 * ownerProducer returns. Creation extras come from extrasProducer when given, otherwise from the
 * fragment's defaults, and the Koin scope is the fragment's. The opt-in is required because
 * resolveViewModel is marked as internal Koin API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.sysavia.kb_navigation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.sysavia.kb_home.viewmodel.HomeViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ExploreFragmentHomeViewModelProducer (
  val viewModelFragment : Fragment,
  val qualifier:Qualifier?,
  val ownerProducer:() -> ViewModelStoreOwner,
  val extrasProducer:(() -> CreationExtras)?,
  val parameters: ParametersDefinition?
  ):() -> ViewModel {
  override fun invoke():ViewModel {
    // ownerProducer runs on every invocation, so the owner is looked up at resolution time, not
    // construction.
    return resolveViewModel(
      HomeViewModel::class,
      ownerProducer.invoke().viewModelStore,
      extras = extrasProducer?.invoke() ?: viewModelFragment.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = viewModelFragment.getKoinScope(),
      parameters = parameters,
    )
  }
}
