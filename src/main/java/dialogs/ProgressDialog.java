/*
 * Shows a message view and, once prepare runs, a progress bar that sits above it. show(String)
 * sets the message and calls start, which calls prepare and makes the bar visible and
 * indeterminate; only then is the dialog shown. type has to be set before the first prepare,
 * because the bar is built once and later calls return early.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/** A small dialog with a progress bar and a message; also shows plain toasts. */
public final class ProgressDialog extends Dialog {

    /** 1: a horizontal bar; anything else: a spinner. */
    public int type;
    private final LinearLayout layout;
    private final TextView messageView;
    /**
     * Null until prepare runs, and never replaced after that.
     */
    private ProgressBar bar;

    private ProgressDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        // setPadding takes pixels, so the padding looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        messageView = new TextView(context);
        layout.addView(messageView);
        setContentView(layout);
    }

    public static ProgressDialog create(Context context) {
        return new ProgressDialog(context);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void show(String message) {
        setMessage(message);
        start();
        show();
    }

    /** Adds the bar of this dialog's type, hidden until start(). */
    public void prepare() {
        if (bar != null) return;
        bar = type == 1
                ? new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(getContext());
        bar.setVisibility(View.GONE);
        // Index 0 places the bar before the message view.
        layout.addView(bar, 0);
    }

    public void start() {
        prepare();
        bar.setIndeterminate(true);
        bar.setVisibility(View.VISIBLE);
    }

    /** Shows a toast, short for duration 0, else long. */
    public static Toast showToast(Context context, String message, int duration) {
        // Passing Toast.LENGTH_SHORT, which is 0, gives a short toast; any other value, including
        // a negative one, gives a long toast.
        Toast toast = Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }
}
