/*
 * Checks several small library pieces one at a time: WebView algorithmic darkening by API level
 * and WebView version, an array serial descriptor built from the Int descriptor, the char array
 * pool, a caching supplier, a measurement flag's name and default, and compare-and-set on future
 * state fields. The test that changes the SDK level sets it back afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlin.jvm.internal.IntCompanionObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The small library pieces of package unnamed, each through its own public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void darkeningIsAvailableFromApi29AndBelowByWebViewMajorVersion() {
        AlgorithmicDarkeningFeature feature = new AlgorithmicDarkeningFeature();
        // At the runner's own SDK level both checks are true.
        assertTrue(feature.isSupportedOnDevice());
        assertTrue(feature.isAvailable());

        int sdk = Build.VERSION.SDK_INT;
        // At API 28, availability depends on the installed WebView's major version.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            PackageInfo info = new PackageInfo();
            // Major version 104 is refused and 105 accepted, yet device support stays false at API
            // 28 even with 105.
            info.versionName = "104.0.5112.97";
            ShadowWebView.setCurrentWebViewPackage(info);
            assertFalse(feature.isAvailable());
            info.versionName = "105.0.5195.77";
            assertTrue(feature.isAvailable());
            assertFalse(feature.isSupportedOnDevice());
        } finally {
            // Restores the real SDK level so later tests are not affected.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void arrayDescriptorIsAListNamedAfterItsElement() {
        ArraySerialDescriptor descriptor = new ArraySerialDescriptor(
                BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor());
        // The name comes from the element's name, kotlin.Int, with Array appended.
        assertEquals("kotlin.IntArray", descriptor.getSerialName());
        assertSame(StructureKind.LIST.INSTANCE, descriptor.getKind());
        assertEquals("kotlin.Int", descriptor.getElementDescriptor(0).getSerialName());
        // Element names are decimal indices, so "3" resolves to index 3.
        assertEquals(3, descriptor.getElementIndex("3"));
    }

    @Test
    public void charArraysArePooledUnlessSwitchedOff() {
        assertTrue(ByteArrayPools.CHAR_ARRAY_POOL instanceof ArrayPool);
        assertEquals(4096, ((ArrayPool) ByteArrayPools.CHAR_ARRAY_POOL).capacity);
    }

    @Test
    public void cachedSupplierHandsOutOneInstance() {
        Object first = CachedHolderSupplier.INSTANCE.get();
        assertTrue(first instanceof SuppliedInstance);
        // The second get returns the same object, so the first call's instance is cached.
        assertSame(first, CachedHolderSupplier.INSTANCE.get());
    }

    @Test
    public void measurementFixFlagIsOffByDefault() {
        assertEquals("measurement.collection.service.update_with_analytics_fix", AnalyticsFixFlags.updateWithAnalyticsFixFlag.name);
        assertFalse(AnalyticsFixFlags.updateWithAnalyticsFixFlag.defaultValue);
    }

    @Test
    public void futureFieldsChangeOnlyWhenTheExpectedObjectIsTheSame() {
        AtomicFieldUpdaterImpl ops = new AtomicFieldUpdaterImpl();
        FutureState future = new FutureState() { };
        String first = "value";
        assertTrue(ops.casValue(future, null, first));
        // A new String equal to "value" but not the same object fails the swap, because the
        // comparison is by identity; the field keeps the first string.
        assertFalse(ops.casValue(future, new String("value"), "other"));
        assertSame(first, future.value);
        WaiterNode waiter = new WaiterNode();
        assertTrue(ops.casWaiters(future, null, waiter));
        // The listeners field is still null, so expecting a new ListenerNode fails.
        assertFalse(ops.casListeners(future, new ListenerNode(), null));
    }
}
