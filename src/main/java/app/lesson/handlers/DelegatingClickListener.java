/*
 * Click handler whose behaviour is fixed by kind at construction: kind 0 navigates forward and
 * closes the current screen, any other kind acts on an UpgradeActivity.
 */
package app.lesson.handlers;

import android.view.View;

import base.BaseActivity;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.FrontActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

/**
 * kind 0: the intro's skip link opens FrontActivity and closes the intro. Any other kind: the
 * upgrade screen's button starts the full-edition purchase, or goes back once the button reads
 * go_back after a purchase.
 */
public final class DelegatingClickListener implements View.OnClickListener {
	public final BaseActivity activity;
	public final int kind;

	public DelegatingClickListener(BaseActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		if (kind == 0) {
			activity.openActivity(new ArrayList<>(), FrontActivity.class);
			activity.finish();
			return;
		}
		// Any non-zero kind requires the activity to be an UpgradeActivity; otherwise this cast
		// throws ClassCastException.
		UpgradeActivity upgrade = (UpgradeActivity) activity;
		// contentEquals compares the footer's characters only, ignoring styling spans.
		if (upgrade.getString(R.string.go_back).contentEquals(upgrade.binding.footerText.getText())) {
			upgrade.finish();
		} else {
			upgrade.purchaseClient.purchase(upgrade, "full_edition");
		}
	}
}
