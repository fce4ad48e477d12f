// Stand-in for the share / sign-in SDK's authorisation callback (the real SDK is not served).
package social.share.sdk;

import d.r.d.gender.ShareMedia;

public interface AuthListener {
    void onResult(ShareMedia media);

    void onCancel(ShareMedia media);

    void onError(ShareMedia media, Throwable t);
}
