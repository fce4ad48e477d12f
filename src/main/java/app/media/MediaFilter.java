package app.media;

/**
 * 资源过滤条件
 */
public class MediaFilter {
}
