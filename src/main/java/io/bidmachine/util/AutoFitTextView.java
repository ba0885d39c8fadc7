/*
 * Draws a TextView's text so that it fills the padded content box. fitText first shrinks the font
 * from the box height until a wrapped StaticLayout fits. It then enlarges the font to spread the
 * leftover height across the lines while narrowing the horizontal scale, and splits the text into
 * lines. Finally it builds one single-line layout per line, scaled horizontally to the box width,
 * and caches these in layouts. onDraw stacks the cached layouts vertically with each one centred,
 * and falls back to normal TextView drawing while the cache is empty. Layout changes, text changes
 * and colour changes each rebuild the cache.
 */
package io.bidmachine.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.TextView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.StringsKt;

public class AutoFitTextView extends TextView {
    /**
     * All three flags are fixed to true, so fitText always rescales, always applies a horizontal
     * scale to each line and always takes the word-splitting branch.
     */
    public final boolean scaleEnabled = true;
    public final boolean useScaleX = true;
    public final boolean splitLines = true;

    // textSizeStep — how much the font size decreases with each iteration, set to the display density
    public float textSizeStep = 2f;

    // scaleStep — fraction of the initial SX (horizontal scale) value subtracted on each iteration, 0.02 (2%)
    public final float scaleStep = 0.02f;

    /**
     * The step becomes the display density, so each shrink step removes about one dp. On a density
     * of 2.0, a 100 px box tries sizes of 100, 98, 96 px and so on.
     */
    public AutoFitTextView(Context context) {
        super(context);
        textSizeStep = JsonUtils.getDisplayMetrics(getContext()).density;
        getPaint().setColor(getCurrentTextColor());
        getPaint().setAntiAlias(true);
        getPaint().setSubpixelText(true);
    }

    /**
     * A CopyOnWriteArrayList, so an iteration in onDraw works on a snapshot even while fitText
     * clears and refills the list.
     */
    public final CopyOnWriteArrayList layouts = new CopyOnWriteArrayList();

