package timers;

import java.util.Timer;

/**
 * Keeps the one timer that wakes the screen after a new order.
 */
public class OrderTimerHolder {
    /**
     * Static, so it outlives whatever set it; cancel ends its thread.
     */
    public static Timer timer;
}
