/*
 * Inflates the compiler layout with no parent and looks up its four child views by id in the
 * private constructor, so inflate is the only way to get one. Unlike the bind methods of the other
 * bindings, a lookup that finds nothing leaves that field null instead of throwing.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.androidlibraries.R;

/**
 * Views of the compiler layout (CompilerActivity): the title, the code editor, Run and the output.
 */
public final class CompilerBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView compilerTitle;

  public final EditText codeEditor;

  public final SuperShapeTextView runButton;

  public final TextView outputText;

  private CompilerBinding(LinearLayout root) {
    this.root = root;
    this.compilerTitle = ViewBindings.findChildViewById(root, R.id.compilerTitle);
    this.codeEditor = ViewBindings.findChildViewById(root, R.id.codeEditor);
    this.runButton = ViewBindings.findChildViewById(root, R.id.runButton);
    this.outputText = ViewBindings.findChildViewById(root, R.id.outputText);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static CompilerBinding inflate(LayoutInflater inflater) {
    // The cast needs the layout's root to be a LinearLayout; otherwise it throws
    // ClassCastException.
    return new CompilerBinding((LinearLayout) inflater.inflate(R.layout.compiler, null, false));
  }
}
