// Stand-in for the share SDK's share settings holder (the real SDK is not served).
package social.share.sdk;

public class ShareInfo {
}
