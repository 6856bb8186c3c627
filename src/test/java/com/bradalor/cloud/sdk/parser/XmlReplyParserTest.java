/*
 * Exercises XmlReplyParser's XML parsing of upgrade replies and the generic result reply. Each
 * test passes an XML string to one parse method and asserts the bean's fields and nested lists:
 * file lists, upgrade policies, and app package and app upgrade lists. Later tests pin the
 * parser's rules: how errorCode and errordesc combine with resultCode, what each method returns
 * for null, empty or malformed input, name matching across case and prefix, which fields are
 * trimmed, and which misplaced elements give null.
 */
package com.bradalor.cloud.sdk.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;
import com.bradalor.cloud.sdk.bean.upgrade.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlReplyParserTest {

    /**
     * Gives method references with different return types one shape, so the seven parse methods
     * can be looped over.
     */
    interface P { Object p(String x) throws Exception; }

    /**
     * Shared by both app tests; ruleId 9000000001 is above the int maximum of 2147483647, so it
     * checks that the value is read as a long.
     */
    static final String APP = "<response><resultCode>0</resultCode><appId>10086</appId>"
            + "<latestVersionName>3.1.0</latestVersionName><latestVersion>310</latestVersion><updateFlag>1</updateFlag>"
            + "<versionDesc>New look</versionDesc>"
            + "<downloadUrl>http://h/app.apk</downloadUrl><checkSum>ab12</checkSum><fileSize>5242880</fileSize>"
            + "<logLevel>2</logLevel><ruleId>9000000001</ruleId><switches>7</switches></response>";

    /** Device upgrade: fields, and every fileInfo kept whatever fileNum says. */
    @Test
    public void devUpgrade() throws Exception {
        // fileNum is 1 while two fileInfo elements follow, so the size assertion of 2 catches a
        // list cut to fileNum.
        DevUpgradeReply r = XmlReplyParser.parseDevUpgradeReply("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<response><resultCode>0</resultCode><latestVersion>V2.0.1</latestVersion><updateFlag>1</updateFlag>"
                + "<updateType>2</updateType><versionDesc>Fixes</versionDesc>"
                + "<releaseTime>2024-05-01</releaseTime><eulaUrl>http://h/eula</eulaUrl>"
                + "<eulaSHA256Sum>e2</eulaSHA256Sum><packageType>3</packageType><fileNum>1</fileNum><fileList>"
                + "<fileInfo><fileName>fw.bin</fileName><fileVersion>2.0.1</fileVersion>"
                + "<downloadUrl>http://h/fw.bin</downloadUrl><checkSum>md5</checkSum><fileSize>3000000000</fileSize>"
                + "<sha256Sum>s1</sha256Sum></fileInfo><fileInfo><fileName>boot.img</fileName></fileInfo>"
                + "</fileList></response>");
        // getReply holds the resultCode value.
        assertEquals(0, r.getReply());
        assertNull(r.getError());
        assertEquals("V2.0.1", r.getLatestVersion());
        assertEquals(1, r.getUpdateFlag());
        assertEquals(2, r.getUpdateType());
        assertEquals("e2", r.getEulaSHA256Sum());
        assertEquals(3, r.getPackageType());
        assertEquals(2, r.getFileList().size());
        FileInfo f = r.getFileList().get(0);
        assertEquals("fw.bin", f.getFileName());
        assertEquals("2.0.1", f.getFileVersion());
        assertEquals("http://h/fw.bin", f.getDownloadUrl());
        // 3000000000 exceeds the int range, so fileSize must be read as a long.
        assertEquals(3000000000L, f.getFileSize());
        assertEquals("s1", f.getSha256Sum());
        // The second fileInfo has only a name and is still added as its own entry.
        assertEquals("boot.img", r.getFileList().get(1).getFileName());
    }

    /** App upgrade and app diff upgrade replies read the same fields. */
    @Test
    public void appAndDiffUpgrade() throws Exception {
        AppUpgradeReply a = XmlReplyParser.parseAppUpgradeReply(APP);
        AppDiffUpgradeReply d = XmlReplyParser.parseAppDiffUpgradeReply(APP);
        assertEquals(0, a.getReply());
        assertNull(a.getError());
        assertEquals(10086L, a.getAppId());
        assertEquals("3.1.0", a.getLatestVersionName());
        assertEquals("http://h/app.apk", a.getDownloadUrl());
        assertEquals(5242880L, a.getFileSize());
        assertEquals(9000000001L, a.getRuleId());
        // Each reply is checked on an overlapping set of fields; logLevel is asserted only on the
        // diff reply, and both must read ruleId as a long.
        assertEquals(0, d.getReply());
        assertNull(d.getError());
        assertEquals(10086L, d.getAppId());
        assertEquals("3.1.0", d.getLatestVersionName());
        assertEquals(2, d.getLogLevel());
        assertEquals(9000000001L, d.getRuleId());
    }

    /** Phone upgrade: each policy keeps its own file list. */
    @Test
    public void phoneDevUpgrade() throws Exception {
        // Two upgradePolicyInfo elements, each with its own fileList, so every policy needs a
        // fresh file list of its own.
        PhoneDevUpgradeReply r = XmlReplyParser.parsePhoneDevUpgradeReply("<response><resultCode>0</resultCode>"
                + "<upgradeGenre>2</upgradeGenre><updateFlag>1</updateFlag><upgradePolicyList><upgradePolicyInfo>"
                + "<latestVersion>V5</latestVersion><displayVersion>5.0</displayVersion><updateType>1</updateType>"
                + "<checkFrequence>24</checkFrequence>"
                + "<autoUpgradeStart>02:00</autoUpgradeStart><fileList><fileInfo>"
                + "<fileName>full.zip</fileName><fileSize>4000000000</fileSize><fakeSize>10</fakeSize>"
                + "<sha256Sum>s5</sha256Sum></fileInfo></fileList></upgradePolicyInfo><upgradePolicyInfo>"
                + "<latestVersion>V4</latestVersion><fileList><fileInfo><fileName>diff.zip</fileName></fileInfo>"
                + "</fileList></upgradePolicyInfo></upgradePolicyList></response>");
        assertEquals(0, r.getReply());
        assertNull(r.getError());
        assertEquals(2, r.getUpgradeGenre());
        assertEquals(1, r.getUpdateFlag());
        assertEquals(2, r.getUpgradePolicyList().size());
        UpgradePolicyInfo p = r.getUpgradePolicyList().get(0);
        assertEquals("V5", p.getLatestVersion());
        assertEquals("5.0", p.getDisplayVersion());
        assertEquals(24, p.getCheckFrequence());
        assertEquals("02:00", p.getAutoUpgradeStart());
        assertEquals(1, p.getFileList().size());
        FileInfo f = p.getFileList().get(0);
        assertEquals("full.zip", f.getFileName());
        // 4000000000 checks a long fileSize, and fakeSize 10 is read alongside it.
        assertEquals(4000000000L, f.getFileSize());
        assertEquals(10L, f.getFakeSize());
        assertEquals("s5", f.getSha256Sum());
        UpgradePolicyInfo q = r.getUpgradePolicyList().get(1);
        assertEquals("V4", q.getLatestVersion());
        // The second policy holds only diff.zip, showing that full.zip went to the first policy's
        // list and was not carried over.
        assertEquals(1, q.getFileList().size());
        assertEquals("diff.zip", q.getFileList().get(0).getFileName());
    }

    /** Generic result reply. */
    @Test
    public void replyInfo() throws Exception {
        ReplyInfo r = XmlReplyParser.parseReplyInfo("<response><resultCode>0</resultCode><desc> done </desc></response>");
        assertEquals(0, r.getReply());
        assertNull(r.getError());
        // desc is trimmed: " done " becomes "done".
        assertEquals("done", r.getDesc());
    }

    /** Silent app upgrade check with its package list. */
    @Test
    public void silentUpgrade() throws Exception {
        CheckSilentSppUpgradeReply r = XmlReplyParser.parseCheckSilentSppUpgradeReply("<response>"
                + "<resultCode>0</resultCode><appPackageList><appPackageInfo><updateFlag>1</updateFlag><appId>42</appId>"
                + "<packageName>com.x.tv</packageName><versionName>1.2</versionName><version>12</version>"
                + "<versionDesc>Faster</versionDesc></appPackageInfo></appPackageList></response>");
        assertEquals(0, r.getReply());
        assertNull(r.getError());
        assertEquals(1, r.getAppPackageList().size());
        AppPackageInfo i = r.getAppPackageList().get(0);
        assertEquals(42L, i.getAppId());
        assertEquals("com.x.tv", i.getPackageName());
        assertEquals("Faster", i.getVersionDesc());
    }

    /** App upgrade list check with thresholds and its app list. */
    @Test
    public void appUpgradeList() throws Exception {
        CheckAppUpgradeListReply r = XmlReplyParser.parseCheckAppUpgradeListReply("<response>"
                + "<resultCode>0</resultCode><checkFrequency>6</checkFrequency><storageThreshold>200</storageThreshold>"
                + "<appUpgradeList><appUpgradeInfo><appId>7</appId><packageName>com.x.a</packageName></appUpgradeInfo>"
                + "<appUpgradeInfo><appId>8</appId><packageName>com.x.b</packageName></appUpgradeInfo>"
                + "</appUpgradeList></response>");
        assertEquals(0, r.getReply());
        assertNull(r.getError());
        assertEquals(6, r.getCheckFrequency());
        assertEquals(200, r.getStorageThreshold());
        // Two appUpgradeInfo elements give two entries in document order.
        assertEquals(2, r.getAppUpgradeList().size());
        assertEquals(7L, r.getAppUpgradeList().get(0).getAppId());
        assertEquals("com.x.a", r.getAppUpgradeList().get(0).getPackageName());
        assertEquals("com.x.b", r.getAppUpgradeList().get(1).getPackageName());
    }

    /** Error replies: after a nonzero resultCode, and errorCode/errordesc alone in the app form. */
    @Test
    public void errorReplies() throws Exception {
        // After resultCode 1, errorCode and errordesc are read with their surrounding spaces
        // trimmed, and errordesc fills the error's name.
        DevUpgradeReply r = XmlReplyParser.parseDevUpgradeReply("<response><resultCode>1</resultCode>"
                + "<errorCode> 1001 </errorCode><errordesc> unknown device </errordesc></response>");
        assertEquals(1, r.getReply());
        assertEquals("1001", r.getError().getErrorCode());
        assertEquals("unknown device", r.getError().getErrorName());
        // In the app form an errorCode with no resultCode is enough: reply becomes 1.
        AppUpgradeReply a = XmlReplyParser.parseAppUpgradeReply(
                "<response><errorCode>2002</errorCode><errordesc>no such app</errordesc></response>");
        assertEquals(1, a.getReply());
        assertEquals("2002", a.getError().getErrorCode());
        assertEquals("no such app", a.getError().getErrorName());
        // Here resultCode 0 follows the errorCode and sets reply back to 0, while the error read
        // earlier stays.
        a = XmlReplyParser.parseAppUpgradeReply("<response><errorCode>3</errorCode><resultCode>0</resultCode></response>");
        assertEquals(0, a.getReply());
        assertEquals("3", a.getError().getErrorCode());
    }

    /** Null or "" gives null; malformed XML gives null or the bean read so far, per method. */
    @Test
    public void emptyAndMalformed() throws Exception {
        P[] all = {XmlReplyParser::parseDevUpgradeReply, XmlReplyParser::parseAppUpgradeReply,
                XmlReplyParser::parsePhoneDevUpgradeReply, XmlReplyParser::parseAppDiffUpgradeReply,
                XmlReplyParser::parseReplyInfo, XmlReplyParser::parseCheckSilentSppUpgradeReply,
                XmlReplyParser::parseCheckAppUpgradeListReply};
        for (P p : all) {
            assertNull(p.p(null));
            assertNull(p.p(""));
        }
        // Well formed up to the closing tag </oops>, which does not match <response>; the fields
        // before it are readable, so methods can differ in what they return.
        String bad = "<response><resultCode>0</resultCode><updateFlag>1</updateFlag><desc>ok</desc></oops>";
        // The device, app and phone methods give up on this error entirely and return null.
        assertNull(XmlReplyParser.parseDevUpgradeReply(bad));
        assertNull(XmlReplyParser.parseAppUpgradeReply(bad));
        assertNull(XmlReplyParser.parsePhoneDevUpgradeReply(bad));
        // The diff and generic methods instead keep the bean read so far: updateFlag 1 and desc
        // "ok".
        assertEquals(1, XmlReplyParser.parseAppDiffUpgradeReply(bad).getUpdateFlag());
        assertEquals("ok", XmlReplyParser.parseReplyInfo(bad).getDesc());
        // An appId of x is not a number; a bean still comes back but with no package list at all,
        // not even the valid first entry.
        CheckSilentSppUpgradeReply s = XmlReplyParser.parseCheckSilentSppUpgradeReply("<response>"
                + "<resultCode>0</resultCode><appPackageList><appPackageInfo><appId>4</appId></appPackageInfo>"
                + "<appPackageInfo><appId>x</appId></appPackageInfo></appPackageList></response>");
        assertNotNull(s);
        assertNull(s.getAppPackageList());
        // An empty resultCode does not stop the parse: checkFrequency 5 after it is still read.
        CheckAppUpgradeListReply c = XmlReplyParser.parseCheckAppUpgradeListReply(
                "<response><resultCode></resultCode><checkFrequency>5</checkFrequency></response>");
        assertEquals(5, c.getCheckFrequency());
    }

    /** Element names match in any case and with a namespace prefix. */
    @Test
    public void namesIgnoreCaseAndPrefix() throws Exception {
        // Both the prefixed root and the uppercase FILELIST and FILENAME inside it must match for
        // these two values to come through.
        DevUpgradeReply r = XmlReplyParser.parseDevUpgradeReply("<ns:Response xmlns:ns=\"urn:u\">"
                + "<RESULTCODE>0</RESULTCODE><LatestVersion>V3</LatestVersion><FILELIST><FileInfo>"
                + "<FILENAME>a.bin</FILENAME></FileInfo></FILELIST></ns:Response>");
        assertEquals("V3", r.getLatestVersion());
        assertEquals("a.bin", r.getFileList().get(0).getFileName());
    }

    /** Trimmed fields lose whitespace, raw ones keep it, and numbers are not trimmed. */
    @Test
    public void trimming() throws Exception {
        // latestVersion and fileVersion lose spaces and newlines, while areaId and fileName keep
        // them as written.
        DevUpgradeReply r = XmlReplyParser.parseDevUpgradeReply("<response><latestVersion>\n V2 \n</latestVersion>"
                + "<areaId> 86 </areaId><fileList><fileInfo><fileName> a.bin </fileName>"
                + "<fileVersion> 1.0 </fileVersion></fileInfo></fileList></response>");
        assertEquals("V2", r.getLatestVersion());
        assertEquals(" 86 ", r.getAreaId());
        assertEquals(" a.bin ", r.getFileList().get(0).getFileName());
        assertEquals("1.0", r.getFileList().get(0).getFileVersion());
        // A single leading space in resultCode is enough for the device parse to return null as a
        // whole, not just to leave reply unset.
        assertNull(XmlReplyParser.parseDevUpgradeReply("<response><resultCode> 0</resultCode></response>"));
        // An empty latestVersion reads as "", but an empty displayVersion reads as null.
        PhoneDevUpgradeReply p = XmlReplyParser.parsePhoneDevUpgradeReply("<response><upgradePolicyList>"
                + "<upgradePolicyInfo><latestVersion></latestVersion><displayVersion></displayVersion>"
                + "</upgradePolicyInfo></upgradePolicyList></response>");
        assertEquals("", p.getUpgradePolicyList().get(0).getLatestVersion());
        assertNull(p.getUpgradePolicyList().get(0).getDisplayVersion());
    }

    /** A fileInfo outside fileList, or an errorCode without a failed resultCode, gives null. */
    @Test
    public void fieldsOutsideTheirContainer() throws Exception {
        // The fileName sits inside fileInfo here, so the missing fileList alone makes the result
        // null.
        assertNull(XmlReplyParser.parseDevUpgradeReply(
                "<response><fileInfo><fileName>a</fileName></fileInfo></response>"));
        // resultCode 0 comes first here; in the app form in errorReplies, an errorCode placed
        // before resultCode 0 was kept instead.
        assertNull(XmlReplyParser.parseDevUpgradeReply(
                "<response><resultCode>0</resultCode><errorCode>1</errorCode></response>"));
    }
}
