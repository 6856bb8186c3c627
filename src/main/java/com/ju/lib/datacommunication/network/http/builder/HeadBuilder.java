/*
 * Builds HEAD requests from the same query settings as GET and only switches the method at build
 * time.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiRequest;

public class HeadBuilder extends QueryBuilder<HeadBuilder> {

    public HeadBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    HeadBuilder getTypeObject() {
        return this;
    }

    /**
     * super runs first so the inherited URL and query settings are applied before the method
     * becomes HEAD.
     */
    @Override
    void onBuild(HiRequest.Builder builder) {
        super.onBuild(builder);
        builder.head();
    }
}
