/*
 * Exercises ThemeReplyParser's JSON parsing for every theme reply type. Test JSON is written with
 * single quotes that j turns into double quotes, and ok wraps a body in a success response whose
 * header values the tests then assert. Later tests cover error replies, the download reply's
 * descriptor branches, skipping of non-object list entries and null results for bad input. The
 * constants and helpers hold no state, so the tests can run in any order.
 */
package com.bradalor.cloud.sdk.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradalor.cloud.sdk.bean.wallpaper.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeReplyParserTest {

    /**
     * Gives the parse method references, whose return types differ, one common shape, so
     * emptyAndMalformed can hold all fourteen parsers in one array.
     */
    interface P { Object p(String x) throws Exception; }

    /**
     * One meta entry shared by ITEM, the resource detail and the browser labels; only the label
     * test checks its picture.
     */
    static final String META = "'meta':[{'languageId':1,'name':'Ocean','desc':'Blue sea','picture':'m.jpg'}]";
    /**
     * One item carrying every field any list test reads, so the same array serves recommends,
     * ranks, resource, contents and orderList; its type (2) and resourceType (3) differ so a test
     * can tell which key a reply reads, and lastModify is one more than the header's
     * lastUpdateTime so the two cannot be mixed up unnoticed.
     */
    static final String ITEM = "[{'id':101,'type':2,'resourceType':3,'freeFlag':1,'price':300,'orderPrice':250,"
            + "'picture':'p.jpg','displayOrder':4,'lastModify':1714550400001," + META + "}]";

    /**
     * Lets JSON be written in Java strings without escaping; every single quote becomes a double
     * quote, so test text cannot hold an apostrophe.
     */
    static String j(String s) {
        return s.replace('\'', '"');
    }

    /**
     * Supplies the header and its trailing comma, so body must be a bare key and value; for
     * example ok("'x':0") ends in "topicType":5,"x":0}} and gives a reply whose list key is
     * absent.
     */
    static String ok(String body) {
        return j("{'response':{'resultCode':0,'updateFlag':1,'lastUpdateTime':1714550400000,'resourceType':2,"
                + "'count':1,'topicType':5," + body + "}}");
    }

    /**
     * Checks the fields that every list item built from ITEM shares, including its single meta
     * entry; each test asserts its type-specific fields after calling this.
     */
    static void item(ResourceInfo r) {
        assertEquals(101L, r.getId());
        assertEquals(1, r.getFreeFlag());
        assertEquals(300, r.getPrice());
        assertEquals("p.jpg", r.getPicture());
        assertEquals(1, r.getMeta().size());
        assertEquals(1, r.getMeta().get(0).getLanguageId());
        assertEquals("Ocean", r.getMeta().get(0).getName());
    }

    /** Recommend list: header fields and an item typed by "type". */
    @Test
    public void recommend() throws Exception {
        ThemeRecommendReply r = ThemeReplyParser.parseRecommendReply(ok("'recommends':" + ITEM));
        assertEquals(0, r.getResultCode());
        assertNull(r.getError());
        assertEquals(1, r.getUpdateFlag());
        assertEquals(1714550400000L, r.getLastUpdateTime());
        assertEquals(2, r.getResourceType());
        assertEquals(1, r.getCount());
        item(r.getRecommends().get(0));
        // Recommend items take resourceType from the item's type key, so this expects 2 rather
        // than the 3 stored under resourceType.
        assertEquals(2, r.getRecommends().get(0).getResourceType());
        assertEquals(4, r.getRecommends().get(0).getDisplayOrder());
    }

    /** Rank list. */
    @Test
    public void rank() throws Exception {
        ThemeRankReply r = ThemeReplyParser.parseRankReply(ok("'ranks':" + ITEM));
        assertNull(r.getError());
        item(r.getRanks().get(0));
        assertEquals(4, r.getRanks().get(0).getDisplayOrder());
    }

    /** Resource list, items with lastModify. */
    @Test
    public void resource() throws Exception {
        ThemeResourceReply r = ThemeReplyParser.parseResourceReply(ok("'resource':" + ITEM));
        assertNull(r.getError());
        assertEquals(1, r.getCount());
        item(r.getResourceInfo().get(0));
        // 1714550400001 is the item's own value; the header's lastUpdateTime is 1714550400000, so
        // reading the wrong one fails here.
        assertEquals(1714550400001L, r.getResourceInfo().get(0).getLastModify());
    }

    /** Search list, items typed by "resourceType". */
    @Test
    public void search() throws Exception {
        ThemeSearchReply r = ThemeReplyParser.parseSearchReply(ok("'resource':" + ITEM));
        assertNull(r.getError());
        assertEquals(1, r.getCount());
        item(r.getResource().get(0));
        // Unlike recommend and topic, search items read the resourceType key, giving 3 instead of
        // type's 2.
        assertEquals(3, r.getResource().get(0).getResourceType());
        assertEquals(1714550400001L, r.getResource().get(0).getLastModify());
    }

    /** Topic contents and topicType. */
    @Test
    public void topic() throws Exception {
        ThemeTopicReply r = ThemeReplyParser.parseTopicReply(ok("'contents':" + ITEM));
        assertNull(r.getError());
        assertEquals(5, r.getTopicType());
        item(r.getContentInfoList().get(0));
        assertEquals(2, r.getContentInfoList().get(0).getResourceType());
        assertEquals(4, r.getContentInfoList().get(0).getDisplayOrder());
    }

    /** Order list with its order items. */
    @Test
    public void order() throws Exception {
        ThemeOrderReply r = ThemeReplyParser.parseOrderReply(ok("'orderList':" + ITEM));
        assertNull(r.getError());
        assertEquals(1, r.getCount());
        OrderInfo o = r.getOrderList().get(0);
        assertEquals(101, o.getId());
        assertEquals(3, o.getResourceType());
        assertEquals(300, o.getPrice());
        // orderPrice 250 differs from price 300 in ITEM, so a swap of the two fields fails.
        assertEquals(250, o.getOrderPrice());
        assertEquals(1714550400001L, o.getLastModify());
        assertEquals("Ocean", o.getMeta().get(0).getName());
    }

    /** Resource detail with pictures and meta descriptions. */
    @Test
    public void resourceDetail() throws Exception {
        // Built without ok because the detail reply has no list header; its fields sit in a nested
        // detail object with a pictureInfo list and the shared META.
        ResourceDetailInfo d = ThemeReplyParser.parseResourceDetailReply(j("{'response':{'resultCode':0,'detail':{"
                + "'resourceType':2,'resourcetId':555,'freeFlag':0,'price':600,'isPurchased':1,'size':2048000,"
                + "'designer':'Ann','producer':'Studio','score':4,'downloadTimes':1200,'version':'1.3',"
                + "'customerscore':5,'pictureInfo':[{'picture':'s1.jpg'}]," + META + "}}}")).getResourceDetailInfo();
        assertEquals(555L, d.getResourcetId());
        assertEquals(1, d.getIsPurchased());
        assertEquals(2048000L, d.getSize());
        assertEquals("Ann", d.getDesigner());
        assertEquals(5, d.getCustomerscore());
        assertEquals("s1.jpg", d.getPictureInfo().get(0).getPicture());
        assertEquals("Blue sea", d.getMeta().get(0).getDesc());
    }

    /** Hot words. */
    @Test
    public void hotWord() throws Exception {
        ThemeHotWordReply r = ThemeReplyParser.parseHotWordReply(ok("'hotWords':[{'hotWord':'sea'},{'hotWord':'cat'}]"));
        assertNull(r.getError());
        // count is the header's 1 written by ok, not the list size, which is 2 here.
        assertEquals(1, r.getCount());
        assertEquals(Arrays.asList("sea", "cat"), r.getHotWord());
    }

    /** Comments. */
    @Test
    public void comment() throws Exception {
        ThemeCommentReply r = ThemeReplyParser.parseCommentReply(ok("'comments':[{'comment':'Lovely'}]"));
        assertNull(r.getError());
        assertEquals(1, r.getUpdateFlag());
        assertEquals("Lovely", r.getComments().get(0).getComment());
    }

    /** Browser labels, whose meta carry pictures. */
    @Test
    public void mobileBrowserLabel() throws Exception {
        MobilebrowserLableReplay r = ThemeReplyParser.parseMobileBrowserLabelReply(
                ok("'objectInfos':[{'id':9,'displayOrder':2,'type':1,'url':'http://h/x'," + META + "}]"));
        assertNull(r.getError());
        assertEquals(1, r.getCount());
        ObjectInfo o = r.getObjectInfos().get(0);
        assertEquals(9L, o.getId());
        assertEquals(2, o.getDisplayOrder());
        assertEquals(1, o.getType());
        assertEquals("http://h/x", o.getUrl());
        assertEquals("m.jpg", o.getMeta().get(0).getPicture());
    }

    /** Order commit fields, the fee kept as text. */
    @Test
    public void orderCommit() throws Exception {
        // totalFee is a JSON string, and the reply keeps "3.00" as text with its trailing zeros.
        ThemeOrderCommitReply r = ThemeReplyParser.parseOrderCommitReply(j("{'response':{'resultCode':0,"
                + "'goodsDesc':'Theme Ocean','goodsName':'Ocean','notifyUrl':'http://h/n','ordersn':'SN1',"
                + "'totalFee':'3.00'}}"));
        assertNull(r.getError());
        assertEquals("Theme Ocean", r.getGoodsDesc());
        assertEquals("Ocean", r.getGoodsName());
        assertEquals("http://h/n", r.getNotifyUrl());
        assertEquals("SN1", r.getOrdersn());
        assertEquals("3.00", r.getTotalFee());
    }

    /** Score, base and download replies. */
    @Test
    public void scoreBaseDownload() throws Exception {
        ThemeScoreReply s = ThemeReplyParser.parseScoreReply(j("{'response':{'resultCode':0}}"));
        assertEquals(0, s.getResultCode());
        assertNull(s.getError());
        ThemeBaseReply b = ThemeReplyParser.parseBaseReply(j("{'response':{'resultCode':0,'desc':'saved'}}"));
        assertNull(b.getError());
        assertEquals("saved", b.getDesc());
        // This JSON has no response object at all: the descriptor alone gives resultCode 0, no
        // error, and the descriptor as finalUrl.
        ThemeDownloadReply d = ThemeReplyParser.parseDownloadReply(j("{'descriptor':'http://cdn/t.zip?s=1'}"));
        assertEquals(0, d.getResultCode());
        assertNull(d.getError());
        assertEquals("http://cdn/t.zip?s=1", d.getFinalUrl());
    }

    /** Error replies give errorCode/errorDesc and skip the fields, the base reply too. */
    @Test
    public void errorReplies() throws Exception {
        // resultCode 1 with an errorCode: errorDesc becomes the error's name, and ordersn, though
        // present, is not read.
        ThemeOrderCommitReply r = ThemeReplyParser.parseOrderCommitReply(j("{'response':{'resultCode':1,"
                + "'errorCode':'9002','errorDesc':'Order expired','ordersn':'SN1'}}"));
        assertEquals(1, r.getResultCode());
        assertEquals("9002", r.getError().getErrorCode());
        assertEquals("Order expired", r.getError().getErrorName());
        assertNull(r.getOrdersn());
        ThemeBaseReply b = ThemeReplyParser.parseBaseReply(
                j("{'response':{'resultCode':1,'errorCode':'10001','errorDesc':'invalid token','desc':'d'}}"));
        assertEquals("10001", b.getError().getErrorCode());
        assertEquals("invalid token", b.getError().getErrorName());
        assertNull(b.getDesc());
    }

    /** Only errorCode decides: a JSON null one is an error, a nonzero resultCode alone is not. */
    @Test
    public void errorCodeDecides() throws Exception {
        // A JSON null errorCode still counts as present: the code is expected as the text "null",
        // the name as empty, and count stays 0 although the JSON says 3.
        ThemeRecommendReply r = ThemeReplyParser.parseRecommendReply(
                j("{'response':{'resultCode':1,'errorCode':null,'count':3}}"));
        assertEquals("null", r.getError().getErrorCode());
        assertEquals("", r.getError().getErrorName());
        assertEquals(0, r.getCount());
        // resultCode 5 with no errorCode is kept as it is, with no error, and the remaining fields
        // such as count 3 are read.
        r = ThemeReplyParser.parseRecommendReply(j("{'response':{'resultCode':5,'count':3}}"));
        assertEquals(5, r.getResultCode());
        assertNull(r.getError());
        assertEquals(3, r.getCount());
    }

    /** A download descriptor wins; without one the response error, or only the resultCode, is kept. */
    @Test
    public void downloadBranches() throws Exception {
        // The response's resultCode 1 and errorCode E are ignored here, so resultCode reads 0.
        ThemeDownloadReply d = ThemeReplyParser.parseDownloadReply(
                j("{'descriptor':'u','response':{'resultCode':1,'errorCode':'E'}}"));
        assertEquals(0, d.getResultCode());
        assertNull(d.getError());
        // An empty descriptor counts as absent, so the response's resultCode 3 and its error are
        // used and finalUrl stays null.
        d = ThemeReplyParser.parseDownloadReply(
                j("{'descriptor':'','response':{'resultCode':3,'errorCode':'404','errorDesc':'gone'}}"));
        assertEquals(3, d.getResultCode());
        assertEquals("404", d.getError().getErrorCode());
        assertEquals("gone", d.getError().getErrorName());
        assertNull(d.getFinalUrl());
        d = ThemeReplyParser.parseDownloadReply(j("{'response':{'resultCode':2}}"));
        assertEquals(2, d.getResultCode());
        assertNull(d.getError());
        assertNull(d.getFinalUrl());
    }

    /** Non-object entries are skipped; missing arrays give empty lists, but a topic item keeps no meta. */
    @Test
    public void listEntries() throws Exception {
        // Of the five entries, the string, null and number are skipped, leaving items 7 and 8;
        // inside item 7 the string meta entry is skipped too, leaving one.
        ThemeRecommendReply r = ThemeReplyParser.parseRecommendReply(
                ok("'recommends':['x',null,5,{'id':7,'meta':['m',{'name':'A'}]},{'id':8}]"));
        assertEquals(2, r.getRecommends().size());
        assertEquals(7L, r.getRecommends().get(0).getId());
        assertEquals(1, r.getRecommends().get(0).getMeta().size());
        assertEquals("A", r.getRecommends().get(0).getMeta().get(0).getName());
        // Item 8 has no meta key and gets an empty list rather than null.
        assertTrue(r.getRecommends().get(1).getMeta().isEmpty());
        assertEquals(Arrays.asList("sea", ""),
                ThemeReplyParser.parseHotWordReply(ok("'hotWords':['w',{'hotWord':'sea'},{}]")).getHotWord());
        // ok("'x':0") gives a reply with no comments key, which yields an empty list.
        assertTrue(ThemeReplyParser.parseCommentReply(ok("'x':0")).getComments().isEmpty());
        // getMeta is null here, whereas the recommend item with id 8 above got an empty list.
        assertNull(ThemeReplyParser.parseTopicReply(ok("'contents':[{'id':8}]")).getContentInfoList().get(0).getMeta());
    }

    /** Null, "" or malformed JSON gives null. */
    @Test
    public void emptyAndMalformed() throws Exception {
        P[] all = {ThemeReplyParser::parseRecommendReply, ThemeReplyParser::parseRankReply,
                ThemeReplyParser::parseResourceReply, ThemeReplyParser::parseHotWordReply,
                ThemeReplyParser::parseSearchReply, ThemeReplyParser::parseOrderReply,
                ThemeReplyParser::parseDownloadReply, ThemeReplyParser::parseScoreReply,
                ThemeReplyParser::parseCommentReply, ThemeReplyParser::parseOrderCommitReply,
                ThemeReplyParser::parseMobileBrowserLabelReply, ThemeReplyParser::parseTopicReply,
                ThemeReplyParser::parseBaseReply, ThemeReplyParser::parseResourceDetailReply};
        // The truncated JSON stops before both closing braces.
        String bad = j("{'response':{'resultCode':0");
        for (int i = 0; i < all.length; i++) {
            assertNull(all[i].p(null));
            assertNull(all[i].p(""));
            assertNull(all[i].p(bad));
        }
    }
}
