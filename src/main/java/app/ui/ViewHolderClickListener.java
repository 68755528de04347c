package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener of ViewUtils.setItemClickListener (kind 0, on a child view) and
 * setItemClickListenerOnHolder (kind 1, on the item view): hands the holder's adapter position to
 * onClick. A click while the holder has no position (being removed) is ignored.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    private final RecyclerView.ViewHolder holder;
    private final Function1<? super Integer, Unit> onClick;

    public ViewHolderClickListener(RecyclerView.ViewHolder holder, Function1<? super Integer, Unit> onClick, int kind) {
        this.holder = holder;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            onClick.invoke(position);
        }
    }
}
