package com.melnelor.dasc.api.open.health;

import com.melnelor.dasc.health.api.DeviceSubscriptionDTO;
import com.melnelor.dasc.health.api.HealthCollectorPropertiesDTO;
import com.melnelor.dasc.health.api.HealthKPI;

import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 健康度EndPoint
 */
@ConditionalOnProperty(name = "dasc.feign.enabled", havingValue = "true")
@FeignClient(value = "${dasc.feign.providers.dasc-service.serviceName:dasc-service}", path = "${dasc.feign.providers.dasc-service.contextPath:${dasc.feign.providers.dasc-service.serviceName:dasc-service}}", contextId = "HealthReportOpenApi")
public interface HealthReportOpenApi {

    /**
     * 接收健康度服务，上报服务信息
     *
     * @param serverInfo 服务信息
     */
    @PostMapping(value = "/servers/infos/report")
    void reportServerInfo(@RequestParam("serverInfo") String serverInfo);

    /**
     * 请求DASC服务器配置
     *
     * @return DASC服务器配置对象
     */
    @GetMapping(value = "/servers/configs/get")
    HealthCollectorPropertiesDTO getConfig() throws InstantiationException, IllegalAccessException;

    /**
     * 上报健康度服务活性信息
     *
     * @param serverUuid 服务标识
     */
    @GetMapping(value = "/servers/alives/report")
    void reportAlive(@RequestParam("serverUuid") String serverUuid);

    /**
     * 向DASC服务器获取某服务的所有订阅项
     *
     * @return KPI订阅项列表
     */
    @GetMapping(value = "/servers/subscribeInfos/get")
    List<DeviceSubscriptionDTO> getServerSubscribeInfo(@RequestParam("serverUuid") String serverUuid);

    /**
     * 上报KPI正常信息
     */
    @PostMapping(value = "/servers/normals/report")
    void reportNormal(@RequestParam("serverGuid") String serverGuid, @RequestBody List<HealthKPI> healthKpis);

    /**
     * 上报KPI异常信息
     */
    @PostMapping(value = "/servers/abnormals/report")
    void reportAbnormal(@RequestParam("serverGuid") String serverGuid, @RequestBody List<HealthKPI> healthKpis);

}
