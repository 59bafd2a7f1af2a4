package com.evraria.lib_base

import android.app.Application

/**
 * The app's Application. getApplication() hands it to code with no context of its own, such as
 * the Room databases.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
