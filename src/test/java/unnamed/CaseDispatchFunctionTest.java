package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lorlatro.animalkingdomraid.pras.R;
import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaseDispatchFunctionTest {

    @Test
    public void bannerStoresItsVariantAndIsLaidOutAsACentredPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("uc", 0);
        UiSettings uiSettings = new UiSettings(new Appearance(new ContainerStyle(null, Color.WHITE, 12), new ColorSet(Color.BLUE, null)));
        ConsentUiHost host = new ConsentUiHost(new UiDependencies(
                LazyKt.lazyOf(new StorageHolder(new ConsentSettingsHolder(preferences).settings.storage)), LazyKt.lazyOf(uiSettings)));
        ConsentEventChannel dispatcher = new ConsentEventChannel();
        List<Object> actions = new ArrayList<>();
        dispatcher.listeners.add(action -> actions.add(action) ? Unit.INSTANCE : Unit.INSTANCE);
        Analytics analytics = new Analytics();
        PromptRenderer renderer = new PromptRenderer(new PromptSession(
                new PromptScope(new PromptServices(null, new ServiceRegistry(analytics, null))), dispatcher), null);
        PromptConfig config = new PromptConfig("We use cookies", List.of("Accept all"), new LayoutStyle(8, new ColorPalette(Color.GRAY, Color.BLACK)),
                new BannerLayoutSettings(new BannerPositionSettings(BannerPlacement.POPUP_CENTER)));
        PromptContainer[] shown = new PromptContainer[1];

        new UsercentricsBanner(activity, host, renderer).showFirstLayer(new BannerRequest(config), container -> shown[0] = container);

        assertEquals("POPUP_CENTER", preferences.getString("ui_variant", null));
        assertSame(renderer.container, shown[0]);
        assertNotNull(shown[0].getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shown[0].frame.getLayoutParams();
        int margin = activity.getResources().getDimensionPixelOffset(R.dimen.ucFirstLayerPopupMargin);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(margin, params.getMarginStart());
        assertEquals(margin, params.bottomMargin);
        assertEquals(Color.BLUE, activity.getWindow().getStatusBarColor());
        ((ContentView) shown[0].frame.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(List.of("Accept all"), actions);
        assertEquals(List.of("Accept all"), analytics.events);
    }

    @Test
    public void sessionRestoreKeepsTheControllerOrReportsTheFailure() {
        TestConsentBackend backend = new TestConsentBackend();
        backend.sessions.put("settings-1/c-9", new HttpResponse(200, "{\"controllerId\":\"c-9\",\"consents\":{\"tpl\":true}}", Map.of()));
        backend.sessions.put("settings-1/c-1", new HttpResponse(403, "{\"message\":\"Forbidden\"}", Map.of()));
        backend.sessions.put("settings-1/c-2", new HttpResponse(200, "{\"consents\":{}}", Map.of()));
        Usercentrics core = backend.core(RuntimeEnvironment.getApplication(), null, null);
        List<Object> seen = new ArrayList<>();
        core.restoreUserSession("c-9", () -> seen.add("saved"), seen::add);
        core.restoreUserSession("c-1", () -> seen.add("saved"), seen::add);
        core.restoreUserSession("c-2", () -> seen.add("saved"), seen::add);

        assertEquals("c-9", core.session.userId);
        assertEquals("saved", seen.get(0));
        assertEquals("Forbidden", ((ErrorResult) seen.get(1)).error.getMessage());
        assertEquals("Missing necessary fields to restore user session", ((ErrorResult) seen.get(2)).error.getMessage());
    }

    @Test
    public void infiniteTransitionAdvancesOnFramesAndOffsetsMirrorInRtl() {
        InfiniteAnimationGroup group = new InfiniteAnimationGroup();
        ValueState value = new ValueState(0f);
        group.animations.content[0] = new InfiniteAnimationEntry(new InfiniteAnimationEntry.Animation(0f, 10f, 100L), value, group);
        group.animations.size = 1;
        CaseDispatchFunction frame = new CaseDispatchFunction(7, group, new Ref.FloatRef(), CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        frame.invoke(1_000L);
        frame.invoke(1_050L);
        assertEquals(5f, (Float) value.value, 0f);
        assertEquals(true, group.runningState.value);
        frame.invoke(1_200L);
        assertEquals(10f, (Float) value.value, 0f);
        assertEquals(false, group.runningState.value);

        PlacementContext.parentWidth = 100;
        PlacementContext.layoutDirection = androidx.compose.ui.unit.LayoutDirection.Rtl;
        try {
            PlaceableItem placeable = new PlaceableItem(20, 10);
            LayoutMeasureScope scope = new LayoutMeasureScope(2f, new LayoutMeasureScope.Owner(LayoutDirection.Ltr));
            new CaseDispatchFunction(8, new OffsetModifierNode(4f, 2f, true), placeable, scope).invoke(PlacementContext.INSTANCE);
            assertEquals(72, placeable.x);
            assertEquals(4, placeable.y);
        } finally {
            PlacementContext.parentWidth = 0;
            PlacementContext.layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr;
        }
    }
}
