/*
 * Drives the lesson WebView. It shows the activity's loading indicator while a page loads and
 * hides it when loading ends, and for purchased users it injects a theme stylesheet and a
 * copy-code script into the finished page. A load error replaces the page with a single report
 * link, and AppState.errorReport keeps the failing URL and description for the mail that the link
 * later opens. Every link the page follows is routed here: to the upgrade screen, to the report
 * mail, to matching video items, or to a confirm dialog for outside links.
 */
package app.lesson.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.LessonActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import app.typetoken.AppState;
import listeners.ExternalLinkDialogListener;
import model.Item;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class LessonWebViewClient extends WebViewClient {
	public final LessonActivity activity;

	public LessonWebViewClient(LessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Sets the indicator visible before show(), because onPageFinished may have set it to GONE
		// on an earlier page.
		activity.binding.light.setVisibility(View.VISIBLE);
		activity.binding.light.show();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The lesson did not load: what failed goes into the report that the link below sends.
		AppState.errorReport = failingUrl + "\n" + description;
		// The one link written here comes back through shouldOverrideUrlLoading when tapped, where
		// its prefix starts the report mail.
		view.loadData("<a href=\"https://lessons.example/app_loading_error\">"
				+ activity.getString(R.string.report_loading_error) + "</a>", "text/html", "utf-8");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// Styling and script injection happen only for purchased users, but the indicator below is
		// hidden either way.
		if (AppState.isPurchased) {
			final String stylesheet = AppState.stylesheet;

			if (AppState.darkMode) {
				if (activity.pageStyle != null) {

					final WebView webView = activity.binding.markdownView;

					byte[] buffer = null;
					InputStream input = null;
					final String stylesheetName = AppState.stylesheet;
					try {
						// In dark mode a stylesheet is injected whenever pageStyle is set:
						// "default.min.css" is swapped for themes/atom_one_dark.min.css, and any
						// other name loads themes/<name>.
						if ("default.min.css".equals(stylesheetName) &&
								AppState.darkMode) {
							input = activity.getAssets().open("themes/atom_one_dark.min.css");
						} else
							input = activity.getAssets().open("themes/" + stylesheetName);

						// Sizes the buffer from available() and fills it with one read. The bytes
						// are then Base64-encoded with NO_WRAP so they fit inside a single-quoted
						// JavaScript string.
						buffer = new byte[input.available()];
						input.read(buffer);
						input.close();

						// Appends a style element to the head. Because atob decodes the CSS inside
						// the page, quotes or line breaks in the stylesheet cannot break the
						// javascript: URL.
						webView.loadUrl("javascript:(function() {" +
								"var parent = document.getElementsByTagName('head').item(0);" +
								"var style = document.createElement('style');" +
								"style.type = 'text/css';" +
								// Let the browser Base64-decode the stylesheet
								"style.innerHTML = window.atob('" +
								Base64.encodeToString(buffer, Base64.NO_WRAP) + "');" +
								"parent.appendChild(style)" +
								"})()");
					} catch (Exception e) {
						/*do nothing*/
					}
				}
			} else {
				// In light mode the default stylesheet is left as it is, so only a non-default
				// choice is read from themes/ and injected.
				if (!"default.min.css".equals(stylesheet))
					if (activity.pageStyle != null) {

						final WebView webView = activity.binding.markdownView;

						byte[] buffer = null;
						InputStream input = null;
						final String stylesheetName = AppState.stylesheet;
						try {
							input = activity.getAssets().open("themes/" + stylesheetName);

							buffer = new byte[input.available()];
							input.read(buffer);
							input.close();

							webView.loadUrl("javascript:(function() {" +
									"var parent = document.getElementsByTagName('head').item(0);" +
									"var style = document.createElement('style');" +
									"style.type = 'text/css';" +
									// Let the browser Base64-decode the stylesheet
									"style.innerHTML = window.atob('" +
									Base64.encodeToString(buffer, Base64.NO_WRAP) + "');" +
									"parent.appendChild(style)" +
									"})()");
						} catch (Exception e) {
							/*do nothing*/
						}
					}
			}

			// The copy script is injected separately from the stylesheet and needs copyCodeEnabled
			// plus a non-null pageStyle.
			if (AppState.copyCodeEnabled)
				if (activity.pageStyle != null) {

					final WebView webView = activity.binding.markdownView;

					// The copy script goes in after any stylesheet, as a script element, using the
					// same Base64 route through atob.
					final String scriptPath = "themes/copy.js";
					final byte[] buffer;
					InputStream input = null;
					String encoded = null;
					try {

						input = activity.getAssets().open(scriptPath);

						buffer = new byte[input.available()];
						input.read(buffer);
						input.close();

						encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);

						// An empty asset encodes to an empty string, and then no script is
						// injected.
						if (!(encoded == null || encoded.length() == 0)) {

							webView.loadUrl("javascript:(function() {" +
									"var parent = document.getElementsByTagName('head').item(0);" +
									"var script = document.createElement('script');" +
									"script.type = 'text/javascript';" +
									// Let the browser Base64-decode the script
									"script.innerHTML = window.atob('" +
									encoded + "');" +
									"parent.appendChild(script)" +
									"})()");
						}

					} catch (Exception e) {
						// A missing or unreadable script is logged, and the page stays without
						// copy support.
						e.printStackTrace();
					}

				}
		}

		// Runs for every finished page, purchased or not, and undoes what onPageStarted did.
		if (activity.binding.light.isShowing())
			activity.binding.light.hide();

		if (activity.binding.light.getVisibility() == View.VISIBLE)
			activity.binding.light.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// The upgrade link must match exactly, while the report link matches by prefix, so
		// trailing text after it still starts the mail.
		if (url.equals("https://lessons.example/upgrade")) {

			activity.openActivity(new ArrayList<>(), UpgradeActivity.class);

		} else if (url.startsWith("https://lessons.example/app_loading_error")) {

			final String body = AppState.errorReport;

			final String subject = activity.getResources().getString(R.string.app_name) + " Error Report";
			final String toEmail = "feedback@mail.example";


			// ACTION_SENDTO with a bare mailto: URI targets mail apps. The recipient, subject and
			// saved error report go in as extras.
			final Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, body);

			// resolveActivity returns null when no installed app can take the intent, so a toast
			// is shown instead of calling startActivity.
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivity(intent);
				Log.i("awesome_app_rating", "Open mail app.");
			} else {
				final String errorMessage = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
				Log.e("awesome_app_rating",
						"No mail app is installed. Showing error toast now.");
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			}

		} else {
			// Links that contain the current item's URL are split on it, and the remainder decides
			// the case. For example, with item URL base/lesson and link
			// base/lesson/ch2/intro.html#top, the remainder /ch2/intro.html#top contains a slash,
			// so the link is matched against videos.
			if (AppState.currentItem != null && url.contains(AppState.currentItem.url)) {
				if (StringsKt.split(url, new String[]{AppState.currentItem == null ? null : AppState.currentItem.url}, false, 0).get(1).contains("/")) {
					// last path segment without fragment or extension
					String urlName = StringsKt.split(url, new String[]{"/"}, false, 0)
							.get(StringsKt.split(url, new String[]{"/"}, false, 0).size() - 1);

					// Cuts the fragment before the extension, so intro.html#top becomes intro.html
					// and then intro. A name with several dots keeps only the part before the
					// first dot.
					if (urlName.contains("#")) {

						urlName = StringsKt.split(urlName, new String[]{"#"}, false, 0).get(0);

					}
					if (urlName.contains("."))
						urlName = StringsKt.split(urlName, new String[]{"."}, false, 0).get(0);


					final List<Item> videoList = AppState.videoList;

					final ArrayList<Item> filteredVideoList = new ArrayList<>();

					// Collects every video whose fileName equals the trimmed name, so one link can
					// match several videos.
					for (final Item videoItem : videoList)
						if (urlName.equals(videoItem.fileName))
							filteredVideoList.add(videoItem);

					// Matching videos are offered through OpenItemsDialogListener. With no match,
					// only an http link gets the outside-link dialog, and any other link is
					// ignored.
					if (!filteredVideoList.isEmpty()) {

						new AlertDialog.Builder(activity)
								.setTitle(activity.getString(R.string.open_link))
								.setMessage(activity.getString(R.string.open_link_msg))
								.setPositiveButton(activity.getResources().getString(R.string.yes),
										new OpenItemsDialogListener(filteredVideoList, activity))
								.setNegativeButton(activity.getResources().getString(R.string.no), DismissDialogListener.instance)
								.show();

					} else {

						if (url.startsWith("http")) {

							new AlertDialog.Builder(activity)
									.setTitle(activity.getString(R.string.external_link))
									.setMessage(activity.getString(R.string.external_link_msg))
									.setPositiveButton(activity.getResources().getString(R.string.yes),
											new ExternalLinkDialogListener(url, activity, 1))
									.setNegativeButton(activity.getResources().getString(R.string.no), DismissDialogListener.instance)
									.show();

						}
					}

				} else {

					// A remainder without a slash is not treated as a video link, and an http URL
					// gets the outside-link confirmation.
					if (url.startsWith("http")) {

						new AlertDialog.Builder(activity)
								.setTitle(activity.getString(R.string.external_link))
								.setMessage(activity.getString(R.string.external_link_msg))
								.setPositiveButton(activity.getResources().getString(R.string.yes),
										new ExternalLinkDialogListener(url, activity, 1))
								.setNegativeButton(activity.getResources().getString(R.string.no), ConfirmDismissListener.confirmDismiss)
								.show();

					} else {

						final Ref.ObjectRef<String> netPath = new Ref.ObjectRef<>();
						netPath.element = url;

						final Ref.BooleanRef isWebUrl = new Ref.BooleanRef();

						if (url.startsWith("/")) {

							netPath.element = url.replace("/", "");

						} else if (url.startsWith("http:") || url.startsWith("https:"))
							isWebUrl.element = true;

						if (url.startsWith("http")) {

							new AlertDialog.Builder(activity)
									.setTitle(activity.getString(R.string.external_link))
									.setMessage(activity.getString(R.string.external_link_msg))
									.setPositiveButton(activity.getResources().getString(R.string.yes),
											new OpenUrlListener(netPath, isWebUrl, url, activity))
									.setNegativeButton(activity.getResources().getString(R.string.no), ReadDismissListener.readDismiss)
									.show();

						}

					}
				}

			} else if (AppState.currentTheme.startsWith("http")) {
				// For links outside the current item, the dialog appears only when the current
				// theme is a web address that matches neither of the two download patterns tested
				// here.
				if (!(AppState.currentTheme.contains("githubusercontent") ||
						StringsKt.trim(AppState.currentTheme).toString().endsWith("export=download"))) {

					new AlertDialog.Builder(activity)
							.setTitle(activity.getString(R.string.external_link))
							.setMessage(activity.getString(R.string.external_link_msg))
							.setPositiveButton(activity.getResources().getString(R.string.yes),
									new ExternalLinkDialogListener(url, activity, 1))
							.setNegativeButton(activity.getResources().getString(R.string.no), DismissDialogListener.instance)
							.show();

				}
			}
		}
		// Returning true tells the WebView the link was handled, so it never navigates by itself,
		// and links that match no branch are dropped.
		return true;

	}

}
