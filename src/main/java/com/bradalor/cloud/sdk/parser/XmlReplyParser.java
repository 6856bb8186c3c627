/*
 * Turns XML reply strings from an upgrade service into reply beans, one static method per reply
 * type, each built on the same pull-parsing loop. A method creates its bean when a response
 * element starts, copies the text of known leaf elements into that bean or into the nested item
 * currently being built, and on closing tags appends finished items to their list and hands lists
 * to their owner. All state lives in local variables of each call, and tags are matched by local
 * name ignoring case and nesting depth, so the order of elements in the XML decides which object a
 * value lands in. Empty input yields null in every method, while behaviour after a parse failure
 * differs between methods.
 */
package com.bradalor.cloud.sdk.parser;

import android.text.TextUtils;

import com.bradalor.cloud.sdk.bean.global.ErrorInfo;
import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.bean.upgrade.AppDiffUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.AppPackageInfo;
import com.bradalor.cloud.sdk.bean.upgrade.AppUpgradeInfo;
import com.bradalor.cloud.sdk.bean.upgrade.AppUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.CheckAppUpgradeListReply;
import com.bradalor.cloud.sdk.bean.upgrade.CheckSilentSppUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.DevUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.FileInfo;
import com.bradalor.cloud.sdk.bean.upgrade.PhoneDevUpgradeReply;
import com.bradalor.cloud.sdk.bean.upgrade.UpgradePolicyInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static parse methods and one string helper; there is no instance state, so each call
 * starts from a new parser and new beans.
 */
public class XmlReplyParser {

