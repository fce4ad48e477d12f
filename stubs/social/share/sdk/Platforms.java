// Stand-in for the share SDK's platform table (the real SDK is not served).
package social.share.sdk;

import d.r.d.gender.ShareMedia;

public class Platforms {

    public static class PlatformInfo {
        public final ShareMedia name;

        public PlatformInfo(ShareMedia name) {
            this.name = name;
        }

        public ShareMedia getName() {
            return name;
        }
    }
}
