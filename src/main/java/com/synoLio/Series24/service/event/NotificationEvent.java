package com.synoLio.Series24.service.event;

/**
 * Posted when the daily notification job runs, so the toolbar shows its badge.
 */
public class NotificationEvent {
}
