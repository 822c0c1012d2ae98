/*
 * Plain holder for one logistics status: a name, a time string and a list of entries, each read
 * and written through its own getter and setter with no checks.
 */
package com.peldebex.client.mine.order.entity;

import java.util.List;

/**
 * 物流状态详情
 */
public final class LogisticsDetail {
    private String name;
    private String time;
    /**
     * Raw List with no element type, so the compiler checks nothing that is stored in it or read
     * from it.
     */
    private List entities;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }


    public final void setEntities(List entities) {
        this.entities = entities;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final List getEntities() {
        return entities;
    }
}
