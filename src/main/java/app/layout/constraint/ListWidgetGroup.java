/*
 * A ConstraintWidget that keeps an ArrayList of child widgets. I() clears the list before the
 * superclass's I() runs. L(cache) passes the same cache to the superclass and then to each child
 * in list order. resetChildrenRecursive descends through nested ListWidgetGroup children.
 */
package app.layout.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ListWidgetGroup extends ConstraintWidget {
   public ArrayList<ConstraintWidget> children = new ArrayList<>();

   @Override
   public void I() {
      this.children.clear();
      super.I();
   }

   @Override
   public void L(s.b_2 cache) {
      super.L(cache);
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ConstraintWidget child = this.children.get(i);
         child.L(cache);
      }

   }

   public void resetChildrenRecursive() {
      ArrayList<ConstraintWidget> children = this.children;
      if (children != null) {
         int size = children.size();

         for(int i = 0; i < size; ++i) {
            ConstraintWidget child = this.children.get(i);
            if (child instanceof ListWidgetGroup) {
               ((ListWidgetGroup)child).resetChildrenRecursive();
            }
         }
      }

   }
}
