package com.cylanix.container

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/** Base of the test classes that start the app: the local server runs for the class, Koin stops after each test. */
abstract class AppStartTest {
    @After
    fun stopKoinAfterTest() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartApp.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartApp.stopServer()
    }
}
