/* Stand-in for BluetoothKit (com.inuker.bluetooth.library, not the real library): the scan steps, run one after another; each step is a duration in ms. */
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRequest {
    public static final int SEARCH_TYPE_CLASSIC = 1;
    public static final int SEARCH_TYPE_BLE = 2;

    /** Each step: {type, duration}. */
    private final List<int[]> tasks;

    private SearchRequest(List<int[]> tasks) {
        this.tasks = Collections.unmodifiableList(tasks);
    }

    public List<int[]> getTasks() {
        return tasks;
    }

    /** The whole length of the scan in ms. */
    public int getDuration() {
        int sum = 0;
        for (int[] t : tasks) sum += t[1];
        return sum;
    }

    public static class Builder {
        private final List<int[]> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            tasks.add(new int[]{SEARCH_TYPE_BLE, duration});
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) searchBluetoothLeDevice(duration);
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new int[]{SEARCH_TYPE_CLASSIC, duration});
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(tasks));
        }
    }
}
