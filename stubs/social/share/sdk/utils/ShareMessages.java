// Stand-in for the share SDK's log message texts.
package social.share.sdk.utils;

public class ShareMessages {

    public static class MessageKeys {
        public static final String NO_LISTENER = "no listener was given";
    }

    public static class MessageGroup {
        public static final String HEADER = "---- share sdk ----";
        public static final String HANDLER_PREFIX = "handler: ";

        public static String formatPlatform(String key) {
            return "platform: " + key + ", name: ";
        }
    }
}
