/*
 * Two-argument lambda that fills one TextCardBinding row from an UpgradeActivity.UpgradeItem, with
 * both arguments cast from Object.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import info.belnolor.androidlibraries.databinding.TextCardBinding;

/** Binds an UpgradeActivity feature row: title, description, icon and a colour from its palette. */
public final class ItemBindingCallback extends Lambda implements Function2 {
	public final UpgradeActivity activity;

	public ItemBindingCallback(UpgradeActivity activity) {
		super(2);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object binding, Object item) {
		TextCardBinding row = (TextCardBinding) binding;
		UpgradeActivity.UpgradeItem feature = (UpgradeActivity.UpgradeItem) item;
		row.textTitle.setText(feature.title);
		row.subtitleText.setText(feature.description);
		row.iconImg.setImageResource(feature.iconResId);
		// The check also avoids a division by zero; null or empty colors leaves the layout's own
		// card colour.
		if (activity.colors != null && activity.colors.length > 0) {
			// The id cycles through the palette: with 5 colours, id 7 uses colors[2].
			row.card.setCardBackgroundColor(activity.colors[feature.id % activity.colors.length]);
		}
		return Unit.INSTANCE;
	}
}
