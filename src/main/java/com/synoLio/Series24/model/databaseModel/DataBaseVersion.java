/*
 * Gson-mapped holder for only the versionNumber key, the same key DataBaseModel uses, without the
 * exam list.
 */
package com.synoLio.Series24.model.databaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataBaseVersion {


    @SerializedName("versionNumber")
    @Expose
    private int versionNumber;

    public DataBaseVersion() {
    }

    /**
     * Unboxes version, so passing null throws NullPointerException.
     */
    public DataBaseVersion(Integer version) {
        this.versionNumber = version;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int version) {
        this.versionNumber = version;
    }

}
