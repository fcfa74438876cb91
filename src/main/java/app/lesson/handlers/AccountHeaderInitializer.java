package app.lesson.handlers;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import info.belnolor.androidlibraries.R;

import app.typetoken.IconSet;
import kotlin.Unit;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import co.zsmb.materialdrawerkt.builders.AccountHeaderBuilderKt;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import kotlin.jvm.functions.Function1;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the drawer account header: restores saved state, adds one blank-named profile with
 * the app icon, and picks a random background. Returns UnitResult.
 */
public final class AccountHeaderInitializer extends Lambda implements Function1 {

	public final Bundle savedState;

	public AccountHeaderInitializer(Bundle bundle) {
		super(1);
		savedState = bundle;
	}

	@Override
	public Object invoke(Object receiver) {
		AccountHeaderBuilderKt accountHeaderScope = (AccountHeaderBuilderKt) receiver;
		Bundle state;
		// Only a non-null bundle is applied, so the builder's existing saved state stays
		// otherwise.
		if ((state = savedState) != null) {

			accountHeaderScope.getBuilder().withSavedInstance(state);
		}

		final ProfileDrawerItem profileDrawerItem = new ProfileDrawerItem();
		profileDrawerItem.withName("").withEmail("").withIcon(R.drawable.app_icon);

		// add the profile and register its id with the header's distributor
		final AccountHeaderBuilder builder = accountHeaderScope.getBuilder();
		final IProfile[] profiles = new IProfile[1];
		profiles[0] = profileDrawerItem;
		// addProfiles registers the profile's id with the header's distributor, then adds it.
		// The list is created on first use so the profile can always be added.
		// If the header, adapter or distributor is missing, the profile is still added
		// without this step.
		// Added after the distributor has processed it.
		builder.addProfiles(profiles);

		final Integer[] iconIds = IconSet.iconIds;
		// nextInt(length) gives 0 to length-1. An empty iconIds throws IllegalArgumentException.
		final int backgroundRes = iconIds[(new Random()).nextInt(iconIds.length)];
		accountHeaderScope.getBuilder().withHeaderBackground(backgroundRes);
		return Unit.INSTANCE;
	}
}
