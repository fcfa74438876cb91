package app.lesson.handlers;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import info.belnolor.androidlibraries.R;

import app.typetoken.IconSet;
import core.UnitResult;
import drawer.AccountHeaderBuilder;
import drawer.ProfileAdapter;
import drawer.SelectionHeader;
import dsl.AccountHeaderScope;
import holder.ImageHolder;
import holder.StringHolder;
import items.ProfileDrawerItem;
import functions.OneArgFunction;
import profile.IProfile;
import runtime.Lambda;
import identity.Identifiable;

/**
 * Configures the drawer account header: restores saved state, adds one blank-named profile with
 * the app icon, and picks a random background. Returns UnitResult.
 */
public final class AccountHeaderInitializer extends Lambda implements OneArgFunction {

	public final Bundle savedState;

	public AccountHeaderInitializer(Bundle bundle) {
		super(1);
		savedState = bundle;
	}

	@Override
	public Object invoke(Object o) {
		AccountHeaderScope accountHeaderScope = (AccountHeaderScope) o;
		Bundle curVal;
		// Only a non-null bundle is applied, so the builder's existing saved state stays
		// otherwise.
		if ((curVal = savedState) != null) {

			accountHeaderScope.builder.savedInstanceState = curVal;
		}

		final ProfileDrawerItem profileDrawerItem = new ProfileDrawerItem();
		profileDrawerItem.name = new StringHolder("");
		profileDrawerItem.email = new StringHolder("");
		profileDrawerItem.icon = new ImageHolder(R.drawable.app_icon);

		// add the profile and register its id with the header's distributor
		final AccountHeaderBuilder builder = accountHeaderScope.builder;
		final IProfile[] profiles = new IProfile[1];
		profiles[0] = profileDrawerItem;
		// The list is created on first use so the profile can always be added.
		if (builder.profiles == null) {
			builder.profiles = new ArrayList<>();
		}
		final List<IProfile> profileList = builder.profiles;
		if (profileList != null) {
			final SelectionHeader header = builder.header;
			if (header != null) {
				final ProfileAdapter adapter = header.adapter;
				// If the header, adapter or distributor is missing, the profile is still added
				// without this step.
				if (adapter != null) {
					final android.support.v4.media.b_2 idDistributor = adapter.idDistributor;
					if (idDistributor != null) {
						final Identifiable[] identifiables = Arrays.copyOf(profiles, 1);
						for (int i = 0; i < identifiables.length; i++) {
							idDistributor.j(identifiables[i]);
						}
					}
				}
			}
			// Added after the distributor has processed it.
			Collections.addAll(profileList, (IProfile[]) Arrays.copyOf(profiles, 1));
		}

		final Integer[] iconIds = IconSet.iconIds;
		// nextInt(length) gives 0 to length-1. An empty iconIds throws IllegalArgumentException.
		final int resId = iconIds[(new Random()).nextInt(iconIds.length)];
		accountHeaderScope.builder.headerBackground = new ImageHolder(resId);
		return UnitResult.INSTANCE;
	}
}
