/*
 * Adds emoji handling to an EditText. The constructor builds an EnabledEditTextHelper, which
 * attaches a MaterialRegisterDateCallback text watcher and a shared EmojiEditableFactory to the
 * view. Callers then pass key listeners and input connections through the helper, which wraps each
 * at most once. setEnabled switches emoji processing on or off, and that state lives on the
 * watcher, not on the helper.
 */
package app.emoji.widget;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
   public final EmojiHelperBase helper;

   public EmojiEditTextHelper(final EditText editText, final boolean enabled) {
      e.a_2.d(editText, "editText cannot be null");
      // The helper is an EnabledEditTextHelper whatever enabled is; the flag only seeds the
      // watcher.
      this.helper = new EnabledEditTextHelper(editText, enabled);
   }

   public static class EmojiHelperBase {
      public KeyListener wrapKeyListener(final KeyListener listener) {
         throw null;
      }

      public boolean isEnabled() {
         throw null;
      }

      public InputConnection onCreateInputConnection(final InputConnection connection, final EditorInfo info) {
         throw null;
      }

      public void setEnabled(final boolean enabled) {
         throw null;
      }
   }

   public static class EnabledEditTextHelper extends EmojiHelperBase {
      public final EditText editText;
      public final MaterialRegisterDateCallback watcher;

      public EnabledEditTextHelper(final EditText editText, final boolean enabled) {
         this.editText = editText;
         MaterialRegisterDateCallback textWatcher = new MaterialRegisterDateCallback(editText, enabled);
         this.watcher = textWatcher;
         editText.addTextChangedListener(textWatcher);
         // Double-checked creation under EmojiEditableFactory.LOCK builds the factory once, and
         // every EditText that builds this helper shares that instance.
         if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.LOCK) {
               if (EmojiEditableFactory.instance == null) {
                  EmojiEditableFactory.instance = new EmojiEditableFactory();
               }
            }
         }

         editText.setEditableFactory(EmojiEditableFactory.instance);
      }

      @Override
      public KeyListener wrapKeyListener(final KeyListener listener) {
         EmojiKeyListener keyListener;
         // An EmojiKeyListener is returned as is and null stays null, so repeated calls never nest
         // wrappers.
         if (listener instanceof EmojiKeyListener) {
            keyListener = (EmojiKeyListener)listener;
         } else {
            return listener == null ? null : new EmojiKeyListener(listener);
         }

         return keyListener;
      }

      @Override
      public boolean isEnabled() {
         return this.watcher.enabled;
      }

      @Override
      public InputConnection onCreateInputConnection(final InputConnection connection, final EditorInfo info) {
         // Wrapping is skipped when the connection is already an EmojiInputConnection, so it is
         // never wrapped twice.
         boolean wrapped = connection instanceof EmojiInputConnection;
         InputConnection result = connection;
         if (!wrapped) {
            result = new EmojiInputConnection(this.editText, connection, info);
         }

         return result;
      }

      @Override
      public void setEnabled(final boolean enabled) {
         MaterialRegisterDateCallback textWatcher = this.watcher;
         // Nothing happens when the state is unchanged; for example, setEnabled(true) on an
         // enabled watcher returns at once.
         if (textWatcher.enabled != enabled) {
            if (textWatcher.initCallback != null) {
               androidx.emoji2.text.d_2 instance = androidx.emoji2.text.d_2.a();
               androidx.emoji2.text.d_2.e_2 callback = textWatcher.initCallback;
               e.a_2.d(callback, "initCallback cannot be null");
               // The callback is removed under the write lock of instance.a, and the finally block
               // releases that lock even if the removal throws.
               instance.a.writeLock().lock();

               try {
                  instance.b.remove(callback);
               } finally {
                  instance.a.writeLock().unlock();
               }
            }

            textWatcher.enabled = enabled;
            // Only enabling refreshes the text through updateEditText; disabling just clears the
            // flag and leaves the current text as it is.
            if (enabled) {
               MaterialRegisterDateCallback.updateEditText(textWatcher.editText, androidx.emoji2.text.d_2.a().b());
            }
         }

      }
   }
}
