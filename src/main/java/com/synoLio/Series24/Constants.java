/*
 * Holds the app-wide constants: string keys, analytics event texts, emoji strings and the in-app
 * product IDs. Nothing here has instance state; everything is reached statically. The only code is
 * the product-ID getter, which builds its list once on the first call and hands the same list to
 * every later caller. The subscription getter and the SUBSCRIPTION_ALL_EXAMS_PRODUCT_ID field
 * return the same text. The private per-exam fields near the end hold the same IDs the getter
 * writes out as literals.
 */
package com.synoLio.Series24;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    /**
     * Most keys in this block carry their own field name as their value, so a value seen elsewhere
     * maps straight back to the constant. The exceptions are DATABASE_JSON_NAME, the two store URL
     * prefixes and OREO_NOTIFICATION_CHANNEL. APP_OPENED_FIRST_TIME and FIRST_TIME_IN_APP are
     * separate strings, so they never refer to the same entry.
     */
    public static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    public static final String NOTIFICATION_PRESSED = "NOTIFICATION_PRESSED";
    /**
     * Unlike the keys around it, this value is a plain name rather than a copy of the field name,
     * so renaming the field leaves the string unchanged.
     */
    public static final String DATABASE_JSON_NAME = "Series24Final";
    public static final String WRONG_QUESTIONS = "WRONG_QUESTIONS";
    public static final String EXPLANATION_DIALOG_KEY = "EXPLANATION_DIALOG_KEY";
    /**
     * Both prefixes end in "id=" and need a package name appended to form a complete address. The
     * market scheme is the one the Android Play Store app handles, and the https form is the same
     * page on the web.
     */
    public static final String GOOGLE_PLAY_STORE_MARKET_URL_PREFIX = "market://details?id=";
    public static final String GOOGLE_PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";
    public static final String APP_OPENED_FIRST_TIME = "APP_OPENED_FIRST_TIME";
    public static final String DATABASE_KEY = "DATABASE_KEY";
    public static final String PROMOTION_BANNER_VISIBILITY = "PROMOTION_BANNER_VISIBILITY";
    public static final String SHOW_NOTIFICATION_ICON = "SHOW_NOTIFICATION_ICON";
    public static final String NOTIFICATION_SERVICE_TAG = "NOTIFICATION_SERVICE_TAG";
    /**
     * This is an int, not a string key, so it cannot be mixed up with the keys above.
     */
    public static final int NOTIFICATION_TIME_DAY = 18;
    public static final String NOTIFICATION_LAST_SHOWED_TIME = "NOTIFICATION_LAST_SHOWED_TIME";
    /**
     * The value "Oreo" is the whole channel identifier, so two constants with equal text would
     * name the same channel.
     */
    public static final String OREO_NOTIFICATION_CHANNEL = "Oreo";
    public static final String DATABASE_JSON_LAST_VERSION = "DATABASE_JSON_LAST_VERSION";
    public static final String NOTIFICATION_FROM_BANNER_DISABLED = "NOTIFICATION_FROM_BANNER_DISABLED";
    public static final String FIRST_TIME_IN_APP = "FIRST_TIME_IN_APP";
    /**
     * This is a negative int, while every other constant in the block is a string.
     */
    public static final int WRONG_QUESTIONS_EXAM_REMOTE_ID = -2;

    /**
     * Starts as null and is filled by the first call to getPaymentProductIds; after that it keeps
     * pointing to the same list for the life of the class.
     */
    private static List<String> productIds;

    /**
     * Returns the full list of per-exam product IDs, building it on first use. The list is a plain
     * ArrayList that is not wrapped or copied, so a caller that adds or removes entries changes
     * what every later caller gets. The check-then-build step has no locking.
     */
    public static List<String> getPaymentProductIds() {
        // The null check is the only thing that stops a rebuild. Each call after the first skips
        // the block and returns the list already built, so the 36 entries are never added twice.
        if (productIds == null) {
            productIds = new ArrayList<>();

            // Entries are added grouped by topic and in ascending number within each group. Any
            // caller that reads by index sees this order: broker-dealer 1 to 9 at indexes 0 to 8,
            // then customer-related, and so on.
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_1");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_2");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_3");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_4");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_5");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_6");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_7");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_8");
            productIds.add("com.series24examcenter.series24.exam.broker_dealer_activities_9");

            // Customer-related IDs run 1 to 5 and take indexes 9 to 13, after the nine
            // broker-dealer entries.
            productIds.add("com.series24examcenter.series24.exam.customer_related_activities_1");
            productIds.add("com.series24examcenter.series24.exam.customer_related_activities_2");
            productIds.add("com.series24examcenter.series24.exam.customer_related_activities_3");
            productIds.add("com.series24examcenter.series24.exam.customer_related_activities_4");
            productIds.add("com.series24examcenter.series24.exam.customer_related_activities_5");

            // Investment-banking IDs 1 to 6 take indexes 14 to 19.
            productIds.add("com.series24examcenter.series24.exam.investment_banking_and_research_1");
            productIds.add("com.series24examcenter.series24.exam.investment_banking_and_research_2");
            productIds.add("com.series24examcenter.series24.exam.investment_banking_and_research_3");
            productIds.add("com.series24examcenter.series24.exam.investment_banking_and_research_4");
            productIds.add("com.series24examcenter.series24.exam.investment_banking_and_research_5");
            productIds.add("com.series24examcenter.series24.exam.investment_banking_and_research_6");

            // Only two management IDs exist, at indexes 20 and 21.
            productIds.add("com.series24examcenter.series24.exam.management_activities_1");
            productIds.add("com.series24examcenter.series24.exam.management_activities_2");

            // Trading IDs 1 to 6 take indexes 22 to 27.
            productIds.add("com.series24examcenter.series24.exam.trading_and_market_making_1");
            productIds.add("com.series24examcenter.series24.exam.trading_and_market_making_2");
            productIds.add("com.series24examcenter.series24.exam.trading_and_market_making_3");
            productIds.add("com.series24examcenter.series24.exam.trading_and_market_making_4");
            productIds.add("com.series24examcenter.series24.exam.trading_and_market_making_5");
            productIds.add("com.series24examcenter.series24.exam.trading_and_market_making_6");

            // The eight series_24_exam IDs take indexes 28 to 35. That makes 9 + 5 + 6 + 2 + 6 + 8
            // = 36 entries in all.
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_1");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_2");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_3");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_4");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_5");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_6");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_7");
            productIds.add("com.series24examcenter.series24.exam.series_24_exam_8");
        }
        // Returns the same list object whether it was just built or built on an earlier call.
        return productIds;
    }

    /**
     * Returns a new literal on each call rather than reading SUBSCRIPTION_ALL_EXAMS_PRODUCT_ID.
     * The two hold the same text, so changing one ID without the other makes them disagree.
     */
    public static String getSubscriptionProductId() {
        return "com.series24examcenter.series24.exam.allexams";
    }

    //Analytics Events

    public static final String EVENT_APP_LAUNCH = "App Launch";
    /**
     * The event constants hold human-readable sentences, not key-style names. The string value is
     * the only part any consumer receives, so renaming a field changes nothing outside the code,
     * but editing a value changes the event text.
     */
    public static final String EVENT_APP_LAUNCH_FIRST_TIME = "App Launch For The First Time";

    //Subscription Events
    public static final String EVENT_CLICKED_ON_SUBSCRIPTION_BANNER = "Clicked On Subscription Banner";
    /**
     * The three monthly-subscription event values that follow share the "Monthly Subscription"
     * wording. They are the only ones here that differ just by their leading verb: New, Renew and
     * Cancel.
     */
    public static final String EVENT_CLICKED_ON_SUBSCRIPTION_ACTIVATION_BUTTON = "Clicked on Subscription activation button";
    public static final String EVENT_REMOVED_SUBSCRIPTION_VIEW = "Removed Subscription View";
    public static final String EVENT_NEW_MONTHLY_SUBSCRIPTION = "New Monthly Subscription";
    public static final String EVENT_RENEW_MONTHLY_SUBSCRIPTION = "Renew Monthly Subscription";
    public static final String EVENT_CANCEL_MONTHLY_SUBSCRIPTION = "Cancel Monthly Subscription";

    //Questions of the day events
    public static final String EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_BANNER = "Clicked on question of the day banner";
    /**
     * The question-of-the-day events come in pairs and variants that differ by a few words, such
     * as right versus wrong answer or turned on versus off. A maintainer must keep each value
     * distinct.
     */
    public static final String EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_ACTIVATION_BUTTON = "Clicked on question of the day activation button";
    public static final String EVENT_CLICKED_ON_QUESTION_OF_THE_DAY_SETTINGS = "Clicked on question of the day settings";
    public static final String EVENT_ENTER_QUESTION_OF_THE_DAY_SCREEN_FROM_MENU = "Enter Question Of The Day Screen From Menu";
    public static final String EVENT_CLICKED_ON_MORE_EXAMS_FROM_QUESTIONS_OF_THE_DAY_SCREEN = "Clicked on more exams from question of the day screen";
    public static final String EVENT_CLICKED_ON_THE_RIGHT_QUESTION_OF_THE_DAY_ANSWER = "Clicked on the right question of the day answer";
    public static final String EVENT_CLICKED_ON_THE_WRONG_QUESTION_OF_THE_DAY_ANSWER = "Clicked on the wrong question of the day answer";
    public static final String EVENT_CLICKED_ON_DAILY_QUESTION_NOTIFICATION = "Clicked On Daily Question Notification";
    /**
     * These two values differ only in "On" versus "Off", so a typo in either one would merge the
     * two events.
     */
    public static final String EVENT_TURN_ON_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN = "Turned On App Level Question Of The Day Notification From Settings Screen";
    public static final String EVENT_TURN_OFF_APP_LEVEL_QUESTION_OF_THE_DAY_NOTIFICATION_FROM_SETTINGS_SCREEN = "Turned Off App Level Question Of The Day Notification From Settings Screen";
    public static final String EVENT_CLICKED_ON_A_QUESTION_OF_THE_DAY_ANSWER = "Clicked on a question of the day answer";
    public static final String EVENT_OPENED_QUESTION_OF_THE_DAY_FROM_NOTIFICATION = "Opened question of the day from notification";
    public static final String EVENT_CLICKED_ON_QUESTIONS_OF_THE_DAY_EXPLANATION = "Clicked on question of the day explanation";

    // Others
    public static final String EVENT_OPENED_APP = "Opened App";
    /**
     * Several events in this group describe the same kind of action with slightly different
     * wording: "Clicked On", "Click on" and "Clicked on". The values must be matched exactly, not
     * by meaning.
     */
    public static final String EVENT_CLICK_ON_SEND_FEEDBACK = "Clicked On Send Feedback";
    public static final String EVENT_CLICKED_ON_TERMS_AND_CONDITIONS = "Clicked On Terms & Conditions";
    public static final String EVENT_CLICK_ON_FOR_SCHOOL_EMAIL = "Clicked On For Schools Email";
    public static final String EVENT_ENTER_ABOUT_AUTHOR_SCREEN = "Enter About The Author Screen";
    public static final String EVENT_ENTER_FOR_SCHOOLS_SCREEN = "Enter For Schools Screen";
    public static final String EVENT_SENT_FOR_SCHOOL_EMAIL = "Sent For Schools Email";
    public static final String EVENT_SENT_FEEDBACK_EMAIL = "Sent Feedback Email";
    public static final String EVENT_ENTER_ABOUT_US_SCREEN = "Enter About Us Screen";
    public static final String EVENT_CANNOT_PERFORM_IN_APP_PURCHASE = "Cannot perform In App Purchases";
    /**
     * This value and EVENT_CLICK_ON_RESTORE_IN_APP_PURCHASE further down are two different strings
     * for a similar action, so they count as separate events.
     */
    public static final String EVENT_CLICK_ON_RESTORE_PURCHASE = "Click on Restore Purchases";
    public static final String EVENT_EXAM_OPENED_FREE_TEST = "Opened Free Test";
    public static final String EVENT_EXAM_DYNAMIC_TEST = "Opened Dynamic Test";
    public static final String EVENT_OPENED_DYNAMIC_TEST_INTRODUCTION = "Opened Dynamic Test Introduction";
    /**
     * The exam events below use short generic values such as "Finish Exam" and "Clicked Next".
     * Their values are separate from the longer free, paid and dynamic exam texts further down.
     */
    public static final String EVENT_EXAM_FINISH = "Finish Exam";
    public static final String EVENT_EXAM_RESET = "Reset Exam";
    public static final String EVENT_EXAM_CLICKED_NEXT = "Clicked Next";
    public static final String EVENT_EXAM_CLICKED_PREVIOUS = "Previous Clicked";
    public static final String EVENT_EXAM_CLICKED_ANSWER = "Clicked Answer";
    public static final String EVENT_EXAM_CLICKED_RIGHT_ANSWER = "Clicked The Right Answer";
    public static final String EVENT_EXAM_CLICKED_WRONG_ANSWER = "Clicked The Wrong Answer";
    public static final String EVENT_OPENED_EXPLANATION = "Opened Explanation";
    public static final String EVENT_CLOSED_EXPLANATION = "Closed Explanation";

    /**
     * This value and EVENT_NEW_MONTHLY_SUBSCRIPTION above are different strings, so the two are
     * never the same event.
     */
    public static final String EVENT_PURCHASED_MONTHLY_SUBSCRIPTION = "Purchased Monthly Subscription";
    public static final String EVENT_EXAM_OPENED = "Opened Exam";
    public static final String EVENT_EXAM_PURCHASED = "Purchased Exam";
    public static final String EVENT_EXAM_PURCHASE_CANCELED = "Cancel Purchase";
    /**
     * The rating-prompt values quote dialog text. Where present, "->" separates the question from
     * the button chosen, so each button has its own event text. The field names and the quoted
     * wording differ; the value alone is the event.
     */
    public static final String EVENT_ENJOYING_COSMETOLOGY_EXAM_CENTER_NOT_REALLY = "Clicked 'Enjoying App Exam Center?->Not really'";
    public static final String EVENT_ENJOYING_COSMETOLOGY_EXAM_CENTER_YES = "Clicked 'Enjoying App Exam Center?->Yes!'";
    public static final String EVENT_SAW_ENJOYING_COSMETOLOGY_EXAM_CENTER = "Saw 'Enjoying App Exam Center?'";
    public static final String EVENT_SAW_HOW_ABOUT_A_RATING_IN_STORE = "Saw 'How about a rating in the App Store then?'";
    public static final String EVENT_CLICKED_HOW_ABOUT_A_RATING_IN_STORE_NO_THANKS = "Clicked 'How about a rating in the App Store then? -> No, thanks'";
    public static final String EVENT_SAW_WOULD_YOU_MIND_GIVING_US_FEEDBACK = "Saw 'Would you mind giving us feedback?'";
    public static final String EVENT_CLICKED_HOW_ABOUT_A_RATING_IN_STORE_OK_SURE = "Clicked 'How about a rating in the App Store then? -> Ok, sure'";
    public static final String EVENT_CLICKED_WOULD_YOU_MIND_GIVING_US_FEEDBACK_NO_THANKS = "Clicked Would you mind giving us feedback?->No, thanks'";
    public static final String EVENT_CLICKED_WOULD_YOU_MIND_GIVING_US_FEEDBACK_OK_SURE = "Clicked Would you mind giving us feedback?->Ok, sure'";
    public static final String EVENT_CLICK_ON_RESTORE_IN_APP_PURCHASE = "Click On Restore In App Purchases";
    public static final String EVENT_PURCHASE_RESTORED = "Purchases restored";
    /**
     * The value ends with a colon and a space, so detail text can be appended directly to form a
     * single message.
     */
    public static final String EVENT_ERROR = "ERROR: ";
    public static final String EVENT_SHARE_APP_MESSAGE_SENT = "Share app message sent";
    public static final String EVENT_SHARE_APP_CANCELLED = "Share app cancelled";

    /**
     * This stands apart from the rating-prompt values above, as a separate event text.
     */
    public static final String EVENT_CLICKED_ON_TAKE_ME_TO_APP_STORE = "Clicked on Take Me To The App Store";

    /**
     * The free, paid and dynamic finish events are separate values from the generic
     * EVENT_EXAM_FINISH, so a single finished exam can be described by either kind.
     */
    public static final String EVENT_FINISHED_FREE_EXAM = "Finished free exam";
    public static final String EVENT_FINISHED_PAID_EXAM = "Finished paid exam";
    public static final String EVENT_OPENED_PAID_EXAM = "Opened paid exam";
    public static final String EVENT_FINISHED_DYNAMIC_EXAM = "Finished dynamic exam";

    public static final String EVENT_CLICKED_ON_SHARE_APP_ICON = "Clicked on share app icon";

    /**
     * Each emoji string is written as a UTF-16 surrogate pair: two Java chars that form one
     * character. As a result, length() on any of them returns 2, not 1.
     */
    public static final String BLOWING_KISS_FACE = "\uD83D\uDE18";
    public static final String GLOWING_STAR = "\uD83C\uDF1F";
    public static final String CLAPPING_HAND = "\uD83D\uDC4F";
    public static final String HUNDRED_NUMBER = "\uD83D\uDCAF";
    public static final String NERD_FACE = "\uD83D\uDE07";
    public static final String TWO_HEARTS = "\uD83D\uDC95";
    public static final String SMILING_FACE_WITH_SUN_GLASS = "\uD83D\uDE0E";
    public static final String SPARKLING_HEART = "\uD83D\uDC96";


    /**
     * This holds the same text that getSubscriptionProductId returns as a separate literal.
     */
    public static final String SUBSCRIPTION_ALL_EXAMS_PRODUCT_ID = "com.series24examcenter.series24.exam.allexams";

    /**
     * These private per-exam IDs repeat, character for character, the literals that
     * getPaymentProductIds adds to its list; the method does not reference them. An ID change has
     * to be made in both places for the two to stay equal. Being private, these fields are visible
     * only inside this class.
     */
    private static final String BROKER_DEALER_ACTIVITIES_ONE = "com.series24examcenter.series24.exam.broker_dealer_activities_1";
    private static final String BROKER_DEALER_ACTIVITIES_TWO = "com.series24examcenter.series24.exam.broker_dealer_activities_2";
    private static final String BROKER_DEALER_ACTIVITIES_THREE = "com.series24examcenter.series24.exam.broker_dealer_activities_3";
    private static final String BROKER_DEALER_ACTIVITIES_FOUR = "com.series24examcenter.series24.exam.broker_dealer_activities_4";
    private static final String BROKER_DEALER_ACTIVITIES_FIVE = "com.series24examcenter.series24.exam.broker_dealer_activities_5";
    private static final String BROKER_DEALER_ACTIVITIES_SIX = "com.series24examcenter.series24.exam.broker_dealer_activities_6";
    private static final String BROKER_DEALER_ACTIVITIES_SEVEN = "com.series24examcenter.series24.exam.broker_dealer_activities_7";
    private static final String BROKER_DEALER_ACTIVITIES_EIGHT = "com.series24examcenter.series24.exam.broker_dealer_activities_8";
    private static final String BROKER_DEALER_ACTIVITIES_NINE = "com.series24examcenter.series24.exam.broker_dealer_activities_9";

    /**
     * Like the list, this group has five customer-related IDs. The counts per topic here (9, 5, 6,
     * 2, 6, 8) match the list built above.
     */
    private static final String CUSTOMER_RELATED_ACTIVITIES_ONE = "com.series24examcenter.series24.exam.customer_related_activities_1";
    private static final String CUSTOMER_RELATED_ACTIVITIES_TWO = "com.series24examcenter.series24.exam.customer_related_activities_2";
    private static final String CUSTOMER_RELATED_ACTIVITIES_THREE = "com.series24examcenter.series24.exam.customer_related_activities_3";
    private static final String CUSTOMER_RELATED_ACTIVITIES_FOUR = "com.series24examcenter.series24.exam.customer_related_activities_4";
    private static final String CUSTOMER_RELATED_ACTIVITIES_FIVE = "com.series24examcenter.series24.exam.customer_related_activities_5";

    private static final String INVESTMENT_BANKING_AND_RESEARCH_ONE = "com.series24examcenter.series24.exam.investment_banking_and_research_1";
    private static final String INVESTMENT_BANKING_AND_RESEARCH_TWO = "com.series24examcenter.series24.exam.investment_banking_and_research_2";
    private static final String INVESTMENT_BANKING_AND_RESEARCH_THREE = "com.series24examcenter.series24.exam.investment_banking_and_research_3";
    private static final String INVESTMENT_BANKING_AND_RESEARCH_FOUR = "com.series24examcenter.series24.exam.investment_banking_and_research_4";
    private static final String INVESTMENT_BANKING_AND_RESEARCH_FIVE = "com.series24examcenter.series24.exam.investment_banking_and_research_5";
    private static final String INVESTMENT_BANKING_AND_RESEARCH_SIX = "com.series24examcenter.series24.exam.investment_banking_and_research_6";

    private static final String MANAGEMENT_ACTIVITIES_ONE = "com.series24examcenter.series24.exam.management_activities_1";
    private static final String MANAGEMENT_ACTIVITIES_TWO = "com.series24examcenter.series24.exam.management_activities_2";

    private static final String TRADING_AND_MARKET_MAKING_ONE = "com.series24examcenter.series24.exam.trading_and_market_making_1";
    private static final String TRADING_AND_MARKET_MAKING_TWO = "com.series24examcenter.series24.exam.trading_and_market_making_2";
    private static final String TRADING_AND_MARKET_MAKING_THREE = "com.series24examcenter.series24.exam.trading_and_market_making_3";
    private static final String TRADING_AND_MARKET_MAKING_FOUR = "com.series24examcenter.series24.exam.trading_and_market_making_4";
    private static final String TRADING_AND_MARKET_MAKING_FIVE = "com.series24examcenter.series24.exam.trading_and_market_making_5";
    private static final String TRADING_AND_MARKET_MAKING_SIX = "com.series24examcenter.series24.exam.trading_and_market_making_6";

    /**
     * The eight series_24_exam IDs close the class, in the same order as the last eight list
     * entries, at indexes 28 to 35.
     */
    private static final String SERIES_24_EXAM_ONE = "com.series24examcenter.series24.exam.series_24_exam_1";
    private static final String SERIES_24_EXAM_TWO = "com.series24examcenter.series24.exam.series_24_exam_2";
    private static final String SERIES_24_EXAM_THREE = "com.series24examcenter.series24.exam.series_24_exam_3";
    private static final String SERIES_24_EXAM_FOUR = "com.series24examcenter.series24.exam.series_24_exam_4";
    private static final String SERIES_24_EXAM_FIVE = "com.series24examcenter.series24.exam.series_24_exam_5";
    private static final String SERIES_24_EXAM_SIX = "com.series24examcenter.series24.exam.series_24_exam_6";
    private static final String SERIES_24_EXAM_SEVEN = "com.series24examcenter.series24.exam.series_24_exam_7";
    private static final String SERIES_24_EXAM_EIGHT = "com.series24examcenter.series24.exam.series_24_exam_8";
}
