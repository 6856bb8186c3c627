/*
 * Turns JSON reply strings from the theme and wallpaper service into typed reply beans, with one
 * static method per reply kind and no shared state, so calls may come in any order and from any
 * thread. Every method except the download parser reads the "response" object, copies resultCode,
 * and then takes one of two branches. When errorCode is absent or empty, it fills the
 * kind-specific fields and lists; otherwise it stores errorCode and errorDesc in an ErrorInfo and
 * skips the payload. Nested JSON arrays become ArrayLists of beans, and array entries that are not
 * JSON objects are dropped. Empty input or malformed JSON yields null, while missing keys fall
 * back to the org.json defaults of 0 or "".
 */
package com.bradalor.cloud.sdk.parser;

import android.text.TextUtils;

import com.bradalor.cloud.sdk.bean.global.ErrorInfo;
import com.bradalor.cloud.sdk.bean.wallpaper.Comment;
import com.bradalor.cloud.sdk.bean.wallpaper.MetaInfo;
import com.bradalor.cloud.sdk.bean.wallpaper.MobilebrowserLableReplay;
import com.bradalor.cloud.sdk.bean.wallpaper.ObjectInfo;
import com.bradalor.cloud.sdk.bean.wallpaper.OrderInfo;
import com.bradalor.cloud.sdk.bean.wallpaper.Picture;
import com.bradalor.cloud.sdk.bean.wallpaper.ResourceDetailInfo;
import com.bradalor.cloud.sdk.bean.wallpaper.ResourceInfo;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeBaseReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeCommentReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeDownloadReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeHotWordReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeOrderCommitReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeOrderReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeRankReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeRecommendReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeResourceDetailReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeResourceReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeScoreReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeSearchReply;
import com.bradalor.cloud.sdk.bean.wallpaper.ThemeTopicReply;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static parse methods and no fields, so each call builds fresh reply, list and bean
 * objects from its own argument alone.
 */
public class ThemeReplyParser {

    /**
     * @parserReply 主题推荐信息
     * @param results
     */
    public static ThemeRecommendReply parseRecommendReply(String results)
            throws IOException {
        // The result stays null for a null or "" argument, so such input returns null without
        // reaching the JSON parser; callers must treat null as no usable reply.
        ThemeRecommendReply recommendReply = null;
        if (TextUtils.isEmpty(results))
            return recommendReply;
        try {

            // The reply is created before parsing, but the catch returns null. A JSONException
            // anywhere below therefore discards the partly filled object instead of handing it
            // back.
            recommendReply = new ThemeRecommendReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            // resultCode is copied before the branch, so it is set on success and error replies
            // alike; an absent key gives 0.
            recommendReply.setResultCode(propObject.optInt("resultCode"));
            // optString returns "" for an absent errorCode, so a reply without that key counts as
            // success. Any non-empty value takes the error branch, including a numeric 0, which
            // optString renders as "0".
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {

                recommendReply
                        .setUpdateFlag(propObject.optInt("updateFlag"));
                recommendReply.setLastUpdateTime(propObject
                        .optLong("lastUpdateTime"));
                recommendReply.setResourceType(propObject
                        .optInt("resourceType"));
                recommendReply.setCount(propObject.optInt("count"));

                // Items come from "recommends". If that key is missing or not an array, the loop
                // is skipped but the empty list is still passed to setRecommends, never null.
                JSONArray wallPaperObject = propObject
                        .optJSONArray("recommends");
                List<ResourceInfo> resourceList = new ArrayList<ResourceInfo>();
                if (wallPaperObject != null) {

                    int count = wallPaperObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = wallPaperObject
                                .optJSONObject(i);
                        // optJSONObject returns null for numbers, strings and JSON null, so such
                        // entries are dropped and the list can be shorter than count. For example,
                        // [{"id":5}, 7] yields one ResourceInfo.
                        if (subObject == null)
                            continue;

                        ResourceInfo resourceInfo = new ResourceInfo();
                        resourceInfo.setId(subObject.optLong("id"));
                        // Here the per-item resource type is read from the key "type", while the
                        // search parser reads "resourceType"; each reply kind must keep its own
                        // key.
                        resourceInfo.setResourceType(subObject.optInt("type"));
                        resourceInfo.setFreeFlag(subObject.optInt("freeFlag"));
                        resourceInfo.setPrice(subObject.optInt("price"));
                        resourceInfo.setPicture(subObject.optString("picture"));
                        resourceInfo
                                .setDisplayOrder(subObject.optInt("displayOrder"));

                        // meta数组
                        JSONArray metaArray = subObject.optJSONArray("meta");

                        // Every item gets its own meta list, empty when "meta" is absent, so
                        // setMeta is never given null in this parser.
                        List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                        if (metaArray != null) {
                            int metacount = metaArray.length();
                            for (int j = 0; j < metacount; j++) {
                                JSONObject metaObject = metaArray
                                        .optJSONObject(j);
                                if (metaObject == null)
                                    continue;
                                // Only languageId and name are read per meta entry; a missing
                                // languageId becomes 0 and a missing name "".
                                MetaInfo metaInfo = new MetaInfo();
                                metaInfo.setLanguageId(metaObject
                                        .optInt("languageId"));
                                metaInfo.setName(metaObject.optString("name"));
                                metaInfoList.add(metaInfo);
                            }
                        }
                        resourceInfo.setMeta(metaInfoList);

                        resourceList.add(resourceInfo);
                    }
                }
                // Trace:
                // {"response":{"resultCode":1,"count":1,"recommends":[{"id":5,"type":2,"meta":[{"languageId":1,"name":"x"}]}]}}
                // gives resultCode 1, count 1 and one ResourceInfo. That item has id 5,
                // resourceType 2, freeFlag 0, price 0, picture "" and one meta entry with
                // languageId 1 and name "x".
                recommendReply.setRecommends(resourceList);

            } else {

                // errorDesc is stored as the error name. No recommends list is set on this path,
                // so the reply carries only resultCode and the error; for example, errorCode "E1"
                // with errorDesc "bad" gives an ErrorInfo with code "E1" and name "bad".
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                recommendReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            // The trace goes to System.err and null is returned, so a caller cannot tell malformed
            // JSON apart from empty input.
            e.printStackTrace();
            return null;
        }
        return recommendReply;
    }

