/*
 * Builds the consent core directly from a ConsentApplication with lazy storage and a lazy client,
 * then reads two of its lazy slots. The integrations slot must yield an IntegrationManager whose
 * registry holds ten integrations keyed by template id. The services slot must build
 * ConsentServices over the same storage, client, options and context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.network.HttpConsentClient;

import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentSetupFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SdkSettings settings = new SdkSettings();
    private final ConsentStorage storage = new ConsentStorage() { };
    private final ConsentNetworkClient client = new HttpConsentClient(null);
    private final ConsentApplication app = new ConsentApplication(settings,
            LazyKt.lazy(() -> storage), LazyKt.lazy(() -> client), new UsercentricsOptions());
    private final Usercentrics core = new Usercentrics(context, app, null, null, null, new DependencyContainer(null, null));

    @Test
    public void selectorZeroRegistersTheIntegrationsOnOneSettings() {
        // Reading the lazy value builds the manager on first access.
        IntegrationManager manager = (IntegrationManager) core.integrations.getValue();
        IntegrationRegistry registry = manager.registry;
        assertEquals(10, registry.byTemplateId.size());
        // The first default and the entry under its template id are the same object, so the index
        // holds the defaults themselves and not copies.
        assertSame(registry.defaults.get(0), registry.byTemplateId.get("diWdt4yLB"));
        // A labeled entry keeps the display label given at registration.
        assertEquals("Firebase Advertising", ((LabeledIntegration) registry.byTemplateId.get("GqhZxB-iiydzEk")).label);
        assertSame(context, ((ContextIntegration) registry.byTemplateId.get("hpb62D82I")).context);
        // The registry and its inner part must share a single queue.
        assertSame(registry.inner.queue, registry.queue);
        assertSame(settings, manager.settings);
    }

    @Test
    public void otherSelectorsMakeServicesOverTheLazyStorageAndClient() {
        ConsentServices services = (ConsentServices) core.services.getValue();
        // These are identity checks: the services must hold the values the lazies produced, not
        // equal copies.
        assertSame(storage, services.repository.storage);
        assertSame(client, services.networkClient);
        assertSame(app.options, services.options);
        assertTrue(services.context == context);
    }
}
