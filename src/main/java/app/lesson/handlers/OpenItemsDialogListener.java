/*
 * Dialog button handler that makes items the current list and opens the first item's link: in
 * OnlinePlayerActivity when the link ends with "_free" or the app is purchased, otherwise
 * UpgradeActivity opens.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

import app.typetoken.AppState;

import info.belnolor.androidlibraries.view.activities.LessonActivity;
import info.belnolor.androidlibraries.view.activities.OnlinePlayerActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

import model.Item;

/**
 * The "open link?" dialog's "yes": the videos a lesson link names become the current list and the
 * first one plays, by the same rule as a video listing: "_free" links, or any link when purchased;
 * otherwise the upgrade screen opens.
 */
public final class OpenItemsDialogListener implements DialogInterface.OnClickListener {
	public final ArrayList<Item> items;
	public final LessonActivity activity;

	public OpenItemsDialogListener(ArrayList<Item> items, LessonActivity activity) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		// The list is replaced before the check, so it changes on the upgrade path too; items must
		// be non-empty for get(0).
		AppState.listItems = items;
		String link = items.get(0).link;
		if (link.endsWith("_free") || AppState.isPurchased) {
			ArrayList<String> params = new ArrayList<>();
			// replace strips every "_free", e.g. "abc_free" becomes "abc".
			params.add(link.replace("_free", ""));
			activity.openActivity(params, OnlinePlayerActivity.class);
		} else {
			activity.openActivity(new ArrayList<>(), UpgradeActivity.class);
		}
	}
}
