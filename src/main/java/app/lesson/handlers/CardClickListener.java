/*
 * Handles clicks on cards, with one listener class serving two jobs chosen by an int code. onClick
 * casts the three Object fields back to the types that job needs and hands them to one of two
 * static handlers. For a channel card the handler first resets shared AppState and restyles the
 * card. It then shows a dialog, starts background work, finishes the app, opens the card item, or
 * starts an activity through openActivity, depending on the channel's type string. For a note it
 * launches a background delete, shows a toast and dismisses the dialog.
 */
package app.lesson.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.AnimationsActivity;
import info.belnolor.androidlibraries.view.activities.CompilerActivity;
import info.belnolor.androidlibraries.view.activities.FrontActivity;
import info.belnolor.androidlibraries.view.activities.FrontChannelActivity;
import info.belnolor.androidlibraries.view.activities.ListingActivity;
import info.belnolor.androidlibraries.view.activities.SettingsActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import dialogs.NoteDialogHost;
import dialogs.ProgressDialog;
import kotlin.collections.CollectionsKt;
import app.typetoken.AppState;
import app.typetoken.MainMenuFactory;
import model.Note;
import kotlin.text.StringsKt;
import base.BaseActivity;
import base.BaseActivity.Card;
import base.BaseActivity.CardItem;
import base.DeleteNoteAction;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The fields are typed Object so both jobs fit one class. The constructor does not check that they
 * match kind, so a mismatch shows up only at click time as a ClassCastException thrown from
 * onClick.
 */
public final class CardClickListener implements View.OnClickListener {
	/**
	 * For kind 0 this holds the clicked CardItem; otherwise it holds the Note to delete, which may
	 * be null.
	 */
	public final Object payload;
	/**
	 * For kind 0 this holds the Card view wrapper that gets restyled; otherwise it holds the
	 * NoteDialogHost that is dismissed.
	 */
	public final Object extra;
	/**
	 * The constructor accepts any BaseActivity, but kind 0 casts this to FrontActivity, so
	 * channel-card listeners must be built with a FrontActivity host.
	 */
	public final Object host;
	// 0: a channel card on FrontActivity was clicked; otherwise: confirm deleting a note
	public final int kind;

	public CardClickListener(Object payload, Object extra, BaseActivity host, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.extra = extra;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		// Only 0 selects the channel path; every other value, such as 1 or -3, takes the
		// note-deletion path.
		switch (kind) {
			case 0: {
				// These casts run on every click rather than once at construction.
				CardItem channel = (CardItem) payload;
				Card card = (Card) extra;
				FrontActivity activity = (FrontActivity) host;
				onChannelCardClick(
					channel,
					card,
					activity,
					view
				);
				break;
			}
			default: {
				NoteDialogHost dialog =
					(NoteDialogHost) extra;
				BaseActivity activity =
					(BaseActivity) host;
				// Casting a null payload yields null without throwing, and onDeleteNoteClick
				// handles that case.
				Note note = (Note) payload;
				onDeleteNoteClick(
					dialog,
					activity,
					note,
					view
				);
				break;
			}
		}
	}

