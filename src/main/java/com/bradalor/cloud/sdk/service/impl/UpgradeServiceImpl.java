/*
 * Implements UpgradeService by fetching each reply as an XML string and turning it into a typed
 * bean. Every public method calls the private execute with a method reference into XmlReplyParser.
 * That helper calls the inherited execute with httpApi and ERROR_XML, hands the string to the
 * parser, and returns null if parsing throws IOException. The three report methods share
 * parseReplyInfo.
 */
package com.bradalor.cloud.sdk.service.impl;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.bean.upgrade.AppDiffUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.AppUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.CheckAppUpgradeListReply;
import com.bradalor.cloud.sdk.bean.upgrade.CheckSilentSppUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.DevUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.PhoneDevUpgradeReply;
import com.bradalor.cloud.sdk.parser.XmlReplyParser;
import com.bradalor.cloud.sdk.service.UpgradeService;
import com.ju.lib.datacommunication.network.http.IHttpApi;

import java.io.IOException;
import java.util.HashMap;

public class UpgradeServiceImpl extends UpgradeService {

    /**
     * An XML body with resultCode 1 and an errorCode element holding the inherited
     * ERROR_CODE_MARK; it goes to the inherited execute in the place where the other services pass
     * ERROR_RESULT.
     */
    private static final String ERROR_XML = "<response><resultCode>1</resultCode><errorCode>" + ERROR_CODE_MARK + "</errorCode></response>";

    /**
     * Lets the static XmlReplyParser methods be passed as method references while still declaring
     * IOException, which java.util.function.Function cannot do.
     */
    private interface Parser<T> {
        T parse(String xml) throws IOException;
    }

    private UpgradeServiceImpl(IHttpApi httpApi) {
        super(httpApi);
    }

    public static UpgradeService create(IHttpApi httpApi) {
        return new UpgradeServiceImpl(httpApi);
    }

    /**
     * Overloads the inherited execute; the inner call has five arguments, so it resolves to the
     * inherited method and does not recurse into this four-argument helper.
     */
    private <T> T execute(String url, boolean isGet, HashMap<String, String> params, Parser<T> parser) {
        try {
            return parser.parse(execute(httpApi, url, isGet, params, ERROR_XML));
        } catch (IOException e) {
            // A parse failure is only printed, so callers get null and must check for it; runtime
            // exceptions are not caught and propagate.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DevUpgradeReply checkVersion(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseDevUpgradeReply);
    }

    @Override
    public ReplyInfo reportUpgradeEvent(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseReplyInfo);
    }

    @Override
    public PhoneDevUpgradeReply detectVersion(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parsePhoneDevUpgradeReply);
    }

    @Override
    public ReplyInfo reportPhoneUpgradeEvent(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseReplyInfo);
    }

    @Override
    public AppUpgradeReply checkAppVersion(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseAppUpgradeReply);
    }

    @Override
    public AppDiffUpgradeReply checkAppDiffVersion(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseAppDiffUpgradeReply);
    }

    @Override
    public CheckSilentSppUpgradeReply checkSilentSppUpgrade(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseCheckSilentSppUpgradeReply);
    }

    @Override
    public CheckAppUpgradeListReply checkAppUpgradeList(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseCheckAppUpgradeListReply);
    }

    @Override
    public ReplyInfo reportSilentAppUpgradeEvent(String url, boolean isGet, HashMap<String, String> params) {
        return execute(url, isGet, params, XmlReplyParser::parseReplyInfo);
    }

}
