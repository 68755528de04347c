/*
 * Keeps a TextView's transformation method and input filters in step with an emoji on/off flag.
 * The constructor picks EnabledTextViewHelper when enabled is true, otherwise
 * ConditionalTextViewHelper. ConditionalTextViewHelper wraps its own EnabledTextViewHelper and
 * forwards to it only while d_2.c() is true. EnabledTextViewHelper holds the flag and one
 * EmojiInputFilter; its setEnabled stores the flag first and then rewrites both the transformation
 * method and the filter array from it.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
   public final TextViewHelperBase helper;

   public EmojiTextViewHelper(final TextView textView, final boolean enabled) {
      e.a_2.d(textView, "textView cannot be null");
      if (!enabled) {
         // When enabled is false the conditional helper is chosen, and its inner helper still
         // starts with its flag set to true.
         this.helper = new ConditionalTextViewHelper(textView);
      } else {
         this.helper = new EnabledTextViewHelper(textView);
      }
   }

   public static class ConditionalTextViewHelper extends TextViewHelperBase {
      public final EnabledTextViewHelper helper;

      public ConditionalTextViewHelper(final TextView textView) {
         this.helper = new EnabledTextViewHelper(textView);
      }

      /**
       * True while d_2.c() is false; in that case the methods below return their input unchanged,
       * and setEnabled only records the flag.
       */
      public final boolean shouldBypass() {
         return !androidx.emoji2.text.d_2.c();
      }

      @Override
      public InputFilter[] updateFilters(final InputFilter[] filters) {
         InputFilter[] result = filters;
         if (!this.shouldBypass()) {
            result = this.helper.updateFilters(filters);
         }

         return result;
      }

      @Override
      public boolean isEnabled() {
         // Reads the inner flag even while bypassing, so it reflects the last setEnabled call
         // either way.
         return this.helper.enabled;
      }

      @Override
      public void updateTransformation(final boolean update) {
         if (!this.shouldBypass()) {
            EnabledTextViewHelper enabledHelper = this.helper;
            // Only update true rewrites the transformation; false leaves the view untouched, as in
            // the enabled helper.
            if (update) {
               TransformationMethod method = enabledHelper.wrapTransformationMethod(enabledHelper.textView.getTransformationMethod());
               enabledHelper.textView.setTransformationMethod(method);
            }
         }

      }

      @Override
      public void setEnabled(final boolean enabled) {
         if (this.shouldBypass()) {
            // While bypassing, the flag is stored without touching the view's transformation
            // method or its filters.
            this.helper.enabled = enabled;
         } else {
            this.helper.setEnabled(enabled);
         }

      }

      @Override
      public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
         TransformationMethod result = method;
         if (!this.shouldBypass()) {
            result = this.helper.wrapTransformationMethod(method);
         }

         return result;
      }
   }

   public static class EnabledTextViewHelper extends TextViewHelperBase {
      public boolean enabled;
      public final EmojiInputFilter filter;
      public final TextView textView;

      public EnabledTextViewHelper(final TextView textView) {
         this.textView = textView;
         this.enabled = true;
         this.filter = new EmojiInputFilter(textView);
      }

      @Override
      public InputFilter[] updateFilters(InputFilter[] filters) {
         boolean isEnabled = this.enabled;
         int index = 0;
         if (!isEnabled) {
            // Drop every emoji filter.
            SparseArray emojiFilters = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
               if (filters[i] instanceof EmojiInputFilter) {
                  emojiFilters.put(i, filters[i]);
               }
            }

            // Example: [A, E, B] with E an EmojiInputFilter gives [A, B]; when no EmojiInputFilter
            // is found, the same array is returned.
            if (emojiFilters.size() != 0) {
               int length = filters.length;
               InputFilter[] remaining = new InputFilter[filters.length - emojiFilters.size()];
               int count = 0;
               for (; index < length; index++) {
                  if (emojiFilters.indexOfKey(index) < 0) {
                     remaining[count] = filters[index];
                     count++;
                  }
               }
               filters = remaining;
            }

            return filters;
         }

         // Append the emoji filter unless it is already there.
         int length = filters.length;
         for (int i = 0; i < length; i++) {
            // The check is by identity, so a different EmojiInputFilter instance does not stop
            // this.filter from being appended.
            if (filters[i] == this.filter) {
               return filters;
            }
         }

         // Example: [A] becomes a new array [A, filter]. The input array is never modified, so the
         // caller must set the result on the view.
         InputFilter[] withEmoji = new InputFilter[filters.length + 1];
         System.arraycopy(filters, 0, withEmoji, 0, length);
         withEmoji[length] = this.filter;
         filters = withEmoji;
         return filters;
      }

      @Override
      public boolean isEnabled() {
         return this.enabled;
      }

      @Override
      public void updateTransformation(final boolean update) {
         if (update) {
            TransformationMethod method = this.wrapTransformationMethod(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(method);
         }

      }

      @Override
      public void setEnabled(final boolean enabled) {
         // The flag is set first because wrapTransformationMethod and updateFilters both read it.
         this.enabled = enabled;
         TransformationMethod method = this.wrapTransformationMethod(this.textView.getTransformationMethod());
         this.textView.setTransformationMethod(method);
         InputFilter[] filters = this.textView.getFilters();
         InputFilter[] updated = this.updateFilters(filters);
         this.textView.setFilters(updated);
      }

      @Override
      public TransformationMethod wrapTransformationMethod(final TransformationMethod method) {
         if (this.enabled) {
            TransformationMethod result;
            // Password transformations are never wrapped, and an existing
            // EmojiTransformationMethod is kept as it is, so wrappers never nest.
            if (!(method instanceof EmojiTransformationMethod) && !(method instanceof PasswordTransformationMethod)) {
               result = new EmojiTransformationMethod(method);
            } else {
               result = method;
            }

            return result;
         }

         // Disabling unwraps one level to the stored original; any other method passes through
         // unchanged.
         return method instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod)method).original : method;
      }
   }

   public static class TextViewHelperBase {
      public InputFilter[] updateFilters(final InputFilter[] filters) {
         throw null;
      }

      public boolean isEnabled() {
         throw null;
      }

      public void updateTransformation(final boolean update) {
         throw null;
      }

      public void setEnabled(final boolean enabled) {
         throw null;
      }

      public TransformationMethod wrapTransformationMethod(final TransformationMethod method) {
         throw null;
      }
   }
}
