/*
 * Builds and hands out the objects each screen of the app needs, all drawn from one
 * AppDependencies object. A caller gets a Builder, passes the dependencies and calls build, which
 * checks they were set and creates the providers. Most screen presenters sit behind caching
 * providers, so one presenter per type is shared by every injection made through the same
 * component. Login, registration, payment and payments-report presenters, the list adapters and
 * the analytics trackers are built anew on each injection. An activity first obtains an
 * ActivityComponent with its own ActivityModule, then calls inject with itself; the subcomponent
 * fills its fields and rejects any null dependency.
 */
package com.aldelia.taxofon.injection;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.injection.module.ActivityContextModule;
import com.aldelia.taxofon.injection.module.ActivityModule;
import com.aldelia.taxofon.ui.account.AccountActivity;
import com.aldelia.taxofon.ui.account.AccountActivityMembersInjector;
import com.aldelia.taxofon.ui.account.AccountPresenter;
import com.aldelia.taxofon.ui.account.AccountPresenterFactory;
import com.aldelia.taxofon.ui.favourites.FavouritesActivity;
import com.aldelia.taxofon.ui.favourites.FavouritesActivityInjector;
import com.aldelia.taxofon.ui.favourites.FavouritesAdapter;
import com.aldelia.taxofon.ui.favourites.FavouritesPresenter;
import com.aldelia.taxofon.ui.favourites.FavouritesPresenterFactory;
import com.aldelia.taxofon.ui.history.TripDetailPresenter;
import com.aldelia.taxofon.ui.history.TripDetailPresenter_Factory;
import com.aldelia.taxofon.ui.history.TripHistoryDetailActiviy;
import com.aldelia.taxofon.ui.history.TripHistoryDetailActivity_MembersInjector;
import com.aldelia.taxofon.ui.history.TripsActivity;
import com.aldelia.taxofon.ui.history.TripsActivity_MembersInjector;
import com.aldelia.taxofon.ui.history.TripsListPresenter;
import com.aldelia.taxofon.ui.history.TripsListPresenter_Factory;
import com.aldelia.taxofon.ui.launcher.LauncherActivity;
import com.aldelia.taxofon.ui.launcher.LauncherActivity_MembersInjector;
import com.aldelia.taxofon.ui.launcher.LauncherPresenter;
import com.aldelia.taxofon.ui.launcher.LauncherPresenter_Factory;
import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.login.LoginActivity_MembersInjector;
import com.aldelia.taxofon.ui.login.LoginPresenter;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.main.MainActivity_MembersInjector;
import com.aldelia.taxofon.ui.main.MainPresenter;
import com.aldelia.taxofon.ui.main.MainPresenterFactory;
import com.aldelia.taxofon.ui.main.PickUpDestinationFavouritesAdapter;
import com.aldelia.taxofon.ui.order.OrderActivity;
import com.aldelia.taxofon.ui.order.OrderActivity_MembersInjector;
import com.aldelia.taxofon.ui.order.OrderPresenter;
import com.aldelia.taxofon.ui.order.OrderPresenter_Factory;
import com.aldelia.taxofon.ui.payment.AddCardWebViewActivity;
import com.aldelia.taxofon.ui.payment.AddCardWebViewActivityInjector;
import com.aldelia.taxofon.ui.payment.PaymentActivity;
import com.aldelia.taxofon.ui.payment.PaymentActivityInjector;
import com.aldelia.taxofon.ui.payment.PaymentPresenter;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity_MembersInjector;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodPresenter;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodPresenter_Factory;
import com.aldelia.taxofon.ui.payments_reports.PaymentsReportsActivity;
import com.aldelia.taxofon.ui.payments_reports.PaymentsReportsActivityInjector;
import com.aldelia.taxofon.ui.payments_reports.PaymentsReportsPresenter;
import com.aldelia.taxofon.ui.payments_reports.PaymentsReportsPresenterFactory;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.aldelia.taxofon.ui.registration.RegistrationActivityMembersInjector;
import com.aldelia.taxofon.ui.registration.RegistrationPresenter;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryActivity;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryActivity_MembersInjector;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryPresenter;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryPresenter_Factory;
import com.aldelia.taxofon.ui.settings.SettingsActivity;
import com.aldelia.taxofon.ui.settings.SettingsActivity_MembersInjector;
import com.aldelia.taxofon.ui.settings.SettingsPresenter;
import com.aldelia.taxofon.ui.settings.SettingsPresenterFactory;
import com.aldelia.taxofon.ui.taxies.TaxiesActivity;
import com.aldelia.taxofon.ui.taxies.TaxiesActivity_MembersInjector;
import com.aldelia.taxofon.ui.taxies.TaxiesPresenter;
import com.aldelia.taxofon.ui.taxies.TaxiesPresenter_Factory;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity_MembersInjector;
import com.aldelia.taxofon.ui.unpaid.UnpaidPresenter;
import com.aldelia.taxofon.ui.unpaid.UnpaidPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one provider per shared presenter plus the dependencies object; every provider is set in
 * initialize before the constructor returns and is never reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read only by the inner ActivitySubcomponentImpl, so a presenter created for one activity is
     * reused by later activities of the same kind injected through this component.
     */
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<LauncherPresenter> launcherPresenterProvider;
    private Provider<OrderPresenter> orderPresenterProvider;
    private Provider<TaxiesPresenter> taxiesPresenterProvider;
    private Provider<AccountPresenter> accountPresenterProvider;
    private Provider<FavouritesPresenter> favouritesPresenterProvider;
    private Provider<TripsListPresenter> tripsPresenterProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private Provider<RideSummaryPresenter> rideSummaryPresenterProvider;
    private Provider<PaymentMethodPresenter> paymentMethodPresenterProvider;

    private Provider<UnpaidPresenter> unpaidPresenterProvider;
    /**
     * Serves the presenter injected into TripHistoryDetailActiviy; like the others, it caches the
     * first TripDetailPresenter it builds.
     */
    private Provider<TripDetailPresenter> tripHistoryDetailPresenterProvider;
    /**
     * Not cached: every get on it calls dataManager() again, so whatever that method returns at
     * that moment is what a factory receives.
     */
    private Provider<DataManager> userProvider;

    /**
     * Kept after construction because the subcomponent reads analytics, data manager, APIs,
     * preferences, device id and event bus from it on every injection, not just once.
     */
    private final AppDependencies dependencies;

    /**
     * Reached only through Builder.build, which has already rejected a missing dependencies
     * object, so initialize can use it without a null check.
     */
    private DaggerAppComponent(AppDependencies dependencies) {
        this.dependencies = dependencies;
        initialize(dependencies);
    }

    /**
     * Entry point: callers chain builder().dependencies(...).build(); skipping dependencies makes
     * build throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppDependencies dependencies) {
        // Must be assigned before the presenter factories below, because each factory is created
        // with this provider; moving it later would pass them null.
        this.userProvider = new UserSessionProvider(dependencies);

        // Each presenter provider caches the first instance it creates
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(userProvider));

        this.launcherPresenterProvider = DoubleCheck.provider(LauncherPresenter_Factory.create(userProvider));

        this.orderPresenterProvider = DoubleCheck.provider(OrderPresenter_Factory.create(userProvider));

        this.taxiesPresenterProvider = DoubleCheck.provider(TaxiesPresenter_Factory.create(userProvider));

        this.accountPresenterProvider = DoubleCheck.provider(AccountPresenterFactory.create(userProvider));

        this.favouritesPresenterProvider = DoubleCheck.provider(FavouritesPresenterFactory.create(userProvider));

        this.tripsPresenterProvider = DoubleCheck.provider(TripsListPresenter_Factory.create(userProvider));

        this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenterFactory.create(userProvider));

        this.rideSummaryPresenterProvider = DoubleCheck.provider(RideSummaryPresenter_Factory.create(userProvider));

        // DoubleCheck.provider defers creation until the first get, so no presenter, and no
        // dataManager() call through a factory, happens while the component is being built.
        this.paymentMethodPresenterProvider =
                DoubleCheck.provider(PaymentMethodPresenter_Factory.create(userProvider));

        this.unpaidPresenterProvider =
                DoubleCheck.provider(UnpaidPresenter_Factory.create(userProvider));

        // Last of the twelve cached presenter providers; the four presenters built directly in the
        // subcomponent are deliberately left out of this caching.
        this.tripHistoryDetailPresenterProvider =
                DoubleCheck.provider(TripDetailPresenter_Factory.create(userProvider));
    }

    /**
     * Each call returns a new subcomponent, yet all of them share this component's cached
     * presenters, so two activities of the same type receive the same presenter instance.
     */
    @Override
    public ActivityComponent newActivityComponent(ActivityModule activityModule) {
        // A null module fails here with NullPointerException instead of later when an adapter asks
        // it for a Context.
        Preconditions.checkNotNull(activityModule);
        return new ActivitySubcomponentImpl(activityModule);
    }

    /**
     * Non-static inner class so it can read the outer component's providers and dependencies; its
     * only state of its own is the activity module.
     */
    private final class ActivitySubcomponentImpl implements ActivityComponent {

        /**
         * Only source of the Context passed to the two adapters; the presenters never see it.
         */
        private final ActivityModule activityModule;

        private ActivitySubcomponentImpl(ActivityModule activityModule) {
            this.activityModule = activityModule;
        }

        /**
         * Builds a new tracker on every call, so each injection gets its own; FavouritesActivity
         * ends up with two separate trackers, one inside its adapter and one injected directly.
         */
        private AnalyticsTracker analyticsRepository() {
            return new AnalyticsTracker(Preconditions.checkNotNull(dependencies.analytics(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Not cached: each LoginActivity injection gets a new presenter; a null from dataManager()
         * or deviceId() throws NullPointerException carrying the message shown.
         */
        private LoginPresenter loginPresenter() {
            return new LoginPresenter(Preconditions.checkNotNull(dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.deviceId(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * New adapter for each MainActivity injection, bound to the Context the activity module
         * supplies.
         */
        private PickUpDestinationFavouritesAdapter pickUpDestinationAdapter() {
            return new PickUpDestinationFavouritesAdapter(ActivityContextModule
                    .provideContext(activityModule));
        }

        /**
         * Takes the activity Context and a tracker from analyticsRepository(), so the adapter's
         * tracker is a different object from the one injected into the activity.
         */
        private FavouritesAdapter favouritesAdapter() {
            return new FavouritesAdapter(ActivityContextModule.provideContext(activityModule),
                    analyticsRepository());
        }

        /**
         * New presenter per RegistrationActivity injection, built around the checked data manager.
         */
        private RegistrationPresenter registrationPresenter() {
            return new RegistrationPresenter(Preconditions.checkNotNull(dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Goes through the factory's static newPresenter rather than a cached provider, so each
         * PaymentsReportsActivity gets its own presenter.
         */
        private PaymentsReportsPresenter paymentsReportsPresenter() {
            return PaymentsReportsPresenterFactory
                    .newPresenter(Preconditions.checkNotNull(dependencies.dataManager(),
                            "Cannot return null from a non-@Nullable component method")
            );
        }

        /**
         * Every public inject method only delegates to its private injectX helper and discards the
         * instance that helper returns.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);

        }

        /**
         * Not cached: each PaymentActivity injection receives a newly built presenter.
         */
        private PaymentPresenter paymentPresenter() {
            return new PaymentPresenter(Preconditions.checkNotNull(dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(LauncherActivity activity) {
            injectLauncherActivity(activity);
        }

        @Override
        public void inject(OrderActivity activity) {
            injectOrderActivity(activity);
        }

        @Override
        public void inject(TaxiesActivity activity) {
            injectTaxiesActivity(activity);
        }

        @Override
        public void inject(AccountActivity activity) {
            injectAccountActivity(activity);
        }

        @Override
        public void inject(FavouritesActivity activity) {
            injectFavouritesActivity(activity);
        }

        @Override
        public void inject(TripsActivity activity) {
            injectTripsActivity(activity);
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(RegistrationActivity activity) {
            injectRegistrationActivity(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(PaymentActivity activity) {
            injectPaymentActivity(activity);
        }

        @Override
        public void inject(AddCardWebViewActivity activity) {
            injectAddCardWebViewActivity(activity);
        }

        @Override
        public void inject(RideSummaryActivity activity) {
            injectRideSummaryActivity(activity);
        }

        /**
         * Sets one field: the shared launcher presenter, created on the first launcher injection
         * and reused afterwards.
         */
        private LauncherActivity injectLauncherActivity(
                com.aldelia.taxofon.ui.launcher.LauncherActivity instance) {
            LauncherActivity_MembersInjector
                    .injectPresenter(instance, DaggerAppComponent.this.launcherPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PaymentMethodActivity activity) {
            injectPaymentMethodActivity(activity);
        }

        @Override
        public void inject(UnpaidActivity activity) {
            injectUnpaidActivity(activity);
        }

        @Override
        public void inject(TripHistoryDetailActiviy activity) {
            injectTripHistoryDetailActivity(activity);
        }

        /**
         * Injects a new login presenter, then uses taxofonApi() as the session store; a null from
         * either dependency stops injection with NullPointerException.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
            LoginActivity_MembersInjector.injectSessionStore(instance, Preconditions.checkNotNull(
                    dependencies.taxofonApi(),
                    "Cannot return null from a non-@Nullable component method"));

            return instance;
        }

        /**
         * Fills four fields in order: a new presenter, cardApi() as the session store, the data
         * manager as data source, and a new tracker; if one check fails, the fields set before it
         * stay set.
         */
        private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
            PaymentActivityInjector.injectPresenter(instance, paymentPresenter());
            PaymentActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(
                    dependencies.cardApi(),
                    "Cannot return null from a non-@Nullable component method"));
            PaymentActivityInjector.injectDataSource(instance, Preconditions.checkNotNull(
                    dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"));
            PaymentActivityInjector.injectAnalytics(instance, analyticsRepository());
            return instance;
        }

        /**
         * Injects no presenter; the web view activity gets only the card API as session store and
         * the preferences, both null-checked.
         */
        private AddCardWebViewActivity injectAddCardWebViewActivity(AddCardWebViewActivity instance) {
            AddCardWebViewActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(
                    dependencies.cardApi(),
                    "Cannot return null from a non-@Nullable component method"));
            AddCardWebViewActivityInjector.injectPreferences(instance, Preconditions.checkNotNull(
                    dependencies.preferences(),
                    "Cannot return null from a non-@Nullable component method"));

            return instance;
        }

        /**
         * Gives the activity a new presenter, the checked preferences and its own tracker.
         */
        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            RegistrationActivityMembersInjector
                    .injectPresenter(instance, registrationPresenter());
            RegistrationActivityMembersInjector
                    .injectPreferences(instance, Preconditions.checkNotNull(
                            dependencies.preferences(),
                            "Cannot return null from a non-@Nullable component method"));
            RegistrationActivityMembersInjector.injectAnalytics(instance, analyticsRepository());
            return instance;
        }

        /**
         * The presenter is shared across OrderActivity injections while the tracker is new each
         * time.
         */
        private OrderActivity injectOrderActivity(OrderActivity instance) {
            OrderActivity_MembersInjector
                    .injectPresenter(instance, DaggerAppComponent.this.orderPresenterProvider.get());
            OrderActivity_MembersInjector.injectAnalytics(instance, analyticsRepository());
            return instance;
        }

        @Override
        public void inject(PaymentsReportsActivity activity) {
            injectPaymentsReportsActivity(activity);
        }

        /**
         * Takes the event bus from dependencies on every injection, so it is the same object only
         * if eventBus() returns the same instance each time.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivity_MembersInjector
                    .injectPresenter(instance, DaggerAppComponent.this.settingsPresenterProvider.get());
            SettingsActivity_MembersInjector
                    .injectEventBus(instance, Preconditions.checkNotNull(dependencies.eventBus(),
                            "Cannot return null from a non-@Nullable component method"));
            SettingsActivity_MembersInjector.injectAnalytics(instance, analyticsRepository());
            return instance;
        }

        /**
         * Same pattern as the order screen: shared presenter from the cache, new tracker.
         */
        private TaxiesActivity injectTaxiesActivity(TaxiesActivity instance) {
            TaxiesActivity_MembersInjector
                    .injectPresenter(instance, DaggerAppComponent.this.taxiesPresenterProvider.get());
            TaxiesActivity_MembersInjector.injectAnalytics(instance, analyticsRepository());
            return instance;
        }

        /**
         * Three fields: the shared favourites presenter, a new adapter with its own tracker, and a
         * second new tracker passed as the repository.
         */
        private FavouritesActivity injectFavouritesActivity(FavouritesActivity instance) {
            FavouritesActivityInjector.injectPresenter(instance,
                    DaggerAppComponent.this.favouritesPresenterProvider.get());
            FavouritesActivityInjector.injectAdapter(instance, favouritesAdapter());
            FavouritesActivityInjector.injectRepository(instance, analyticsRepository());
            return instance;
        }

        /**
         * Sets five fields in order: shared presenter, new pick-up adapter, event bus, data
         * manager and a new tracker; the adapter needs the module's Context, so it comes from this
         * subcomponent rather than the outer component.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector
                    .injectPresenter(instance, DaggerAppComponent.this.mainPresenterProvider.get());
            MainActivity_MembersInjector.injectFavouritesAdapter(instance, pickUpDestinationAdapter());
            MainActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(dependencies.eventBus(),
                    "Cannot return null from a non-@Nullable component method"));
            MainActivity_MembersInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"));
            MainActivity_MembersInjector.injectAnalytics(instance, analyticsRepository());
            return instance;
        }

        /**
         * Only the shared ride summary presenter is injected, so nothing here can fail on a null
         * dependency.
         */
        private RideSummaryActivity injectRideSummaryActivity(RideSummaryActivity instance) {
            RideSummaryActivity_MembersInjector.injectPresenter(instance,
                    DaggerAppComponent.this.rideSummaryPresenterProvider.get());
            return instance;
        }

        /**
         * Injects the shared presenter, then the null-checked data manager through
         * injectAnalyticsTracker, then a new AnalyticsTracker through injectAnalytics.
         */
        private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity instance) {
            PaymentMethodActivity_MembersInjector.injectPresenter(instance,
                    DaggerAppComponent.this.paymentMethodPresenterProvider.get());
            PaymentMethodActivity_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"));
            PaymentMethodActivity_MembersInjector.injectAnalytics(instance, analyticsRepository());

            return instance;
        }

        /**
         * Shared unpaid presenter plus the checked data manager; no tracker is built for this
         * screen.
         */
        private UnpaidActivity injectUnpaidActivity(UnpaidActivity instance) {
            UnpaidActivity_MembersInjector.injectPresenter(instance,
                    DaggerAppComponent.this.unpaidPresenterProvider.get());
            UnpaidActivity_MembersInjector.injectDataManager(instance,
                    Preconditions.checkNotNull(dependencies.dataManager(),
                            "Cannot return null from a non-@Nullable component method")
            );

            return instance;
        }

        /**
         * Single field: the cached TripDetailPresenter from tripHistoryDetailPresenterProvider.
         */
        private TripHistoryDetailActiviy injectTripHistoryDetailActivity(
                TripHistoryDetailActiviy instance) {
            TripHistoryDetailActivity_MembersInjector
                    .injectPresenter(instance, DaggerAppComponent.this.tripHistoryDetailPresenterProvider.get());

            return instance;
        }

        /**
         * The trips list presenter comes from the cached provider; data manager and a new tracker
         * are fetched on each injection.
         */
        private TripsActivity injectTripsActivity(TripsActivity instance) {
            TripsActivity_MembersInjector.injectListPresenter(instance,
                    DaggerAppComponent.this.tripsPresenterProvider.get());
            TripsActivity_MembersInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method"));
            TripsActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsRepository());
            return instance;
        }

        /**
         * The tracker from analyticsRepository() is handed to injectSession, while the presenter
         * is the shared account presenter.
         */
        private AccountActivity injectAccountActivity(AccountActivity instance) {
            AccountActivityMembersInjector.injectPresenter(instance,
                    DaggerAppComponent.this.accountPresenterProvider.get());
            AccountActivityMembersInjector.injectSession(instance, analyticsRepository());
            return instance;
        }

        /**
         * Uses the uncached paymentsReportsPresenter(), so reopening the screen yields a different
         * presenter each time.
         */
        private PaymentsReportsActivity injectPaymentsReportsActivity(PaymentsReportsActivity instance) {
            PaymentsReportsActivityInjector.injectPresenter(instance, paymentsReportsPresenter());
            return instance;
        }
    }

    /**
     * Provider handed to every presenter factory; it stores nothing but the dependencies object
     * and asks it for the data manager on each get.
     */
    private static class UserSessionProvider implements Provider<DataManager> {
        private final AppDependencies appDependencies;

        UserSessionProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        /**
         * Throws NullPointerException with the given message if dataManager() returns null, so a
         * factory never receives a null manager from here.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(appDependencies.dataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only way to create the component: the private constructor keeps callers from bypassing the
     * dependency check in build.
     */
    public static final class Builder {
        /**
         * Stays null until dependencies is called; build checks it.
         */
        private AppDependencies appDependencies;

        /**
         * Rejects null at once with NullPointerException; calling it twice keeps the last value,
         * and it returns this so calls can be chained.
         */
        public Builder dependencies(AppDependencies objectGraph) {
            appDependencies = Preconditions.checkNotNull(objectGraph);
            return this;
        }

        /**
         * Private so builder() is the only way to obtain one.
         */
        private Builder() {
        }

        /**
         * Each call creates a separate component with its own presenter caches, even when given
         * the same dependencies.
         */
        public AppComponent build() {
            // Throws IllegalStateException naming AppDependencies when dependencies was never
            // called, before any provider is created.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new DaggerAppComponent(appDependencies);
        }
    }
}
