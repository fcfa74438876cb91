/*
 * Next button handler that advances the page, plus showPage, the renderer PrevClickListener
 * shares. showPage takes the page's slice of the activity's card items, binds it to the fixed card
 * views in order, hides the rest, and shows Prev only past page 0 and Next only before the last
 * page.
 */
package app.lesson.handlers;

import android.view.View;

import base.BaseActivity.CardItem;
import info.belnolor.androidlibraries.view.activities.PlaylistsActivity;

import java.util.List;

/** PlaylistsActivity's Next button (kind 1, the only kind): shows the next page of cards. */
public final class NextClickListener implements View.OnClickListener {
    public final PlaylistsActivity activity;
    public final int kind;

    public NextClickListener(PlaylistsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.setPage(activity.getPage() + 1);
        showPage(activity);
    }

    /** Binds the cards of the activity's current page, hiding the unused ones, and sets Prev/Next. */
    static void showPage(PlaylistsActivity activity) {
        int size = activity.getPageSize();
        List<CardItem> items = activity.getCardItems();
        // from is clamped, so a page past the end binds nothing: with pageSize 6 and 14 items,
        // page 2 covers items 12 and 13 and hides cards 2 to 5.
        int from = Math.min(activity.getPage() * size, items.size());
        List<CardItem> page = items.subList(from, Math.min(from + size, items.size()));
        for (int i = 0; i < activity.getCards().size(); i++) {
            if (i < page.size()) {
                activity.bindCard(activity.getCards().get(i), page.get(i));
            } else {
                activity.getCards().get(i).card.setVisibility(View.GONE);
            }
        }
        activity.binding.prevBtn.setVisibility(activity.getPage() > 0 ? View.VISIBLE : View.GONE);
        activity.binding.nextBtn.setVisibility(activity.getPage() < activity.getPageCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
