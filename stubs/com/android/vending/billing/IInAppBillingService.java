package com.android.vending.billing;

import android.os.IBinder;

/**
 * Billing stand-in: the Play Store's in-app billing service that anjlab's BillingProcessor binds to. No billing service is
 * handed out, so anjlab never holds one: it reports no owned purchases and every purchase check answers unpaid.
 */
public interface IInAppBillingService {
    abstract class Stub {
        public static IInAppBillingService asInterface(IBinder binder) {
            return null;
        }
    }
}
