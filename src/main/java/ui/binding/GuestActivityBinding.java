/*
 * Inflates the activity_guest layout and gathers references to its views into one immutable
 * holder. inflate looks up each required child by ID in a fixed order, stops at the first one that
 * is absent and throws a NullPointerException naming that ID. When every lookup succeeds it passes
 * the subset kept as fields to the constructor. The included news_shimmer layout is bound one
 * level deeper, into a ShimmerContainerBinding. All fields are final, so a binding keeps the views
 * it was built with.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import transitions.ActivityTransitions;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.nikartm.button.FitButton;
import com.google.android.material.card.MaterialCardView;
import com.selretix.church.R;

import views.ShimmerContainerBinding;

public final class GuestActivityBinding {

  /**
   * Top-level view of the inflated layout; inflate casts it to RelativeLayout, so the layout's
   * root element must be one.
   */
  public final RelativeLayout root;

  public final RecyclerView evangRecycler;

  public final RecyclerView eventsRecycler;

  /**
   * fbLink, igLink, twLink and ytLink come from fb_link, ig_link, tw_link and yt_link; being four
   * ImageViews, only their constructor position keeps them apart.
   */
  public final ImageView fbLink;

  /**
   * Bound to find_services.
   */
  public final FitButton findServicesButton;

  public final CardView guestReadingCard;

  public final SwipeRefreshLayout guestRefresh;

  /**
   * todayDate, versesText and weekThemeText are bound to guest_today_date, guest_verses and
   * guest_week_theme.
   */
  public final TextView todayDate;

  public final TextView versesText;

  public final TextView weekThemeText;

  public final ImageView igLink;

  /**
   * A plain TextView bound to login_btn, unlike the two FitButton login views below, which come
   * from login_mhb and login_nearme.
   */
  public final TextView loginButton;

  public final FitButton loginMhbButton;

  public final FitButton loginNearmeButton;

  public final RecyclerView newsRecycler;

  /**
   * Wraps the news_shimmer include together with the shimmer_view_container found inside it.
   */
  public final ShimmerContainerBinding shimmerContainer;

  /**
   * Bound to R.id.offline.
   */
  public final RelativeLayout offlineLayout;

  /**
   * shimmerEvang and shimmerEvents are bound to shimmer_evang and shimmer_events and sit beside
   * evangRecycler and eventsRecycler.
   */
  public final ShimmerRecyclerView shimmerEvang;

  public final ShimmerRecyclerView shimmerEvents;

  /**
   * Bound to shop_btn.
   */
  public final FitButton shopButton;

  public final ImageView twLink;

  /**
   * Bound to view_news.
   */
  public final TextView viewNewsText;

  public final ImageView ytLink;

  /**
   * Stores each reference as given, with no null checks; inflate calls it only after every lookup
   * has returned non-null.
   */
  public GuestActivityBinding(
      RelativeLayout root,
      RecyclerView evangRecycler,
      RecyclerView eventsRecycler,
      ImageView fbLink,
      FitButton findServicesButton,
      CardView guestReadingCard,
      SwipeRefreshLayout guestRefresh,
      TextView todayDate,
      TextView versesText,
      TextView weekThemeText,
      ImageView igLink,
      TextView loginButton,
      FitButton loginMhbButton,
      FitButton loginNearmeButton,
      RecyclerView newsRecycler,
      ShimmerContainerBinding shimmerContainer,
      RelativeLayout offlineLayout,
      ShimmerRecyclerView shimmerEvang,
      ShimmerRecyclerView shimmerEvents,
      FitButton shopButton,
      ImageView twLink,
      TextView viewNewsText,
      ImageView ytLink) {
    this.root = root;
    this.evangRecycler = evangRecycler;
    this.eventsRecycler = eventsRecycler;
    this.fbLink = fbLink;
    this.findServicesButton = findServicesButton;
    this.guestReadingCard = guestReadingCard;
    this.guestRefresh = guestRefresh;
    this.todayDate = todayDate;
    this.versesText = versesText;
    this.weekThemeText = weekThemeText;
    this.igLink = igLink;
    this.loginButton = loginButton;
    this.loginMhbButton = loginMhbButton;
    this.loginNearmeButton = loginNearmeButton;
    this.newsRecycler = newsRecycler;
    this.shimmerContainer = shimmerContainer;
    this.offlineLayout = offlineLayout;
    this.shimmerEvang = shimmerEvang;
    this.shimmerEvents = shimmerEvents;
    this.shopButton = shopButton;
    this.twLink = twLink;
    this.viewNewsText = viewNewsText;
    this.ytLink = ytLink;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach root itself, and the
   * root element's layout_ attributes are not resolved against a parent here.
   */
  public static GuestActivityBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_guest, null, false);
    // id is overwritten before each lookup so that, when a check breaks out, it still names the
    // view that was missing.
    int id;
    // Every failed check breaks out of this labeled block, while success returns from inside it,
    // so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest is reported; with both fb_link and ig_link absent, the message names
      // fb_link.
      id = R.id.audios_recycler;
      // audios_recycler, bible_card_view, bottom_ico, the bottomico containers, evang_tools_card,
      // events_card, get_involved, news_card, news_events, sm_links and the give, pwu, volunteer
      // and welfare cards with their buttons must all exist, or inflate throws, although no field
      // keeps them.
      RecyclerView audiosRecycler =
          (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.audios_recycler);
      if (audiosRecycler == null) {
        break missingId;
      }

      id = R.id.bible_card_view;
      CardView bibleCardView = (CardView) ActivityTransitions.findChildViewById(view, R.id.bible_card_view);
      if (bibleCardView == null) {
        break missingId;
      }

      id = R.id.bible_card_view_btn;
      FitButton bibleCardViewBtn =
          (FitButton) ActivityTransitions.findChildViewById(view, R.id.bible_card_view_btn);
      if (bibleCardViewBtn == null) {
        break missingId;
      }

      id = R.id.bottom_ico;
      LinearLayout bottomIco = (LinearLayout) ActivityTransitions.findChildViewById(view, R.id.bottom_ico);
      if (bottomIco == null) {
        break missingId;
      }

      id = R.id.bottomico1;
      RelativeLayout bottomico1 = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.bottomico1);
      if (bottomico1 == null) {
        break missingId;
      }

      id = R.id.bottomico3;
      RelativeLayout bottomico3 = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.bottomico3);
      if (bottomico3 == null) {
        break missingId;
      }

      id = R.id.bottomico4;
      RelativeLayout bottomico4 = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.bottomico4);
      if (bottomico4 == null) {
        break missingId;
      }

      id = R.id.bottomico5;
      RelativeLayout bottomico5 = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.bottomico5);
      if (bottomico5 == null) {
        break missingId;
      }

      id = R.id.evang_recycler;
      RecyclerView evangRecycler = (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.evang_recycler);
      if (evangRecycler == null) {
        break missingId;
      }

      id = R.id.evang_tools_card;
      LinearLayout evangToolsCard =
          (LinearLayout) ActivityTransitions.findChildViewById(view, R.id.evang_tools_card);
      if (evangToolsCard == null) {
        break missingId;
      }

      id = R.id.events_card;
      LinearLayout eventsCard = (LinearLayout) ActivityTransitions.findChildViewById(view, R.id.events_card);
      if (eventsCard == null) {
        break missingId;
      }

      id = R.id.events_recycler;
      RecyclerView eventsRecycler =
          (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.events_recycler);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.fb_link;
      ImageView fbLink = (ImageView) ActivityTransitions.findChildViewById(view, R.id.fb_link);
      if (fbLink == null) {
        break missingId;
      }

      id = R.id.find_services;
      FitButton findServices = (FitButton) ActivityTransitions.findChildViewById(view, R.id.find_services);
      if (findServices == null) {
        break missingId;
      }

      id = R.id.get_involved;
      LinearLayout getInvolved = (LinearLayout) ActivityTransitions.findChildViewById(view, R.id.get_involved);
      if (getInvolved == null) {
        break missingId;
      }

      id = R.id.give_card_view;
      CardView giveCardView = (CardView) ActivityTransitions.findChildViewById(view, R.id.give_card_view);
      if (giveCardView == null) {
        break missingId;
      }

      id = R.id.give_card_view_btn;
      FitButton giveCardViewBtn =
          (FitButton) ActivityTransitions.findChildViewById(view, R.id.give_card_view_btn);
      if (giveCardViewBtn == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout this throws ClassCastException instead of the
      // missing-view error, and it is reached only once every earlier lookup has succeeded.
      RelativeLayout rootView = (RelativeLayout) view;

      id = R.id.guest_reading_card;
      CardView guestReadingCard = (CardView) ActivityTransitions.findChildViewById(view, R.id.guest_reading_card);
      if (guestReadingCard == null) {
        break missingId;
      }

      id = R.id.guest_refresh;
      SwipeRefreshLayout guestRefresh =
          (SwipeRefreshLayout) ActivityTransitions.findChildViewById(view, R.id.guest_refresh);
      if (guestRefresh == null) {
        break missingId;
      }

      id = R.id.guest_today_date;
      TextView guestTodayDate = (TextView) ActivityTransitions.findChildViewById(view, R.id.guest_today_date);
      if (guestTodayDate == null) {
        break missingId;
      }

      id = R.id.guest_top_btns;
      RelativeLayout guestTopBtns =
          (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.guest_top_btns);
      if (guestTopBtns == null) {
        break missingId;
      }

      id = R.id.guest_verses;
      TextView guestVerses = (TextView) ActivityTransitions.findChildViewById(view, R.id.guest_verses);
      if (guestVerses == null) {
        break missingId;
      }

      id = R.id.guest_week_theme;
      TextView guestWeekTheme = (TextView) ActivityTransitions.findChildViewById(view, R.id.guest_week_theme);
      if (guestWeekTheme == null) {
        break missingId;
      }

      id = R.id.ig_link;
      ImageView igLink = (ImageView) ActivityTransitions.findChildViewById(view, R.id.ig_link);
      if (igLink == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = (TextView) ActivityTransitions.findChildViewById(view, R.id.login_btn);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_mhb;
      FitButton loginMhb = (FitButton) ActivityTransitions.findChildViewById(view, R.id.login_mhb);
      if (loginMhb == null) {
        break missingId;
      }

      id = R.id.login_nearme;
      FitButton loginNearme = (FitButton) ActivityTransitions.findChildViewById(view, R.id.login_nearme);
      if (loginNearme == null) {
        break missingId;
      }

      id = R.id.news_card;
      MaterialCardView newsCard = (MaterialCardView) ActivityTransitions.findChildViewById(view, R.id.news_card);
      if (newsCard == null) {
        break missingId;
      }

      id = R.id.news_events;
      ScrollView newsEvents = (ScrollView) ActivityTransitions.findChildViewById(view, R.id.news_events);
      if (newsEvents == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.news_recycler);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.news_shimmer;
      // Held as a plain View because it is searched again for its own child and only then cast to
      // RelativeLayout for the wrapper.
      View newsShimmer = ActivityTransitions.findChildViewById(view, R.id.news_shimmer);
      if (newsShimmer == null) {
        break missingId;
      }
      // Binds the included shimmer layout; a missing container is reported with its own ID.
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ActivityTransitions.findChildViewById(newsShimmer, R.id.shimmer_view_container);
      // Thrown directly instead of breaking out, because id still holds news_shimmer at this point
      // and the shared handler below would name the wrong view.
      if (shimmerViewContainer == null) {
        String missingNestedId = newsShimmer.getResources().getResourceName(R.id.shimmer_view_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
      }
      // The include's root is cast to RelativeLayout, so the included layout must have that root
      // type.
      ShimmerContainerBinding binding_newsShimmer =
          new ShimmerContainerBinding((RelativeLayout) newsShimmer, shimmerViewContainer);

      id = R.id.offline;
      RelativeLayout offline = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.offline);
      if (offline == null) {
        break missingId;
      }

      id = R.id.offlineIndicator;
      // Checked for presence only; the binding exposes no field for it.
      View offlineIndicator = ActivityTransitions.findChildViewById(view, R.id.offlineIndicator);
      if (offlineIndicator == null) {
        break missingId;
      }

      id = R.id.pwu_card_view;
      CardView pwuCardView = (CardView) ActivityTransitions.findChildViewById(view, R.id.pwu_card_view);
      if (pwuCardView == null) {
        break missingId;
      }

      id = R.id.pwu_card_view_btn;
      FitButton pwuCardViewBtn = (FitButton) ActivityTransitions.findChildViewById(view, R.id.pwu_card_view_btn);
      if (pwuCardViewBtn == null) {
        break missingId;
      }

      id = R.id.shimmer_evang;
      ShimmerRecyclerView shimmerEvang =
          (ShimmerRecyclerView) ActivityTransitions.findChildViewById(view, R.id.shimmer_evang);
      if (shimmerEvang == null) {
        break missingId;
      }

      id = R.id.shimmer_events;
      ShimmerRecyclerView shimmerEvents =
          (ShimmerRecyclerView) ActivityTransitions.findChildViewById(view, R.id.shimmer_events);
      if (shimmerEvents == null) {
        break missingId;
      }

      id = R.id.shop_btn;
      FitButton shopBtn = (FitButton) ActivityTransitions.findChildViewById(view, R.id.shop_btn);
      if (shopBtn == null) {
        break missingId;
      }

      id = R.id.sm_links;
      LinearLayout smLinks = (LinearLayout) ActivityTransitions.findChildViewById(view, R.id.sm_links);
      if (smLinks == null) {
        break missingId;
      }

      id = R.id.tw_link;
      ImageView twLink = (ImageView) ActivityTransitions.findChildViewById(view, R.id.tw_link);
      if (twLink == null) {
        break missingId;
      }

      id = R.id.view_news;
      TextView viewNews = (TextView) ActivityTransitions.findChildViewById(view, R.id.view_news);
      if (viewNews == null) {
        break missingId;
      }

      id = R.id.volunteer_card_view;
      CardView volunteerCardView =
          (CardView) ActivityTransitions.findChildViewById(view, R.id.volunteer_card_view);
      if (volunteerCardView == null) {
        break missingId;
      }

      id = R.id.volunteer_card_view_btn;
      FitButton volunteerCardViewBtn =
          (FitButton) ActivityTransitions.findChildViewById(view, R.id.volunteer_card_view_btn);
      if (volunteerCardViewBtn == null) {
        break missingId;
      }

      id = R.id.welfare_card_view;
      CardView welfareCardView = (CardView) ActivityTransitions.findChildViewById(view, R.id.welfare_card_view);
      if (welfareCardView == null) {
        break missingId;
      }

      id = R.id.welfare_card_view_btn;
      FitButton welfareCardViewBtn =
          (FitButton) ActivityTransitions.findChildViewById(view, R.id.welfare_card_view_btn);
      if (welfareCardViewBtn == null) {
        break missingId;
      }

      id = R.id.yt_link;
      ImageView ytLink = (ImageView) ActivityTransitions.findChildViewById(view, R.id.yt_link);
      if (ytLink == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: several parameters share a type (three
      // RecyclerViews, four ImageViews, four FitButtons, five TextViews), so swapping two of the
      // same type compiles and binds the wrong view.
      return new GuestActivityBinding(rootView, evangRecycler, eventsRecycler, fbLink,
          findServices, guestReadingCard, guestRefresh, guestTodayDate, guestVerses, guestWeekTheme,
          igLink, loginBtn, loginMhb, loginNearme, newsRecycler, binding_newsShimmer, offline,
          shimmerEvang, shimmerEvents, shopBtn, twLink, viewNews, ytLink);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:id/name form for the message, for example one ending in id/fb_link.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
