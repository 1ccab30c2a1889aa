/*
 * Carries a single int version code, which reads 0 until it is set.
 */
package com.jalrolia.gamepower.bean;

public class UpdateBean {
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
