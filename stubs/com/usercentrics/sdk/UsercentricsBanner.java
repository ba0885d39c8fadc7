// Stand-in for the consent SDK's banner entry point (com.usercentrics.sdk.UsercentricsBanner): showing the
// first layer runs the SDK's UI lambdas of package unnamed as the SDK does. The settings' button grid
// becomes the buttons (SwitchLambda 10); the SDK chooses and stores the UI variant and presents the banner
// at its position in a consent dialog in the weakly held context (CaseDispatchFunction 12 and 11,
// BannerPresenter, BannerLayoutTask). A pressed button runs the first layer's action for its type
// (SwitchLambda 11): a decision is saved and mediated by the core, and the dialog's dismissal
// (ObjectHolder.dismissDialog) hands the user's response to the callback, or null when the banner closed
// without a decision.
package com.usercentrics.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BannerLayoutSettings;
import unnamed.BannerListener;
import unnamed.BannerPlacement;
import unnamed.BannerPositionSettings;
import unnamed.BannerRequest;
import unnamed.ButtonSettings;
import unnamed.ButtonSpec;
import unnamed.ButtonStyle;
import unnamed.ButtonType;
import unnamed.CaseDispatchFunction;
import unnamed.ColorPalette;
import unnamed.ConsentEventChannel;
import unnamed.ConsentLayer;
import unnamed.ConsentResults;
import unnamed.ConsentServices;
import unnamed.ConsentSettingsHolder;
import unnamed.ConsentUiHost;
import unnamed.DialogController;
import unnamed.DialogSession;
import unnamed.DismissResult;
import unnamed.FirstLayerModel;
import unnamed.LayoutStyle;
import unnamed.ObjectHolder;
import unnamed.PresentationController;
import unnamed.PromptConfig;
import unnamed.PromptRenderer;
import unnamed.PromptScope;
import unnamed.PromptServices;
import unnamed.PromptSession;
import unnamed.ServiceRegistry;
import unnamed.StorageHolder;
import unnamed.SwitchLambda;
import unnamed.UiDependencies;
import unnamed.UiSettings;

public final class UsercentricsBanner {
    private final Context context;
    private final BannerSettings bannerSettings;

    public UsercentricsBanner(Context context) {
        this(context, null);
    }

    public UsercentricsBanner(Context context, BannerSettings bannerSettings) {
        this.context = context;
        this.bannerSettings = bannerSettings;
    }

    public void showFirstLayer(Function1<? super UsercentricsConsentUserResponse, Unit> callback) {
        Usercentrics core = Usercentrics.getInstance();
        JSONObject settings = core.settings;
        JSONObject colors = settings.optJSONObject("colors");
        ColorPalette palette = colors == null ? null : new ColorPalette(colors.optInt("background"), colors.optInt("text"));
        List<List<ButtonSpec>> grid = new ArrayList<>();
        JSONArray rows = settings.optJSONArray("buttons");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            List<ButtonSpec> row = new ArrayList<>();
            for (int j = 0; j < rows.optJSONArray(i).length(); j++) {
                JSONObject spec = rows.optJSONArray(i).optJSONObject(j);
                row.add(new ButtonSpec(ButtonType.valueOf(spec.optString("type")), spec.optString("label")));
            }
            grid.add(row);
        }
        List<List<ButtonSettings>> buttons = (List<List<ButtonSettings>>) new SwitchLambda(10, grid,
                new ButtonStyle(palette == null ? 0 : palette.background, palette == null ? 0 : palette.text)).invoke();

        DialogController dialog = new DialogController();
        dialog.callback = result -> callback.invoke((UsercentricsConsentUserResponse) ((DismissResult) result).response);
        DialogSession.controller = dialog;
        FirstLayerModel firstLayer = new FirstLayerModel(result -> dismiss(dialog, core.saveDecision((List<UsercentricsServiceConsent>) result.consents)),
                new FirstLayerModel.ConsentActions() {
                    public Object applyDefault(ConsentLayer layer) {
                        return decide(settings, null);
                    }

                    public Object applySelection(ConsentLayer layer, List<?> selected) {
                        return decide(settings, selected);
                    }

                    public Object applyPartial(ConsentLayer layer, List<?> selected) {
                        return decide(settings, selected);
                    }
                }, List::of, null) {
            @Override
            public void close(ConsentResults result) {
                super.close(result);
                if (result == null) {
                    dismiss(dialog, null);
                }
            }
        };
        ConsentEventChannel pressed = new ConsentEventChannel();
        List<String> labels = new ArrayList<>();
        for (List<ButtonSettings> row : buttons) {
            for (ButtonSettings button : row) {
                labels.add(button.label);
            }
        }
        pressed.listeners.add(label -> {
            for (List<ButtonSettings> row : buttons) {
                for (ButtonSettings button : row) {
                    if (button.label.equals(label)) {
                        new SwitchLambda(11, firstLayer, button).invoke();
                    }
                }
            }
            return Unit.INSTANCE;
        });

        ConsentServices services = (ConsentServices) core.services.getValue();
        PromptRenderer renderer = new PromptRenderer(new PromptSession(new PromptScope(new PromptServices(services.repository,
                new ServiceRegistry(null, null))), pressed), null);
        ConsentUiHost host = new ConsentUiHost(new UiDependencies(
                LazyKt.lazyOf(new StorageHolder(new ConsentSettingsHolder(context.getSharedPreferences("usercentrics_ui", 0)).settings.storage)),
                LazyKt.lazyOf(new UiSettings(bannerSettings == null ? null : bannerSettings.appearance))));
        PromptConfig config = new PromptConfig(settings.optString("message"), labels, new LayoutStyle(settings.optInt("cornerRadius"), palette),
                new BannerLayoutSettings(new BannerPositionSettings(BannerPlacement.valueOf(settings.optString("layout", "SHEET")))));
        PresentationController controller = new PresentationController(new WeakReference<>(context), renderer);
        // The banner is on screen once the listener hears it; the dialog's dismissal answers the callback.
        CaseDispatchFunction present = new CaseDispatchFunction(11, null, controller, (BannerListener) container -> { });
        new CaseDispatchFunction(host, null, present).invoke(new BannerRequest(config));
    }

    /** Each service of the settings, consented when it is selected (all of them for no selection). */
    private static List<UsercentricsServiceConsent> decide(JSONObject settings, List<?> selected) {
        List<UsercentricsServiceConsent> decision = new ArrayList<>();
        JSONArray services = settings.optJSONArray("services");
        for (int i = 0; services != null && i < services.length(); i++) {
            decision.add(new UsercentricsServiceConsent(services.optString(i), selected == null || selected.contains(services.optString(i))));
        }
        return decision;
    }

    private static void dismiss(DialogController dialog, UsercentricsConsentUserResponse response) {
        new ObjectHolder(dialog, 17).dismissDialog(new DismissResult(response));
    }
}
