/*
 * Backs the events overview list, where each entry in items chooses a row kind: section headers,
 * sport lists or grids, country lists and horizontal event-category rows. getItemViewType maps
 * each entry to a numeric code, onCreateViewHolder builds the matching holder and routes its taps
 * into the constructor callbacks, and onBindViewHolder fills each nested adapter through DiffUtil.
 * Horizontal rows save their scroll position in scrollStates, keyed by adapter position, when
 * recycled or when a favourite is tapped, and restore it on the next bind at that position. The
 * adapter sends no change notification for items itself, so whoever edits items must notify it.
 */
package mireria

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EventButtonBinding
import app.binding.HorizontalListBinding
import app.binding.ListRowBinding
import app.category.ShowAllItem
import app.dialog.Recyclable
import app.home.holders.EventListViewHolder
import app.home.holders.EventSpacingDecoration
import app.home.holders.EventViewHolder
import app.home.holders.IndexedViewHolder
import app.home.holders.ShowAllSpacingDecoration
import app.home.holders.SportGridViewHolder
import app.home.holders.SportListViewHolder
import app.home.holders.SportSpacingDecoration
import app.navigation.setItemClickListenerOnHolder
import app.viewholders.LayoutManagerProvider
import contact.ViewClickListener
import overviewlists.CategoryDiffCallback
import overviewlists.SportDiffCallback
import overviewlists.SportGridDiffCallback
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType

/**
 * onFilterClick receives an EventFilterPreset from header, sport, country and show-all taps, and
 * whatever the event list holder selects. onEventClick receives the event from a list's favourite
 * action. onAllCountriesClick runs on the country row's refresh action.
 */
