/*
 * Two-argument lambda for a row tap on UpgradeActivity; it ignores both row and item and, while
 * AppState.isPurchased is false, starts the "full_edition" purchase through the activity's
 * purchaseClient. Once purchased, a tap does nothing.
 */
package app.lesson.handlers;

import app.typetoken.AppState;

import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** A feature row tap on UpgradeActivity: starts the full-edition purchase unless it is owned. */
public final class ItemClickCallback extends Lambda implements Function2 {
	public final UpgradeActivity activity;

	public ItemClickCallback(UpgradeActivity activity) {
		super(2);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object row, Object item) {
		if (!AppState.isPurchased) {
			activity.purchaseClient.purchase(activity, "full_edition");
		}
		return Unit.INSTANCE;
	}
}
