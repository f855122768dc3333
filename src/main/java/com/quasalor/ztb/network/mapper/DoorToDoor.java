/*
 * A serializable record for one door-to-door service: id, name, price, an HTML description and an
 * image. Every field is a string with a plain getter and setter, and none is checked.
 */
package com.quasalor.ztb.network.mapper;

import java.io.Serializable;

/**
 * 上门服务
 */
public class DoorToDoor implements Serializable {

    private String vid;// 上门服务id
    private String serveName;// 服务名称
    /**
     * The price is kept as text, so anyone who sums or compares prices has to parse it first.
     */
    private String servePrice;// 服务价格
    /**
     * The value is HTML markup, so it needs a view that renders HTML to display as formatted text.
     */
    private String serveContent;// 服务介绍(HTML)
    private String serveImage;// 服务图片

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public String getServePrice() {
        return servePrice;
    }

    public void setServePrice(String servePrice) {
        this.servePrice = servePrice;
    }

    public String getServeContent() {
        return serveContent;
    }

    public void setServeContent(String serveContent) {
        this.serveContent = serveContent;
    }

    public String getServeImage() {
        return serveImage;
    }

    public void setServeImage(String serveImage) {
        this.serveImage = serveImage;
    }

}
