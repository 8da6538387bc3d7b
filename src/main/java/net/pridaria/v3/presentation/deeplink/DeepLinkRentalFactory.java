package net.pridaria.v3.presentation.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import net.pridaria.model.id.RentalId;
import net.pridaria.v3.DeepLink;
import net.pridaria.v3.presentation.ui.rental.detail.view.RentalDetailActivity;
import net.pridaria.v3.presentation.ui.rental.list.view.RentalListActivity;
import net.pridaria.v3.presentation.ui.rentbike.view.RentBikeActivity;
import net.pridaria.v3.presentation.ui.station.view.StationDetailActivity;

public class DeepLinkRentalFactory {

    @AppDeepLink({DeepLink.RENT_BIKE, DeepLink.RENT_BIKE_SLASH})
    @com.airbnb.deeplinkdispatch.DeepLink({DeepLink.QR_RENT_BIKE, DeepLink.QR_RENT_BIKE_S,
            DeepLink.QR_RENT_BIKE_NEW, DeepLink.QR_RENT_BIKE_NEW_S})
    public static TaskStackBuilder intentForRentBike(Context context, Bundle bundle) {
        return DeepLinkHelper.getAccountBackStack(context,
                RentBikeActivity.createStartIntent(context, bundle.getString(DeepLink.ARG_BIKE_NO)));
    }

    @AppDeepLink({DeepLink.RENTAL_DETAIL, DeepLink.RENTAL_DETAIL_SLASH})
    public static TaskStackBuilder intentForRentalDetail(Context context, Bundle bundle) {
        RentalId rentalId = new RentalId(Long.parseLong(bundle.getString(DeepLink.ARG_RENTAL_ID)));
        return DeepLinkHelper.getAccountBackStack(context, RentalDetailActivity.createStartIntent(context, rentalId));
    }

    /**
     * "/station" takes "number" or "id" as query parameter, the QR codes as placeholder.
     */
    @AppDeepLink(DeepLink.STATION_DETAIL)
    @com.airbnb.deeplinkdispatch.DeepLink({DeepLink.QR_STATION_DETAIL_S_ID, DeepLink.QR_STATION_DETAIL_ID,
            DeepLink.QR_STATION_DETAIL_S_NUMBER, DeepLink.QR_STATION_DETAIL_NUMBER})
    public static TaskStackBuilder intentForStationDetail(Context context, Bundle bundle) {
        return DeepLinkHelper.getMapBackStack(context, StationDetailActivity.createStartIntent(context,
                bundle.getString(DeepLink.QUERY_PARAMETER_STATION_NUMBER),
                bundle.getString(DeepLink.QUERY_PARAMETER_STATION_ID)));
    }

    @AppDeepLink("/rentals")
    public static TaskStackBuilder intentForRenalList(Context context) {
        return DeepLinkHelper.getAccountBackStack(context, RentalListActivity.createStartIntent(context));
    }
}