class MireRiaAdapter(
    val compact: Boolean,
    private val supportSports: List<Sport>,
    private val onFilterClick: (Any) -> Unit,
    private val onAllCountriesClick: () -> Unit,
    private val onEventClick: (Event) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds MireRiaHeaderType entries, lists of SportCount or CountryCount, and
     * EventCategoryCollection values. Any other item maps to view type -1.
     */
    val items = mutableListOf<Any>()

    /** [supportSports] under the name the overview's observer filters the sport counts by. */
    val sports get() = supportSports
    /**
     * Nested layout-manager states, keyed by the adapter position at save time. An entry stays
     * until the same key is written again, so any row later bound at that position restores it.
     */
    private val scrollStates = SparseArray<Parcelable>()

    override fun getItemCount() = items.size

    /**
     * Only the first element of a list is inspected. Three SportCount entries give grid type 5,
     * and four or more give horizontal type 2. An empty list, or one that starts with anything
     * else, gives -1. Types 4 and -1 both reach the else branch of onCreateViewHolder and get the
     * country holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is MireRiaHeaderType -> 1
            is List<*> -> when (item.firstOrNull()) {
                is SportCount -> if (item.size <= 3) 5 else 2
                is CountryCount -> 4
                else -> -1
            }

            is EventCategoryCollection -> 3
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MireRiaHeaderType -> with(holder as IndexedViewHolder) {
                binding.label.setText(item.titleRes)

                binding.icon.isVisible = item.showArrow

                // A recycled header holder may still carry the click listener, clickability and
                // focus of an arrowed header, so rows without an arrow clear all three.
                if (item.showArrow) {
                    setItemClickListenerOnHolder(onIndexSelect)
                } else {
                    binding.row.setOnClickListener(null)
                    binding.row.isClickable = false
                    binding.row.isFocusable = false
                }
            }

            is List<*> -> {
                val context = holder.itemView.context

                when (holder) {
                    is SportListViewHolder -> {
                        @Suppress("UNCHECKED_CAST")
                        val sports = item as List<SportCount>

                        // The saved state is restored before the nested list is updated, so the
                        // offset from the last recycle at this position comes back.
                        val scrollState = scrollStates[position]
                        val horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_general)
                        if (scrollState != null) {
                            holder.layoutManager.onRestoreInstanceState(scrollState)
                        }

                        with(holder.binding) {
                            // The previous decoration is removed before the new one is added;
                            // RecyclerView keeps every added decoration, so skipping the removal
                            // would stack spacing on each bind.
                            holder.itemDecoration?.let(recycler::removeItemDecoration)
                            val newDecoration = ShowAllSpacingDecoration(horizontalSpacing)
                            recycler.addItemDecoration(newDecoration)
                            holder.itemDecoration = newDecoration
                        }

                        holder.adapter.apply {
                            // The callback receives the nested adapter while its old items are
                            // still in place, so the diff has to be calculated before clear and
                            // addAll replace them; dispatching afterwards animates only the rows
                            // that changed.
                            val diff = DiffUtil.calculateDiff(SportDiffCallback(this, sports))
                            items.clear()
                            items.addAll(sports)
                            diff.dispatchUpdatesTo(this)
                        }
                    }

                    is SportGridViewHolder -> {
                        @Suppress("UNCHECKED_CAST")
                        val sports = item as List<SportCount>

                        val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_general_small)

                        holder.layoutManager.apply {
                            // This holder is only created for view type 5, so sports.size is
                            // between 1 and 3 here and sets the grid's span layout together with
                            // the small spacing.
                            updateSpanCount(sports.size, spacing)
                        }

                        with(holder.binding) {
                            recycler.layoutManager = holder.layoutManager

                            holder.itemDecoration?.let(recycler::removeItemDecoration)
                            val newDecoration = SportSpacingDecoration(spacing)
                            recycler.addItemDecoration(newDecoration)
                            holder.itemDecoration = newDecoration
                        }

                        holder.adapter.apply {
                            val diff = DiffUtil.calculateDiff(SportGridDiffCallback(this, sports))
                            items.clear()
                            items.addAll(sports)
                            diff.dispatchUpdatesTo(this)
                        }
                    }

                    is EventViewHolder -> {
                        @Suppress("UNCHECKED_CAST")
                        val countries = item as List<CountryCount>

                        with(holder.binding) {
                            // Country rows are rebuilt on every bind: old children are removed and
                            // one country layout is inflated per entry, so an empty list leaves
                            // the container empty.
                            countryContainer.removeAllViews()

                            for (country in countries) {

                                val countryView =
                                    LayoutInflater.from(context).inflate(R.layout.country, countryContainer, false)
                                countryContainer.addView(countryView)

                                // Each lookup throws NullPointerException naming the resource if
                                // the inflated country layout lacks that child. flagCard is only
                                // checked for presence, not kept.
                                val eventsAmount = ViewBindings.findChildViewById<TextView>(countryView, R.id.eventsAmount)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " +
                                            countryView.resources.getResourceName(R.id.eventsAmount)
                                    )
                                val flag = ViewBindings.findChildViewById<ImageView>(countryView, R.id.flag)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " +
                                            countryView.resources.getResourceName(R.id.flag)
                                    )
                                ViewBindings.findChildViewById<CardView>(countryView, R.id.flagCard)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " +
                                            countryView.resources.getResourceName(R.id.flagCard)
                                    )
                                val name = ViewBindings.findChildViewById<TextView>(countryView, R.id.name)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " +
                                            countryView.resources.getResourceName(R.id.name)
                                    )
                                // The inflated country layout's root must be a ConstraintLayout,
                                // or this cast throws.
                                val root = countryView as ConstraintLayout

                                flag.setImageResource(country.country.flagResource)
                                name.text = country.country.displayName
                                // count chooses the quantity form of the plural and also fills its
                                // format argument.
                                eventsAmount.text =
                                    context.resources.getQuantityString(
                                        R.plurals.general_events_amount,
                                        country.count,
                                        country.count
                                    )

                                // The tap is passed, together with the holder and this country, to
                                // ViewClickListener. The holder's onSelect, set in
                                // onCreateViewHolder, builds a Country preset from the country's
                                // alpha2 code.
                                root.setOnClickListener(ViewClickListener(holder, country))
                            }
                        }
                    }
                }

            }

            is EventCategoryCollection -> {
                (holder as EventListViewHolder).apply {
                    // This restores the scroll state saved by onViewRecycled or by the favourite
                    // action for this position.
                    val scrollState = scrollStates[position]
                    val horizontalSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.spacing_general)

                    if (scrollState != null) {
                        layoutManager.onRestoreInstanceState(scrollState)
                    }

                    with(binding) {
                        holder.itemDecoration?.let(recycler::removeItemDecoration)
                        val newDecoration = EventSpacingDecoration(horizontalSpacing)
                        recycler.addItemDecoration(newDecoration)
                        holder.itemDecoration = newDecoration
                    }
                    holder.adapter.apply {

                        // A ShowAllItem is appended only when the category has more events than
                        // are loaded. For example, count 12 with 10 items gives 11 entries with
                        // show-all last, while count 10 with 10 items adds nothing.
                        val actualItems = mutableListOf<Any>().apply {
                            addAll(item.items)
                            if (item.count > item.items.size) {
                                add(ShowAllItem(item.category, item.count))
                            }
                        }

                        // The diff is calculated before the nested items are replaced, for the
                        // same reason as in the sport list.
                        val diff = DiffUtil.calculateDiff(CategoryDiffCallback(this, actualItems))
                        this.items.clear()
                        this.items.addAll(actualItems)
                        diff.dispatchUpdatesTo(this)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_events_overview_header, parent, false)
                val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.arrow)
                    )
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
                    )
                // The lambda gets a clicked position and reads items at click time, so it maps the
                // header that is there when tapped. SPORTS yields null and triggers no callback;
                // TODAY, UPCOMING and FINISHED map to their matching presets.
                IndexedViewHolder(ListRowBinding(view as LinearLayout, arrow, text, 1)) {
                    when (items[it] as MireRiaHeaderType) {
                        MireRiaHeaderType.SPORTS -> null
                        MireRiaHeaderType.TODAY -> EventFilterPreset.TodayPreset
                        MireRiaHeaderType.UPCOMING -> EventFilterPreset.UpcomingPreset
                        MireRiaHeaderType.FINISHED -> EventFilterPreset.FinishedPreset
                    }?.let { onFilterClick(it) }
                }
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_event_list, parent, false)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler)
                    )
                // onFavorite saves this row's scroll state under its current position before
                // calling onEventClick, so a rebind caused by the favourite change restores the
                // same offset.
                EventListViewHolder(
                    binding = HorizontalListBinding(view as FrameLayout, recycler, 0),
                    onSelect = {
                        onFilterClick.invoke(it)
                    },
                    onFavorite = { holder, event ->

                        scrollStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())

                        onEventClick.invoke(event)
                    },
                    onShowAll = {
                        when (it.category) {
                            // The when covers all three categories without an else, so each
                            // show-all tap always yields a preset for onFilterClick.
                            EventCategory.TODAY -> EventFilterPreset.TodayPreset
                            EventCategory.UPCOMING -> EventFilterPreset.UpcomingPreset
                            EventCategory.FINISHED -> EventFilterPreset.FinishedPreset
                        }.let { preset -> onFilterClick(preset) }
                    }
                )
            }

            // Types 2 and 5 differ only in holder layout, a horizontal list for four or more
            // sports and a grid for up to three; both wrap the selected sport in a Sport preset.
            2 -> SportListViewHolder(
                binding = HorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSelect = {
                    onFilterClick.invoke(EventFilterPreset.Sport(it))
                }
            )

            5 -> SportGridViewHolder(
                binding = HorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSelect = {
                    onFilterClick.invoke(EventFilterPreset.Sport(it))
                }
            )

            else -> {
                // Reached for view type 4 and for -1. Each required child is looked up, and a
                // missing one throws NullPointerException naming its resource.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_countries, parent, false)
                val allCountriesButton = ViewBindings.findChildViewById<EventButton>(view, R.id.allCountriesButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.allCountriesButton)
                    )
                val bottomCircleHelper = ViewBindings.findChildViewById<View>(view, R.id.bottomCircleHelper)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.bottomCircleHelper)
                    )
                val countryContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.countryContainer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.countryContainer)
                    )
                // A selected country becomes a Country preset built from its alpha2 code, and the
                // refresh action calls onAllCountriesClick with no argument.
                EventViewHolder(
                    binding = EventButtonBinding(
                        view as ConstraintLayout,
                        allCountriesButton,
                        bottomCircleHelper,
                        countryContainer
                    ),
                    onSelect = {
                        onFilterClick(EventFilterPreset.Country(it.alpha2))
                    },
                    onRefresh = {
                        onAllCountriesClick()
                    }
                )
            }
        }
    }

    /**
     * Holders that provide a layout manager have their nested scroll state saved under their
     * current bindingAdapterPosition, which is -1 when the holder is no longer bound. Other
     * holders that implement Recyclable release themselves through recycle(). A holder that is
     * both only has its state saved.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LayoutManagerProvider) {
            scrollStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())

        } else if (holder is Recyclable) {
            holder.recycle()
        }
    }
}
