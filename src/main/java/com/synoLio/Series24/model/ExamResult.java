package com.synoLio.Series24.model;

/**
 * How many of an exam's questions were answered right at the first pick.
 */
public class ExamResult {

    private int totalQuestions;
    private int correctAnswer;

    /**
     * Two counts, not a ratio. For example, 7 right out of 10 is new ExamResult(10, 7).
     */
    public ExamResult(int totalQuestions, int correctAnswer) {
        this.totalQuestions = totalQuestions;
        this.correctAnswer = correctAnswer;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }
}
