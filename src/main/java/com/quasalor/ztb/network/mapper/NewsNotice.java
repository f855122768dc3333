/*
 * Pairs one news item with its view count. The nested Journalism class holds the item itself.
 * Every value, including the count and the time, is a string, so numeric use needs parsing.
 */
package com.quasalor.ztb.network.mapper;

import java.io.Serializable;

/**
 * 新闻公告：新闻内容 + 浏览人数
 */
public class NewsNotice implements Serializable {

    /**
     * Null until it is set. Journalism is also Serializable, which the outer object needs in order
     * to serialize with this field set.
     */
    private Journalism journalism;// 新闻内容
    /**
     * The view count is held as text: showing it needs no parsing, but comparing counts needs
     * Integer.parseInt first.
     */
    private String browse;// 浏览人数

    public Journalism getJournalism() {
        return journalism;
    }

    public void setJournalism(Journalism journalism) {
        this.journalism = journalism;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    /**
     * 新闻内容
     */
    public static class Journalism implements Serializable {

        private String jnid;// 新闻id
        private String title;// 标题
        private String content;// 内容(HTML)
        /**
         * Holds a file name, not a full path.
         */
        private String image;// 图片(上传文件名)
        /**
         * A millisecond count held as text. Parse it with Long.parseLong, because such counts
         * overflow int; for example 3000000000 is greater than Integer.MAX_VALUE, which is
         * 2147483647.
         */
        private String publishDate;// 发布时间(毫秒)
        private String shareUrl;// 分享页面

        public String getJnid() {
            return jnid;
        }

        public void setJnid(String jnid) {
            this.jnid = jnid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
