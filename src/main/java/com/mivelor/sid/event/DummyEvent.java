/*
 * Holds no state; the explicit constructor adds nothing beyond Object's.
 */
package com.mivelor.sid.event;

public class DummyEvent {

    public DummyEvent() {

    }
}
