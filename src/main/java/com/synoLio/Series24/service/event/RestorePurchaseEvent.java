package com.synoLio.Series24.service.event;

/**
 * Asks MainActivity's billing manager to restore the purchases already made.
 */
public class RestorePurchaseEvent {
}
