package app.paging

import androidx.recyclerview.widget.RecyclerView
import app.loading.SessionStateBinding

/**
 * The row before the first item of a paged list while an earlier page exists: a spinner whose binding asks
 * the adapter for the previous page.
 */
class ProgressViewHolder(val binding: SessionStateBinding) : RecyclerView.ViewHolder(binding.root)
