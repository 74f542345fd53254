/*
 * Holds the alive and collect intervals; both are boxed, so either may be null.
 */
package com.melnelor.dasc.health.api;

import lombok.Data;

/**
 * 健康度采集服务配置，间隔单位为秒
 */
@Data
public class HealthCollectorPropertiesDTO {

    private Integer aliveInterval;

    private Integer collectInterval;
}
