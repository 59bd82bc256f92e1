/*
 * Ad view holder that stores app info strings. Setting the author or version name rewrites an
 * "author version" line in the holder's subtitle view; the permissions URL and privacy agreement
 * are only stored.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AdViewHolder;

public class NativeAdStyle29 extends AdViewHolder {
    public String versionName, authorName, permissionsUrl, privacyAgreement;

    public NativeAdStyle29(Context context, ViewGroup parent) { super(context, parent); }

    public void setVersionName(String versionName) { this.versionName = versionName; showInfo(); }

    public void setAuthorName(String authorName) { this.authorName = authorName; showInfo(); }

    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }

    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }

    private void showInfo() {
        TextView info = getSubtitleView8();
        // Missing parts become empty: author "X" with no version gives "X " with a trailing space.
        // A null subtitle view skips the update.
        if (info != null) info.setText((authorName == null ? "" : authorName) + " " + (versionName == null ? "" : versionName));
    }
}
