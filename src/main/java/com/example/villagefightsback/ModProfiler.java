package com.example.villagefightsback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Sums the time each part of the mod spends, in nanoseconds. */
public final class ModProfiler {
    private static final Map<String, Long> TOTALS = new ConcurrentHashMap<>();

    public static long now() {
        return System.nanoTime();
    }

    public static void add(String part, long start) {
        TOTALS.merge(part, System.nanoTime() - start, Long::sum);
    }
}
