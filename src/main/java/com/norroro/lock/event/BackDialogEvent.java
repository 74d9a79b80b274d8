/*
 * Carries no fields; its type alone is the signal.
 */
package com.norroro.lock.event;

public class BackDialogEvent {
}
