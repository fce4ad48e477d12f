// Stand-in for the share SDK's share callback (the real SDK is not served).
package social.share.sdk;

import d.r.d.gender.ShareMedia;

import java.util.Map;

public interface ShareListener {
    void onCancel(ShareMedia p, int stCode);

    void onStart(ShareMedia p);

    void onError(ShareMedia p, int stCode, Throwable t);

    void onComplete(ShareMedia p, int stCode, Map<String, String> data);
}
