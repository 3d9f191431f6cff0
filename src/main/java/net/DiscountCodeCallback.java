/*
 * Declares hooks to apply a selected discount code, set payment info and validate a code into
 * JSON.
 */
package net;

import org.json.JSONObject;

import discounts.DiscountCode;

public interface DiscountCodeCallback {
    public void applySelectedDiscountCode(DiscountCode discountCode, int position);

    public void setBasicPaymentInfo();

    public JSONObject validateApplyDiscount(String discountCode);
}
