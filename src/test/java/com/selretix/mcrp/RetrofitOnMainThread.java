/*
 * Runs before each test's application state is set up, in a fixed order. First it makes sure the
 * sandbox has a main looper. Then it sets the VM name to Dalvik and initialises Retrofit's
 * Platform class through the sandbox's loader, so Platform detects Android. Finally it restores
 * the real name.
 */
package com.selretix.mcrp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * On a phone Retrofit hands an enqueued call's callback to the main thread; it tells a phone by the VM's name
 * ("Dalvik"), which Robolectric's JVM doesn't carry, so there callbacks would run on OkHttp's threads. Before
 * each test (a Robolectric plugin, META-INF/services) this loads Retrofit's platform in the test's sandbox under
 * that name, so callbacks queue on the main looper as on a phone: tests idle the main looper to run them.
 */
public final class RetrofitOnMainThread implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The context class loader here is the test sandbox's, so the classes loaded through it
        // are the ones the test code uses.
        ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
        String vm = System.getProperty("java.vm.name");
        try {
            // the sandbox's first test runs this before Robolectric makes the main looper: make it now (Robolectric's own call)
            if (Class.forName("android.os.Looper", true, sandbox).getMethod("getMainLooper").invoke(null) == null) {
                Class.forName("org.robolectric.shadows.ShadowPausedLooper", true, sandbox).getMethod("resetLoopers").invoke(null);
            }
            System.setProperty("java.vm.name", "Dalvik");
            // Passing true runs Platform's static setup now, while the name reads Dalvik; the
            // platform chosen then stays, so restoring the name afterwards doesn't change it.
            Class.forName("retrofit2.Platform", true, sandbox);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored in finally, so the rest of the JVM reads the real name even when a
            // reflective call throws.
            System.setProperty("java.vm.name", vm);
        }
    }
}
