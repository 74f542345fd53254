/*
 * Holds one text-valued KPI reading for a device, with accessors generated by Lombok.
 */
package com.melnelor.dasc.health.api;

import lombok.Data;

/**
 * 设备的一条KPI读数
 */
@Data
public class HealthKPI {

    private String deviceId;

    private String kpiName;

    private String value;
}
