/*
 * Static setters filling JWMCalendarFragment's injected fields; each is a plain store with no null
 * check or copy, and call order has no effect.
 */
package com.evnofen.feature.gwm;

import app.events4.ValreLio;
import app.features.IxdaVel;
import quadara.EventListViewModel;
import quadara.LiveEventsController;
import app.navigation3.AppNavigator;
import app.state2.UpcomingEventsState;

public final class JWMFragmentInjector {
    public static void setEventsCalendarViewModel(JWMCalendarFragment jWMCalendarFragment, LiveEventsController liveEventsController) {
        jWMCalendarFragment.eventsCalendarViewModel = liveEventsController;
    }

    public static void setEventsViewModel(JWMCalendarFragment jWMCalendarFragment, ValreLio valreLio) {
        jWMCalendarFragment.eventsViewModel = valreLio;
    }

    public static void setIxdaVel(JWMCalendarFragment jWMCalendarFragment, IxdaVel ixdaVel) {
        jWMCalendarFragment.ixdaVel = ixdaVel;
    }

    /**
     * The type argument is part of the contract: only an EventListViewModel for
     * UpcomingEventsState can be passed here.
     */
    public static void setFeaturedEventsViewModel(JWMCalendarFragment jWMCalendarFragment, EventListViewModel<UpcomingEventsState> eventListViewModel) {
        jWMCalendarFragment.featuredEventsViewModel = eventListViewModel;
    }

    public static void setNavigator(JWMCalendarFragment jWMCalendarFragment, AppNavigator appNavigator) {
        // Unlike the activities, the fragment names this field navigator rather than
        // navigationCoordinator.
        jWMCalendarFragment.navigator = appNavigator;
    }
}
