/*
 * Holds a notification item binding and adds no setup or click handling.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding

class PlainViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)
