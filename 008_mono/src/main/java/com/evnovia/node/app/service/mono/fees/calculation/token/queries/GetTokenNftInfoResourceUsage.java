/*
 * Estimates fee usage for NFT info queries. applicableTo selects queries that carry a
 * token-get-NFT-info body. usageGiven looks the NFT up in the state view, builds a usage estimate
 * from its metadata, and returns the resulting FeeData. When the NFT is found, its info is also
 * stored in the query context under the key defined on GetTokenNftInfoAnswer.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token.queries;

import com.evnovia.node.app.hapi.fees.usage.token.TokenGetNftInfoUsage;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfoAnswer;
import com.evnovia.node.app.service.mono.utils.MiscUtils;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.Query;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Map;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GetTokenNftInfoResourceUsage implements QueryResourceUsageEstimator {
    /**
     * Applied once per usageGiven call to start an estimate for the given query.
     */
    private static final Function<Query, TokenGetNftInfoUsage> factory = TokenGetNftInfoUsage::newEstimate;

    @Inject
    public GetTokenNftInfoResourceUsage() {}

    @Override
    public boolean applicableTo(final Query query) {
        return query.hasTokenGetNftInfo();
    }

    @Override
    public FeeData usageGiven(final Query query, final StateView view, @Nullable final Map<String, Object> queryCtx) {
        final var op = query.getTokenGetNftInfo();
        final var optionalInfo = view.infoForNft(op.getNftID());
        if (optionalInfo.isPresent()) {
            final var info = optionalInfo.get();
            // queryCtx may be null, as its annotation allows, so the write goes through
            // putIfNotNull rather than Map.put.
            MiscUtils.putIfNotNull(queryCtx, GetTokenNftInfoAnswer.NFT_INFO_CTX_KEY, info);
            // The estimate is sized from the metadata after it has been converted with toString.
            final var estimate = factory.apply(query).givenMetadata(info.getMetadata().toString());
            return estimate.get();
        }
        // A missing NFT yields the default, empty FeeData rather than an error, and the query
        // context is left untouched.
        return FeeData.getDefaultInstance();
    }
}