    /**
     * parse device upgrade info reply xml 
     * @param xml  upgrade reply xml string
     * @return DevUpgradeReply bean
     * @throws IOException io exception
     */
    public static DevUpgradeReply parseDevUpgradeReply(String xml) throws IOException {
        // Null and empty input both return null before any parser is created, the same result the
        // catch below gives for unparseable XML.
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        // Stays null until a response element starts and is the method's result, so a document
        // without a response element returns null.
        DevUpgradeReply resp = null;
        ErrorInfo error = null;
        List<FileInfo> fileList = null;
        FileInfo file = null;
        // Holds the fileNum value until the fileList element starts; it only sizes the list and
        // does not limit how many fileInfo entries are added.
        int fileNum = 0;
        try {
            factory = XmlPullParserFactory.newInstance();
            // With namespace processing on, getName yields the local name, so a prefixed element
            // such as ns:resultCode still matches the comparisons below.
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            // Leaf elements are read with nextText, which moves the parser onto that element's
            // END_TAG, so the next() at the bottom of the loop steps past it and only container
            // elements such as fileInfo and fileList reach the END_TAG case.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:
                        // Matching ignores case and nesting, so a tag name is handled the same
                        // wherever it appears in the document; the first equal name in the chain
                        // wins.
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            // Every data tag below writes into resp, so the response element has
                            // to come first; a data tag before it throws, and the catch turns that
                            // into a null result. A second response element would replace the
                            // bean.
                            resp = new DevUpgradeReply();
                        } else if (tag.equalsIgnoreCase("resultCode")) {
                            // nextText returns the element's text, an empty string for an empty
                            // element, and throws if the element contains child elements.
                            String reply = parser.nextText();
                            if (!TextUtils.isEmpty(reply)) {
                                resp.setReply(Integer.parseInt(reply));
                            }
                            // A non-zero code, e.g. resultCode 1, gets a fresh ErrorInfo attached;
                            // with code 0 none is created, and errorCode or errordesc then have no
                            // object to fill, which ends in the catch and a null return. An empty
                            // resultCode leaves the bean's current reply value untouched and this
                            // check still runs against it.
                            if(resp.getReply() != 0){
                                error = new ErrorInfo();
                                resp.setError(error);
                            }
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            // Relies on the ErrorInfo from a preceding non-zero resultCode; codes
                            // and names are trimmed so surrounding whitespace from the XML is
                            // dropped.
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("latestVersion")) {
                            resp.setLatestVersion(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("updateFlag")) {
                            String updateFlag = parser.nextText();
                            if (!TextUtils.isEmpty(updateFlag)) {
                                // Integer.parseInt does not trim, so text such as ' 1' or 'yes'
                                // throws NumberFormatException and the whole reply becomes null;
                                // the empty check only spares empty elements.
                                resp.setUpdateFlag(Integer.parseInt(updateFlag));
                            }
                        }else if (tag.equalsIgnoreCase("updateType")) {
                            String updateType = parser.nextText();
                            if (!TextUtils.isEmpty(updateType)) {
                                resp.setUpdateType(Integer.parseInt(updateType));
                            }
                        } else if (tag.equalsIgnoreCase("versionDesc")) {
                            resp.setVersionDesc(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("areaId")) {
                            // Area, release time and EULA values are stored untrimmed, exactly as
                            // nextText returns them, unlike version and description fields.
                            resp.setAreaId(parser.nextText());
                        } else if (tag.equalsIgnoreCase("areaName")) {
                            resp.setAreaName(parser.nextText());
                        } else if (tag.equalsIgnoreCase("releaseTime")) {
                            resp.setReleaseTime(parser.nextText());
                        } else if (tag.equalsIgnoreCase("eulaUrl")) {
                            resp.setEulaUrl(parser.nextText());
                        } else if (tag.equalsIgnoreCase("eulaChkSum")) {
                            resp.setEulaChkSum(parser.nextText());
                        } else if (tag.equalsIgnoreCase("eulaSHA256Sum")) {
                            resp.setEulaSHA256Sum(parser.nextText());
                        } else if (tag.equalsIgnoreCase("packageType")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                resp.setPackageType(Integer.parseInt(str));
                            }
                        } else if(tag.equalsIgnoreCase("fileNum")){
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                // fileNum takes effect only if it comes before fileList; a
                                // negative value makes the ArrayList constructor throw and the
                                // method returns null.
                                fileNum = Integer.parseInt(str);
                            }
                        } else if(tag.equalsIgnoreCase("fileList")){
                            // The capacity is only a sizing hint: fileNum 3 with five fileInfo
                            // entries still gives a list of five, and a missing fileNum gives
                            // capacity 0.
                            fileList = new ArrayList<FileInfo>(fileNum);
                        } else if(tag.equalsIgnoreCase("fileInfo")){
                            // Each fileInfo start replaces the current item; the file fields below
                            // write into it, so fileName, checkSum and the others must sit inside
                            // a fileInfo element, otherwise they throw and the result is null.
                            file = new FileInfo();
                        } else if(tag.equalsIgnoreCase("fileName")){
                            // fileName is kept as returned, whitespace included, while version,
                            // URL and checksum values are trimmed.
                            file.setFileName(parser.nextText());
                        } else if(tag.equalsIgnoreCase("fileVersion")){
                            file.setFileVersion(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("fileType")){
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                file.setFileType(Integer.parseInt(str));
                            }
                        } else if(tag.equalsIgnoreCase("downloadUrl")){
                            file.setDownloadUrl(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("checkSum")){
                            file.setCheckSum(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("fileSize")){
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                // File sizes use Long.parseLong, so values above
                                // Integer.MAX_VALUE, e.g. 3000000000, still parse.
                                file.setFileSize(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("sha256Sum")) {
                            file.setSha256Sum(trimOrEmpty(parser.nextText()));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tag = parser.getName();
                        // Closing tags are the only place items are linked: a finished FileInfo is
                        // appended here and the list is handed to resp when fileList closes, so a
                        // fileList that never closes leaves resp without files.
                        if(tag.equalsIgnoreCase("fileInfo")){
                            fileList.add(file);
                        } else if(tag.equalsIgnoreCase("fileList")){
                            // If several fileList elements occur, each close replaces the list set
                            // before, so the last one wins.
                            resp.setFileList(fileList);
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Any parse, number or missing-object failure is printed and turns into null,
            // discarding whatever was already filled in.
            e.printStackTrace();
            return null;
        }
        return resp;
    }

    /**
     * parse app upgrade info reply xml
     * 
     * @param xml upgrade info reply xml string
     * @return AppUpgradeReply bean
     * @throws IOException io exception
     */
    public static AppUpgradeReply parseAppUpgradeReply(String xml) throws IOException {
        // Reads a flat reply with no nested lists, so only start tags are handled; as in the
        // device parser, empty input and any exception both give null.
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        AppUpgradeReply reply = null;
        // One ErrorInfo is created lazily by whichever of errorCode or errordesc comes first and
        // is shared by both, so those two tags may appear in either order.
        ErrorInfo error = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            reply = new AppUpgradeReply();
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            // An error element marks the reply as failed with 1 whatever
                            // resultCode says; a resultCode after it overwrites that value, e.g.
                            // errorCode then resultCode 0 leaves reply 0 with an ErrorInfo still
                            // attached.
                            reply.setReply(1);
                            if (error == null) {
                                error = new ErrorInfo();
                                reply.setError(error);
                            }
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("resultCode")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                // resultCode only sets the number here and never creates an
                                // ErrorInfo, so a non-zero code without error elements carries no
                                // error object.
                                reply.setReply(Integer.parseInt(str));
                            }
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            reply.setReply(1);
                            if (error == null) {
                                error = new ErrorInfo();
                                reply.setError(error);
                            }
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("appId")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                // appId, ruleId and switches are read as long, the other numeric
                                // fields as int; a value out of range or non-numeric throws and
                                // ends in null.
                                reply.setAppId(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("latestVersionName")) {
                            reply.setLatestVersionName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("latestVersion")) {
                            reply.setLatestVersion(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("updateFlag")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setUpdateFlag(Integer.parseInt(str));
                            }
                        } else if (tag.equalsIgnoreCase("versionDesc")) {
                            reply.setVersionDesc(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("areaId")) {
                            reply.setAreaId(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("areaName")) {
                            reply.setAreaName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("downloadUrl")) {
                            reply.setDownloadUrl(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("checkSum")) {
                            reply.setCheckSum(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("fileSize")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setFileSize(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("logLevel")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setLogLevel(Integer.parseInt(str));
                            }
                        } else if (tag.equalsIgnoreCase("ruleId")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setRuleId(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("switches")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setSwitches(Long.parseLong(str));
                            }
                        }
                        break;
                    // The reply is flat, so closing tags need no handling.
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures discard the partial reply and return null.
            return null;
        }
        return reply;
    }

    /**
     * Builds a PhoneDevUpgradeReply whose upgradePolicyInfo items each carry their own file list.
     * Start tags create the current policy or file, leaf tags fill whichever was created last, and
     * end tags attach file to list, list to policy, policy to policy list and that list to the
     * response. Returns null for empty input or on any exception.
     */
    public static PhoneDevUpgradeReply parsePhoneDevUpgradeReply(String xml) throws IOException{
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        PhoneDevUpgradeReply resp = null;
        ErrorInfo error = null;
        // Only one current policy and one current file exist at a time; nesting is tracked purely
        // by which object was created last.
        List<UpgradePolicyInfo> policyList = null;
        UpgradePolicyInfo policy = null;
        List<FileInfo> fileList = null;
        FileInfo fileInfo = null;
        int fileNum = 0;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        
                        break;
                        
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            resp = new PhoneDevUpgradeReply();
                        } else if (tag.equalsIgnoreCase("resultCode")) {
                            String reply = parser.nextText();
                            if (!TextUtils.isEmpty(reply)) {
                                resp.setReply(Integer.parseInt(reply));
                            }
                            // Same rule as the device reply: only a non-zero resultCode provides
                            // the ErrorInfo that errorCode and errordesc write into.
                            if(resp.getReply() != 0){
                                error = new ErrorInfo();
                                resp.setError(error);
                            }
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("upgradeGenre")) {
                            String upgradeGenre = parser.nextText();
                            if (!TextUtils.isEmpty(upgradeGenre)) {
                                resp.setUpgradeGenre(Integer.parseInt(upgradeGenre));
                            }
                        } else if (tag.equalsIgnoreCase("updateFlag")) {
                            String updateFlag = parser.nextText();
                            if (!TextUtils.isEmpty(updateFlag)) {
                                resp.setUpdateFlag(Integer.parseInt(updateFlag));
                            }
                        } else if (tag.equalsIgnoreCase("upgradePolicyList")) {
                            // Lists here start empty with default capacity; no fileNum count is
                            // read for this reply.
                            policyList = new ArrayList<UpgradePolicyInfo>();
                        } else if(tag.equalsIgnoreCase("upgradePolicyInfo")){
                            policy = new UpgradePolicyInfo();
                        } else if(tag.equalsIgnoreCase("latestVersion")){
                            // Version, timing and download settings all belong to the current
                            // policy, so they must come after an upgradePolicyInfo start; outside
                            // one they throw and the reply is null.
                            policy.setLatestVersion(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("upgradePolicyDesc")){
                            policy.setUpgradePolicyDesc(parser.nextText());
                        } else if(tag.equalsIgnoreCase("updateType")){
                            String type = parser.nextText();
                            if(!TextUtils.isEmpty(type)){
                                policy.setUpdateType(Integer.parseInt(type));
                            }
                        } else if(tag.equalsIgnoreCase("displayVersion")){
                            String version = parser.nextText();
                            if(!TextUtils.isEmpty(version)){
                                // Only a non-empty displayVersion is stored, so an empty element
                                // leaves the policy's existing value.
                                policy.setDisplayVersion(version);
                            }
                        } else if(tag.equalsIgnoreCase("checkFrequence")){
                            String frequence = parser.nextText();
                            if(!TextUtils.isEmpty(frequence)){
                                policy.setCheckFrequence(Integer.parseInt(frequence));
                            }
                        } else if (tag.equalsIgnoreCase("newCheckFrequence")) {
                            String frequence = parser.nextText();
                            if (!TextUtils.isEmpty(frequence)) {
                                policy.setNewCheckFrequence(Integer.parseInt(frequence));
                            }
                        } else if(tag.equalsIgnoreCase("versionDesc")){
                            policy.setVersionDesc(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("releaseTime")){
                            // releaseTime, autoUpgradeStart and autoUpgradeEnd are stored as
                            // untrimmed text; no date or time parsing happens here.
                            policy.setReleaseTime(parser.nextText());
                        } else if(tag.equalsIgnoreCase("autoUpgradeStart")){
                            policy.setAutoUpgradeStart(parser.nextText());
                        } else if(tag.equalsIgnoreCase("autoUpgradeEnd")){
                            policy.setAutoUpgradeEnd(parser.nextText());
                        } else if(tag.equalsIgnoreCase("wifiDownload")){
                            String download = parser.nextText();
                            if(!TextUtils.isEmpty(download)){
                                policy.setWifiDownload(Integer.parseInt(download));
                            }
                        } else if(tag.equalsIgnoreCase("maxDownloadTimes")){
                            String download = parser.nextText();
                            if(!TextUtils.isEmpty(download)){
                                policy.setMaxDownloadTimes(Integer.parseInt(download));
                            }
                        } else if(tag.equalsIgnoreCase("screenCloseTime")){
                            String download = parser.nextText();
                            if(!TextUtils.isEmpty(download)){
                                policy.setScreenCloseTime(Integer.parseInt(download));
                            }
                        } else if(tag.equalsIgnoreCase("packageType")){
                            String download = parser.nextText();
                            if(!TextUtils.isEmpty(download)){
                                policy.setPackageType(Integer.parseInt(download));
                            }
                        } else if(tag.equalsIgnoreCase("fileList")){
                            fileList = new ArrayList<FileInfo>();
                        } else if(tag.equalsIgnoreCase("fileInfo")){
                            fileInfo = new FileInfo();
                        } else if(tag.equalsIgnoreCase("checkSum")){
                            // File fields go into the file created by the latest fileInfo start,
                            // so they belong inside a fileInfo element.
                            fileInfo.setCheckSum(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("downloadUrl")){
                            fileInfo.setDownloadUrl(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("sha256Sum")){
                            fileInfo.setSha256Sum(trimOrEmpty(parser.nextText()));
                        } else if(tag.equalsIgnoreCase("fileName")){
                            fileInfo.setFileName(parser.nextText());
                        } 
                        else if(tag.equalsIgnoreCase("fileSize")){
                            String size = parser.nextText();
                            if(!TextUtils.isEmpty(size)){
                                fileInfo.setFileSize(Long.parseLong(size));
                            }
                        } else if(tag.equalsIgnoreCase("fakeSize")){
                            String fakesize = parser.nextText();
                            if(!TextUtils.isEmpty(fakesize)){
                                // fakeSize is parsed as long like fileSize and kept in its own
                                // field on the FileInfo.
                                fileInfo.setFakeSize(Long.parseLong(fakesize));
                            }
                        } else if(tag.equalsIgnoreCase("fileType")){
                            String size = parser.nextText();
                            if(!TextUtils.isEmpty(size)){
                                fileInfo.setFileType(Integer.parseInt(size));
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Close order drives assembly: fileInfo, fileList, upgradePolicyInfo,
                        // upgradePolicyList. For example, a policy with two files gets a list of
                        // two when its fileList closes and is then added to policyList when its
                        // upgradePolicyInfo closes.
                        tag = parser.getName();
                        if(tag.equalsIgnoreCase("fileInfo")){
                            fileList.add(fileInfo);
                        } else if(tag.equalsIgnoreCase("fileList")){
                            // Each fileList start makes a fresh list, so policies never share one;
                            // a fileList closing before any upgradePolicyInfo started has no
                            // policy to attach to and the result is null.
                            policy.setFileList(fileList);
                        } else if(tag.equalsIgnoreCase("upgradePolicyInfo")){
                            policyList.add(policy);
                        } else if(tag.equalsIgnoreCase("upgradePolicyList")){
                            resp.setUpgradePolicyList(policyList);
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resp;
    }
    
    /**
     * Reads the same flat fields as parseAppUpgradeReply into an AppDiffUpgradeReply, with the
     * same error handling: errorCode or errordesc forces reply 1 and shares one lazily created
     * ErrorInfo. On failure the catch does not return, so a parse error yields the partly filled
     * reply, or null if no response element was reached.
     */
    public static AppDiffUpgradeReply parseAppDiffUpgradeReply(String xml) throws IOException{
        
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        AppDiffUpgradeReply reply = null;
        ErrorInfo error = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            reply = new AppDiffUpgradeReply();
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            reply.setReply(1);
                            if (error == null) {
                                error = new ErrorInfo();
                                reply.setError(error);
                            }
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("resultCode")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setReply(Integer.parseInt(str));
                            }
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            reply.setReply(1);
                            if (error == null) {
                                error = new ErrorInfo();
                                reply.setError(error);
                            }
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("appId")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setAppId(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("latestVersionName")) {
                            reply.setLatestVersionName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("latestVersion")) {
                            reply.setLatestVersion(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("updateFlag")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setUpdateFlag(Integer.parseInt(str));
                            }
                        } else if (tag.equalsIgnoreCase("versionDesc")) {
                            reply.setVersionDesc(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("areaId")) {
                            reply.setAreaId(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("areaName")) {
                            reply.setAreaName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("downloadUrl")) {
                            reply.setDownloadUrl(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("checkSum")) {
                            reply.setCheckSum(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("fileSize")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setFileSize(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("logLevel")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setLogLevel(Integer.parseInt(str));
                            }
                        } else if (tag.equalsIgnoreCase("ruleId")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setRuleId(Long.parseLong(str));
                            }
                        } else if (tag.equalsIgnoreCase("switches")) {
                            String str = parser.nextText();
                            if (!TextUtils.isEmpty(str)) {
                                reply.setSwitches(Long.parseLong(str));
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // After an exception the reply holds only the fields set before the failing element,
            // and that partial bean is what the method returns.
            e.printStackTrace();
        }
        return reply;
    }
    
    /**
     * Normalises text for string fields: null becomes the empty string and anything else loses
     * leading and trailing whitespace, e.g. ' 2.0.1 ' becomes '2.0.1'.
     */
    private static String trimOrEmpty(String value){
        return value == null ? "" : value.trim();
    }
    
    /**
     * Parses the generic reply holding only a result code, an optional error and desc text. The
     * ErrorInfo exists only when resultCode is non-empty and non-zero; errorCode or errordesc
     * without it throws inside the loop. Exceptions are caught without returning, so the partly
     * filled ReplyInfo, or null before any response element, comes back.
     */
    public static ReplyInfo parseReplyInfo(String xml) throws IOException{
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        
        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        ReplyInfo replyInfo = null;
        ErrorInfo error = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        
                        break;
                        
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            replyInfo = new ReplyInfo();
                        } else if (tag.equalsIgnoreCase("resultCode")) {
                            String resultCode = parser.nextText();
                            if (!TextUtils.isEmpty(resultCode)) {
                                // The non-zero check is nested inside the empty check, so an empty
                                // resultCode neither sets the code nor creates an ErrorInfo.
                                replyInfo.setReply(Integer.parseInt(resultCode));
                                if(replyInfo.getReply() != 0){
                                    error = new ErrorInfo();
                                    replyInfo.setError(error);
                                }
                            }
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("desc")) {
                            replyInfo.setDesc(trimOrEmpty(parser.nextText()));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        
        return replyInfo;
    }
    
    /**
     * parse silent app upgrade check reply xml
     *
     * @param xml upgrade info reply xml string
     * @return CheckSilentSppUpgradeReply bean
     * @throws IOException io exception
     */
    public static CheckSilentSppUpgradeReply parseCheckSilentSppUpgradeReply(String xml) throws IOException {
        // Fills a CheckSilentSppUpgradeReply with result and error data plus AppPackageInfo items,
        // each appended when its appPackageInfo element closes and handed over as a list when
        // appPackageList closes. Empty input returns null; after an exception the reply built so
        // far is returned.
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        CheckSilentSppUpgradeReply reply = null;
        ErrorInfo error = null;
        List<AppPackageInfo> appPackageList = null;
        AppPackageInfo info = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            reply = new CheckSilentSppUpgradeReply();
                        }else if (tag.equalsIgnoreCase("resultCode")) {
                            String str = parser.nextText();
                            if (TextUtils.isEmpty(str)) {
                                // This break leaves the switch, not the while loop, so an empty
                                // resultCode just skips setting the code and error; parsing
                                // continues with the next event.
                                break;
                            }
                            reply.setReply(Integer.parseInt(str));
                            if (reply.getReply() != 0) {
                                error = new ErrorInfo();
                                reply.setError(error);
                            }
                        }  else if (tag.equalsIgnoreCase("errorCode")) {
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("appPackageList")) {
                            // Each appPackageList start replaces the list being built with a new
                            // empty one.
                            appPackageList = new ArrayList<>();
                        } else if (tag.equalsIgnoreCase("appPackageInfo")) {
                            info = new AppPackageInfo();
                        } else if (tag.equalsIgnoreCase("updateFlag")) {
                            // updateFlag and appId are parsed without an empty check, so an empty
                            // element throws NumberFormatException; the reply then comes back
                            // without a list unless appPackageList had already closed.
                            info.setUpdateFlag(Integer.parseInt(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("appId")) {
                            info.setAppId(Long.parseLong(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("packageName")) {
                            // Package and version strings are kept untrimmed; version and
                            // versionName are separate tags because the comparison covers the
                            // whole name.
                            info.setPackageName(parser.nextText());
                        } else if (tag.equalsIgnoreCase("versionName")) {
                            info.setVersionName(parser.nextText());
                        } else if (tag.equalsIgnoreCase("version")) {
                            info.setVersion(parser.nextText());
                        } else if (tag.equalsIgnoreCase("versionDesc")) {
                            info.setVersionDesc(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // End tags compare against parser.getName() directly, since tag still
                        // holds the name from the last START_TAG.
                        if ("appPackageInfo".equalsIgnoreCase(parser.getName())) {
                            appPackageList.add(info);
                        } else if ("appPackageList".equalsIgnoreCase(parser.getName())) {
                            reply.setAppPackageList(appPackageList);
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // On failure the stack trace is printed and the partial reply is returned rather than
            // null.
            e.printStackTrace();
        }
        return reply;
    }

    /**
     * parse CheckAppUpgradeListReply xml
     *
     * @param xml upgrade info reply xml string
     * @return CheckAppUpgradeListReply bean
     * @throws IOException io exception
     */
    public static CheckAppUpgradeListReply parseCheckAppUpgradeListReply(String xml) throws IOException {
        // Reads a CheckAppUpgradeListReply: result and error data, two int settings, and a list of
        // AppUpgradeInfo entries holding appId and packageName. Structure and failure handling
        // match the silent upgrade parser: empty input gives null, and any exception returns what
        // was built up to that point.
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlPullParserFactory factory = null;
        XmlPullParser parser = null;
        int eventType = 0;
        String tag = "";
        CheckAppUpgradeListReply reply = null;
        ErrorInfo error = null;
        List<AppUpgradeInfo> appUpgradeList = null;
        AppUpgradeInfo info = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        if (tag.equalsIgnoreCase("response")) {
                            reply = new CheckAppUpgradeListReply();
                        }else if (tag.equalsIgnoreCase("resultCode")) {
                            String str = parser.nextText();
                            if (TextUtils.isEmpty(str)) {
                                // As in the silent upgrade parser, this only exits the switch; an
                                // empty resultCode leaves the reply code and error unset.
                                break;
                            }
                            reply.setReply(Integer.parseInt(str));
                            if (reply.getReply() != 0) {
                                error = new ErrorInfo();
                                reply.setError(error);
                            }
                        } else if (tag.equalsIgnoreCase("errorCode")) {
                            error.setErrorCode(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("errordesc")) {
                            error.setErrorName(trimOrEmpty(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("checkFrequency")) {
                            // checkFrequency and storageThreshold have no empty check; an empty or
                            // non-numeric value throws and ends parsing with the reply built so
                            // far.
                            reply.setCheckFrequency(Integer.parseInt(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("storageThreshold")) {
                            reply.setStorageThreshold(Integer.parseInt(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("appUpgradeList")) {
                            appUpgradeList = new ArrayList<>();
                        } else if (tag.equalsIgnoreCase("appUpgradeInfo")) {
                            info = new AppUpgradeInfo();
                        } else if (tag.equalsIgnoreCase("appId")) {
                            // appId and packageName go into the current AppUpgradeInfo, so they
                            // must appear inside an appUpgradeInfo element.
                            info.setAppId(Long.parseLong(parser.nextText()));
                        } else if (tag.equalsIgnoreCase("packageName")) {
                            info.setPackageName(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Entries are appended as each appUpgradeInfo closes; the list reaches the
                        // reply only when appUpgradeList closes, so parsing that stops before then
                        // leaves the reply without a list.
                        if ("appUpgradeInfo".equalsIgnoreCase(parser.getName())) {
                            appUpgradeList.add(info);
                        } else if ("appUpgradeList".equalsIgnoreCase(parser.getName())) {
                            reply.setAppUpgradeList(appUpgradeList);
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null here means either no response element was seen or parsing failed before one.
        return reply;
    }

}
