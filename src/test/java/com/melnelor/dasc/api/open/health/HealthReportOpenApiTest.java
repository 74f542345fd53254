/*
 * Starts a mock HTTP server on the port the Feign client URL points to, then queues canned
 * responses and calls six client methods. It then checks the method, path with query, and body of
 * each recorded request. Responses are served in queue order, so enqueue order must match call
 * order.
 */
package com.melnelor.dasc.api.open.health;

import static org.assertj.core.api.Assertions.assertThat;

import com.melnelor.dasc.health.api.HealthKPI;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 健康度EndPoint测试
 */
@SpringBootApplication
@EnableFeignClients
@SpringBootTest(properties = {"dasc.feign.enabled=true", "spring.cloud.openfeign.client.config.HealthReportOpenApi.url=http://localhost:28771"})
class HealthReportOpenApiTest {

    // This static server's port must equal the one in the url property.
    static MockWebServer server = new MockWebServer();

    @Autowired
    HealthReportOpenApi api;

    @Test
    void callsReachServer() throws Exception {
        server.start(28771);
        server.enqueue(new MockResponse().addHeader("Content-Type: application/json").setBody("{\"aliveInterval\":30}"));
        server.enqueue(new MockResponse().addHeader("Content-Type: application/json").setBody("[{\"deviceId\":\"d1\"}]"));
        assertThat(api.getConfig().getAliveInterval()).isEqualTo(30);
        assertThat(api.getServerSubscribeInfo("s1").get(0).getDeviceId()).isEqualTo("d1");
        assertThat(taken()).isEqualTo("GET /dasc-service/servers/configs/get ");
        assertThat(taken()).isEqualTo("GET /dasc-service/servers/subscribeInfos/get?serverUuid=s1 ");

        // Queues one empty response for each of the four report calls that follow.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse());
        }
        api.reportServerInfo("info");
        api.reportAlive("s1");
        api.reportNormal("g1", List.of(new HealthKPI()));
        api.reportAbnormal("g1", List.of());
        assertThat(taken()).isEqualTo("POST /dasc-service/servers/infos/report?serverInfo=info ");
        assertThat(taken()).isEqualTo("GET /dasc-service/servers/alives/report?serverUuid=s1 ");
        // A new HealthKPI serializes with all three fields as null rather than omitted.
        assertThat(taken()).isEqualTo("POST /dasc-service/servers/normals/report?serverGuid=g1 [{\"deviceId\":null,\"kpiName\":null,\"value\":null}]");
        assertThat(taken()).isEqualTo("POST /dasc-service/servers/abnormals/report?serverGuid=g1 []");
    }

    // Joins the next recorded request's method, path and UTF-8 body with spaces, so an empty body
    // leaves a trailing space.
    private static String taken() throws Exception {
        var request = server.takeRequest();
        return request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8();
    }
}
