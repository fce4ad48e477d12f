// Stand-in for the video player library's render settings (not served): holds the global render scale type.
package shared.video.player;

public class VideoType {
    public static int showType;

    public static void setShowType(int showType) { VideoType.showType = showType; }
}
