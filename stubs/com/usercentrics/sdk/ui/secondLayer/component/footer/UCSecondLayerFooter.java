// Stand-in for the consent SDK's second-layer footer view: its view model takes the pressed button types.
package com.usercentrics.sdk.ui.secondLayer.component.footer;

import java.util.ArrayList;
import java.util.List;

public final class UCSecondLayerFooter {
    public final ViewModel viewModel = new ViewModel();

    public static final class ViewModel {
        public final ButtonEvents buttonEvents = new ButtonEvents();
    }

    public static final class ButtonEvents {
        public final List<Object> sent = new ArrayList<>();

        public void send(Object buttonType) {
            sent.add(buttonType);
        }
    }
}
