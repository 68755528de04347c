/*
 * Backs a contextual action mode shown in an ActionBarContextView. Title, subtitle, custom view
 * and the title-optional flag are passed straight to that view, while the menu is an e_2 built
 * from the view's context that receives this mode as its e_2.a_2. Menu item picks and menu mode
 * changes come back through that interface and go on to the callback. Finishing through a()
 * reaches the callback at most once.
 */
package app.actionbar;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import app.actionbar.a_2;
import app.actionbar.f_2;

public class ActionBarContextMode extends a_2 implements e_2.a_2 {
    public Context context;
    public ActionBarContextView contextView;
    public a_2.a_3 callback;
    /**
     * Held weakly, so b() gives null when no view was set or the view has been collected.
     */
    public WeakReference<View> customViewRef;
    /**
     * Set by a() before notifying the callback, so later calls to a() do nothing.
     */
    public boolean finished;
    public e_2 menu;

    public ActionBarContextMode(
            Context context,
            ActionBarContextView contextView,
            a_2.a_3 callback,
            boolean menuPrepared
    ) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        e_2 builder = new e_2(contextView.getContext());
        builder.l = 1;
        this.menu = builder;
        // The menu keeps this mode as its e_2.a_2, which is how onMenuItemSelected and
        // onMenuModeChange are reached.
        builder.e = this;
    }

    @Override
    public void a() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.d(this);
    }

    @Override
    public Menu c() {
        return this.menu;
    }

    @Override
    public MenuInflater d() {
        // A new inflater is made on every call, bound to the context view's context rather than
        // the constructor's context.
        return new f_2(this.contextView.getContext());
    }

    @Override
    public CharSequence e() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence f() {
        return this.contextView.getTitle();
    }

    @Override
    public void g() {
        // Hands the current menu to the callback's c; onMenuModeChange runs this before opening
        // the overflow menu.
        this.callback.c(this, this.menu);
    }

    @Override
    public boolean h() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public void i(View customView) {
        ActionBarContextView contextView = this.contextView;
        contextView.setCustomView(customView);
        // A null view clears the reference instead of wrapping null.
        this.customViewRef = customView != null ? new WeakReference<>(customView) : null;
    }

    @Override
    public void j(int resId) {
        // The resource is resolved with the constructor's context, not the view's.
        String string = this.context.getString(resId);
        ActionBarContextView contextView = this.contextView;
        contextView.setSubtitle(string);
    }

    @Override
    public void k(CharSequence subtitle) {
        ActionBarContextView contextView = this.contextView;
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void l(int resId) {
        String string = this.context.getString(resId);
        ActionBarContextView contextView = this.contextView;
        contextView.setTitle(string);
    }

    @Override
    public void m(CharSequence title) {
        ActionBarContextView contextView = this.contextView;
        contextView.setTitle(title);
    }

    @Override
    public void n(boolean optional) {
        // The inherited field p is updated before the view, so both hold the same flag.
        this.p = optional;
        ActionBarContextView contextView = this.contextView;
        contextView.setTitleOptional(optional);
    }

    @Override
    public boolean onMenuItemSelected(
            e_2 menuBuilder,
            MenuItem item
    ) {
        return this.callback.a(this, item);
    }

    @Override
    public void onMenuModeChange(e_2 menuBuilder) {
        this.g();
        this.contextView.showOverflowMenu();
    }

    @Override
    public View b() {
        WeakReference<View> weakReference = this.customViewRef;
        return weakReference != null ? weakReference.get() : null;
    }
}
