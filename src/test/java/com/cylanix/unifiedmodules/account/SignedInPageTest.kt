package com.cylanix.unifiedmodules.account

import com.cylanix.container.AppStartTest
import org.junit.After
import org.junit.Before

/** Base of the test classes whose page logs in (PageLogin): the account keeps its keys in the device keystore, there for each test. */
abstract class SignedInPageTest : AppStartTest() {
    @Before
    fun deviceKeyStore() = DeviceKeyStore.install()

    @After
    fun noDeviceKeyStore() = DeviceKeyStore.remove()
}
