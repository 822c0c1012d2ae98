/*
 * Plain serializable holder for six strings that AddressResponseParser copies from the top level
 * of a response; toString lists every field, with unset ones printed as null.
 */
package com.peldebex.client.mine.info.model;

import java.io.Serializable;

/**
 * 用户认证信息类
 * 
 */
public final class AddressInfo implements Serializable {

    /**
     * Fixed stream id, so changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -1121224424441L;

    public String mobile;

    public String sfzhaoma;

    public String sushedizhi;

    public String truename;

    public String xiaoqu;

    public String xuexiao;

    @Override
    public final String toString() {
        return "Address [truename=" + truename + ", mobile=" + mobile
                + ", sfzhaoma=" + sfzhaoma + ", xuexiao=" + xuexiao
                + ", xiaoqu=" + xiaoqu + ", sushedizhi=" + sushedizhi + "]";
    }

}
