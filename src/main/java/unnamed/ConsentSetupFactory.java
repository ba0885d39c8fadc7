/*
 * Builds one of two consent-related objects from an application and a context, chosen by the
 * selector when invoke is called. Selector 0 wires a set of integrations around the application's
 * SDK settings, keys them by string ids, and nests two registries inside an IntegrationManager.
 * Any other selector reads the consent storage and network client from the application through
 * getValue() and combines them with its options and the context into ConsentServices. Every invoke
 * call builds new objects; nothing is cached here.
 */
package unnamed;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ConsentSetupFactory extends LambdaBase implements Function0 {
    public final int selector;
    public final ConsentApplication application;
    public final Context context;

    public ConsentSetupFactory(ConsentApplication application, Context context, int selector) {
        // The 0 passed to the base class is the arity, matching Function0, which takes no
        // arguments.
        super(0);
        this.selector = selector;
        this.application = application;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ConsentApplication application = this.application;
        Context context = this.context;

        switch (this.selector) {
            case 0: {
                SdkSettings sdkSettings = application.getSettings();
                // getClass() throws NullPointerException if the application returns null settings,
                // before any integration is built.
                sdkSettings.getClass();
                PrimaryIntegration primaryIntegration = new PrimaryIntegration(sdkSettings);
                LabeledIntegration labeledIntegration = new LabeledIntegration("Firebase Advertising", sdkSettings);
                // primaryIntegration and labeledIntegration are the same instances that go into
                // the list below, so they can be reached both by key and by list position; the
                // ContextIntegration and ModeIntegration pairs differ only by their int argument.
                Pair[] pairs = new Pair[]{
                        new Pair<>("hpb62D82I", new ContextIntegration(sdkSettings, context, 1)),
                        new Pair<>("fHczTMzX8", new ContextIntegration(sdkSettings, context, 0)),
                        new Pair<>("9dchbL797", new ModeIntegration(sdkSettings, 0)),
                        new Pair<>("diWdt4yLB", primaryIntegration),
                        new Pair<>("GqhZxB-iiydzEk", labeledIntegration),
                        new Pair<>("cE0B0wy4Z", new StateIntegration(sdkSettings)),
                        new Pair<>("IEbRp3saT", new ContextStateIntegration(sdkSettings, context)),
                        new Pair<>("OxsYgtMfe7aP8u", new ModeIntegration(sdkSettings, 1)),
                        new Pair<>("Gx9iMF__f", new TagIntegration(sdkSettings)),
                        new Pair<>("1k_ljMZc28DDOc", new EventIntegration(sdkSettings))
                };
                // The keys are all distinct, so no pair replaces another in the map.
                Map map = MapsKt.mapOf(pairs);
                List list = CollectionsKt.listOf(new ServiceIntegration[]{primaryIntegration, labeledIntegration});
                IntegrationQueue queue = new IntegrationQueue(sdkSettings);
                // The registry has two levels: an inner one built from the settings and the queue,
                // held by an outer one that also gets the keyed map and the two-item list.
                IntegrationRegistry innerRegistry = new IntegrationRegistry(sdkSettings, queue);
                IntegrationRegistry registry = new IntegrationRegistry(map, list, innerRegistry);
                return new IntegrationManager(registry, application.getSettings());
            }
            // Every selector other than 0 reaches this branch, not only 1.
            default: {
                ConsentStorage consentStorage = (ConsentStorage) application.consentStorage.getValue();
                ConsentStorageRepository repository = new ConsentStorageRepository(consentStorage);
                ConsentNetworkClient networkClient = (ConsentNetworkClient) application.networkClient.getValue();
                UsercentricsOptions usercentricsOptions = application.options;
                return new ConsentServices(context, repository, networkClient, usercentricsOptions);
            }
        }
    }
}
