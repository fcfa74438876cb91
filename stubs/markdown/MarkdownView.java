// Stand-in for the markdown view (markdown view library, not served): a WebView that shows the
// lesson pages; their look comes from the stylesheet that the page client injects.
package markdown;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView {
    /** Whether the current page has finished loading. */
    public boolean pageLoaded;
    private Object style;

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the style the pages are shown in. */
    public void applyStyle(Object style) {
        this.style = style;
    }
}
