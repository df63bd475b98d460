/*
 * Installs the crash handler as soon as the application process starts.
 */
package com.ls.developmentotaku

import android.app.Application

class DevLifeApp : Application() {
    override fun onCreate() {
        super.onCreate()
        CrashHandler.install(this)
    }
}
