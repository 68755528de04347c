/*
 * Wraps an InputConnection so that deleting text next to the cursor removes whole i_2 spans rather
 * than parts of them. Both delete calls first ask DeleteHelper, which measures the range in chars
 * or code points, widens it over any overlapping i_2 span and deletes it itself. When the helper
 * declines, the call falls through to the wrapped connection.
 */
package app.emoji.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.i_2;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final DeleteHelper helper;
   public final TextView textView;

   public EmojiInputConnection(final TextView textView, final InputConnection connection, final EditorInfo info) {
      // The second argument, false, marks the wrapped connection as not mutable.
      super(connection, false);
      DeleteHelper deleteHelper = new DeleteHelper();
      this.textView = textView;
      this.helper = deleteHelper;
      if (androidx.emoji2.text.d_2.c()) {
         androidx.emoji2.text.d_2 instance = androidx.emoji2.text.d_2.a();
         if (instance.d() && info != null) {
            // When extras is null, an empty Bundle is put there before info is passed to e_5.c.
            if (info.extras == null) {
               info.extras = new Bundle();
            }

            instance.e_5.c(info);
         }
      }

   }

   @Override
   public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
      // Short-circuit: the wrapped connection runs only when the helper returns false, so a
      // deletion the helper handles is never applied twice.
      return this.helper.handleDeleteSurrounding(this, this.textView.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public boolean deleteSurroundingTextInCodePoints(final int beforeLength, final int afterLength) {
      return this.helper.handleDeleteSurrounding(this, this.textView.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }

   public static class DeleteHelper {
      /**
       * Returns true only after deleting text itself. It returns false for a null editable, a
       * negative length, a missing or non-collapsed selection, a range that splits a surrogate
       * pair, or a range that touches no i_2 span.
       */
      public boolean handleDeleteSurrounding(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
         if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled.
            boolean invalidSelection = start == -1 || end == -1 || start != end;
            if (!invalidSelection) {
               int deleteEnd;
               if (inCodePoints) {
                  // Step back over beforeLength code points; a broken surrogate pair makes the range invalid.
                  int remaining = Math.max(beforeLength, 0);
                  int length = editable.length();
                  findStart: {
                     if (start >= 0 && length >= start && remaining >= 0) {
                        // Example: text a, high H, low L, b with the cursor at 3 and beforeLength
                        // 1. Index 2 holds L, so expectHigh is set; index 1 holds H, so one code
                        // point is counted and start ends at 1.
                        broken: while (true) {
                           boolean expectHigh = false;
                           while (true) {
                              if (remaining == 0) {
                                 break findStart;
                              }
                              // Running past the start of the text clamps start to 0 while code
                              // points are still owed, unless a low surrogate is still waiting for
                              // its high half.
                              if (--start < 0) {
                                 if (expectHigh) {
                                    break broken;
                                 }
                                 start = 0;
                                 break findStart;
                              }
                              char c = editable.charAt(start);
                              if (expectHigh) {
                                 if (!Character.isHighSurrogate(c)) {
                                    break broken;
                                 }
                                 remaining--;
                                 break;
                              }
                              if (!Character.isSurrogate(c)) {
                                 remaining--;
                                 continue;
                              }
                              // A high surrogate met while no low half is pending means an
                              // unpaired or split pair, which breaks the range.
                              if (Character.isHighSurrogate(c)) {
                                 break broken;
                              }
                              expectHigh = true;
                           }
                        }
                     }
                     // Reached through break broken or through a failed bounds check; -1 marks the
                     // range as invalid.
                     start = -1;
                  }

                  // Step forward over afterLength code points the same way; deleteEnd holds the text length meanwhile.
                  int remainingAfter = Math.max(afterLength, 0);
                  deleteEnd = editable.length();
                  findEnd: {
                     if (end >= 0 && deleteEnd >= end && remainingAfter >= 0) {
                        broken: while (true) {
                           boolean expectLow = false;
                           while (true) {
                              if (remainingAfter == 0) {
                                 deleteEnd = end;
                                 break findEnd;
                              }
                              // Hitting the end of the text leaves deleteEnd at the text length,
                              // which clamps the range, unless a high surrogate still needs its
                              // low half.
                              if (end >= deleteEnd) {
                                 if (expectLow) {
                                    break broken;
                                 }
                                 break findEnd;
                              }
                              char c = editable.charAt(end);
                              if (expectLow) {
                                 if (!Character.isLowSurrogate(c)) {
                                    break broken;
                                 }
                                 remainingAfter--;
                                 end++;
                                 break;
                              }
                              if (!Character.isSurrogate(c)) {
                                 remainingAfter--;
                                 end++;
                                 continue;
                              }
                              if (Character.isLowSurrogate(c)) {
                                 break broken;
                              }
                              // A high surrogate is stepped over, and the next char must be its
                              // low half before a code point is counted.
                              end++;
                              expectLow = true;
                           }
                        }
                     }
                     deleteEnd = -1;
                  }

                  if (start == -1 || deleteEnd == -1) {
                     return false;
                  }
               } else {
                  // Char mode just clamps: cursor 5 with beforeLength 10 gives start 0, and end
                  // plus afterLength is capped at the text length.
                  start = Math.max(start - beforeLength, 0);
                  deleteEnd = Math.min(end + afterLength, editable.length());
               }

               i_2[] spans = editable.getSpans(start, deleteEnd, i_2.class);
               // With no overlapping span the method returns false, and the wrapped connection
               // does the deletion instead.
               if (spans != null && spans.length > 0) {
                  // Widen the range so that emoji spans are deleted whole.
                  for (i_2 span : spans) {
                     int spanStart = editable.getSpanStart(span);
                     int spanEnd = editable.getSpanEnd(span);
                     start = Math.min(spanStart, start);
                     deleteEnd = Math.max(spanEnd, deleteEnd);
                  }

                  // Example: cursor 5 with beforeLength 1 gives the range 4..5, and a span over
                  // 3..5 widens it to 3..5. The bounds are clamped to the text once more.
                  int from = Math.max(start, 0);
                  int to = Math.min(deleteEnd, editable.length());
                  // The delete is grouped in one batch edit on the connection.
                  connection.beginBatchEdit();
                  editable.delete(from, to);
                  connection.endBatchEdit();
                  return true;
               }
            }
         }
         return false;
      }
   }
}
