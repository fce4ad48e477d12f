/*
 * Enumerates media kinds a selection targets: all, images or videos.
 */
package app.media;

/**
 * 选择资源类型
 */
public enum MediaType {
    All,
    Image,
    Video
}
