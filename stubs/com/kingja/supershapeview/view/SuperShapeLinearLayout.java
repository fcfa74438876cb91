// Stand-in for SuperShapeLinearLayout (com.kingja.supershapeview, not served): a LinearLayout
// drawn as a rounded shape through its SuperManager.
package com.kingja.supershapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SuperShapeLinearLayout extends LinearLayout {
    private final SuperManager superManager;

    public SuperShapeLinearLayout(Context context) {
        this(context, null);
    }

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        superManager = new SuperManager(this);
    }

    public SuperManager getSuperManager() {
        return superManager;
    }
}
