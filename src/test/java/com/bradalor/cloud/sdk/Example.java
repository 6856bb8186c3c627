/*
 * Runs one version check end to end against a local MockWebServer. The server holds one queued XML
 * reply, the service gets a device ID as a system parameter and a version as a request parameter,
 * and afterwards the request the server saw and the parsed reply are printed. Nothing is asserted,
 * so the run passes whenever checkVersion and the reply getters return without throwing.
 */
package com.bradalor.cloud.sdk;

import com.bradalor.cloud.sdk.bean.upgrade.DevUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.FileInfo;
import com.bradalor.cloud.sdk.factory.HiCloudServiceFactory;
import com.bradalor.cloud.sdk.service.UpgradeService;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example: checks a device's firmware version against a loopback upgrade server.
 * Run it with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void checkVersion() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The reply is queued before checkVersion runs because MockWebServer answers each
            // incoming request with the next queued response; this body lists one fileInfo, so the
            // loop below prints one file.
            server.enqueue(new MockResponse().setBody("<response>"
                    + "<resultCode>0</resultCode><updateFlag>1</updateFlag><latestVersion>V2.0.1</latestVersion>"
                    + "<fileNum>1</fileNum><fileList><fileInfo><fileName>firmware.bin</fileName>"
                    + "<downloadUrl>http://example.com/firmware.bin</downloadUrl></fileInfo></fileList>"
                    + "</response>"));
            server.start();

            UpgradeService upgradeService = HiCloudServiceFactory.getUpgradeService();
            upgradeService.addSystemParams("deviceId", "TV-0001");
            HashMap<String, String> params = new HashMap<>();
            params.put("version", "V1.0.0");
            DevUpgradeReply reply = upgradeService.checkVersion(server.url("/upgrade/checkVersion").toString(), true, params);

            // takeRequest blocks until the server has recorded a request, so it has to come after
            // checkVersion, which has by then made its call.
            RecordedRequest request = server.takeRequest();
            System.out.println("Server received: " + request.getMethod() + " " + request.getPath());
            System.out.println("Update flag: " + reply.getUpdateFlag() + ", latest version: " + reply.getLatestVersion());
            for (FileInfo file : reply.getFileList()) {
                System.out.println("File: " + file.getFileName() + " " + file.getDownloadUrl());
            }
        }
    }
}
