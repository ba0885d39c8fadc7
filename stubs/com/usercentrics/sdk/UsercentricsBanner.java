// Stand-in for the consent SDK's banner entry point (com.usercentrics.sdk.UsercentricsBanner): showing a layer
// runs the SDK's UI lambdas of package unnamed as the SDK does. The settings' button grid becomes the buttons
// (SwitchLambda 10). The first layer: the SDK chooses and stores the UI variant and presents the banner at its
// position in a consent dialog in the weakly held context (CaseDispatchFunction 12 and 11, BannerPresenter,
// BannerLayoutTask); a pressed button runs the first layer's action for its type (SwitchLambda 11). The second
// layer: a switch per service and, under TCF, the stacks (DispatchingFunction02 0) and each purpose's switches
// (TcfConsentInfo), over the footer whose buttons send their type (SwitchLambda 13). A decision is saved and
// mediated by the core, and the dialog's dismissal (ObjectHolder.dismissDialog) hands the user's response to the
// callback, or null when the banner closed without a decision.
package com.usercentrics.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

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
import unnamed.ToggleItem;
import unnamed.TcfStackState;
import unnamed.TcfPurposeState;
import unnamed.TcfConsentInfo;
import unnamed.SecondLayerView;
import unnamed.DispatchingFunction02;
import unnamed.DialogLayout;
import unnamed.ConsentDialog;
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
        JSONObject colors = settings.has("colors") ? settings.optJSONObject("colors") : new JSONObject();
        Integer background = colors.has("background") ? colors.optInt("background") : null;
        Integer text = colors.has("text") ? colors.optInt("text") : null;
        List<List<ButtonSettings>> buttons = buttons(settings);
        DialogController dialog = open(callback);
        FirstLayerModel firstLayer = new FirstLayerModel(result -> dismiss(dialog, core.saveDecision((List<UsercentricsServiceConsent>) result.consents, null, null)),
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
        PromptConfig config = new PromptConfig(settings.optString("message"), labels, new LayoutStyle(settings.optInt("cornerRadius"), new ColorPalette(background, text)),
                new BannerLayoutSettings(new BannerPositionSettings(BannerPlacement.valueOf(settings.optString("layout", "SHEET")))));
        PresentationController controller = new PresentationController(new WeakReference<>(context), renderer);
        // The banner is on screen once the listener hears it; the dialog's dismissal answers the callback.
        CaseDispatchFunction present = new CaseDispatchFunction(11, null, controller, (BannerListener) container -> { });
        new CaseDispatchFunction(host, null, present).invoke(new BannerRequest(config));
    }

    /** Shows the second layer: a switch per service and, under TCF, the stacks and the purposes' switches, over the footer. */
    public void showSecondLayer(Function1<? super UsercentricsConsentUserResponse, Unit> callback) {
        Usercentrics core = Usercentrics.getInstance();
        JSONObject settings = core.settings;
        DialogController dialog = open(callback);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        List<String> selected = core.consented();
        JSONArray services = settings.optJSONArray("services");
        for (int i = 0; services != null && i < services.length(); i++) {
            String templateId = services.optString(i);
            list.addView(toggle(new ToggleItem(templateId, templateId, false, selected.contains(templateId)),
                    on -> on ? selected.add(templateId) : selected.remove(templateId)));
        }
        Map<Integer, Boolean> purposes = new TreeMap<>();
        Map<Integer, Boolean> interests = new TreeMap<>();
        TcfConsentInfo tcf = core.tcfInfo();
        if (tcf != null) {
            for (Object item : (List<?>) new DispatchingFunction02(tcf, 0).invoke()) {
                TextView stack = new TextView(context);
                stack.setText("Stack " + ((TcfStackState) item).stack.c + (((TcfStackState) item).consented ? ": consented" : ""));
                list.addView(stack);
            }
            boolean rtl = TextUtils.getLayoutDirectionFromLocale(new Locale(tcf.language)) == View.LAYOUT_DIRECTION_RTL;
            for (TCFPurpose purpose : tcf.tcfData.b_3) {
                purposes.put(purpose.c, Boolean.TRUE.equals(purpose.e));
                interests.put(purpose.c, Boolean.TRUE.equals(purpose.legitimateInterestConsent));
                String name = core.purposeName(purpose.c);
                for (Object item : tcf.buildConsentItems(new TcfPurposeState(tcf.consentEnabled, purposes.get(purpose.c),
                        tcf.legitimateInterestEnabled, interests.get(purpose.c)))) {
                    ToggleItem toggle = (ToggleItem) item;
                    Map<Integer, Boolean> choices = toggle.id.equals("consent") ? purposes : interests;
                    list.addView(toggle(new ToggleItem(toggle.id, rtl ? TcfConsentInfo.formatBidiLabel(name, toggle.label)
                            : name + " (" + toggle.label + ")", toggle.disabled, toggle.checked), on -> choices.put(purpose.c, on)));
                }
            }
        }
        list.addView(new UCSecondLayerFooter(context, buttons(settings), type -> {
            boolean all = type == ButtonType.ACCEPT_ALL;
            dismiss(dialog, type == ButtonType.CLOSE ? null : core.saveDecision(decide(settings, all ? null : selected),
                    all ? null : purposes, all ? null : interests));
            return Unit.INSTANCE;
        }));
        NestedScrollView scroll = new NestedScrollView(context);
        scroll.addView(list);
        SecondLayerView layer = new SecondLayerView(context);
        layer.addView(scroll);
        ConsentDialog shown = new ConsentDialog(context);
        shown.layout = new DialogLayout(new FrameLayout(context));
        shown.layout.container.addView(layer);
        shown.dialog.setContentView(shown.layout.container);
        shown.dialog.show();
        dialog.dialog = shown;
    }

    private View toggle(ToggleItem item, Function1<Boolean, ?> onChange) {
        CheckBox box = new CheckBox(context);
        box.setText(item.label);
        box.setChecked(item.checked);
        box.setEnabled(!item.disabled);
        box.setOnCheckedChangeListener((view, on) -> onChange.invoke(on));
        return box;
    }

    /** The settings' button grid, through the SDK's button lambda (SwitchLambda 10) in the settings' colours. */
    private static List<List<ButtonSettings>> buttons(JSONObject settings) {
        JSONObject colors = settings.has("colors") ? settings.optJSONObject("colors") : new JSONObject();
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
        return (List<List<ButtonSettings>>) new SwitchLambda(10, grid, new ButtonStyle(colors.optInt("background"), colors.optInt("text"))).invoke();
    }

    /** The dialog session's controller, whose dismissal answers the callback. */
    private static DialogController open(Function1<? super UsercentricsConsentUserResponse, Unit> callback) {
        DialogController dialog = new DialogController();
        dialog.callback = result -> callback.invoke((UsercentricsConsentUserResponse) ((DismissResult) result).response);
        DialogSession.controller = dialog;
        return dialog;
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
