/*
 * Maps a ListingActivity.Section to its getId() value. The function keeps no state, so the shared
 * INSTANCE can serve every call.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.view.activities.ListingActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListingItemGetter extends Lambda implements Function1 {
	public static final ListingItemGetter INSTANCE = new ListingItemGetter();

	public ListingItemGetter() {
		super(1);
	}

	@Override
	public Object invoke(Object item) {
		ListingActivity.Section section = (ListingActivity.Section) item;
		return section.getId();
	}
}
