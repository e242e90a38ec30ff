/*
 * Gives typed access to the calendar layout's views: a ConstraintLayout root holding a ComposeView
 * and a JWMCalendarView. inflate and inflateInto create the layout and hand its root to bind,
 * which finds each required child by ID and either builds the binding or throws, naming the ID it
 * could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.feature.gwm.R;
import com.evnofen.feature.gwm.views.JWMCalendarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ComposeView composeView;

    public final JWMCalendarView calendarView;

    private CalendarBinding(ConstraintLayout rootView, ComposeView composeView, JWMCalendarView calendarView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.calendarView = calendarView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up compose_view, then calendar_view; i tracks the lookup in progress, so a null result
     * leaves that ID for the exception message.
     */
    public static CalendarBinding bind(View view) {
        int i = R.id.compose_view;
        ComposeView composeView = ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = R.id.calendar_view;
            JWMCalendarView calendarView = ViewBindings.findChildViewById(view, i);
            if (calendarView != null) {
                return new CalendarBinding((ConstraintLayout) view, composeView, calendarView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CalendarBinding inflate(LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    public static CalendarBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        // Inflating unattached and adding afterwards means bind always gets the layout's own root,
        // never the parent.
        View root = layoutInflater.inflate(R.layout.calendar, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
