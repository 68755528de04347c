package app.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView

// The Kotlin call forms of the ViewUtils helpers, as Kotlin callers write them.

fun NavController.navigateSafely(directions: NavDirections) = ViewUtils.navigateSafely(this, directions)

@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, directions: NavDirections) =
    ViewUtils.navigateSafely(navController, directions)

/**
 * Navigates by an action id alone, as [ViewUtils.navigateSafely] does.
 */
fun navigateTo(@IdRes actionId: Int, navController: NavController) =
    ViewUtils.navigateSafely(navController, ActionOnlyNavDirections(actionId))

fun RecyclerView.ViewHolder.setItemClickListener(view: View, onClick: (Int) -> Unit) =
    ViewUtils.setItemClickListener(this, view, onClick)

fun RecyclerView.ViewHolder.setItemClickListenerOnHolder(onClick: (Int) -> Unit) =
    ViewUtils.setItemClickListenerOnHolder(this, onClick)

fun Int.createColorStateList(): ColorStateList = ViewUtils.createColorStateList(this)

/** [createColorStateList] in the call form the notification view holders use. */
@JvmName("colorStateListOf")
fun createColorStateList(color: Int): ColorStateList = color.createColorStateList()

/**
 * A spinning progress drawable of 24 dp with a 4 dp stroke, in the event's primary colour.
 */
fun createProgressDrawable(context: Context): Drawable =
    ViewUtils.`createProgressDrawable$default`(context, 0, 0, null, 2 or 4 or 8)
