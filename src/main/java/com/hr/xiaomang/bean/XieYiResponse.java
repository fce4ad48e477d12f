/*
 * Response whose data holds a title and content text; XieYiPresenter hands it to
 * XieYiView.onDataLoaded.
 */
package com.hr.xiaomang.bean;

/**
 * 协议内容
 */
public class XieYiResponse extends DataResult<XieYiResponse.Data> {

    public static class Data {
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
