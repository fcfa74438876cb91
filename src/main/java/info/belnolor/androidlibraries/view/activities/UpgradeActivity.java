/*
 * Builds a screen that lists the features of a paid upgrade and reacts to purchase results from
 * the billing service. onCreate inflates the layout and looks up each required child view in turn,
 * throwing with the name of the first missing one. It then fills a vertical RecyclerView with
 * fifteen UpgradeItem rows and registers the activity as a purchase listener. onResume shows or
 * hides the footer depending on whether the full edition is recorded. onPurchaseChecked and
 * onPurchaseSuccess write the edition to AppSettings and set the static AppState.isPurchased flag,
 * and onDestroy removes the listener again.
 */
package info.belnolor.androidlibraries.view.activities;

import adapter.ItemAdapter;
import adapter.ItemAdapterBuilder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import billing.IapKeyPrice;
import billing.PurchaseClient;
import billing.PurchaseInfo;
import billing.PurchaseListener;

import kotlin.collections.CollectionsKt;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.androidlibraries.databinding.RecyclerListBinding;

import di.KoinHolder;

import dialogs.ProgressDialog;

import app.lesson.handlers.DelegatingClickListener;
import app.lesson.handlers.ItemBindingCallback;
import app.lesson.handlers.ItemClickCallback;
import app.lesson.handlers.ItemIdSelector;
import app.lesson.handlers.ItemLabelSelector;
import app.lesson.handlers.ItemViewTypeSelector;

import info.belnolor.androidlibraries.R;

import java.util.Map;
import java.util.Objects;

import app.navigation.StringResolver;
import app.navigation.ToastCallback;



import kotlin.jvm.JvmClassMappingKt;

import app.typetoken.AppSettings;
import app.typetoken.AppState;

/**
 * The billing service calls this activity's PurchaseListener methods while it is in the service's
 * listener list, which lasts from the end of onCreate until onDestroy.
 */
public final class UpgradeActivity extends BaseActivity implements PurchaseListener {
    /**
     * Set only after every required view is found; onResume and the purchase callbacks dereference
     * it, so they rely on onCreate having reached its end.
     */
    public RecyclerListBinding binding;
    /**
     * Stays null if onCreate throws before registering, which is why onDestroy checks it before
     * use.
     */
    public PurchaseClient purchaseClient;
    /**
     * Filled from the common_colors integer array resource during onCreate.
     */
    public int[] colors;

    /**
     * One row of the upgrade list: a numeric id, title and description text, a drawable resource
     * id for the icon and a short tag string.
     */
    public static final class UpgradeItem {
        public int id;
        public String title;
        public String description;
        public int iconResId;
        public String tag;

