package com.bradalor.cloud.sdk.bean.upgrade;

/** App differential upgrade check reply: the same properties as an app upgrade reply. */
public class AppDiffUpgradeReply extends AppUpgradeReply {
}
