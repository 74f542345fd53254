/*
 * Pairs one device ID with the list of KPI names subscribed for it.
 */
package com.melnelor.dasc.health.api;

import java.util.List;

import lombok.Data;

/**
 * 设备的KPI订阅项
 */
@Data
public class DeviceSubscriptionDTO {

    private String deviceId;

    private List<String> kpiNames;
}