    /**
     * @parserReply 主题排行榜信息
     * @param results
     */
    public static ThemeRankReply parseRankReply(String results) throws IOException {
        // Follows the same empty-input and null-on-JSONException rules as the recommend parser.
        ThemeRankReply rankReply = null;
        if (TextUtils.isEmpty(results))
            return rankReply;
        try {

            rankReply = new ThemeRankReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            rankReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {

                rankReply.setUpdateFlag(propObject.optInt("updateFlag"));
                rankReply.setLastUpdateTime(propObject
                        .optLong("lastUpdateTime"));
                rankReply.setResourceType(propObject.optInt("resourceType"));
                rankReply.setCount(propObject.optInt("count"));

                // Rank items come from "ranks". Unlike recommend items, no per-item resource type
                // is read here, so each ResourceInfo keeps whatever resourceType it has by
                // default.
                JSONArray ranksObject = propObject.optJSONArray("ranks");
                List<ResourceInfo> resourceList = new ArrayList<ResourceInfo>();
                if (ranksObject != null) {

                    int count = ranksObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = ranksObject.optJSONObject(i);
                        // Non-object entries in the ranks array are skipped, so a ranking with
                        // holes keeps only its object entries, in their array order.
                        if (subObject == null)
                            continue;

                        ResourceInfo resourceInfo = new ResourceInfo();
                        resourceInfo.setId(subObject.optLong("id"));
                        resourceInfo.setFreeFlag(subObject.optInt("freeFlag"));
                        resourceInfo.setPrice(subObject.optInt("price"));
                        // displayOrder is copied per item (0 when absent), but this method does
                        // not sort by it; the list keeps the order of the JSON array.
                        resourceInfo
                                .setDisplayOrder(subObject.optInt("displayOrder"));
                        resourceInfo.setPicture(subObject.optString("picture"));

                        // meta数组
                        JSONArray metaArray = subObject.optJSONArray("meta");

                        // A fresh meta list is built for every rank item, empty when the item has
                        // no "meta" array.
                        List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                        if (metaArray != null) {
                            int metacount = metaArray.length();
                            for (int j = 0; j < metacount; j++) {
                                JSONObject metaObject = metaArray
                                        .optJSONObject(j);
                                if (metaObject == null)
                                    continue;
                                MetaInfo metaInfo = new MetaInfo();
                                metaInfo.setLanguageId(metaObject
                                        .optInt("languageId"));
                                metaInfo.setName(metaObject.optString("name"));
                                metaInfoList.add(metaInfo);
                            }
                        }
                        resourceInfo.setMeta(metaInfoList);

                        resourceList.add(resourceInfo);
                    }
                }
                // The ranks list is always set on success, even when "ranks" is missing and the
                // list is empty.
                rankReply.setRanks(resourceList);
            } else {

                // On error no ranks list is set; only resultCode and the ErrorInfo reach the
                // reply.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo.setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                rankReply.setError(errorinfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return rankReply;
    }

    /**
     * @parserReply 主题资源信息
     * @param results
     */
    public static ThemeResourceReply parseResourceReply(String results)
            throws IOException {
        // Returns null for empty input and for JSON that fails to parse; otherwise it returns a
        // reply, even when the server reported an error.
        ThemeResourceReply resourceReply = null;
        if (TextUtils.isEmpty(results))
            return resourceReply;
        try {

            resourceReply = new ThemeResourceReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            resourceReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {

                resourceReply.setUpdateFlag(propObject.optInt("updateFlag"));
                resourceReply.setLastUpdateTime(propObject
                        .optLong("lastUpdateTime"));
                resourceReply.setResourceType(propObject
                        .optInt("resourceType"));
                resourceReply.setCount(propObject.optInt("count"));

                // Items are read from the key "resource". Resource type is kept only at reply
                // level here, and items carry lastModify instead of displayOrder.
                JSONArray resourceObject = propObject
                        .optJSONArray("resource");
                List<ResourceInfo> resourceList = new ArrayList<ResourceInfo>();
                if (resourceObject != null) {

                    int count = resourceObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = resourceObject.optJSONObject(i);
                        if (subObject == null)
                            continue;

                        ResourceInfo resourceInfo = new ResourceInfo();
                        resourceInfo.setId(subObject.optLong("id"));
                        resourceInfo.setFreeFlag(subObject.optInt("freeFlag"));
                        resourceInfo.setPrice(subObject.optInt("price"));
                        // lastModify is read with optLong, so values beyond int range keep their
                        // full width; a missing value becomes 0.
                        resourceInfo
                                .setLastModify(subObject.optLong("lastModify"));
                        resourceInfo.setPicture(subObject.optString("picture"));

                        // meta数组
                        JSONArray metaArray = subObject.optJSONArray("meta");

                        // As in the other list parsers, each item gets a non-null meta list built
                        // only from object entries.
                        List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                        if (metaArray != null) {
                            int metacount = metaArray.length();
                            for (int j = 0; j < metacount; j++) {
                                JSONObject metaObject = metaArray
                                        .optJSONObject(j);
                                if (metaObject == null)
                                    continue;
                                MetaInfo metaInfo = new MetaInfo();
                                metaInfo.setLanguageId(metaObject
                                        .optInt("languageId"));
                                metaInfo.setName(metaObject.optString("name"));
                                metaInfoList.add(metaInfo);
                            }
                        }
                        resourceInfo.setMeta(metaInfoList);

                        resourceList.add(resourceInfo);
                    }
                }

                // The resource list is set even when empty, so a successful reply always carries a
                // list object.
                resourceReply.setResourceInfo(resourceList);

            } else {

                // The error path sets no resource list, update flag or count; those stay at the
                // reply's defaults.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                resourceReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return resourceReply;
    }

    /**
     * @parserReply 主题详情
     * @param results
     */
    public static ThemeResourceDetailReply parseResourceDetailReply(String results)
            throws IOException {
        // Parses a single resource's detail, which arrives as one nested object rather than an
        // array of items.
        ThemeResourceDetailReply resourceDetailReply = null;
        if (TextUtils.isEmpty(results))
            return resourceDetailReply;
        try {
            resourceDetailReply = new ThemeResourceDetailReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            resourceDetailReply.setResultCode(propObject.optInt("resultCode"));
            // The success branch expects a "detail" object inside "response"; every detail field
            // below is read from it.
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                JSONObject detailObject = propObject.optJSONObject("detail");
                ResourceDetailInfo detailInfo = new ResourceDetailInfo();

                // Reply-level values are not read here; resource type, id, price and the other
                // fields all come from the nested detail object.
                detailInfo.setResourceType(detailObject.optInt("resourceType"));
                detailInfo.setResourcetId(detailObject.optLong("resourcetId"));
                detailInfo.setFreeFlag(detailObject.optInt("freeFlag"));
                detailInfo.setPrice(detailObject.optInt("price"));
                // isPurchased, score, customerscore and downloadTimes are read as ints and default
                // to 0, while size and lastModify are read as longs.
                detailInfo.setIsPurchased(detailObject.optInt("isPurchased"));
                detailInfo.setSize(detailObject.optLong("size"));
                detailInfo.setDesigner(detailObject.optString("designer"));
                detailInfo.setProducer(detailObject.optString("producer"));
                detailInfo.setScore(detailObject.optInt("score"));

                detailInfo.setDownloadTimes(detailObject
                        .optInt("downloadTimes"));
                // version is kept as a string, "" when absent, so no numeric comparison is applied
                // here.
                detailInfo.setVersion(detailObject.optString("version"));
                detailInfo.setLastModify(detailObject.optLong("lastModify"));
                detailInfo.setCustomerscore(detailObject
                        .optInt("customerscore"));
                // pictureInfo数组
                JSONArray pictureInfoObject = detailObject
                        .optJSONArray("pictureInfo");
                // Each picture entry contributes only its "picture" string. Non-object entries are
                // skipped, so [{"picture":"a"}, "b"] yields one Picture with "a".
                List<Picture> pictureInfoList = new ArrayList<Picture>();
                if (pictureInfoObject != null) {

                    int count = pictureInfoObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = pictureInfoObject
                                .optJSONObject(i);
                        if (subObject == null)
                            continue;

                        Picture picture = new Picture();
                        picture.setPicture(subObject.optString("picture"));
                        pictureInfoList.add(picture);
                    }
                }

                // The picture list is set even when empty, before the meta entries are read.
                detailInfo.setPictureInfo(pictureInfoList);
                // meta数组
                JSONArray metaArray = detailObject.optJSONArray("meta");

                // Detail meta entries carry a "desc" text in addition to languageId and name,
                // unlike the meta entries of the list replies; each field defaults to "" or 0.
                List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                if (metaArray != null) {
                    int metacount = metaArray.length();
                    for (int j = 0; j < metacount; j++) {
                        JSONObject metaObject = metaArray.optJSONObject(j);
                        if (metaObject == null) {
                            continue;
                        }
                        MetaInfo metaInfo = new MetaInfo();
                        metaInfo.setLanguageId(metaObject
                                .optInt("languageId"));
                        metaInfo.setName(metaObject.optString("name"));
                        metaInfo.setDesc(metaObject.optString("desc"));
                        metaInfoList.add(metaInfo);
                    }
                }
                detailInfo.setMeta(metaInfoList);
                // The detail bean is attached only after its picture and meta lists are set, so
                // the reply never holds a detail bean without them.
                resourceDetailReply.setResourceDetailInfo(detailInfo);

            } else {

                // On error no ResourceDetailInfo is attached, so callers must check the error
                // before reading detail fields.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                resourceDetailReply.setError(errorinfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return resourceDetailReply;
    }

    /**
     * @parserReply 热门文字
     * @param results
     */
    public static ThemeHotWordReply parseHotWordReply(String results)
            throws IOException {
        // Parses the hot search words into a plain list of strings.
        ThemeHotWordReply hotWordReply = null;
        if (TextUtils.isEmpty(results))
            return hotWordReply;

        try {
            hotWordReply = new ThemeHotWordReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            hotWordReply.setResultCode(propObject.optInt("resultCode"));

            // Success reads updateFlag, lastUpdateTime and count but no resource type, since the
            // payload is words rather than resources.
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                hotWordReply.setUpdateFlag(propObject.optInt("updateFlag"));
                hotWordReply.setLastUpdateTime(propObject
                        .optLong("lastUpdateTime"));
                hotWordReply.setCount(propObject.optInt("count"));

                // Each hot word must be an object with a "hotWord" key. Bare strings in the array
                // are not objects and are skipped, and an empty object gives "":
                // [{"hotWord":"sea"}, "sky", {}] yields ["sea", ""].
                JSONArray wordsObject = propObject.optJSONArray("hotWords");
                List<String> wordFlist = new ArrayList<String>();
                if (wordsObject != null) {

                    int count = wordsObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = wordsObject.optJSONObject(i);
                        if (subObject == null)
                            continue;

                        wordFlist.add(subObject.optString("hotWord"));
                    }
                }

                // The word list is set even when empty, and it keeps the array order of the kept
                // entries.
                hotWordReply.setHotWord(wordFlist);
            } else {

                // On error no word list is set.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                hotWordReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return hotWordReply;
    }

    /**
     * Parses search results. Unlike the list parsers above, it reads no updateFlag, lastUpdateTime
     * or reply-level resource type, only count and the "resource" array.
     */
    public static ThemeSearchReply parseSearchReply(String results) throws IOException {
        // Returns null for empty input or unparsable JSON, and otherwise a reply whose count and
        // list are filled only on success.
        ThemeSearchReply searchReply = null;
        if (TextUtils.isEmpty(results))
            return searchReply;
        try {

            searchReply = new ThemeSearchReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            searchReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {

                searchReply.setCount(propObject.optInt("count"));

                JSONArray resourceObject = propObject.optJSONArray("resource");
                List<ResourceInfo> resourceList = new ArrayList<ResourceInfo>();
                if (resourceObject != null) {

                    int count = resourceObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = resourceObject.optJSONObject(i);
                        if (subObject == null)
                            continue;

                        ResourceInfo resourceInfo = new ResourceInfo();
                        resourceInfo.setId(subObject.optLong("id"));
                        // Here the item type comes from "resourceType", not from "type" as in the
                        // recommend and topic parsers.
                        resourceInfo.setResourceType(subObject
                                .optInt("resourceType"));
                        resourceInfo.setFreeFlag(subObject.optInt("freeFlag"));
                        resourceInfo.setPrice(subObject.optInt("price"));
                        // Search items carry lastModify (0 when absent) rather than displayOrder.
                        resourceInfo
                                .setLastModify(subObject.optLong("lastModify"));
                        resourceInfo.setPicture(subObject.optString("picture"));

                        // meta数组
                        JSONArray metaArray = subObject.optJSONArray("meta");

                        // Each search item gets its own meta list, empty if "meta" is missing or
                        // holds no objects.
                        List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                        if (metaArray != null) {
                            int metacount = metaArray.length();
                            for (int j = 0; j < metacount; j++) {
                                JSONObject metaObject = metaArray
                                        .optJSONObject(j);
                                if (metaObject == null)
                                    continue;
                                MetaInfo metaInfo = new MetaInfo();
                                metaInfo.setLanguageId(metaObject
                                        .optInt("languageId"));
                                metaInfo.setName(metaObject.optString("name"));
                                metaInfoList.add(metaInfo);
                            }
                        }
                        resourceInfo.setMeta(metaInfoList);

                        resourceList.add(resourceInfo);
                    }
                }
                // The result list is set even when no items were found.
                searchReply.setResource(resourceList);
            } else {

                // An error reply sets no count and no resource list.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo.setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                searchReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return searchReply;
    }

    /**
     * Parses the user's order list into OrderInfo beans, each with its own meta list.
     */
    public static ThemeOrderReply parseOrderReply(String results) throws IOException {
        ThemeOrderReply orderReply = null;
        if (TextUtils.isEmpty(results))
            return orderReply;
        try {

            orderReply = new ThemeOrderReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            orderReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                orderReply.setCount(propObject.optInt("count"));

                // Orders come from "orderList"; a missing array still leaves an empty list on a
                // successful reply.
                JSONArray orderObject = propObject.optJSONArray("orderList");
                List<OrderInfo> orderList = new ArrayList<OrderInfo>();
                if (orderObject != null) {

                    int count = orderObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = orderObject.optJSONObject(i);
                        if (subObject == null)
                            continue;

                        OrderInfo orderInfo = new OrderInfo();
                        // The order id is read with optInt, while resource ids elsewhere in this
                        // class are read with optLong.
                        orderInfo.setId(subObject.optInt("id"));
                        orderInfo.setResourceType(subObject
                                .optInt("resourceType"));
                        orderInfo.setFreeFlag(subObject.optInt("freeFlag"));
                        orderInfo.setPrice(subObject.optInt("price"));
                        // orderPrice is read separately from price; both are ints that default to
                        // 0.
                        orderInfo.setOrderPrice(subObject.optInt("orderPrice"));
                        orderInfo
                                .setLastModify(subObject.optLong("lastModify"));
                        orderInfo.setPicture(subObject.optString("picture"));

                        // meta数组
                        JSONArray metaArray = subObject.optJSONArray("meta");

                        // Order meta entries hold only languageId and name.
                        List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                        if (metaArray != null) {
                            int metacount = metaArray.length();
                            for (int j = 0; j < metacount; j++) {
                                JSONObject metaObject = metaArray
                                        .optJSONObject(j);
                                if (metaObject == null)
                                    continue;
                                MetaInfo metaInfo = new MetaInfo();
                                metaInfo.setLanguageId(metaObject
                                        .optInt("languageId"));
                                metaInfo.setName(metaObject.optString("name"));
                                metaInfoList.add(metaInfo);
                            }
                        }
                        orderInfo.setMeta(metaInfoList);

                        orderList.add(orderInfo);
                    }
                }
                // The order list is set on success even when it is empty.
                orderReply.setOrderList(orderList);
            } else {

                // On error no order list or count is set.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                orderReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return orderReply;
    }

    public static ThemeDownloadReply parseDownloadReply(String results)
            throws IOException {
        // Returns null only for empty input or unparsable JSON; otherwise it returns a reply,
        // possibly with neither URL nor error set.
        ThemeDownloadReply downloadReply = null;
        if (TextUtils.isEmpty(results))
            return downloadReply;
        try {
            downloadReply = new ThemeDownloadReply();
            JSONObject rootObject = new JSONObject(results);

            // A non-empty top-level "descriptor" string counts as success: resultCode is forced to
            // 0, the descriptor becomes the final URL, and "response" is not read. For example,
            // {"descriptor":"d"} gives resultCode 0 and finalUrl "d".
            if (!TextUtils.isEmpty(rootObject.optString("descriptor"))) {

                downloadReply.setResultCode(0);
                downloadReply.setFinalUrl(rootObject.optString("descriptor"));
            } else {
                // Without a descriptor, the reply is read from "response" as in the other parsers,
                // but success sets nothing beyond resultCode, so finalUrl keeps its default.
                JSONObject propObject = rootObject.optJSONObject("response");
                downloadReply.setResultCode(propObject.optInt("resultCode"));
                // An error is recorded only for a non-empty errorCode, and there is no success
                // branch here.
                if (!TextUtils.isEmpty(propObject.optString("errorCode"))) {

                    ErrorInfo errorinfo = new ErrorInfo();
                    errorinfo.setErrorCode(propObject.optString("errorCode"));
                    errorinfo.setErrorName(propObject.optString("errorDesc"));
                    downloadReply.setError(errorinfo);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON yields null even when a descriptor might have been present in the
            // text.
            e.printStackTrace();
            return null;
        }
        return downloadReply;
    }

    /**
     * Parses the reply to a score submission, which carries no payload on success.
     */
    public static ThemeScoreReply parseScoreReply(String results) throws IOException {
        ThemeScoreReply scoreReply = null;
        if (TextUtils.isEmpty(results))
            return scoreReply;
        try {
            scoreReply = new ThemeScoreReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            scoreReply.setResultCode(propObject.optInt("resultCode"));
            // Success adds nothing beyond resultCode; only the else branch records anything.
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {

            } else {

                // An error reply keeps errorCode and errorDesc in the ErrorInfo, alongside the
                // resultCode already set.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                scoreReply.setError(errorinfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return scoreReply;
    }

    /**
     * Parses a list of user comments for a resource.
     */
    public static ThemeCommentReply parseCommentReply(String results)
            throws IOException {
        ThemeCommentReply commentReply = null;
        if (TextUtils.isEmpty(results))
            return commentReply;
        try {

            commentReply = new ThemeCommentReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            commentReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                // count, updateFlag and lastUpdateTime are copied as sent and are not checked
                // against the number of parsed comments.
                commentReply.setCount(propObject.optInt("count"));
                commentReply.setUpdateFlag(propObject.optInt("updateFlag"));
                commentReply.setLastUpdateTime(propObject
                        .optLong("lastUpdateTime"));

                // Each comment object contributes only its "comment" text. An object without that
                // key still adds a Comment holding "", while non-object entries are dropped.
                JSONArray commentsObject = propObject.optJSONArray("comments");
                List<Comment> commentList = new ArrayList<Comment>();
                if (commentsObject != null) {

                    int count = commentsObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = commentsObject.optJSONObject(i);
                        if (subObject == null)
                            continue;
                        Comment comment = new Comment();
                        comment.setComment(subObject.optString("comment"));
                        commentList.add(comment);
                    }
                }
                // The comment list is set even when empty.
                commentReply.setComments(commentList);
            } else {

                // On error no comment list is set.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                commentReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return commentReply;
    }

    /**
     * Parses the reply to an order commit, whose fields sit directly in "response" rather than in
     * a nested object or array.
     */
    public static ThemeOrderCommitReply parseOrderCommitReply(String results)
            throws IOException {
        ThemeOrderCommitReply orderCommitReply = null;
        if (TextUtils.isEmpty(results))
            return orderCommitReply;
        try {

            orderCommitReply = new ThemeOrderCommitReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            orderCommitReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                // goodsDesc, goodsName, notifyUrl and ordersn are each "" when absent; no field is
                // checked for presence.
                orderCommitReply.setGoodsDesc(propObject
                        .optString("goodsDesc"));
                orderCommitReply
                        .setGoodsName(propObject.optString("goodsName"));
                orderCommitReply
                        .setNotifyUrl(propObject.optString("notifyUrl"));
                orderCommitReply.setOrdersn(propObject.optString("ordersn"));
                // totalFee is read as a string, so a numeric value is turned into its text form:
                // 12 becomes "12".
                orderCommitReply.setTotalFee(propObject.optString("totalFee"));
            } else {

                // On error none of the order fields are set, so they keep their defaults.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo.setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                orderCommitReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return orderCommitReply;
    }

    /**
     * @parserReply 主题互动标签
     * @param results
     */
    public static MobilebrowserLableReplay parseMobileBrowserLabelReply(String results) throws IOException {
        // Parses labelled entries from "objectInfos" into ObjectInfo beans, each with id,
        // displayOrder, type, url and a meta list.
        MobilebrowserLableReplay mobilebrowserLableReplay = null;
        if (TextUtils.isEmpty(results))
            return mobilebrowserLableReplay;
        try {
            mobilebrowserLableReplay = new MobilebrowserLableReplay();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            mobilebrowserLableReplay.setResultCode(propObject
                    .optInt("resultCode"));
            // Reply-level count, updateFlag and lastUpdateTime are read, but there is no resource
            // type for this reply.
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                mobilebrowserLableReplay.setCount(propObject.optInt("count"));
                mobilebrowserLableReplay.setUpdateFlag(propObject.optInt("updateFlag"));
                mobilebrowserLableReplay.setLastUpdateTime(propObject.optLong("lastUpdateTime"));

                // A missing "objectInfos" array still leaves an empty list set on a successful
                // reply.
                JSONArray wallPaperObject = propObject.optJSONArray("objectInfos");
                List<ObjectInfo> resourceList = new ArrayList<ObjectInfo>();
                if (wallPaperObject != null) {

                    int count = wallPaperObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = wallPaperObject
                                .optJSONObject(i);
                        if (subObject == null)
                            continue;

                        ObjectInfo objectInfo = new ObjectInfo();
                        objectInfo.setId(subObject.optLong("id"));
                        objectInfo.setDisplayOrder(subObject.optInt("displayOrder"));
                        objectInfo.setType(subObject.optInt("type"));
                        // url is "" when absent; this parser does not check it for format.
                        objectInfo.setUrl(subObject.optString("url"));
                        JSONArray metaArray = subObject.optJSONArray("meta");

                        List<MetaInfo> metaInfoList = new ArrayList<MetaInfo>();
                        if (metaArray != null) {
                            int metacount = metaArray.length();
                            for (int j = 0; j < metacount; j++) {
                                JSONObject metaObject = metaArray.optJSONObject(j);
                                if (metaObject == null)
                                    continue;
                                // Meta entries here also read a per-language "picture", which the
                                // resource-list meta entries do not.
                                MetaInfo metaInfo = new MetaInfo();
                                metaInfo.setLanguageId(metaObject
                                        .optInt("languageId"));
                                metaInfo.setName(metaObject.optString("name"));
                                metaInfo.setPicture(metaObject.optString("picture"));
                                metaInfoList.add(metaInfo);
                            }

                        }
                        objectInfo.setMeta(metaInfoList);

                        resourceList.add(objectInfo);
                    }
                }
                // The object list is set even when empty.
                mobilebrowserLableReplay.setObjectInfos(resourceList);

            } else {

                // On error no object list is set.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo.setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                mobilebrowserLableReplay.setError(errorinfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return mobilebrowserLableReplay;

    }

    /**
     * @parserReply 专题内容
     * @param results
     */
    public static ThemeTopicReply parseTopicReply(String results) throws IOException {
        // Parses the contents of a topic into ResourceInfo items, with a reply-level topicType.
        ThemeTopicReply topicReply = null;
        if (TextUtils.isEmpty(results))
            return topicReply;
        try {

            topicReply = new ThemeTopicReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            topicReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {
                topicReply.setCount(propObject.optInt("count"));
                topicReply.setUpdateFlag(propObject.optInt("updateFlag"));
                topicReply.setLastUpdateTime(propObject
                        .optLong("lastUpdateTime"));
                // topicType is an int, 0 when absent.
                topicReply.setTopicType(propObject.optInt("topicType"));

                // Topic items come from the key "contents".
                JSONArray resourceObject = propObject.optJSONArray("contents");

                List<ResourceInfo> resourceList = new ArrayList<ResourceInfo>();
                if (resourceObject != null) {
                    int count = resourceObject.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject subObject = resourceObject.optJSONObject(i);
                        if (subObject == null)
                            continue;

                        ResourceInfo resourceInfo = new ResourceInfo();
                        resourceInfo.setId(subObject.optLong("id"));
                        // As in the recommend parser, the item type is read from "type".
                        resourceInfo.setResourceType(subObject
                                .optInt("type"));
                        resourceInfo.setFreeFlag(subObject
                                .optInt("freeFlag"));
                        resourceInfo.setPrice(subObject.optInt("price"));
                        resourceInfo
                                .setPicture(subObject.optString("picture"));
                        JSONArray metaObject = subObject.optJSONArray("meta");
                        // setMeta is called only when "meta" is an array. An item without meta
                        // therefore keeps ResourceInfo's default meta value instead of the empty
                        // list the other parsers set.
                        if (metaObject != null) {
                            List<MetaInfo> metaList = new ArrayList<MetaInfo>();
                            for (int j = 0; j < metaObject.length(); j++) {
                                JSONObject subMetaObject = metaObject
                                        .optJSONObject(j);
                                if (subMetaObject == null)
                                    continue;

                                MetaInfo meta = new MetaInfo();
                                meta.setLanguageId(subMetaObject
                                        .optInt("languageId"));
                                meta.setName(subMetaObject.optString("name"));
                                metaList.add(meta);
                            }
                            resourceInfo.setMeta(metaList);
                        }
                        // displayOrder is set after the meta block, whether or not meta was
                        // present, and the list keeps the JSON array order.
                        resourceInfo.setDisplayOrder(subObject
                                .optInt("displayOrder"));
                        resourceList.add(resourceInfo);
                    }
                }
                // The content list is set on success even when it is empty.
                topicReply.setContentInfoList(resourceList);
            } else {

                // On error no content list, topicType or count is set.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                topicReply.setError(errorinfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return topicReply;
    }

    /**
     * @parserReply 服务器返回基类
     * @param results
     */
    public static ThemeBaseReply parseBaseReply(String results) throws IOException {
        // Parses the generic reply that carries only resultCode plus either a description or an
        // error.
        ThemeBaseReply baseReply = null;
        if (TextUtils.isEmpty(results))
            return baseReply;
        try {
            baseReply = new ThemeBaseReply();
            JSONObject rootObject = new JSONObject(results);
            JSONObject propObject = rootObject.optJSONObject("response");
            baseReply.setResultCode(propObject.optInt("resultCode"));
            if (TextUtils.isEmpty(propObject.optString("errorCode"))) {

                // desc is "" when absent and is set only on success.
                baseReply.setDesc(propObject.optString("desc"));
            } else {

                // An error reply leaves desc unset and records errorCode and errorDesc.
                ErrorInfo errorinfo = new ErrorInfo();
                errorinfo
                        .setErrorCode(propObject.optString("errorCode"));
                errorinfo.setErrorName(propObject.optString("errorDesc"));
                baseReply.setError(errorinfo);
            }
        } catch (JSONException e) {
            // Unparsable JSON returns null, the same as empty input.
            e.printStackTrace();
            return null;
        }
        return baseReply;
    }

}
