package nu.veldezo.event_core.data.model

/**
 * One option of a filter screen. attribute is the query parameter it sets; optionValues are the
 * choices of a text picker, minValue and maxValue the range of a slider; position orders the
 * options on the screen.
 */
data class FilterOption(
    val attribute: String,
    val title: String,
    val prompt: String? = null,
    val filterType: FilterType,
    val optionValues: List<TextOption> = emptyList(),
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val position: Int = 0,
    val screenType: FilterScreenType? = null
) {
    /** The value chosen on the filter screen; not part of the option's identity. */
    @JvmField var value: String? = null

    /** The option's key (its attribute) as the filter rows and their listeners read it. */
    @JvmField val key: String = attribute
    val id: String get() = attribute
    val hint: String? get() = prompt
    val options: List<TextOption> get() = optionValues
    val type: FilterType get() = filterType
    val min: Double? get() = minValue
    val max: Double? get() = maxValue
    /** A button row's text: its prompt, else its title. */
    val label: String get() = prompt ?: title
}
