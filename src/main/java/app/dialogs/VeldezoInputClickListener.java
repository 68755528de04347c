/*
 * Handles clicks on a VeldezoInput's trailing icon in one of two ways. Kind 0 switches the field
 * between showing and masking its text, swaps the icon to match and flips the editTextStyled flag.
 * Any other kind clears the text, but only when some text is present.
 */
package app.dialogs;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.shared.components.VeldezoInput;

public final class VeldezoInputClickListener implements View.OnClickListener {
    public final int kind;
    public final VeldezoInput input;

    public VeldezoInputClickListener(VeldezoInput veldezoInput, int i) {
        this.kind = i;
        this.input = veldezoInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 1;
        switch (this.kind) {
            case 0:
                VeldezoInput this$0 = this.input;
                int defaultStyle = VeldezoInput.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // editTextStyled being true means the text is currently shown, so this branch
                // masks it and offers the "view" icon. The flag is flipped only after the swap.
                if (this$0.editTextStyled) {
                    this$0.binding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this$0.setIcon(R.drawable.ic_view);
                } else {
                    this$0.binding.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this$0.setIcon(R.drawable.ic_hide);
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // replaced.
                this$0.setSelection(this$0.getText().length());
                this$0.editTextStyled = !this$0.editTextStyled;
                return;
            default:
                VeldezoInput this$02 = this.input;
                int defaultStyle2 = VeldezoInput.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // i stays 1 for non-empty text; with length 0 it becomes 0 and setText is skipped.
                if (this$02.getText().length() <= 0) {
                    i = 0;
                }
                if (i != 0) {
                    this$02.setText("");
                    return;
                }
                return;
        }
    }
}
