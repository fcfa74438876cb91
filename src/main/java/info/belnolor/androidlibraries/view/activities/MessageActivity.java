/*
 * Shows a message screen whose title, text, image, button labels and follow-up action all come
 * from intent extras, then decides what each button does by comparing the header text with known
 * string resources. onCreate checks that every required view exists, builds the binding, fills it
 * from the extras and gives both buttons one shared holder for the "_ACTION" extra. The static
 * click handlers reach the views through activity.binding, so they rely on onCreate having
 * finished. A header match always wins. The action value decides only when no header matched.
 */
package info.belnolor.androidlibraries.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import base.ScreenTransitions;

import base.BaseActivity;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.jaredrummler.cyanea.Cyanea;
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import info.belnolor.androidlibraries.databinding.ActivityMessageBinding;

import kotlinx.coroutines.Dispatchers;

import expandable.ExpandableTextView;

import app.lesson.handlers.ClearCacheCoroutine;
import app.lesson.handlers.RestartClickListener;

import kotlin.jvm.internal.Ref;

import info.belnolor.androidlibraries.R;

import java.util.ArrayList;
import java.util.Objects;

import rating.RatingDialog;

import app.typetoken.AppState;

import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import tasks.AppUpdateInfoTask;

import update.UpdateStateListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public final class MessageActivity extends BaseActivity {
   public static final int DEFAULT_VALUE=0;
   public ActivityMessageBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {

      // The theme is applied before super.onCreate so it is in place before any view is created.
      applyTheme();
      super.onCreate(savedInstanceState);

      // The layout is inflated with no parent and not attached. Its root is then cast to
      // RelativeLayout, so a different root type would throw ClassCastException here.
      View view = getLayoutInflater().inflate(R.layout.message, null, false);
      RelativeLayout layout = (RelativeLayout) view;
      // id of the view being looked up, reported if it is missing from the layout
      int missingId = R.id.cancelTV;
      // Each lookup sets missingId to the next view before trying it. If any view is null, the
      // nesting falls through to the throw at the end, naming the first view that was missing.
      SuperShapeTextView cancelTV = ViewBindings.findChildViewById(view, R.id.cancelTV);
      if (cancelTV != null) {
         missingId = R.id.headerTV;
         SuperShapeTextView headerTV = ViewBindings.findChildViewById(view, R.id.headerTV);
         if (headerTV != null) {
            missingId = R.id.linearLayout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(view, R.id.linearLayout);
            if (linearLayout != null) {
               missingId = R.id.mImg;
               ShapedImageView mImg = ViewBindings.findChildViewById(view, R.id.mImg);
               if (mImg != null) {
                  missingId = R.id.msgTV;
                  TextView msgTV = ViewBindings.findChildViewById(view, R.id.msgTV);
                  if (msgTV != null) {
                     missingId = R.id.okTV;
                     SuperShapeTextView okTV = ViewBindings.findChildViewById(view, R.id.okTV);
                     if (okTV != null) {
                        // The root layout is passed twice, once as the binding root and once as
                        // the bg view used just below.
                        binding = new ActivityMessageBinding(layout, layout, cancelTV, headerTV, linearLayout, mImg, msgTV, okTV);
                        setContentView(layout);

                        applyBackground(AppState.background, binding.bg);
                        // A Ref.ObjectRef lets the two click lambdas capture a value that is only
                        // set inside the try block. It starts as "", so if an exception happens
                        // before "_ACTION" is read, the handlers see "". A missing extra stores
                        // null, which Objects.equals in the handlers tolerates.
                        Ref.ObjectRef<String> action = new Ref.ObjectRef<>();
                        action.element = "";
                        try {
                           String msgType = getIntent().getStringExtra("_MESSAGE_TYPE");
                           // A non-zero "_IMAGE" resource always wins. The thumbs-up image is used
                           // only when no image is given and "_MESSAGE_TYPE" is exactly "SUCCESS".
                           // Otherwise the layout's own image stays.
                           int imgId = getIntent().getIntExtra("_IMAGE", 0);
                           if (imgId != 0)
                              binding.mImg.setImageResource(imgId);
                           else if(Objects.equals(msgType, "SUCCESS"))
                              binding.mImg.setImageResource(R.drawable.ok_thumbs_128);

                           action.element = getIntent().getStringExtra("_ACTION");
                           binding.headerTV.setText(getIntent().getStringExtra("_TITLE"));
                           binding.msgTV.setText(getIntent().getStringExtra("_MESSAGE"));
                           binding.okTV.setText(getIntent().getStringExtra("_BUTTON_TEXT"));
                           binding.cancelTV.setText(getIntent().getStringExtra("_BUTTON_TEXT2"));
                           // A message such as "1. Open settings" is taken as a numbered list and
                           // aligned to the text start instead of the layout default. The check is
                           // case-sensitive and needs the dot and the trailing space.
                           if (StringsKt.startsWith(binding.msgTV.getText().toString(),"1. ", false)){
                              binding.msgTV.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                           }

                           // The expandable view collapses the message to 5 lines, with a 1 ms
                           // animation and coloured "more"/"less" toggles. It is bound to the raw
                           // "_MESSAGE" extra, not the text already set on msgTV.
                           ExpandableTextView.Builder builder = new ExpandableTextView.Builder(this);
                           builder.maxCollapsedLines = 5;
                           builder.animationDuration = 1;
                           builder.toExpandText = getString(R.string.more);
                           builder.toCollapseText = getString(R.string.less);
                           builder.toExpandTextColor = ContextCompat.getColor(this, R.color.colorAccent);
                           builder.toCollapseTextColor = ContextCompat.getColor(this, R.color.pink_200);
                           builder.toggleArrowVisible = true;
                           builder.toggleTextVisible = true;
                           ExpandableTextView expandableTextView = new ExpandableTextView(builder, null);
                           expandableTextView.bind(binding.msgTV, getIntent().getStringExtra("_MESSAGE"));

                        } catch (Exception e) { e.printStackTrace(); }

                        // The cancel button is shown only when "_BUTTON_TEXT2" gave non-empty
                        // text. For example, a missing extra leaves the text empty, so the button
                        // is GONE.
                        if (binding.cancelTV.getText() == null || binding.cancelTV.getText().length() == 0)
                           binding.cancelTV.setVisibility(View.GONE);
                        else
                           binding.cancelTV.setVisibility(View.VISIBLE);

                        binding.okTV.setOnClickListener(v -> onOkClicked(MessageActivity.this, action, v));
                        binding.cancelTV.setOnClickListener(v -> onCancelClicked(MessageActivity.this, action, v));
                        return;
                     }
                  }
               }
            }
         }
      }
      // This is reached only when a lookup above returned null. The resource name of that id is
      // put into the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Handles the OK tap. It checks the header against a fixed series of strings in order, and the
    * first match runs and returns. Only the two e-mail branches can fall past their block, which
    * happens when no app resolves the intent, and they end at the toast below. The bold-italic
    * typeface gives visible feedback that the tap was taken.
    */
   public static void onOkClicked(MessageActivity activity, Ref.ObjectRef<String> action, View v) {
      activity.binding.okTV.setTypeface(activity.binding.okTV.getTypeface(), Typeface.BOLD_ITALIC);

      if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.rate_us))) {
         RatingDialog ratingDialog = new RatingDialog(activity);
         // The rating dialog is set to 9 stars. It is built before being shown.
         ratingDialog.setStarCount(9);
         ratingDialog.options.titleTextId = R.string.rate_us;
         ratingDialog.setMessage(R.string.rate_us_message);
         ratingDialog.setCancelable(true);
         ratingDialog.build();
         ratingDialog.show();
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.update))) {
         // On API 21 and up, an in-app update check is tried first. UpdateManager.instance is
         // created lazily and reused across taps. Mode 1 is logged as IMMEDIATE.
         if (Build.VERSION.SDK_INT >= 21) {
            try {
               if (UpdateManager.instance == null) {
                  UpdateManager.instance = new UpdateManager(activity);
               }
               Log.d("InAppUpdateManager", "Instance created");
               UpdateManager updateManager = UpdateManager.instance;
               Log.d("InAppUpdateManager", "Set update mode to : IMMEDIATE");
               updateManager.mode = 1;
               Log.d("InAppUpdateManager", "Checking for updates");
               AppUpdateInfoTask updateInfoTask = updateManager.updateInfoTask;
               UpdateStateListener updateStateListener = new UpdateStateListener(updateManager);
               // The listener runs on the main executor, so its callbacks can touch UI.
               updateInfoTask.addListener(ContextCompat.getMainExecutor(activity), updateStateListener);
            } catch (Exception e) {
               try {
                  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
               } catch (android.content.ActivityNotFoundException anfe) {
                  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
               }
            }
         } else {
            try {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
         }
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.optimize_loading))) {
         try {
            // This opens the store listing of a fixed package rather than this app's, using the
            // same market-then-https fallback.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube")));
         } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
         }
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.contact_us_header))) {
         // For example, the subject becomes app_name + " " + subject_header. ACTION_SENDTO with a
         // bare "mailto:" limits the choice to mail apps.
         String appName = activity.getResources().getString(R.string.app_name);
         String subject = appName + " " + activity.getResources().getString(R.string.subject_header) ;
         Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
         emailIntent.setData(Uri.parse("mailto:"));
         emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
         emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
         emailIntent.putExtra(Intent.EXTRA_TEXT, (String) null);
         // When no activity resolves the intent, control leaves this branch and reaches the error
         // toast at the end.
         if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
            Log.i("awesome_app_rating", "Open mail app.");
            return;
         }

      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.app_request_header))) {
         String requestSubject = activity.getResources().getString(R.string.app_request_header);
         // The subject has the form "<app_request_header> - (<app_name> <subject_header>)".
         requestSubject += " - (" + activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.subject_header) + ")" ;
         String subject = requestSubject;
         Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
         emailIntent.setData(Uri.parse("mailto:"));
         emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
         emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
         emailIntent.putExtra(Intent.EXTRA_TEXT, (String) null);
         if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
            Log.i("awesome_app_rating", "Open mail app.");
            return;
         }

      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.change_app_theme))) {
         // Purchased users are sent to the theme settings screen, and others just go back. Both
         // paths then finish this screen.
         if (AppState.isPurchased) {
            activity.openActivity(new ArrayList<String>(), CyaneaSettingsActivity.class);
         } else {
            activity.callSuperOnBackPressed();
         }
         activity.finish();
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.clear_cached_data_title))) {
         // The cache-clearing coroutine runs on the main dispatcher in this activity's lifecycle
         // scope, so it is cancelled if the activity is destroyed first.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ClearCacheCoroutine(activity, null));
         return;
      } else {
         // No header matched, so the "_ACTION" extra decides. An empty, null or unknown action
         // does nothing, and the screen stays open.
         if (Objects.equals(action.element, "RELOAD")) {
            // For RELOAD, the front screen is restarted with CLEAR_TOP and a RELOAD flag, except
            // after a successful removal. In that case the intro screen is restarted instead.
            if (!Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.removed_successfully))) {
               Intent splashIntent = new Intent(activity, FrontActivity.class);
               splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               splashIntent.putExtra("RELOAD", true);
               activity.startActivity(splashIntent);
               ScreenTransitions.crossFade(activity);
            } else
               activity.restartActivity(activity.getIntent(), IntroActivity.class);
         } else if (Objects.equals(action.element, "RESTART")) {
            activity.restartActivity(activity.getIntent(), IntroActivity.class);
         } else if (Objects.equals(action.element, "TRY_AGAIN") || Objects.equals(action.element, "BACK")) {
            // Uses the plain back behaviour, skipping the transition and purchase handling of the
            // override.
            activity.callSuperOnBackPressed();
            activity.finish();
         }
         return;
      }

      // reached only when no mail app could handle the e-mail intent
      String noMailError = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
      Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
      Toast.makeText(activity, noMailError, Toast.LENGTH_LONG).show();
   }

   /**
    * Handles the cancel tap. Unlike OK, it first checks the button's own label: an "upgrade" label
    * opens the upgrade screen and then finishes, whatever the header says.
    */
   public static void onCancelClicked(MessageActivity activity, Ref.ObjectRef<String> action, View v) {
      activity.binding.cancelTV.setTypeface(activity.binding.cancelTV.getTypeface(), Typeface.BOLD_ITALIC);
      if (Objects.equals(activity.binding.cancelTV.getText(), activity.getString(R.string.upgrade))) {
         activity.openActivity(new ArrayList<String>(), UpgradeActivity.class);
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.rate_us))) {
         RatingDialog ratingDialog = new RatingDialog(activity);
         // Unlike the OK path, this rating dialog is shown without calling build() first.
         ratingDialog.setStarCount(9);
         ratingDialog.options.titleTextId = R.string.rate_us;
         ratingDialog.setMessage(R.string.rate_us_message);
         ratingDialog.setCancelable(true);
         ratingDialog.show();
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.update))) {
         // For the update header, cancel always goes straight to the store page and never tries
         // the in-app check.
         try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
         } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
         }
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.activate_manually))) {
         activity.activateManually();
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.change_app_theme))) {
         if (AppState.isPurchased) {
            // The Cyanea instance comes from themeColors(). After clearing its prefs, reloadColors
            // makes the defaults take effect before the restart is offered.
            Cyanea cyanea = activity.themeColors();
            // Purchased users get whatever cyanea.prefs holds wiped, then a dialog offering a restart.
            cyanea.prefs.edit().clear().apply();
            cyanea.reloadColors();

            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.theme_restored_title))
                    .setMessage(activity.getString(R.string.theme_restored_msg))
                    .setPositiveButton(activity.getResources().getString(R.string.restart), new RestartClickListener(activity))
                    .show();
         } else {
            // Users who have not purchased are sent to the upgrade screen instead of having the
            // theme reset.
            activity.openActivity(new ArrayList<String>(), UpgradeActivity.class);
         }
         return;
      } else if (Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.optimize_loading))
              || Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.clear_cached_data_title))
              || Objects.equals(activity.binding.headerTV.getText(), activity.getString(R.string.contact_us_header))
              || Objects.equals(action.element, "RELOAD")
              || Objects.equals(action.element, "RESTART")
              || Objects.equals(action.element, "BACK") ) {
         activity.callSuperOnBackPressed();
      } else {
         return;
      }
      // Only the upgrade-label case and the back-and-close group reach this finish. Every other
      // branch has already returned.
      activity.finish();
   }

   @Override
   public void attachBaseContext(Context newBase) {
      // The base context is wrapped by ViewPump before it is attached, so inflation in this
      // activity goes through that wrapper.
      super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
   }

   @Override
   public void onBackPressed() {
      // The default back handling runs first. Then a transition is chosen: onLeave with the stored
      // transition name for purchased users, and a cross-fade for everyone else.
      super.onBackPressed();

      if (AppState.isPurchased) {
         onLeave(AppState.transitionName);
      }
      else
         ScreenTransitions.crossFade(this);
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   // lets the click handlers go back without the extra handling of the override above
   private void callSuperOnBackPressed() {
      super.onBackPressed();
   }
}
