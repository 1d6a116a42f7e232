/*
 * Holds the settings for one update check as immutable values, built through the nested Builder.
 * Setters only store raw values, and build() passes the builder to the constructor, which swaps
 * missing values for defaults so no getter returns a null method or a null string. The Method
 * value chooses whether the remote version is judged by its integer code or its dotted name.
 * VersionHelper and VersionDialog read it only through the getters.
 */
package com.app.library.update.version;

import android.text.TextUtils;

public final class VersionConfig {

    private final Builder.Method method;
    private final int versionCode;
    private final String versionName;
    private final String title;
    private final String message;
    private final String apkUrl;
    private final boolean isForce;
    private final int icon;

    public VersionConfig(final Builder builder) {
        // A null method falls back to VERSION_CODE, so switches over getMethod() elsewhere always
        // land on a case.
        this.method = builder.method == null ? Builder.Method.VERSION_CODE : builder.method;
        // An unset code (0) becomes 1, so with VERSION_CODE the check reports an update only when
        // the installed code is 0 or less.
        this.versionCode = builder.versionCode == 0 ? 1 : builder.versionCode;
        // Null or empty text becomes "", so the dialog and the name comparison always get a
        // string; an empty name makes the comparison report no update.
        this.versionName = TextUtils.isEmpty(builder.versionName) ? "" : builder.versionName;
        this.title = TextUtils.isEmpty(builder.title) ? "" : builder.title;
        this.message = TextUtils.isEmpty(builder.message) ? "" : builder.message;
        this.apkUrl = TextUtils.isEmpty(builder.apkUrl) ? "" : builder.apkUrl;
        this.isForce = builder.isForce;
        this.icon = builder.icon;
    }

    public Builder.Method getMethod() {
        return method;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public boolean isForce() {
        return isForce;
    }

    public int getIcon() {
        return icon;
    }

    public static class Builder {

        /**
         * Builder fields start at Java defaults (null, 0, false); the VersionConfig constructor
         * replaces the null and 0 ones.
         */
        private Method method;
        private int versionCode;
        private String versionName;
        private String title;
        private String message;
        private String apkUrl;
        private boolean isForce;
        private int    icon;

        public Builder setMethod(final Method method) {
            this.method = method;
            return this;
        }

        public Builder setVersionCode(final int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(final String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public Builder setApkUrl(final String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder setForce(final boolean isForce) {
            this.isForce = isForce;
            return this;
        }

        public Builder setIcon(final int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new config from the builder's current
         * values.
         */
        public VersionConfig build() {
            return new VersionConfig(this);
        }

        /**
         * 版本鉴定方式：1.鉴定版本号 2.鉴定版本名称
         */
        public enum Method {
            /**
             * VERSION_CODE compares integers directly; VERSION_NAME goes through the dotted-number
             * comparison in VersionHelper.
             */
            VERSION_CODE, VERSION_NAME
        }
    }
}
