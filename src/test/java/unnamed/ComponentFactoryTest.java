/*
 * Checks that the factory puts each provider's value into the AdComponent it builds. The context,
 * version and client come through as the same objects, and the token comes from its holder. Each
 * create call builds its own loader. A client provider that yields null makes the build throw a
 * NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the version and the client change between tests. Every other dependency is an empty
     * anonymous implementation, so the tests see nothing but the wiring.
     */
    private ComponentFactory factory(Object version, Provider client) {
        return new ComponentFactory(new EventBusProvider(context), new SignalProvider(version),
            () -> new AdLoader() { }, () -> new CacheStore() { }, () -> new TaskExecutor() { },
            () -> new ConfigStore() { }, () -> new ConsentManager() { }, () -> new EventReporter() { },
            () -> new NetworkClient() { }, new TokenModule(new TokenHolder("token-1")), () -> new RequestQueue() { },
            new ClientModule(client), () -> new SessionTracker() { }, () -> new ErrorReporter() { },
            () -> new StateStore(null));
    }

    @Test
    public void createsTheComponentFromEachProvider() {
        VersionInfoParcel version = new VersionInfoParcel("afma-1");
        Object client = new Object();
        ComponentFactory factory = factory(version, () -> client);
        AdComponent component = (AdComponent) factory.create();
        assertSame(context, component.context);
        assertSame(version, component.versionInfo);
        assertSame(client, component.client);
        assertEquals("token-1", component.token.token);
        // Two create calls give two different loaders, so the loader provider is asked again for
        // every component.
        assertNotSame(component.loader, ((AdComponent) factory.create()).loader);
    }

    @Test
    public void aMissingClientFailsTheComponent() {
        // Both building the factory and calling create run inside the lambda. A null from the
        // client provider must surface as a NullPointerException somewhere in that path.
        assertThrows(NullPointerException.class, () -> factory(new VersionInfoParcel("afma-1"), () -> null).create());
    }
}
