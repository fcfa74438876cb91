/*
 * Coroutine body that empties AppState.cacheMap, deletes everything under the activity's cache
 * directory, then asks the activity to show a result dialog built from string resources. It never
 * suspends and returns Unit at once; the continuation given to the constructor is not kept.
 */
package app.lesson.handlers;

import java.io.File;

import app.typetoken.AppState;

import base.BaseActivity;

import info.belnolor.androidlibraries.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the cached content (the fetched lists kept in AppState.cacheMap and the app's cache
 * folder), then shows the removed_successfully message, whose RELOAD restarts the app.
 */
public final class ClearCacheCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final BaseActivity activity;

	public ClearCacheCoroutine(BaseActivity activity, Continuation<?> continuation) {
		this.activity = activity;
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		AppState.cacheMap.clear();
		delete(activity.getCacheDir());
		activity.showResultDialog("SUCCESS", "RELOAD", activity.getString(R.string.removed_successfully),
				activity.getString(R.string.reload_prompt_msg), activity.getString(R.string.yes),
				activity.getString(R.string.no), AppState.transitionName, R.drawable.ok_red_64);
		return Unit.INSTANCE;
	}

	// deletes what the folder holds, the folder itself stays
	private static void delete(File dir) {
		// listFiles returns null for a plain file or on an I/O error, which ends the recursion;
		// children go first because File.delete fails on a non-empty folder, and failed deletes
		// are ignored.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) return;
		for (File file : files) {
			delete(file);
			file.delete();
		}
	}
}
