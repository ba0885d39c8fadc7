package unnamed;

import java.util.List;

/** What a consent prompt shows: its message, the labels of its actions and its default layout style. */
public final class PromptConfig {
    public final String content;
    public final List<String> actions;
    public final LayoutStyle style;

    public PromptConfig(String content, List<String> actions, LayoutStyle style) {
        this.content = content;
        this.actions = actions;
        this.style = style;
    }
}
