/*
 * Shows a list of ScreenItem rows in a RecyclerView. Each item subclass maps to a SettingsType
 * ordinal as its view type, and onCreateViewHolder uses that ordinal to build the matching holder
 * from views looked up by id. Holders that react to taps or switches get a handler object built
 * from this adapter instance. Binding also tells each row whether another grouped row follows it.
 * The list is replaced only as a whole, through setItems or submitList, which also sends the
 * matching change notifications.
 */
package app.settings3

import adapter.AvatarItemViewHolder
import adapter.DividerItemHolder
import adapter.EmptyItemViewHolder
import adapter.IconItemViewHolder
import adapter.PreferenceHolder
import adapter.SwitchActionViewHolder
import adapter.SwitchItemViewHolder
import adapter.SwitchSettingViewHolder
import adapter.TextItemViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DualTextBinding
import app.binding.SettingsItemBinding
import app.binding.SimpleViewBinding
import app.binding.SocialLinkItemBinding
import app.event.model.ScreenItem
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.fivekada.R
import java.util.Objects
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.SettingsType

/**
 * onButtonClick is required and onSwitchChange may be null. Holders never receive these callbacks
 * directly; they get handler objects constructed with this adapter.
 */
class SettingsAdapter(
    val onButtonClick: (SettingsButtonAction) -> Unit,
    val onSwitchChange: ((action: SettingsSwitchAction, value: Boolean) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every count, type and bind lookup reads this list, so editing it without a notify call
     * leaves the view out of sync with the data.
     */
    val items = mutableListOf<ScreenItem>()

    override fun getItemCount(): Int = items.size

    /**
     * An unlisted item type yields 0, the ordinal of the first SettingsType constant, so such
     * items get the holder built for that type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ScreenItem.ImageItem -> SettingsType.IMAGE.ordinal
            is ScreenItem.HeaderItem -> SettingsType.HEADER.ordinal
            is ScreenItem.DividerItem -> SettingsType.SPACE.ordinal
            is ScreenItem.ButtonItem -> SettingsType.BUTTON.ordinal
            is ScreenItem.SwitchLocalItem -> SettingsType.SWITCH_LOCAL.ordinal
            is ScreenItem.SwitchRemoteItem -> SettingsType.SWITCH_REMOTE.ordinal
            is ScreenItem.SwitchNotificationItem -> SettingsType.SWITCH_NOTIFICATION.ordinal
            is ScreenItem.ValueButtonItem -> SettingsType.VALUE_BUTTON.ordinal
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreferenceHolder<ScreenItem>).apply {
            val item = items[position]
            val next = items.getOrNull(position + 1)
            // The flag is true only when another row follows and that row is neither a header nor
            // a divider. For example, with [Button, Button, Header], position 0 gets true and
            // position 1 gets false. The last row always gets false.
            bind(item, next != null && next !is ScreenItem.HeaderItem && next !is ScreenItem.DividerItem)
        }
    }

    /**
     * Dispatches on the ordinal from getItemViewType. Any type not matched below, SWITCH_REMOTE
     * included, falls to the else branch and gets a SwitchSettingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        SettingsType.IMAGE.ordinal -> {
            val onItemClick = ImageActionHandler(this)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_image, parent, false)
            // requireChild throws a NullPointerException naming the resource if the layout lacks
            // this id.
            val background = view.requireChild<ImageView>(R.id.background)
            val image = view.requireChild<ImageView>(R.id.image)
            val imageContainer = view.requireChild<CardView>(R.id.imageContainer)
            val initials = view.requireChild<TextView>(R.id.initials)
            val progress = view.requireChild<DonutProgress>(R.id.progress)
            // The inflated root must be a ConstraintLayout, or the cast throws.
            AvatarItemViewHolder(
                SettingsItemBinding(view as ConstraintLayout, background, image, imageContainer, initials, progress),
                onItemClick
            )
        }
        SettingsType.HEADER.ordinal -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_header, parent, false)
            Objects.requireNonNull(view, "rootView")
            val title = view as TextView
            // The header layout's root is a single TextView, and it fills both text slots of the
            // binding.
            TextItemViewHolder(
                DualTextBinding(title, title, 1)
            )
        }
        SettingsType.SPACE.ordinal -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_space, parent, false)
            Objects.requireNonNull(view, "rootView")
            EmptyItemViewHolder(
                SimpleViewBinding(view)
            )
        }
        SettingsType.BUTTON.ordinal -> {
            val onItemClick = ListItemActionHandler(this)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_button, parent, false)
            val arrow = view.requireChild<ImageView>(R.id.arrow)
            // The root RelativeLayout is passed in two positions of the binding.
            val layout = view as RelativeLayout
            val divider = view.requireChild<View>(R.id.divider)
            val icon = view.requireChild<ImageView>(R.id.icon)
            val title = view.requireChild<TextView>(R.id.title)
            IconItemViewHolder(
                SocialLinkItemBinding(layout, arrow, layout, divider, icon, title),
                onItemClick
            )
        }
        SettingsType.VALUE_BUTTON.ordinal -> {
            val onItemClick = ValueButtonHandler(this)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_value_button, parent, false)
            val arrow = view.requireChild<ImageView>(R.id.arrow)
            val layout = view as RelativeLayout
            val divider = view.requireChild<View>(R.id.divider)
            val title = view.requireChild<TextView>(R.id.title)
            val value = view.requireChild<TextView>(R.id.value)
            // Same pattern as the button row, but the second TextView shows a value instead of an
            // icon.
            DividerItemHolder(
                SettingsItemBinding(layout, arrow, layout, divider, title, value),
                onItemClick
            )
        }
        // Local switches get no change handler, unlike the notification and remote switch holders.
        SettingsType.SWITCH_LOCAL.ordinal -> SwitchItemViewHolder(
            SettingsItemBinding.inflateSwitch(LayoutInflater.from(parent.context), parent, false)
        )
        SettingsType.SWITCH_NOTIFICATION.ordinal -> SwitchActionViewHolder(
            SettingsItemBinding.inflateSwitch(LayoutInflater.from(parent.context), parent, false),
            SwitchChangeForwarder(this)
        )
        else -> SwitchSettingViewHolder(
            SettingsItemBinding.inflateSwitch(LayoutInflater.from(parent.context), parent, false),
            SwitchChangeRelay(this)
        )
    }

    /**
     * When the sizes differ, a diff is dispatched; with equal sizes, every row is simply rebound
     * through one range change.
     */
    fun setItems(list: List<ScreenItem>) {
        // Size changed: compute a diff and dispatch it
        if (items.size != list.size) {
            // The diff is computed while items still holds the old list, because the callback
            // reads items.size. Clearing it first would give an old size of zero.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize() = items.size
                override fun getNewListSize() = list.size

                // Because no old row ever matches a new one, the result is a full remove and
                // insert. For example, 3 old rows and 5 new ones give 3 removals and 5 insertions.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
            }).run {
                // Replace all items
                items.clear()
                items += list
                // Dispatch the differences
                dispatchUpdatesTo(this@SettingsAdapter)
            }
        } else {
            // Replace all items
            items.clear()
            items += list
            // Notify data changes
            notifyItemRangeChanged(0, items.size)
        }
    }

    /** [setItems] under the name the settings screen calls. */
    fun submitList(list: List<ScreenItem>) = setItems(list)

    // Finds a required child view, failing the same way generated view binding code does
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
