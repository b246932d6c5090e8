/*
 * Gson fills the four fields from the JSON keys named by @SerializedName; @Expose keeps them when
 * a Gson builder includes only exposed fields. There are getters but no setters, so code here
 * never changes the values after Gson sets them.
 */
package com.synoLio.Series24.model.databaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one answer; its question and answer ids key the stored answer state.
 */
public class Answer {

    @SerializedName("answerId")
    @Expose
    private int answerId;
    @SerializedName("questionId")
    @Expose
    private int questionId;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("isCorrectAnswer")
    @Expose
    private boolean isCorrectAnswer;

    public int getAnswerId() {
        return answerId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCorrectAnswer() {
        return isCorrectAnswer;
    }
}
