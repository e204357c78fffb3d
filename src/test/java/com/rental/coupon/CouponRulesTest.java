/*
 * Checks the order SortDataManager gives a UserCouponsData list for a status passed in a one-entry
 * map. coupons() builds the JSON rows into a payload that Gson parses. sorted() runs build and
 * then sort. ids() reads back the resulting id order, which the assertions compare.
 */
package com.rental.coupon;

import com.google.gson.Gson;
import com.rental.coupon.model.data.SortDataManager;
import com.soltevio.netmodule.bean.coupon.UserCouponsData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * How coupon lists are ordered: by the list's status, newest first on the date that matters for
 * it, and left as the server sent them for a status with no rule.
 */
public class CouponRulesTest {

    private static UserCouponsData coupons(String... rows) {
        // Wraps the rows in the code/payload/list shape that UserCouponsData parses. With no rows,
        // the list is simply empty.
        StringBuilder json = new StringBuilder("{\"code\":0,\"payload\":{\"list\":[");
        for (int i = 0; i < rows.length; i++) {
            json.append(i == 0 ? "" : ",").append(rows[i]);
        }
        return new Gson().fromJson(json.append("]}}").toString(), UserCouponsData.class);
    }

    private static List<String> ids(UserCouponsData data) {
        List<String> ids = new ArrayList<>();
        for (UserCouponsData.PayloadBean.ListBean c : data.getPayload().getList()) {
            ids.add(c.getId());
        }
        return ids;
    }

    private static UserCouponsData sorted(String status, UserCouponsData data) {
        // The map's only key is "status", and its value picks the sorting rule.
        return new SortDataManager().build(data).sort(Collections.singletonMap("status", status));
    }

    @Test
    public void eachStatusSortsNewestFirstOnItsOwnDate() {
        String a = "{\"id\":\"a\",\"createdAt\":\"100\",\"useTime\":\"900\",\"indateEnd\":300}";
        String b = "{\"id\":\"b\",\"createdAt\":\"300\",\"useTime\":\"100\",\"indateEnd\":200}";
        String c = "{\"id\":\"c\",\"createdAt\":\"200\",\"useTime\":\"500\",\"indateEnd\":100}";
        // Sorting on createdAt 100, 300 and 200 for a, b and c, newest first, gives b (300), c
        // (200), a (100).
        assertEquals(java.util.Arrays.asList("b", "c", "a"), ids(sorted("19", coupons(a, b, c))));   // unused: got
        // On useTime 900, 100 and 500, newest first gives a, c, b.
        assertEquals(java.util.Arrays.asList("a", "c", "b"), ids(sorted("4", coupons(a, b, c))));    // used: used
        // On indateEnd, with input c, a, b and values 100, 300, 200, newest first gives a, b, c.
        assertEquals(java.util.Arrays.asList("a", "b", "c"), ids(sorted("8", coupons(c, a, b))));    // expired: expiry
        // The input c, a, b comes back unchanged.
        assertEquals(java.util.Arrays.asList("c", "a", "b"), ids(sorted("17", coupons(c, a, b))));   // no rule: as sent
    }

    @Test
    public void anUnreadableDateKeepsTheUnusedListFromFailing() {
        // "x" cannot be read as a date. The expected result is the order the rows were sent in, so
        // the sort must neither throw nor reorder.
        String a = "{\"id\":\"a\",\"createdAt\":\"x\"}";
        String b = "{\"id\":\"b\",\"createdAt\":\"300\"}";
        assertEquals(java.util.Arrays.asList("a", "b"), ids(sorted("19", coupons(a, b))));
    }
}
