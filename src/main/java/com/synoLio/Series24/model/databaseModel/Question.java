/*
 * Gson-mapped question with its text, subject, exam name, explanation, license type and list of
 * Answer objects, plus purchase and other string tags. Apart from the copy constructor and the
 * getter for testPurchaseId, every member is a plain accessor. The copy constructor is the only
 * constructor declared.
 */
package com.synoLio.Series24.model.databaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Question {

    @SerializedName("milady")
    @Expose
    private String milady;
    @SerializedName("remoteId")
    @Expose
    private int remoteId;
    @SerializedName("examName")
    @Expose
    private String examName;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answers")
    @Expose
    private List<Answer> answers = new ArrayList<>();
    @SerializedName("explanation")
    @Expose
    private String explanation;
    @SerializedName("testPurchaseId")
    @Expose
    private String testPurchaseId;
    @SerializedName("licenseType")
    @Expose
    private String licenseType;
    @SerializedName("pivotPoint")
    @Expose
    private String pivotPoint;


    /**
     * Copies every field from question; a null argument throws NullPointerException on the first
     * field read.
     */
    public Question(Question question) {
        this.milady = question.milady;
        this.remoteId = question.remoteId;
        this.examName = question.examName;
        this.subject = question.subject;
        this.question = question.question;
        // The answers list is shared, not copied, so adding or removing answers through either
        // question changes both.
        answers = question.answers;
        this.explanation = question.explanation;
        this.testPurchaseId = question.testPurchaseId;
        this.licenseType = question.licenseType;
        this.pivotPoint = question.pivotPoint;
    }


    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }


    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * Returns the stored id with ".1" appended, so the getter does not return what the setter
     * stored: after setTestPurchaseId("abc") this returns "abc.1", and a null stored id gives
     * "null.1".
     */
    public String getTestPurchaseId() {
        return testPurchaseId +".1";
    }

    public void setTestPurchaseId(String testPurchaseId) {
        this.testPurchaseId = testPurchaseId;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getMilady() {
        return milady;
    }

    public void setMilady(String milady) {
        this.milady = milady;
    }

    public String getPivotPoint() {
        return pivotPoint;
    }

    public void setPivotPoint(String pivotPoint) {
        this.pivotPoint = pivotPoint;
    }
}
