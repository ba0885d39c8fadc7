package unnamed;

import java.util.List;

/** What a consent prompt shows: its message, the labels of its actions, its default layout style and
 * the banner's layout settings. */
public final class PromptConfig {
    public final String content;
    public final List<String> actions;
    public final LayoutStyle style;
    public final BannerLayoutSettings layoutSettings;

    public PromptConfig(String content, List<String> actions, LayoutStyle style, BannerLayoutSettings layoutSettings) {
        this.content = content;
        this.actions = actions;
        this.style = style;
        this.layoutSettings = layoutSettings;
    }
}
