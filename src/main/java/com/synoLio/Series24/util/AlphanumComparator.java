/*
 * compare walks both strings in step, cutting each into runs of digits or non-digits with chunk,
 * and returns at the first pair of chunks that differ.
 */
package com.synoLio.Series24.util;

import java.util.Comparator;

/**
 * Compares strings chunk by chunk, runs of digits by their number, so "Series 24 Exam 2" comes
 * before "Series 24 Exam 10".
 */
public class AlphanumComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        int i = 0;
        int j = 0;
        while (i < first.length() && j < second.length()) {
            String firstChunk = chunk(first, i);
            String secondChunk = chunk(second, j);
            i += firstChunk.length();
            j += secondChunk.length();
            int result = 0;
            if (Character.isDigit(firstChunk.charAt(0)) && Character.isDigit(secondChunk.charAt(0))) {
                // For two digit runs the longer one is the larger number, e.g. "10" against "2"
                // gives 2 - 1 = 1; runs of equal length fall through to compareTo, which orders
                // them digit by digit.
                result = firstChunk.length() - secondChunk.length();
            }
            if (result == 0) {
                result = firstChunk.compareTo(secondChunk);
            }
            if (result != 0) {
                return result;
            }
        }
        // All chunks matched up to the end of the shorter string, so the shorter string sorts
        // first; equal strings give 0.
        return first.length() - second.length();
    }

    private String chunk(String text, int start) {
        // The run grows while each character has the same digit-ness as the first, so it is never
        // empty for an in-range start.
        boolean digits = Character.isDigit(text.charAt(start));
        int end = start;
        while (end < text.length() && Character.isDigit(text.charAt(end)) == digits) {
            end++;
        }
        return text.substring(start, end);
    }
}
