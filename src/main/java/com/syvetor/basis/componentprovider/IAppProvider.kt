package com.syvetor.basis.componentprovider

import android.app.Application

/**
 * Provider of the running Application; refresh() makes the component manager look its
 * services up afresh (after the app's start-up has set up what finds them).
 */
interface IAppProvider {
    fun attach(application: Application)

    fun getApplication(): Application?

    fun refresh()
}