	// Opens the screen or dialog that belongs to the clicked channel type.
	private static void onChannelCardClick(CardItem channel, Card card, FrontActivity activity, View view) {

		// COMPILER in the full edition sets only params and relies on this default target. Keep this
		// default if the branches are reordered or the default is changed.
		Class<?> activityClass = CompilerActivity.class;
		ArrayList<String> params;
		// Each of these checks throws if its argument is null, before any shared state below is
		// touched.
		Intrinsics.checkNotNullParameter(channel, "$channel");
		Intrinsics.checkNotNullParameter(card, "$card");
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// These resets run for every channel type, including those that only show a dialog.
		// Clicking RATE, for example, still empties videoList and sets lastPage to the empty
		// string.
		AppState.currentItem = channel;
		AppState.videoList = new ArrayList();
		AppState.lastPage = "";
		// The stroke colour is resolved through ContextCompat so the colour resource is read
		// against the activity's theme.
		card.card.getSuperManager().setStrokeColor(ContextCompat.getColor(activity, R.color.transparent));
		// Nothing here clears this bold italic style or the transparent colour set
		// above, so the clicked card keeps both.
		card.title.setTypeface(card.title.getTypeface(), Typeface.BOLD_ITALIC);


		// Branches that return handle the click themselves. Only those that fall through reach
		// openActivity, and each of them must assign params, which Java's definite-assignment rule
		// enforces. Matching is exact and case-sensitive, and areEqual accepts a null type, which
		// ends in the final else.
		if (Intrinsics.areEqual(channel.type, "SETTINGS")) {


			// The single-element list carries the type itself, so SETTINGS opens SettingsActivity
			// with ["SETTINGS"].
			params = CollectionsKt.arrayListOf(new String[]{channel.type});
			activityClass = SettingsActivity.class;
		} else if (Intrinsics.areEqual(channel.type, "SHORTCUT")) {


			// The shortcut is created by the activity itself, and returning here skips
			// openActivity.
			activity.createShortcut();
			return;
		} else if (Intrinsics.areEqual(channel.type, "ANIMATIONS")) {


			params = CollectionsKt.arrayListOf(new String[]{channel.type});
			activityClass = AnimationsActivity.class;
		} else if (Intrinsics.areEqual(channel.type, "COMPILER")) {


			// In the free edition the compiler screen is never opened. A dialog offering go-back
			// and upgrade buttons is shown instead.
			if (!AppState.isPurchased) {


				// stringPlus concatenates even a null name, giving "null Compiler". trim then
				// strips the leading space, so an empty languageName yields "Compiler" rather than
				// " Compiler".
				String title = StringsKt.trim(Intrinsics.stringPlus(MainMenuFactory.languageName, " Compiler")).toString();
				String message = activity.getResources().getString(R.string.compiler_msg);
				Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.compiler_msg)");
				String goBackLabel = activity.getString(R.string.go_back);
				Intrinsics.checkNotNullExpressionValue(goBackLabel, "getString(R.string.go_back)");
				String upgradeLabel = activity.getString(R.string.upgrade);
				Intrinsics.checkNotNullExpressionValue(upgradeLabel, "getString(R.string.upgrade)");
				// The first two arguments are the same "SUCCESS" and "BACK" pair used by every
				// dialog in this method except RESTART.
				activity.showResultDialog("SUCCESS", "BACK", title, message, goBackLabel, upgradeLabel, AppState.transitionName, R.drawable.syntax_highlight_128);
				return;
			}
			params = CollectionsKt.arrayListOf(new String[]{channel.type});
		} else if (Intrinsics.areEqual(channel.type, "FAQ")) {


			params = CollectionsKt.arrayListOf(new String[]{channel.type});
			activityClass = ListingActivity.class;
		} else if (Intrinsics.areEqual(channel.type, "UPGRADE")) {


			params = CollectionsKt.arrayListOf(new String[]{channel.type});
			activityClass = UpgradeActivity.class;
		} else if (CollectionsKt.arrayListOf(new String[]{"VIDEOS_TWO", "VIDEOS_THREE", "VIDEOS_FOUR",
				"VIDEOS_FIVE", "VIDEOS_SIX", "VIDEOS_SEVEN", "VIDEOS_EIGHT", "VIDEOS_NINE",
				"VIDEOS_TEN", "VIDEOS_ELEVEN", "VIDEOS_TWELVE", "VIDEOS_THIRTEEN",
				"VIDEOS_FOURTEEN", "VIDEOS_FIFTEEN", "VIDEOS_SIXTEEN",
				"VIDEOS_SEVENTEEN", "VIDEOS_EIGHTEEN", "VIDEOS_NINETEEN",
				"VIDEOS_TWENTY"}).contains(channel.type)) {


			// Video-level types set channelLevel to 1 and pass the type twice. VIDEOS_TWO, for
			// example, opens FrontChannelActivity with ["VIDEOS_TWO", "VIDEOS_TWO"]. The lookup
			// list is rebuilt on each click, and contains compares with equals, so a null type
			// does not match here.
			AppState.channelLevel = 1;
			params = CollectionsKt.arrayListOf(new String[]{channel.type, channel.type});
			activityClass = FrontChannelActivity.class;
		} else if (Intrinsics.areEqual(channel.type, "BOOKMARK")) {


			// Without a purchase, bookmarks only show an explanatory dialog. The empty string as
			// second label gives it one button.
			if (!AppState.isPurchased) {


				String title = activity.getString(R.string.favorites_header);
				Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.favorites_header)");
				String message = activity.getString(R.string.favorites_message_article);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.favorites_message_article)");
				String goBackLabel = activity.getString(R.string.go_back);
				Intrinsics.checkNotNullExpressionValue(goBackLabel, "getString(R.string.go_back)");
				activity.showResultDialog("SUCCESS", "BACK", title, message, goBackLabel, "", AppState.transitionName, R.drawable.star_gradient_orange);
				return;
			}
			// The progress dialog cannot be cancelled by the user, so it stays up until code
			// elsewhere closes it.
			ProgressDialog progressDialog = ProgressDialog.create(activity);
			progressDialog.setCancelable(false);
			progressDialog.type = 2;
			progressDialog.show();
			progressDialog.setMessage(activity.getString(R.string.preparing_tutorials));
			// The holder starts with an empty list and is handed to the coroutine block, which
			// receives the same holder object.
			Ref.ObjectRef actionHolder = new Ref.ObjectRef<>();
			actionHolder.element = new ArrayList<>();
			progressDialog.prepare();
			progressDialog.start();
			// The block runs on the IO dispatcher inside the activity's lifecycle scope, so it is
			// cancelled when that lifecycle is destroyed. This method returns at once, with the
			// progress dialog still showing and passed to the block.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTutorialsAction(actionHolder, activity, progressDialog, channel, null));
			return;
		} else if (Intrinsics.areEqual(channel.type, "NOTE")) {


			// NOTE opens the same ListingActivity as FAQ, distinguished only by the ["NOTE"]
			// parameter.
			params = CollectionsKt.arrayListOf(new String[]{channel.type});
			activityClass = ListingActivity.class;


		} else if (Intrinsics.areEqual(channel.type, "APP_THEME")) {


			// Both editions see the same title and message. Only the buttons differ: go back and
			// upgrade when free, change theme and restore default when purchased.
			if (!AppState.isPurchased) {


				String title = activity.getString(R.string.change_app_theme);
				Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.change_app_theme)");
				String message = activity.getString(R.string.favorite_colors_msg);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.favorite_colors_msg)");
				String goBackLabel = activity.getString(R.string.go_back);
				Intrinsics.checkNotNullExpressionValue(goBackLabel, "getString(R.string.go_back)");
				String upgradeLabel = activity.getString(R.string.upgrade);
				Intrinsics.checkNotNullExpressionValue(upgradeLabel, "getString(R.string.upgrade)");
				activity.showResultDialog("SUCCESS", "BACK", title, message, goBackLabel, upgradeLabel, AppState.transitionName, R.drawable.colors_square_64);

			} else {


				String title = activity.getString(R.string.change_app_theme);
				Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.change_app_theme)");
				String message = activity.getString(R.string.favorite_colors_msg);
				Intrinsics.checkNotNullExpressionValue(message, "getString(\n             …                        )");
				String changeThemeLabel = activity.getString(R.string.change_app_theme);
				Intrinsics.checkNotNullExpressionValue(changeThemeLabel, "getString(R.string.change_app_theme)");
				String restoreThemeLabel = activity.getString(R.string.restore_default_theme);
				Intrinsics.checkNotNullExpressionValue(restoreThemeLabel, "getString(\n             …                        )");
				activity.showResultDialog("SUCCESS", "BACK", title, message, changeThemeLabel, restoreThemeLabel, AppState.transitionName, R.drawable.colors_square_64);
			}

			return;
		} else if (Intrinsics.areEqual(channel.type, "NOTE")) {


			params = CollectionsKt.arrayListOf(new String[]{channel.type});
			activityClass = ListingActivity.class;


		} else if (Intrinsics.areEqual(channel.type, "EDITION")) {


			// The free edition gets an upgrade offer, while the purchased edition gets a single OK
			// button confirming the full edition.
			if (!AppState.isPurchased) {


				String title = activity.getString(R.string.free_edition);
				Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.free_edition)");
				String message = activity.getString(R.string.free_edition_message);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.free_edition_message)");
				String goBackLabel = activity.getString(R.string.go_back);
				Intrinsics.checkNotNullExpressionValue(goBackLabel, "getString(R.string.go_back)");
				String upgradeLabel = activity.getString(R.string.upgrade);
				Intrinsics.checkNotNullExpressionValue(upgradeLabel, "getString(R.string.upgrade)");
				activity.showResultDialog("SUCCESS", "BACK", title, message, goBackLabel, upgradeLabel, AppState.transitionName, R.drawable.free_128);

			} else {


				String title = activity.getString(R.string.full_edition);
				Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.full_edition)");
				String message = activity.getString(R.string.full_edition_message);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.full_edition_message)");
				String okLabel = activity.getString(R.string.ok);
				Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
				activity.showResultDialog("SUCCESS", "BACK", title, message, okLabel, "", AppState.transitionName, R.drawable.ok_thumbs_128);
			}

			return;
		} else if (Intrinsics.areEqual(channel.type, "ACTIVATE")) {


			// Unlike the other gated items, this dialog is shown whatever the purchase state.
			String title = activity.getString(R.string.activate_manually);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.activate_manually)");
			String message = activity.getString(R.string.activate_manually_msg);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.activate_manually_msg)");
			String goBackLabel = activity.getString(R.string.go_back);
			Intrinsics.checkNotNullExpressionValue(goBackLabel, "getString(R.string.go_back)");
			String activateLabel = activity.getString(R.string.activate);
			Intrinsics.checkNotNullExpressionValue(activateLabel, "getString(R.string.activate)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, goBackLabel, activateLabel, AppState.transitionName, R.drawable.unlock_keys_72);
			return;


		} else if (Intrinsics.areEqual(channel.type, "RATE")) {


			// The two buttons offer rating in the app or at Google Play; the dialog's handler
			// decides what each does.
			String title = activity.getString(R.string.rate_us);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.rate_us)");
			String message = activity.getString(R.string.rate_us_choose);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.rate_us_choose)");
			String hereLabel = activity.getString(R.string.here);
			Intrinsics.checkNotNullExpressionValue(hereLabel, "getString(R.string.here)");
			String atGooglePlayLabel = activity.getString(R.string.at_gplay);
			Intrinsics.checkNotNullExpressionValue(atGooglePlayLabel, "getString(R.string.at_gplay)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, hereLabel, atGooglePlayLabel, AppState.transitionName, R.drawable.star_gradient_orange);
			return;
		} else if (Intrinsics.areEqual(channel.type, "UPDATE")) {


			// Uses the same here and Google Play button pair as RATE, with a different title,
			// message and icon.
			String title = activity.getString(R.string.update);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.update)");
			String message = activity.getString(R.string.update_message);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.update_message)");
			String hereLabel = activity.getString(R.string.here);
			Intrinsics.checkNotNullExpressionValue(hereLabel, "getString(R.string.here)");
			String atGooglePlayLabel = activity.getString(R.string.at_gplay);
			Intrinsics.checkNotNullExpressionValue(atGooglePlayLabel, "getString(R.string.at_gplay)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, hereLabel, atGooglePlayLabel, AppState.transitionName, R.drawable.update_128);
			return;
		} else if (Intrinsics.areEqual(channel.type, "COMPILER")) {


			params = CollectionsKt.arrayListOf(new String[]{channel.type});
		} else if (Intrinsics.areEqual(channel.type, "ABOUT")) {


			// The title and message are read through getResources, which returns the same strings
			// as the activity's getString shortcut used elsewhere.
			String title = activity.getResources().getString(R.string.about_us_header);
			Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.about_us_header)");
			String message = activity.getResources().getString(R.string.about_us);
			Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.about_us)");
			String okLabel = activity.getString(R.string.ok);
			Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, okLabel, "", AppState.transitionName, R.drawable.man_ski_128);
			return;
		} else if (Intrinsics.areEqual(channel.type, "PRIVACY")) {


			String title = activity.getResources().getString(R.string.privacy);
			Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.privacy)");
			String message = activity.getString(R.string.privacy_policy);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.privacy_policy)");
			String okLabel = activity.getString(R.string.ok);
			Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, okLabel, "", AppState.transitionName, R.drawable.privacy_read_128);
			return;
		} else if (Intrinsics.areEqual(channel.type, "CONTACT")) {


			String title = activity.getString(R.string.contact_us_header);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contact_us_header)");
			String message = activity.getString(R.string.contact_us);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.contact_us)");
			String contactLabel = activity.getString(R.string.contact_us_header);
			Intrinsics.checkNotNullExpressionValue(contactLabel, "getString(R.string.contact_us_header)");
			String noLabel = activity.getString(R.string.no);
			Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
			// The header string doubles as the confirm button's label, paired with a no button.
			activity.showResultDialog("SUCCESS", "BACK", title, message, contactLabel, noLabel, AppState.transitionName, R.drawable.add_email_128);
			return;
		} else if (Intrinsics.areEqual(channel.type, "REQUEST_APP")) {


			String title = activity.getString(R.string.app_request_header);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_request_header)");
			String message = activity.getString(R.string.app_request_msg);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.app_request_msg)");
			String requestAppLabel = activity.getString(R.string.request_app);
			Intrinsics.checkNotNullExpressionValue(requestAppLabel, "getString(R.string.request_app)");
			String noLabel = activity.getString(R.string.no);
			Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, requestAppLabel, noLabel, AppState.transitionName, R.drawable.syntax_highlight_128);
			return;
		} else if (Intrinsics.areEqual(channel.type, "OUR_APPS")) {


			try {


				// The market: URI is tried first. If no installed app handles it, startActivity
				// throws ActivityNotFoundException and the web search URL for the same publisher
				// query is opened instead.
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://search?q=pub:", "Example Publisher"))));
				return;
			} catch (ActivityNotFoundException unused) {


				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/search?q=pub:", "Example Publisher"))));
				return;
			}
		} else if (Intrinsics.areEqual(channel.type, "YOUTUBE_APP")) {


			String title = activity.getString(R.string.optimize_loading);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.optimize_loading)");
			String message = activity.getString(R.string.install_youtube_message);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.install_youtube_message)");
			String installLabel = activity.getString(R.string.install_youtube);
			Intrinsics.checkNotNullExpressionValue(installLabel, "getString(R.string.install_youtube)");
			String noLabel = activity.getString(R.string.no);
			Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
			activity.showResultDialog("SUCCESS", "BACK", title, message, installLabel, noLabel, AppState.transitionName, R.drawable.tv_play_118);
			return;
		} else if (Intrinsics.areEqual(channel.type, "RESTART")) {


			String title = activity.getResources().getString(R.string.restart);
			Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.restart)");
			String message = activity.getString(R.string.are_you_sure_restart);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_you_sure_restart)");
			String yesLabel = activity.getString(R.string.yes);
			Intrinsics.checkNotNullExpressionValue(yesLabel, "getString(R.string.yes)");
			String noLabel = activity.getString(R.string.no);
			Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.no)");
			// This is the only dialog that passes "RESTART" as the second argument instead of
			// "BACK", and it asks for a yes or no answer.
			activity.showResultDialog("SUCCESS", "RESTART", title, message, yesLabel, noLabel, AppState.transitionName, R.drawable.restart_128);
			return;
		} else if (Intrinsics.areEqual(channel.type, "EXIT")) {


			// finishAffinity finishes this activity and the ones below it in the task that share
			// its affinity.
			activity.finishAffinity();
			return;
		} else if (CollectionsKt.arrayListOf(new String[]{"CATEGORY", "DOC", "ONLINE_VIDEO"}).contains(channel.type)) {


			// Both card-opening paths clear favorites and enable autoPlay first. These three types
			// call the two-argument openCardItem with false.
			AppState.favorites.clear();
			AppState.autoPlay = true;
			activity.openCardItem(channel, false);
			return;
		} else {


			// Every type not matched above, including a null type, lands here and uses the
			// one-argument openCardItem.
			AppState.favorites.clear();
			AppState.autoPlay = true;
			activity.openCardItem(channel);
			return;
		}

		// Reached only by SETTINGS, ANIMATIONS, purchased COMPILER, FAQ, UPGRADE, the video levels
		// and NOTE, each with the class and params its branch chose.
		activity.openActivity(params, activityClass);
	}



	// Deletes the note in the background, if there is one, and closes the dialog.
	private static void onDeleteNoteClick(NoteDialogHost dialog, BaseActivity activity, Note note, View view) {

		// Only the activity is checked. A null dialog would fail later at dismiss, and a null note
		// is a normal case.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// With a null note nothing is deleted and no toast appears, but the dialog is still
		// dismissed below.
		if (note != null) {


			Ref.ObjectRef holder = new Ref.ObjectRef<>();
			holder.element = new ArrayList<>();
			// The delete runs on the IO dispatcher in the activity's lifecycle scope, so it is
			// cancelled if that lifecycle ends first. The action receives the activity, the list
			// holder and the note.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteNoteAction(activity, holder, note, null));
			// The toast is shown right after the launch, before the background delete has
			// finished, so its text does not depend on the outcome.
			ProgressDialog.showToast(activity, "Successfully DELETED note.", 2);

		}
		// Dismissal happens in both cases, so the dialog closes whether or not a note was given.
		dialog.dismiss();

	}


}
