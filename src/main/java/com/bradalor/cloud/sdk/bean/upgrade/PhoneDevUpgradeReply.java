/*
 * Carries an upgrade genre, an update flag and a list of UpgradePolicyInfo entries on top of
 * ReplyInfo, so one reply can hold several policies, each with its own files.
 */
package com.bradalor.cloud.sdk.bean.upgrade;

import com.bradalor.cloud.sdk.bean.global.ReplyInfo;

import java.util.List;

/** Phone device upgrade reply holding a list of upgrade policies. */
public class PhoneDevUpgradeReply extends ReplyInfo {
    private int upgradeGenre;
    private int updateFlag;
    /**
     * The policy list is stored and returned by reference and is null until set.
     */
    private List<UpgradePolicyInfo> upgradePolicyList;

    public int getUpgradeGenre() {
        return upgradeGenre;
    }

    public void setUpgradeGenre(int upgradeGenre) {
        this.upgradeGenre = upgradeGenre;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public List<UpgradePolicyInfo> getUpgradePolicyList() {
        return upgradePolicyList;
    }

    public void setUpgradePolicyList(List<UpgradePolicyInfo> upgradePolicyList) {
        this.upgradePolicyList = upgradePolicyList;
    }
}
