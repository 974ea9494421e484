package com.belvotix.utils;

import java.util.ArrayList;

/**
 * Each test gets fresh preferences, but Securedprefernces' lists are process-wide statics: this
 * empties them, so that a test starts from a cleared state and not from the order tests run in.
 */
public class ClearedPrefs {

    public static void clear() {
        Securedprefernces.deliveryIntimacyPojos = new ArrayList<>();
        Securedprefernces.stringsIntimacy = new ArrayList<>();
        Securedprefernces.stringsDelivery = new ArrayList<>();
    }
}
