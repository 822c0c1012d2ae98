/*
 * Holds one logistics trace entry; LogisticsParser fills it from each data item's context and time
 * keys.
 */
package com.peldebex.client.mine.order.entity;

/**
 * 物流状态明细
 */
public final class LogisticsEntity {
    public String logisticsName; //物流信息
    public String logisticsTime; //操作时间

    @Override
    public String toString() {
        return "LogisticsEntity [logisticsName=" + logisticsName + ", logisticsTime=" + logisticsTime
                + "]";
    }
}
