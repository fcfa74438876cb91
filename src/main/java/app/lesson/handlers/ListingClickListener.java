/*
 * Serves two screens through one listener, chosen by kind. Kind 0 treats the target as a
 * ListingActivity and acts on its pageType. Any other kind treats it as a SubTopicActivity and
 * steps back one page of topic cards. The constructor stores the activity untyped, so the cast in
 * onClick must match the kind given at construction. Paging redraws each shown card from its topic
 * and counts matching videos in AppState.videoList.
 */
package app.lesson.handlers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.ListingActivity;
import info.belnolor.androidlibraries.view.activities.SubTopicActivity;

import app.typetoken.AppState;
import base.BaseActivity;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import lettericon.ShapeType;
import model.Item;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListingClickListener implements View.OnClickListener {
	/**
	 * Value 0 selects the listing action, and any other value selects the previous-page action.
	 */
	public final int kind;
	public final Object target;

	public ListingClickListener(BaseActivity activity, int kind) {
		this.kind = kind;
		target = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				ListingActivity listing = (ListingActivity) target;
				String title, message, positiveBtn, negativeBtn;
				// Notes rebuild their adapter, FAQ pages offer a contact dialog, and every other
				// page type opens the listing's items.
				if ("NOTE".equals(listing.pageType)) {

					listing.setupNotesAdapter();
				} else if ("FAQ".equals(listing.pageType)) {

					title = listing.getString(R.string.contact_us_header);
					message = listing.getString(R.string.contact_us);
					positiveBtn = listing.getString(R.string.contact_us_header);
					negativeBtn = listing.getString(R.string.no);
					String transitionName = AppState.transitionName;
					listing.showResultDialog("SUCCESS", "BACK", title, message, positiveBtn,
							negativeBtn, transitionName, R.drawable.add_email_128);

				} else {
					// listItems is set before openItem, so it holds this listing's items when
					// the item opens.
					AppState.listItems = listing.items;
					listing.openItem(null);
				}
			}
			return;
			default: {
				SubTopicActivity subTopics = (SubTopicActivity) target;

				// Hides all cards first, so cards beyond the new page's topics stay hidden.
				for (BaseActivity.CardViews cardView : subTopics.cardViews) {
					cardView.card.setVisibility(View.GONE);
				}

				// currentPage is decremented before slicing. For example, stepping from page 2 to
				// page 1 with pageSize 6 drops 6 topics and takes the next 6, showing topics 6 to
				// 11.
				subTopics.currentPage--;
				int i = 0;
				for (Iterator it =
					 CollectionsKt.take(CollectionsKt.drop(subTopics.getTopics(),
							 subTopics.currentPage * subTopics.pageSize), subTopics.pageSize).iterator(); it.hasNext(); ) {
					Object element = it.next();
					int nextIndex = i + 1;
					// This guard trips only if the int card counter has overflowed.
					if (i < 0) {
						CollectionsKt.throwIndexOverflow();
					}

					SubTopicActivity.SubTopicItem topic = (SubTopicActivity.SubTopicItem) element;
					// Card i is reused for the i-th topic of the page, so cardViews must hold at
					// least pageSize entries.
					subTopics.cardViews.get(i).card.setVisibility(View.VISIBLE);

					final List<Item> videoList = AppState.videoList;
					final ArrayList<Item> filteredList;
					if (videoList == null) {
						filteredList = null;
					} else {
						filteredList = new ArrayList<>();
						for (Item item : videoList) {
							// Objects.equals tolerates a null topic or selectedTopic, but item.title
							// must be non-null. Three matches show "Intro(3)", and none or a null
							// videoList shows just "Intro".
							if (Objects.equals(item.group, AppState.selectedTopic)
									&& item.title.equals(topic.title))
								filteredList.add(item);
						}
					}
					TextView titleView;
					if (!(filteredList == null || filteredList.isEmpty())) {
						titleView = subTopics.cardViews.get(i).title;
						titleView.setText(topic.title + "(" + filteredList.size() + ")");
					} else
						subTopics.cardViews.get(i).title.setText(topic.title);

					subTopics.cardViews.get(i).icon.setImageResource(topic.iconRes);

					subTopics.cardViews.get(i).letter.setLabel(topic.title, true);
					subTopics.cardViews.get(i).letter.shapeType = ShapeType.ROUNDED_SQUARE;
					subTopics.cardViews.get(i).letter.invalidate();

					// Each card gets a random color from common_colors on every redraw.
					subTopics.cardViews.get(i).letter.setColor(ArraysKt.random(subTopics.getResources().
									getIntArray(R.array.common_colors),
									Random.Default));

					subTopics.cardViews.get(i).title.setTypeface(null, Typeface.NORMAL);

					// The new listener captures this card's index and topic and replaces the one
					// set for the previous page.
					subTopics.cardViews.get(i).card.setOnClickListener(new OpenTopicClickListener(subTopics, i, topic, 1));

					i = nextIndex;
				}
				// On the first page, prev is hidden and next is shown. On later pages below
				// pageCount, only next is made visible again.
				if (subTopics.currentPage == 0) {
					subTopics.binding.prevBtn.setVisibility(View.GONE);
					subTopics.binding.nextBtn.setVisibility(View.VISIBLE);
				} else if (subTopics.currentPage < subTopics.pageCount)
					subTopics.binding.nextBtn.setVisibility(View.VISIBLE);
			}
			return;
		}
	}
}
