// Stand-in for the share SDK's platform enum (the real SDK is not served).
package d.r.d.gender;

public enum ShareMedia {
    WEIXIN("wxsession");

    public final String key;

    ShareMedia(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
