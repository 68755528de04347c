/*
 * A ConstraintWidget that holds its children in an array of four slots, of which the first
 * childCount are in use, and whose apply does nothing.
 */
package app.layout.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.i_2;
import androidx.constraintlayout.core.widgets.analyzer.o_2;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget implements WidgetHelper {
   public ConstraintWidget[] children = new ConstraintWidget[4];
   public int childCount = 0;

   public void addToAnalyzerChain(ArrayList<o_2> groups, int orientation, o_2 group) {
      int index = 0;

      int i;
      for(i = 0; i < this.childCount; ++i) {
         ConstraintWidget child = this.children[i];
         group.a(child);
      }

      // This is a second pass, so every child is given to group.a before i_2.a is called for any
      // of them.
      while(index < this.childCount) {
         i_2.a(this.children[index], orientation, groups, group);
         ++index;
      }

   }

   @Override
   public void apply(androidx.constraintlayout.core.widgets.d_2 container) {
   }
}
