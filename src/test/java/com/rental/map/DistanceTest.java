package com.rental.map;

import com.rental.map.utils.MapUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** How a distance in metres is shown: whole metres below a kilometre, kilometres to two places above. */
public class DistanceTest {

    @Test
    public void metresBelowAKilometreAndKilometresFromThere() {
        assertEquals("0米", MapUtils.getDistance("0"));
        // 456.7 rounds up to 457, so metres are rounded rather than cut off; 1534 shows as 1.53
        // km.
        assertEquals("457米", MapUtils.getDistance("456.7"));
        assertEquals("1.53公里", MapUtils.getDistance("1534"));
        assertEquals("12.00公里", MapUtils.getDistance("12000"));
    }
}
