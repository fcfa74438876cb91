// Stand-in for ExpandableTextView (expandable text library, not served): folds a TextView to a few
// lines, with a "more" link that unfolds it and a "less" link that folds it again.
package expandable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView {

    public interface OnExpandChangeListener {
        void onExpandChanged(boolean expanded);
    }

    public static final class Builder {
        public int maxCollapsedLines = 8;
        /** Not used: the text folds and unfolds at once. */
        public int animationDuration;
        public String toExpandText = "more";
        public String toCollapseText = "less";
        public int toExpandTextColor;
        public int toCollapseTextColor;
        public boolean toggleArrowVisible;
        public boolean toggleTextVisible = true;

        public Builder(Context context) {
        }
    }

    private final Builder builder;
    private final OnExpandChangeListener listener;

    public ExpandableTextView(Builder builder, OnExpandChangeListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    /** Shows {@code text} in {@code view}, folded when it is longer than the line limit. */
    public void bind(TextView view, String text) {
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.post(() -> {
            if (view.getLineCount() > builder.maxCollapsedLines) show(view, text, false);
        });
    }

    private void show(TextView view, String text, boolean expanded) {
        String cut = text;
        if (!expanded && view.getLayout() != null) {
            cut = text.substring(0, Math.min(text.length(), view.getLayout().getLineEnd(builder.maxCollapsedLines - 1)));
            cut = cut.substring(0, Math.max(0, cut.length() - (builder.toExpandText.length() + 4))).trim() + "…";
        }
        String label = (builder.toggleTextVisible ? (expanded ? builder.toCollapseText : builder.toExpandText) : "")
                + (builder.toggleArrowVisible ? (expanded ? " ▲" : " ▼") : "");
        int color = expanded ? builder.toCollapseTextColor : builder.toExpandTextColor;
        SpannableStringBuilder shown = new SpannableStringBuilder(cut).append(' ');
        int start = shown.length();
        shown.append(label).setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                show(view, text, !expanded);
                if (listener != null) listener.onExpandChanged(!expanded);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                if (color != 0) paint.setColor(color);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(shown);
    }
}
