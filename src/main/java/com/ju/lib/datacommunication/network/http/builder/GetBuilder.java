/*
 * Builds GET requests, with QueryBuilder supplying the query handling. getTypeObject returns this,
 * so chained setters keep the GetBuilder type.
 */
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;

public class GetBuilder extends QueryBuilder<GetBuilder> {

    public GetBuilder(HiHttpClient client) {
        super(client);
    }

    @Override
    GetBuilder getTypeObject() {
        return this;
    }
}
