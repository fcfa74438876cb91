// Stand-in for SuperShapeTextView (com.kingja.supershapeview, not served): a TextView drawn as a
// rounded shape through its SuperManager.
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperShapeTextView extends AppCompatTextView {
    private final SuperManager superManager;

    public SuperShapeTextView(Context context) {
        this(context, null);
    }

    public SuperShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        superManager = new SuperManager(this);
    }

    public SuperManager getSuperManager() {
        return superManager;
    }
}
