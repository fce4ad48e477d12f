// Stand-in for the video player library's playback manager (not served): holds the global mute setting.
package shared.video.player;

public class VideoManager {
    public static final VideoManager INSTANCE = new VideoManager();
    public boolean mute;

    public static VideoManager instance() { return INSTANCE; }

    public void setMute(boolean mute) { this.mute = mute; }
}
