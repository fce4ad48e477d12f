/*
 * Groups a media picker, a set of media filters and a capture flag; each field is final and set
 * once by the constructor.
 */
package app.media;

import java.util.Set;

/**
 * 选择配置
 */
public final class SelectionBuilder {
    public final MediaPicker picker;
    public final Set<MediaFilter> mediaFilters;
    public final boolean hasCapture;

    public SelectionBuilder(MediaPicker picker, Set<MediaFilter> mediaFilters, boolean hasCapture) {
        this.picker = picker;
        this.mediaFilters = mediaFilters;
        this.hasCapture = hasCapture;
    }
}
