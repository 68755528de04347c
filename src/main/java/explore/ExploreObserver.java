/*
 * One observer class updates the explore screen for several LiveData streams, picking a branch by
 * the type code given at construction: unread indicator, refresh spinner, header, race timeline,
 * shortcut widgets, featured items and, for any other code, the social links card. Each branch
 * casts the emitted value to what it expects and reaches views through the fragment's binding.
 * Adapters held on the fragment are skipped while still null, but the visibility of the matching
 * views is updated regardless. Sections are hidden with GONE when their list is empty, and their
 * headers are hidden along with them.
 */
package explore;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SocialLinkItemBinding;

import contact.ViewClickListener;

import java.util.List;

import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.ExploreHeaderComponent;
import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.feature.explore.ExploreFragment;

import app.program.ui.RaceTimelineAdapter;

import theme.ThemeColors;

import app.timeline.TimelineShortcutAdapter;

public final class ExploreObserver implements Observer<Object> {
  /**
   * Values 0 to 5 select their own branches; every other value selects the social links branch.
   */
  public final int type;

  public final ExploreFragment fragment;

  @Override
  public final void onChanged(final Object it) {
    int i = type;
    switch (i) {
      case 0:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        Boolean hasUnread = (Boolean) it;
        View unreadIndicator = exploreFragment.getBinding().unreadIndicator;
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so nearby views do
        // not shift when it toggles.
        unreadIndicator.setVisibility(!hasUnread.booleanValue() ? View.INVISIBLE : View.VISIBLE);
        break;
      }
      case 1:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        Boolean refreshing = (Boolean) it;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = exploreFragment.getBinding().swipeRefresh;
        swipeRefresh.setRefreshing(refreshing);
        break;
      }
      case 2:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        ExploreHeaderComponent component = (ExploreHeaderComponent) it;
        ExploreHeaderAdapter headerAdapter = exploreFragment.headerAdapter;
        if (headerAdapter != null) {
          // The header adapter always holds exactly one item, the latest component, wrapped in a
          // single-element list.
          List list = kotlin.collections.CollectionsKt.listOf(component);
          // The diff is computed before the adapter's items are replaced and dispatched only
          // after, so the adapter is notified once its backing list already holds the new data.
          DiffUtil.DiffResult diffResult =
              DiffUtil.calculateDiff(new ExploreHeaderDiffCallback(headerAdapter, list));
          headerAdapter.items.clear();
          headerAdapter.items.addAll(list);
          diffResult.dispatchUpdatesTo(headerAdapter);
        }
        break;
      }
      case 3:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        List list = (List) it;
        RaceTimelineAdapter raceAdapter = exploreFragment.raceAdapter;
        if (raceAdapter != null) {
          raceAdapter.submitList(list);
        }
        View raceHeader = exploreFragment.getBinding().raceHeader;
        // A null or empty race list hides both the header and the card.
        raceHeader.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
        View raceCard = exploreFragment.getBinding().raceCard;
        raceCard.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
        break;
      }
      case 4:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        List list = (List) it;
        int size = list.size();
        // The old decoration must be removed first; RecyclerView keeps every added decoration, so
        // otherwise each emission would stack another one and spacing would grow.
        RecyclerView.ItemDecoration oldDecoration = exploreFragment.widgetDecoration;
        if (oldDecoration != null) {
          exploreFragment.getBinding().widgetRecycler.removeItemDecoration(oldDecoration);
        }
        // More than two widgets are laid out in a horizontal grid of two rows
        if (size > 2) {
          RecyclerView widgetRecycler = exploreFragment.getBinding().widgetRecycler;
          Context context = exploreFragment.requireContext();
          // Span count 2 with orientation 0 (horizontal) gives two rows that scroll sideways; e.g.
          // five widgets fill three columns.
          widgetRecycler.setLayoutManager(new GridLayoutManager(context, 2, 0, false));
          exploreFragment.widgetDecoration = new GridWidgetDecoration(exploreFragment);
        } else {
          RecyclerView widgetRecycler = exploreFragment.getBinding().widgetRecycler;
          Context context = exploreFragment.requireContext();
          // Two or fewer widgets sit in a single horizontal row with the linear decoration.
          widgetRecycler.setLayoutManager(new LinearLayoutManager(context, 0, false));
          exploreFragment.widgetDecoration = new LinearWidgetDecoration(exploreFragment);
        }
        RecyclerView.ItemDecoration newDecoration = exploreFragment.widgetDecoration;
        if (newDecoration != null) {
          exploreFragment.getBinding().widgetRecycler.addItemDecoration(newDecoration);
        }
        // The list is submitted only after the layout manager and decoration match its size.
        TimelineShortcutAdapter widgetAdapter = exploreFragment.widgetAdapter;
        if (widgetAdapter != null) {
          widgetAdapter.submitList(list);
        }
        View widgetRecycler = exploreFragment.getBinding().widgetRecycler;
        widgetRecycler.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        View shortcutsHeader = exploreFragment.getBinding().shortcutsHeader;
        shortcutsHeader.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        break;
      }
      case 5:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        List list = (List) it;
        FeaturedAdapter featuredAdapter = exploreFragment.featuredAdapter;
        if (featuredAdapter != null) {
          // Same diff-then-replace-then-dispatch order as the header branch, so the adapter's
          // items match the notifications it receives.
          DiffUtil.DiffResult diffResult =
              DiffUtil.calculateDiff(new FeaturedDiffCallback(featuredAdapter, list));
          featuredAdapter.items.clear();
          featuredAdapter.items.addAll(list);
          diffResult.dispatchUpdatesTo(featuredAdapter);
        }
        View featuredRecycler = exploreFragment.getBinding().featuredRecycler;
        // A null or empty featured list hides the recycler and its header.
        featuredRecycler.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
        View featuredHeader = exploreFragment.getBinding().featuredHeader;
        featuredHeader.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
        break;
      }
      default:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        ContactInfo info = (ContactInfo) it;
        // Old rows are removed first so each emission rebuilds the card instead of appending
        // duplicate rows.
        exploreFragment.getBinding().socialContainer.removeAllViews();
        if (info != null && info.socialLinks != null) {
          // index follows each row's position so it can be compared with the last index; e.g. with
          // three links rows 0 and 1 get a divider and row 2 does not.
          int index = 0;
          for (Object item : info.socialLinks) {
            SocialLink link = (SocialLink) item;
            // Inflating with attachToParent set to true adds each row to socialContainer at once,
            // in list order.
            SocialLinkItemBinding itemBinding = SocialLinkItemBinding.inflate(exploreFragment.getLayoutInflater(),
                exploreFragment.getBinding().socialContainer, true);
            ImageView icon = itemBinding.icon;
            Icon linkIcon = link.icon;
            // A link without an icon falls back to GENERAL_SOCIAL, so every row shows an image.
            if (linkIcon == null) {
              linkIcon = Icon.GENERAL_SOCIAL;
            }
            icon.setImageResource(linkIcon.getImageRes());
            // The icon is tinted with the theme's primary tint.
            itemBinding.icon.setImageTintList(ThemeColors.getPrimaryTint());
            itemBinding.label.setText(link.label);
            View divider = itemBinding.divider;
            // The last link has no divider below it
            divider.setVisibility(index != kotlin.collections.CollectionsKt.getLastIndex(info.socialLinks) ? View.VISIBLE : View.GONE);
            // Each row's click listener receives the fragment and that row's own link.
            itemBinding.container.setOnClickListener(new ViewClickListener(exploreFragment, link));
            index++;
          }
        }
        View discoverMoreHeader = exploreFragment.getBinding().discoverMoreHeader;
        // The header and card show only when at least one link exists; a null info or link list
        // hides them and leaves the container empty.
        discoverMoreHeader.setVisibility(
            info != null && info.socialLinks != null && !info.socialLinks.isEmpty()
                ? View.VISIBLE : View.GONE);
        View socialCardView = exploreFragment.getBinding().socialCardView;
        socialCardView.setVisibility(
            info != null && info.socialLinks != null && !info.socialLinks.isEmpty()
                ? View.VISIBLE : View.GONE);
        break;
      }
    }
  }

  /**
   * Both fields are final, so an observer's branch and fragment stay fixed for its lifetime.
   */
  public ExploreObserver(final ExploreFragment fragment, final int type) {
    this.type = type;
    this.fragment = fragment;
  }
}
