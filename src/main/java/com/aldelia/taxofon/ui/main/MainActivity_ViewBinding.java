/*
 * Connects the main screen's layout to MainActivity. For each view id it finds the view under the
 * given root, checks its type and stores it in a field of the activity. For clickable views it
 * also installs a click listener that calls a no-argument handler on the activity. The constructor
 * does every lookup in one pass, so an id missing from the layout, or a view of the wrong type,
 * stops binding with an exception from ButterKnife's Utils that names the field or method.
 * Clickable views are also kept in this object's own fields so that unbind() can detach their
 * listeners. unbind() clears each activity field set here, removes each listener and drops the
 * activity, and a second call throws.
 */
package com.aldelia.taxofon.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.taxofon.ui.views.DelayAutoCompleteTextView;
import com.aldelia.taxofon.ui.views.SwitchButton;
import com.google.android.material.navigation.NavigationView;
import com.modera.takso.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, and that null is also how a
     * repeated unbind() is detected.
     */
    private MainActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind() can remove the
     * listener later. All but closeNavViewView are also stored on the activity.
     */
    private View pickupPointView;
    private View destinationPointView;
    private View confirmOrFindView;
    private View destinationView;
    private View pickUpMapView;
    private View positionMeView;
    private View favouritesView;
    private View destinationMapView;
    private View settingsView;
    private View hamburgerView;
    private View profileMenuItemView;
    private View ridesMenuItemView;
    private View favouritesMenuItemView;
    private View settingsMenuItemView;
    private View paymentMethodsView;
    private View paymentReportsView;
    private View logoutView;
    private View closeNavViewView;

    /**
     * source is the view tree searched for every id. Because all lookups run here, that tree must
     * already contain every one of these ids when the binding is built.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it carries the found view from the lookup through the
        // cast, the field assignment and the listener setup.
        View view;
        // findRequiredView throws IllegalStateException if the id is absent. The description
        // string goes into that message, which is why it names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.text_view_pickup_point, "field 'mTextViewPickupPoint' and method 'onPickupPointClick'");
        // castView checks the found view against TextView and throws if the layout uses an
        // unrelated widget type, so such a layout change shows up here rather than at first use.
        target.mTextViewPickupPoint = Utils.castView(view, R.id.text_view_pickup_point, "field 'mTextViewPickupPoint'", TextView.class);
        pickupPointView = view;
        // The listener calls the handler through the constructor parameter target, not the field,
        // so clearing this.target in unbind() would not stop it; unbind() therefore removes the
        // listener as well. DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still inside its debounce window, so a fast double tap calls onPickupPointClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickupPointClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_destination_point, "field 'mTextViewDestinationPoint' and method 'onDestinationPointClick'");
        target.mTextViewDestinationPoint = Utils.castView(view, R.id.text_view_destination_point, "field 'mTextViewDestinationPoint'", TextView.class);
        destinationPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDestinationPointClick();
            }
        });
        // Views without handlers use findRequiredViewAsType, which does the lookup and the type
        // check in one call. No copy is kept here, since there is no listener to undo.
        target.mSwitchFilters = Utils.findRequiredViewAsType(source, R.id.switch_filters, "field 'mSwitchFilters'", SwitchButton.class);
        target.mTextFilters = Utils.findRequiredViewAsType(source, R.id.text_filters, "field 'mTextFilters'", AppCompatTextView.class);
        target.mLayoutFilters = Utils.findRequiredViewAsType(source, R.id.layout_filters, "field 'mLayoutFilters'", LinearLayout.class);
        // Bound with findRequiredView alone, so no type is checked and the activity field only has
        // to accept a plain View.
        target.mFilterDivider = Utils.findRequiredView(source, R.id.filter_divider, "field 'mFilterDivider'");
        target.mLinearLayoutMapShade = Utils.findRequiredViewAsType(source, R.id.linear_layout_shade, "field 'mLinearLayoutMapShade'", LinearLayout.class);
        target.mFrameLayoutUserPositionPin = Utils.findRequiredViewAsType(source, R.id.frame_layout_user_position_pin, "field 'mFrameLayoutUserPositionPin'", FrameLayout.class);
        target.mImageViewPinPickup = Utils.findRequiredViewAsType(source, R.id.image_view_pin_pickup, "field 'mImageViewPinPickup'", ImageView.class);
        target.mImageViewPinDestination = Utils.findRequiredViewAsType(source, R.id.image_view_pin_destination, "field 'mImageViewPinDestination'", ImageView.class);
        // The confirm button's click goes to onConfirmLocation. The same required-lookup and cast
        // rules apply, with Button as the checked type.
        view = Utils.findRequiredView(source, R.id.button_main_confirm_or_find, "field 'mButtonConfirmOrFind' and method 'onConfirmLocation'");
        target.mButtonConfirmOrFind = Utils.castView(view, R.id.button_main_confirm_or_find, "field 'mButtonConfirmOrFind'", Button.class);
        confirmOrFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmLocation();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // This is a separate entry from text_view_destination_point above: that one calls
        // onDestinationPointClick, and this one calls onDestinationViewClicked.
        view = Utils.findRequiredView(source, R.id.text_view_destination, "field 'mTextViewDestination' and method 'onDestinationViewClicked'");
        target.mTextViewDestination = Utils.castView(view, R.id.text_view_destination, "field 'mTextViewDestination'", TextView.class);
        destinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDestinationViewClicked();
            }
        });
        // The pick-up and destination map entries each have their own handler: onPickupMapClick
        // here and onDestinationMapClick further down.
        view = Utils.findRequiredView(source, R.id.text_view_pick_up_map, "field 'mTextViewPickUpMap' and method 'onPickupMapClick'");
        target.mTextViewPickUpMap = Utils.castView(view, R.id.text_view_pick_up_map, "field 'mTextViewPickUpMap'", TextView.class);
        pickUpMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickupMapClick();
            }
        });
        target.mRelativeLayoutDestination = Utils.findRequiredViewAsType(source, R.id.relative_layout_destination, "field 'mRelativeLayoutDestination'", RelativeLayout.class);
        target.mRelativeLayoutPickup = Utils.findRequiredViewAsType(source, R.id.relative_layout_pickup_point, "field 'mRelativeLayoutPickup'", RelativeLayout.class);
        target.mTextViewPointOnMapTitle = Utils.findRequiredViewAsType(source, R.id.text_view_point_on_map_title, "field 'mTextViewPointOnMapTitle'", TextView.class);
        // The address field must be a DelayAutoCompleteTextView. A plain AutoCompleteTextView in
        // the layout would fail the type check here.
        target.mDelayAutoCompleteTextViewPointOnMapAddress = Utils.findRequiredViewAsType(source, R.id.text_view_point_on_map_address, "field 'mDelayAutoCompleteTextViewPointOnMapAddress'", DelayAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.image_view_point_on_map_position_me, "field 'mImageViewPointOnMapPositionMe' and method 'onPositionMeClick'");
        target.mImageViewPointOnMapPositionMe = Utils.castView(view, R.id.image_view_point_on_map_position_me, "field 'mImageViewPointOnMapPositionMe'", ImageView.class);
        positionMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositionMeClick();
            }
        });
        target.mFrameLayoutPointOnMapDivider = Utils.findRequiredViewAsType(source, R.id.frame_layout_point_on_map_divider, "field 'mFrameLayoutPointOnMapDivider'", FrameLayout.class);
        // This id calls onFavouritesClick. The drawer's menu_item_favourites below calls the
        // different method onFavouritesClicked.
        view = Utils.findRequiredView(source, R.id.text_view_pin_on_map_favourites, "field 'mTextViewPinOnMapFavourites' and method 'onFavouritesClick'");
        target.mTextViewPinOnMapFavourites = Utils.castView(view, R.id.text_view_pin_on_map_favourites, "field 'mTextViewPinOnMapFavourites'", TextView.class);
        favouritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavouritesClick();
            }
        });
        target.mRecyclerViewPinOnMapFavourites = Utils.findRequiredViewAsType(source, R.id.recycler_view_pin_on_map_favourites, "field 'mRecyclerViewPinOnMapFavourites'", RecyclerView.class);
        target.mRelativeLayoutPointOnMap = Utils.findRequiredViewAsType(source, R.id.relative_layout_point_on_map, "field 'mRelativeLayoutPointOnMap'", RelativeLayout.class);
        target.mScrollViewMain = Utils.findRequiredViewAsType(source, R.id.scroll_view_main, "field 'mScrollViewMain'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.text_view_destination_map, "field 'mTextViewDestinationMap' and method 'onDestinationMapClick'");
        target.mTextViewDestinationMap = Utils.castView(view, R.id.text_view_destination_map, "field 'mTextViewDestinationMap'", TextView.class);
        destinationMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDestinationMapClick();
            }
        });
        target.mTextViewPickup = Utils.findRequiredViewAsType(source, R.id.text_view_pickup, "field 'mTextViewPickup'", TextView.class);
        target.mTextViewNoFavourites = Utils.findRequiredViewAsType(source, R.id.text_view_no_favourites, "field 'mTextViewNoFavourites'", TextView.class);
        target.mTextViewAppVersion = Utils.findRequiredViewAsType(source, R.id.text_view_app_version, "field 'mTextViewAppVersion'", TextView.class);
        // The id button_settings calls onSettingsClick, which is distinct from onSettingsClicked,
        // bound below to menu_item_settings. The two ids lead to different activity methods.
        view = Utils.findRequiredView(source, R.id.button_settings, "field 'mButtonInternetSettings' and method 'onSettingsClick'");
        target.mButtonInternetSettings = Utils.castView(view, R.id.button_settings, "field 'mButtonInternetSettings'", Button.class);
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingsClick();
            }
        });
        target.mTextViewErrorConnectingToServer = Utils.findRequiredViewAsType(source, R.id.text_view_error_connecting_server, "field 'mTextViewErrorConnectingToServer'", TextView.class);
        // onHamburgerClick is attached to the whole LinearLayout rather than to one child view.
        view = Utils.findRequiredView(source, R.id.linear_layout_hamburger, "field 'mLinearLayoutHamburger' and method 'onHamburgerClick'");
        target.mLinearLayoutHamburger = Utils.castView(view, R.id.linear_layout_hamburger, "field 'mLinearLayoutHamburger'", LinearLayout.class);
        hamburgerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHamburgerClick();
            }
        });
        // The drawer entries from here through logout each bind a TextView and a handler in the
        // same pattern, and their ids all begin with menu_item_.
        view = Utils.findRequiredView(source, R.id.menu_item_profile, "field 'mTextViewMenuItemProfile' and method 'onProfileClicked'");
        target.mTextViewMenuItemProfile = Utils.castView(view, R.id.menu_item_profile, "field 'mTextViewMenuItemProfile'", TextView.class);
        profileMenuItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_rides, "field 'mTextViewMenuItemRides' and method 'onRidesClicked'");
        target.mTextViewMenuItemRides = Utils.castView(view, R.id.menu_item_rides, "field 'mTextViewMenuItemRides'", TextView.class);
        ridesMenuItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRidesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_favourites, "field 'mTextViewMenuItemFavourites' and method 'onFavouritesClicked'");
        target.mTextViewMenuItemFavourites = Utils.castView(view, R.id.menu_item_favourites, "field 'mTextViewMenuItemFavourites'", TextView.class);
        favouritesMenuItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavouritesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_settings, "field 'mTextViewMenuItemSettings' and method 'onSettingsClicked'");
        target.mTextViewMenuItemSettings = Utils.castView(view, R.id.menu_item_settings, "field 'mTextViewMenuItemSettings'", TextView.class);
        settingsMenuItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_payment_methods, "field 'mTextViewMenuItemPaymentMethods' and method 'onPaymentMethodClick'");
        target.mTextViewMenuItemPaymentMethods = Utils.castView(view, R.id.menu_item_payment_methods, "field 'mTextViewMenuItemPaymentMethods'", TextView.class);
        paymentMethodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentMethodClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_payment_reports, "field 'mTextViewMenuItemPaymentReports' and method 'onPaymentReportys'");
        target.mTextViewMenuItemPaymentReports = Utils.castView(view, R.id.menu_item_payment_reports, "field 'mTextViewMenuItemPaymentReports'", TextView.class);
        paymentReportsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentReportys();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_item_logout, "field 'mTextViewMenuItemLogout' and method 'onLogoutClick'");
        target.mTextViewMenuItemLogout = Utils.castView(view, R.id.menu_item_logout, "field 'mTextViewMenuItemLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick();
            }
        });
        // No listeners are installed on these views. Within this class, drawer clicks reach the
        // activity only through the menu_item_ listeners above and the close icon below.
        target.mNavigationViewMain = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationViewMain'", NavigationView.class);
        target.mDrawerLayoutMain = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayoutMain'", DrawerLayout.class);
        target.mLinearLayoutNoConnection = Utils.findRequiredViewAsType(source, R.id.linear_layout_no_connection, "field 'mLinearLayoutNoConnection'", LinearLayout.class);
        target.mLinearLayoutSearchFilters = Utils.findRequiredViewAsType(source, R.id.linear_layout_search_filters, "field 'mLinearLayoutSearchFilters'", LinearLayout.class);
        target.mLinearLayoutSearchFiltersAlwaysVisible = Utils.findRequiredViewAsType(source, R.id.linear_layout_search_filters_always_visible, "field 'mLinearLayoutSearchFiltersAlwaysVisible'", LinearLayout.class);
        target.mWarningMenuItemProfile = Utils.findRequiredViewAsType(source, R.id.warning_menu_item_profile, "field 'mWarningMenuItemProfile'", ImageView.class);
        target.mWarningMenuItemPayment = Utils.findRequiredViewAsType(source, R.id.warning_menu_item_payment, "field 'mWarningMenuItemPayment'", ImageView.class);
        // Only the handler is bound for the close icon. The description names no field and nothing
        // is assigned on the activity, so afterwards the view is reachable only through
        // closeNavViewView.
        view = Utils.findRequiredView(source, R.id.image_close_nav_view, "method 'onCloseNavViewClick'");
        closeNavViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseNavViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local first, so the null check, the clearing of this.target and
        // the field resets all refer to the same activity.
        MainActivity target = this.target;
        // A second unbind() ends here, because the first call left this.target null; nothing else
        // is touched in that case.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any view work, which marks this binding as spent even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the old views, so activity code
        // that runs after unbind() sees every one of these fields as null.
        target.mTextViewPickupPoint = null;
        target.mTextViewDestinationPoint = null;
        target.mSwitchFilters = null;
        target.mTextFilters = null;
        target.mLayoutFilters = null;
        target.mFilterDivider = null;
        target.mLinearLayoutMapShade = null;
        target.mFrameLayoutUserPositionPin = null;
        target.mImageViewPinPickup = null;
        target.mImageViewPinDestination = null;
        target.mButtonConfirmOrFind = null;
        target.mToolbar = null;
        target.mTextViewDestination = null;
        target.mTextViewPickUpMap = null;
        target.mRelativeLayoutDestination = null;
        target.mRelativeLayoutPickup = null;
        target.mTextViewPointOnMapTitle = null;
        target.mDelayAutoCompleteTextViewPointOnMapAddress = null;
        target.mImageViewPointOnMapPositionMe = null;
        target.mFrameLayoutPointOnMapDivider = null;
        target.mTextViewPinOnMapFavourites = null;
        target.mRecyclerViewPinOnMapFavourites = null;
        target.mRelativeLayoutPointOnMap = null;
        target.mScrollViewMain = null;
        target.mTextViewDestinationMap = null;
        target.mTextViewPickup = null;
        target.mTextViewNoFavourites = null;
        target.mTextViewAppVersion = null;
        target.mButtonInternetSettings = null;
        target.mTextViewErrorConnectingToServer = null;
        target.mLinearLayoutHamburger = null;
        target.mTextViewMenuItemProfile = null;
        target.mTextViewMenuItemRides = null;
        target.mTextViewMenuItemFavourites = null;
        target.mTextViewMenuItemSettings = null;
        target.mTextViewMenuItemPaymentMethods = null;
        target.mTextViewMenuItemPaymentReports = null;
        target.mTextViewMenuItemLogout = null;
        target.mNavigationViewMain = null;
        target.mDrawerLayoutMain = null;
        target.mLinearLayoutNoConnection = null;
        target.mLinearLayoutSearchFilters = null;
        target.mLinearLayoutSearchFiltersAlwaysVisible = null;
        target.mWarningMenuItemProfile = null;
        target.mWarningMenuItemPayment = null;

        // The anonymous listeners hold the activity through the captured constructor parameter, so
        // a view still referenced elsewhere could keep calling into the activity and keep it
        // reachable unless its listener is removed. The activity's fields are already null at this
        // point, which is why this class keeps its own copies of the clickable views.
        pickupPointView.setOnClickListener(null);
        pickupPointView = null;
        destinationPointView.setOnClickListener(null);
        destinationPointView = null;
        confirmOrFindView.setOnClickListener(null);
        confirmOrFindView = null;
        destinationView.setOnClickListener(null);
        destinationView = null;
        pickUpMapView.setOnClickListener(null);
        pickUpMapView = null;
        positionMeView.setOnClickListener(null);
        positionMeView = null;
        favouritesView.setOnClickListener(null);
        favouritesView = null;
        destinationMapView.setOnClickListener(null);
        destinationMapView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        hamburgerView.setOnClickListener(null);
        hamburgerView = null;
        profileMenuItemView.setOnClickListener(null);
        profileMenuItemView = null;
        ridesMenuItemView.setOnClickListener(null);
        ridesMenuItemView = null;
        favouritesMenuItemView.setOnClickListener(null);
        favouritesMenuItemView = null;
        settingsMenuItemView.setOnClickListener(null);
        settingsMenuItemView = null;
        paymentMethodsView.setOnClickListener(null);
        paymentMethodsView = null;
        paymentReportsView.setOnClickListener(null);
        paymentReportsView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        // The close icon is reachable only through this field, so this is the one place its
        // listener is removed.
        closeNavViewView.setOnClickListener(null);
        closeNavViewView = null;
    }
}
