package com.belvotix;

import com.belvotix.pojo.DeliveryIntimacyPojo;

/**
 * Lists the saved pairs' delivery dates, newest first, as IntimacyDatesItemActivity lists the
 * intimacy dates.
 */
public class DeliveryDatesItemActivity extends IntimacyDatesItemActivity {

    @Override
    String dateOf(DeliveryIntimacyPojo deliveryIntimacyPojo) {
        return deliveryIntimacyPojo.getStrDeliveryDate();
    }
}
