/*
 * Compound view for the update dialog. Each constructor inflates a layout into the view and caches
 * its child views in public fields. setDescription and setProgressValue then switch the view
 * between showing text and showing install progress.
 */
package com.melravo.pras.sdk.update.views.update;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melravo.pras.sdk.update.R;

public class AppUpdateFrame extends LinearLayout {

    public Button primaryButton;
    public TextView description;
    public Button flatButton;
    public TextView title;
    public View progressContainer;
    public ProgressBar installationProgress;
    public TextView progressText;

    public AppUpdateFrame(Context context) {
        super(context);
        initViews();
    }

    /**
     * The setters use the cached views, so this must run before any of them; every constructor
     * calls it once.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.app_update_frame_layout, this);
        description = findViewById(R.id.app_update_frame_description);
        flatButton = findViewById(R.id.app_update_frame_negative_button);
        primaryButton = findViewById(R.id.app_update_frame_positive_button);
        title = findViewById(R.id.app_update_frame_title);
        progressContainer = findViewById(R.id.app_update_frame_installation_progress_container);
        installationProgress = findViewById(R.id.app_update_frame_installation_progress);
        progressText = findViewById(R.id.app_update_frame_installation_progress_text);
    }

    public Button getFlatButton() {
        return flatButton;
    }

    public Button getPrimaryButton() {
        return primaryButton;
    }

    public View getProgressContainer() {
        return progressContainer;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Resolves the string resource and hands it to the String overload, so both overloads share
     * the visibility switch.
     */
    public void setDescription(int msgId) {
        setDescription(getContext().getString(msgId));
    }

    /**
     * Showing a description also hides the progress container, and setProgressValue does not make
     * it visible again.
     */
    public void setDescription(String msg) {
        description.setText(msg);
        description.setVisibility(VISIBLE);
        progressContainer.setVisibility(GONE);
    }

    /**
     * A value of 0 returns early and leaves the bar and label as they were. A value of 42 sets the
     * bar to 42 and formats 42 into the progress text.
     */
    public void setProgressValue(int value) {
        if (value == 0) return;

        installationProgress.setProgress(value);
        progressText.setText(getContext().getString(R.string.app_update_progress_text, value));
    }

    /**
     * Each inflation constructor also calls initViews, so views created from XML get the same
     * child references.
     */
    public AppUpdateFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AppUpdateFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public AppUpdateFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
