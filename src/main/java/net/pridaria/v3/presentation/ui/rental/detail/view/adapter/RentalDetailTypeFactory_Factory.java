/*
 * Builds RentalDetailTypeFactory objects for Dagger from eleven providers, one for each
 * constructor argument. The constructor and the static create method only store the providers.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * RentalDetailTypeFactory constructor. newInstance can also be called directly when the arguments
 * are already in hand.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter;

import android.widget.RatingBar;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

import net.pridaria.v3.extensions.OnBusinessTripChangedListener;
import net.pridaria.v3.presentation.ui.helper.UserCurrencyHelper;
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.OnReportProblemBikeClickListener;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.OnReportProblemClickListener;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OnRentalActionsListener;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalAdsViewHolder;
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.OpenRentalStartStationViewHolder;

public final class RentalDetailTypeFactory_Factory implements Factory<RentalDetailTypeFactory> {
    private final Provider<LiteMapMarkerFactory> liteMapMarkerFactoryProvider;

    private final Provider<OnReportProblemClickListener> reportRentalClickListenerProvider;

    private final Provider<OnReportProblemBikeClickListener> reportBikeClickListenerProvider;

    private final Provider<RatingBar.OnRatingBarChangeListener> ratingBarChangeListenerProvider;

    private final Provider<OnBusinessTripChangedListener> onBusinessTripChangedListenerProvider;

    private final Provider<UserCurrencyHelper> userCurrencyHelperProvider;

    /**
     * The time formatter is bound as SimpleDateFormat and the date formatter as DateFormat, so
     * each can be supplied by a different binding even though both are date formatters.
     */
    private final Provider<SimpleDateFormat> timeFormatterProvider;

    /**
     * SimpleDateFormat is a subclass of DateFormat, so a time formatter passed into this slot
     * still compiles; only the argument position keeps the two formatters apart.
     */
    private final Provider<DateFormat> dateFormatterProvider;

    private final Provider<OpenRentalStartStationViewHolder.OnStartStationClickListener> onStartStationClickListenerProvider;

    private final Provider<OpenRentalAdsViewHolder.OnAdClickListener> onAdClickListenerProvider;

    /**
     * All providers are final and set once in the constructor; this class keeps no other state.
     */
    private final Provider<OnRentalActionsListener> onRentalActionsListenerProvider;

    /**
     * The parameter order matches get() and newInstance, and the values are passed on by position.
     * Most of the types differ, so the compiler catches most misorderings, but not a swap between
     * the two formatters.
     */
    public RentalDetailTypeFactory_Factory(
            Provider<LiteMapMarkerFactory> liteMapMarkerFactoryProvider,
            Provider<OnReportProblemClickListener> reportRentalClickListenerProvider,
            Provider<OnReportProblemBikeClickListener> reportBikeClickListenerProvider,
            Provider<RatingBar.OnRatingBarChangeListener> ratingBarChangeListenerProvider,
            Provider<OnBusinessTripChangedListener> onBusinessTripChangedListenerProvider,
            Provider<UserCurrencyHelper> userCurrencyHelperProvider,
            Provider<SimpleDateFormat> timeFormatterProvider,
            Provider<DateFormat> dateFormatterProvider,
            Provider<OpenRentalStartStationViewHolder.OnStartStationClickListener> onStartStationClickListenerProvider,
            Provider<OpenRentalAdsViewHolder.OnAdClickListener> onAdClickListenerProvider,
            Provider<OnRentalActionsListener> onRentalActionsListenerProvider) {
        this.liteMapMarkerFactoryProvider = liteMapMarkerFactoryProvider;
        this.reportRentalClickListenerProvider = reportRentalClickListenerProvider;
        this.reportBikeClickListenerProvider = reportBikeClickListenerProvider;
        this.ratingBarChangeListenerProvider = ratingBarChangeListenerProvider;
        this.onBusinessTripChangedListenerProvider = onBusinessTripChangedListenerProvider;
        this.userCurrencyHelperProvider = userCurrencyHelperProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.onStartStationClickListenerProvider = onStartStationClickListenerProvider;
        this.onAdClickListenerProvider = onAdClickListenerProvider;
        this.onRentalActionsListenerProvider = onRentalActionsListenerProvider;
    }

    @Override
    public RentalDetailTypeFactory get() {
        return newInstance(liteMapMarkerFactoryProvider.get(), reportRentalClickListenerProvider.get(), reportBikeClickListenerProvider.get(), ratingBarChangeListenerProvider.get(), onBusinessTripChangedListenerProvider.get(), userCurrencyHelperProvider.get(), timeFormatterProvider.get(), dateFormatterProvider.get(), onStartStationClickListenerProvider.get(), onAdClickListenerProvider.get(), onRentalActionsListenerProvider.get());
    }

    /**
     * Static counterpart of the constructor; it does nothing beyond wrapping the same eleven
     * providers.
     */
    public static RentalDetailTypeFactory_Factory create(
            Provider<LiteMapMarkerFactory> liteMapMarkerFactoryProvider,
            Provider<OnReportProblemClickListener> reportRentalClickListenerProvider,
            Provider<OnReportProblemBikeClickListener> reportBikeClickListenerProvider,
            Provider<RatingBar.OnRatingBarChangeListener> ratingBarChangeListenerProvider,
            Provider<OnBusinessTripChangedListener> onBusinessTripChangedListenerProvider,
            Provider<UserCurrencyHelper> userCurrencyHelperProvider,
            Provider<SimpleDateFormat> timeFormatterProvider,
            Provider<DateFormat> dateFormatterProvider,
            Provider<OpenRentalStartStationViewHolder.OnStartStationClickListener> onStartStationClickListenerProvider,
            Provider<OpenRentalAdsViewHolder.OnAdClickListener> onAdClickListenerProvider,
            Provider<OnRentalActionsListener> onRentalActionsListenerProvider) {
        return new RentalDetailTypeFactory_Factory(liteMapMarkerFactoryProvider, reportRentalClickListenerProvider, reportBikeClickListenerProvider, ratingBarChangeListenerProvider, onBusinessTripChangedListenerProvider, userCurrencyHelperProvider, timeFormatterProvider, dateFormatterProvider, onStartStationClickListenerProvider, onAdClickListenerProvider, onRentalActionsListenerProvider);
    }

    /**
     * Creates the type factory directly from resolved values, with no provider lookup. Each call
     * returns a fresh RentalDetailTypeFactory.
     */
    public static RentalDetailTypeFactory newInstance(LiteMapMarkerFactory liteMapMarkerFactory,
            OnReportProblemClickListener reportRentalClickListener,
            OnReportProblemBikeClickListener reportBikeClickListener,
            RatingBar.OnRatingBarChangeListener ratingBarChangeListener,
            OnBusinessTripChangedListener onBusinessTripChangedListener,
            UserCurrencyHelper userCurrencyHelper, SimpleDateFormat timeFormatter,
            DateFormat dateFormatter, OpenRentalStartStationViewHolder.OnStartStationClickListener onStartStationClickListener,
            OpenRentalAdsViewHolder.OnAdClickListener onAdClickListener, OnRentalActionsListener onRentalActionsListener) {
        return new RentalDetailTypeFactory(liteMapMarkerFactory, reportRentalClickListener, reportBikeClickListener, ratingBarChangeListener, onBusinessTripChangedListener, userCurrencyHelper, timeFormatter, dateFormatter, onStartStationClickListener, onAdClickListener, onRentalActionsListener);
    }
}