    /**
     * Wraps at maxWidth with the view's line spacing and without extra font padding, so getHeight
     * covers only the lines themselves.
     */
    public final StaticLayout buildLayout(CharSequence text, TextPaint paint, int maxWidth) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(false)
                .build();
    }

    public final void fitText(int maxWidth, int maxHeight) {
        // A width or height of zero or less returns without touching the cache. This happens in
        // onTextChanged before the first layout, when getWidth is still 0.
        if (maxWidth > 0 && maxHeight > 0) {
            CharSequence text = getText();
            text.getClass();
            TextPaint originalPaint = getPaint();
            // The scale is reset to 1 so that the search below measures unscaled glyphs.
            originalPaint.setTextScaleX(1f);

            // The search starts with the font as tall as the box and steps down by textSizeStep
            // until the layout height fits. If the size reaches 0 first, the last, too-tall layout
            // is kept.
            float currentTextSize = (float) maxHeight;
            StaticLayout fittedLayout = null;

            while (true) {
                float v = 0.0F;
                if (!(currentTextSize > v)) {
                    break;
                }

                TextPaint tempPaint = new TextPaint(originalPaint);
                tempPaint.setTextSize(currentTextSize);

                fittedLayout = buildLayout(text, tempPaint, maxWidth);
                if (fittedLayout.getHeight() <= maxHeight) {
                    break;
                }

                currentTextSize -= textSizeStep;
            }

            if (fittedLayout == null) {
                return;
            }

            if (scaleEnabled) {
                int linesCount = fittedLayout.getLineCount();
                // A layout without lines returns before the division below and leaves the previous
                // cache in place.
                if (linesCount == 0) {
                    return;
                }

                // The leftover height is divided among the lines in integer arithmetic. For
                // example, with a 100 px box, a 90 px layout, 3 lines and a size of 40, the result
                // is 40 + 10 / 3 = 43. The text grows taller while the horizontal scale becomes 40
                // / 43, about 0.93.
                float adjustedSize = currentTextSize + (maxHeight - fittedLayout.getHeight()) / linesCount;
                // A zero size would make the scale ratio divide by zero, so the method returns and
                // the old cache is kept.
                if (adjustedSize == 0F) {
                    return;
                }

                originalPaint.setTextScaleX(currentTextSize / adjustedSize);
                currentTextSize = adjustedSize;
            }

            originalPaint.setTextSize(currentTextSize);
            CopyOnWriteArrayList layoutsCache = this.layouts;
            // The cache is cleared only after every early return above, so a failed fit leaves the
            // previous lines on screen.
            layoutsCache.clear();

            // Built with the final size and scale, this layout's line count decides how many lines
            // are rendered.
            StaticLayout baseLayout = buildLayout(text, originalPaint, maxWidth);
            List linesToRender;

            // Takes each wrapped line of baseLayout, trimmed of surrounding whitespace.
            if (!splitLines) {
                ArrayList result = new ArrayList();

                linesToRender = result;
                int count = baseLayout.getLineCount();

                for (int i = 0; i < count; i++) {
                    String lineText = null;
                    if ((i >= 0) && (i < baseLayout.getLineCount())) {
                        CharSequence charSequenceLine = baseLayout.getText();
                        charSequenceLine.getClass();
                        lineText = charSequenceLine.subSequence(baseLayout.getLineStart(i), baseLayout.getLineEnd(i)).toString();
                    }

                    if (lineText != null) {
                        String trimmed = StringsKt.trim((CharSequence) lineText).toString();
                        if (trimmed != null) {
                            result.add(trimmed);
                        }
                    }
                }
            } else {
                CharSequence originalText = baseLayout.getText();
                originalText.getClass();
                Paint pCopy = baseLayout.getPaint();
                pCopy.getClass();

                int requiredLines = baseLayout.getLineCount();
                // A single line keeps the whole text as it is, untrimmed.
                if (requiredLines <= 1) {
                    List newList = kotlin.collections.CollectionsKt.listOf(originalText.toString());
                    linesToRender = newList;
                } else {
                    // Splits on single spaces, so consecutive spaces produce empty words. When
                    // there are no more words than lines, each word becomes a line of its own.
                    // With fewer words than lines, the count check below switches to the layout's
                    // own lines.
                    List words = StringsKt.split(originalText, new String[]{" "}, false, 0);
                    if (words.size() <= requiredLines) {
                        linesToRender = words;
                    } else {
                        // The target width per line is the full text width divided by the line
                        // count; for example, 300 px over 3 lines gives 100 px. Words are packed
                        // greedily, and a new line starts only while fewer than requiredLines - 1
                        // lines are done, so the last line takes all remaining words.
                        float totalWidth = pCopy.measureText(originalText, 0, originalText.length()) / (float) requiredLines;
                        float space = pCopy.measureText(" ");

                        var wrapped = new ArrayList();
                        var buffer = new StringBuilder();
                        var bufferWidth = 0f;

                        for (String word : (List<String>) words) {
                            float wordWidth = pCopy.measureText(word);

                            if (buffer.length() > 0) {
                                if ((bufferWidth + space + wordWidth > totalWidth) && (wrapped.size() < requiredLines - 1)) {
                                    wrapped.add(buffer.toString());
                                    buffer = new StringBuilder(word);
                                    bufferWidth = wordWidth;
                                    continue;
                                }

                                buffer.append(' ');
                                bufferWidth += space;
                            }

                            buffer.append(word);
                            bufferWidth += wordWidth;
                        }

                        if (buffer.length() > 0) {
                            wrapped.add(buffer.toString());
                        }

                        linesToRender = wrapped;
                    }
                }

                // Fall back to the layout's own lines when the split does not match the line count
                if (linesToRender.size() != baseLayout.getLineCount()) {
                    ArrayList fallback = new ArrayList();
                    linesToRender = fallback;
                    int countAgain = baseLayout.getLineCount();

                    for (int index = 0; index < countAgain; index++) {
                        String lineText = null;
                        if ((index >= 0) && (index < baseLayout.getLineCount())) {
                            CharSequence newSequence = baseLayout.getText();
                            newSequence.getClass();
                            lineText = newSequence.subSequence(baseLayout.getLineStart(index), baseLayout.getLineEnd(index)).toString();
                        }

                        if (lineText != null) {
                            String trimmedAgain = StringsKt.trim((CharSequence) lineText).toString();
                            if (trimmedAgain != null) {
                                fallback.add(trimmedAgain);
                            }
                        }
                    }
                }
            }

            List linesToDraw = (List) linesToRender;

            Iterator iterator = linesToDraw.iterator();
            while (iterator.hasNext()) {
                String part = (String) iterator.next();
                TextPaint localPaint = new TextPaint(originalPaint);

                // The scale starts at the maximum width divided by the line's width at the paint's
                // current scale, but it is then applied as an absolute scale. It is lowered by 2%
                // of that starting value until the line no longer measures wider than the box. For
                // example, a 200 px line in a 300 px box starts at 1.5 and steps down by 0.03.
                if (useScaleX) {
                    float originalScale = localPaint.getTextScaleX();
                    float widthAvailable = (float) maxWidth;
                    float currentWidth = localPaint.measureText(part);
                    float sx = widthAvailable / currentWidth;
                    float sxStep = scaleStep * sx;
                    float tempScale = sx;
                    localPaint.setTextScaleX(sx);

                    while (localPaint.measureText(part) > widthAvailable) {
                        tempScale -= sxStep;
                        localPaint.setTextScaleX(tempScale);
                    }

                    localPaint.setTextScaleX(originalScale);
                    localPaint.setTextScaleX(tempScale);
                }

                // Each layout holds one line and has the full maxWidth, which onDraw uses to
                // centre the line.
                layoutsCache.add(buildLayout(part, localPaint, maxWidth));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        CopyOnWriteArrayList layoutsCache = this.layouts;
        if (layoutsCache.isEmpty()) {
            super.onDraw(canvas);
        } else {
            int saved = canvas.save();

            try {
                Iterator iterator = layoutsCache.iterator();
                while (iterator.hasNext()) {
                    Layout layout = (StaticLayout) iterator.next();
                    layout.getClass();

                    float widestLine = 0.0F;
                    int lineCount = layout.getLineCount();

                    for (int line = 0; line < lineCount; line++) {
                        float width = layout.getLineWidth(line);
                        if (width > widestLine) {
                            widestLine = width;
                        }
                    }

                    // Centres each layout using half the gap between its width and its widest
                    // line. For example, a width of 300 and a widest line of 240 give an offset of
                    // 30 px.
                    float desiredOffset = 0.0F;
                    if (widestLine < (float) layout.getWidth()) {
                        desiredOffset = (float) ((layout.getWidth() - widestLine) / 2);
                    }

                    canvas.translate(desiredOffset, 0.0F);
                    layout.draw(canvas);
                    // Undoes the horizontal shift and moves down by this layout's height so that
                    // the next line starts below it. restoreToCount then resets the canvas once
                    // all lines are drawn.
                    canvas.translate(-desiredOffset, (float) layout.getHeight());
                }
            } finally {
                canvas.restoreToCount(saved);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Refits only when the bounds changed, passing the box size without padding.
        if (changed) {
            fitText(right - left - getPaddingLeft() - getPaddingRight(), bottom - top - getPaddingBottom() - getPaddingTop());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start,
                                    final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Refits with the current size. Before the first layout, that size is not positive, so
        // fitText returns straight away.
        fitText(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingBottom() - getPaddingTop());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The paint is kept in sync because the cached layouts are built from copies of getPaint;
        // they are built again so that they draw in the new colour.
        getPaint().setColor(color);
        fitText(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingBottom() - getPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is passed to DetectTouchUtils.viewOnTouch with the package name before the
        // usual dispatch.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
