/*
 * Configures a materialdrawerkt drawer: invoke receives the DrawerBuilderKt, restores saved state
 * when there is one, attaches the toolbar and account header, adds one item per key of videos, and
 * installs a click handler. That handler links drawer items to pager tabs through names, the key
 * list captured here.
 */
package app.lesson.handlers;

import android.os.Bundle;

import co.zsmb.materialdrawerkt.builders.AccountHeaderBuilderKtKt;
import co.zsmb.materialdrawerkt.builders.DrawerBuilderKt;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.Element;

/**
 * The videos drawer: the toolbar toggle, the account header (AccountHeaderInitializer) and one
 * item per video group with its count. Tapping an item selects that group's tab.
 */
public final class DrawerSetup extends Lambda implements Function1 {
	public final Bundle savedState;
	public final VideosActivity activity;
	public final Map<String, List<Element>> videos;

	public DrawerSetup(Bundle savedState, VideosActivity activity, Map<String, List<Element>> videos) {
		super(1);
		this.savedState = savedState;
		this.activity = activity;
		this.videos = videos;
	}

	@Override
	public Object invoke(Object receiver) {
		DrawerBuilderKt drawer = (DrawerBuilderKt) receiver;
		if (savedState != null) drawer.setSavedInstance(savedState);
		drawer.setToolbar(activity.binding.toolbar);
		AccountHeaderBuilderKtKt.accountHeader(drawer, new AccountHeaderInitializer(savedState));
		final List<String> names = new ArrayList<>(videos.keySet());
		for (int i = 0; i < names.size(); i++) {
			// Each identifier is the key's index in names, e.g. keys [Basics, Advanced] give
			// "Advanced (5)" with id 1 when it has five videos.
			drawer.attachItem(new PrimaryDrawerItem().withName(names.get(i) + " (" + videos.get(names.get(i)).size() + ")").withIdentifier(i));
		}
		drawer.onItemClick((view, position, item) -> {
			// Identifier 1 maps back to "Advanced", whose position in tabNames picks the tab; a
			// name missing from tabNames gives -1 and the pager stays where it is.
			int tab = new ArrayList<>(activity.tabNames).indexOf(names.get((int) item.getIdentifier()));
			if (tab >= 0) activity.binding.viewPager.setCurrentItem(tab);
			// false lets the drawer close
			return false;
		});
		return Unit.INSTANCE;
	}
}
