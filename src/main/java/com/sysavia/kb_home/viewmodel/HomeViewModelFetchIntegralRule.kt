/*
 * Requests the integral rule, keyed by whatever getStringCache() currently returns.
 */
package com.sysavia.kb_home.viewmodel

internal suspend fun HomeViewModel.fetchIntegralRule() = repo.integralRule(getStringCache())
