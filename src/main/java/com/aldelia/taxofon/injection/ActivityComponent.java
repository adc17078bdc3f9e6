/*
 * Lists every activity whose fields the activity component fills. Each screen calls the matching
 * inject overload with itself, as FavouritesActivity and PaymentMethodActivity do in onCreate
 * through BaseActivity.getActivityComponent. A new screen that injects itself needs its own
 * overload here.
 */
package com.aldelia.taxofon.injection;

public interface ActivityComponent {
    void inject(com.aldelia.taxofon.ui.launcher.LauncherActivity a);
    void inject(com.aldelia.taxofon.ui.login.LoginActivity a);
    void inject(com.aldelia.taxofon.ui.registration.RegistrationActivity a);
    void inject(com.aldelia.taxofon.ui.main.MainActivity a);
    void inject(com.aldelia.taxofon.ui.history.TripsActivity a);
    void inject(com.aldelia.taxofon.ui.history.TripHistoryDetailActiviy a);
    void inject(com.aldelia.taxofon.ui.ride_summary.RideSummaryActivity a);
    void inject(com.aldelia.taxofon.ui.favourites.FavouritesActivity a);
    void inject(com.aldelia.taxofon.ui.taxies.TaxiesActivity a);
    void inject(com.aldelia.taxofon.ui.order.OrderActivity a);
    void inject(com.aldelia.taxofon.ui.payment.PaymentActivity a);
    void inject(com.aldelia.taxofon.ui.payment.AddCardWebViewActivity a);
    void inject(com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity a);
    void inject(com.aldelia.taxofon.ui.payments_reports.PaymentsReportsActivity a);
    void inject(com.aldelia.taxofon.ui.unpaid.UnpaidActivity a);
    void inject(com.aldelia.taxofon.ui.account.AccountActivity a);
    void inject(com.aldelia.taxofon.ui.settings.SettingsActivity a);
}
