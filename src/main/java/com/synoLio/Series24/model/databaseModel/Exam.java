/*
 * Gson-mapped exam record: an id, purchase and progress flags, a category and a purchase id, and
 * its list of questions. Each exposed field is serialized under the name in its SerializedName
 * annotation. Every field is read and written through a getter/setter pair with no other logic.
 */
package com.synoLio.Series24.model.databaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Exam {

    @SerializedName("remoteId")
    @Expose
    private int remoteId;
    @SerializedName("testDone")
    @Expose
    private boolean testDone;
    @SerializedName("purchased")
    @Expose
    private boolean purchased;
    @SerializedName("testPurchaseId")
    @Expose
    private String testPurchaseId;
    @SerializedName("testCategory")
    @Expose
    private String testCategory;
    @SerializedName("costMoney")
    @Expose
    private boolean costMoney;
    @SerializedName("testInProgress")
    @Expose
    private boolean testInProgress;
    @SerializedName("isDynamicTest")
    @Expose
    private boolean isDynamicTest;
    @SerializedName("questions")
    @Expose
    private List<Question> questions;
    /**
     * Has no Gson annotations, unlike the other fields, and nothing in this class ties it to
     * questions.size(); callers set it themselves.
     */
    private int questionCount;

    /**
     * Starts with an empty question list, so getQuestions is non-null for a newly constructed
     * exam.
     */
    public Exam() {
        questions = new ArrayList<>();
    }

    /**
     * These boxed Boolean accessors wrap primitive fields: the getters never return null, but
     * passing null to setTestDone or setPurchased throws NullPointerException on unboxing.
     */
    public Boolean getTestDone() {
        return testDone;
    }

    public void setTestDone(Boolean testDone) {
        this.testDone = testDone;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * This pair and getDynamicTest/setDynamicTest below read and write the same isDynamicTest
     * field.
     */
    public boolean getIsDynamicTest() {
        return isDynamicTest;
    }

    public void setIsDynamicTest(boolean isDynamicTest) {
        this.isDynamicTest = isDynamicTest;
    }

    public String getTestPurchaseId() {
        return testPurchaseId;
    }

    public void setTestPurchaseId(String testPurchaseId) {
        this.testPurchaseId = testPurchaseId;
    }

    public String getTestCategory() {
        return testCategory;
    }

    public void setTestCategory(String testCategory) {
        this.testCategory = testCategory;
    }

    public boolean getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(boolean costMoney) {
        this.costMoney = costMoney;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public boolean getTestInProgress() {
        return testInProgress;
    }

    public void setTestInProgress(boolean testInProgress) {
        this.testInProgress = testInProgress;
    }

    public boolean getDynamicTest() {
        return isDynamicTest;
    }

    public void setDynamicTest(boolean dynamicTest) {
        isDynamicTest = dynamicTest;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

}
