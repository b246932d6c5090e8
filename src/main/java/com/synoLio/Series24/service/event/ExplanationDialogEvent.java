package com.synoLio.Series24.service.event;

/**
 * Posted on a wrong answer while the explanation has not been opened yet, so the question screen
 * points to it.
 */
public class ExplanationDialogEvent {
}
