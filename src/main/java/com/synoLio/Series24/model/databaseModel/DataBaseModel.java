/*
 * Gson-mapped root of the stored data: a list of exams under the JSON key "tests", plus an integer
 * version number.
 */
package com.synoLio.Series24.model.databaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataBaseModel {

    @SerializedName("tests")
    @Expose
    private List<Exam> exams;
    @SerializedName("versionNumber")
    @Expose
    private int versionNumber;

    /**
     * Starts with an empty list, so getExams is non-null before any setter runs.
     */
    public DataBaseModel() {
        exams = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference as given and unboxes version, so passing null for version
     * throws NullPointerException.
     */
    public DataBaseModel(List<Exam> exams, Integer version) {
        this.exams = exams;
        versionNumber = version;
    }

    public List<Exam> getExams() {
        return exams;
    }

    public void setExams(List<Exam> exams) {
        this.exams = exams;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int version) {
        this.versionNumber = version;
    }



}
