/*
 * Concrete data binding for the options card layout. The public constructor maps the views under
 * root into a five-slot array using sViewsWithIds, and the private constructor casts each slot
 * into the base class fields. A single dirty bit in mDirtyFlags records whether a rebind is
 * pending. There are no variables and no observed fields, so executeBindings only clears that bit,
 * and hasPendingBindings reports whether the bit is set.
 */
package info.belnolor.androidlibraries.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.androidlibraries.R;

public class OptionsCardBinding extends LetterCardBinding {
  /**
   * Maps layout ids to array slots 1 to 4. Slot 0 is not listed here, yet the private constructor
   * reads it as the CardView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.letterOne, 1);
    sViewsWithIds.put(R.id.nameLayout, 2);
    sViewsWithIds.put(R.id.titleTV, 3);
    sViewsWithIds.put(R.id.optionsImg, 4);
  }

  public long mDirtyFlags = -1L;

  public OptionsCardBinding(DataBindingComponent bindingComponent, View root) {
    // The 5 is the array size: one slot for index 0 plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private OptionsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The LinearLayout in slot 2 is passed to the base constructor, which drops it.
    super(bindingComponent, root, 0
      , (LetterIconView) bindings[1]
      , (CardView) bindings[0]
      , (LinearLayout) bindings[2]
      , (ImageView) bindings[4]
      , (SuperShapeTextView) bindings[3]
      );
    this.card.setTag(null);
    // Tagging root with this binding lets the binding be found again from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The bit is set before requestRebind, so hasPendingBindings returns true until
        // executeBindings runs.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flag is the whole of the work.
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the same sequence the constructor uses: mark dirty under the lock, then ask for
        // a rebind.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false for every id tells callers that this layout accepts no variable.
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
