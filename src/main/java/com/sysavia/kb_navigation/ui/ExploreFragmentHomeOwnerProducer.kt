/*
 * Returns the fragment passed at construction each time it is invoked.
 */
package com.sysavia.kb_navigation.ui

import androidx.fragment.app.Fragment

class ExploreFragmentHomeOwnerProducer (val viewModelFragment:Fragment):() -> Fragment {
  override fun invoke(): Fragment {
    return viewModelFragment
  }
}
