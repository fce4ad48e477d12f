// Stand-in for the share SDK's share callback (the real SDK is not served).
package social.share.sdk;

import d.r.d.gender.ShareMedia;

import java.util.Map;

public interface ShareListener {
    void onCancel(ShareMedia media, int stCode);

    void onStart(ShareMedia media);

    void onError(ShareMedia media, int stCode, Throwable t);

    void onComplete(ShareMedia media, int stCode, Map<String, String> data);
}
