/*
 * One message as NewsParser fills it from the JSON keys of the same names; _id is also the key
 * NewsAdapter uses for the message's read state in message_list.
 */
package com.peldebex.client.mine.news.bean;

import java.io.Serializable;

public final class NewsItem implements Serializable {
    public String _id;
    public String add_time;
    public String leixing;
    public String neirong;

    @Override
    public final String toString() {
        return "News [_id=" + _id + ", leixing=" + leixing + ", neirong="
                + neirong + ", add_time=" + add_time + "]";
    }
}
