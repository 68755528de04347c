package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * String.format for styled text: each %1$s, %2$s… (or plain %s, in order) in [format] is replaced
 * by the matching argument with its spans kept.
 */
object LinkFormatter {
    private val placeholder = Regex("%(?:(\\d+)\\$)?s")

    @JvmStatic
    fun format(format: CharSequence, vararg args: CharSequence): Spanned {
        val out = SpannableStringBuilder(format)
        var next = 0
        val matches = placeholder.findAll(format).toList()
        val indexes = matches.map { match -> match.groupValues[1].toIntOrNull()?.minus(1) ?: next++ }
        // From the end, so the earlier ranges stay valid.
        for (i in matches.indices.reversed()) {
            val arg = args.getOrNull(indexes[i]) ?: continue
            out.replace(matches[i].range.first, matches[i].range.last + 1, arg)
        }
        return out
    }
}
