// Stand-in for the consent SDK's second-layer footer view: a button for each of the settings' buttons; a
// pressed button's type goes to the footer's view model (unnamed.SwitchLambda kind 13), whose button
// events hand it to the second layer.
package com.usercentrics.sdk.ui.secondLayer.component.footer;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ButtonSettings;
import unnamed.SwitchLambda;

public final class UCSecondLayerFooter extends LinearLayout {
    public final ViewModel viewModel;

    public UCSecondLayerFooter(Context context, List<List<ButtonSettings>> buttons, Function1<Object, ?> onButton) {
        super(context);
        setOrientation(VERTICAL);
        viewModel = new ViewModel(new ButtonEvents(onButton));
        for (List<ButtonSettings> row : buttons) {
            for (ButtonSettings button : row) {
                Button view = new Button(context);
                view.setText(button.label);
                view.setOnClickListener(pressed -> new SwitchLambda(13, this, button).invoke());
                addView(view);
            }
        }
    }

    public static final class ViewModel {
        public final ButtonEvents buttonEvents;

        ViewModel(ButtonEvents buttonEvents) {
            this.buttonEvents = buttonEvents;
        }
    }

    public static final class ButtonEvents {
        private final Function1<Object, ?> receiver;

        ButtonEvents(Function1<Object, ?> receiver) {
            this.receiver = receiver;
        }

        public void send(Object buttonType) {
            receiver.invoke(buttonType);
        }
    }
}
