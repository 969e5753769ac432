/*
 * Stand-in for Google Play's in-app billing service, which no registry here serves. Every
 * purchase answers unpaid; only a test's own call to setPaid makes it answer paid.
 */
package com.android.vending.billing;

public final class BillingService {
    private static boolean paid = false;

    public static boolean purchase(String itemId) {
        return paid;
    }

    public static void setPaid(boolean answer) {
        paid = answer;
    }
}
