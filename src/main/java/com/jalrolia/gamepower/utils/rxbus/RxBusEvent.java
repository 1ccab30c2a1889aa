/*
 * Groups event classes posted on the app's Rx bus.
 */
package com.jalrolia.gamepower.utils.rxbus;

public class RxBusEvent {

    /**
     * An immutable event carrying a flag and a count.
     */
    public static class ArticleOperatedEvent {
        public final boolean operated;
        public final int count;

        public ArticleOperatedEvent(boolean operated, int count) {
            this.operated = operated;
            this.count = count;
        }
    }
}
