/*
 * Stateless one-argument lambda returning an UpgradeActivity.UpgradeItem's title, fitting
 * ItemAdapter's keySelector shape; any other argument type throws ClassCastException.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The key of an UpgradeActivity feature row: its title. */
public final class ItemLabelSelector extends Lambda implements Function1 {
	public static final ItemLabelSelector INSTANCE = new ItemLabelSelector();

	public ItemLabelSelector() {
		super(1);
	}

	@Override
	public Object invoke(Object item) {
		return ((UpgradeActivity.UpgradeItem) item).title;
	}
}
