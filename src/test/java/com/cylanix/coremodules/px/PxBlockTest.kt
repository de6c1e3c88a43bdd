package com.cylanix.coremodules.px

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.coremodules.ioc.IocContainer
import com.evreren.mobile_sdk.block.PXBlockActivity
import corepx.ICorePx
import localserver.LocalServer
import localserver.PxRoutes
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * Job 44 (PX block screen): a request that the PX enforcer blocks, sent through the session client's interceptor
 * (AutoPx over the started module's handler, as ModuleProvider slot 11 builds it), opens the block screen with the
 * block answer; going back closes it, the challenge ends cancelled and the request ends with its 403.
 */
@RunWith(RobolectricTestRunner::class)
class PxBlockTest : AppStartTest() {
    @Test
    fun blockAnswerOpensBlockScreenAndBackCancelsIt() {
        StartApp.startLauncher()
        val px = IocContainer.instance.resolve(ICorePx::class.java) as PxProvider
        val client = OkHttpClient.Builder().addInterceptor(AutoPx(px.cache)).build()
        val url = "http://localhost:${LocalServer.start()}/px/enforced/balance"
        val call = Executors.newSingleThreadExecutor().submit<Response> { client.newCall(Request.Builder().url(url).build()).execute() }

        val intent = StartApp.nextStarted(PXBlockActivity::class.java.name)
        assertEquals("/px/enforced/balance", PxRoutes.blockedVisitors[intent.getStringExtra("vid")])
        val screen = Robolectric.buildActivity(PXBlockActivity::class.java, intent).setup().get()
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        BridgeCall.await { call.isDone }

        assertEquals(403, call.get().code)
        assertTrue(screen.isFinishing && PXBlockActivity.K0.isEmpty())
    }
}
