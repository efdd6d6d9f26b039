/*
 * Tests the Dagger UI component that is built on an SdkComponent. The component must refuse to
 * build without an SdkComponent. Every method except the schedulers must return exactly what the
 * SdkComponent gave. A null answer must fail at the call, and the component must supply working UI
 * and background schedulers on its own. The SdkComponent is a dynamic proxy, so each test decides,
 * through one lambda, what every SdkComponent method returns.
 */
package io.gallero.sdk.ui.di.components

import android.app.Application
import android.content.Context
import android.os.Looper

import io.gallero.sdk.di.SdkComponent
import io.gallero.sdk.persistence.fileio.AESEncryptedFileIOProcessor
import io.gallero.sdk.persistence.fileio.FileIOProcessor

import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DaggerSDKUIComponentTest {

    /**
     * An SdkComponent as the host app hands it in: each method answers with the object that [answer]
     * gives for its name and return type.
     */
    private fun sdkComponent(answer: (String, Class<*>) -> Any?): SdkComponent =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkComponent::class.java)) { _, method, _ ->
            answer(method.name, method.returnType)
        } as SdkComponent

    @Test
    fun buildWithoutAnSdkComponentThrows() {
        // The component's builder requires an SdkComponent, and build throws IllegalStateException
        // when none was set.
        assertThrows(IllegalStateException::class.java) { DaggerSDKUIComponent.builder().build() }
    }

    @Test
    fun everyMethodReturnsWhatTheSdkComponentGives() {
        val application = RuntimeEnvironment.getApplication()
        val fileIOProcessor = AESEncryptedFileIOProcessor("password")
        // Creates a value for any return type. Context and Application map to the test
        // application, FileIOProcessor maps to one AES processor, and any other type is built
        // through its single public constructor, which recursively creates each parameter type. A
        // type with more than one public constructor makes single throw.
        fun make(type: Class<*>): Any = when (type) {
            Context::class.java, Application::class.java -> application
            FileIOProcessor::class.java -> fileIOProcessor
            else -> type.constructors.single().let { it.newInstance(*it.parameterTypes.map(::make).toTypedArray()) }
        }
        // Records the object handed out for each method name, so a repeated call gets the same
        // instance and the loop can look it up afterwards.
        val given = HashMap<String, Any>()
        // getOrPut creates the object only on the first call for a name.
        val sdk = sdkComponent { name, type -> given.getOrPut(name) { make(type) } }
        val component = DaggerSDKUIComponent.builder().sdkComponent(sdk).build()
        // UI component methods whose SdkComponent method has a different name; these names are
        // used as they stand.
        val renamed = mapOf("ehicScanner" to "hicScanner", "provideCleaner" to "cleaner", "blobManager" to "blobManger")

        // Methods returning a Scheduler are left out because the UI component provides them
        // itself, as the last test shows with an SdkComponent that answers null.
        val forwarded = SDKUIComponent::class.java.methods.filter { it.returnType.name != "io.reactivex.Scheduler" }
        for (method in forwarded) {
            val returned = method.invoke(component)
            // Finds the SdkComponent name in this order: an explicit rename; then the same name,
            // if the SdkComponent was already asked for it or it starts with provide; otherwise
            // provide plus the capitalised name. For example, pageStorage keeps its name if given
            // already holds it, and otherwise becomes providePageStorage.
            val sdkName = renamed[method.name]
                ?: method.name.takeIf { it in given || it.startsWith("provide") }
                ?: "provide" + method.name.replaceFirstChar { it.uppercase() }
            // An identity check, with the method name as the failure message: the component must
            // return the SdkComponent's own object rather than build its own.
            assertSame(method.name, given[sdkName], returned)
        }
        // Pins both sides at 24 methods: 24 forwarded component methods, and 24 distinct
        // SdkComponent methods called. An added method on either side fails here until the counts
        // change.
        assertEquals(24, forwarded.size)
        assertEquals(24, given.size)
    }

    @Test
    fun aNullFromTheSdkComponentThrows() {
        // Every SdkComponent method answers null, yet build still succeeds, so the null only
        // surfaces when a method is called.
        val component = DaggerSDKUIComponent.builder().sdkComponent(sdkComponent { _, _ -> null }).build()

        // The component checks provisions for null, so a null from the SdkComponent becomes a
        // NullPointerException when the method is called.
        assertThrows(NullPointerException::class.java) { component.pageStorage() }
        assertThrows(NullPointerException::class.java) { component.blobManager() }
    }

    @Test
    fun uiWorkRunsOnTheMainLooperAndBackgroundWorkOffIt() {
        // An SdkComponent that answers null is enough here because neither scheduler comes from
        // it.
        val component = DaggerSDKUIComponent.builder().sdkComponent(sdkComponent { _, _ -> null }).build()
        val mainThread = Looper.getMainLooper().thread
        var uiThread: Thread? = null
        var backgroundThread: Thread? = null
        val backgroundDone = CountDownLatch(1)

        // Scheduled for the main looper; the task runs when the looper is idled below, before the
        // assertions.
        component.provideUiScheduler().scheduleDirect { uiThread = Thread.currentThread() }
        component.provideBackgroundTaskScheduler().scheduleDirect {
            backgroundThread = Thread.currentThread()
            backgroundDone.countDown()
        }
        // Runs the tasks queued on the main looper, including the UI task above.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(mainThread, uiThread)
        // The background task runs on another thread, so the test waits on the latch for up to
        // five seconds before reading the thread it recorded.
        assertTrue(backgroundDone.await(5, TimeUnit.SECONDS))
        assertNotEquals(mainThread, backgroundThread)
    }
}
