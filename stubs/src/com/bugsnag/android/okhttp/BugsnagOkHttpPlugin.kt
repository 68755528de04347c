// Stand-in for com.bugsnag:bugsnag-plugin-android-okhttp (not served by Maven Central): a Bugsnag plugin
// that is also the OkHttp event listener, leaving a request breadcrumb for each finished or failed call.
package com.bugsnag.android.okhttp

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Client
import com.bugsnag.android.Plugin
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

class BugsnagOkHttpPlugin : EventListener(), Plugin {

    private var client: Client? = null

    override fun load(client: Client) {
        this.client = client
    }

    override fun unload() {
        client = null
    }

    override fun callEnd(call: Call) = leave(call, "OkHttp call succeeded")

    override fun callFailed(call: Call, ioe: IOException) = leave(call, "OkHttp call failed")

    private fun leave(call: Call, message: String) {
        val request = call.request()
        client?.leaveBreadcrumb(
            message,
            mapOf("method" to request.method, "url" to request.url.toString()),
            BreadcrumbType.REQUEST
        )
    }
}
