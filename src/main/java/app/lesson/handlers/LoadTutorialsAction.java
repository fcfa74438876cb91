/*
 * Coroutine body that downloads a card's file list, then opens the listing screen. Lines go from
 * the network into the ArrayList held by holder and are stored through AppSettings; the UI steps
 * go through runOnUiThread, where the progress dialog closes, AppState.listItems becomes the saved
 * bookmarks and ListingActivity opens with the card's type.
 */
package app.lesson.handlers;

import app.typetoken.AppSettings;
import app.typetoken.AppState;
import app.typetoken.MainMenuFactory;

import base.BaseActivity.CardItem;

import dialogs.ProgressDialog;

import info.belnolor.androidlibraries.view.activities.FrontActivity;
import info.belnolor.androidlibraries.view.activities.ListingActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * The reading-list card (full edition), run off the main thread. It fetches the card folder's
 * tutorials.txt, the tutorial files list (one entry a line, "file-->language;..."), prefixes each
 * entry with the card url as TopicActivity reads it, into the holder and saves it; offline, the saved list stays. Then, on the main thread, it
 * closes the progress dialog and opens the saved bookmarks in ListingActivity (BOOKMARK).
 */
public final class LoadTutorialsAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final Ref.ObjectRef holder;
	public final FrontActivity activity;
	public final ProgressDialog dialog;
	public final CardItem card;

	public LoadTutorialsAction(Ref.ObjectRef holder, FrontActivity activity, ProgressDialog dialog, CardItem card, Continuation<?> continuation) {
		this.holder = holder;
		this.activity = activity;
		this.dialog = dialog;
		this.card = card;
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		AppSettings settings = new AppSettings(activity);
		ArrayList<String> files = (ArrayList<String>) holder.element;
		// A url not starting with "http", which also covers https, is taken as relative to
		// MainMenuFactory.baseUrl; it is joined directly with "tutorials.txt", so it must end with
		// its own separator.
		String cardUrl = card.url.startsWith("http") ? card.url : MainMenuFactory.baseUrl + card.url;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(cardUrl + "tutorials.txt").openStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				// Blank lines are skipped and the rest trimmed: " intro.md " becomes cardUrl +
				// "intro.md".
				if (!line.trim().isEmpty()) files.add(cardUrl + line.trim());
			}
			// Saving happens only after the whole file is read; on an IOException, which also
			// covers a malformed URL, lines already added stay in holder but are not saved.
			settings.setTutorialFiles(files);
		} catch (IOException offline) {
			// the files saved before stay
		}
		activity.runOnUiThread(() -> {
			dialog.dismiss();
			AppState.listItems = settings.getBookmarks();
			activity.openActivity(CollectionsKt.arrayListOf(card.type), ListingActivity.class);
		});
		return Unit.INSTANCE;
	}
}