        public UpgradeItem(int id, String title, String description, int iconResId, String tag) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.iconResId = iconResId;
            this.tag = tag;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate so the theme is already in place when the layout is inflated
        // below.
        applyTheme();
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; the view is attached only later, by
        // setContentView.
        View contentView = getLayoutInflater().inflate(R.layout.upgrade, null, false);
        // missingViewId holds the id being looked up, so a missing view can be named in the error
        int missingViewId = R.id.bottomLayout;
        // Each lookup sits inside the previous one's null check, so the first null falls through
        // to the throw at the end with missingViewId still naming that view; for example, if
        // headerTV is absent, the message names R.id.headerTV.
        LinearLayout bottomLayout = ViewBindings.findChildViewById(contentView, R.id.bottomLayout);
        if (bottomLayout != null) {
            missingViewId = R.id.headerTV;
            SuperShapeTextView headerTV = ViewBindings.findChildViewById(contentView, R.id.headerTV);
            if (headerTV != null) {
                missingViewId = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(contentView, R.id.recyclerView);
                if (recyclerView != null) {
                    missingViewId = R.id.searchImg;
                    ImageView searchImg = ViewBindings.findChildViewById(contentView, R.id.searchImg);
                    if (searchImg != null) {
                        missingViewId = R.id.topCard;
                        SuperShapeLinearLayout topCard = ViewBindings.findChildViewById(contentView, R.id.topCard);
                        if (topCard != null) {
                            missingViewId = R.id.upgradeBtn;
                            SuperShapeTextView upgradeBtn = ViewBindings.findChildViewById(contentView, R.id.upgradeBtn);
                            if (upgradeBtn != null) {
                                // The inflated root is cast to ConstraintLayout and passed as both
                                // of the first two constructor arguments.
                                ConstraintLayout rootLayout = (ConstraintLayout) contentView;
                                this.binding = new RecyclerListBinding(rootLayout, rootLayout, bottomLayout, headerTV, recyclerView, searchImg, topCard, upgradeBtn);
                                // Reached only when all six views exist, so an incomplete layout
                                // is never shown.
                                setContentView(rootLayout);
                                int[] commonColors = getResources().getIntArray(R.array.common_colors);
                                this.colors = commonColors;
                                ItemAdapterBuilder adapterBuilder = KoinHolder.adapterBuilder();
                                // The config is keyed by the Kotlin class of UpgradeItem, so the
                                // adapter built from it takes rows of that type.
                                ItemAdapterBuilder.ItemAdapterConfig adapterConfig = adapterBuilder.new ItemAdapterConfig<>(JvmClassMappingKt.getKotlinClass(UpgradeItem.class));
                                adapterConfig.setKeySelector(ItemLabelSelector.INSTANCE);
                                // The click and binding callbacks are given this activity, and
                                // rows get their keys from ItemLabelSelector.
                                ItemAdapter adapter = adapterConfig.binding(ItemViewTypeSelector.INSTANCE, new ItemClickCallback(this), ItemIdSelector.INSTANCE, new ItemBindingCallback(this), 1).build();
                                String unlockAllTitle = getString(R.string.unlock_all_content);
                                String compileTitle = getString(R.string.compile_code);
                                String searchTitle = getString(R.string.search_content);
                                String readingListsTitle = getString(R.string.create_reading_lists);
                                String themesTitle = getString(R.string.unlimitted_themes);
                                String backgroundsTitle = getString(R.string.app_backgrounds);
                                String noAdsTitle = getString(R.string.no_ads);
                                String animationsTitle = getString(R.string.transition_animations);
                                String syntaxTitle = getString(R.string.unlock_syntax_highlighter);
                                String copyCodeTitle = getString(R.string.copy_code);
                                // The same create_reading_lists string is fetched a second time;
                                // items 4 and 11 end up with the same title, message, icon and
                                // "bookmarks" tag.
                                String readingListsTitleAgain = getString(R.string.create_reading_lists);
                                String darkModeTitle = getString(R.string.dark_mode);
                                String newContentTitle = getString(R.string.new_content);
                                String takeNotesTitle = getString(R.string.take_notes);
                                String lifetimeTitle = getString(R.string.lifetime_pro);
                                // Ids run from 1 to 15 in list order. Each description comes from
                                // StringResolver.resolve, which gets the title, this activity, a
                                // message resource id and the text of the matching getString
                                // expression. Item 1 uses the same unlock_all_content resource for
                                // both title and message, and item 6 does the same with
                                // app_backgrounds.
                                adapter.setItems(CollectionsKt.listOf(new UpgradeItem[]{
                                        new UpgradeItem(1, unlockAllTitle, StringResolver.resolve(unlockAllTitle, "getString(R.string.unlock_all_content)", this, R.string.unlock_all_content, "getString(R.string.unlock_all_content)"), R.drawable.unlock_keys_72, "unlock"),
                                        new UpgradeItem(2, compileTitle, StringResolver.resolve(compileTitle, "getString(R.string.compile_code)", this, R.string.compiler_msg, "getString(R.string.compiler_msg)"), R.drawable.syntax_highlight_128, "compile"),
                                        new UpgradeItem(3, searchTitle, StringResolver.resolve(searchTitle, "getString(R.string.search_content)", this, R.string.search_content_msg, "getString(R.string.search_content_msg)"), R.drawable.search_icon_round_128, "search"),
                                        new UpgradeItem(4, readingListsTitle, StringResolver.resolve(readingListsTitle, "getString(R.string.create_reading_lists)", this, R.string.create_reading_lists_msg, "getString(R.string.create_reading_lists_msg)"), R.drawable.bookmark_folder, "bookmarks"),
                                        new UpgradeItem(5, themesTitle, StringResolver.resolve(themesTitle, "getString(R.string.unlimitted_themes)", this, R.string.unlimited_themes_msg, "getString(R.string.unlimited_themes_msg)"), R.drawable.colors_square_64, "themes"),
                                        new UpgradeItem(6, backgroundsTitle, StringResolver.resolve(backgroundsTitle, "getString(R.string.app_backgrounds)", this, R.string.app_backgrounds, "getString(R.string.app_backgrounds)"), R.drawable.bg_128, "background"),
                                        new UpgradeItem(7, noAdsTitle, StringResolver.resolve(noAdsTitle, "getString(R.string.no_ads)", this, R.string.no_ad_msg, "getString(R.string.no_ad_msg)"), R.drawable.ads_round_128, "ads"),
                                        new UpgradeItem(8, animationsTitle, StringResolver.resolve(animationsTitle, "getString(R.string.transition_animations)", this, R.string.transition_animation_msg, "getString(R.string.transition_animation_msg)"), R.drawable.flip_page, "animation"),
                                        new UpgradeItem(9, syntaxTitle, StringResolver.resolve(syntaxTitle, "getString(R.string.unlock_syntax_highlighter)", this, R.string.unlock_syntax_highlighter_msg, "getString(R.string.unlock_syntax_highlighter_msg)"), R.drawable.code_128, "syntax"),
                                        new UpgradeItem(10, copyCodeTitle, StringResolver.resolve(copyCodeTitle, "getString(R.string.copy_code)", this, R.string.copy_code_description, "getString(R.string.copy_code_description)"), R.drawable.copy_128, "copy"),
                                        new UpgradeItem(11, readingListsTitleAgain, StringResolver.resolve(readingListsTitleAgain, "getString(R.string.create_reading_lists)", this, R.string.create_reading_lists_msg, "getString(R.string.create_reading_lists_msg)"), R.drawable.bookmark_folder, "bookmarks"),
                                        new UpgradeItem(12, darkModeTitle, StringResolver.resolve(darkModeTitle, "getString(R.string.dark_mode)", this, R.string.dark_mode_msg, "getString(R.string.dark_mode_msg)"), R.drawable.dark_mode_mobile_round_128, "dark"),
                                        new UpgradeItem(13, newContentTitle, StringResolver.resolve(newContentTitle, "getString(R.string.new_content)", this, R.string.new_content_msg, "getString(R.string.new_content_msg)"), R.drawable.update_128, "latest"),
                                        new UpgradeItem(14, takeNotesTitle, StringResolver.resolve(takeNotesTitle, "getString(R.string.take_notes)", this, R.string.take_notes_msg, "getString(R.string.take_notes_msg)"), R.drawable.edit2_48, "take_notes"),
                                        new UpgradeItem(15, lifetimeTitle, StringResolver.resolve(lifetimeTitle, "getString(R.string.lifetime_pro)", this, R.string.lifetime_msg, "getString(R.string.lifetime_msg)"), R.drawable.lifetime_128, "lifetime")}));
                                // Vertical orientation, not reversed, so item 1 is at the top.
                                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                this.binding.recyclerView.setAdapter(adapter);
                                this.binding.imageView.setVisibility(View.GONE);
                                (this.purchaseClient = getPurchaseClient()).getBillingService().purchaseListeners.add(this);
                                // Footer taps go to a DelegatingClickListener holding this
                                // activity and the value 1.
                                this.binding.footerText.setOnClickListener(new DelegatingClickListener(this, 1));
                                // Returning here skips the error path below, which is reached only
                                // when a view lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message can name the
        // missing view.
        String resourceName = contentView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a background chosen elsewhere in AppState shows when the
        // user comes back.
        String background = AppState.background;
        ConstraintLayout rootLayout = this.binding.root;
        applyBackground(background, rootLayout);
        // The footer stays visible only when both checks say "not full". If either is set, the
        // footer is hidden and the header switches to app_features; for example, isPurchased false
        // with the stored edition "full_edition" still hides it.
        if (!AppState.isPurchased && !Objects.equals(new AppSettings(this).getEdition(), "full_edition")) {
            this.binding.footerText.setVisibility(View.VISIBLE);
        } else {
            this.binding.footerText.setVisibility(View.GONE);
            this.binding.headerText.setText(getString(R.string.app_features));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local and null-checked because it is unset when onCreate threw on a missing
        // view.
        PurchaseClient client = this.purchaseClient;
        if (client != null) {
            client.removePurchaseListener(this);
        }
    }

    @Override
    public void onPricesLoaded(Map<String, IapKeyPrice> iapKeyPrices) {
        // Prices are not shown on this screen.
    }

    @Override
    public void onPurchaseChecked(PurchaseInfo purchaseInfo) {
        // A result for a different sku records "free_edition" only when AppSettings also reports
        // no purchase. Otherwise, whether because the sku is "full_edition" or
        // AppSettings.isPurchased is true, the full edition is recorded. This method never sets
        // the flag back to false.
        if (!Objects.equals(purchaseInfo.sku, "full_edition")) {
            AppSettings appSettings = new AppSettings(this);
            if (!appSettings.isPurchased()) {
                AppSettings appSettings2 = new AppSettings(this);
                appSettings2.setEdition("free_edition");
                return;
            }
        }
        AppSettings appSettings3 = new AppSettings(this);
        appSettings3.setEdition("full_edition");
        AppState appState = AppState.instance;
        // Static flag that onResume reads, so the footer is hidden on the next resume once this
        // runs.
        AppState.isPurchased = true;
    }

    @Override
    public void onPurchaseSuccess(PurchaseInfo purchaseInfo) {
        // Only a "full_edition" purchase changes anything here; a success for any other sku is
        // ignored.
        if (Objects.equals(purchaseInfo.sku, "full_edition")) {
            AppSettings appSettings = new AppSettings(this);
            appSettings.setEdition("full_edition");
            AppState appState = AppState.instance;
            AppState.isPurchased = true;
            // Updates the header at once instead of waiting for onResume, then shows a
            // congratulation toast through ProgressDialog with a ToastCallback attached.
            this.binding.headerText.setText(getString(R.string.full_version_activated));
            ProgressDialog.showToast(this, getString(R.string.congrats_full_version), 2).addCallback(new ToastCallback(this));
            // Only the footer's text changes here; its visibility is left for onResume to decide,
            // and the click listener set in onCreate still handles taps.
            this.binding.footerText.setText(getString(R.string.go_back));
        }
    }
}
