/*
 * Gives typed access to the group_screen layout: comment input, suggestion and feed views, three
 * countdown text views in a date container, a header, toolbar, sticker keyboard and buttons, plus
 * a nested FragmentContainerBinding for an included layout. inflate creates the layout and hands
 * the root to bind, which resolves the children in a fixed nested order. Most children are
 * required, and a missing one raises an exception naming its ID; four list-related views are
 * optional and may leave their fields null. The ConstraintLayout root serves as both rootView and
 * contentLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnofen.common.features.feed.RejamHeader;
import com.evnofen.common.features.search.GroupSearchView;
import com.evnofen.common.features.search.friendslist.FriendsListView;
import com.evnofen.common.views.views.buttons.IconButton;
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.feeditem.comments.CommentFeedView;
import com.evnofen.feature.feeditem.input.CommentInputView;
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView;
import com.evnofen.feature.gwm.R;

import player.binding.FragmentContainerBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupScreenBinding implements ViewBinding {
    /**
     * The inflated ConstraintLayout; getRoot returns it and contentLayout holds the same
     * reference.
     */
    private final ConstraintLayout rootView;
    /**
     * Bound from R.id.search_view; several fields carry names unlike their IDs, so match them by
     * constructor position, not by name.
     */
    public final GroupSearchView commentGroupSuggestionView;

    public final CommentInputView commentInputView;

    /**
     * Bound from R.id.friends_list.
     */
    public final FriendsListView commentSuggestionsView;

    public final TextView titleText;

    /**
     * Bound from R.id.start_timer.
     */
    public final JWMEventCountDownTextView countdownDaysTextView;

    public final TextView descriptionText;

    /**
     * Bound from R.id.end_timer.
     */
    public final JWMEventCountDownTextView countdownHoursTextView;

    /**
     * Bound from R.id.date_container.
     */
    public final ConstraintLayout countdownLayout;

    public final TextView captionText;

    /**
     * Bound from R.id.countdown_view.
     */
    public final JWMEventCountDownTextView countdownMinutesTextView;

    public final RejamHeader header;
    /**
     * A binding object rather than a view: bind finds R.id.included_layout and wraps it with
     * FragmentContainerBinding.bind, so its inner views are reached through this field.
     */
    public final FragmentContainerBinding includedLayout;

    public final IconButton actionButton;

    /**
     * Never looked up by ID; bind passes the cast root here, so it is the same object that getRoot
     * returns.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Bound from R.id.comment_feed.
     */
    public final CommentFeedView mainCommentFeedView;

    /**
     * Optional: null when the layout has no empty_image.
     */
    public final AppCompatImageView emptyImage;

    /**
     * Optional: null when the layout has no footer_layout.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Optional, bound from R.id.group_item_list rather than item_list; may be null.
     */
    public final RecyclerView itemList;

    /**
     * Optional, bound from R.id.group_refresh_layout; may be null.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final IconButton sendButton;

    public final StickerKeyboardView stickerKeyboard;

    public final NavigationToolbar toolbar;

    /**
     * Parameter names differ from the fields they fill (startTimer goes to countdownDaysTextView,
     * endTimer to countdownHoursTextView, dateContainer to countdownLayout, countdownView to
     * countdownMinutesTextView). The mapping is purely positional, so reordering arguments in bind
     * silently swaps views of the same type.
     */
    private GroupScreenBinding(ConstraintLayout rootView, GroupSearchView searchView, CommentInputView commentInput, FriendsListView friendsList, TextView titleText, JWMEventCountDownTextView startTimer, TextView descriptionText, JWMEventCountDownTextView endTimer, ConstraintLayout dateContainer, TextView captionText, JWMEventCountDownTextView countdownView, RejamHeader header, FragmentContainerBinding includedLayout, IconButton actionButton, ConstraintLayout contentLayout, CommentFeedView commentFeed, AppCompatImageView emptyImage, ConstraintLayout footerLayout, RecyclerView itemList, SwipeRefreshLayout refreshLayout, IconButton sendButton, StickerKeyboardView stickerKeyboard, NavigationToolbar toolbar) {
        this.rootView = rootView;
        this.commentGroupSuggestionView = searchView;
        this.commentInputView = commentInput;
        this.commentSuggestionsView = friendsList;
        this.titleText = titleText;
        this.countdownDaysTextView = startTimer;
        this.descriptionText = descriptionText;
        this.countdownHoursTextView = endTimer;
        this.countdownLayout = dateContainer;
        this.captionText = captionText;
        this.countdownMinutesTextView = countdownView;
        this.header = header;
        this.includedLayout = includedLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.mainCommentFeedView = commentFeed;
        this.emptyImage = emptyImage;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.sendButton = sendButton;
        this.stickerKeyboard = stickerKeyboard;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each required lookup sets i first and nests the next step inside its null check, so the
     * first missing required view ends the chain and its ID reaches the exception. Example: if
     * end_timer is absent, i equals R.id.end_timer at the throw and none of the later views are
     * searched.
     */
    public static GroupScreenBinding bind(View view) {
        int i = R.id.search_view;
        GroupSearchView groupSearchView = ViewBindings.findChildViewById(view, i);
        if (groupSearchView != null) {
            i = R.id.comment_input;
            CommentInputView commentInputView = ViewBindings.findChildViewById(view, i);
            if (commentInputView != null) {
                i = R.id.friends_list;
                FriendsListView friendsListView = ViewBindings.findChildViewById(view, i);
                if (friendsListView != null) {
                    i = R.id.title_text;
                    TextView titleTextView = ViewBindings.findChildViewById(view, i);
                    if (titleTextView != null) {
                        i = R.id.start_timer;
                        JWMEventCountDownTextView startTimerView = ViewBindings.findChildViewById(view, i);
                        if (startTimerView != null) {
                            i = R.id.description_text;
                            TextView descriptionTextView = ViewBindings.findChildViewById(view, i);
                            if (descriptionTextView != null) {
                                i = R.id.end_timer;
                                JWMEventCountDownTextView endTimerView = ViewBindings.findChildViewById(view, i);
                                if (endTimerView != null) {
                                    i = R.id.date_container;
                                    ConstraintLayout dateLayout = ViewBindings.findChildViewById(view, i);
                                    if (dateLayout != null) {
                                        i = R.id.caption_text;
                                        TextView captionTextView = ViewBindings.findChildViewById(view, i);
                                        if (captionTextView != null) {
                                            i = R.id.countdown_view;
                                            JWMEventCountDownTextView countDownView = ViewBindings.findChildViewById(view, i);
                                            if (countDownView != null) {
                                                i = R.id.header;
                                                RejamHeader rejamHeader = ViewBindings.findChildViewById(view, i);
                                                if (rejamHeader != null) {
                                                    i = R.id.included_layout;
                                                    View includedLayout = ViewBindings.findChildViewById(view, i);
                                                    if (includedLayout != null) {
                                                        // The nested bind runs as soon as the included view
                                                        // is found, so anything it throws propagates from
                                                        // here before action_button is checked.
                                                        FragmentContainerBinding fragmentContainer = FragmentContainerBinding.bind(includedLayout);
                                                        i = R.id.action_button;
                                                        IconButton actionButton = ViewBindings.findChildViewById(view, i);
                                                        if (actionButton != null) {
                                                            // The root cast happens only after action_button is
                                                            // found, so a root that is not a ConstraintLayout
                                                            // fails with ClassCastException at this point rather
                                                            // than earlier.
                                                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                                                            i = R.id.comment_feed;
                                                            CommentFeedView commentFeed = ViewBindings.findChildViewById(view, i);
                                                            if (commentFeed != null) {
                                                                // optional views, may be null
                                                                AppCompatImageView emptyImage = ViewBindings.findChildViewById(view, R.id.empty_image);
                                                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.group_item_list);
                                                                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.group_refresh_layout);
                                                                // i was last set to R.id.comment_feed and is
                                                                // reassigned only here, because the four optional
                                                                // lookups above pass their IDs directly and never
                                                                // throw.
                                                                i = R.id.send_button;
                                                                IconButton sendButton = ViewBindings.findChildViewById(view, i);
                                                                if (sendButton != null) {
                                                                    i = R.id.sticker_keyboard;
                                                                    StickerKeyboardView stickerKeyboard = ViewBindings.findChildViewById(view, i);
                                                                    if (stickerKeyboard != null) {
                                                                        i = R.id.toolbar;
                                                                        NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(view, i);
                                                                        if (navigationToolbar != null) {
                                                                            // contentLayout is passed twice, filling both
                                                                            // rootView and the contentLayout field.
                                                                            return new GroupScreenBinding(contentLayout, groupSearchView, commentInputView, friendsListView, titleTextView, startTimerView, descriptionTextView, endTimerView, dateLayout, captionTextView, countDownView, rejamHeader, fragmentContainer, actionButton, contentLayout, commentFeed, emptyImage, footerLayout, recyclerView, swipeRefreshLayout, sendButton, stickerKeyboard, navigationToolbar);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed required lookup; getResourceName turns i into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    public static GroupScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and then adding by hand keeps the returned root as the new layout
        // itself; a null viewGroup with attachToParent true throws at addView.
        View inflate = layoutInflater.inflate(R.layout.group_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
