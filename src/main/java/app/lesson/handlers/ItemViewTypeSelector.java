/*
 * Three-argument lambda matching the (LayoutInflater, ViewGroup?, Boolean) inflate function that
 * ItemAdapter takes: it casts its arguments and returns the binding from TextCardBinding.inflate.
 * The Boolean is unboxed, so a null attach flag throws NullPointerException.
 */
package app.lesson.handlers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import info.belnolor.androidlibraries.databinding.TextCardBinding;

/** Inflates one UpgradeActivity feature row: TextCardBinding.inflate(inflater, parent, attach). */
public final class ItemViewTypeSelector extends Lambda implements Function3 {
	public static final ItemViewTypeSelector INSTANCE = new ItemViewTypeSelector();

	public ItemViewTypeSelector() {
		super(3);
	}

	@Override
	public Object invoke(Object inflater, Object parent, Object attach) {
		return TextCardBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attach);
	}
}
