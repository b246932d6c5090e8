package com.synoLio.Series24.service.event;

/**
 * Posted when the daily question notification is turned on from its banner, so the exam list hides
 * the banner.
 */
public class DisableBannersEvent {
}
