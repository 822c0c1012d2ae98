/*
 * Serializable result of a logistics query: LogisticsParser copies four string fields from the
 * response's top level and builds the trace entries.
 */
package com.peldebex.client.mine.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息
 */
public final class Logistics implements Serializable {
    public String kuaidigongsi;
    public String kuaididanhao;
    public String kuaidizhuangtai;
    public String kuaidimingxi;
    /**
     * Stays null when the response has no data array; otherwise it holds one entry per array item,
     * in array order.
     */
    public List logisticsEntity; //List<LogisticsEntity>

    @Override
    public String toString() {
        return "Logistics [kuaidigongsi=" + kuaidigongsi + ", kuaididanhao=" + kuaididanhao
                + ", kuaidizhuangtai=" + kuaidizhuangtai + ", kuaidimingxi=" + kuaidimingxi
                + ", logisticsEntity=" + logisticsEntity + "]";
    }
}
