/*
 * The mode 0 path reads the stored grid-colors setting and hands it, with a shared text holder, to
 * GridColorsDialogClickListener so the Yes button flips it. The other path rebuilds the visible
 * topic cards from the full item list for the previous page and then adjusts the page buttons.
 * Both paths read and write state owned by the target activity; the listener keeps nothing besides
 * mode and target.
 */
package app.lesson.handlers;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.typetoken.AppSettings;

import base.BaseActivity;

import info.belnolor.androidlibraries.databinding.PlaylistBinding;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.FrontActivity;
import info.belnolor.androidlibraries.view.activities.TopicActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

/**
 * In mode 0, target must be a FrontActivity and the click opens the grid-colors toggle
 * dialog. Any other mode needs a TopicActivity and steps the topic cards back one page. A
 * mismatched type throws ClassCastException.
 */
public final class MultiModeClickListener implements View.OnClickListener{

    public final int mode;
    /**
     * Held as Object and cast in onClick by mode, so a wrong pairing surfaces only when clicked,
     * not at construction.
     */
    public final Object target;

    public MultiModeClickListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                FrontActivity frontActivity = (FrontActivity) target;
                Intrinsics.checkNotNullParameter(frontActivity, "this$0");
                // The stored value picks the dialog wording and is passed on so the Yes handler
                // knows which way to flip.
                boolean enabled = new AppSettings(frontActivity).isGridColorsEnabled();
                // This holder is shared with GridColorsDialogClickListener, which later replaces
                // its text with the result status.
                Ref.ObjectRef<String> holder = new Ref.ObjectRef<>();
                holder.element = "";
                String toggleText = enabled ? frontActivity.getString(R.string.disable_grid_colors) : frontActivity.getString(R.string.enable_grid_colors);
                Intrinsics.checkNotNullExpressionValue(toggleText, enabled ? "getString(R.string.disable_grid_colors)" : "getString(R.string.enable_grid_colors)");
                holder.element = toggleText;
                // Title and message both show the toggle label; No only dismisses, leaving the
                // setting unchanged.
                new AlertDialog.Builder(frontActivity).setTitle(holder.element).setMessage(holder.element).setPositiveButton(frontActivity.getResources().getString(R.string.yes), new GridColorsDialogClickListener(enabled, holder, frontActivity)).setNegativeButton(frontActivity.getResources().getString(R.string.no), FrontOrTopicDismissListener.frontDismiss).show();
                return;

            default:
                TopicActivity topicActivity = (TopicActivity) target;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                Iterator<BaseActivity.CardViews> cardIterator = topicActivity.cards.iterator();
                while (cardIterator.hasNext()) {
                    cardIterator.next().card.setVisibility(View.GONE);
                }
                // currentPage must be at least 1 here: from 0 it becomes -1, and drop rejects the
                // negative count.
                topicActivity.currentPage--;
                // With pageSize 6 and currentPage stepping from 2 to 1, drop skips items 0 to 5
                // and take keeps items 6 to 11, or fewer near the end of the list.
                Iterator pageItems = CollectionsKt.take(CollectionsKt.drop(topicActivity.buildTopicItems(), topicActivity.currentPage * topicActivity.pageSize), topicActivity.pageSize).iterator();
                int index = 0;
                while (pageItems.hasNext()) {
                    Object next = pageItems.next();
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        TopicActivity.TopicItem item = (TopicActivity.TopicItem) next;
                        // Item k of the page fills card slot k, so cards needs an entry at every
                        // index the page reaches.
                        topicActivity.cards.get(index).card.setVisibility(View.VISIBLE);
                        List subItems = item.subItems;
                        if (!subItems.isEmpty()) {
                            // A title T with 3 sub-items reads T(3).
                            topicActivity.cards.get(index).title.setText(item.getTitle() + "(" + subItems.size() + ")");
                        } else {
                            topicActivity.cards.get(index).title.setText(item.getTitle());
                        }
                        topicActivity.cards.get(index).icon.setImageResource(item.iconRes);
                        topicActivity.cards.get(index).letter.setLabel(item.getTitle(), true);
                        // A color is drawn at random on each redraw, so letter colors can change
                        // every time the page is rebuilt.
                        int[] colors = topicActivity.getResources().getIntArray(R.array.common_colors);
                        Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.common_colors)");
                        topicActivity.cards.get(index).letter.setColor(ArraysKt.random(colors, Random.Default));
                        // A null typeface with Typeface.NORMAL resets the title to the
                        // default font.
                        topicActivity.cards.get(index).title.setTypeface(null, Typeface.NORMAL);
                        // Each slot gets a fresh handler carrying its index and item, replacing
                        // the one from the page shown before.
                        topicActivity.cards.get(index).card.setOnClickListener(new OpenTopicClickListener(topicActivity, index, item, 0));
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // On page 0 the previous button is hidden and the next button is shown. At or
                // beyond pageCount nothing more changes. Otherwise only the next button is made
                // visible.
                int page = topicActivity.currentPage;
                if (page == 0) {
                    PlaylistBinding prevBinding = topicActivity.binding;
                    if (prevBinding != null) {
                        prevBinding.prevBtn.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (page >= topicActivity.pageCount) {
                    return;
                }
                PlaylistBinding nextBinding = topicActivity.binding;
                if (nextBinding != null) {
                    nextBinding.nextBtn.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
