/*
 * Blocks the calling thread for the given milliseconds; an interrupt ends the sleep early and
 * keeps the thread's interrupt flag set.
 */
package com.ixvebex.ixvebex2020;

public class wait_java {

    public void waitt(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
