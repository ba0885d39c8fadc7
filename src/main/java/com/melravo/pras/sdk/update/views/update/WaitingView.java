/*
 * Shows an optional waiting message. Each constructor inflates the layout into the view and caches
 * its message view, and the setters hide that view whenever the message is empty.
 */
package com.melravo.pras.sdk.update.views.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravo.pras.sdk.update.R;

public class WaitingView extends LinearLayout {

    public final TextView messageView;

    public WaitingView(Context context) {
        super(context);
        inflate(getContext(), R.layout.waiting_view, this);
        this.messageView = findViewById(R.id.waiting_message);
    }

    /**
     * A null or empty message hides the text view; any other text shows it.
     */
    public void setWaitingMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
    /**
     * A resource ID of 0 means no message: it becomes null, which hides the view, and no string
     * lookup is done.
     */
    public void setWaitingMessage(int msgId) {
        setWaitingMessage(msgId != 0 ? getContext().getString(msgId) : null);
    }

    /**
     * Each constructor repeats the inflate and lookup because messageView is final and must be
     * assigned in every constructor.
     */
    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.waiting_view, this);
        this.messageView = findViewById(R.id.waiting_message);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.waiting_view, this);
        this.messageView = findViewById(R.id.waiting_message);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.waiting_view, this);
        this.messageView = findViewById(R.id.waiting_message);
    }
}
